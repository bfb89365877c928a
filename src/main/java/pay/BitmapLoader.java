/*
 * Builds a BitmapDrawable from the bytes k0.a_2.c returns for the given string, decoding them as
 * an image drawn for 480 dpi and scaled to the screen density. Any failure closes the stream and
 * yields null.
 */
package pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;

public final class BitmapLoader {
    public static BitmapDrawable createDrawable(Activity activity, String base64) {
        ByteArrayInputStream inputStream = null;
        BitmapDrawable drawable = null;
        try {
            inputStream = new ByteArrayInputStream(k0.a_2.c(base64));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inDensity 480 and the screen's density as target, BitmapFactory scales the
            // image: on a 240 dpi screen a 300-pixel-wide image decodes 150 pixels wide.
            options.inDensity = 480;
            options.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            drawable = new BitmapDrawable(activity.getResources(), bitmap);
            try {
                inputStream.close();
            } catch (Throwable ignored) {}
        } catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {}
            }
        }
        return drawable;
    }
}
