/*
 * Fills the motion-area editor's grid from the camera's MotionDetect config text. onResponse reads
 * the body line by line and writes each Region[i] mask into the activity's own motionBitmap array.
 * It then hands that array to motionAreaView. A failed request or a parse error leaves the view as
 * it was.
 */
package app.camera.settings;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsMotionAreaActivity;

/**
 * Конфиг MotionDetect камеры для редактора зоны: строки
 * "table.MotionDetect[0].MotionDetectWindow[0].Region[i]=маска" дают маски строк сетки, которые
 * отмечаются на сетке. Ошибка оставляет сетку пустой.
 */
public final class MotionAreaLoadCallback implements Callback<String> {

    private static final String REGION = "table.MotionDetect[0].MotionDetectWindow[0].Region[";

    public final SettingsMotionAreaActivity activity;

    public MotionAreaLoadCallback(SettingsMotionAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        // The activity's array is written in place, so rows absent from the response keep their
        // previous masks.
        long[] regions = activity.motionBitmap;
        BufferedReader reader = new BufferedReader(new StringReader(response.body()));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith(REGION)) {
                    continue;
                }
                // The row index sits between the prefix and the next ']', and the mask follows
                // '=': "...Region[3]=1023" writes 1023 into row 3. With no ']', indexOf returns -1
                // and substring throws, so the catch below ends the parse.
                int row = Integer.parseInt(line.substring(REGION.length(), line.indexOf(']', REGION.length())));
                // Rows outside the array are skipped rather than growing it, so the grid's row
                // count stays the length of motionBitmap.
                if (row >= 0 && row < regions.length) {
                    regions[row] = Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e("SettingsMotionArea", "Error parse motion area", e);
            return;
        }
        // Reached only when every line parsed without an exception.
        activity.motionAreaView.setAreas(regions);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("SettingsMotionArea", "Error get motion area", t);
    }
}
