/*
 * Category ids passed through these methods are group ids parsed as integers. As in
 * GroupItemFragment, 0 stands for the root level.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import ru.sytator.mobile.sytator.api.pojo.Group;

/**
 * Хозяин страниц дерева групп: узнаёт о выборе группы, смене уровня и удалении группы.
 */
public interface OnHierarchyChangeLevel {
    void changeHierarchyLevel(int categoryId);

    void changeHierarchyGroupsTextField(int categoryId);

    void setCurrentCategoryId(int categoryId);

    void onDeleteGroup(Group group);
}
