package com.valrobex.privacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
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

    /** Gives the package a signing certificate (one that is not the maker's) and starts the backend. */
    public static Application install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c0ffee")};
        RetrofitManager.BASE_URL = "http://127.0.0.1:" + startBackend() + "/";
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
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activities.add(controller.get());
        return controller.get();
    }

    /** Creates every activity and service that the app has asked the system to start, in order. */
    public void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int steps = 0; steps < 20; steps++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && isOwn(next.getComponent())) {
                create(next);
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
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
