package app.net;

import com.elmemex.base.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit callback of every backend call. A body whose code (errorCode in WXPayDataBean) is SUCCESS_CODE goes
 * to success, a UserBean being stored as the logged-in user first; any other reply goes to error with the server's
 * msg (errorMsg), a failed connection with a fixed text.
 */
public class ApiCallback<T> implements Callback<T> {
    public static final int SUCCESS_CODE = 200;

    private final Function1<? super T, ?> success;
    private final Function1<? super String, ?> error;

    public ApiCallback(Function1<? super T, ?> success, Function1<? super String, ?> error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        JsonObject json = body == null ? new JsonObject() : new Gson().toJsonTree(body).getAsJsonObject();
        JsonElement code = json.has("code") ? json.get("code") : json.get("errorCode");
        if (body != null && code != null && code.getAsInt() == SUCCESS_CODE) {
            if (body instanceof UserBean) {
                UserBean.Companion.updateUserInfo((UserBean) body);
            }
            if (success != null) {
                success.invoke(body);
            }
        } else {
            JsonElement msg = json.has("msg") ? json.get("msg") : json.get("errorMsg");
            error.invoke(msg == null || msg.getAsString().isEmpty() ? "连接服务器出错" : msg.getAsString());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        error.invoke("无法连接服务器，请稍后重试");
    }
}
