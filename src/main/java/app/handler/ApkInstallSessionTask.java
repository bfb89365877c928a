/*
 * Streams a list of content Uris into one PackageInstaller session, each as its own randomly named
 * entry, then posts the callback to the activity's UI thread. It does blocking I/O, so it belongs
 * off the main thread. It never commits the session itself.
 */
package app.handler;

import android.content.pm.PackageInstaller;
import android.net.Uri;

import com.valrobex.privacy.ui.DummyActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;


public final class ApkInstallSessionTask implements Runnable {
   public final DummyActivity activity;
   public final ArrayList uris;
   public final PackageInstaller.Session session;
   public final Runnable callback;

   public ApkInstallSessionTask(DummyActivity activity, ArrayList uris, PackageInstaller.Session session, Runnable callback) {
      this.activity = activity;
      this.uris = uris;
      this.session = session;
      this.callback = callback;
   }

   @Override
   public final void run() {
      DummyActivity activity = this.activity;
      PackageInstaller.Session session = this.session;
      // copy every selected APK into the install session; a failing file is logged and skipped
      for (Uri uri : (ArrayList<Uri>)this.uris) {
         try (InputStream input = activity.getContentResolver().openInputStream(uri);
              OutputStream output = session.openWrite(UUID.randomUUID().toString(), 0L, -1L)) {
            byte[] buffer = new byte[65536];
            while (true) {
               int read = input.read(buffer);
               if (read <= -1) {
                  break;
               }
               output.write(buffer, 0, read);
            }
            // fsync flushes the written bytes to storage before the stream closes.
            session.fsync(output);
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      // This runs even if some or all copies failed, so the callback cannot assume every APK was
      // written.
      activity.runOnUiThread(this.callback);
   }
}
