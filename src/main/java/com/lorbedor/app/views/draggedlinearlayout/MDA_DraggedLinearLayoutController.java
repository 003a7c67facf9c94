/*
 * Holds the backing list and item layout resource for MDA_DraggedLinearLayout. Each add, remove,
 * update or move edits the list and then asks the attached layout to rebuild every item view.
 * Subclasses implement bindData to fill one inflated view from the item at a given index. The
 * layout must be attached through its setController before any mutator is called, since
 * notifyDataSetChanged dereferences it.
 */
package com.lorbedor.app.views.draggedlinearlayout;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.List;

public abstract class MDA_DraggedLinearLayoutController<T> {
    private MDA_DraggedLinearLayout draggedLinearLayout;
    private List<T> data;
    private int layoutRes;

    /**
     * The list is stored by reference, so edits made to it directly from outside appear only after
     * the next rebuild.
     */
    public MDA_DraggedLinearLayoutController(@NonNull List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public MDA_DraggedLinearLayout getDraggedLinearLayout() {
        return draggedLinearLayout;
    }

    public void setDraggedLinearLayout(MDA_DraggedLinearLayout draggedLinearLayout) {
        this.draggedLinearLayout = draggedLinearLayout;
    }

    public List<T> getData() {
        return data;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public abstract void bindData(View itemView, int itemIndex);

    public T getItem(int itemIndex) {
        return data.get(itemIndex);
    }

    public void addItem(int index, T t) {
        data.add(index, t);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public void updateItem(int index, T t) {
        getData().set(index, t);
        notifyDataSetChanged();
    }

    /**
     * newIndex applies to the list after removal: moving 0 to 2 in [A, B, C, D] first gives [B, C,
     * D], then [B, C, A, D].
     */
    public void moveItem(int oldIndex, int newIndex) {
        T t = data.remove(oldIndex);
        data.add(newIndex, t);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        draggedLinearLayout.notifyDataSetChanged();
    }
}
