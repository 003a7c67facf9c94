package com.lorbedor.presentation.ui.post.listener;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

/**
 * Tap on a group row of the post range lists; position is the row's layout position.
 */
public interface OnGroupRangeItemClickListener {

    void onGroupItemClick(int position, PostGroupVM postGroupVM);
}
