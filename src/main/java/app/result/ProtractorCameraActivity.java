/*
 * Runs a camera preview for a protractor screen and takes one still frame when the measure button
 * is pressed. openCamera starts a camera thread, picks a back-facing camera, opens it when camera
 * permission is granted and prepares a JPEG ImageReader. stateCallback then sizes the preview and
 * builds a session over the preview surface and the reader surface. The button alternates between
 * capturing and reopening the camera, with measuring recording which state applies. onPause closes
 * the camera and session, and onResume reopens the camera only when cameraPending was set through
 * setCameraPending.
 */
package app.result;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.mmkv.MMKV;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import Request2.CaptureSessionCallback;
import Request2.MmkvHolder;
import Request2.ProtractorHelpDialog;
import Request2.SizeUtils;
import Request2.BaseActivity;
import Request2.SurfaceListener;

import app.ui.res.values.ToolLayouts;
import app.ui.res.values.ToolViewIds;
import common.base.tools.util.app.ToastUtils;
import sdk.env.core.AppContextHolder;

public class ProtractorCameraActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Maps display rotation to JPEG orientation in degrees: ROTATION_0 gives 90, ROTATION_90 gives
     * 0, ROTATION_180 gives 270 and ROTATION_270 gives 180.
     */
    public static SparseIntArray orientationMap = new SparseIntArray();

    static {
        orientationMap.append(Surface.ROTATION_0, 90);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 270);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public CameraManager cameraManager;
    public String cameraId;
    public Handler cameraHandler;
    public ImageReader imageReader;
    public Handler mainHandler;
    /**
     * cameraPending decides whether onResume opens the camera; measuring is true from a capture
     * tap until the button reopens the camera.
     */
    public boolean cameraPending;
    public boolean measuring;

    public TextureView textureView;
    public TextView measureButton;
    public TitleBarView titleBar;
    public TextureView.SurfaceTextureListener surfaceListener;
    public Surface previewSurface;

    // 设置是否需要在恢复界面时打开相机
    public static boolean setCameraPending(ProtractorCameraActivity activity, boolean pending) {
        // Returns the value it stores, so a caller can set and use the flag in one expression.
        activity.cameraPending = pending;
        return pending;
    }

    /**
     * 显示量角器帮助对话框
     */
    public void showProtractorHelpDialog(View view) {
        new ProtractorHelpDialog(context).show();
    }

    @Override
    public int getLayoutId() {
        return ToolLayouts.protractor_camera;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        textureView = findViewById(ToolViewIds.textureView);
        measureButton = findViewById(ToolViewIds.measure);
        titleBar = findViewById(ToolViewIds.protractorTitleBar);
        surfaceListener = new SurfaceListener(this);
        measureButton.setOnClickListener(this);
        textureView.setSurfaceTextureListener(surfaceListener);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接关闭当前界面退回上一界面
                finish();
            }
        });
        titleBar.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProtractorHelpDialog(v);
            }
        });

    }

    @Override
    public void initData() {
        // 首次进入时显示帮助对话框
        Boolean defaultValue = Boolean.TRUE;
        Object isFirst = null;
        // defaultValue is a Boolean, so the decodeBool branch is taken and reads the flag with
        // true as the default when the key is unset, which lets the Boolean cast on isFirst
        // succeed.
        if ((Object) defaultValue instanceof String) {
            MMKV kv = MmkvHolder.instance;
            isFirst = kv.decodeString("is_first_protractor", (String) (Object) defaultValue);
        } else if ((Object) defaultValue instanceof Integer) {
            MMKV kv = MmkvHolder.instance;
            isFirst = kv.decodeInt("is_first_protractor", (int) (Integer) (Object) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            MMKV kv = MmkvHolder.instance;
            isFirst = kv.decodeBool("is_first_protractor", true);
        } else if ((Object) defaultValue instanceof Float) {
            MMKV kv = MmkvHolder.instance;
            isFirst = kv.decodeFloat("is_first_protractor", (float) (Float) (Object) defaultValue);
        } else if ((Object) defaultValue instanceof Long) {
            MMKV kv = MmkvHolder.instance;
            isFirst = kv.decodeLong("is_first_protractor", (long) (Long) (Object) defaultValue);
        }
        if ((Boolean) isFirst) {
            new ProtractorHelpDialog(context).show();
        }
        // The flag is read before false is written under the same key, so this visit still acts on
        // the stored value.
        SizeUtils.putValue("is_first_protractor", Boolean.FALSE);
    }

    @Override
    public void onPostInit() {

    }

    /**
     * Quitting the previous camera thread's looper first keeps a repeated call, such as a
     * re-measure, from leaving the old thread running; quitSafely lets queued messages finish.
     */
    public final void openCamera() {
        // 创建一个线程来开启相机
        if (cameraHandler != null)
            cameraHandler.getLooper().quitSafely();
        ShadowHandlerThread cameraThread = new ShadowHandlerThread("Camera2",
                "\u200borg.trade.template.tools.ui.ProtractorActivity");
        ShadowThread.setThreadName(cameraThread, "\u200borg.trade.template.tools.ui.ProtractorActivity");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // mainHandler posts to the UI thread and carries the device state callbacks and image
        // notifications.
        mainHandler = new Handler(getMainLooper());

        // 根据CameraID获取Camera实例
        try {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIds = cameraManager.getCameraIdList();
            // An empty id list shows a toast and returns before the ImageReader is created.
            if (cameraIds == null || cameraIds.length == 0) {
                ToastUtils.showToast(AppContextHolder.getContext(), "没有可用相机", Toast.LENGTH_SHORT);
                return;
            }

            // 选择后置摄像头
            for (String id : cameraIds) {
                // Each back-facing id overwrites the previous one, so the last back-facing camera
                // in the list wins; with none, cameraId keeps its earlier value, null on the first
                // call.
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }

            // 使用指定的cameraId初始化Camera
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Without camera permission nothing is opened and stateCallback never runs.
                // Otherwise the callback is posted through mainHandler, so when openCamera runs on
                // the main thread, onOpened comes after this method returns and imageReader below
                // already exists.
                cameraManager.openCamera(cameraId, stateCallback, mainHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // 创建OnImageAvailableListener
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        // The reader holds at most one 1080 by 1920 JPEG image, and its listener runs on the main
        // handler.
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // 关闭摄像头
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                // 隐藏预览窗口
                if (textureView != null) {
                    textureView.setVisibility(View.GONE);
                }

                // When a frame arrives, the camera is closed and the preview hidden before the
                // bytes of the first plane are copied into an array.
                Image image = reader.acquireNextImage();
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
            }
        }, mainHandler);
    }

    /**
     * 拍照。
     */
    public final void capturePhoto() {
        // A tap before both the device and the session exist returns without capturing.
        if (cameraDevice == null || captureSession == null)
            return;

        try {
            // The still request targets previewSurface, one of the two surfaces the session was
            // created with, and uses continuous-picture autofocus and auto-flash exposure.
            CaptureRequest.Builder builder;
            // 创建拍照的CaptureRequest
            builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

            // 设置CaptureRequest输出到预览Surface
            builder.addTarget(previewSurface);

            // 自动对焦
            builder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

            // 自动曝光
            builder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

            // 获取手机方向
            int rotation = getWindowManager().getDefaultDisplay().getRotation();

            // 根据设备方向计算设置照片的方向
            builder.set(CaptureRequest.JPEG_ORIENTATION, orientationMap.get(rotation));

            // The repeating preview is stopped and in-flight captures discarded before the single
            // still request is queued on the camera thread, with no result callback.
            captureSession.stopRepeating();
            captureSession.abortCaptures();
            captureSession.capture(builder.build(), null, cameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            cameraDevice = device;
            try {
                CaptureRequest.Builder builder;
                if (cameraDevice != null) {
                    builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                } else {
                    builder = null;
                }
                SurfaceTexture texture = textureView.getSurfaceTexture();
                // Each nested check quietly skips session creation when a value is missing, and
                // any exception during setup closes the device.
                if (cameraId != null) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (cameraCharacteristics != null) {
                        StreamConfigurationMap configMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (configMap != null) {
                            Size[] previewSizes = configMap.getOutputSizes(SurfaceTexture.class);
                            if (previewSizes != null) {
                                List<Size> sizes = Arrays.asList(previewSizes);
                                // chooseOptimalSize receives the screen width and height in pixels
                                // and every size the camera can output to a SurfaceTexture.
                                Size previewSize = SizeUtils.chooseOptimalSize(true, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, sizes);
                                if (previewSize != null) {
                                    // 根据选择的预览尺寸设置TextureView的缓冲区大小
                                    texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                                    // 获取Surface显示预览数据
                                    previewSurface = new Surface(texture);
                                    // The texture's buffer size is set from the chosen size, so
                                    // preview frames arrive at that size.
                                    if (builder != null) {
                                        builder.addTarget(previewSurface);
                                        // The session covers the preview surface and the reader
                                        // surface, and CaptureSessionCallback receives this
                                        // activity and the preview builder.
                                        cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CaptureSessionCallback(ProtractorCameraActivity.this, builder), cameraHandler);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                device.close();
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            // The stored device is closed and cleared on disconnect, so capturePhoto returns early
            // until a new device opens.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice device, int error) {
        }
    };

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails the check, so only a tap on the measure button
        // acts.
        Integer id = view != null ? view.getId() : null;
        int buttonId = measureButton.getId();
        if (id != null && id == buttonId) {
            // The first tap captures and relabels the button for re-measuring, and the next
            // reopens the camera and restores the confirm label. Below API 21 the second branch
            // does nothing and measuring stays true.
            if (!measuring) {
                capturePhoto();
                measuring = true;
                measureButton.setText("重新测量");
            } else {
                Log.i("ProtractorActivity", "初始化Camera");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openCamera();
                    measuring = false;
                    measureButton.setText("确定");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides closing the device and session as onPause does, destruction also stops the
        // camera thread's looper.
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        if (cameraHandler != null)
            cameraHandler.getLooper().quitSafely();
    }

    @Override
    public void onPause() {
        // The device and session are closed on every pause, so only a set cameraPending brings the
        // camera back in onResume.
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraPending) {
            openCamera();
        }
    }

}
