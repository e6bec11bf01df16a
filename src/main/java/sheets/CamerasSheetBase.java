/*
 * Inflates a bottom sheet holding a vertical camera list, sizes it from its arguments and wires
 * its close button; the list gets no adapter here, so filling it is left to code that reads
 * camerasList.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.clicks.ClickHandler;

import ru.sytator.mobile.sytator.R;

/**
 * A bottom sheet with a list of cameras, as high as its "arg_height" argument asks. Its close
 * button tells the parent "key_close" under "multi_view_cameras_result" (kind 16 of
 * app.ui.clicks.ClickHandler).
 */
public class CamerasSheetBase extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs, and replaced each time a new view is created.
     */
    public RecyclerView camerasList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_view_cameras_sheet, container, false);
        // requireArguments throws IllegalStateException when the sheet has no arguments; a missing
        // key reads as 0, which keeps the layout's own height.
        int height = requireArguments().getInt("arg_height");
        if (height > 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        view.findViewById(R.id.cameras_sheet_close).setOnClickListener(new ClickHandler(16, this));
        camerasList = view.findViewById(R.id.cameras_sheet_list);
        camerasList.setLayoutManager(new LinearLayoutManager(requireContext()));
        return view;
    }
}
