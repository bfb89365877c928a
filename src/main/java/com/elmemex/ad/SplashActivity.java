/*
 * Runs the launch screen: it checks the app's signing certificate, asks once for agreement to
 * terms, fetches the ad configuration into preferences, then opens either the calculator screen or
 * a splash ad. initView starts the flow, and AgreementListener calls back into getAdConfig once
 * the user accepts. A completed fetch leads to showAdOrCalculator, and a failed fetch or ad SDK
 * init leads to checkIn, which opens the home screens. onPause clears canJump and onResume sets
 * it, and next() moves on only when onResume finds it still set. The CompositeDisposable holds the
 * fetch subscription so onDestroy can cancel it.
 */
package com.elmemex.ad;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elmemex.base.DisplayLaunchTipDialog;
import com.elmemex.base.baseclass.BaseActivity;
import com.elmemex.base.bean.ad.AdPage;
import com.elmemex.base.bean.ad.AdsConfig;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;

import ad.AdSdkInitializer;

import app.api.AdsApi;

import app.clicklistener.AppGlobals;
import app.clicklistener.BaseApplication;
import app.clicklistener.ScreenTarget;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

import app.net.RetrofitManager;

import app.ad.banner.SplashAdLoader;

import text.StringUtils;

import util.ContextUtils;
import util.PreferenceManager;

public final class SplashActivity extends BaseActivity {
    /**
     * Created in initView only after the signature check passes, so it stays null if the activity
     * finishes early.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Kept so onDestroy can release the ad; stays null on the calculator path or when ad SDK init
     * fails.
     */
    private SplashAdLoader adLoader;
    /**
     * Read in initView; getAdConfig throws NullPointerException through requireNonNull if it is
     * still null.
     */
    private String channel = null;

    /**
     * Starts false, is cleared in onPause and is set at the end of each onResume.
     */
    private boolean canJump;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // A transparent status bar lets the splash layout show behind it.
        mImmersionBar.statusBarColor("#00000000");
        mImmersionBar.init();

        // A mismatch ends the activity before the disposable or channel are set up.
        if (!isSignOk(this)) {
            finish();
            return;
        }

        setCompositeDisposable(new CompositeDisposable());
        // Shared flag that stays set while the splash is up; checkIn clears it.
        BaseApplication.splashShowing = true;
        channel = ContextUtils.getChannelName(this);

        // Only AgreementListener writes this flag, so the dialog comes back on each launch until
        // the user accepts.
        if (!PreferenceManager.getInstance().preferences.getBoolean("agreement", false)) {
            DisplayLaunchTipDialog dialog = new DisplayLaunchTipDialog();
            // commitAllowingStateLoss lets the dialog be added even if the activity's state has
            // already been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, null)
                    .commitAllowingStateLoss();
            // The listener can be attached after the commit because the dialog only calls it
            // later, when the user clicks a button.
            dialog.onClickListener = new AgreementListener(dialog, this);
        } else {
            getAdConfig();
        }
    }

    /**
     * Package-private so AgreementListener can start the fetch after acceptance; it must run after
     * initView has set channel and the disposable.
     */
    final void getAdConfig() {
        AdsApi adsApi = RetrofitManager.Holder.instance.retrofit.create(AdsApi.class);
        String channel = Objects.requireNonNull(this.channel);
        // The request runs on the io scheduler, and its callbacks are delivered on the main
        // thread.
        adsApi.fetchAdsConfig("com.wl.duokaifenshen", channel, AppGlobals.getVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdsConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy dispose it if the activity
                        // goes away mid-request.
                        getCompositeDisposable().addAll(d);
                    }

                    @Override
                    public void onNext(AdsConfig t) {
                        Gson gson = new Gson();
                        // Each page entry is serialised with Gson under its own key; when data is
                        // null, Gson writes the text "null", so the old value is overwritten
                        // rather than kept.
                        PreferenceManager.getInstance().putString("start_page", gson.toJson(t.getData() != null ? t.getData().getStart_page() : null));
                        PreferenceManager.getInstance().putString("home_page", gson.toJson(t.getData() != null ? t.getData().getHome_page() : null));
                        PreferenceManager.getInstance().putString("senior_page", gson.toJson(t.getData() != null ? t.getData().getSenior_page() : null));
                        PreferenceManager.getInstance().putString("my_page", gson.toJson(t.getData() != null ? t.getData().getMy_page() : null));
                        PreferenceManager.getInstance().putString("exit_page", gson.toJson(t.getData() != null ? t.getData().getExit_page() : null));
                        AdPage data = t.getData();
                        if (data != null) {
                            // Ad unit keys are written only when both data and advertisement are
                            // present; otherwise the earlier stored keys remain.
                            AdPage.Advertisement_ advertisement = data.getAdvertisement();
                            if (advertisement != null) {
                                PreferenceManager preferences = PreferenceManager.getInstance();
                                preferences.putString("kGroMoreAppKey", advertisement.getKGroMoreAppKey());
                                preferences.putString("kGroMoreKaiPing", advertisement.getKGroMoreKaiPing());
                                preferences.putString("kGroMoreBannerKey", advertisement.getKGroMoreBannerKey());
                                preferences.putString("kGroMoreChaPingKey", advertisement.getKGroMoreChaPingKey());
                                preferences.putString("kGroMoreJiLiKey", advertisement.getKGroMoreJiLiKey());
                                preferences.putString("kGroMoreSeniorKey", advertisement.getKGroMoreSeniorKey());
                                preferences.putString("kGroMoreSeniorSmallSizeKey", advertisement.getKGroMoreSeniorSmallSizeKey());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the ad step is skipped and the app goes straight to the home
                        // screens.
                        runOnUiThread(SplashActivity.this::checkIn);
                    }

                    @Override
                    public void onComplete() {
                        // The ad or calculator step is reached only through a completed fetch,
                        // whether or not onNext stored anything.
                        runOnUiThread(SplashActivity.this::showAdOrCalculator);
                    }
                });
    }

    public final void showAdOrCalculator() {
        UMConfigure.init(BaseApplication.instance, "YOUR_UMENG_APP_KEY", AppGlobals.getChannel(), 1, null);

        final String key = "app_icon_type_key";
        final String defaultValue = "app_icon_type_default";
        // The stored icon type picks the path: "app_icon_type_calculator" opens the calculator and
        // shows no ad, while any other value, including the default when unset, goes to the splash
        // ad.
        String iconType = PreferenceManager.getInstance().getString(key, defaultValue);
        if (Objects.equals(iconType, "app_icon_type_calculator")) {
            startActivity(new Intent(this, ScreenTarget.CalculatorActivity.targetClass));
            finish();
        } else {
            // If the ad SDK is already initialised, the loader starts at once; otherwise the SDK
            // is initialised first and the loader is built in its success callback.
            if (BaseApplication.adIsInit) {
                FrameLayout container = findViewById(R.id.splash_container);
                SplashAdLoader loader = new SplashAdLoader(this, "start_page");
                // This splash loads the ad without the logo, while SplashActivityAD turns the logo
                // on.
                loader.logo = false;
                loader.splashContainer = container;
                if (TextUtils.isEmpty("start_page")) {
                    throw new NullPointerException("page can not null");
                }
                // Stored before loading so onDestroy can destroy the ad even if loading is still
                // in progress.
                adLoader = loader;
                loader.loadAd();
            } else {
                // adIsInit is set only on success, so later launches in the same process skip this
                // init.
                AdSdkInitializer.init(BaseApplication.instance, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        BaseApplication.adIsInit = true;
                        FrameLayout container = findViewById(R.id.splash_container);
                        SplashAdLoader loader = new SplashAdLoader(SplashActivity.this, "start_page");
                        loader.logo = false;
                        loader.splashContainer = container;
                        if (TextUtils.isEmpty("start_page")) {
                            throw new NullPointerException("page can not null");
                        }
                        adLoader = loader;
                        if (adLoader != null) {
                            adLoader.loadAd();
                        }
                    }

                    @Override
                    public void fail(int i, String s) {
                        // When SDK init fails, no ad is shown and the app moves straight on to the
                        // home screens.
                        checkIn();
                    }
                });
            }
        }
    }

    /**
     * Trace: the first onResume finds canJump false and only sets it. A second onResume with no
     * onPause in between finds it true and calls next(), which then calls checkIn.
     */
    private final void next() {
        if (canJump) {
            checkIn();
        } else {
            canJump = true;
        }
    }

    /**
     * SelectUnlockActivity is started second, so with default launch modes it opens above the home
     * screen.
     */
    public final void checkIn() {
        startActivity(new Intent(this, ScreenTarget.HomeActivity.targetClass));
        startActivity(new Intent(this, ScreenTarget.SelectUnlockActivity.targetClass));
        // Cleared before finishing so other code sees that the splash is gone.
        BaseApplication.splashShowing = false;
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause clears the flag, so the next onResume sets it again without moving on.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check, so the first onResume never moves on by itself.
        canJump = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no ad loader was created, such as on the calculator path or after a failed SDK
        // init.
        if (adLoader != null) {
            adLoader.destroyAd();
        }
        // Null when the signing check finished the splash before it was created.
        if (getCompositeDisposable() != null) {
            getCompositeDisposable().dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed by returning true, so Back does not close the
        // splash; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The expected digest is stored with spaces and compared after they are removed;
     * Objects.equals keeps a null sign from throwing.
     */
    public final boolean isSignOk(Context context) {
        String s = getSign(context);
        String ss = StringUtils.removeAll("c a a e 4 5 5 7 8 3 a f b 4 4 4 f f 3 3 e 4 e 8 e 7 9 6 d 3 0 4", " ");
        return Objects.equals(s, ss);
    }

    // MD5 of the first non-null signing certificate as lowercase hex, or null if there is none
    public final String getSign(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature signature = null;
            for (Signature candidate : signatures) {
                if (candidate != null) {
                    signature = candidate;
                    break;
                }
            }
            String sign = null;
            if (signature != null) {
                byte[] byteArray = signature.toByteArray();
                if (byteArray != null) {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(byteArray);
                    byte[] digest = md.digest();
                    ArrayList<String> hexList = new ArrayList<>(digest.length);
                    for (byte b : digest) {
                        // Masking with 0xFF maps the signed byte into 0–255, so byte -1 becomes
                        // "ff" rather than "ffffffff".
                        hexList.add(Integer.toHexString(b & 0xFF));
                    }
                    ArrayList<String> paddedList = new ArrayList<>(hexList.size());
                    for (String s : hexList) {
                        // A single hex digit gets a leading zero, e.g. 10 gives "a" and then "0a",
                        // so the 16-byte MD5 always yields 32 characters.
                        paddedList.add(s.length() < 2 ? "0" + s : s);
                    }
                    StringBuilder sb = new StringBuilder();
                    for (String s : paddedList) {
                        sb.append(s);
                    }
                    sign = sb.toString();
                }
            }
            return sign;
        } catch (Throwable t) {
            // Checked exceptions from the package lookup or the digest lookup pass out unchanged
            // without a throws clause.
            throw sneakyThrow(t);
        }
    }

    public final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public final void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime; the RuntimeException return type lets callers write
        // "throw sneakyThrow(t)" so the compiler sees the method end there.
        throw (T) thrown;
    }

}
