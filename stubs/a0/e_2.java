// Stand-in for the closed Alipay SDK's record extras (obfuscated a0.e_2, used by pay/PayRecordFactory); the app adds
// none.
package a0;

public final class e_2 {
}
