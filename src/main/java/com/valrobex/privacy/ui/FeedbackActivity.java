/*
 * Collects feedback text and up to two images, shows each chosen image and uploads it to an OSS
 * bucket. initView builds the credential provider, the client configuration and the OSS client,
 * creates the upload cache folder and attaches the click and text listeners. A picker result comes
 * back through onActivityResult with request code 100 or 200, which picks image slot 1 or 2 for
 * loadSelectedImage. That method resolves the Uri to a file path, checks it by decoding, shows it
 * with Glide, then uploads it with uploadFile if it is under 300 KB, or hands it to a compression
 * coroutine otherwise. onDestroy clears the upload cache folder on an IO coroutine.
 */
package com.valrobex.privacy.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import config.KeyProvider;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.net.RetrofitManager;
import util.ToastUtils;

import app.handler.OssUploadCallback;
import app.handler.ZipImageCoroutineKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.ClickAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackActivity extends BaseActivity {
    /**
     * Maps a view id to its found view; _$_findCachedViewById fills it lazily so repeated lookups
     * skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public OSSPlainTextAKSKCredentialProvider credentials;
    /**
     * Created once in initView; uploadFile throws if it is still null, so initView must run before
     * any upload.
     */
    public OSSClient ossClient;
    /**
     * The OSS endpoint is the same base URL that RetrofitManager exposes.
     */
    public String endpoint = RetrofitManager.BASE_URL;
    public String firstImageUrl = "";
    /**
     * initView sets its timeouts and concurrency limit before passing it to the OSSClient
     * constructor, so those settings take effect.
     */
    public final ClientConfiguration clientConfig = new ClientConfiguration();
    /**
     * onActivityResult compares the picker's request code against this field and requestCodeImage2
     * to tell which image slot the result fills.
     */
    public final int requestCodeImage1 = 100;
    public String secondImageUrl = "";
    public final int requestCodeImage2 = 200;
    /**
     * Computed on first access and then cached by the Lazy, so initView and the onDestroy job
     * resolve the same folder.
     */
    public final Lazy<String> uploadDir = LazyKt.lazy(new UploadDirProvider());
    /**
     * Shared decode options used only by the validating decode in loadSelectedImage; initView sets
     * ALPHA_8 and a sample size of 10, which the decoder rounds down to 8, so a 4000x3000 photo
     * decodes at about 500x375 with one byte per pixel.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    /** Resolves the local cache folder that holds images prepared for upload. */
    final class UploadDirProvider extends Lambda implements Function0 {
        UploadDirProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Appends the separator and "upload" to the cache folder path, so a cache folder of
            // /x/cache gives /x/cache/upload.
            return new StringBuilder()
                    .append(FeedbackActivity.this.getCacheDir().getAbsolutePath()).append(File.separator).append("upload").toString();
        }
    }

    /**
     * Walks the tree and deletes every regular file; directories, including the one passed in, are
     * only descended into, and a null listFiles result ends that branch.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
    }

    /**
     * Returns the cached view or looks it up; a missing id returns null and is not cached, so the
     * next call searches again.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_feedback;
    }

    @Override
    public final void initView() {
        // Transparent status bar with dark icons; init applies the settings.
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // Plain-text access key pair read through KeyProvider; it must exist before the OSS client
        // below is built.
        this.credentials = new OSSPlainTextAKSKCredentialProvider(KeyProvider.get("YOUR_OSS_ACCESS_KEY_ID"), KeyProvider.get("YOUR_OSS_ACCESS_KEY_SECRET"));
        ClientConfiguration config = this.clientConfig;
        config.setConnectionTimeout(15000);
        config.setSocketTimeout(15000);
        config.setMaxConcurrentRequest(5);
        OSSPlainTextAKSKCredentialProvider provider = this.credentials;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credentialProvider");
            throw null;
        }
        // The client is built with the application context rather than the activity, with the
        // endpoint, credentials and tuned configuration.
        this.ossClient = new OSSClient(getApplicationContext(), this.endpoint, provider, this.clientConfig);
        // Creates the upload folder if absent; mkdirs also creates missing parent folders, and its
        // result is not checked.
        File file = new File(this.uploadDir.getValue());
        if (!file.exists()) {
            file.mkdirs();
        }
        BitmapFactory.Options options = this.decodeOptions;
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        options.inSampleSize = 10;
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickAction(this, 9));
        ((TextView) _$_findCachedViewById(R.id.btn)).setOnClickListener(new app.ui.ClickHandler(9, this));
        ((ImageView) _$_findCachedViewById(R.id.image1)).setOnClickListener(new ClickRouter(this, 4));
        ((ImageView) _$_findCachedViewById(R.id.image2)).setOnClickListener(new ClickHandler(this, 9));
        ((EditText) _$_findCachedViewById(R.id.body)).addTextChangedListener(new TextWatcher() {
            // Shows the current length of the body text in text_num_tip; a null editable appends a
            // null Integer, which StringBuilder renders as "null".
            @Override
            public final void afterTextChanged(Editable editable) {
                ((TextView) FeedbackActivity.this._$_findCachedViewById(R.id.text_num_tip)).setText(new StringBuilder()
                        .append(editable != null ? Integer.valueOf(editable.length()) : null).append("").toString());
            }

            // Required by TextWatcher; only afterTextChanged does work.
            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled, so a cancelled pick leaves both slots unchanged; a
        // null intent passes a null Uri, which loadSelectedImage reports as an error.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCodeImage1) {
                loadSelectedImage(intent != null ? intent.getData() : null, 1);
            } else if (requestCode == this.requestCodeImage2) {
                loadSelectedImage(intent != null ? intent.getData() : null, 2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        /** Empties the upload cache folder in the background. */
        @DebugMetadata(c = "", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend")
        final class ClearUploadDirJob extends SuspendLambda implements Function2<Object, Object, Object> {
            ClearUploadDirJob(Continuation<? super ClearUploadDirJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ClearUploadDirJob((Continuation) completion);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((ClearUploadDirJob) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows any failure the coroutine was resumed with before doing the work.
                ResultKt.throwOnFailure(o);
                FeedbackActivity activity = FeedbackActivity.this;
                File file = new File(activity.uploadDir.getValue());
                File[] files = file.listFiles();
                // A missing folder makes listFiles return null, counted as 0, so deletion is
                // skipped; an empty folder is skipped too.
                if ((files != null ? files.length : 0) > 0) {
                    FeedbackActivity.deleteRecursively(file);
                }
                return Unit.INSTANCE;
            }
        }
        // GlobalScope keeps the cleanup running after the activity is gone; it is launched before
        // super.onDestroy.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearUploadDirJob(null));
        super.onDestroy();
    }

    public final void uploadFile(int imageIndex, String filePath) {
        // One timestamp feeds both the month folder and the file name, so the two always agree.
        long currentTimeMillis = System.currentTimeMillis();
        String month = new SimpleDateFormat("yyyy/MM").format(Long.valueOf(currentTimeMillis));
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        // If the path has no separator, lastIndexOf gives -1 and the substring starts at 0,
        // keeping the whole path as the name.
        String fileName = filePath.substring(filePath.lastIndexOf(separator) + 1);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
        // A name without a dot keeps the whole name as the extension: "/x/photo" at time 12345
        // gives key "<yyyy>/<MM>/12345.photo", while "/x/photo.jpg" gives "<yyyy>/<MM>/12345.jpg".
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
        String objectKey = month + separator + currentTimeMillis + "." + extension;
        // Every image goes to the "upload" bucket.
        PutObjectRequest putObjectRequest = new PutObjectRequest("upload", objectKey, filePath);
        OSSClient client = this.ossClient;
        if (client != null) {
            // Asynchronous: the method returns at once, and the callback receives the slot index
            // and the object key.
            client.asyncPutObject(putObjectRequest, new OssUploadCallback(imageIndex, this, objectKey));
            return;
        }
        // Reached only when ossClient is null, meaning initView has not run.
        Intrinsics.throwUninitializedPropertyAccessException("");
        throw null;
    }

    public final void loadSelectedImage(Uri uri, int imageIndex) {
        // The loading dialog opens first; each error path below dismisses it, while the upload
        // paths leave it open.
        this.loadingDialog.show();
        String filePath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            // A Uri with no scheme is treated like a file Uri, and its path is used directly.
            if (scheme == null || Intrinsics.areEqual("file", scheme)) {
                filePath = uri.getPath();
            } else if (Intrinsics.areEqual("content", scheme)) {
                // Asks the content provider for the "_data" column; a null cursor, an empty result
                // or a missing column (index -1) leaves filePath null and leads to the error
                // toast.
                Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (query != null) {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_data");
                        if (columnIndex > -1) {
                            filePath = query.getString(columnIndex);
                        }
                    }
                    query.close();
                }
            }
        }
        // Checks in order: a non-empty path, a file that exists, and content that decodes as a
        // bitmap; a non-image file makes decodeFile return null and shows the error toast.
        if ((filePath == null || filePath.length() == 0) || !new File(filePath).exists() || BitmapFactory.decodeFile(filePath, this.decodeOptions) == null) {
            ToastUtils.show(this, "获取图片出错");
            this.loadingDialog.dismiss();
            return;
        }
        RequestBuilder requestBuilder;
        int imageId;
        // Both branches load the same Uri; only the target ImageView differs by slot.
        if (imageIndex == 1) {
            requestBuilder = Glide.with(this).load(uri);
            imageId = R.id.image1;
        } else {
            requestBuilder = Glide.with(this).load(uri);
            imageId = R.id.image2;
        }
        requestBuilder.into((ImageView) _$_findCachedViewById(imageId));
        File file = new File(filePath);
        // 307200 bytes is 300 × 1024: a 250 KB file is uploaded directly, while a 2 MB file goes
        // to ZipImageCoroutine on the IO dispatcher along with the activity, the slot and the
        // path.
        if (file.length() < 307200) {
            uploadFile(imageIndex, filePath);
            return;
        }
        // Copies the path into a final local so the lambda below can capture it.
        final String path = filePath;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> ZipImageCoroutineKt.ZipImageCoroutine(file, this, imageIndex, path, completion));
    }
}
