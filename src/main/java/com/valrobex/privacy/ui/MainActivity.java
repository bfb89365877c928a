/*
 * Hosts the home screen: it builds a four-tab pager of fragments, or, when a work profile is
 * available, rebinds the ShelterService connection held on the application object instead. A
 * broadcast receiver registered in initView rebuilds through setupTabs on RELOAD, and
 * handleSetupResult reacts to the setup wizard's result codes. The two static work-profile
 * services are shared by the death recipient, which rebinds when a binder dies, by onTrimMemory
 * and by onDestroy, which shuts them down. onResume ends a five-minute trial started on first
 * launch and resets app-lock settings for users without a live VIP expiry.
 */
package com.valrobex.privacy.ui;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.elmemex.base.baseclass.BaseActivity;
import com.elmemex.base.baseclass.BaseFragment;
import com.elmemex.base.bean.UserBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.applock.service.LoadAppListService;
import com.valrobex.applock.service.LockService;
import com.valrobex.privacy.AppApplication;
import com.valrobex.privacy.services.KillerService;
import com.valrobex.privacy.services.ShelterService;
import com.valrobex.privacy.services.IWorkProfileService;
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;
import com.valrobex.privacy.ui.fragment.AppLockFragment;
import com.valrobex.privacy.ui.fragment.BeforeFragment;
import com.valrobex.privacy.ui.fragment.MainFragment;
import com.valrobex.privacy.ui.fragment.UserFragment;
import com.valrobex.privacy.util.Utility;
import com.wl.duokaifenshen.R;

import app.handler.ActivityResultHandler;
import app.handler.HomeTabConfigurator;
import app.handler.HomePagerAdapter;
import app.handler.OpenTutorialAction;
import app.handler.WorkProfileServiceConnection;

import app.dialog.MainInitTipDialog;

import util.PreferenceManager;

import settings.SettingsHelper;
import app.appinfo.ShelterPrefs;

import app.ui.ExitDialog;

import state.AppState;

import app.clicklistener.BaseApplication;

import util.DateUtils;

import app.lock.callback.ActivityResultDispatcher;
import callback.ConfirmResultHandler;
import app.lock.callback.ResultCallbackDispatcher;
import app.lock.callback.UnlockResultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class MainActivity extends BaseActivity {

    /**
     * Static, so every instance and the callbacks below see the same pair; both are null until
     * assigned, and each reader either checks for null or catches the failure.
     */
    public static IWorkProfileService primaryService;
    public static IWorkProfileService secondaryService;

    /**
     * Registered in initView and unregistered in onDestroy, so the same instance must be kept for
     * the unregister call.
     */
    public ReloadReceiver reloadReceiver;

    /**
     * Launched with a null input by beforeFragment's callback; registering in a field initializer
     * happens during construction, which the Activity Result API requires because it rejects
     * registration once the activity is started.
     */
    public final ActivityResultLauncher<Void> setupWizardLauncher =
            registerForActivityResult(
                    new SetupWizardActivity.SetupWizardContract(), new UnlockResultHandler(this, 4)
            );

    {
        // These registrations also run during construction, together with the field initializers
        // in textual order; the second limits OpenDocument to APK files through the wrapper's
        // fixed MIME array.
        registerForActivityResult(
                new SetupWizardActivity.ResumeSetupContract(),
                new ResultCallbackDispatcher(3, this)
        );
        registerForActivityResult(
                new Utility.ActivityResultContractInputWrapper(
                        new ActivityResultContracts.OpenDocument(),
                        new String[]{"application/vnd.android.package-archive"}
                ),
                new ActivityResultHandler(0, this)
        );
    }

    public final ActivityResultLauncher<Intent> installLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ConfirmResultHandler(1, this)
            );
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultDispatcher(this, 3)
            );

    public ShelterPrefs statusManager = null;

    public BeforeFragment beforeFragment = null;
    public MainFragment mainFragment = null;
    public AdvancedSettingFragment advancedSettingFragment = null;
    public AppLockFragment appLockFragment = null;
    public UserFragment userFragment = null;
    /**
     * Starts empty and is replaced by a fixed-size list in setupTabs, so until the tab branch
     * runs, the advanced-settings callback's lookup in it yields -1.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public ViewPager2 mainPager = null;
    public TabLayout mainTabLayout = null;
    public MainInitTipDialog loadingDialog = null;

    /**
     * One recipient serves both binders, so the death of either service runs the same code.
     */
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Acts only when both services are set; unlinking from both first means a later death
            // of the other binder does not call this again.
            if (secondaryService != null && primaryService != null) {
            primaryService.asBinder().unlinkToDeath(deathRecipient, 0);
            secondaryService.asBinder().unlinkToDeath(deathRecipient, 0);
                // Rebinding happens only once the application reports initialization; otherwise
                // the services are unlinked and left as they are.
                if (BaseApplication.initialized) {
                    // Rebind the work profile service
                    AppApplication application = (AppApplication) MainActivity.this.getApplication();
                    WorkProfileServiceConnection connection = new WorkProfileServiceConnection(MainActivity.this);
                    ServiceConnection previous = application.serviceConnection;
                    if (previous != null) {
                        // unbindService throws IllegalArgumentException for a connection that is
                        // not registered, so that failure is ignored and rebinding goes on.
                        try {
                            application.unbindService(previous);
                        } catch (Exception ex) {
                            // pass.
                        }
                    }
                    // The field is cleared before binding and set after, so a bind that throws
                    // leaves it null instead of pointing at the old, unbound connection.
                    application.serviceConnection = null;
                    Intent intent = new Intent(application.getApplicationContext(), ShelterService.class);
                    // BIND_AUTO_CREATE starts ShelterService if it is not already running.
                    intent.putExtra("foreground", false);
                    application.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    application.serviceConnection = connection;
                }
            }
        }
    };

    // 1000: clear the Mi market flag, then the tabs or the setup tip; 1001: show the failure tip
    public static void handleSetupResult(MainActivity activity, Integer resultCode) {
        // intValue() unboxes, so resultCode must not be null; codes other than 1000 and 1001 do
        // nothing.
        if (resultCode.intValue() == 1000) {
            if (Utility.isMiui()) {
                PreferenceManager.getInstance().putBoolean("is_install_mi_market", false);
            }
            // Until the profile is ready, the tip shows; RELOAD (SetupWizardActivity) then builds the tabs.
            if (Utility.isWorkProfileAvailable(activity)) {
                activity.setupTabs(Boolean.FALSE);
            } else {
                // loadingDialog is created in initView, so this path needs initView to have run
                // first.
                activity.loadingDialog.show();
            }
        } else if (resultCode.intValue() == 1001) {
            // The cached lookup can give null when the fragment's view is absent, hence the check
            // before showing the tip.
            LinearLayout failedTip = (LinearLayout) activity.beforeFragment.findCachedViewById(com.valrobex.privacy.R.id.failed_tip);
            if (failedTip != null) {
                failedTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#D8E0FF");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        statusManager = ShelterPrefs.getInstance();

        // Runs once: the flag stays true afterwards, so the trial start time is stored only on the
        // first launch, and onResume measures from it.
        if (!PreferenceManager.getInstance().getBoolean("is_start_try_key", false)) {
            final var data = PreferenceManager.getInstance();
            data.putBoolean("is_start_try_key", true);
            data.putLong(System.currentTimeMillis(), "try_start_time");
        }

        reloadReceiver = new ReloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrobex.privacy.action.RELOAD");
        filter.addAction("com.valrobex.privacy.action.app_to_foreground");
        // Both actions reach ReloadReceiver, but only RELOAD makes it act.
        registerReceiver(reloadReceiver, filter);
        loadingDialog = new MainInitTipDialog(this, new OpenTutorialAction(this));

        beforeFragment = new BeforeFragment();
        advancedSettingFragment = new AdvancedSettingFragment();
        appLockFragment = new AppLockFragment();
        userFragment = new UserFragment();

        mainPager = findViewById(R.id.main_pager);
        mainTabLayout = findViewById(R.id.main_tablayout);

        // Tapping through beforeFragment starts the setup wizard; the lambda returns null to
        // satisfy its Function0 type.
        beforeFragment.callback = () -> {
            setupWizardLauncher.launch(null);
            return null;
        };

        // When this package is the profile owner, this copy runs inside the work profile, so the
        // activity closes instead of building tabs; finish() does not return early, so the service
        // starts below still run.
        if (getSystemService(DevicePolicyManager.class)
                .isProfileOwnerApp(getPackageName())) {
            Log.d("MainActivity", "started in user profile. stopping.");
            finish();
        } else {
            setupTabs(Boolean.FALSE);
        }
        //加载app列表
        Intent intent = new Intent(this, LoadAppListService.class);
        startService(intent);
        // LockService starts only while app lock is on, and onResume turns that flag off when the
        // trial lapses without VIP.
        if (PreferenceManager.getInstance().getBoolean("app_lock_state", false)) {
            Intent lockService = new Intent(this, LockService.class);
            startService(lockService);
        }
    }

    @Override
    public final void onBackPressed() {
        new ExitDialog(this).show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reloadReceiver);
        stopService(new Intent(this, KillerService.class));
        IWorkProfileService primary, secondary;
        primary = MainActivity.primaryService;
        secondary = MainActivity.secondaryService;
        // Each shutdown is wrapped separately, so a null service or a dead process on the first
        // call does not skip the second; the secondary gets true, the primary false.
        try {
            secondary.shutdown(true);
        } catch (Exception ex) {
            // pass.
        }
        try {
            primary.shutdown(false);
        } catch (Exception ex) {
            // pass.
        }
        AppState.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both flags gate the check: the trial must have started and not yet been stopped, so the
        // reset below can run at most once.
        if (PreferenceManager.getInstance().getBoolean("is_start_try_key", false)) {
            if (!PreferenceManager.getInstance().getBoolean("is_stop_try_key", false)) {
                long startTime = PreferenceManager.getInstance().getLong("try_start_time");
                // Trial expired: turn off the extra features for non-VIP users
                if (Math.abs(System.currentTimeMillis() - startTime) > 5 * 60 * 1000) {
                    // Set before the VIP check, so VIP users also leave the trial and the check
                    // never repeats.
                    PreferenceManager.getInstance().putBoolean("is_stop_try_key", true);
                    // The stored user is read here: on a cold start the focus change that loads it comes after onResume.
                    UserBean.Companion.loadLocalData();
                    final UserBean userBean = UserBean.Companion.getUserLiveData().getValue();
                    boolean vip = false;
                    if (userBean != null) {
                        try {
                            final String date_str = userBean.getData().getUser_vipExpire();
                            /*会员到期时间*/
                            long expireTime;
                            // An empty expiry string gives 0; any exception here, such as from a
                            // null string or a failed conversion, lands in the catch with vip
                            // still false.
                            expireTime = date_str.length() > 0 ? DateUtils.toMillis(date_str) : 0;
                            long currentTime = System.currentTimeMillis();
                            // True only when expireTime is non-zero and later than now, so an
                            // expiry of 0 or one equal to the current time counts as not VIP.
                            vip = !(expireTime == 0 || !(expireTime > currentTime));/*判断是否为会员*/
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Without VIP, the paid features are switched off and the lock settings return
                    // to their defaults.
                    if (!vip) {
                        SettingsHelper sManager = SettingsHelper.getInstance();
                        sManager.putBoolean("auto_freeze_service", false);
                        PreferenceManager.getInstance().putBoolean("app_lock_state", false);   //关闭应用锁
                        PreferenceManager.getInstance().putBoolean("is_lock", true);
                        PreferenceManager.getInstance().putString("lock_type", "");   //初始化解锁方式
                        PreferenceManager.getInstance().putBoolean("AutoRecordPic", false);  //关闭锁定时自动拍摄照片
                        PreferenceManager.getInstance().putBoolean("lock_crashes_mode", false);    //关闭崩溃时锁定模式
                        PreferenceManager.getInstance().putString("security_question_info", "");  //初始化密保问题
                        PreferenceManager.getInstance().putBoolean("is_set_security_question", false); //关闭设置密保问题
                        PreferenceManager.getInstance().putBoolean("is_stop_try_key", true);
                    }
                }
            }
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_BACKGROUND and every higher level mean the process is in the background; the
        // activity then finishes, but only once primaryService is set.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            if (primaryService != null) {
                finish();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reloads the stored user each time the window gains focus, not just the first time.
            UserBean.Companion.loadLocalData();
        }
    }

    public final void setupTabs(Boolean skipShelterInit) {
        // Unboxing means a null argument throws; when false and a work profile exists, only the
        // service is rebound and the pager is left unchanged, otherwise the tabs are built.
        if (!skipShelterInit && Utility.isWorkProfileAvailable(this)) {
            AppState.active = false;
            SettingsHelper.reload();
            // Rebind the work profile service
            AppApplication application = (AppApplication) getApplication();
            WorkProfileServiceConnection connection = new WorkProfileServiceConnection(this);
            ServiceConnection previous = application.serviceConnection;
            if (previous != null) {
                try {
                    application.unbindService(previous);
                } catch (Exception ex) {
                    // pass.
                }
            }
            application.serviceConnection = null;
            Intent intent = new Intent(application.getApplicationContext(), ShelterService.class);
            intent.putExtra("foreground", false);
            application.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            application.serviceConnection = connection;
        } else {

            // The order must match the titles and icons passed to the configurator below;
            // mainFragment is not part of the list.
            fragments = Arrays.asList(beforeFragment, advancedSettingFragment, appLockFragment, userFragment);
            mainPager.setAdapter(new HomePagerAdapter(this, this));
            var tabMediator = new TabLayoutMediator(mainTabLayout, mainPager, new HomeTabConfigurator(this, new String[]{"首页", "高级设置", "应用锁", "我的"}, new int[]{R.drawable.selector_home_tab_icon_main, R.drawable.selector_home_tab_icon_advanced, R.drawable.selector_home_tab_icon_app_lock, R.drawable.selector_home_tab_icon_user}));
            // attach() links tab selection to the pager pages; the titles read home, advanced
            // settings, app lock and mine.
            tabMediator.attach();
        }
        // Set in both branches. Example: with the list built above, indexOf gives 2, so the pager
        // moves to the third page; with the initial empty list it gives -1 and nothing happens.
        advancedSettingFragment.callback = () -> {
            int idx = fragments.indexOf(appLockFragment);
            if (idx != -1) {
                mainPager.setCurrentItem(idx);
            }
            return null;
        };
    }

    public final class ReloadReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // An app_to_foreground broadcast passes the filter but falls through this check.
            if (intent.getAction().equals("com.valrobex.privacy.action.RELOAD")) {
                // Hides the tip that handleSetupResult shows while waiting for the profile, then
                // retries setupTabs.
                loadingDialog.dismiss();
                setupTabs(Boolean.FALSE);
            }
        }
    }

}
