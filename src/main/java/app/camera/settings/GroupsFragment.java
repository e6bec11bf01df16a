/*
 * Shows the root items passed in its arguments as a vertical RecyclerView list through a
 * TariffAdapter, whose click callback is an IndexedCallback tagged 14 that holds this fragment.
 * The optional group in the arguments is handed to the listener by parsing its id into
 * CameraGroupsFragment.groupId. For that to happen, listener must be assigned before the view is
 * created, and it must be that class.
 */
package app.camera.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.clicks.TariffAdapter;
import callbacks.IndexedCallback;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.Group;

public class GroupsFragment extends Fragment {

    public GroupSelectionListener listener;
    public ArrayList roots;
    public Group group;

    public GroupsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558712, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, roots and group keep whatever values they had before, possibly
            // null, and the adapter is built with them as they are.
            roots = bundle.getParcelableArrayList("roots");
            group = bundle.getParcelable("data");
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv_roots);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);


        TariffAdapter adapter = new TariffAdapter(getContext(), roots, new IndexedCallback(14, this));
        recyclerView.setAdapter(adapter);

        // Integer.parseInt throws NumberFormatException when the group id is not a decimal
        // integer, and a listener of another class throws ClassCastException.
        if (listener != null && group != null) {

            ((CameraGroupsFragment) listener).groupId = Integer.parseInt(group.getGroup_id());
        }
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
       // Logs only when a group was loaded, so the name and id are never read from null.
       if (group != null)
        Log.e("Detach",  group.getGroup_name() + " " + group.getGroup_id());
    }
}
