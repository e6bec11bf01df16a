/*
 * Full-screen dialog that lets the user toggle motion, human, sound and bookmark filters. On
 * creation it inflates the layout and gives each switch a FilterSwitchListener, so each toggle
 * writes straight into the matching public boolean. It wires the save, reset and close controls to
 * FilterClickListener. It then restores the four booleans and the switch states from the
 * "events_filter_properties" string set in shared preferences. FilterClickListener reads these
 * booleans on save, so they must mirror the switches by then.
 */
package eventsfilter;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

import java.util.Set;

public class EventsFilterFragment extends DialogFragment {

    /**
     * The filter flags start false and are overwritten either from preferences or by switch
     * toggles.
     */
    public boolean bookmarkEnabled;
    public SwitchCompat bookmarkSwitch;
    public SwitchCompat humanSwitch;
    public boolean humanEnabled;
    public boolean motionEnabled;
    public SwitchCompat motionSwitch;
    public final PreferencesController preferences = PreferencesController.getInstance();
    public boolean soundEnabled;
    public SwitchCompat soundSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is applied in onCreate, before the dialog is built, so that it
        // takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.events_filter_layout, container, false);
        Intrinsics.checkNotNull(view);
        motionSwitch = view.findViewById(R.id.motion_switch);
        humanSwitch = view.findViewById(R.id.human_switch);
        soundSwitch = view.findViewById(R.id.sound_switch);
        bookmarkSwitch = view.findViewById(R.id.bookmark_switch);
        // Each switch is read back into a local and checked; a missing switch throws an
        // uninitialized-property exception naming it, rather than a plain NullPointerException.
        SwitchCompat motionSwitch = this.motionSwitch;
        if (motionSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("motionSwitch");
            throw null;
        }
        // The listener index picks the flag it writes: 0 motion, 1 human, 2 sound, 3 bookmark.
        motionSwitch.setOnCheckedChangeListener(new FilterSwitchListener(EventsFilterFragment.this, 0));
        SwitchCompat humanSwitch2 = this.humanSwitch;
        if (humanSwitch2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("humanSwitch");
            throw null;
        }
        humanSwitch2.setOnCheckedChangeListener(new FilterSwitchListener(EventsFilterFragment.this, 1));
        SwitchCompat soundSwitch2 = this.soundSwitch;
        if (soundSwitch2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundSwitch");
            throw null;
        }
        soundSwitch2.setOnCheckedChangeListener(new FilterSwitchListener(EventsFilterFragment.this, 2));
        SwitchCompat bookmarkSwitch2 = this.bookmarkSwitch;
        if (bookmarkSwitch2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookmarkSwitch");
            throw null;
        }
        bookmarkSwitch2.setOnCheckedChangeListener(new FilterSwitchListener(EventsFilterFragment.this, 3));
        ((android.widget.Button) view.findViewById(R.id.reset_filter)).setOnClickListener(new FilterClickListener(EventsFilterFragment.this, 1));
        ((android.widget.Button) view.findViewById(R.id.save_filter)).setOnClickListener(new FilterClickListener(EventsFilterFragment.this, 0));
        // The close icon and the title are null-checked because the layout may lack them. The
        // close icon uses click index 2, which only dismisses; reset uses index 1 and save uses
        // index 0.
        View findViewById = view.findViewById(R.id.dialog_close);
        ImageView imageView = (ImageView) findViewById;
        if (imageView != null) {
            imageView.setOnClickListener(new FilterClickListener(EventsFilterFragment.this, 2));
        }
        View findViewById2 = view.findViewById(R.id.dialog_toolbar_title);
        TextView textView = (TextView) findViewById2;
        if (textView != null) {
            textView.setText(R.string.alerts_settings);
        }
        // A null set means nothing was saved or the filter was reset. In that case all flags stay
        // false and the switches keep their layout defaults.
        Set<String> stringSet = preferences.preferences.getStringSet("events_filter_properties", null);
        if (stringSet != null) {
            // Membership of each name sets its flag; a stored set {MOTION, BOOKMARKED} enables
            // motion and bookmark and leaves human and sound off.
            motionEnabled = stringSet.contains("MOTION");
            humanEnabled = stringSet.contains("HUMAN");
            soundEnabled = stringSet.contains("SOUND");
            bookmarkEnabled = stringSet.contains("BOOKMARKED");
            SwitchCompat motionSwitch2 = this.motionSwitch;
            if (motionSwitch2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("motionSwitch");
                throw null;
            }
            // The flags are assigned before setChecked, so any change listener that setChecked
            // fires writes back the same value.
            motionSwitch2.setChecked(motionEnabled);
            SwitchCompat humanSwitch3 = this.humanSwitch;
            if (humanSwitch3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("humanSwitch");
                throw null;
            }
            humanSwitch3.setChecked(humanEnabled);
            SwitchCompat soundSwitch3 = this.soundSwitch;
            if (soundSwitch3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundSwitch");
                throw null;
            }
            soundSwitch3.setChecked(soundEnabled);
            SwitchCompat bookmarkSwitch3 = this.bookmarkSwitch;
            if (bookmarkSwitch3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarkSwitch");
                throw null;
            }
            bookmarkSwitch3.setChecked(bookmarkEnabled);
        }
        return view;
    }
}
