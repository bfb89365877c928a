package app.handler;

import app.net.RetrofitManager;
import util.ToastUtils;
import com.valrobex.privacy.ui.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the UI thread after an upload. imageIndex 1 stores the URL in firstImageUrl, and any other
 * value stores it in secondImageUrl.
 */
public final class OssUploadSuccessRunnable implements Runnable {
    public final FeedbackActivity activity;
    public final int imageIndex;
    public final String objectKey;

    public OssUploadSuccessRunnable(int imageIndex, FeedbackActivity feedbackActivity, String objectKey) {
        this.activity = feedbackActivity;
        this.imageIndex = imageIndex;
        this.objectKey = objectKey;
    }

    @Override
    public final void run() {
        FeedbackActivity feedbackActivity = this.activity;
        int imageIndex = this.imageIndex;
        String objectKey = this.objectKey;
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        Intrinsics.checkNotNullParameter(objectKey, "$objectKey");
        ToastUtils.show(feedbackActivity, "上传成功");
        if (imageIndex == 1) {
            // The URL is built from the backend base URL, the bucket FeedbackActivity.uploadFile puts to and objectKey.
            feedbackActivity.firstImageUrl = RetrofitManager.BASE_URL + "upload/" + objectKey;
            StringBuilder sb = new StringBuilder("---------------------");
            sb.append(feedbackActivity.firstImageUrl);
            String msg = sb.toString();
            Intrinsics.checkNotNullParameter(msg, "msg");
        } else {
            // Any index other than 1 lands here, including 0 and negative values.
            feedbackActivity.secondImageUrl = RetrofitManager.BASE_URL + "upload/" + objectKey;
            StringBuilder sb = new StringBuilder("---------------------");
            sb.append(feedbackActivity.secondImageUrl);
            String msg = sb.toString();
            Intrinsics.checkNotNullParameter(msg, "msg");
        }
        // The loading dialog is dismissed on both branches.
        feedbackActivity.loadingDialog.dismissLoading();
    }
}
