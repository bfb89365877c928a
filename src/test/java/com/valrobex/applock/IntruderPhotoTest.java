/*
 * Drives the intruder-photo camera screen and the photo album under Robolectric, with AppHost
 * installing the app before each test. A shadow front camera with id "1" is registered through the
 * CameraManager shadow. The tests then call CameraActivity's texture and capture-session listeners
 * by hand and idle the main looper so the work they post runs. Photos are read from
 * BackgroundTask.albumDir, which the album test fills directly and then empties through the clean
 * dialog.
 */
package com.valrobex.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.TextureView;
import android.view.View;

import com.valrobex.applock.module.camera.AlbumActivity;
import com.valrobex.applock.module.camera.CameraActivity;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.ui.AutoRecordPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;

import app.camera.BackgroundTask;
import util.PreferenceManager;

/** Issue 11: the intruder photo (front camera "1" through Camera2) and the album. */
@RunWith(RobolectricTestRunner.class)
public class IntruderPhotoTest {
    /**
     * Assigned in setUp for each test; camera shadows and permission grants are applied to this
     * instance.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
    }

    /** A front camera "1" with preview sizes, as the phone has it. */
    void addFrontCamera() {
        // Blank characteristics filled through their shadow; only lens facing and the output sizes
        // are set.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Two output sizes, 1280x720 and 640x480, give the screen more than one preview size to
        // choose from.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(640, 480)).build());
        // Registered under id "1", the id the photo test later expects getCameraId to report.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", characteristics);
    }

    @Test
    public void cameraTakesOnePhotoFromTheFrontCameraAndBtnCloses() throws Exception {
        addFrontCamera();
        // Granting CAMERA lets the screen open the device; the no-permission test leaves this out
        // and expects no device.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With this preference on, tip_view is expected VISIBLE; the no-permission test leaves it
        // unset and expects GONE.
        PreferenceManager.getInstance().putBoolean("lock_crashes_mode", true);
        CameraActivity camera = (CameraActivity) new AppHost().start(new Intent(app, CameraActivity.class));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tip_view).getVisibility());
        // The system gives the preview its surface.
        TextureView preview = camera.getPreviewView();
        // Texture name 0 is enough, since the texture only has to exist to be handed to the
        // listener.
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        // Robolectric never creates the surface, so the listener is called directly with the
        // view's current size.
        camera.textureListener.onSurfaceTextureAvailable(texture, preview.getWidth(), preview.getHeight());
        // Runs the camera open and session setup posted to the main looper before the device and
        // session are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", camera.getCameraId());
        assertNotNull(camera.getCameraDevice());
        assertNotNull(camera.getCaptureSession());
        // The first preview frames come in: one photo is saved where the album reads.
        camera.sessionListener.onCaptureCompleted(camera.getCaptureSession(), null, null);
        camera.sessionListener.onCaptureCompleted(camera.getCaptureSession(), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        File[] photos = BackgroundTask.albumDir(app).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));
        // Decoding the file checks it holds real image data, not just a .jpg name.
        assertNotNull(BitmapFactory.decodeFile(photos[0].getPath()));

        // The close button must return CameraActivity.resultCode, the code the unlock screens in
        // PasswordTest feed back after a photo.
        camera.findViewById(R.id.btn).performClick();
        assertEquals(CameraActivity.resultCode, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void cameraWithoutPermissionOpensNothingAndStillCloses() throws Exception {
        addFrontCamera();
        CameraActivity camera = (CameraActivity) new AppHost().start(new Intent(app, CameraActivity.class));
        assertEquals(View.GONE, camera.findViewById(R.id.tip_view).getVisibility());
        // An arbitrary 100x100 surface; without the permission no device may be opened.
        camera.textureListener.onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(camera.getCameraDevice());
        camera.findViewById(R.id.btn).performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void albumShowsThePhotosAndCleanDeletesThem() throws Exception {
        // Four 4x4 JPEGs are written straight into the album directory, so this test does not
        // depend on the camera.
        for (int i = 0; i < 4; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(BackgroundTask.albumDir(app), "IMG_" + i + ".jpg"))) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        AppHost host = new AppHost();
        // The album is reached through the settings screen's album button; host.follow starts what
        // that click launched, which becomes the second entry of host.activities.
        AutoRecordPicActivity settings = (AutoRecordPicActivity) host.start(new Intent(app, AutoRecordPicActivity.class));
        settings.findViewById(com.valrobex.privacy.R.id.album).performClick();
        host.follow();
        AlbumActivity album = (AlbumActivity) host.activities.get(1);
        // Waits until the adapter reports all four photos instead of asserting at once.
        AppLockListTest.waitFor(() -> album.adapter.getItemCount() == 4);
        androidx.recyclerview.widget.RecyclerView grid = album.findViewById(R.id.recyclerView);
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Clean asks for confirmation first; clicking the confirm text must delete every file and
        // empty the adapter.
        album.findViewById(R.id.clean).performClick();
        assertTrue(AppHost.shownTexts(album).contains("确定要清空照片吗"));
        AppLockListTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, BackgroundTask.albumDir(app).listFiles().length);
        assertEquals(0, album.adapter.getItemCount());
        album.findViewById(R.id.bar_back).performClick();
        assertTrue(album.isFinishing());
    }
}
