/*
 * Lists one level of the group tree in a RecyclerView and turns item clicks into calls on the
 * OnHierarchyChangeLevel host. The host creates a page with newInstance, passing that level's tree
 * nodes and the parent group. It must also call setHierarchyListener; until then, clicks are
 * ignored.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.Group;
import ru.sytator.mobile.sytator.utils.adapters.GroupHierarchyAdapter;
import ru.sytator.mobile.sytator.utils.helpers.Tree;

/**
 * Одна страница дерева групп: группы одного уровня внутри группы data (null - корень). Нажатие на
 * группу открывает её уровень, значок удаления у группы без подгрупп удаляет её.
 */
public class GroupItemFragment extends Fragment {

    /**
     * Callbacks the adapter uses for a row click, given by position, and for a delete click, given
     * by group.
     */
    public interface OnClickGroupItemListener {
        void onClickItem(int position);

        void onClickDeleteItem(Group group);
    }

    /**
     * Tree nodes shown on this page; positions reported by the adapter index into this list.
     */
    private ArrayList<Tree> roots = new ArrayList<>();
    private Group data;
    private OnHierarchyChangeLevel hierarchyListener;

    public static GroupItemFragment newInstance(ArrayList<Tree> roots, Group data) {
        GroupItemFragment fragment = new GroupItemFragment();
        fragment.roots = roots;
        fragment.data = data;
        return fragment;
    }

    public void setHierarchyListener(OnHierarchyChangeLevel hierarchyListener) {
        this.hierarchyListener = hierarchyListener;
    }

    /** Группа этой страницы; 0 у корневой страницы. */
    public int getCategoryId() {
        // group_id is stored as text, so a non-numeric value makes parseInt throw
        // NumberFormatException.
        return data == null ? 0 : Integer.parseInt(data.getGroup_id());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_item, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_roots);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new GroupHierarchyAdapter(requireContext(), roots, new OnClickGroupItemListener() {
            @Override
            public void onClickItem(int position) {
                if (hierarchyListener != null) {
                    // Converts the clicked position into that node's numeric group id for the
                    // host.
                    hierarchyListener.changeHierarchyLevel(Integer.parseInt(roots.get(position).getGroupData().getGroup_id()));
                }
            }

            @Override
            public void onClickDeleteItem(Group group) {
                if (hierarchyListener != null) {
                    // The group is passed to the host unchanged.
                    hierarchyListener.onDeleteGroup(group);
                }
            }
        }));
        return view;
    }
}
