/*
 * Routes activity results for several screens through one callback, picking the branch by the type
 * fixed at construction and casting the stored activity to the screen that branch expects. Types 0
 * to 3 serve the gesture self-unlock, numeric unlock, security question and main screens, and any
 * other value is treated as the setup wizard. Each branch reads obj in the shape its launcher
 * produces: a Boolean for the lock and wizard screens, an ActivityResult for the main screen. If
 * the type and the activity do not match, the first cast throws ClassCastException.
 */
package app.lock.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.clicklistener.BaseApplication;
import app.handler.DirectActivityLauncher;
import app.handler.HomePagerAdapter;
import app.handler.HomeTabConfigurator;
import app.handler.ScopedActivityLauncher;
import app.handler.SelectCurrentTabAction;

import lockutil.ActivityNavigator;

import com.elmemex.base.baseclass.BaseActivity;
import com.elmemex.base.baseclass.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.lock.NumUnlockActivity;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.privacy.services.IWorkProfileService;
import com.valrobex.privacy.services.KillerService;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.SetupWizardActivity;
import com.valrobex.privacy.ui.fragment.MainFragment;
import com.valrobex.privacy.util.Utility;
import com.wl.duokaifenshen.R;

import util.PreferenceManager;

import lock.AppLockManager;

import java.util.Arrays;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult and must fit the runtime class of activity, since
     * every branch casts without checking.
     */
    public final int type;

    public final BaseActivity activity;

    public ActivityResultDispatcher(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int type = this.type;
        // Only the default branch reads this. When the answer is confirmed and a work profile
        // already exists it stays 1002, with no work profile it becomes 1000, and when the answer
        // is declined it becomes 1001.
        int resultCode = 1002;
        switch (type) {
            case 0:
                GestureSelfUnlockActivity gestureSelfUnlockActivity = (GestureSelfUnlockActivity) this.activity;
                Boolean granted = (Boolean) obj;
                gestureSelfUnlockActivity.getClass();
                // Only a true result moves on; false leaves the screen as it is.
                if (granted.booleanValue()) {
                    ActivityNavigator.navigate(gestureSelfUnlockActivity);
                }
                return;
            case 1:
                NumUnlockActivity numUnlockActivity = (NumUnlockActivity) this.activity;
                Boolean unlocked = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numUnlockActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unlocked, "it");
                if (unlocked.booleanValue()) {
                    // Records the unlock time and the unlocked package, then broadcasts
                    // UNLOCK_ACTION carrying the same pair, limited by setPackage to this app's
                    // own receivers.
                    PreferenceManager.getInstance().putLong(System.currentTimeMillis(), "lock_curr_milliseconds");
                    PreferenceManager.getInstance().putString("last_load_package_name", numUnlockActivity.lockPackageName);
                    Intent intent = new Intent("UNLOCK_ACTION");
                    intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                    intent.putExtra("LOCK_SERVICE_LASTAPP", numUnlockActivity.lockPackageName);
                    intent.setPackage(numUnlockActivity.getPackageName());
                    numUnlockActivity.sendBroadcast(intent);
                    // Throws if the activity's appLockManager is unset, even though markUnlocked
                    // is then called statically.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(numUnlockActivity.appLockManager);
                    AppLockManager.markUnlocked(numUnlockActivity.lockPackageName);
                    numUnlockActivity.finish();
                }
                return;
            case 2:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) this.activity;
                Boolean answered = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(answered, "it");
                if (answered.booleanValue()) {
                    // Reports 1002 to the caller and closes only when the answer is accepted.
                    securityQuestionActivity.setResult(1002);
                    securityQuestionActivity.finish();
                }
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                mainActivity.getClass();
                // Continues only on RESULT_OK with data; any other result leaves the services and
                // tabs untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    // Expects the returned intent to carry a Bundle under "extra" holding a binder
                    // under "service"; a missing bundle throws NullPointerException here.
                    Bundle bundleExtra = activityResult.getData().getBundleExtra("extra");
                    IBinder binder = bundleExtra.getBinder("service");
                    // The wrapped binder becomes the secondary service and is kept in a static
                    // field that later code reads.
                    IWorkProfileService workService = IWorkProfileService.IWorkProfileServiceStub.asInterface(binder);
                    MainActivity.secondaryService = workService;
                    // The death recipient is linked only when a service was obtained; a failed
                    // link is printed and setup carries on.
                    if (workService != null) {
                        try {
                            binder.linkToDeath(mainActivity.deathRecipient, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Registers one callback on each service, so primaryService must already
                        // be set; a RemoteException is rethrown unchecked and aborts the rest of
                        // the setup.
                        MainActivity.primaryService.registerCallback(new DirectActivityLauncher(mainActivity));
                        MainActivity.secondaryService.registerCallback(new ScopedActivityLauncher(mainActivity));
                    } catch (RemoteException e) {
                        throw new RuntimeException(e);
                    }
                    // Hands both service binders to KillerService in one Bundle under "extra",
                    // keyed "main" and "work", and starts it only once BaseApplication.initialized
                    // is set.
                    Intent killerIntent = new Intent(mainActivity, KillerService.class);
                    Bundle bundle = new Bundle();
                    bundle.putBinder("main", MainActivity.primaryService.asBinder());
                    bundle.putBinder("work", MainActivity.secondaryService.asBinder());
                    killerIntent.putExtra("extra", bundle);
                    if (BaseApplication.initialized) {
                        mainActivity.startService(killerIntent);
                    }
                    // Builds the main fragment from both services and puts it first in the
                    // four-fragment list; fragments, tab titles and icons must line up index by
                    // index, for example index 2 pairs the app lock fragment with its title and
                    // icon.
                    MainFragment mainFragment = new MainFragment(MainActivity.secondaryService, MainActivity.primaryService);
                    mainActivity.mainFragment = mainFragment;
                    mainActivity.fragments = Arrays.asList(new BaseFragment[]{mainFragment, mainActivity.advancedSettingFragment, mainActivity.appLockFragment, mainActivity.userFragment});
                    mainActivity.mainPager.setAdapter(new HomePagerAdapter(mainActivity, mainActivity));
                    String[] tabTitles = {"首页", "高级设置", "应用锁", "我的"};
                    new TabLayoutMediator(mainActivity.mainTabLayout, mainActivity.mainPager, new HomeTabConfigurator(mainActivity, tabTitles, new int[]{R.drawable.selector_home_tab_icon_main, R.drawable.selector_home_tab_icon_advanced, R.drawable.selector_home_tab_icon_app_lock, R.drawable.selector_home_tab_icon_user})).attach();
                    // Set last, once the pager and tabs are in place.
                    mainActivity.mainFragment.onRefreshDone = new SelectCurrentTabAction(mainActivity);
                }
                return;
            default:
                // The fallback for every type above 3, which expects a SetupWizardActivity and a
                // Boolean.
                SetupWizardActivity setupWizardActivity = (SetupWizardActivity) this.activity;
                Boolean confirmed = (Boolean) obj;
                setupWizardActivity.getClass();
                if (confirmed.booleanValue()) {
                    if (!Utility.hasWorkProfile(setupWizardActivity)) {
                        setupWizardActivity.shelterHelper.putBoolean("is_setting_up", true);
                        resultCode = 1000;
                    }
                } else {
                    resultCode = 1001;
                }
                // In this branch a result is set and the wizard closes whatever the answer was.
                setupWizardActivity.setResult(resultCode);
                setupWizardActivity.finish();
                return;
        }
    }
}
