/*
 * Moves a gesture-recording screen through LockStage values. handlePattern judges a finished
 * drawing against the current stage, and updateStage stores the new stage on the view and plays
 * its tip and effects. The first valid drawing is handed to the view with setPattern, and the
 * caller passes it back as firstPattern for the confirmation drawing.
 */
package presenter;

import android.content.Context;

import com.valrobex.applock.R;
import com.valrobex.applock.bean.LockStage;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of recording a gesture: draw at least four dots, then draw the same pattern again. On a
 * match the view saves it.
 */
public final class StagePresenter {
    public static final int MIN_CELLS = 4;
    public final Context context;
    public final LockView view;

    public StagePresenter(Context context, LockView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Stages not listed, such as ChoiceConfirmed, ignore further drawings. Example: three dots at
     * Introduction give ChoiceTooShort, while five dots give FirstChoiceValid, which ends at
     * NeedToConfirm.
     */
    public void handlePattern(ArrayList newPattern, List firstPattern, LockStage stage) {
        switch (stage) {
            case Introduction:
            case ChoiceTooShort:
                if (newPattern.size() < MIN_CELLS) {
                    updateStage(LockStage.ChoiceTooShort);
                } else {
                    view.setPattern(newPattern);
                    updateStage(LockStage.FirstChoiceValid);
                }
                break;
            case NeedToConfirm:
            case ConfirmWrong:
                // Compared with List.equals, so the second drawing must have the same cells in the
                // same order.
                if (newPattern.equals(firstPattern)) {
                    updateStage(LockStage.ChoiceConfirmed);
                } else {
                    updateStage(LockStage.ConfirmWrong);
                }
                break;
            default:
                break;
        }
    }

    public void updateStage(LockStage stage) {
        // The stage is set before the effects, so when FirstChoiceValid recurses the view ends at
        // NeedToConfirm.
        view.setStage(stage);
        switch (stage) {
            case Introduction:
                // Clearing the stored pattern keeps an old first choice from being confirmed.
                view.setPattern(null);
                view.clearPattern();
                view.showTipRes(R.string.lock_recording_intro_header);
                break;
            case ChoiceTooShort:
                view.showTipRes(R.string.lock_recording_incorrect_too_short);
                view.showWrongPatternError();
                break;
            case FirstChoiceValid:
                // The first pattern is kept; the user is asked to draw it again at once.
                view.showTipRes(R.string.lock_pattern_entered_header);
                view.showPatternCorrect(false);
                updateStage(LockStage.NeedToConfirm);
                break;
            case NeedToConfirm:
                view.clearPattern();
                view.showTipRes(R.string.lock_need_to_confirm);
                break;
            case ConfirmWrong:
                view.showTipRes(R.string.lock_need_to_unlock_wrong);
                view.showWrongPatternAgain();
                break;
            case ChoiceConfirmed:
                view.showTipRes(R.string.lock_pattern_confirmed_header);
                view.showPatternCorrect(true);
                view.savePasswordAndLock();
                break;
        }
    }
}
