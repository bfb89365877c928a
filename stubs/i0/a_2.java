// Stand-in for the closed Alipay SDK's dynamic configuration (obfuscated i0.a_2, used by pay/ErrorCheckTask).
// Field r: when the entrance activity was never created, deliver the fallback (cancelled) result.
package i0;

public final class a_2 {
    private static final a_2 CONFIG = new a_2();

    public boolean r = true;

    public static a_2 g() {
        return CONFIG;
    }
}
