/*
 * Opens the back camera in onResume and releases it in onPause, passing every preview frame to a
 * QR reader until one decodes. Whichever comes second, the camera opening or the surface being
 * created, attaches the preview display. The first decoded text is returned once, and the decoded
 * flag keeps later frames from repeating it while the activity finishes.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import app.ui.dialogs.QrClickListener;
import ru.sytator.mobile.sytator.R;

/**
 * Сканер QR-кода камеры: кадры с камеры телефона разбираются, пока не найдётся QR-код; его текст
 * возвращается вызвавшему экрану (RESULT_OK, extra сканера QR
 * {@code com.blikoon.qrcodescanner.got_qr_scan_result}). «Ввести вручную» открывает
 * {@link ActivitySerialAdd}.
 */
public class CameraAddActivityQR extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String GOT_QR_SCAN_RESULT = "com.blikoon.qrcodescanner.got_qr_scan_result";

    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Set on the first successful decode and never cleared, so each instance returns at most one
     * result.
     */
    private boolean decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add_qr);
        findViewById(R.id.qr_back).setOnClickListener(new QrClickListener(this, 0));
        findViewById(R.id.qr_enter_serial).setOnClickListener(new QrClickListener(this, 1));
        SurfaceView preview = findViewById(R.id.qr_preview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        stopCamera();
        super.onPause();
    }

    private void startCamera() {
        // A call while a camera is already held does nothing, so the camera is never opened twice.
        if (camera != null) {
            return;
        }
        try {
            // Throws a RuntimeException when the camera cannot be connected, for example when it
            // is in use; the screen then gets no frames.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e("CameraAddActivityQR", "Camera open failed", e);
            return;
        }
        // Camera.open returns null on a device without a back-facing camera.
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(this);
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            Log.e("CameraAddActivityQR", "Camera preview failed", e);
        }
        camera.startPreview();
    }

    private void stopCamera() {
        if (camera == null) {
            return;
        }
        // Clearing the callback before release stops frames from being delivered for a camera that
        // is about to be released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Кадр камеры (NV21): яркость - первые ширина x высота байт. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Example: a 640 x 480 preview needs at least 307200 luminance bytes; a shorter buffer is
        // skipped.
        if (data.length < size.width * size.height) {
            return;
        }
        // The crop is the whole frame, unrotated and without a horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Checked at the top of the method, so frames queued before finish completes are
            // ignored.
            decoded = true;
            Intent intent = new Intent();
            intent.putExtra(GOT_QR_SCAN_RESULT, result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // в кадре нет QR-кода: ждём следующий
        } finally {
            // Resetting after every attempt, whether it succeeded or failed, leaves the reader
            // with no state from the previous frame.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Handles a surface that appears after the camera opened; if the camera is not open yet,
        // startCamera attaches the holder itself.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.e("CameraAddActivityQR", "Camera preview failed", e);
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
