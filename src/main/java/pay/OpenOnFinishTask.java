/*
 * Runs the wrapped task, then opens the condition variable in a finally block, so a waiting thread
 * is released even when the task throws.
 */
package pay;

import android.os.ConditionVariable;

import i0.a_2$a;

public final class OpenOnFinishTask implements Runnable {
    public final Runnable task;
    public final ConditionVariable done;

    public OpenOnFinishTask(a_2$a task, ConditionVariable done) {
        this.task = task;
        this.done = done;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } finally {
            done.open();
        }
    }
}
