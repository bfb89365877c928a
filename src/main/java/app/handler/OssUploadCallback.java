package app.handler;

import android.app.Activity;

import com.valrobex.privacy.ui.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(ossClientException, "clientExcepion");
        Intrinsics.checkNotNullParameter(ossServiceException, "serviceException");
        Activity feedbackActivity = this.activity;
        // The failure UI update is posted first. The lines after it only log the exception
        // details.
        feedbackActivity.runOnUiThread(new androidx.appcompat.widget.h_2(5, feedbackActivity));
        ossClientException.printStackTrace();
        Intrinsics.checkNotNullParameter("ErrorCode:" + ossServiceException.b, "msg");
        Intrinsics.checkNotNullParameter("RequestId:" + ossServiceException.c, "msg");
        Intrinsics.checkNotNullParameter("HostId:" + ossServiceException.d, "msg");
        Intrinsics.checkNotNullParameter("RawMessage:" + ossServiceException.e, "msg");
    }

    @Override // d.a_2
    public final void a(j.b_2 ossRequest, j.c_2 ossResult) {
        j.d_2 request = (j.d_2) ossRequest;
        j.e_2 result = (j.e_2) ossResult;
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter("ETag：" + result.f, "msg");
        Intrinsics.checkNotNullParameter("RequestId：" + result.c, "msg");
        // imageIndex and objectKey are passed on so the success runnable knows which slot receives
        // the uploaded URL.
        this.activity.runOnUiThread(new OssUploadSuccessRunnable(this.imageIndex, this.activity, this.objectKey));
    }
}
