/*
 * Lists one level of the group tree, one title row per Tree, and highlights the last tapped row. A
 * tap on a title passes the row position to the OnClickGroupItemListener, stores it in row_index
 * and rebinds all rows so only that row gets the highlight colour. Groups with no subgroups show a
 * delete icon whose right-edge taps send the group's data to onClickDeleteItem; groups with
 * subgroups show an arrow instead.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.settings.GroupItemFragment;
import ru.sytator.mobile.sytator.utils.helpers.Tree;

public class GroupHierarchyAdapter extends RecyclerView.Adapter<GroupHierarchyAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so getItemCount and binding read the caller's current list.
     */
    private final ArrayList<Tree> roots;
    private final GroupItemFragment.OnClickGroupItemListener groupItemListener;
    /**
     * Position of the last tapped row, -1 before any tap, so no row is highlighted at first.
     */
    private int row_index = -1;

    public GroupHierarchyAdapter(Context context, ArrayList<Tree> roots, GroupItemFragment.OnClickGroupItemListener groupItemListener) {
        this.roots = roots;
        this.groupItemListener = groupItemListener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camera_groups_rv_one_item, parent, false);
        return new ViewHolder(view, groupItemListener);
    }

    @Override
    public long getItemId(int position) {
        // Item IDs come from Tree.hashCode.
        return roots.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(context, roots.get(position), position);
        // The listener captures the position from this bind; after a tap notifyDataSetChanged
        // rebinds every row, so each row is recoloured and given a listener with a fresh position.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupItemListener.onClickItem(position);
                row_index = position;
                notifyDataSetChanged();
            }
        });
        // Both colours are resolved from the application context on each bind.
        int highlighted = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.dark_gray);
        int none = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.background);

        if (row_index == position) {
            holder.title.setBackgroundColor(highlighted);
        } else {
            holder.title.setBackgroundColor(none);

        }
    }

    @Override
    public int getItemCount() {
        return roots.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        GroupItemFragment.OnClickGroupItemListener listener;

        public ViewHolder(@NonNull View itemView, GroupItemFragment.OnClickGroupItemListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.cameras_groups_one_item_title);
            this.listener = listener;
        }

        public void bind(Context context, Tree tree, int position) {

            title.setText(tree.getGroupData().getGroup_name());

            if (tree.getSubs().isEmpty()) {

                title.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_delete_grey_24dp), null);
                // The touch listener is cleared for non-leaf rows, so a recycled holder does not
                // react to taps at the right edge there.
                title.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            // The hit zone spans twice the end drawable's width back from the
                            // title's right edge: with right 1000 and an icon 48 px wide, rawX
                            // must be at least 904. Index 2 is the end drawable set just above.
                            if (motionEvent.getRawX() >= (title.getRight() - title.getCompoundDrawables()[2].getBounds().width() * 2)) {
                                listener.onClickDeleteItem(tree.getGroupData());
                                // Returning true consumes the up event, so the title's click
                                // listener does not also fire for a delete tap; returning false
                                // lets an ordinary tap through.
                                return true;
                            }
                        }
                        return false;
                    }
                });
            } else {
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_right_24), null);
                title.setOnTouchListener(null);
            }
        }
    }
}
