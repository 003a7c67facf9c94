/*
 * Defines an expandable-list parent for a visibility range, holding a range kind, a name and its
 * PostGroupVM children for the expand-drag list library. A range marked isDue shows no children,
 * and only the COMMON kind starts expanded.
 */
package com.lorbedor.presentation.ui.post.model;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SetRange extends ParentListItem {

    public int mSetType;
    public String mName;
    List<PostGroupVM> mPostGroupVMList = new ArrayList<>();
    public boolean isDue;

    public SetRange(@SetType int setType, String name, List<PostGroupVM> postGroupVMList, boolean isDue) {
        this.mSetType = setType;
        this.mName = name;
        this.mPostGroupVMList = postGroupVMList;
        this.isDue = isDue;
    }

    /**
     * Returns a new empty list when the list is null or isDue is set, so the list adapter never
     * receives null.
     */
    @Override
    public List<PostGroupVM> getChildItemList() {
        if (mPostGroupVMList == null || isDue) {
            return new ArrayList<>();
        }
        return mPostGroupVMList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return mSetType == SetType.COMMON;
    }

    /**
     * SOURCE retention: the annotation only guides checks on the constructor argument and is not
     * kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SetType {
        int COMMON = 1;
        int PERSONAL = 2;
        int PROJECT = 3;
    }
}
