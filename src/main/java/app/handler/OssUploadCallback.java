/*
 * Completion callback for uploading one feedback image to OSS, carrying the image slot it fills
 * and the object key used. On failure it dismisses the loading dialog and shows a fixed toast on
 * the UI thread, then prints the client exception and formats the service exception's details. On
 * success it posts OssUploadSuccessRunnable, which stores the image URL in the slot for imageIndex
 * and only then dismisses the loading dialog.
 */
package app.handler;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import util.ToastUtils;

import com.valrobex.privacy.ui.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final FeedbackActivity activity;
    public final int imageIndex;
    public final String objectKey;

    /**
     * The parameter order is imageIndex, activity, objectKey, matching OssUploadSuccessRunnable's
     * constructor, so onSuccess passes the three values straight through.
     */
    public OssUploadCallback(int imageIndex, FeedbackActivity feedbackActivity, String objectKey) {
        this.activity = feedbackActivity;
        this.imageIndex = imageIndex;
        this.objectKey = objectKey;
    }

    @Override
    public final void onFailure(PutObjectRequest request, ClientException ossClientException, ServiceException ossServiceException) {
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.runOnUiThread(() -> {
            feedbackActivity.loadingDialog.dismissLoading();
            ToastUtils.show("上传失败");
        });
        // Either exception may be null: OSS gives the client one or the service one.
        if (ossClientException != null) {
            ossClientException.printStackTrace();
        }
        // With no service exception, as in a client-side network error, there is nothing more to
        // report.
        if (ossServiceException == null) {
            return;
        }
        Intrinsics.checkNotNullParameter("ErrorCode:" + ossServiceException.getErrorCode(), "msg");
        Intrinsics.checkNotNullParameter("RequestId:" + ossServiceException.getRequestId(), "msg");
        Intrinsics.checkNotNullParameter("HostId:" + ossServiceException.getHostId(), "msg");
        Intrinsics.checkNotNullParameter("RawMessage:" + ossServiceException.getRawMessage(), "msg");
    }

    @Override
    public final void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter("ETag：" + result.getETag(), "msg");
        Intrinsics.checkNotNullParameter("RequestId：" + result.getRequestId(), "msg");
        this.activity.runOnUiThread(new OssUploadSuccessRunnable(this.imageIndex, this.activity, this.objectKey));
    }
}
