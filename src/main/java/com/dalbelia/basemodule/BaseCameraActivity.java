/*
 * Runs a Camera2 preview and still capture on a TextureView supplied by the subclass. The camera
 * opens once the permissions are granted and the preview surface exists, whichever comes last.
 * openCamera picks the first back-facing camera, else the first camera. Once the device is open,
 * openPreview sizes the preview buffer, creates a JPEG ImageReader and a session holding both
 * surfaces, and starts a continuously focusing preview. takePhoto sends one still request to the
 * ImageReader, whose listener saves to outPath, corrects EXIF rotation and calls
 * takePhotoCallback. onStop closes the device and onRestart reopens it.
 */
package com.dalbelia.basemodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ExifInterface;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 *
 *   Camera2
 *
 */
public abstract class BaseCameraActivity extends BaseActivity {

    private SurfaceTexture mSurfaceTexture;
    /**
     * Built while the activity is constructed on the main thread, so every camera, session and
     * ImageReader callback given this handler runs on the main thread.
     */
    public Handler mHandler = new Handler();
    private TextureView mTextureView;

    /**
     * Filled by openCamera; openPreview reads the characteristics for output sizes and takePhoto
     * for sensor orientation.
     */
    private String backCameraId = null;//  默认选择后置摄像头（也可以选择用以设备拥有的摄像头）
    private CameraCharacteristics mCameraCharacteristics = null;//相机属性

    /**
     * Both surfaces go into the capture session, which is what lets later requests target either
     * one.
     */
    private Surface previewSurface;//预览surface
    private Surface takePhotoSurface;//拍照surface
    private CameraDevice cameraDevice = null;

    /**
     * The permission callback and onSurfaceTextureAvailable each set their flag and check the
     * other, so the camera opens regardless of which arrives first.
     */
    private boolean initComplete = false;//初始化PreviewSurface完成
    private boolean permissionComplete = false;//获取相机权限完成

    /**
     * Null until onConfigured and again after onStop; takePhoto, openFocus and setFlash check it
     * and only log while it is null.
     */
    private CameraCaptureSession mCameraCaptureSession;//相机通道

    private ImageReader imageReader;//输出图像数据

    /**
     * Each photo overwrites this one file; the image listener reads the field when an image
     * arrives, so setOutPath affects the next save.
     */
    private String outPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Camera" + File.separator + "Camera2.png";

    /**
     * Changes only in setFlash's completion callback and in onStop, so it holds the last torch
     * state the camera confirmed.
     */
    private boolean flashStatus = false;

    //重写 异步方法
    public abstract void takePhotoCallback(String savePath);

    /**
     * Must return a non-null view once onCreate's setContentView has run, because initCamera
     * installs its listener on it immediately.
     */
    public abstract TextureView getTextureView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already inflated the layout and run init, so getTextureView can
        // return a view from it; the surface listener is set before permissions are requested.
        initCamera();

        PermissionUtils.requestPermission(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                isAllGranted -> {
                    // Without every permission the activity closes; with them, the camera opens
                    // now only if the surface is ready, otherwise onSurfaceTextureAvailable opens
                    // it.
                    if (isAllGranted) {
                        permissionComplete = true;
                        if (initComplete) {
                            openCamera();
                        }
                    } else {
                        ToastUtil.showToast("权限不足");
                        finish();
                    }
                });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop closed the device, so coming back opens it again, which rebuilds the ImageReader
        // and session in openPreview.
        openCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The torch is switched off while the session still exists, because setFlash returns early
        // without one.
        if (flashStatus){
            setFlash(false);
        }
        if (mCameraCaptureSession != null) {
            try {
                // Stops the repeating preview before the device closes; a failure is only printed,
                // so the close still happens.
                mCameraCaptureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cameraDevice != null) cameraDevice.close();
        // The closed device takes its session and torch with it; a new session comes with onRestart.
        mCameraCaptureSession = null;
        // Reset here because setFlash's completion callback may never arrive once the device is
        // closed.
        flashStatus = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionUtils invoke the callback registered in onCreate.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 初始化 camera
     */
    private void initCamera() {
        LogUtils.showLog("初始化 摄像头");

        mTextureView = getTextureView();
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.d("SurfaceTexture 初始化完成 " + width + " : " + height);
                mSurfaceTexture = surface;
                // The preview Surface is made once per available texture and reused by every
                // session and request.
                previewSurface = new Surface(mSurfaceTexture);
                //surface初始化完成
                initComplete = true;
                if (permissionComplete) {
                    openCamera();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtils.d("SurfaceTexture onSurfaceTextureSizeChanged " + width + " : " + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView that the view itself must not release the
                // SurfaceTexture.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }


    @SuppressLint({"MissingPermission"})
    private void openCamera() {
        CameraManager mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        if (mCameraManager == null) {
            return;
        }
        try {
            String[] ids = mCameraManager.getCameraIdList();

            if (ids.length == 0) {
                //没有检测到摄像头id
                LogUtils.d("没有检测到摄像头");
                Toast.makeText(this, "没有检测到摄像头", Toast.LENGTH_SHORT).show();
                return;
            }

            // 后置摄像头信息
            for (String id : ids) {
                CameraCharacteristics cameraCharacteristics = mCameraManager.getCameraCharacteristics(id);

                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                LogUtils.d("遍历所有相机：" + id + " -- 类型（前置0，后置1）：" + facing);
                // Example: ids "0" (back) and "1" (front) select "0" and stop; a device with only
                // front cameras falls through to the fallback below.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    backCameraId = id;
                    mCameraCharacteristics = cameraCharacteristics;
                    break;
                }
            }

            // Still null only if no back camera was found on this or an earlier call, so the first
            // id is used.
            if (mCameraCharacteristics == null) {
                //没有后置摄像头
                LogUtils.d("没有后置摄像头，自动选择第一个摄像头");
                backCameraId = ids[0];
                mCameraCharacteristics = mCameraManager.getCameraCharacteristics(backCameraId);
            }

            //需要 android.permission.CAMERA
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked here as well because onRestart and the surface
                // callback also call openCamera; without it only a log line results.
                LogUtils.d("打开相机");
                mCameraManager.openCamera(backCameraId, new CameraDevice.StateCallback() {

                    @Override
                    public void onClosed(@NonNull CameraDevice camera) {
                        super.onClosed(camera);
                        LogUtils.d("相机 onClosed");
                    }

                    // Disconnects and errors are only logged; the device is neither stored nor
                    // closed here.
                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        LogUtils.d("相机 onDisconnected");
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        LogUtils.d("相机 onError");
                    }

                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        // Stored before openPreview, which builds the session and every request
                        // from it.
                        cameraDevice = camera;
                        //相机打开后开始预览
                        openPreview();
                    }
                }, mHandler);

            } else {
                LogUtils.d("权限不足");
                //权限不足
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动聚焦
     */
    private void openFocus() {
        // Sends a one-shot autofocus trigger on the preview surface; it needs a configured session
        // and only logs progress.
        if (mCameraCaptureSession != null) {
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(previewSurface);
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                CaptureRequest captureRequest = builder.build();
                mCameraCaptureSession.capture(captureRequest,new CameraCaptureSession.CaptureCallback(){
                    @Override
                    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                        super.onCaptureCompleted(session, request, result);
                        LogUtils.d("自动对焦  完成");
                    }

                    @Override
                    public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                        super.onCaptureFailed(session, request, failure);
                        LogUtils.d("自动对焦  失败");
                    }

                    @Override
                    public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
                        super.onCaptureStarted(session, request, timestamp, frameNumber);
                        LogUtils.d("自动对焦  开始");
                    }
                },mHandler);
                LogUtils.d("自动对焦");
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
        }
    }

    private void openPreview() {
        //获取摄像头 支持尺寸集
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {

            Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
            // viewRate is width/height of the view, while each candidate below is height/width,
            // which pairs a landscape output size with a portrait view.
            float viewRate = mTextureView.getWidth() * 1.0f / mTextureView.getHeight();

            LogUtils.showLog("预览View尺寸比例 --> " + mTextureView.getWidth() + " : " + mTextureView.getHeight() + " --> " + viewRate);

            //默认使用预览View的尺寸
            Size size = new Size(mTextureView.getWidth(), mTextureView.getHeight());

            if (outputSizes.length > 0) {

                //选取高度不小于720、比例最接近预览View的尺寸
                float rate = 1.0f;
                // Sizes under 720 high are skipped, and rate starts at 1.0, so a candidate
                // replaces the view's own size only when closer to viewRate than 1.0. Example: a
                // 1080×1920 view gives 0.5625; 1280×960 (0.75) is taken first, then 1920×1080
                // (0.5625) matches exactly.
                for (Size optimalSize : outputSizes) {
                    if (optimalSize.getHeight() >= 720) {
                        float optimalRate = optimalSize.getHeight() * 1.0f / optimalSize.getWidth();
                        if (Math.abs(optimalRate - viewRate) < Math.abs(rate - viewRate)) {
                            size = new Size(optimalSize.getWidth(), optimalSize.getHeight());
                            rate = optimalRate;
                        }
                        // An exact match cannot be beaten, so the search ends there, before the
                        // log line.
                        if (optimalRate == viewRate) {
                            break;
                        }

                        LogUtils.showLog("支持预览尺寸比例 --> " + optimalSize.getWidth() + " : " + optimalSize.getHeight() + "  --->  " + optimalRate);
                    }
                }
            }

            //设置预览缓冲区尺寸
            mSurfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            LogUtils.showLog("DefaultBufferSize --> " + size.getWidth() + " : " + size.getHeight());

            // On a reopen the old reader is closed first; the new one outputs JPEG at the preview
            // size and holds at most one image.
            if (imageReader != null) imageReader.close();
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);

            //保存拍到的照片，必要时按EXIF方向矫正
            imageReader.setOnImageAvailableListener((reader) -> {
                // Runs on mHandler for each captured image; if saving fails nothing further
                // happens.
                DownloadUtils.initFilePath(outPath, true);
                if (DownloadUtils.saveCameraImage(reader, outPath)) {
                    // Example: an EXIF tag of ROTATE_90 gives 90, so the decoded bitmap is turned
                    // by 90 degrees before takePhotoSave.
                    int degree = getExifOrientation(outPath);
                    if (degree != 0) {
                        Bitmap bitmap = BitmapFactory.decodeFile(outPath);
                        bitmap = LazyUtils.rotateBitmapByDegree(bitmap, degree);
                        // The callback fires only when takePhotoSave returns true. Subclasses can
                        // override it to suppress the callback.
                        if (takePhotoSave(bitmap)) {
                            takePhotoCallback(outPath);
                        }
                        LogUtils.showLog("矫正照片 --> " + bitmap.getWidth() + ":" + bitmap.getHeight());
                    } else {
                        // An upright image needs no rewrite, so the saved file is reported as is.
                        takePhotoCallback(outPath);
                    }
                }
            }, mHandler);

            // Both surfaces must be in the session for any request to target them later.
            takePhotoSurface = imageReader.getSurface();

            //多个对象通过surfaces指定给该会话
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(previewSurface);
            surfaces.add(takePhotoSurface);

            try {
                //创建会话
                cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                    // A failed configuration leaves mCameraCaptureSession null, so later capture
                    // calls only log.
                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    }

                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession session) {
                        //mCameraCaptureSession初始化成功，设置自动聚焦
                        try {
                            LogUtils.showLog("成功创建摄像头的会话通道，设置自动聚焦");

                            // Stored before the repeating request, so takePhoto, openFocus and
                            // setFlash become usable from here on.
                            mCameraCaptureSession = session;
                            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            builder.addTarget(previewSurface);
                            // The repeating request targets only the preview surface, so the
                            // ImageReader gets frames solely from takePhoto's single capture.
                            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                            session.setRepeatingRequest(builder.build(), null, mHandler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }, mHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 开关闪光灯
     */
    public boolean changeFlash() {
        // Returns the requested state, not a confirmed one; since flashStatus changes only on
        // completion, two calls before that both request the same state.
        boolean isFlash = !flashStatus;
        setFlash(isFlash);
        return isFlash;
    }

    /**
     * 设置闪光灯
     * @param flashOpen 是否打开
     */
    public void setFlash(boolean flashOpen) {
        // Nothing to switch before the session is configured.
        if (mCameraCaptureSession == null) {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
            return;
        }
        try {
            // Besides the template defaults this request sets only FLASH_MODE, and it replaces the
            // repeating request set in onConfigured.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface);

            if (flashOpen) {
                // TORCH keeps the flash lit across the repeating preview frames; OFF turns it off.
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            } else {
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }

            mCameraCaptureSession.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    LogUtils.showLog("闪光灯执行成功："+flashOpen);
                    // Runs for each completed frame of this repeating request, each time recording
                    // the requested state.
                    flashStatus = flashOpen;
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    LogUtils.showLog("闪光灯执行失败"+flashOpen);
                }
            }, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }


    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        if (mCameraCaptureSession != null) {
            try {
                //用于拍照使用
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                // Targets only the ImageReader, so the preview keeps its repeating request and the
                // JPEG arrives through the listener set in openPreview.
                builder.addTarget(takePhotoSurface);
                // Rotation 0 makes the JPEG orientation equal to the sensor orientation, e.g. 90
                // for a sensor mounted at 90 degrees.
                builder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation(mCameraCharacteristics, 0));
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);//自动聚焦

                CaptureRequest captureRequest = builder.build();
                //捕捉图像。
                mCameraCaptureSession.capture(captureRequest, null  , mHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
        }
    }

    //保存
    public boolean takePhotoSave(Bitmap bitmap) {
        // The default writes the corrected bitmap over the file at outPath; an override may save
        // elsewhere or return false.
        DownloadUtils.saveBitmap(bitmap, outPath);
        return true;
    }

    /**
     * 根据传感器角度计算JPEG图像的方向。
     *
     * @param characteristics 您打算捕获图像的相机的特征。
     * @param rotation        图像旋转角度。
     * @return 传感器角度减去旋转角度，无法获取传感器角度时为0
     */
    public int getJpegOrientation(@NonNull CameraCharacteristics characteristics, int rotation) {
        // Example: sensor 270 with rotation 90 gives 180; a camera without this key gives 0.
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

        if (sensorOrientation != null) {
            LogUtils.d("传感器角度：" + sensorOrientation);
            return sensorOrientation - rotation;
        }
        return 0;
    }



    /**
     * Read the EXIF orientation tag from the image at the specified path.
     *
     * @param path of the image to read the EXIF tag from.
     * @return the EXIF orientation in degrees.
     */
    public static int getExifOrientation(String path){
        ExifInterface exif = null;
        try {
            // If the file cannot be opened, exif stays null and the method returns 0.
            exif = new ExifInterface(path);
        } catch (IOException ex) {
            LogUtils.showLog("cannot read exif " + ex);
        }

        if (exif != null) {
            // Only the three pure rotations map to degrees; a missing tag, NORMAL, and any
            // mirrored or other value all return 0.
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch(orientation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        //正常
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                }
            }
        }
        return 0;
    }



}
