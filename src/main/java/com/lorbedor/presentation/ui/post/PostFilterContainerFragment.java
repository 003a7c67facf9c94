/*
 * Hosts a stack of post-filter pages inside R.id.fl_container, using the child fragment manager.
 * initData places the main filter page, built with the current PostFilter, as the root by replace.
 * Each gotoFilter call adds a sub-page on top and records it in the back stack under its class
 * simple name. gotoPreviousPage pops the top entry and clears the cached field whose page matches
 * that name, so the next visit builds a new page. Every child page gets this fragment as its
 * container view, which lets it request navigation.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态筛选
 */

@RequireBundler
public class PostFilterContainerFragment extends BaseFragmentV2 implements IPostFilterContainerView {
    /**
     * Optional argument. It keeps this default new PostFilter unless the arguments bundle has the
     * key, in which case Bundler.inject in initInjector copies the value in.
     */
    @Arg
    @Required(false)
    public PostFilter mPostFilter = new PostFilter();

    private PostFilterFragment mPostFilterFragment;
    private PostFilterTypeFragment mPostFilterTypeFragment;
    private PostFilterTimeFragment mPostFilterTimeFragment;
    private PostFilterGroupFragment mPostFilterGroupFragment;

    public PostFilterContainerFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
        // The root page is built once and reused. Because it is placed with replace rather than
        // add, a second initData run swaps in the same instance instead of stacking a duplicate.
        if (mPostFilterFragment == null) {
            mPostFilterFragment = Bundler.postFilterFragment()
                    .mPostFilter(mPostFilter)
                    .create();
            mPostFilterFragment.setPostFilterContainerView(this);
        }

        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mPostFilterFragment)
                .commit();
    }

    @Override
    public void gotoFilterTypePage() {
        // The type page is rebuilt on every call. The time and group pages instead reuse a cached
        // instance until gotoPreviousPage clears it.
        mPostFilterTypeFragment = Bundler.postFilterTypeFragment().create();
        mPostFilterTypeFragment.setPostFilterContainerView(this);
        gotoPage(mPostFilterTypeFragment);
    }

    @Override
    public void gotoFilterTimePage() {
        if (mPostFilterTimeFragment == null) {
            mPostFilterTimeFragment = Bundler.postFilterTimeFragment().create();
            mPostFilterTimeFragment.setPostFilterContainerView(this);
        }
        gotoPage(mPostFilterTimeFragment);
    }

    @Override
    public void gotoFilterProjectPage(PostProjectVM projectVM) {
        if (mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        mPostFilterGroupFragment.setPostProjectVM(projectVM);
        // This cast needs getGroups to return an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        ArrayList<PostGroupVM> groupVMList = (ArrayList<PostGroupVM>) projectVM.getGroups();
        mPostFilterGroupFragment.setPostGroupVMList(groupVMList);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public void gotoFilterPersonalPage(List<PostGroupVM> postGroupVMList) {
        if (mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        // A null project marks the personal case, which the group page reports through
        // isPersonalProject.
        mPostFilterGroupFragment.setPostProjectVM(null);
        mPostFilterGroupFragment.setPostGroupVMList(postGroupVMList);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public boolean gotoPreviousPage() {
        boolean isPrevious = false;
        // Only pages added by gotoPage have back stack entries, and the root from initData is not
        // on the stack. With a count of 0 this returns false and the root stays shown.
        int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            String name = getChildFragmentManager()
                    .getBackStackEntryAt(backStackEntryCount - 1)
                    .getName();
            // Names are matched against the simple class names that gotoPage used as back stack
            // names. For example, popping a PostFilterTimeFragment entry nulls
            // mPostFilterTimeFragment.
            if (PostFilterTypeFragment.class.getSimpleName().equals(name)) {
                mPostFilterTypeFragment = null;
            } else if (PostFilterTimeFragment.class.getSimpleName().equals(name)) {
                mPostFilterTimeFragment = null;
            } else if (PostFilterGroupFragment.class.getSimpleName().equals(name)) {
                mPostFilterGroupFragment = null;
            }
            // popBackStack is asynchronous, so the page is removed only after this method returns.
            getChildFragmentManager().popBackStack();
            isPrevious = true;
        }
        return isPrevious;
    }

    @Override
    public void gotoPage(Fragment fragment) {
        // add keeps the page below in place under the new one. The simple class name becomes the
        // back stack name that gotoPreviousPage reads.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }
}
