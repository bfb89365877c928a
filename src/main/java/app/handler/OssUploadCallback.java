package app.handler;

import android.app.Activity;

import com.valrobex.privacy.ui.FeedbackActivity;

import y4.i_2;

/**
 * Receives the outcome of an OSS upload. UI changes are posted with runOnUiThread, and everything
 * else only logs.
 */
public final class OssUploadCallback implements d.a_2 {
    public final FeedbackActivity activity;
    public final int imageIndex;
    public final String objectKey;

    public OssUploadCallback(int i, FeedbackActivity feedbackActivity, String str) {
        this.activity = feedbackActivity;
        this.imageIndex = i;
        this.objectKey = str;
    }

    @Override // d.a_2
    public final void b(j.b_2 ossRequest, c.b_2 ossClientException, c.e_2 ossServiceException) {
        j.d_2 request = (j.d_2) ossRequest;
        i_2.f(ossClientException, "clientExcepion");
        i_2.f(ossServiceException, "serviceException");
        Activity feedbackActivity = this.activity;
        // The failure UI update is posted first. The lines after it only log the exception
        // details.
        feedbackActivity.runOnUiThread(new androidx.appcompat.widget.h_2(5, feedbackActivity));
        ossClientException.printStackTrace();
        i_2.f("ErrorCode:" + ossServiceException.b, "msg");
        i_2.f("RequestId:" + ossServiceException.c, "msg");
        i_2.f("HostId:" + ossServiceException.d, "msg");
        i_2.f("RawMessage:" + ossServiceException.e, "msg");
    }

    @Override // d.a_2
    public final void a(j.b_2 ossRequest, j.c_2 ossResult) {
        j.d_2 request = (j.d_2) ossRequest;
        j.e_2 result = (j.e_2) ossResult;
        i_2.f(result, "result");
        i_2.f("ETag：" + result.f, "msg");
        i_2.f("RequestId：" + result.c, "msg");
        // imageIndex and objectKey are passed on so the success runnable knows which slot receives
        // the uploaded URL.
        this.activity.runOnUiThread(new OssUploadSuccessRunnable(this.imageIndex, this.activity, this.objectKey));
    }
}
