// Stand-in for the closed Alipay SDK's Base64 helper (obfuscated k0.a_2, used by pay/BitmapLoader).
package k0;

import android.util.Base64;

public final class a_2 {
    private a_2() {
    }

    public static byte[] c(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
