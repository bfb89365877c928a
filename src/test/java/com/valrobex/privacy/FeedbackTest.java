/*
 * Walks one FeedbackActivity through a complete report: the empty-body check, the character
 * counter, the all-files-access detour, two picked images uploaded, the signed post, a connection
 * failure, a bad pick and the cleanup on destroy. The helpers build PNG files, set the app-op mode
 * that the permission check reads, and answer the activity's pick request as a gallery would.
 * Every asynchronous step is awaited through LoginTest.await until a toast or field changes.
 * Uploaded objects and posted feedback are read back from BackendServer's maps.
 */
package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valrobex.privacy.ui.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import backend.BackendServer;

/** Feedback: the typed length, picked images compressed and uploaded, the post, its errors, the cleanup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    /**
     * Fills a size-by-size bitmap with opaque random colours (fixed seed 1, so each run writes the
     * same file) and saves it as PNG in the files dir. Noise barely compresses, so 400 px gives a
     * file far bigger than 40 px.
     */
    static File image(Application app, String name, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this uid and package; MODE_ERRORED makes access
     * denied and MODE_ALLOWED granted.
     */
    static void allFilesAccess(Application app, int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** Picks the file as the gallery would answer the app's pick request. */
    static void pick(FeedbackActivity f, int requestCode, File file) {
        Intent request = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(f).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static void submit(FeedbackActivity f, String toast) throws Exception {
        f.findViewById(R.id.btn).performClick();
        LoginTest.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedback() throws Exception {
        Application app = AppHost.install();
        // Access starts denied, so the first image tap has to go through the permission dialog and
        // the settings screen.
        allFilesAccess(app, AppOpsManager.MODE_ERRORED);
        FeedbackActivity f = (FeedbackActivity) new AppHost().start(new Intent(app, FeedbackActivity.class));
        f.findViewById(R.id.btn).performClick();
        assertEquals("意见不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.body)).setText("打不开");
        // The counter shows the body's length: "打不开" is 3 characters, so it reads "3".
        assertEquals("3", ((TextView) f.findViewById(R.id.text_num_tip)).getText().toString());
        ((EditText) f.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) f.findViewById(R.id.qq)).setText("12345");

        // All-files access is a special permission: its settings screen, then the pick.
        f.findViewById(R.id.image1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The system's screen offers its switch only to an app that declares the permission.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE));
        // Access is granted before the settings screen returns RESULT_CANCELED; the pick still
        // follows, so the page rechecks access rather than relying on the result code.
        allFilesAccess(app, AppOpsManager.MODE_ALLOWED);
        shadowOf(f).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        pick(f, 100, image(app, "small.png", 40));
        LoginTest.await(() -> !f.firstImageUrl.isEmpty());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A large image is compressed into the upload folder first.
        f.findViewById(R.id.image2).performClick();
        File big = image(app, "big.png", 400);
        // Makes sure the 400 px noise image really is large before the upload is expected to
        // shrink it.
        assertTrue(big.length() >= 307200);
        pick(f, 200, big);
        LoginTest.await(() -> !f.secondImageUrl.isEmpty());
        String key = f.secondImageUrl.substring(f.secondImageUrl.indexOf("/upload/") + 1);
        assertTrue(key, BackendServer.objects.get(key).length < big.length());
        assertTrue(new File(f.getCacheDir(), "upload").list().length > 0);

        submit(f, "提交成功，感谢您的反馈");
        Map<String, String> post = BackendServer.feedback.get(0);
        // The five posted fields are joined with '|' so that a single assertion reports every
        // mismatch together.
        assertEquals("打不开|13800138000|12345|" + f.firstImageUrl + "|" + f.secondImageUrl, post.get("content") + "|"
                + post.get("phone") + "|" + post.get("wx_qq") + "|" + post.get("img_one") + "|" + post.get("img_two"));
        // The signature has to be 32 lowercase hex digits; only the format is checked, not the
        // value.
        assertTrue(post.get("signature").matches("[0-9a-f]{32}"));
        BackendServer.stop();
        submit(f, "无法连接服务器，请稍后重试");
        // A picked file that is no image.
        f.findViewById(R.id.image1).performClick();
        // none.png is never written, so the picked Uri points at no image.
        pick(f, 100, new File(app.getFilesDir(), "none.png"));
        assertEquals("获取图片出错", ShadowToast.getTextOfLatestToast());

        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(f);
        // Awaited because the upload folder need not be empty yet when the destroy call returns.
        LoginTest.await(() -> new File(f.getCacheDir(), "upload").list().length == 0);
    }
}
