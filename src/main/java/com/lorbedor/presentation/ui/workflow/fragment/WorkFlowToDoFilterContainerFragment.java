/*
 * Hosts a small page stack inside one FrameLayout for filtering the work-flow to-do list. The
 * first page, WorkFlowToDoFilterFirstFragment, is added once without a back-stack entry. Tapping
 * an app pushes a SelectWorkFlowAppProcessFragment onto the child back stack. Choosing a process
 * hands the chosen app back to the first page, stores it in the shared WorkFlowFilter and pops
 * back. The arguments mFilterType and mWorkFlowFilter are filled from the fragment arguments by
 * Bundler.inject.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorkFlowToDoFilterContainerFragment extends BaseFragmentV2 {

    @Arg
    public int mFilterType;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @Arg
    public WorkFlowFilter mWorkFlowFilter;

    /**
     * Kept so that getFilter and onProcessClick can reach the first page; it stays null until
     * setView has run.
     */
    WorkFlowToDoFilterFirstFragment mWorkFlowToDoFilterFirstFragment;

    private static final String TAG_FIRST_PAGE = "work_flow_to_do_filter_first_page";

    private HomeApp mClickHomeApp;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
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
        if (mWorkFlowToDoFilterFirstFragment == null) {
            // A first page the child fragment manager restored is reused rather than stacked over.
            mWorkFlowToDoFilterFirstFragment = (WorkFlowToDoFilterFirstFragment) getChildFragmentManager().findFragmentByTag(TAG_FIRST_PAGE);
        }
        // A new first page is built from the injected arguments only when no restored page was
        // found.
        if (mWorkFlowToDoFilterFirstFragment == null) {
            mWorkFlowToDoFilterFirstFragment = Bundler.workFlowToDoFilterFirstFragment(mFilterType, mWorkFlowFilter).create();
        }
        mWorkFlowToDoFilterFirstFragment.setContainerView(this);
        // Prevents adding the same fragment a second time when it is already attached.
        if (!mWorkFlowToDoFilterFirstFragment.isAdded()) {
            // No addToBackStack here, so popping the child back stack never removes the first
            // page; the tag lets a later setView find it again.
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkFlowToDoFilterFirstFragment, TAG_FIRST_PAGE).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mFlContainer to the view the base class inflated; onDestroyView releases the
        // binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns true only when a child back-stack entry existed and was popped; with a count of 0
     * (only the first page showing) nothing happens and false is returned, leaving back handling
     * to the caller.
     */
    public boolean gotoPreviousPage() {
        boolean isHandle = false;
        int count = getChildFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            isHandle = true;
            getChildFragmentManager().popBackStack();
        }
        return isHandle;
    }

    /**
     * Pops a single entry, so it reaches the first page only when exactly one page is stacked
     * above it.
     */
    public void gotoFirstPage() {
        gotoPreviousPage();
    }


    public void onBack() {
        gotoPreviousPage();
    }

    /**
     * Depends on setView having created the first page, since the field is null before then.
     */
    public WorkFlowFilter getFilter() {
        return mWorkFlowToDoFilterFirstFragment.getFilter();
    }

    /**
     * Remembers the app for onProcessClick and passes the current selectApp to the process page.
     * That page is added over the first page with a back-stack entry, so a back press or onBack
     * removes it.
     */
    public void onAppClick(HomeApp homeApp) {
        mClickHomeApp = homeApp;
        SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment = Bundler.selectWorkFlowAppProcessFragment(homeApp.projectId, homeApp.appId, mWorkFlowFilter.selectApp).create();
        selectWorkFlowAppProcessFragment.setContainerView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, selectWorkFlowAppProcessFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Does nothing unless an app was clicked first. The process is attached to that app object,
     * the first page is told about the app, the app becomes the shared filter's selectApp, and
     * then the process page is popped.
     */
    public void onProcessClick(WorkFlowProcess filterApp) {
        if (mClickHomeApp != null) {
            mClickHomeApp.mSelectedProcess = filterApp;
            if (mWorkFlowToDoFilterFirstFragment != null) {
                mWorkFlowToDoFilterFirstFragment.onAppPorcessClick(mClickHomeApp);
                mWorkFlowFilter.selectApp = mClickHomeApp;
                onBack();
            }
        }
    }
}
