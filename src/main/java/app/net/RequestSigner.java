package app.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import sorting.ParamComparator;
import utils.Md5Util;

/**
 * Signs a backend request the way the feedback form is signed (app/ui/ClickHandler.kt, kind 9): seconds timestamp,
 * signature = md5 of salt + timestamp + app id + path + the values ordered by key; sent as a form with both.
 */
public class RequestSigner {
    public static RequestBody sign(String path, Map<String, String> params) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        List<Map.Entry<String, String>> entries = new ArrayList<>(params.entrySet());
        Collections.sort(entries, new ParamComparator());
        StringBuilder signed = new StringBuilder("YOUR_SIGN_SALT").append(timestamp).append("YOUR_APP_ID").append(path);
        FormBody.Builder form = new FormBody.Builder().add("timestamp", timestamp);
        for (Map.Entry<String, String> entry : entries) {
            signed.append(entry.getValue());
            form.add(entry.getKey(), entry.getValue());
        }
        return form.add("signature", Md5Util.md5(signed.toString())).build();
    }
}
