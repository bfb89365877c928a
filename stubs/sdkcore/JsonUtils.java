// Stand-in for com.tencent.open.utils.Util.parseJson of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package sdkcore;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** An empty answer reads as {}; otherwise the text must be a JSON object. */
    public static JSONObject parse(String text) throws JSONException {
        return new JSONObject(text.isEmpty() ? "{}" : text);
    }
}
