// Stand-in for the closed Alipay SDK's task type (obfuscated i0.a_2$a, imported by pay/OpenOnFinishTask): a job the
// SDK runs on its worker before opening a condition.
package i0;

public interface a_2$a extends Runnable {
}
