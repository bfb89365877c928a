/*
 * Publishes the application in a static field as soon as its base context is attached. onCreate
 * then creates the main-thread handler, builds the shared PreferenceManager over a private
 * preferences file named after the package, registers the activity lifecycle callbacks and
 * pre-initialises Umeng with the channel. The order matters: the editor comes from the preferences
 * set just before it, and initialized turns true only after every step succeeds. The other static
 * flags carry startup state that other screens read and write.
 */
package app.clicklistener;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import state.AppState;
import util.ContextUtils;
import util.PreferenceManager;

public abstract class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Handler mainHandler;
    public static boolean initialized = false;
    public static boolean splashShowing = false;
    // Set by the splash once the ad SDK has started; later splashes load the ad directly.
    public static boolean adIsInit = false;
    public static Boolean policyAccepted = Boolean.FALSE;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        PreferenceManager.instance = new PreferenceManager();
        PreferenceManager.instance.preferences = getSharedPreferences(instance.getPackageName(), Context.MODE_PRIVATE);
        PreferenceManager.instance.editor = PreferenceManager.instance.preferences.edit();
        instance.registerActivityLifecycleCallbacks(AppState.LifecycleCallbacks.instance);
        BaseApplication application = instance;
        UMConfigure.preInit(application, "YOUR_UMENG_APPKEY", ContextUtils.getChannel(application));
        initialized = true;
    }
}
