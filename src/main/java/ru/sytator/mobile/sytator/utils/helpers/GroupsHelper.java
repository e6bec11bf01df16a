/*
 * Builds a forest of Tree nodes from a flat group list and answers name lookups by group id. The
 * constructor first indexes every group by id and links children to parents in a second pass, so a
 * child may come before its parent in the list. Name lookups scan the original list instead of the
 * index.
 */
package ru.sytator.mobile.sytator.utils.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.sytator.mobile.sytator.api.pojo.Group;

/**
 * Дерево групп из плоского списка сервера: корни - группы с родителем "0" (или с родителем, которого
 * нет в списке), остальные - подгруппы своих родителей.
 */
public class GroupsHelper {

    private static final String SEPARATOR = " / ";

    private final List<Group> groups;
    private final ArrayList<Tree> roots = new ArrayList<>();

    public GroupsHelper(List<Group> groups) {
        this.groups = groups;
        Map<String, Tree> nodes = new HashMap<>();
        for (Group group : groups) {
            // A duplicate id replaces the earlier node in the index.
            nodes.put(group.getGroup_id(), new Tree(group));
        }
        for (Group group : groups) {
            Tree node = nodes.get(group.getGroup_id());
            Tree parent = nodes.get(group.getGroup_parent_id());
            // A parent id that is not in the list, such as "0", or that equals the group's own id
            // makes the node a root.
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.addSub(node);
            }
        }
    }

    public ArrayList<Tree> getRoots() {
        return roots;
    }

    /** Путь группы от корня ("Дом / Кухня"); "" для неизвестной группы. */
    public String getSelectedHierarchyName(int id) {
        Group group = findGroup(String.valueOf(id));
        if (group == null) {
            return "";
        }
        StringBuilder name = new StringBuilder(group.getGroup_name());
        // Ids already on the path stop the walk, so a loop of parents ends instead of running
        // forever.
        List<String> seen = new ArrayList<>();
        seen.add(group.getGroup_id());
        Group parent = findGroup(group.getGroup_parent_id());
        while (parent != null && !seen.contains(parent.getGroup_id())) {
            // Each ancestor goes in front: Kitchen with parent 2, then Home with id 2 and parent
            // 0, gives "Home / Kitchen".
            name.insert(0, parent.getGroup_name() + SEPARATOR);
            seen.add(parent.getGroup_id());
            parent = findGroup(parent.getGroup_parent_id());
        }
        return name.toString();
    }

    /** Имя группы id; "" для неизвестной группы. */
    public String getGroupNameById(int id) {
        Group group = findGroup(String.valueOf(id));
        return group == null ? "" : group.getGroup_name();
    }

    private Group findGroup(String id) {
        // Linear search; the first group with an equal id wins.
        for (Group group : groups) {
            if (group.getGroup_id().equals(id)) {
                return group;
            }
        }
        return null;
    }
}
