/*
 * Finishes an install session on the UI thread. It registers a session callback filtered by
 * sessionId, commits the session with a PendingIntent aimed back at DummyActivity, closes its
 * handle and finishes the activity. The outcome reaches the listener only later, through
 * onFinished, which removes the callback on the first matching event.
 */
package app.install;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.services.ShelterService;
import com.valrobex.privacy.ui.DummyActivity;

/**
 * Runs on the UI thread once ApkInstallSessionTask has copied the APKs: commits the session and
 * reports its outcome to the listener (-1 success).
 */
public final class CompletionRunnable implements Runnable {
    public final DummyActivity activity;
    public final PackageInstaller.Session session;
    public final int sessionId;
    public final IInstallResultListener listener;

    public CompletionRunnable(DummyActivity activity, PackageInstaller.Session session, int sessionId, IInstallResultListener listener) {
        this.activity = activity;
        this.session = session;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public void run() {
        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        // Registered before commit, so the session's finish cannot arrive before anything listens.
        installer.registerSessionCallback(new PackageInstaller.SessionCallback() {
            @Override
            public void onCreated(int id) {
            }

            @Override
            public void onBadgingChanged(int id) {
            }

            @Override
            public void onActiveChanged(int id, boolean active) {
            }

            @Override
            public void onProgressChanged(int id, float progress) {
            }

            @Override
            public void onFinished(int id, boolean success) {
                // The installer reports every session, so other ids are ignored; unregistering
                // here means this session is reported at most once.
                if (id == sessionId) {
                    installer.unregisterSessionCallback(this);
                    ShelterService.report(listener, success ? -1 : PackageInstaller.STATUS_FAILURE);
                }
            }
        });
        // Status updates (a confirmation the user must give) come back to DummyActivity.
        Intent status = new Intent(activity, DummyActivity.class).setAction(DummyActivity.INSTALL_STATUS);
        // Using sessionId as the request code keeps the PendingIntents of different sessions
        // apart; FLAG_MUTABLE lets the installer add its status extras to the intent.
        PendingIntent pending = PendingIntent.getActivity(activity, sessionId, status,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        session.commit(pending.getIntentSender());
        // Closing drops only this process's handle; the committed session goes on in the
        // installer.
        session.close();
        activity.finish();
    }
}
