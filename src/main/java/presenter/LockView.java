/*
 * Callbacks StagePresenter makes on the gesture screen: tips, pattern display effects, the stored
 * first pattern and the final save.
 */
package presenter;

import com.valrobex.applock.bean.LockStage;

import java.util.ArrayList;

/** The gesture recording screen, as the StagePresenter drives it. */
public interface LockView {
    void onPatternCleared();

    void onPatternCancelled();

    void restartPattern();

    void clearPattern();

    void showWrongPatternError();

    void showWrongPatternAgain();

    /**
     * false after a valid first drawing, true once the second drawing matches.
     */
    void showPatternCorrect(boolean append);

    void showTip(String tip);

    void showTipRes(int tip);

    void setStage(LockStage stage);

    void savePasswordAndLock();

    void setPattern(ArrayList pattern);
}
