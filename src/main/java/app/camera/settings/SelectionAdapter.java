/*
 * Recycler adapter with two modes fixed at construction: mode 0 lists camera names from an
 * ArrayList of strings and highlights one selected position, while mode 1 renders the choice rows
 * of a SelectionDialog. The fields data, selectedIndex and listener change meaning with the mode,
 * so each adapter method switches on mode and casts them to match. In mode 0 the caller must fill
 * data with the list and may set listener to a DetailsListener before rows are created. Taps on a
 * row's rounded frame then go through an IndexedClickListener tagged 12 that holds the row's
 * holder.
 */
package app.camera.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import resources.ColorResolver;
import resources.DrawableResolver;
import theme.BannerState;
import listeners.DetailsListener;
import app.ui.clicks.IndexedClickListener;
import views.ViewInflater;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import util.ColorSettingIndex;
import dialogs.ChoiceViewHolder;
import dialogs.ItemCallback;
import dialogs.SelectionBuilder;
import dialogs.SelectionDialog;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class SelectionAdapter extends ItemAdapter {
    @Override
    public final int getItemCount() {
        int i;
        switch (this.mode) {
            case 0:
                // In mode 0 data must be the ArrayList of names, or this cast throws
                // ClassCastException.
                i = ((ArrayList) this.data).size();
                return i;

            // Calling getClass on builder throws NullPointerException when the dialog has no
            // builder, which works as a null check before the count is returned.
            default:
                ((SelectionDialog) this.data).builder.getClass();
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
                String str = (String) ((ArrayList) this.data).get(i);
                // Only the row whose position equals selectedIndex gets the selected background
                // drawable, so an index outside 0..size-1, such as -1, leaves every row
                // unselected.
                boolean selected = i == this.selectedIndex;
                Drawable drawable;
                if (selected) {
                    drawable = DrawableResolver.getDrawable(SYTATORApplication.appContext, 2131231011);
                } else {
                    drawable = DrawableResolver.getDrawable(SYTATORApplication.appContext, 2131231010);
                }
                cameraViewHolder.contentFrame.setBackground(drawable);
                TextView textView = cameraViewHolder.nameView;
                textView.setText(str);
                if (selected) {
                    textView.setTextColor(ColorResolver.getColor(SYTATORApplication.appContext, 2131100581));
                } else {
                    textView.setTextColor(ColorResolver.getColor(SYTATORApplication.appContext, 2131100581));
                }
                break;
            default:
                ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
                SelectionDialog dialog = (SelectionDialog) this.data;
                dialog.builder.getClass();
                SelectionBuilder builder = dialog.builder;
                int itemColor = builder.itemColor;
                choiceHolder.itemView.setEnabled(true);
                // ordinalOf turns the dialog's choice mode into an int: 1 takes the radio-button
                // branch and 2 the checkbox branch.
                int choiceMode = ColorSettingIndex.ordinalOf(dialog.choiceMode);
                CompoundButton compoundButton = choiceHolder.button;
                if (choiceMode == 1) {
                    RadioButton radioButton = (RadioButton) compoundButton;
                    // A row is checked when its position equals the builder's selectedIndex, so at
                    // most one radio button is checked.
                    boolean checked = builder.selectedIndex == i;
                    int widgetColor = builder.widgetColor;
                    Context context = radioButton.getContext();
                    int primaryTextColor = BannerState.resolveColor(context, android.R.attr.textColorPrimary, 0);
                    // Disabled states use a translucent black or white depending on the theme's text color
                    int disabledColor = BannerState.adjustAlpha(BannerState.isColorDark(primaryTextColor) ? -16777216 : -1, 0.3f);
                    // ColorStateList uses the first state set that matches, so these four rows map
                    // enabled-unchecked to the theme attribute color, enabled-checked to
                    // builder.widgetColor, and both disabled states to the 30% alpha color.
                    int[][] states = {new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}};
                    int uncheckedColor = BannerState.resolveColor(radioButton.getContext(), 2130968851, 0);

                    radioButton.setButtonTintList(new ColorStateList(states, new int[]{uncheckedColor, widgetColor, disabledColor, disabledColor}));
                    // The tint is set before the checked and enabled states so that a recycled
                    // button shows the colors for this row.
                    radioButton.setChecked(checked);
                    radioButton.setEnabled(true);
                } else if (choiceMode == 2) {
                    CheckBox checkBox = (CheckBox) compoundButton;
                    throw null;
                }
                throw null;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                View view = ViewInflater.inflate(viewGroup, 2131558709, viewGroup, false);
                CameraViewHolder cameraViewHolder = new CameraViewHolder(view);

                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_rounded);
                cameraViewHolder.contentFrame = frameLayout;
                cameraViewHolder.nameView = (TextView) view.findViewById(R.id.tv_camera_name);
                // The click listener is attached only when a DetailsListener was set at creation
                // time, so rows created before listener is assigned stay without a frame click
                // handler even if listener is set later.
                DetailsListener detailsListener = (DetailsListener) this.listener;
                if (detailsListener != null) {
                    cameraViewHolder.detailsView = detailsListener;
                    frameLayout.setOnClickListener(new IndexedClickListener(12, cameraViewHolder));
                }
                return cameraViewHolder;
            default:
                // The layout id stored in selectedIndex is inflated without attaching to the
                // parent, as RecyclerView requires for item views.
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.selectedIndex, viewGroup, false);
                SelectionDialog dialog = (SelectionDialog) this.data;
                SelectionBuilder builder = dialog.builder;
                builder.getClass();
                // The row background comes from the theme of the builder's context, falling back
                // to the dialog's own context when that attribute resolves to null.
                Drawable drawable = BannerState.resolveDrawable(builder.context, 2130969497);
                itemView.setBackground(drawable == null ? BannerState.resolveDrawable(dialog.getContext(), 2130969497) : drawable);
                return new ChoiceViewHolder(itemView, this);
        }
    }

    /**
     * Dialog mode: dialog.builder is dereferenced here, so a dialog without a builder fails at
     * construction rather than at bind time.
     */
    public SelectionAdapter(SelectionDialog dialog, int i) {
        this.mode = 1;
        this.data = dialog;
        this.selectedIndex = i;
        ItemCallback callback = dialog.builder.callback;
    }

    /**
     * Camera-name mode, in which data and listener start null and must be assigned by the caller
     * before the adapter is attached.
     */
    public SelectionAdapter() {
        this.mode = 0;
    }

    /**
     * Cast to DetailsListener in mode 0 only, and only when a view holder is created.
     */
    public Object listener;
    // Selected position in mode 0, item layout resource in mode 1
    public int selectedIndex;
    /**
     * An ArrayList of String names in mode 0, or the owning SelectionDialog in mode 1.
     */
    public Object data;
    // 0: camera name list, 1: choice list of a selection dialog
    public final int mode;
}
