// Stand-in for the closed Tencent GDT ad SDK's AdError (an ad failure). No GDT ad is loaded here, so none is made.
package com.qq.e.comm.util;

public final class AdError {
    private AdError() {
    }
}
