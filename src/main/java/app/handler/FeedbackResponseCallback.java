/*
 * Handles the OkHttp reply to a feedback submission for FeedbackActivity. A transport failure
 * posts ServerUnreachableRunnable. A non-empty body is parsed as JSON and its msg field is
 * toasted. An empty body, or any exception while reading or parsing, posts
 * ServerConnectErrorRunnable. Success is judged only from the body, not from the HTTP status.
 * Every outcome goes through runOnUiThread because OkHttp delivers these callbacks off the UI
 * thread.
 */
package app.handler;

import com.valrobex.privacy.ui.FeedbackActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackResponseCallback implements Callback {
    public final FeedbackActivity activity;

    public FeedbackResponseCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        this.activity.runOnUiThread(new ServerUnreachableRunnable());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            ResponseBody body = response.body();
            String text = null;
            if (body != null) {
                text = body.string();
            }
            Intrinsics.checkNotNullParameter("----------------" + text, "msg");
            if (!(text == null || text.length() == 0)) {
                JSONObject json = new JSONObject(text);
                // The value is discarded, but the lookup throws JSONException when the key is
                // absent, so a body of {"msg":"ok"} lands in the catch and posts the error
                // runnable instead of toasting ok.
                json.getString("code");
                String msg = json.getString("msg");
                FeedbackActivity feedbackActivity = this.activity;
                feedbackActivity.runOnUiThread(() -> ToastUtils.show(msg));
                return;
            }
            this.activity.runOnUiThread(new ServerConnectErrorRunnable());
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new ServerConnectErrorRunnable());
        }
    }
}
