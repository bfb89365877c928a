package display;

import android.content.res.Resources;
import android.util.TypedValue;

/** dp to pixels on the device's display. */
public final class DateUtils {
    private DateUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
