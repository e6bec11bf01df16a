/*
 * Supplies the rows of a PlayerControlView track menu: row 0 is a fixed option and every later row
 * shows items[position - 1] as a TrackEntry. Binding reads the player Q0_3 and its current
 * parameters from R() to choose each row's dividerView visibility and attach its click listener.
 * Row 0 uses ClickHandler kind 1 when kind is 0 and kind 3 otherwise; entry rows use
 * TrackSelectListener. updateItems swaps the list and also sets the control view's D image and
 * description from the new entries.
 */
package app.ui.clicks;

import R2.X_2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import z1.L_2;
import z1.S_2;
import z1.W_2;

public final class TrackOptionAdapter extends R2.z_2 {
    public final int kind;
    public final PlayerControlView playerView;
    public List items;
    public final PlayerControlView playerViewRef;

    public TrackOptionAdapter(PlayerControlView playerControlView, final int kind) {
        super();
        this.kind = kind;
        this.playerView = playerControlView;
        items = new ArrayList();
        this.playerViewRef = playerControlView;
    }

    private final void logDebug(String message) {
    }

    /**
     * An empty list yields no rows at all, not a lone row 0; three entries give four rows.
     */
    @Override
    public final int a() {
        if (this.items.isEmpty()) {
            return 0;
        } else {
            return this.items.size() + 1;
        }
    }

    @Override
    public void e(X_2 holder, int position) {
        switch (this.kind) {
            case 1:
                bindItem((TrackViewHolder) holder, position);
                return;
            default:
                bindItem((TrackViewHolder) holder, position);
        }
    }

    @Override
    public final X_2 g(ViewGroup parent, int something) {
        View rootView = LayoutInflater.from(playerViewRef.getContext())
                .inflate(2131558543, parent, false);
        return new TrackViewHolder(rootView);
    }

    /**
     * True when any entry's group key b is present in params.v; the loop runs over every entry,
     * but the result is the same as stopping at the first match.
     */
    public boolean hasSelectedTrack(W_2 params) {
        boolean flag = false;
        for (int i=0; i<items.size(); ++i) {
            TrackEntry entry = (TrackEntry)items.get(i);
            S_2 key = entry.group.b;
            Map mapSelect = params.v;
            boolean valueSelect = mapSelect.containsKey(key);
            if (valueSelect) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * The parameter shadows the field. The scan stops at the first entry whose e[index] is true
     * and picks I0 and K0, otherwise J0 and L0. The field is replaced only after D has been
     * updated.
     */
    public void updateItems(List items) {
        boolean flag = false;
        for (int j= 0; j< items.size(); ++j) {
            Object object = items.get(j);
            TrackEntry entry = (TrackEntry)object;
            boolean isSelected = entry.group.e[entry.index];
            if (isSelected) {
                flag = true;
                break;
            }
        }
        PlayerControlView playerControlView = this.playerView;
        ImageView selectionView = playerControlView.D;
        if (selectionView != null) {
            Object object = flag ? playerControlView.I0 : playerControlView.J0;
            Drawable selDraw = (Drawable) object;
            selectionView.setImageDrawable(selDraw);
            object = flag ? playerControlView.K0 : playerControlView.L0;
            String selDesc = (String) object;
            CharSequence selDesc2 = (CharSequence) selDesc;
            this.playerView.D.setContentDescription(selDesc2);
        }
        this.items = items;
    }

    public void bindItem(TrackViewHolder holder, int position) {
        switch (this.kind) {
            case 1:
                // For kind 1, entry rows then get their dividerView visibility from e[index]
                // alone, overriding bindOption's stricter test, and this happens even when
                // bindOption returned early.
                bindOption(holder, position);
                if (position > 0) {
                    int visibility = 4;
                    TrackEntry entry = (TrackEntry) this.items.get(position - 1);
                    boolean isSelected = entry.group.e[entry.index];
                    if (isSelected) {
                        visibility = 0;
                    }
                    holder.dividerView.setVisibility(visibility);
                }
                break;
            default:
                bindOption(holder, position);
                break;
        }
    }

    public final void bindOption(TrackViewHolder holder, int position) {
        L_2 playerObject = playerViewRef.Q0_3;
        // Without a player the row is left unbound and keeps whatever a previous bind set.
        if (playerObject == null) {
            return;
        }
        int visibility = 0;
        if (position == 0) {
            switch (this.kind) {
                // Kind 0 shows row 0's dividerView unless some entry's group already appears in
                // the parameters' map v.
                case 0: {
                    TrackViewHolder tHolder = holder;
                    tHolder.titleView.setText(2131952231);
                    L_2 playObj = this.playerView.Q0_3;
                    playObj.getClass();
                    W_2 optTrack = ((H1.C_2) playObj).R();
                    boolean hasSelected = this.hasSelectedTrack(optTrack);
                    if (hasSelected) {
                        visibility = 4;
                    }
                    tHolder.dividerView.setVisibility(visibility);
                    ClickHandler trackClick0 = new ClickHandler(1, this);
                    tHolder.a.setOnClickListener(trackClick0);
                    break;
                }
                // Other kinds hide row 0's dividerView as soon as any entry has e[index] set.
                default: {
                    TrackViewHolder tHolder = holder;
                    tHolder.titleView.setText(2131952232);
                    for (int index=0; index< this.items.size(); ++index) {
                        TrackEntry entry = (TrackEntry) this.items.get(index);
                        boolean flag = entry.group.e[entry.index];
                        if (flag) {
                            visibility = 4;
                            break;
                        }
                    }
                    tHolder.dividerView.setVisibility(visibility);
                    ClickHandler trackClick1 = new ClickHandler(3, this);
                    tHolder.a.setOnClickListener(trackClick1);
                    break;
                }
            }
        } else {
            // An entry row is shown as selected only when its group key is in v and its e[index]
            // is true; otherwise its dividerView is hidden.
            TrackEntry entry = (TrackEntry) this.items.get(position - 1);
            H1.C_2 playerObj = (H1.C_2) playerObject;
            W_2 trackParams = playerObj.R();
            S_2 group = entry.group.b;
            Map mediaGroups = trackParams.v;
            Object mediaCheck = mediaGroups.get(group);
            boolean selectedVal = false;
            if (mediaCheck != null) {
                boolean flag = entry.group.e[entry.index];
                if (flag) {
                    selectedVal = true;
                }
            }
            holder.titleView.setText(entry.label);
            boolean isChecked = selectedVal;
            visibility = 4;
            if (isChecked) {
                visibility = 0;
            }
            holder.dividerView.setVisibility(visibility);
            TrackSelectListener selectClick = new TrackSelectListener(this, playerObject, group, entry, 0);
            holder.a.setOnClickListener(selectClick);
        }
    }
}
