/*
 * Lets the user pick an installed app to add, or an APK file to install. initData fetches the app
 * list from MainActivity.primaryService, gives each app a section letter taken from the pinyin of
 * its label, flags apps already present in MainFragment.emptyItems, sorts by section and posts the
 * list to the UI thread. initView connects the SortAdapter, side bar, search box and buttons. A
 * tapped app reaches onAppToggled, which walks through store, preload and permission dialogs
 * before AppPermissionHelper. onApkSelected sends a chosen APK Uri to
 * MainActivity.secondaryService.installApk.
 */
package com.valrobex.privacy.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.DialogClickListener;

import app.lock.callback.GestureUnlockListener;

import com.elmemex.base.TutorialsByHttpActivity;
import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.privacy.R;
import com.valrobex.privacy.adapter.SortAdapter;
import com.valrobex.privacy.services.GetAppsCallback;
import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.ui.fragment.MainFragment;
import com.valrobex.privacy.util.Utility;
import com.valrobex.privacy.widget.SideBar;

import core.ApkSource;
import core.AppInfo;
import apps.AppPermissionHelper;

import app.clicklistener.ClickRouter;
import app.clicklistener.TipDialog;

import app.handler.ActivityResultHandler;
import app.handler.InstallResultRunnable;
import app.handler.SelectAppPermissionAction;

import util.ToastUtils;

import app.ui.ClickAction;
import app.ui.ClickHandler;

import util.PreferenceManager;

import app.camera.UiRunnable;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import kotlin.jvm.functions.Function0;

public final class SelectAppActivity extends BaseActivity implements SortAdapter.SortListener {
    /**
     * Holds the last list passed to the getApps callback; it is assigned inside that callback and
     * may be null.
     */
    public List<AppInfo> apps;
    public SortAdapter adapter;
    /**
     * Opens the system document picker limited to the APK MIME type. It is registered in the
     * constructor because activity result launchers must be registered before the activity starts.
     */
    public final ActivityResultLauncher<Void> openApkLauncher;
    /**
     * Cache from view id, boxed as Integer, to View, filled only by _$_findCachedViewById.
     */
    public LinkedHashMap viewCache;

    public SelectAppActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.openApkLauncher = this.registerForActivityResult(new Utility.ActivityResultContractInputWrapper(new ActivityResultContracts.OpenDocument(), new String[]{"application/vnd.android.package-archive"}), new ActivityResultHandler(1, this));
    }

    /**
     * Each id is looked up with findViewById once, and the view is cached when found. A missing
     * view is not cached, so later calls search again and can still return null.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void onAppToggled(AppInfo info) {
        if (Utility.isMiui()) {
            String packageName = info != null ? info.applicationInfo.packageName : null;
            if (!Objects.equals(packageName, "com.xiaomi.market") && (info != null && !info.isInStore())) {
                this.showMiShopDialog();
                return;
            }
        }

        if (info != null) {
            // alreadyAdded is set in initData when the package matches an entry in
            // MainFragment.emptyItems; such an app only gets a toast saying it was already added,
            // and the screen closes.
            if (info.alreadyAdded) {
                ToastUtils.show("该应用已经添加过了");
                this.finish();
            } else {
                String sourceDir = info.applicationInfo.sourceDir;
                // The match is case-sensitive. An app whose APK path contains preload/app only
                // gets a dialog telling the user to install it from its APK file, and no install
                // flow starts.
                if (kotlin.text.StringsKt.contains(sourceDir, "preload/app", false)) {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.titleText = "温馨提示";
                    tipDialog.bodyText = "该应用暂时无法直接添加，请使用该应用的APK文件安装";
                    tipDialog.confirmText = "我知道了";
                    tipDialog.show();
                } else {
                    // For every other app, a permission tip for REQUEST_INSTALL_PACKAGES is shown
                    // and given the callback below, which carries the install flow on.
                    ToastUtils.showPermissionTip(this, "安装应用需要打开未知来源权限，请前往设置中开启该权限", "前往开启", com.wl.duokaifenshen.R.drawable.request_install_packages, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, new Function0() {
                        @Override
                        public Object invoke() {
                            // With the default of true, the install tip is shown until
                            // DontShowTipAction stores false. Its confirm and cancel actions both
                            // go on to the permission request; once the tip is turned off, this
                            // branch goes straight to the request.
                            if (PreferenceManager.getInstance().getBoolean("show_install_app_tip_dialog", true)) {
                                TipDialog tipDialog = new TipDialog(SelectAppActivity.this);
                                tipDialog.titleText = "提示";
                                tipDialog.bodyText = "1. 每个应用安装时间不一样，越大的应用安装时间越久，约0-5分钟，请耐心等待，安装后实现隐藏\n2. 若安装中提示运行安装此来源的应用，选择允许，放心安装，否则可能复制应用失败";
                                tipDialog.cancelText = "不再提示";
                                tipDialog.showCancel = true;
                                tipDialog.confirmText = "好的";
                                tipDialog.onConfirm = new AppInstallAction(SelectAppActivity.this, info);
                                tipDialog.onCancel = new DontShowTipAction(SelectAppActivity.this, info);
                                tipDialog.show();
                            } else {
                                SelectAppActivity activity = SelectAppActivity.this;
                                AppPermissionHelper.requestPermission(activity, new SelectAppPermissionAction(activity, info));
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    });
                }
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_select_app;
    }

    @Override
    public final void initData() {
        // The loading dialog opened here is dismissed directly only on the null-list path; the
        // non-null path hands the sorted list to UiRunnable.
        super.initData();
        this.loadingDialog.showLoading();
        // The callback changes no views itself; the UI work on both paths is posted with
        // runOnUiThread.
        MainActivity.primaryService.getApps(new GetAppsCallback.GetAppsCallbackStub() {
            @Override
            public final void onAppsLoaded(List<AppInfo> appList) {
                // The field is assigned even when the list is null. A null list leaves the screen
                // unchanged but for the loading dialog, which closes.
                SelectAppActivity.this.apps = appList;
                if (appList != null) {
                    for (AppInfo info : appList) {
                        String label = info.label;
                        // A new output format is built for each app: uppercase letters, no tone
                        // marks, and ü written as v.
                        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                        format.setVCharType(HanyuPinyinVCharType.WITH_V);
                        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                        char[] chars = label.trim().toCharArray();
                        // Pinyin of the label: Chinese characters are converted, others kept
                        String pinYin = "";
                        try {
                            for (char ch : chars) {
                                // Only characters in the range U+4E00 to U+9FA5 are converted, and
                                // the first reading of a character with several is used; other
                                // characters are copied as they are. Example: a label whose first
                                // character is 地 gives a pinyin string starting with D, so its
                                // section is D; the label "maps" stays "maps" and becomes M only
                                // after uppercasing.
                                if (Character.toString(ch).matches("[\\u4E00-\\u9FA5]+")) {
                                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                                    pinYin = pinYin + pinyinArray[0];
                                } else {
                                    pinYin = pinYin + Character.toString(ch);
                                }
                            }
                        } catch (BadHanyuPinyinOutputFormatCombination e) {
                            e.printStackTrace();
                        }

                        // An empty trimmed label, or a first character that fails to convert,
                        // leaves pinYin empty; such an app goes under "#".
                        String first = pinYin.isEmpty() ? "#" : pinYin.substring(0, 1);
                        // Locale.ROOT keeps the uppercasing of Latin letters independent of the
                        // device language, so the section letter is the same on every device.
                        String upper = first.toUpperCase(Locale.ROOT);

                        if (Utility.isMiui() && Objects.equals(info.applicationInfo.packageName, "com.xiaomi.market")) {
                            // An empty section sorts the Xiaomi market before all other apps
                            info.section = "";
                        } else {
                            // Only a single ASCII capital letter becomes the section. Digits,
                            // symbols and other scripts give "#"; for example, the label "9 Games"
                            // starts with 9 and is filed under "#".
                            Pattern p = Pattern.compile("[A-Z]");
                            Matcher m = p.matcher(upper);

                            String section;
                            if (m.matches()) {
                                section = upper;
                            } else {
                                section = "#";
                            }

                            info.section = section;
                        }

                        // An app counts as already added when any entry of MainFragment.emptyItems
                        // has the same package name. The flag is only ever set here, never
                        // cleared. Each app scans the whole list, so the cost is the number of
                        // apps times the number of entries.
                        List added = MainFragment.emptyItems;
                        boolean result;
                        if (added instanceof Collection && added.isEmpty()) {
                            result = false;
                        } else {
                            Iterator iterator = added.iterator();

                            // The loop stops at the first matching package; result is false once
                            // the iterator runs out without a match.
                            while (true) {
                                if (iterator.hasNext()) {
                                    Object element = iterator.next();
                                    if (!((AppInfo) element).applicationInfo.packageName.equals(info.applicationInfo.packageName)) {
                                        continue;
                                    }

                                    result = true;
                                    break;
                                }

                                result = false;
                                break;
                            }
                        }

                        if (result) {
                            info.alreadyAdded = true;
                        }
                    }

                    // Collections.sort is stable, so apps with the same section keep the order the
                    // service returned. The empty market section comes first, then "#" (0x23)
                    // before the letters A to Z (from 0x41).
                    if (appList.size() > 1) {
                        Comparator<AppInfo> comparator = new AppNameComparator<>();
                        if (appList.size() > 1) {
                            Collections.sort(appList, comparator);
                        }
                    }

                    // After sorting, the market app's section is renamed to the 推荐 (recommended)
                    // heading. It keeps its first place in the list but no longer shows an empty
                    // heading.
                    Iterator<AppInfo> appIterator = appList.iterator();

                    while (appIterator.hasNext()) {
                        AppInfo info = appIterator.next();
                        if (Utility.isMiui() && Objects.equals(info.applicationInfo.packageName, "com.xiaomi.market")) {
                            info.section = "推荐";
                        }
                    }

                    // The sorted, flagged list goes to the UI thread inside UiRunnable.
                    SelectAppActivity.this.runOnUiThread(new UiRunnable(3, SelectAppActivity.this, appList));
                } else {
                    SelectAppActivity.this.runOnUiThread(SelectAppActivity.this.loadingDialog::dismissLoading);
                }

            }
        }, false);
    }

    @Override
    public final void initView() {
        // Gives the status bar the header colour with dark icons; init applies both settings.
        this.mImmersionBar.statusBarColor("#D8E0FF");
        this.mImmersionBar.statusBarDarkFont(true);
        this.mImmersionBar.init();
        // Registering this activity as the adapter's listener sends item taps to onAppToggled.
        this.adapter = new SortAdapter(MainActivity.primaryService);
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler)).setAdapter(this.adapter);
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler)).setLayoutManager(new LinearLayoutManager(this));
        SortAdapter sortAdapter = this.adapter;
        if (sortAdapter != null) {
            sortAdapter.listener = this;
        }

        // The sidebar, dialog, search_btn, clear_btn and search_text views are null-checked and
        // may be missing from the layout. recycler, barBack, install_by_apk and help are used
        // without a check, so they must exist.
        SideBar sideBar = (SideBar) this._$_findCachedViewById(R.id.sidebar);
        if (sideBar != null) {
            sideBar.setTextView((TextView) this._$_findCachedViewById(R.id.dialog));
        }

        SideBar letterBar = (SideBar) this._$_findCachedViewById(R.id.sidebar);
        if (letterBar != null) {
            letterBar.setOnTouchingLetterChangedListener(new GestureUnlockListener(this));
        }

        ((ImageView) this._$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickHandler(13, this));
        View searchButton = (TextView) this._$_findCachedViewById(R.id.search_btn);
        if (searchButton != null) {
            searchButton.setOnClickListener(new ClickRouter(this, 9));
        }

        View clearButton = (ImageView) this._$_findCachedViewById(R.id.clear_btn);
        if (clearButton != null) {
            clearButton.setOnClickListener(new app.clicklistener.ClickHandler(this, 12));
        }

        ((TextView) this._$_findCachedViewById(R.id.install_by_apk)).setOnClickListener(new DialogClickListener(this, 9));
        TextView searchText = (EditText) this._$_findCachedViewById(R.id.search_text);
        if (searchText != null) {
            // The watcher only toggles the clear button: shown while the box holds at least one
            // character, hidden when it is empty or the Editable is null.
            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    int length;
                    SelectAppActivity activity;
                    if (editable != null) {
                        length = editable.length();
                    } else {
                        length = 0;
                    }

                    if (length > 0) {
                        activity = SelectAppActivity.this;
                        ImageView clear = (ImageView) activity._$_findCachedViewById(R.id.clear_btn);
                        activity.visible(clear);
                    } else {
                        activity = SelectAppActivity.this;
                        ImageView clear = (ImageView) activity._$_findCachedViewById(R.id.clear_btn);
                        activity.gone(clear);
                    }

                }

                @Override
                public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
        }

        ((TextView) this._$_findCachedViewById(R.id.help)).setOnClickListener(new ClickAction(this, 14));

    }

    /**
     * A null Uri does nothing. Otherwise the APK is wrapped in an ApkSource built on the
     * application context and sent to secondaryService. The install result arrives on the listener
     * and goes to the UI thread as an InstallResultRunnable.
     */
    public final void onApkSelected(Uri uri) {
        if (uri != null) {
            ApkSource apkSource = new ApkSource(this.getApplicationContext(), uri);

            try {
                MainActivity.secondaryService.installApk(apkSource, new IInstallResultListener.Stub() {
                    @Override
                    public final void onInstallResult(int result) {
                        SelectAppActivity.this.runOnUiThread(new InstallResultRunnable(result, SelectAppActivity.this));
                    }
                });
            } catch (RemoteException exception) {
            }
        }

    }

    /**
     * Does nothing unless Utility.isMiui is true. The dialog tells the user to clone the app store
     * first and install apps through it. Confirm opens TutorialsByHttpActivity with the mi-shop
     * tutorial type; cancel gets no action.
     */
    public final void showMiShopDialog() {
        if (Utility.isMiui()) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.titleText = "重要提示";
            tipDialog.bodyText = "请先克隆小米应用商店，然后再通过小米应用商店安装你需要的分身和隐藏的应用（系统相册除外）";
            tipDialog.confirmText = "查看帮助";
            tipDialog.cancelText = "确定";
            tipDialog.showCancel = true;
            Function0 openTutorial = new Function0() {
                @Override
                public Object invoke() {
                    Intent intent = new Intent(SelectAppActivity.this, TutorialsByHttpActivity.class);
                    intent.putExtra("tutorials_type_key", "tutorials_type_mi_shop");
                    SelectAppActivity.this.startActivity(intent);
                    return kotlin.Unit.INSTANCE;
                }
            };

            tipDialog.onConfirm = openTutorial;
            tipDialog.show();
        }
    }
}
