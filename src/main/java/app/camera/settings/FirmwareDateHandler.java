/*
 * Finds the newest firmware for a camera and offers it in a dialog. apply takes the
 * available-firmware response and keeps the entries for the fragment's camera type. It returns the
 * name of the entry dated latest past fragment.updateTime, or an empty name when none is newer.
 * accept takes such a name and, when it is not empty, shows a dialog whose update button passes
 * the name to DialogClickListener.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.ui.dialogs.DialogClickListener;
import buttons.CancelClickListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.AvailableFirmwaresResponse;

public final class FirmwareDateHandler implements J8.n_2, J8.f_2 {

    public final BaseCameraFragment firmwareFragment;

    public FirmwareDateHandler(BaseCameraFragment firmwareFragment) {
        this.firmwareFragment = firmwareFragment;
    }

    @Override
    public void accept(Object o) {
        // An empty name means no newer firmware was found, and then no dialog is shown.
        String str = (String) o;
        BaseCameraFragment fragment = firmwareFragment;
        boolean empty = str.isEmpty();
        if (!empty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    fragment.getActivity(),
                    R.style.AlertDialog_Checkbox_Material_Theme
            );
            View view = View.inflate(fragment.getActivity(), R.layout.dialog_item_firmware, null);
            builder.setCustomTitle(view);
            builder.setCustomTitle(view);
            AlertDialog alertDialog = builder.create();
            int update = R.id.update_button;
            ((TextView) view.findViewById(update)).setOnClickListener(new DialogClickListener(fragment, str, alertDialog, 1));
            int cancel = R.id.cancel_button;
            ((TextView) view.findViewById(cancel)).setOnClickListener(new CancelClickListener(alertDialog, 11));
            alertDialog.show();
        }
    }

    @Override
    public Object apply(Object o) {
        AvailableFirmwaresResponse availableFirmwaresResponse = (AvailableFirmwaresResponse) o;
        BaseCameraFragment fragment = firmwareFragment;
        // A camera type with no entry gives null, and requireNonNull then throws a
        // NullPointerException.
        List<AvailableFirmwaresResponse.Message> firmwares = availableFirmwaresResponse.message.get(fragment.cameraType);
        Objects.requireNonNull(firmwares);

        String firmwareName = "";
        for (AvailableFirmwaresResponse.Message message : firmwares) {
            String name = message.name;
            // Firmware dates are encoded as yyMMdd
            String date = message.date;
            // For "230415" this gives year 2023, month value 4 and day 15. A date shorter than six
            // characters makes substring throw.
            int year = Integer.parseInt("20" + date.substring(0, 2));
            int month = Integer.parseInt(date.substring(2, 4));
            int day = Integer.parseInt(date.substring(4, 6));

            Calendar calendar = Calendar.getInstance();
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; 12, 13 and 14 below set the
            // minute, second and millisecond to zero.
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, day);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);

            long milis = calendar.getTimeInMillis();

            // updateTime rises as newer entries are met, so the result is the latest entry in any
            // list order. With dates 230101, 230601 and 230301 all past it, the second entry wins
            // and the third is skipped. The fragment keeps the raised updateTime afterwards.
            if (milis > fragment.updateTime) {
                fragment.updateTime = milis;
                firmwareName = name;
            }
        }
        return F8.l_2.just(firmwareName);
    }
}
