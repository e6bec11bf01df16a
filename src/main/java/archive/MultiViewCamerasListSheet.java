/*
 * Requests the cameras once the sheet's view exists. When the repository answers, an inline
 * adapter is set on camerasList that shows each camera's name. The rows share one
 * CameraPickCallback, and every bind gives a row a new MultiClickListener carrying that row's
 * camera.
 */
package archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.addcamera.MultiClickListener;
import app.alarms.CameraPickCallback;
import app.alerts.CameraPickHolder;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import sheets.CamerasSheetBase;

/**
 * The camera screen's sheet for the multi-view grid: it lists the account's cameras, and a picked
 * one goes back to the screen as "key_camera" (kind 7 of app.addcamera.MultiClickListener).
 */
public final class MultiViewCamerasListSheet extends CamerasSheetBase implements CamerasRepository.OnGetCamerasListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet itself is the listener, so onGetCameras or onFailed follows.
        CamerasRepository.getInstance().getCameras(this);
    }

    @Override
    public void onGetCameras(List<CameraInfo> cameras) {
        // One callback per answer, shared by every holder this adapter creates.
        CameraPickCallback listener = new CameraPickCallback(this);
        // Each answer replaces any earlier adapter. The adapter keeps the given list itself, so
        // later changes to it show only after a rebind.
        camerasList.setAdapter(new RecyclerView.Adapter<CameraPickHolder>() {
            @Override
            public CameraPickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_view_camera_item, parent, false);
                return new CameraPickHolder(row, listener);
            }

            @Override
            public void onBindViewHolder(CameraPickHolder holder, int position) {
                CameraInfo camera = cameras.get(position);
                holder.nameText.setText(camera.getName());
                // Set on every bind, so a recycled row's listener carries the camera now at its
                // position.
                holder.itemView.setOnClickListener(new MultiClickListener(holder, 7, camera));
            }

            @Override
            public int getItemCount() {
                return cameras.size();
            }
        });
    }

    @Override
    public void onFailed() {
        // No cameras came: the list stays empty, and the sheet can only be closed.
    }
}
