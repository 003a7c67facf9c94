/*
 * Holds the choices offered when picking where a post goes: common groups, personal groups and
 * projects, plus the name of the chosen personal group. Each list field starts empty, and every
 * setter swaps a null argument for a new empty list, so the getters and the three size methods
 * never meet null. Setters keep the caller's list object itself, so later edits the caller makes
 * to that list change what this holds.
 */
package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PostSelectableRangeVM extends ViewModel<PostSelectableRange> {

    private List<PostGroupVM> mCommonPostGroupVMList = new ArrayList<>();

    private List<PostGroupVM> mPersonalPostGroupVMList = new ArrayList<>();

    private List<PostProjectVM> mPostProjectVMList = new ArrayList<>();

    private String mSelectedPersonGroupName;

    public List<PostGroupVM> getCommonPostGroupVMList() {
        return mCommonPostGroupVMList;
    }

    /**
     * Passing null resets to an empty list, so getCommonSize then returns 0 instead of throwing.
     */
    public void setCommonPostGroupVMList(List<PostGroupVM> commonPostGroupVMList) {
        mCommonPostGroupVMList = commonPostGroupVMList;
        if(mCommonPostGroupVMList == null) {
            mCommonPostGroupVMList = new ArrayList<>();
        }
    }

    public List<PostGroupVM> getPersonalPostGroupVMList() {
        return mPersonalPostGroupVMList;
    }

    public void setPersonalPostGroupVMList(List<PostGroupVM> personalPostGroupVMList) {
        mPersonalPostGroupVMList = personalPostGroupVMList;
        if(mPersonalPostGroupVMList == null) {
            mPersonalPostGroupVMList = new ArrayList<>();
        }
    }

    public List<PostProjectVM> getPostProjectVMList() {
        return mPostProjectVMList;
    }

    public void setPostProjectVMList(List<PostProjectVM> postProjectVMList) {
        mPostProjectVMList = postProjectVMList;
        if(mPostProjectVMList == null) {
            mPostProjectVMList = new ArrayList<>();
        }
    }

    public String getSelectedPersonGroupName() {
        return mSelectedPersonGroupName;
    }

    public void setSelectedPersonGroupName(String selectedGroupName) {
        mSelectedPersonGroupName = selectedGroupName;
    }

    /**
     * Counts are read from the current lists, so they follow any edits made through the list
     * getters.
     */
    public int getProjectSize() {
        return mPostProjectVMList.size();
    }

    public int getPersonalSize() {
        return mPersonalPostGroupVMList.size();
    }

    public int getCommonSize() {
        return mCommonPostGroupVMList.size();
    }
}
