/*
 * Handles the server's answer to moving the camera into group groupId, disabling the save button
 * first in every case. On success with a loaded group list, it builds a tree of GroupNode roots to
 * look up the target's name, logs the id and name, and shows a success message. On failure it
 * shows a connection error followed by the server's text.
 */
package app.camera.settings;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.device.Dispatcher;
import groups.GroupNode;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Group;

public final class MoveToGroupCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    public final CameraGroupsFragment fragment;
    public final int groupId;

    public MoveToGroupCallback(CameraGroupsFragment fragment, int groupId) {
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public final void onCallback(RestState state, String error) {
        CameraGroupsFragment f = fragment;
        f.disableSaveButton();
        if (state == RestState.SUCCESS) {
            // When groups is still null, a successful move shows nothing.
            if (f.groups != null) {
                int id = groupId;
                String idStr = String.valueOf(id);
                List<GroupNode> G = new ArrayList<>();

                // Rebuild the group tree to find the name of the target group
                for (Group g : (List<Group>) f.groups) {
                    // Parent id 0 starts a new root, and other groups go under the first root
                    // whose contains reports the parent. A group listed before its parent's root
                    // exists is attached nowhere, and a non-numeric parent id makes parseInt
                    // throw.
                    if (Integer.parseInt(g.getGroup_parent_id()) == 0) {
                        G.add(new GroupNode(g));
                    } else {
                        for (GroupNode group : G) {
                            if (group.contains(Integer.parseInt(g.getGroup_parent_id()))) {
                                group.addChild(g);
                                break;
                            }
                        }
                    }
                }

                // Stays empty when no root contains the id; if several roots do, the last one's
                // name is kept.
                String name = "";
                for (GroupNode group : G) {
                    if (group.contains(id)) {
                        name = group.getGroupName(id);
                    }
                }

                Log.e("moveToGroup", "id: " + idStr + ", name: " + name);

                String message = f.getStringSafe(R.string.success);
                f.showMessage(message);

                Dispatcher dispatcher = Dispatcher.getInstance();
                dispatcher.getClass();
            }
        } else {
            String msg = f.getStringSafe(R.string.connection_error);
            String message = msg + " " + error;
            f.showMessage(message);

            Dispatcher dispatcher = Dispatcher.getInstance();
            dispatcher.getClass();
        }
    }
}
