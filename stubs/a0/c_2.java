// Stand-in for the closed Alipay SDK's record data (obfuscated a0.c_2, used by pay/PayRecordFactory): the device id.
package a0;

public final class c_2 {
    public final String value;

    public c_2(String value) {
        this.value = value;
    }
}
