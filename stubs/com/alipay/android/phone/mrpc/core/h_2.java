// Stand-in for the closed Alipay mobile-RPC factory (obfuscated h_2, used by report/ServiceClient). There is no
// Alipay gateway to call here: the service proxies it makes fail every call with an IOException, which the
// callers (report/ReportTask) already handle.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Proxy;

public final class h_2 {
    public h_2(Context context) {
    }

    public <T> T a(Class<T> service, aa config) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class)
                return method.invoke(config, args);
            throw new IOException("rpc " + service.getSimpleName() + "." + method.getName()
                    + ": gateway " + config.gateway + " not reachable");
        });
        return service.cast(proxy);
    }
}
