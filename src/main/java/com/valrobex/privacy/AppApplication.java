/*
 * Application subclass that, in onCreate, binds each ScreenTarget entry to the concrete activity
 * class it should open and then installs the process-wide helpers that other code reaches through
 * static fields. The superclass's onCreate runs before any of this, and attachBaseContext only
 * defers to the superclass.
 */
package com.valrobex.privacy;

import lock.DaoSessionHolder;
import android.content.Context;
import android.content.ServiceConnection;

import com.elmemex.ad.SplashActivity;
import com.elmemex.ad.SplashActivityAD;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.valrobex.applock.module.lock.NumUnlockActivity;
import com.valrobex.privacy.ui.CalculatorActivity;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.SelectUnlockActivity;

import app.clicklistener.BaseApplication;
import app.clicklistener.ScreenTarget;

import appcontext.AppContextHolder;

import settings.SettingsHelper;
import app.appinfo.ShelterPrefs;

public class AppApplication extends BaseApplication {
    /**
     * Both connections start null; nothing in this class assigns them.
     */
    public ServiceConnection serviceConnection = null;
    public ServiceConnection secondaryConnection = null;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    //在主Application的onCreate中设置各Activity的class
    @Override
    public final void onCreate() {
        super.onCreate();

        //MainActivity
        ScreenTarget.HomeActivity.targetClass = MainActivity.class;

        //splash
        ScreenTarget.SplashActivityAD.targetClass = SplashActivityAD.class;
        ScreenTarget.SplashActivity.targetClass = SplashActivity.class;

        ScreenTarget.CalculatorActivity.targetClass = CalculatorActivity.class;
        ScreenTarget.SelectUnlockActivity.targetClass = SelectUnlockActivity.class;

        ScreenTarget.GestureSelfUnlockActivity.targetClass = GestureSelfUnlockActivity.class;
        ScreenTarget.GestureUnlockActivity.targetClass = GestureUnlockActivity.class;
        ScreenTarget.NumSelfUnlockActivity.targetClass = NumSelfUnlockActivity.class;
        ScreenTarget.NumUnlockActivity.targetClass = NumUnlockActivity.class;

        // All four helpers receive the Application itself, whose context lives as long as the
        // process rather than a single screen.
        ShelterPrefs.instance = new ShelterPrefs(this);
        SettingsHelper.instance = new SettingsHelper(this);
        AppContextHolder.instance.context = this;
        DaoSessionHolder.sInstance.application = this;
    }
}
