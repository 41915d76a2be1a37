/*
 * Scans QR codes from the live camera preview. surfaceCreated opens the camera and starts a
 * preview that hands every frame to onPreviewFrame. That method passes at most one frame at a time
 * to a background thread. A hit is posted back to the UI thread, which releases the camera, sets
 * the result and finishes. The camera is released when the surface is destroyed, on a hit and in
 * onDestroy, and releaseCamera nulls the field so repeated calls do nothing.
 */
package com.zensatec.win.alliance.Zxing.android;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.utils.ToastUtils;

/**
 * 扫描二维码: shows the camera preview, decodes QR codes from the preview frames and returns the
 * text as extra "codedContent" with RESULT_OK.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null whenever no camera is held; releaseCamera checks it before every release step.
     */
    private Camera camera;
    /**
     * Read once after opening; decode uses this size to interpret each frame's bytes.
     */
    private int previewWidth;
    private int previewHeight;
    /** True while a frame is being decoded (frames arriving meanwhile are skipped) and after a hit. */
    private volatile boolean decoding;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        SurfaceView surfaceView = findViewById(R.id.sv_capture);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.tv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If opening throws, or yields null so the next call throws, the catch below runs.
            camera = Camera.open();
            // Rotates only the on-screen preview; frame bytes keep the previewWidth by
            // previewHeight layout read below.
            camera.setDisplayOrientation(90);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            // Registered before startPreview so the first frames already reach onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Acts only on a non-null field, so it also copes with a camera that never opened or
            // failed halfway.
            releaseCamera();
            ToastUtils.showShortToast(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview needs the surface, so the camera is freed as soon as the surface goes;
        // surfaceCreated reopens it if the surface returns.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (decoding || data == null) {
            return;
        }
        // Set before the thread starts so frames arriving meanwhile are dropped; volatile lets the
        // worker's reset reach the callback thread.
        decoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread since decoding a whole frame can take longer than the gap
                // between frames.
                final String text = decode(data, previewWidth, previewHeight);
                if (text == null) {
                    // No code in this frame: clearing the flag lets the next delivered frame be
                    // tried.
                    decoding = false;
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Released first so no further frames arrive while the activity finishes.
                        releaseCamera();
                        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
                        finish();
                    }
                });
            }
        }).start();
    }

    /** The QR text in an NV21 frame (its Y plane is read), or null when none is found. */
    private static String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Callback cleared before stopping so no frame reaches onPreviewFrame after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the camera if neither the surface callback nor a hit did; it does nothing when the
        // camera is already freed.
        releaseCamera();
        super.onDestroy();
    }
}
