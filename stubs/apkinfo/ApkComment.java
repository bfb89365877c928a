// Stand-in for com.tencent.open.utils.ApkExternalInfoTool of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// Reads the ZIP comment of an APK, where a channel build may carry properties such as channelNo=... .
package apkinfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Properties;

public final class ApkComment {
    private ApkComment() {
    }

    /** The comment of the ZIP end-of-central-directory record, null if there is none. */
    public static byte[] read(RandomAccessFile file) throws IOException {
        long length = file.length();
        int size = (int) Math.min(length, 22 + 0xFFFF);
        byte[] tail = new byte[size];
        file.seek(length - size);
        file.readFully(tail);
        for (int i = size - 22; i >= 0; i--) {
            if (tail[i] == 0x50 && tail[i + 1] == 0x4b && tail[i + 2] == 5 && tail[i + 3] == 6) {
                int commentLength = (tail[i + 20] & 0xff) | (tail[i + 21] & 0xff) << 8;
                if (i + 22 + commentLength == size)
                    return commentLength == 0 ? null : Arrays.copyOfRange(tail, i + 22, size);
            }
        }
        return null;
    }

    public static final class Entries {
        public final Properties properties = new Properties();

        /** Reads key=value lines (ISO-8859-1, as Properties) from a comment. */
        public void load(byte[] comment) throws IOException {
            properties.load(new ByteArrayInputStream(comment));
        }
    }
}
