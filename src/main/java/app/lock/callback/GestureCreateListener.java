/*
 * Forwards each finished pattern from the pattern view to the gesture-create activity's stage
 * controller, together with that activity's current pattern and stage, so the logic for every
 * creation step stays in the controller.
 */
package app.lock.callback;

import com.valrobex.applock.module.lock.GestureCreateActivity;
import com.valrobex.applock.widget.PatternUnlockListener;

import java.util.ArrayList;

public final class GestureCreateListener implements PatternUnlockListener.PatternCompleteCallback {
    public final GestureCreateActivity activity;

    public GestureCreateListener(GestureCreateActivity gestureCreateActivity) {
        this.activity = gestureCreateActivity;
    }

    @Override
    public final void onPatternComplete(ArrayList list) {
        GestureCreateActivity gestureCreateActivity = this.activity;
        gestureCreateActivity.stageController.handlePattern(list, gestureCreateActivity.pattern, gestureCreateActivity.stage);
    }
}
