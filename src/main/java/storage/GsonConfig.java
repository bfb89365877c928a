package storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrobex.applock.bean.SecurityQuestionBean;

import java.util.List;

/** The shared Gson instance. */
public final class GsonConfig {
    public static final Gson gson = new Gson();

    private GsonConfig() {
    }

    /** The stored security-question list (JSON array). */
    public static List<SecurityQuestionBean> parseList(String json) {
        return gson.fromJson(json, new TypeToken<List<SecurityQuestionBean>>() { }.getType());
    }
}
