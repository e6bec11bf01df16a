/*
 * Drives the tariff list in camera settings, under Robolectric, against CloudStub. It opens
 * settings, taps the tariffs item, waits for the rows and checks which tariff is marked and
 * whether applying is allowed. It then picks another tariff, applies it, and reads the outcome
 * both from the banner and from the camera record. Last, it puts the seeded tariff back through
 * MobileRetrofitService, and endSession closes the CloudStub session after each test.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.settings.TariffFragment;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

@RunWith(RobolectricTestRunner.class)
public class TariffFragmentTest {

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void anotherTariffIsPickedAndApplied() {
        CameraSettingsActivity activity = SettingsScreen.open(2);
        SettingsScreen.tap(activity, R.id.tariffs_item);
        assertTrue(SettingsScreen.shown(activity) instanceof TariffFragment);
        RecyclerView list = activity.findViewById(R.id.tariffs_rv);
        // Rows are bound asynchronously, so the radio buttons are only read once the target row
        // exists.
        CloudStub.await(() -> row(list, "Расширенный") != null);
        // the camera's own tariff is marked; applying it again is not offered
        assertTrue(((RadioButton) row(list, "Базовый").findViewById(R.id.tariff_item_selected)).isChecked());
        assertFalse(activity.findViewById(R.id.apply_tariff_btn).isEnabled());

        row(list, "Расширенный").performClick();
        assertTrue(((RadioButton) row(list, "Расширенный").findViewById(R.id.tariff_item_selected)).isChecked());
        assertTrue(activity.findViewById(R.id.apply_tariff_btn).isEnabled());
        activity.findViewById(R.id.apply_tariff_btn).performClick();
        // The banner shows the low-balance message, yet the camera's tariff id on the server has
        // become "2", so the change did go through.
        assertEquals(activity.getString(R.string.msg_out_balance), SettingsScreen.awaitBanner(activity));
        assertEquals("2", SettingsScreen.camera("dc100103").getTariffId());

        // the seed's tariff back for the other tests
        RestState[] done = new RestState[1];
        // The callback only stores the RestState. The one-element array lets the lambda write it,
        // and the wait below keeps the restore from running into the next test.
        MobileRetrofitService.getInstance().changeTariff("dc100103", "1", 0, (state, data) -> done[0] = state);
        CloudStub.await(() -> done[0] != null);
    }

    /**
     * Forces a measure and layout at a fixed 1080x2000 size so the RecyclerView creates its
     * visible children. It returns the first child whose name text equals name, or null when no
     * such row is laid out yet.
     */
    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tariff_item_name);
            if (title != null && name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
