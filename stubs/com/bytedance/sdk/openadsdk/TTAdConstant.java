// Stand-in for the closed CSJ SDK's TTAdConstant (the orientation constant the app reads).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
