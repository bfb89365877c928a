/*
 * Shows one security question with an answer field, configured by the "work_type" extra the caller
 * passes in. initData loads the question list as JSON from preferences. When nothing usable is
 * stored, it falls back to nine built-in questions and saves them. It then shows the
 * lowest-indexed question that has a non-empty answer, or the first one. initView registers the
 * launcher for SelectLockActivity and sets the title, hint and skip visibility for the mode, and
 * initAction hands each button to a listener object that receives this activity.
 */
package com.valrobex.applock.module.lock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.elmemex.base.baseclass.BaseActivity;
import com.google.gson.Gson;
import com.valrobex.applock.R;
import com.valrobex.applock.bean.SecurityQuestionBean;

import app.lock.callback.ActivityResultDispatcher;
import app.clicklistener.ClickRouter;
import app.clicklistener.ClickHandler;
import kotlin.collections.CollectionsKt;
import app.permission.DialogClickListener;
import storage.GsonConfig;
import util.PreferenceManager;
import app.ui.ClickAction;
import util.ToastUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class SecurityQuestionActivity extends BaseActivity {
    /**
     * Registered in initView, so it is null before that runs; its Boolean result goes to an
     * ActivityResultDispatcher built with this activity.
     */
    public ActivityResultLauncher<Void> toSelectLauncher;

    /**
     * Set at the end of initData to the same list element whose text is shown.
     */
    public SecurityQuestionBean currentQuestion;

    /**
     * Raw map from view id to view, filled lazily by findCachedViewById so repeated lookups skip
     * findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Replaced in initView by the "work_type" extra, or by an empty string when the extra is
     * absent.
     */
    public String workType = WORK_TYPE_SET;
    public List<SecurityQuestionBean> questions = Collections.emptyList();
    private static final String WORK_TYPE_SET = "work_type_set";
    public static final int DEFAULT_INDEX = 0;

    /**
     * Only non-null views are cached, so an id missing from the layout is searched again on every
     * call and null is returned each time.
     */
    public final View findCachedViewById(int id) {
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_security_question;
    }


    @Override
    public final void initData() {
        super.initData();
        String questionInfo = PreferenceManager.getInstance()
                .getString("security_question_info", "");
        List<SecurityQuestionBean> list = null;
        // An empty stored value means nothing was saved, so parsing is skipped; a parse exception
        // is printed and leaves list null, which leads to the default list below.
        if (!"".equals(questionInfo)) {
            try {
                //先从sp读取安全问题集合
                list = GsonConfig.parseList(questionInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //sp里面没有可用的安全问题集合的话 就使用默认的安全问题集合并写到sp里面
        if (list == null || list.size() <= 0) {
            // Each default bean takes its position as the first argument, 1 as the second, the
            // question text, and an empty answer, so no default question counts as answered.
            list = CollectionsKt.listOf(new SecurityQuestionBean[]{
                    new SecurityQuestionBean(0, 1, "最喜欢的一本书是什么？", ""),
                    new SecurityQuestionBean(1, 1, "最喜欢的作者是？", ""),
                    new SecurityQuestionBean(2, 1, "最喜欢的一首歌是？", ""),
                    new SecurityQuestionBean(3, 1, "最喜欢的歌手是？", ""),
                    new SecurityQuestionBean(4, 1, "最喜欢的人是谁？", ""),
                    new SecurityQuestionBean(5, 1, "最喜欢的地方是？", ""),
                    new SecurityQuestionBean(6, 1, "您的小学是？", ""),
                    new SecurityQuestionBean(7, 1, "您的高中是？", ""),
                    new SecurityQuestionBean(8, 1, "您的大学是？", "")
            });
            PreferenceManager instance = PreferenceManager.getInstance();
            Gson gson = GsonConfig.gson;
            // With no Gson instance, json stays null and that null is what gets passed to
            // putString.
            String json = gson != null ? gson.toJson(list) : null;
            instance.putString("security_question_info", json);
        }
        questions = list;

        if (questions.isEmpty()) {
            ToastUtils.show("加载数据出错");
            finish();
        }
        //默认显示第一个问题
        // The question that was given an answer is the one shown (asked when unlocking).
        int shown = DEFAULT_INDEX;
        // Scanning from the end makes the last assignment the lowest answered index: with answers
        // at 2 and 5, shown becomes 5, then 2; with no answers it stays 0.
        for (int i = questions.size() - 1; i >= 0; i--) {
            if (questions.get(i).getA() != null && !questions.get(i).getA().isEmpty()) {
                shown = i;
            }
        }
        ((TextView) findCachedViewById(R.id.question)).setText(questions.get(shown).getQ());
        currentQuestion = questions.get(shown);
    }


    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // registration happens here during view setup.
        this.toSelectLauncher = registerForActivityResult(
                new ToSelectActivity(),
                new ActivityResultDispatcher(this, 2));
        Intent intent = this.getIntent();
        String workTypeTemp = intent.getStringExtra("work_type");
        if (workTypeTemp == null) {
            workTypeTemp = "";
        }
        this.workType = workTypeTemp;
        // Each case matches on the string's hash code and then confirms with equals; values that
        // match no case leave the title and hint as the layout defines them.
        switch (workTypeTemp.hashCode()) {
            case 2056462212:
                if (workTypeTemp.equals("work_type_tip")) {
                    ((TextView) this.findCachedViewById(R.id.bar_title)).setText("设置密保问题");
                    ((EditText) this.findCachedViewById(R.id.answer)).setHint("请设置答案");
                    // The tip mode is the only one that reveals the skip button.
                    visible((TextView) this.findCachedViewById(R.id.skip));
                    break;
                }
                break;
            case 2056461131:
                if (workTypeTemp.equals("work_type_set")) {
                    ((TextView) this.findCachedViewById(R.id.bar_title)).setText("设置密保问题");
                    ((EditText) this.findCachedViewById(R.id.answer)).setHint("请设置答案");
                    break;
                }
                break;
            case 685484987:
                if (workTypeTemp.equals("work_type_unlock")) {
                    ((TextView) this.findCachedViewById(R.id.bar_title)).setText("通过密保找回密码");
                    ((EditText) this.findCachedViewById(R.id.answer)).setHint("请输入答案");
                    break;
                }
                break;
            case 0:
                // A missing extra became "" above, so this case closes the screen with an error
                // toast.
                if (workTypeTemp.equals("")) {
                    ToastUtils.show("数据出错");
                    this.finish();
                    break;
                }
        }
    }


    @Override
    public final void initAction() {
        // The activity has no click method of its own, so the behaviour of back, skip, change and
        // confirm lives in these four listener objects, each given this activity and a number.
        super.initAction();
        // 返回键监听
        ((ImageView) findCachedViewById(R.id.bar_back)).setOnClickListener(new ClickRouter(this, 1));
        // 跳过按钮监听
        ((TextView) findCachedViewById(R.id.skip)).setOnClickListener(new ClickHandler(this, 5));
        // 修改按钮监听
        ((TextView) findCachedViewById(R.id.change)).setOnClickListener(new DialogClickListener(this, 5));
        // 确认按钮监听
        ((TextView) findCachedViewById(R.id.confirmBtn)).setOnClickListener(new ClickAction(this, 4));
    }

    /**
     * Takes no input and opens SelectLockActivity; only result code 101 yields true, and any other
     * code, including a cancel, yields false.
     */
    public static final class ToSelectActivity extends ActivityResultContract<Void, Boolean> {


        @Override
        public final Intent createIntent(Context context, Void input) {
            return new Intent(context, SelectLockActivity.class);
        }


        @Override
        public final Boolean parseResult(int resultCode, Intent intent) {
            return resultCode == 101 ? true : false;
        }

    }
}
