/*
 * Passes every completed pattern to stageController, together with the activity's recorded pattern
 * and current stage, which decide what the drawing means. This class keeps no state of its own.
 */
package callback;

import com.valrobex.applock.module.pwd.CreatePwdByGestureActivity;
import com.valrobex.applock.widget.PatternUnlockListener;

import java.util.ArrayList;

/**
 * Hands each pattern drawn on the gesture recording screen to its StagePresenter.
 */
public final class PatternCallback implements PatternUnlockListener.PatternCompleteCallback {
    public final CreatePwdByGestureActivity activity;

    public PatternCallback(CreatePwdByGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(ArrayList pattern) {
        activity.stageController.handlePattern(pattern, activity.pattern, activity.stage);
    }
}
