// Stand-in for the closed Tencent GDT ad SDK's NativeExpressADView (a native express ad view). No GDT ad is ever
// loaded here, so none is created; the type exists for the listener signatures.
package com.qq.e.ads.nativ;

public final class NativeExpressADView {
    private NativeExpressADView() {
    }
}
