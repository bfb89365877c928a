// Stand-in for the closed Alipay SDK's pay record (obfuscated a0.a_2, built by pay/PayRecordFactory): a kind, a start
// time, the device data, a sequence number and extra fields.
package a0;

public final class a_2 {
    public final String kind;
    public final long startTime;
    public final c_2 data;
    public final short seq;
    public final e_2 extra;

    private a_2(String kind, long startTime, c_2 data, short seq, e_2 extra) {
        this.kind = kind;
        this.startTime = startTime;
        this.data = data;
        this.seq = seq;
        this.extra = extra;
    }

    public static a_2 i(String kind, long startTime, c_2 data, short seq, e_2 extra) {
        return new a_2(kind, startTime, data, seq, extra);
    }
}
