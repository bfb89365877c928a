/*
 * A second launch screen with the same signature check, one-time agreement dialog and ad config
 * fetch as SplashActivity. Here the signature digest is computed inline in initView, and no ad or
 * calculator step follows. Both a completed and a failed fetch go straight to checkIn, which opens
 * only the home screen. AgreementListener2 calls getAdConfig once the user accepts, and any
 * exception in initView is rethrown unchecked through sneakyThrow. A small map from view id to
 * view backs findCachedViewById.
 */
package com.elmemex.ad;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.KeyEvent;
import android.view.View;

import com.elmemex.base.DisplayLaunchTipDialog;
import com.elmemex.base.baseclass.BaseActivity;
import com.elmemex.base.bean.ad.AdPage;
import com.elmemex.base.bean.ad.AdsConfig;
import com.google.gson.Gson;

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
import java.util.LinkedHashMap;
import java.util.Objects;

import app.net.RetrofitManager;

import app.ad.banner.SplashAdLoader;

import text.StringUtils;

import util.ContextUtils;
import util.PreferenceManager;

public final class SplashActivity2 extends BaseActivity {
    /**
     * Created only after the signature check passes; the fetch subscription is added to it in
     * onSubscribe.
     */
    public CompositeDisposable compositeDisposable;
    public SplashAdLoader adLoader;
    /**
     * Set in initView; getAdConfig throws NullPointerException through requireNonNull while it is
     * null.
     */
    public String channel = null;

    public boolean canJump;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initView() {
        // The try wraps the package lookup and the MD5 lookup, whose checked exceptions
        // sneakyThrow passes on unchanged.
        try {
            mImmersionBar.statusBarColor("#00000000");
            mImmersionBar.init();

            // MD5 of the first non-null signing certificate must match the expected value
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature checkSignature = null;
            for (Signature candidate : signatures) {
                if (candidate != null) {
                    checkSignature = candidate;
                    break;
                }
            }
            String sb3 = null;
            byte[] byteArray;
            // The assignment inside the condition reads the bytes only once a certificate is
            // found; otherwise sb3 stays null and the comparison below does not match.
            if (checkSignature != null && (byteArray = checkSignature.toByteArray()) != null) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(byteArray);
                byte[] digestArray = digest.digest();
                ArrayList<String> arrayList = new ArrayList<>(digestArray.length);
                for (byte b : digestArray) {
                    // Masking with 255 maps the signed byte into 0–255, so -1 becomes "ff".
                    arrayList.add(Integer.toHexString(b & 255));
                }
                ArrayList<String> arrayList2 = new ArrayList<>(arrayList.size());
                for (String str : arrayList) {
                    if (str.length() < 2) {
                        // Padding turns "a" into "0a", so the 16 digest bytes always give 32 hex
                        // characters.
                        str = '0' + str;
                    }
                    arrayList2.add(str);
                }
                StringBuilder sb = new StringBuilder();
                for (String append : arrayList2) {
                    sb.append(append);
                }
                sb3 = sb.toString();
            }

            String ss = StringUtils.removeAll("c a a e 4 5 5 7 8 3 a f b 4 4 4 f f 3 3 e 4 e 8 e 7 9 6 d 3 0 4", " ");

            // A mismatch ends the activity before the disposable and channel are set, which is why
            // onDestroy checks for null.
            if (!Objects.equals(sb3, ss)) {
                finish();
                return;
            }

            compositeDisposable = new CompositeDisposable();
            BaseApplication.splashShowing = true;
            channel = ContextUtils.getChannelName(this);

            // Same preference key as SplashActivity, so acceptance in either screen skips the
            // dialog in both.
            if (!PreferenceManager.getInstance().preferences.getBoolean("agreement", false)) {
                DisplayLaunchTipDialog dialog = new DisplayLaunchTipDialog();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(dialog, null)
                        .commitAllowingStateLoss();
                // Attached after the commit, because the dialog's button clicks only arrive later.
                dialog.onClickListener = new AgreementListener2(dialog, this);
            } else {
                getAdConfig();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Public so AgreementListener2 can call it after acceptance; it needs the channel and
     * compositeDisposable that initView sets.
     */
    public final void getAdConfig() {
        AdsApi adsApi = RetrofitManager.Holder.instance.retrofit.create(AdsApi.class);
        String channel = Objects.requireNonNull(this.channel);
        adsApi.fetchAdsConfig("com.wl.duokaifenshen", channel, AppGlobals.getVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdsConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy cancel it if the activity
                        // ends mid-request.
                        SplashActivity2.this.compositeDisposable.addAll(d);
                    }

                    @Override
                    public void onNext(AdsConfig t) {
                        Gson gson = new Gson();
                        // The same keys are written as in SplashActivity; a null data gives the
                        // stored text "null".
                        PreferenceManager.getInstance().putString("start_page", gson.toJson(t.getData() != null ? t.getData().getStart_page() : null));
                        PreferenceManager.getInstance().putString("home_page", gson.toJson(t.getData() != null ? t.getData().getHome_page() : null));
                        PreferenceManager.getInstance().putString("senior_page", gson.toJson(t.getData() != null ? t.getData().getSenior_page() : null));
                        PreferenceManager.getInstance().putString("my_page", gson.toJson(t.getData() != null ? t.getData().getMy_page() : null));
                        PreferenceManager.getInstance().putString("exit_page", gson.toJson(t.getData() != null ? t.getData().getExit_page() : null));
                        AdPage data = t.getData();
                        if (data != null) {
                            AdPage.Advertisement_ advertisement = data.getAdvertisement();
                            // Ad unit keys are written only when both levels are present;
                            // otherwise the earlier values remain.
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
                        // A failed fetch goes on to the home screen, as after a fetch.
                        runOnUiThread(SplashActivity2.this::checkIn);
                    }

                    @Override
                    public void onComplete() {
                        // Completion leads straight to the home screen, and no ad is shown.
                        runOnUiThread(SplashActivity2.this::checkIn);
                    }
                });
    }

    /**
     * Trace: the first onResume finds canJump false and only sets it. Only a later onResume with
     * no onPause in between reaches this and calls checkIn.
     */
    private void next() {
        if (canJump) {
            checkIn();
        } else {
            canJump = true;
        }
    }

    /**
     * Unlike SplashActivity, this opens only the home screen.
     */
    public final void checkIn() {
        startActivity(new Intent(this, ScreenTarget.HomeActivity.targetClass));
        BaseApplication.splashShowing = false;
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check, so the first onResume never moves on by itself.
        canJump = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adLoader != null) {
            adLoader.destroyAd();
        }
        // Null when the signing check finished the splash before it was created.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed by returning true; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A raw map from boxed view id to View, filled lazily by findCachedViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * On a cache miss it falls back to findViewById and stores any view it finds; a missing view
     * returns null and is not cached, so later calls search again.
     */
    public final View findCachedViewById(int id) {
        if (this.viewCache.get(id) == null) {
            View view = findViewById(id);
            if (view == null) {
                return null;
            }
            this.viewCache.put(id, view);
        }

        return (View) this.viewCache.get(id);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime; the RuntimeException return type lets callers write
        // "throw sneakyThrow(t)".
        throw (T) thrown;
    }

}
