/*
 * Lists the apps reported by the work profile service in a pull-to-refresh RecyclerView and
 * handles the adapter's per-item actions: launch, freeze, auto-freeze toggle, uninstall and icon
 * loading. refreshApps asks workService for the apps asynchronously, filters them in the callback,
 * freezes some of them, and posts the result to the UI thread through UiRunnable. Actions that
 * need permission run inside a Function0 passed to AppPermissionHelper. initView registers three
 * activity-result contracts and wires the adapter, the refresh header and the click targets.
 * lazyLoad starts the first refresh.
 */
package com.valrobex.privacy.ui.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.base.baseclass.BaseFragment;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrobex.privacy.adapter.MainAppAdapter;
import com.valrobex.privacy.services.GetAppsCallback;
import com.valrobex.privacy.services.IWorkProfileService;
import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.ui.AutoFreezeSetActivity;
import com.valrobex.privacy.ui.DummyActivity;
import com.valrobex.privacy.ui.SelectAppActivity;
import com.valrobex.privacy.util.Utility;
import com.wl.duokaifenshen.R;

import core.AppInfo;
import apps.AppPermissionHelper;
import settings.SettingsHelper;
import app.appinfo.ShelterPrefs;
import app.clicklistener.AppGlobals;
import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;
import app.handler.ActivityResultHandler;
import app.lock.callback.ResultCallbackDispatcher;
import app.lock.callback.UsageAccessResultCallback;
import util.PreferenceManager;
import app.privacy.callbacks.IconLoadCallback;
import app.privacy.callbacks.MainClickListener;
import app.privacy.callbacks.MainFragmentCallback;
import app.privacy.callbacks.MainNoopClickListener;
import app.privacy.callbacks.UninstallRunnable;
import app.camera.UiRunnable;
import state.AppState;
import app.ui.ClickAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class MainFragment extends BaseFragment implements MainAppAdapter.AppActionListener {

    /**
     * Shared, immutable empty Kotlin list.
     */
    public static List<? extends AppInfo> emptyItems = kotlin.collections.EmptyList.INSTANCE;
    /**
     * Every service call in this class goes to this instance.
     */
    public final IWorkProfileService workService;
    public final IWorkProfileService mainService;
    /**
     * Created in the constructor so it exists before the view. Its listener is set later, in
     * initView.
     */
    public MainAppAdapter appAdapter;
    /**
     * Launcher for the app picker. Its result is true only when the picker returns code 1111.
     */
    public ActivityResultLauncher<Void> intentLauncher;
    /**
     * Optional hook run by notifyRefreshDone.
     */
    public Function0<kotlin.Unit> onRefreshDone;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public MainFragment(IWorkProfileService workService, IWorkProfileService mainService) {
        super();
        this.workService = workService;
        this.mainService = mainService;
        this.appAdapter = new MainAppAdapter(workService);
    }

    @Override
    public final void onAppClick(AppInfo item) {
        FragmentActivity fragmentActivity = this.activity;
        AppPermissionHelper.requestPermission(fragmentActivity, new Function0() {
            @Override
            public Object invoke() {
                try {
                    workService.loadIcon(
                            item,
                            new IconLoadCallback(MainFragment.this, item)
                    );
                    return kotlin.Unit.INSTANCE;
                } catch (Exception e) {
                    e.printStackTrace();
                    return kotlin.Unit.INSTANCE;
                }
            }
        });
    }

    @Override
    public final void onFreezeClick(AppInfo item) {
        // An item already marked frozen is skipped, so freeze is not sent twice.
        if (!item.frozen) {
            workService.freeze(item);
        }
    }

    @Override
    public final void notifyRefreshDone() {
        // The item menu's 加锁 row lands here; onRefreshDone is optional, so a missing callback is skipped.
        Function0<kotlin.Unit> callback = this.onRefreshDone;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onUninstallClick(AppInfo item) {
        // The flag is cleared before the uninstall request is sent.
        AppState.pendingInstall = false;
        // The result arrives through this binder stub, and the UI work is moved to the main
        // thread.
        this.workService.uninstall(item, new IInstallResultListener.Stub() {
            @Override
            public final void onInstallResult(final int installResult) {
                final Activity activity = getActivity();
                // If the fragment is no longer attached, the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new UninstallRunnable(installResult, item, MainFragment.this));
            }
        });
    }

    @Override
    public final void onLaunchClick(AppInfo item) {
        FragmentActivity fragmentActivity = this.activity;
        AppPermissionHelper.requestPermission(fragmentActivity, new Function0() {
            @Override
            public Object invoke() {
                // Explicit intent to DummyActivity with a custom action and the target package
                // name. It is started in a new task after DummyActivity.prepareIntent has adjusted
                // it.
                Intent intent = new Intent("com.valrobex.privacy.action.UNFREEZE_AND_LAUNCH");
                intent.setComponent(new ComponentName(MainFragment.this.activity, DummyActivity.class));
                intent.putExtra("packageName", item.applicationInfo.packageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DummyActivity.prepareIntent(intent);
                MainFragment.this.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void onAutoFreezeClick(AppInfo item) {
        FragmentActivity fragmentActivity = this.activity;
        // Three outcomes. If auto-freeze is off, the setup screen opens. If the package is already
        // listed, it is removed. Otherwise it is appended to the list and frozen at once.
        AppPermissionHelper.checkPermission(fragmentActivity, true, ConstantFalseFunction.INSTANCE, new Function0() {
            @Override
            public Object invoke() {
                if (!SettingsHelper.getInstance().isAutoFreezeEnabled()) {
                    MainFragment.this.startActivity(new Intent(activity, AutoFreezeSetActivity.class));
                } else if (ShelterPrefs.getInstance().containsAutoFreezePackage(item.applicationInfo.packageName)) {
                    ShelterPrefs.getInstance().removeAutoFreezePackage(item.applicationInfo.packageName);
                } else {
                    // 追加到自动冻结列表（逗号分隔）
                    ShelterPrefs shelterPrefs = ShelterPrefs.getInstance();
                    String packageName = item.applicationInfo.packageName;
                    // The list is a comma-separated string. With nothing saved the package is
                    // stored alone, so there is no leading comma. Saved "a.b" plus package "c.d"
                    // becomes "a.b,c.d".
                    String saved = shelterPrefs.preferences.getString("auto_freeze_list_work_profile", null);
                    String packages = saved != null ? saved + "," + packageName : packageName;
                    shelterPrefs.preferences.edit().putString("auto_freeze_list_work_profile", packages).apply();
                    // The app is frozen right away and marked locally, so the list shows the new
                    // state without a reload.
                    if (!item.frozen) {
                        workService.freeze(item);
                        item.frozen = true;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public final void initView() {
        // The unknown-sources settings result goes to ResultCallbackDispatcher with code 4.
        registerForActivityResult(
                new UnknownSourcesContract(),
                new ResultCallbackDispatcher(4, this)
        );
        // Only this launcher is kept, for starting the app picker later.
        intentLauncher = registerForActivityResult(
                new MainFragment.SelectAppContract(),
                new ActivityResultHandler(2, this)
        );
        // The usage access settings result goes to UsageAccessResultCallback with code 2.
        registerForActivityResult(
                new UsageAccessContract(),
                new UsageAccessResultCallback(2, this)
        );
        ((RecyclerView) findCachedViewById(com.valrobex.privacy.R.id.app_recycler)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findCachedViewById(com.valrobex.privacy.R.id.app_recycler)).setAdapter(this.appAdapter);
        // Adapter actions call back into the On*Click methods of this fragment.
        this.appAdapter.listener = this;
        // 设置刷新头颜色
        MaterialHeader header = (MaterialHeader) findCachedViewById(com.valrobex.privacy.R.id.refresh_header);
        // This is a one-element array, so the header gets only the theme color.
        int[] colors = new int[1];
        colors[0] = this.activity.getColor(R.color.theme);
        header.setColorSchemeColors(colors);
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.add_app)).setOnClickListener(new MainClickListener(this, 0));
        ((LinearLayout) findCachedViewById(com.valrobex.privacy.R.id.btn)).setOnClickListener(new ClickRouter(this, 15));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.auto)).setOnClickListener(new ClickHandler(this, 17));
        ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.freeze_all)).setOnClickListener(new MainNoopClickListener());
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.help)).setOnClickListener(new ClickAction(this, 18));
        ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.close)).setOnClickListener(new MainClickListener(this, 1));
        // A pull-to-refresh gesture is handled by MainFragmentCallback.
        final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedViewById(com.valrobex.privacy.R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MainFragmentCallback(this));
    }

    @Override
    public final void lazyLoad() {
        // The first load passes true as the refreshing flag to the service.
        refreshApps(true);
    }

    // 缓存查找过的 View
    public final View findCachedViewById(int viewId) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                if (view != null) {
                    viewCache.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Shows the loading dialog and asks workService for the app list. The callback filters the
     * list and hands it to the UI thread.
     */
    public final void refreshApps(final boolean refreshing) {
        loadingDialog.show();
        // Read once, before the asynchronous call, and captured by the callback.
        final List<String> marketPackages = AppGlobals.getMarketPackages();
        this.workService.getApps(new GetAppsCallback.GetAppsCallbackStub() {
                                      @Override
                                      public final void onAppsLoaded(List<AppInfo> apps) {
                                          // A null list leaves the shown list as it is; only the
                                          // loading and the refresh end.
                                          if (apps == null) {
                                              activity.runOnUiThread(() -> {
                                                  loadingDialog.dismiss();
                                                  SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refresh_layout);
                                                  if (refreshLayout != null) refreshLayout.finishRefresh();
                                              });
                                              return;
                                          }
                                          ArrayList appList = new ArrayList();
                                          for (AppInfo next : apps) {
                                              // The first branch skips the normal filter for two
                                              // items: the Xiaomi market on MIUI when
                                              // is_install_mi_market is set, and an auto-freeze
                                              // app in marketPackages whose own package flag is
                                              // set. Those items are always listed without being
                                              // frozen.
                                              if ((!Utility.isMiui() || !Objects.equals(next.applicationInfo.packageName, "com.xiaomi.market") || !PreferenceManager.getInstance().getBoolean("is_install_mi_market", false)) && (!next.isAutoFreeze() || !marketPackages.contains(next.applicationInfo.packageName) || !PreferenceManager.getInstance().getBoolean(next.applicationInfo.packageName, false))) {

                                                  // Normal filter. Non-auto-freeze apps are listed.
                                                  // Auto-freeze apps are left out, and an unfrozen one
                                                  // is frozen first. For example, an auto-freeze app
                                                  // with frozen false gets freeze() and does not
                                                  // appear.
                                                  if (!next.isAutoFreeze() || next.frozen) {
                                                      if (!next.isAutoFreeze()) {
                                                          appList.add(next);
                                                      }
                                                  } else {
                                                      workService.freeze(next);
                                                  }
                                              } else {
                                                  appList.add(next);
                                              }
                                          }
                                          // The filtered list goes to UiRunnable with code 4 on
                                          // the UI thread. On this path the dialog and the refresh
                                          // are not ended here.
                                          activity.runOnUiThread(new UiRunnable(4, MainFragment.this, appList));
                                      }
                                  },
                refreshing);
    }

    @Override
    public final void onDestroyView() {
        // Clearing the cache keeps views from a destroyed hierarchy from being returned.
        super.onDestroyView();
        this.viewCache.clear();
    }


    public static final class UnknownSourcesContract extends ActivityResultContract {
        @Override
        public final Intent createIntent(Context context, Object input) {
            // Input is ignored. The contract opens the system screen for allowing installs from
            // unknown sources.
            return new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            // Any code other than RESULT_OK maps to false.
            return resultCode == Activity.RESULT_OK;
        }
    }

    public static final class SelectAppContract extends ActivityResultContract {
        @Override
        public final Intent createIntent(Context context, Object input) {
            return new Intent(context, SelectAppActivity.class);
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            // The picker reports success only with result code 1111. RESULT_OK and cancellation
            // both give false.
            return resultCode == 1111;
        }
    }

    public static final class UsageAccessContract extends ActivityResultContract {
        @Override
        public final Intent createIntent(Context context, Object input) {
            // Input is ignored. The contract opens the system usage access settings screen.
            return new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        }


        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            // Cancelling the usage access screen gives false.
            return resultCode == Activity.RESULT_OK;
        }
    }
}
