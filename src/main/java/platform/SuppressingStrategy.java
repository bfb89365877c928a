/*
 * Chooses how to attach a suppressed exception from the Android SDK level, which is read once by
 * reflection when SdkIntHolder is first used and left null when unreadable or not positive.
 * addSuppressed uses Throwable.addSuppressed unless the level is known and below 19, where it
 * falls back to the superclass.
 */
package platform;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingStrategy extends kotlin.internal.PlatformImplementations {

    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Reflection keeps this working where android.os.Build is absent: on a plain JVM
                // the lookup throws, the catch sets null, and addSuppressed takes the Throwable
                // path.
                Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (!(fieldValue instanceof Integer)) {
                    fieldValue = null;
                }
                num = (Integer) fieldValue;
            } catch (Throwable e) {
                num = null;
            }
            if (num == null || !(num.intValue() > 0)) {
                num = null;
            }
            sdkInt = num;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer num = SdkIntHolder.sdkInt;
        // addSuppressed is used on API 19+ or when no Android SDK level is known
        if ((num != null && num.intValue() < 19) ? false : true) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
