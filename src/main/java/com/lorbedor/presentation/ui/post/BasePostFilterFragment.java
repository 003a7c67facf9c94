/*
 * Base class for the drawer's filter pages. It reaches the hosting activity through
 * PostFilterListener, captured in onAttach only when the context implements it, and it moves
 * between pages through an IPostFilterContainerView that must be set from outside. The change
 * helpers toggle, so choosing the current value again resets it, and each helper does nothing
 * while its collaborator is null.
 */
package com.lorbedor.presentation.ui.post;

import android.content.Context;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

public abstract class BasePostFilterFragment extends BaseFragmentV2
{
    protected IPostFilterContainerView mPostFilterContainerView;
    protected PostFilterListener mPostFilterListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PostFilterListener) {
            mPostFilterListener = (PostFilterListener) context;
        }
    }

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    protected void goBack() {
        if (mPostFilterContainerView != null) {
            mPostFilterContainerView.gotoPreviousPage();
        }
    }

    protected void setPostFilterType(int filterType) {
        if (mPostFilterListener != null) {
            // Toggle example: if the current filter type is 3, passing 3 sends -1 and passing 4
            // sends 4.
            if (mPostFilterListener.getFilterType() == filterType) {
                mPostFilterListener.setFilterType(-1);
            }
            else {
                mPostFilterListener.setFilterType(filterType);
            }
        }
    }

    protected void setPostFilterGroup(PostGroupVM group) {
        if (mPostFilterListener != null) {
            // Choosing the already selected group, compared with equals, clears it; the listener
            // then sets the filter type to -1.
            if (mPostFilterListener.getSelectedPostGroup() != null
                    && mPostFilterListener.getSelectedPostGroup().equals(group)) {
                mPostFilterListener.setSelectedPostGroup(null);
            }
            else {
                mPostFilterListener.setSelectedPostGroup(group);
            }
        }
    }

    public void clearFilter() {
        if (mPostFilterListener != null) {
            mPostFilterListener.clearAllFilter();
        }
    }

    public void setPostType (int postType) {
        if (mPostFilterListener != null) {
            // Same toggle as setPostFilterType, applied to the post type, with -1 as the cleared
            // value.
            if (mPostFilterListener.getType() == postType) {
                mPostFilterListener.setType(-1);
            }
            else {
                mPostFilterListener.setType(postType);
            }
        }
    }

}
