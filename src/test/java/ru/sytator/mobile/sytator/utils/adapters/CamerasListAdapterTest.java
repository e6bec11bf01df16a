package ru.sytator.mobile.sytator.utils.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

@RunWith(RobolectricTestRunner.class)
public class CamerasListAdapterTest {

    /** What the adapter last told of the rows: cameras shown, or the empty text. */
    private Boolean hasCameras;
    private int addClicks;
    private Activity activity;
    private CamerasListAdapter adapter;

    private final OnCamerasClickListener listener = new OnCamerasClickListener() {
        @Override
        public void onClick(CameraInfo cameraInfo) {
        }

        @Override
        public void onAddDeviceClick() {
            addClicks++;
        }

        @Override
        public void onHasCameras(boolean has) {
            hasCameras = has;
        }

        @Override
        public void onLongClick(CameraInfo cameraInfo) {
        }
    };

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new CamerasListAdapter(activity, listener);
    }

    private static CameraInfo camera(String name, String group) {
        CameraInfo camera = new CameraInfo();
        camera.devcode = name;
        camera.name = name;
        camera.groupName = group;
        return camera;
    }

    /** The rows as shown: a camera's name, or its layout for the other rows. */
    private List<String> rows() {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.camera_one_item_title);
            if (title != null) {
                rows.add(title.getText().toString());
            } else if (holder.itemView.findViewById(R.id.add_first_camera_btn) != null) {
                rows.add("add");
            } else {
                rows.add("loading");
            }
        }
        return rows;
    }

    private void filter(String key) {
        boolean[] done = new boolean[1];
        adapter.getFilter().filter(key, count -> done[0] = true);
        CloudStub.await(() -> done[0]);
    }

    @Test
    public void groupKeyPicksOneGroupAndOtherTextSearchesTheNames() {
        adapter.setCameras(List.of(camera("Прихожая", "Дом"), camera("Двор", "Дача"), camera("Дом у дороги", "")));
        assertEquals(List.of("Прихожая", "Двор", "Дом у дороги"), rows());

        filter("groupsFilter" + "Дом");
        assertEquals(List.of("Прихожая"), rows());

        filter("дом");
        assertEquals(List.of("Дом у дороги"), rows());
        assertEquals(true, hasCameras);

        // no match: the add row, and the fragment is told to show its empty text
        filter("Кухня");
        assertEquals(List.of("add"), rows());
        assertEquals(false, hasCameras);

        filter("");
        assertEquals(List.of("Прихожая", "Двор", "Дом у дороги"), rows());
        assertEquals(true, hasCameras);
    }

    @Test
    public void anEmptyListOffersToAddACameraUnlessItIsLoading() {
        adapter.setLoading(true);
        adapter.setCameras(List.of());
        assertEquals(List.of("loading"), rows());

        adapter.setLoading(false);
        assertEquals(List.of("add"), rows());
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        View add = holder.itemView.findViewById(R.id.add_first_camera_btn);
        add.performClick();
        assertEquals(1, addClicks);
    }
}
