package com.valrobex.privacy.ui;

import android.content.Context;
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

import auth.PlainCredentialProvider;

import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import config.KeyProvider;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.RequestSigner;

import app.crypto.CryptoHelper;
import app.net.RetrofitManager;
import crypto.Encoder;
import crypto.SignedParams;
import crypto.UserAgent;

import v0.ToastUtils;

import app.handler.OssUploadCallback;
import app.handler.ZipImageCoroutine;

import http.HttpMethod;

import internal.CompletedCallback;
import internal.RequestMessage;
import internal.RequestOperation;
import internal.ResponseParser;

import launcher.CoroutineLauncher;

import model.OssRequest;
import model.PutObjectRequest;

import network.ExecutionContext;
import network.RequestTask;

import oss.ClientConfiguration;
import oss.OssClient;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import text.StringUtils;

import app.ui.ClickAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackActivity extends BaseActivity {
    public static final int DEFAULT_INT;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public PlainCredentialProvider credentials;
    public OssClient ossClient;
    public String endpoint = RetrofitManager.BASE_URL;
    public String bucketName = "";
    public final ClientConfiguration clientConfig = new ClientConfiguration();
    public final int requestCodeImage1 = 100;
    public String pendingPath = "";
    public final int requestCodeImage2 = 200;
    public final Lazy uploadDir = kotlin.LazyKt.lazy(new UploadDirProvider());
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    static {
        DEFAULT_INT = 0;
    }

    /** Resolves the local cache folder that holds images prepared for upload. */
    final class UploadDirProvider extends Lambda implements Function0 {
        UploadDirProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new StringBuilder()
                    .append(FeedbackActivity.this.getCacheDir().getAbsolutePath()).append(File.separator).append("upload").toString();
        }
    }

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

    public final View _$_findCachedViewById(int i10) {
        LinkedHashMap map = this.viewCache;
        View go = (View) map.get(Integer.valueOf(i10));
        if (go == null) {
            go = findViewById(i10);
            if (go != null) {
                map.put(Integer.valueOf(i10), go);
            } else {
                go = null;
            }
        }
        return go;
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_feedback;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        this.credentials = new PlainCredentialProvider(KeyProvider.get(""), KeyProvider.get(""));
        ClientConfiguration config = this.clientConfig;
        config.connectionTimeout = 15000;
        config.socketTimeout = 15000;
        config.maxConcurrentRequests = 5;
        Context applicationContext = getApplicationContext();
        String str = this.endpoint;
        PlainCredentialProvider provider = this.credentials;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credentialProvider");
            throw null;
        }
        this.ossClient = new OssClient(applicationContext, str, provider, this.clientConfig);
        Lazy uploadDirLazy = this.uploadDir;
        File file = new File((String) uploadDirLazy.getValue());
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
            @Override
            public final void afterTextChanged(Editable editable) {
                ((TextView) FeedbackActivity.this._$_findCachedViewById(R.id.text_num_tip)).setText(new StringBuilder()
                        .append(editable != null ? Integer.valueOf(editable.length()) : null).append("").toString());
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
            }
        });
    }

    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        int i12 = i10;
        super.onActivityResult(i12, i11, intent);
        if (i11 == -1) {
            if (i12 == this.requestCodeImage1) {
                loadSelectedImage(intent != null ? intent.getData() : null, 1);
            } else if (i12 == this.requestCodeImage2) {
                loadSelectedImage(intent != null ? intent.getData() : null, 2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        /** Empties the upload cache folder in the background. */
        @DebugMetadata(c = "", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend")
        final class ClearUploadDirJob extends SuspendLambda implements Function2 {
            ClearUploadDirJob(Continuation<? super ClearUploadDirJob> completion) {
                super(completion);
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
                RequestSigner.throwOnFailure(o);
                FeedbackActivity activity = FeedbackActivity.this;
                File file = new File((String) activity.uploadDir.getValue());
                File[] files = file.listFiles();
                if ((files != null ? files.length : 0) > 0) {
                    FeedbackActivity.deleteRecursively(file);
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(new ClearUploadDirJob(null));
        super.onDestroy();
    }

    public final void uploadFile(int i10, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = new SimpleDateFormat("yyyy/MM").format(Long.valueOf(currentTimeMillis));
        String str2 = File.separator;
        Intrinsics.checkNotNullExpressionValue(str2, "separator");
        String fileName = str.substring(StringUtils.lastIndexOf(str, str2) + 1);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
        String substring = fileName.substring(StringUtils.lastIndexOf(fileName, ".") + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        String str3 = format + str2 + currentTimeMillis + "." + substring;
        PutObjectRequest putObjectRequest = new PutObjectRequest(str3, str);
        putObjectRequest.callback = new androidx.activity.result.a_2();
        OssClient client = this.ossClient;
        if (client != null) {
            OssUploadCallback uploadCallback = new OssUploadCallback(i10, this, str3);
            RequestOperation operation = client.impl.operation;
            operation.getClass();
            RequestMessage message = new RequestMessage();
            message.authorizationRequired = true;
            message.endpoint = operation.endpoint;
            HttpMethod putMethod = HttpMethod.PUT;
            message.method = putMethod;
            message.bucketName = putObjectRequest.bucketName;
            message.objectKey = putObjectRequest.objectKey;
            String str4 = putObjectRequest.uploadFilePath;
            if (str4 != null) {
                message.uploadFilePath = str4;
            }
            HashMap headers = message.headers;
            List<String> defaultList = SignedParams.defaultList;
            OssRequest.CrcMode crcYes = OssRequest.CrcMode.YES;
            if (headers.get("Date") == null) {
                String dateString;
                synchronized (CryptoHelper.class) {
                    Date date = new Date(System.currentTimeMillis() + CryptoHelper.counter);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    simpleDateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
                    dateString = simpleDateFormat.format(date);
                }
                headers.put("Date", dateString);
            }
            HttpMethod method = message.method;
            if ((method == HttpMethod.POST || method == putMethod) && TextUtils.isEmpty((String) headers.get("Content-Type"))) {
                String str5 = message.uploadFilePath;
                String f10 = message.objectKey;
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                str4 = (str5 == null || (str4 = singleton.getMimeTypeFromExtension(str5.substring(str5.lastIndexOf(46) + 1))) == null) ? f10 != null ? singleton.getMimeTypeFromExtension(f10.substring(f10.lastIndexOf(46) + 1)) : null : str4;
                if (str4 == null) {
                    str4 = "application/octet-stream";
                }
                headers.put("Content-Type", str4);
            }
            operation.config.getClass();
            message.httpDnsEnabled = false;
            message.credentialProvider = operation.credentialProvider;
            operation.config.getClass();
            message.pathStyleAccessEnabled = false;
            operation.config.getClass();
            message.customPathPrefixEnabled = false;
            operation.config.getClass();
            message.ipWithHeader = null;
            HashMap headers2 = message.headers;
            operation.config.getClass();
            if (TextUtils.isEmpty(UserAgent.value)) {
                StringBuilder sb = new StringBuilder("aliyun-sdk-android/").append("2.9.15");
                str4 = new StringBuilder("(").append(System.getProperty("os.name"))
                        .append("/Android " + Build.VERSION.RELEASE).append("/")
                        .append(Encoder.encode(Build.MODEL) + ";" + Encoder.encode(Build.ID)).append(")").toString();
                if (TextUtils.isEmpty(str4)) {
                    str4 = System.getProperty("http.agent").replaceAll("[^\\p{ASCII}]", "?");
                }
                sb.append(str4);
                UserAgent.value = sb.toString();
            }
            if (!(!TextUtils.isEmpty((String) null))) {
                str4 = UserAgent.value;
            } else {
                str4 = ((String) UserAgent.value + "/") + ((String) null);
            }
            headers2.put("User-Agent", str4);
            if (message.headers.containsKey("Range") || message.parameters.containsKey("x-oss-process")) {
                message.crcCheckEnabled = false;
            }
            String host = operation.endpoint.getHost();
            Iterator it = Collections.unmodifiableList(operation.config.cnameExcludeList).iterator();
            boolean inList;
            while (true) {
                if (!it.hasNext()) {
                    inList = false;
                    break;
                } else if (host.endsWith(((String) it.next()).toLowerCase())) {
                    inList = true;
                    break;
                }
            }
            message.hostInExcludeList = inList;
            OssRequest.CrcMode crcMode = putObjectRequest.crcMode;
            boolean crcEnabled;
            if (crcMode != OssRequest.CrcMode.NULL) {
                crcEnabled = crcMode == crcYes;
            } else {
                operation.config.getClass();
                crcEnabled = false;
            }
            message.crcCheckEnabled = crcEnabled;
            putObjectRequest.crcMode = !crcEnabled ? OssRequest.CrcMode.NO : crcYes;
            ExecutionContext executionContext = new ExecutionContext<>(operation.httpClient, putObjectRequest, operation.applicationContext);
            executionContext.completedCallback = new CompletedCallback(operation, uploadCallback);
            executionContext.progressCallback = putObjectRequest.callback;
            ResponseParser responseParser = new ResponseParser();
            RequestTask requestTask = new RequestTask<>(message, responseParser, executionContext);
            RequestOperation.executor.submit(requestTask);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        throw null;
    }

    public final void loadSelectedImage(Uri uri, int i10) {
        this.loadingDialog.show();
        String str = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null || Intrinsics.areEqual("file", scheme)) {
                str = uri.getPath();
            } else if (Intrinsics.areEqual("content", scheme)) {
                Cursor query = getContentResolver().query(uri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
                if (query != null) {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_data");
                        if (columnIndex > -1) {
                            str = query.getString(columnIndex);
                        }
                    }
                    query.close();
                }
            }
        }
        if ((str == null || str.length() == 0) || !new File(str).exists() || BitmapFactory.decodeFile(str, this.decodeOptions) == null) {
            ToastUtils.show((Context) this, "获取图片出错");
            this.loadingDialog.dismiss();
            return;
        }
        RequestBuilder requestBuilder;
        int imageId;
        if (i10 == 1) {
            RequestManager requestManager = com.bumptech.glide.Glide.c(this).c(this);
            requestBuilder = new RequestBuilder<>(requestManager.a, requestManager, Drawable.class, requestManager.b).load(uri);
            imageId = R.id.image1;
        } else {
            RequestManager requestManager = com.bumptech.glide.Glide.c(this).c(this);
            requestBuilder = new RequestBuilder<>(requestManager.a, requestManager, Drawable.class, requestManager.b).load(uri);
            imageId = R.id.image2;
        }
        requestBuilder.into((ImageView) _$_findCachedViewById(imageId));
        File file = new File(str);
        if (file.length() < 307200) {
            uploadFile(i10, str);
        }
        CoroutineLauncher.launch(new ZipImageCoroutine(file, this, i10, str, null));
    }
}
