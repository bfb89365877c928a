// Stand-in for the closed Alipay mobile-RPC config (obfuscated aa, used by report/ServiceClient): the gateway name.
package com.alipay.android.phone.mrpc.core;

public final class aa {
    public String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
