/*
 * Exposes process-wide values (main-thread handler, application, package name, channel, version
 * name and android id), each computed on first access by a Kotlin lazy wrapped around a
 * no-argument getter object, then cached. The package name, channel and version name getters all
 * go through getApplication, which returns BaseApplication.instance. Reading applicationLazy
 * before attachBaseContext has run would therefore cache null for the rest of the process.
 */
package app.clicklistener;

import android.app.Application;
import android.os.Handler;

import java.util.Arrays;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppGlobals {
    public static final Lazy mainHandlerLazy = LazyKt.lazy(MainHandlerProvider.instance);
    public static final Lazy applicationLazy = LazyKt.lazy(ApplicationGetter.instance);
    public static final Lazy packageNameLazy = LazyKt.lazy(PackageNameGetter.instance);
    public static final Lazy channelLazy = LazyKt.lazy(ChannelGetter.instance);
    public static final Lazy versionNameLazy = LazyKt.lazy(VersionNameGetter.instance);
    public static final Lazy androidIdLazy = LazyKt.lazy(AndroidIdGetter.instance);

    public static Handler getMainHandler() {
        return (Handler) mainHandlerLazy.getValue();
    }

    public static Application getApplication() {
        Object value = applicationLazy.getValue();
        return (Application) value;
    }

    public static String getPackageName() {
        Object value = packageNameLazy.getValue();
        return (String)value;
    }

    public static String getChannel() {
        Object value = channelLazy.getValue();
        return (String)value;
    }

    public static String getVersionName() {
        Object value = versionNameLazy.getValue();
        return (String) value;
    }

    /**
     * Arrays.asList gives a fixed-size list, rebuilt on every call, so callers must copy it before
     * adding or removing entries.
     */
    public static List getMarketPackages() {
        return Arrays.asList(new String[]{"com.android.gallery3d", "com.miui.gallery", "com.vivo.gallery",
                "com.sec.android.gallery3d", "com.coloros.gallery3d", "com.meizu.media.gallery", "com.oneplus.gallery",
                "com.smartisanos.appstore", "com.huawei.appmarket", "com.oppo.market", "com.bbk.appstore",
                "com.sec.android.app.samsungapps", "com.meizu.mstore", "com.heytap.market", "com.hihonor.appmarket",
                "zte.com.market", "com.lenovo.leos.appstore", "com.sony.store.china", "com.htcmarket",
                "com.xiaomi.market", "com.yulong.android.coolmart", "cn.nubia.neostore"});
    }

}
