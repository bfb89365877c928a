// Stand-in for the closed Alipay SDK's biz context (obfuscated t0.a_2, used by pay/*): c the context, g whether
// the fallback result was delivered, h whether the entrance activity was created.
package t0;

import android.content.Context;

public final class a_2 {
    public Context c;
    public boolean g;
    public boolean h;
}
