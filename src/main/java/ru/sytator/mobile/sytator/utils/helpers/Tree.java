/*
 * Holds one group and its child nodes, and finds a node by group id anywhere in its subtree.
 */
package ru.sytator.mobile.sytator.utils.helpers;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.api.pojo.Group;

/**
 * Узел дерева групп камер: группа и её подгруппы.
 */
public class Tree {

    private final Group groupData;
    private final List<Tree> subs = new ArrayList<>();

    public Tree(Group groupData) {
        this.groupData = groupData;
    }

    public Group getGroupData() {
        return groupData;
    }

    public List<Tree> getSubs() {
        return subs;
    }

    public void addSub(Tree sub) {
        subs.add(sub);
    }

    /** Этот узел или узел среди его потомков с группой id, иначе null. */
    public Tree getNodeByID(int id) {
        // The int is turned into its decimal string, so a stored id such as "05" never matches 5.
        if (String.valueOf(id).equals(groupData.getGroup_id())) {
            return this;
        }
        // Depth-first, this node before its children and children in insertion order; the first
        // hit is returned.
        for (Tree sub : subs) {
            Tree found = sub.getNodeByID(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
