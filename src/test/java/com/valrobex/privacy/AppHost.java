package com.valrobex.privacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.app.admin.DevicePolicyManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.UserInfo;
import android.os.UserManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;
import com.valrobex.privacy.services.ShelterService;
import com.valrobex.privacy.ui.DummyActivity;

import app.appinfo.ShelterPrefs;
import app.clicklistener.AppGlobals;
import app.net.RetrofitManager;
import backend.BackendServer;

/**
 * Does the system's part for the start command and the tests: the installed app's signing
 * certificate, the backend stand-in on this machine, and the activities and services that the app
 * starts, created in turn.
 */
public final class AppHost {
    public final List<Activity> activities = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Intents for the system or other apps (settings screens, provisioning, launchers): recorded, not followed. */
    public final List<Intent> others = new ArrayList<>();

    /** Gives the package a signing certificate (one that is not the maker's) and shared storage, and starts the backend. */
    public static Application install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c0ffee")};
        RetrofitManager.BASE_URL = "http://127.0.0.1:" + startBackend() + "/";
        ShelterPrefs.instance = null; // the profile state of this test's app, not an earlier one's
        // A phone's primary shared storage, which the all-files access check looks at.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // The app keeps its Application in a lazy static, which outlives a test: point it at this test's one.
        if (AppGlobals.applicationLazy.isInitialized()) {
            java.lang.reflect.Field value = AppGlobals.applicationLazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(AppGlobals.applicationLazy, app);
        }
        return app;
    }

    private static int backendPort;

    /**
     * The backend on the port of the earlier tests in this JVM, if any: the app builds its Retrofit
     * (RetrofitManager.Holder) once per process, with the BASE_URL of the first start.
     */
    private static int startBackend() throws java.io.IOException {
        try {
            return backendPort = BackendServer.start(backendPort);
        } catch (java.io.IOException e) {
            return backendPort = BackendServer.start(0);
        }
    }

    /** Starts an activity as the launcher would, then follows what it starts. */
    public Activity start(Intent intent) throws Exception {
        Activity first = create(intent);
        follow();
        return first;
    }

    @SuppressWarnings("unchecked")
    private Activity create(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activityClass(intent.getComponent()));
        for (ActivityController<? extends Activity> running : controllers) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && running.get().getClass() == cls
                    && !running.get().isFinishing() && !running.get().isDestroyed()) {
                running.newIntent(intent); // the running instance takes it, as the flag asks
                return running.get();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activities.add(controller.get());
        controllers.add(controller);
        return controller.get();
    }

    /** Creates every activity and service that the app has asked the system to start, in order. */
    public void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int steps = 0; steps < 50; steps++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && FORWARDER.equals(next.getComponent().getClassName())) {
                cross(next);
                continue;
            }
            if (next != null && next.getComponent() != null && isOwn(next.getComponent())) {
                create(next);
                continue;
            }
            if (next != null) {
                others.add(next);
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && mainService != null && ShelterService.class.getName().equals(service.getComponent().getClassName())) {
                continue; // bound, not started: the profiles' instances serve it
            }
            if (service != null && service.getComponent() != null && isOwn(service.getComponent())) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Service s = Robolectric.buildService(cls, service).create().startCommand(0, 1).get();
                services.add(s);
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            if (next == null && service == null) {
                return;
            }
        }
    }

    /** The system's activity that carries an intent into the other profile (as cross-profile intent filters make it). */
    public static final String FORWARDER = "com.android.internal.app.ForwardIntentToManagedProfile";
    public ShelterService mainService;
    public ShelterService workService;

    /**
     * A managed profile (user 10) of this user, this app its profile owner, the forwarder resolving the actions
     * that FINALIZE_PROVISION lets through, and ShelterService bound in the owner profile. Under Robolectric the
     * two profiles are one process: the work side is a second ShelterService instance, bound while an intent
     * crosses into the profile.
     */
    public AppHost workProfile() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(UserManager.class)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE);
        ResolveInfo forwarder = new ResolveInfo();
        forwarder.activityInfo = new ActivityInfo();
        forwarder.activityInfo.packageName = "android";
        forwarder.activityInfo.name = FORWARDER;
        for (String action : new String[] {DummyActivity.TRY_START_SERVICE, DummyActivity.UNFREEZE_AND_LAUNCH,
                ShelterService.ACTION_INSTALL_PACKAGE, DummyActivity.INSTALL_STATUS, DummyActivity.PROFILE_PROVISIONED}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), forwarder);
        }
        mainService = Robolectric.buildService(ShelterService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ShelterService.class), mainService.binder);
        return this;
    }

    /**
     * Delivers a forwarded intent to this app's activity on the other side (DummyActivity in the profile, where
     * this app is the profile owner; SetupWizardActivity in the parent, where it is not) and hands its result
     * back to the requester.
     */
    private void cross(Intent forwarded) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent inside = new Intent(forwarded);
        for (ResolveInfo own : app.getPackageManager().queryIntentActivities(new Intent(forwarded.getAction()), 0)) {
            if (isOwn(new ComponentName(own.activityInfo.packageName, own.activityInfo.name))) {
                inside.setClassName(own.activityInfo.packageName, own.activityInfo.name);
            }
        }
        ComponentName admin = new ComponentName(app, ShelterDeviceAdminReceiver.class);
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        if (!DummyActivity.class.getName().equals(inside.getComponent().getClassName())) {
            dpm.clearProfileOwner(admin);
            create(inside);
            return;
        }
        shadowOf(dpm).setProfileOwner(admin);
        if (workService == null) {
            workService = Robolectric.buildService(ShelterService.class).create().get();
        }
        ComponentName service = new ComponentName(app, ShelterService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(service, workService.binder);
        Activity dummy = create(inside);
        shadowOf(app).setComponentNameAndServiceForBindService(service, mainService.binder);
        for (int i = activities.size() - 2; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                continue; // gone: it takes no result
            }
            try {
                shadowOf(activities.get(i)).receiveResult(forwarded, shadowOf(dummy).getResultCode(), shadowOf(dummy).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException notRequester) {
                // started without a result, or by another activity
            }
        }
    }

    /** An installed app with a launcher activity (under Robolectric the profiles share one PackageManager). */
    public static void addApp(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        try {
            java.io.File apk = java.io.File.createTempFile(packageName, ".apk");
            java.nio.file.Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
            info.applicationInfo.sourceDir = apk.getPath();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        info.applicationInfo.flags = android.content.pm.ApplicationInfo.FLAG_INSTALLED;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** Signs in a VIP user, as a login would have stored it. */
    public static void signInVip() {
        com.elmemex.base.bean.UserBean.Companion.updateUserInfo(
                "{\"data\":{\"user_id\":1,\"user_vipExpire\":\"2099-01-01 00:00:00\"}}");
    }

    /** Runs the main looper until work posted from the services' threads has arrived. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity behind a component, following an activity-alias to its target. */
    public static String activityClass(ComponentName component) throws Exception {
        android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        return info.targetActivity != null ? info.targetActivity : info.name;
    }

    private static boolean isOwn(ComponentName component) {
        return component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The texts a person sees: the activity's window, then the dialog on top, if any. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
