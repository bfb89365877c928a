// Stand-in for the request-code-to-action map of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package sdkcore;

public final class ActionMapper {
    private ActionMapper() {
    }

    /** The action of an SDK request code (11101 = login), null for a code the SDK does not use. */
    public static String getAction(int requestCode) {
        return requestCode == 11101 ? "action_login" : null;
    }
}
