package com.valrobex.applock.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to a LockPatternView and hands each finished pattern to the screen's callback.
 */
public class PatternUnlockListener implements LockPatternView.OnPatternListener {

    /** Receives the cells of a finished pattern. */
    public interface PatternCompleteCallback {
        void onPatternComplete(ArrayList pattern);
    }

    public final LockPatternView patternView;
    public PatternCompleteCallback callback;

    public PatternUnlockListener(LockPatternView patternView) {
        this.patternView = patternView;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (callback != null) {
            callback.onPatternComplete(new ArrayList<>(pattern));
        }
    }
}
