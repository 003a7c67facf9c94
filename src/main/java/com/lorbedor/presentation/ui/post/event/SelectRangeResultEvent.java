/*
 * Bus event that carries the audience chosen in the post range picker. It holds the ids and the
 * view models of the picked groups and projects, plus a flag for posting only to oneself.
 */
package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.ArrayList;

/**
 * The range picked for a post: the group and project ids with their view models, or only
 * myself.
 */
public class SelectRangeResultEvent {
    /**
     * The lists are stored as passed, not copied, so a change the sender makes after posting is
     * seen by every subscriber.
     */
    public ArrayList<String> mSelectedGroupIdList;
    public ArrayList<String> mSelectedProjectIdList;
    public ArrayList<PostGroupVM> mSelectedGroupVmList;
    public ArrayList<PostGroupVM> mSelectedProjectVmList;
    /**
     * Kept next to the lists, so a subscriber has to read it together with them to know the chosen
     * audience.
     */
    public boolean isSelectMySelf;

    public SelectRangeResultEvent(ArrayList<String> selectedGroupIdList, ArrayList<String> selectedProjectIdList,
                                  ArrayList<PostGroupVM> selectedGroupVmList, ArrayList<PostGroupVM> selectedProjectVmList,
                                  boolean isSelectMySelf) {
        mSelectedGroupIdList = selectedGroupIdList;
        mSelectedProjectIdList = selectedProjectIdList;
        mSelectedGroupVmList = selectedGroupVmList;
        mSelectedProjectVmList = selectedProjectVmList;
        this.isSelectMySelf = isSelectMySelf;
    }
}
