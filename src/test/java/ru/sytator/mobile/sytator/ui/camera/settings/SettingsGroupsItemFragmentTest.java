package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.utils.adapters.GroupsViewPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class SettingsGroupsItemFragmentTest {

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void createGroupMoveTheCameraIntoItTakeItOutAndDeleteTheGroup() {
        CameraSettingsActivity activity = SettingsScreen.open(0);
        int before = served();
        SettingsScreen.tap(activity, R.id.groups_item);
        assertTrue(SettingsScreen.shown(activity) instanceof SettingsGroupsItemFragment);
        awaitReloads(activity, before, 1);
        TextView current = activity.findViewById(R.id.settings_hierarchy_groups_text_view);
        assertEquals("Дом", current.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_from_group).getVisibility());

        // a new group inside the camera's group "Дом"
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        Menu menu = toolbar.getMenu();
        menu.performIdentifierAction(R.id.create_group, 0);
        AlertDialog create = SettingsScreen.awaitDialog();
        assertEquals(activity.getString(R.string.create_group_with_root_hint, "Дом"),
                ((TextView) create.findViewById(R.id.hint_text)).getText().toString());
        ((EditText) create.findViewById(R.id.group_name_edit_text)).setText("Кухня");
        before = served();
        create.findViewById(R.id.create_btn).performClick();
        assertEquals(activity.getString(R.string.operation_was_success), SettingsScreen.awaitBanner(activity));
        awaitReloads(activity, before, 2);

        // Дом, then Кухня: the move goes to the server
        row(activity, "Дом").performClick();
        row(activity, "Кухня").performClick();
        assertEquals("Дом / Кухня", current.getText().toString());
        activity.findViewById(R.id.apply_group_btn).performClick();
        AlertDialog move = SettingsScreen.awaitDialog();
        before = served();
        move.findViewById(R.id.yes_btn).performClick();
        assertEquals(activity.getString(R.string.operation_was_success), SettingsScreen.awaitBanner(activity));
        awaitReloads(activity, before, 1);
        assertEquals("Кухня", SettingsScreen.camera("dc100101").getGroupName());

        // out of the group again: back to the root
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_from_group).getVisibility());
        activity.findViewById(R.id.delete_from_group).performClick();
        AlertDialog out = SettingsScreen.awaitDialog();
        before = served();
        out.findViewById(R.id.yes_btn).performClick();
        assertEquals(activity.getString(R.string.operation_was_success), SettingsScreen.awaitBanner(activity));
        awaitReloads(activity, before, 1);
        assertEquals("0", SettingsScreen.camera("dc100101").getGroupId());

        // the empty group is deleted from its row
        row(activity, "Дом").performClick();
        TextView kitchenRow = row(activity, "Кухня");
        long now = SystemClock.uptimeMillis();
        kitchenRow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, kitchenRow.getRight(), 1, 0));
        AlertDialog delete = SettingsScreen.awaitDialog();
        before = served();
        delete.findViewById(R.id.delete_btn).performClick();
        assertEquals(activity.getString(R.string.operation_was_success), SettingsScreen.awaitBanner(activity));
        awaitReloads(activity, before, 1);
        assertNull(row(activity, "Кухня"));

        // the seed's group back for the other tests
        moveBack();
    }

    private static int served() {
        return CloudStub.SERVER.served("dev_and_groups");
    }

    /** Waits until the screen shows the groups of n more reloads from the server than before. */
    private static void awaitReloads(CameraSettingsActivity activity, int before, int n) {
        // reloads the screen has put off (refreshData) are due
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        CloudStub.await(() -> served() >= before + n);
        View progress = activity.findViewById(R.id.groups_progress_bar);
        CloudStub.await(() -> progress.getVisibility() == View.GONE);
        // the last answer on its way from the server
        long settled = System.currentTimeMillis() + 200;
        CloudStub.await(() -> System.currentTimeMillis() > settled);
    }

    private static void moveBack() {
        ru.sytator.mobile.sytator.api.RestState[] done = new ru.sytator.mobile.sytator.api.RestState[1];
        ru.sytator.mobile.sytator.api.MobileRetrofitService.getInstance().editGroups("dc100101", 10, (state, data) -> done[0] = state);
        CloudStub.await(() -> done[0] != null);
        assertEquals("10", SettingsScreen.camera("dc100101").getGroupId());
    }

    /** The row with this group name on the pager's current page, or null. */
    private static TextView row(CameraSettingsActivity activity, String name) {
        ViewPager pager = activity.findViewById(R.id.edit_settings_groups_pager);
        GroupsViewPagerAdapter adapter = (GroupsViewPagerAdapter) pager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) return null;
        View page = adapter.getItem(pager.getCurrentItem()).getView();
        if (page == null) return null;
        RecyclerView list = page.findViewById(R.id.rv_roots);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.cameras_groups_one_item_title);
            if (title != null && name.equals(title.getText().toString())) return title;
        }
        return null;
    }
}
