/*
 * Shows a live Camera2 preview in a TextureView and returns a result code to the caller when the
 * button is pressed. openCamera opens camera "1" on mainHandler. DeviceStateCallback.onOpened
 * stores the device and calls createPreviewSession. That method sizes the texture buffer from the
 * supported output sizes and the screen size, applies configureTransform, and starts a session
 * handled by PreviewSessionCallback. onResume opens the camera only when reopenOnResume is true.
 * onPause and onDestroy close the device and session, and onDestroy also quits the camera thread.
 * The tip view is shown only when the "lock_crashes_mode" preference is true.
 */
package com.valrobex.applock.module.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmemex.base.baseclass.BaseActivity
import com.valrobex.applock.R
import app.camera.CameraSizeUtils
import util.PreferenceManager
import app.camera.CameraCaptureCallback
import app.camera.CameraSurfaceListener
import app.camera.PreviewSessionCallback
import kotlin.math.max

@SuppressLint("MissingPermission")
class CameraActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both lateinit listeners are assigned in initView; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textureListener: CameraSurfaceListener
    lateinit var sessionListener: CameraCaptureCallback

    var previewView: TextureView? = null
    var previewSurface: Surface? = null
    var cameraId: String? = null

    /**
     * Looper of the camera thread that openCamera starts; used for session callbacks below API 28.
     */
    var backgroundHandler: Handler? = null
    /**
     * Main-looper handler passed to openCamera, so stateCallback runs on the main thread.
     */
    var mainHandler: Handler? = null

    /**
     * Set in onOpened and cleared in onDisconnected; onPause and onDestroy close it but leave the
     * reference.
     */
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null
    var cameraManager: CameraManager? = null
    var tipView: LinearLayout? = null

    var autoRecordPic = false
    var captureButton: TextView? = null
    var lockCrashesMode = false
    /**
     * A single instance is shared by every openCamera call.
     */
    val stateCallback = DeviceStateCallback()


    companion object {

        private val orientations = SparseIntArray()

        init {
            orientations.append(Surface.ROTATION_0, 0)
            orientations.append(Surface.ROTATION_90, 270)
            orientations.append(Surface.ROTATION_180, 180)
            orientations.append(Surface.ROTATION_270, 90)
        }

        // @JvmField exposes this as a mutable static field; onClick passes it to setResult, 1001
        // unless changed.
        @JvmField var resultCode = 1001

    }

    /**
     * Builds the preview request and session for the device that is already open. If cameraId or
     * the stream configuration map is null, it returns before creating a surface. Only
     * CameraAccessException is caught, so other exceptions propagate.
     */
    fun createPreviewSession(activity: CameraActivity) {
        try {

            //创建预览请求
            val previewBuilder =
                activity.cameraDevice?.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                )
            //texture设置缓冲
            val texture = activity.previewView?.surfaceTexture
            //获取所有支持的分辨率，设置最合适的分辨率
            val map = activity.cameraId?.let {

                activity.cameraManager?.getCameraCharacteristics(it)
                    ?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            }
            //无可用分辨率时不创建预览
            val outputSizes = map?.getOutputSizes(SurfaceTexture::class.java) ?: return
            // The candidates are matched against the screen width and height in pixels.
            val previewSize = CameraSizeUtils.getOptimalSize(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                outputSizes.toList()
            )
            // The buffer size and transform are set only when both a size and a texture exist.
            if (previewSize != null && texture != null) {
                texture.setDefaultBufferSize(previewSize.width, previewSize.height)
                // When previewView is null, configureTransform returns at once, so the size
                // fallbacks here change nothing.
                configureTransform(
                    previewView?.width ?: previewSize.width,
                    previewView?.height ?: previewSize.height,
                    previewSize
                )
            }
            //将预览界面请求指定到texture中
            activity.previewSurface = Surface(texture)
            previewBuilder?.addTarget(activity.previewSurface!!)
            //创建预览会话
            val captureCallBack = PreviewSessionCallback(activity, previewBuilder)
            // On API 28 and later, callbacks go to the main executor; earlier versions post them
            // to backgroundHandler, which openCamera sets before the device opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.cameraDevice?.createCaptureSession(
                    SessionConfiguration(

                        SessionConfiguration.SESSION_REGULAR,
                        listOf(OutputConfiguration(activity.previewSurface!!)),
                        activity.mainExecutor,
                        captureCallBack
                    )
                )
            } else activity.cameraDevice?.createCaptureSession(

                listOf(
                    activity.previewSurface!!
                ),
                captureCallBack,
                activity.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    inner class DeviceStateCallback : CameraDevice.StateCallback() {
        /**
         * Errors are ignored here; the device stays open until onPause, onDestroy or a disconnect.
         */
        override fun onError(camera: CameraDevice, error: Int) {
        }

        override fun onDisconnected(camera: CameraDevice) {
            // Clearing the field after close means later safe calls skip the disconnected device.
            if (cameraDevice != null) {
                cameraDevice?.close()
                cameraDevice = null
            }
        }

        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera

            // Runs on mainHandler, right after the device is stored, because createPreviewSession
            // reads cameraDevice.
            createPreviewSession(this@CameraActivity)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initView() {
        previewView = findViewById(R.id.textureView)
        tipView = findViewById(R.id.tip_view)

        captureButton = findViewById(R.id.btn)
        // Both preferences are read once per initView and default to false.
        autoRecordPic = PreferenceManager.getInstance().getBoolean("AutoRecordPic", false)
        lockCrashesMode = PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false)


        lockCrashesMode.let {
            when {
                lockCrashesMode -> {
                    tipView?.visibility = View.VISIBLE
                }
                else -> {
                    tipView?.visibility = View.GONE
                }
            }
        }


        textureListener = CameraSurfaceListener(this)

        sessionListener = CameraCaptureCallback(this)

        captureButton?.setOnClickListener(this)


        // Preview work starts only from this listener once the texture is available.
        previewView?.surfaceTextureListener = textureListener


    }


    override fun onClick(view: View?) {
        when (view?.id) {
            captureButton?.id -> {
                // Sends resultCode without a data intent, then closes the screen.
                setResult(resultCode)

                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The device is closed before the session; quitSafely lets messages already due on the
        // camera thread finish first.
        cameraDevice?.close()
        captureSession?.close()
        backgroundHandler?.looper?.quitSafely()
    }

    override fun onPause() {
        // Closing before super.onPause frees the camera whenever the screen leaves the foreground.
        cameraDevice?.close()
        captureSession?.close()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // With reopenOnResume false, the default, onResume does not reopen the camera.
        if (reopenOnResume) openCamera()
    }

    /**
     * Fits the preview buffer to the view for the current display rotation. With ROTATION_0 the
     * matrix stays identity. ROTATION_180 turns it 180 degrees. For ROTATION_90 (1) or
     * ROTATION_270 (3), the swapped buffer rect is centred on the view and scaled to cover it,
     * then rotated 90*(rotation-2): -90 for 1 and +90 for 3. Example: a 1080x1920 view with a
     * 1920x1080 size gives scale max(1920/1080, 1080/1920) = 1.78.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int, resolutionSize: Size) {
        if (null == previewView) return
        val rotation: Int = windowManager.getDefaultDisplay().getRotation()
        val matrix = Matrix()
        val viewRect = RectF(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
        val resolutionRect =
            RectF(0F, 0F, resolutionSize.height.toFloat(), resolutionSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            resolutionRect.offset(centerX - resolutionRect.centerX(), centerY - resolutionRect.centerY())
            matrix.setRectToRect(viewRect, resolutionRect, Matrix.ScaleToFit.FILL)
            val scale =
                max(
                    (viewHeight.toFloat()) / resolutionSize.height,
                    (viewWidth.toFloat()) / resolutionSize.width
                )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate(90F * (rotation - 2), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180F, centerX, centerY)
        }
        previewView?.setTransform(matrix)
    }

    var reopenOnResume = false

    @SuppressLint("CheckResult")
    fun openCamera() {


        // Each call starts a new HandlerThread and replaces backgroundHandler, quitting the thread
        // it replaces; onDestroy quits the last one.
        backgroundHandler?.looper?.quitSafely()
        val cameraThread = HandlerThread("Camera2")
        cameraThread.start()
        backgroundHandler = Handler(cameraThread.looper)
        mainHandler = Handler(mainLooper)


        // The id is fixed, so the same camera is opened on every call.
        cameraId = "1"
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // The empty then-branch lets the code go on only with CAMERA granted; otherwise it
            // returns without asking for the permission.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
            } else return

            // The outcome arrives in stateCallback on the main thread; only CameraAccessException
            // is caught.
            cameraManager?.openCamera(cameraId!!, stateCallback, mainHandler)


        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
