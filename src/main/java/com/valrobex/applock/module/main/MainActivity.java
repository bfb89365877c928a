/*
 * Shows the list of lockable apps and the entry points for searching, help, leaving, and turning
 * the app lock off. The list is loaded off the main thread by the presenter's LoadAppsTask, which
 * reports back through showLockInfos because this activity is passed in as the MainView. initData
 * shows the loading dialog before the first load, and showLockInfos dismisses it once the list is
 * bound. Closing the search dialog starts a fresh load, so the list is rebuilt after every search.
 */
package com.valrobex.applock.module.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.SearchDialog;

import com.elmemex.base.TutorialsByHttpActivity;
import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.adapter.MainAdapter;
import com.valrobex.applock.bean.CommLockInfo;

import presenter.DataPresenter;

import app.clicklistener.TipDialog;

import common.BaseDialog;

import listeners.CloseLockListener;

import presenter.MainView;

import java.util.List;

public class MainActivity extends BaseActivity implements MainView, View.OnClickListener {

    public TextView searchField;
    public RecyclerView recyclerView;
    public TextView helpView;
    public ImageView backButton;
    public TextView closeLockView;

    public DataPresenter dataPresenter;
    public MainAdapter adapter;
    public SearchDialog searchDialog;

    public static final int INITIAL_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main_;
    }

    @Override
    public final void initAction() {
        // searchField, helpView, backButton, closeLockView and searchDialog are all assigned in
        // initView, so that must run first or these calls throw.
        searchField.setOnClickListener(this);
        // Reload the app list once the search dialog is closed
        searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                // LoadAppsTask is an inner class, so it is created through the presenter instance.
                // Running it on THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks
                // instead of waiting on the serial default executor. Unlike initData, no loading
                // dialog is shown before this reload.
                dataPresenter.new LoadAppsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        });

        helpView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeLockView.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // The dialog shown here is the one that showLockInfos dismisses after the task delivers
        // its list.
        loadingDialog.showDialog();
        dataPresenter.new LoadAppsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public final void initView() {
        // Colour and dark-font settings are set first so that init() applies them to the status
        // bar.
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        searchField = findViewById(R.id.edit_search);
        recyclerView = findViewById(R.id.recyclerView);
        helpView = findViewById(R.id.help);
        backButton = findViewById(R.id.btn_back);
        closeLockView = findViewById(R.id.close_lock);

        // The activity is passed twice, giving the presenter both its context and the MainView
        // whose showLockInfos receives the loaded list.
        dataPresenter = new DataPresenter(this, this);
        searchDialog = new SearchDialog(this);
    }

    @Override
    public void onClick(View view) {
        BaseDialog confirmDialog;
        int id = view.getId();
        // The click is routed by view id, and an id that matches no branch is ignored.
        if(id == R.id.edit_search){
            confirmDialog = this.searchDialog;
            confirmDialog.show();
        }else if(id == R.id.help){
            Intent intent = new Intent(MainActivity.this,
                    TutorialsByHttpActivity.class);
            // The extra tells the tutorials screen which tutorial to load.
            intent.putExtra("tutorials_type_key", "tutorials_type_app_lock_error");
            startActivity(intent);
        }else if(id == R.id.btn_back){
            finish();
        }else if(id == R.id.close_lock){
            // A new TipDialog is built on each click, and its text, cancel button and confirm
            // listener are filled in before show. Only confirming runs CloseLockListener.
            confirmDialog = new TipDialog(this);
            ((TipDialog)confirmDialog).titleText = "关闭应用锁";
            ((TipDialog)confirmDialog).bodyText = "确定要关闭应用锁吗？";
            ((TipDialog)confirmDialog).cancelText = "取消";
            ((TipDialog)confirmDialog).showCancel = true;
            ((TipDialog)confirmDialog).confirmText = "确定";
            ((TipDialog)confirmDialog).onConfirm = new CloseLockListener(MainActivity.this);
            confirmDialog.show();
        }
    }

    @Override
    public final void showLockInfos(List<CommLockInfo> lockInfoEntities) {
        // Each call builds a new adapter and layout manager, so each reload replaces the whole
        // list rather than updating rows.
        adapter = new MainAdapter(this);
        adapter.setData(lockInfoEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadingDialog.dismissDialog();
    }
}
