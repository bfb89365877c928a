/*
 * Builds an a0.a_2 record tagged "NP" with the start time, data from t0.b_2 and a sequence number
 * read under a class lock; any exception yields an "EX" record with zero time and sequence, or
 * null if that fails too.
 */
package pay;

import android.content.Context;

public final class PayRecordFactory {
    public static a0.a_2 create() {
        try {
            long startTime = System.currentTimeMillis();
            a0.c_2 data = new a0.c_2(t0.b_2.a().b());
            Context context = (Context) t0.b_2.a().a;
            long currentSeq;
            synchronized (e0.a_2.c_2.class) {
                currentSeq = e0.a_2.d_2.a(context, "alipay_cashier_ap_seq_v");
            }
            // The cast keeps only the low 16 bits: a sequence of 70000 becomes 4464.
            return a0.a_2.i("NP", startTime, data, (short) ((int) currentSeq), new a0.e_2());
        } catch (Exception e) {
            a0.a_2 fallback;
            try {
                fallback = a0.a_2.i("EX", 0L, new a0.c_2(""), (short) 0, new a0.e_2());
            } catch (Exception e1) {
                fallback = null;
            }
            return fallback;
        }
    }
}
