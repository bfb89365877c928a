// Stand-in for the closed Alipay SDK's result builder (obfuscated s.b_2, called by pay/ErrorCheckTask): the
// result string the SDK hands back, in its "resultStatus={..};memo={..};result={..}" form.
package s;

public final class b_2 {
    /** The SDK's status for a pay the user cancelled. */
    public static final String CANCELED = "6001";

    private b_2() {
    }

    /** The result the SDK gives when the pay page is left without paying: cancelled. */
    public static String b() {
        return format(CANCELED, "用户取消", "");
    }

    public static String format(String resultStatus, String memo, String result) {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
