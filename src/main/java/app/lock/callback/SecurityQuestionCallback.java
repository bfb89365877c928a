/*
 * Function value given to the question picker. On each pick it stores the chosen bean on
 * SecurityQuestionActivity, where ClickAction's answer check later reads it, and shows that
 * question's text.
 */
package app.lock.callback;

import android.widget.TextView;

import com.valrobex.applock.R;
import com.valrobex.applock.bean.SecurityQuestionBean;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The question picked in QuestionPickDialog becomes the screen's current question.
 */
public final class SecurityQuestionCallback implements Function1<SecurityQuestionBean, Unit> {
    public final SecurityQuestionActivity activity;

    public SecurityQuestionCallback(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(SecurityQuestionBean question) {
        // A null pick throws at getQ after the field has already been set.
        activity.currentQuestion = question;
        ((TextView) activity.findCachedViewById(R.id.question)).setText(question.getQ());
        return Unit.INSTANCE;
    }
}
