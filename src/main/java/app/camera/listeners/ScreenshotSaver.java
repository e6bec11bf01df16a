/*
 * Finishes a screenshot after PixelCopy has filled the bitmap, for either the camera player view
 * or the hardware player. On success the bitmap is written as a JPEG into the public Documents
 * folder and registered in the media store. Then the owner's listener hears success, or failure if
 * the copy or any save step failed. In both branches the HandlerThread that carried the copy is
 * stopped at the end.
 */
package app.camera.listeners;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.PixelCopy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;
import ru.sytator.mobile.sytator.ui.main.players.GooglePlayer;
import ru.sytator.mobile.sytator.ui.main.players.OnChangePlayerStateListener;
import ru.sytator.mobile.sytator.utils.Utils;

public final class ScreenshotSaver implements PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Type 0 means target is a CustomPlayerView, and any other value means a GooglePlayer; the two
     * branches differ only in where the listener comes from and in the log tag.
     */
    public final int type;
    public final Object target;
    public final CameraInfo cameraInfo;
    public final Bitmap bitmap;
    public final HandlerThread thread;

    public ScreenshotSaver(Object target, CameraInfo cameraInfo, Bitmap bitmap, HandlerThread thread, int type) {
        this.type = type;
        this.target = target;
        this.cameraInfo = cameraInfo;
        this.bitmap = bitmap;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        HandlerThread handlerThread = thread;
        switch (type) {
            case 0: {
                CustomPlayerView view = (CustomPlayerView) target;
                Bitmap bitmapTM = bitmap;
                if (copyResult == PixelCopy.SUCCESS) {
                    try {
                        String fileName;
                        Date date;
                        String devcode = cameraInfo.getDevcode();
                        // The timestamp is taken in the camera's own time zone, looked up by
                        // device code, so the file name shows camera local time rather than phone
                        // time.
                        date = Calendar.getInstance(Utils.getCameraTimeZone(devcode)).getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
                        // With pattern d-MMMM_HH-mm, a camera named Gate at 14:07 on 5 March in an
                        // English locale gives Gate_screenshot_saved_5-March_14-07.jpg; a second
                        // capture in the same minute gets the same name and replaces the file.
                        fileName = cameraInfo.getName() + "_screenshot_saved_" + simpleDateFormat.format(date) + ".jpg";
                        // The target is the shared Documents directory on external storage, not
                        // app-private storage.
                        File path = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));
                        File image = new File(path, fileName);
                        OutputStream fOut = new FileOutputStream(image);
                        // Quality 85 on the 0 to 100 JPEG scale; the stream is flushed and closed
                        // before the media store reads the file.
                        bitmapTM.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                        fOut.flush();
                        fOut.close();
                        // Registers a copy of the saved file in the media store, using the file
                        // name as both title and description.
                        MediaStore.Images.Media.insertImage(SYTATORApplication.appContext.getContentResolver(), image.getAbsolutePath(), image.getName(), image.getName());
                        view.listener.onSuccessSaveScreenshot();
                    } catch (Exception e) {
                        Log.e("CustomPlayerView", "Error saveScreenShot", e);
                        view.listener.onFailSaveScreenshot();
                    }
                } else {
                    view.listener.onFailSaveScreenshot();
                }
                // quitSafely lets messages already queued on the thread finish, then ends its
                // looper; it runs after success, failure and exception alike.
                handlerThread.quitSafely();
                break;
            }
            default: {
                GooglePlayer hardwarePlayer = (GooglePlayer) target;
                OnChangePlayerStateListener listener = hardwarePlayer.listener;
                if (copyResult == PixelCopy.SUCCESS) {
                    try {
                        String fileName;
                        Date date;
                        String deviceCode = cameraInfo.getDevcode();
                        date = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode)).getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
                        fileName = cameraInfo.getName() + "_screenshot_saved_" + simpleDateFormat.format(date) + ".jpg";
                        File path = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));
                        File image = new File(path, fileName);
                        OutputStream fOut = new FileOutputStream(image);
                        Bitmap bitmap = this.bitmap;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                        fOut.flush();
                        fOut.close();
                        MediaStore.Images.Media.insertImage(SYTATORApplication.appContext.getContentResolver(), image.getAbsolutePath(), image.getName(), image.getName());
                        listener.onSuccessSaveScreenshot();
                    } catch (Exception e) {
                        Log.e("GooglePlayer", "Error saveVideoScreenShot ", e);
                        listener.onFailSaveScreenshot();
                    }
                } else {
                    listener.onFailSaveScreenshot();
                }
                handlerThread.quitSafely();
            }
        }
    }
}
