/*
 * A filter panel for completed workflows. It hosts a stack of child pages in one FrameLayout: a
 * first page that edits the filter, with an app picker and a duration picker pushed over it on the
 * child back stack. Child pages call back through the container-view methods and the app-change
 * listener. Results are forwarded to the first page, and the filter passed in as an argument is
 * shared and written to directly. setView relies on the arguments already being injected and must
 * run before getFilter, onAppChanged or onDurationSelected touch the first page.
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
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorkFlowCompleteFilterContainerFragment extends BaseFragmentV2
        implements IWorkFlowCompleteFilterContainerView, SelectWorkFlowFilterAppFragment.AppChageListener {

    /**
     * Injected from the arguments bundle by Bundler.inject and passed on unchanged to the first
     * page.
     */
    @Arg
    public int mFilterType;
    /**
     * The same instance goes to the first page and seeds the duration picker, and
     * onDurationSelected mutates it in place.
     */
    @Arg
    public WorkFlowFilter mWorkFlowFilter;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    Unbinder unbinder;

    /**
     * Lets setView find a first page the child FragmentManager already holds, for example after
     * recreation, instead of adding a second copy.
     */
    private static final String TAG_FIRST_PAGE = "work_flow_complete_filter_first_page";

    /**
     * The child pages are created lazily and kept for reuse on later visits.
     */
    private WorkFlowCompleteFilterFirstFragment mWorkFlowCompleteFilterFirstFragment;
    private SelectWorkFlowFilterAppFragment mSelectWorkFlowFilterAppFragment;
    private SelectWorkFlowDurationTimeFragment mSelectDurationTypeFragment;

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
        // There is no presenter; all behaviour runs through the child pages' callbacks.
        return null;
    }

    @Override
    protected void setView() {
        // Looks up by tag first so that a page already restored by the child manager is reused.
        if (mWorkFlowCompleteFilterFirstFragment == null) {
            mWorkFlowCompleteFilterFirstFragment = (WorkFlowCompleteFilterFirstFragment)
                    getChildFragmentManager().findFragmentByTag(TAG_FIRST_PAGE);
        }
        if (mWorkFlowCompleteFilterFirstFragment == null) {
            mWorkFlowCompleteFilterFirstFragment = Bundler.workFlowCompleteFilterFirstFragment(mFilterType, mWorkFlowFilter).create();
        }
        // Registering on every call covers both a newly built page and one found by tag.
        mWorkFlowCompleteFilterFirstFragment.setProjectFilterContainerView(this);
        // The first page is added without a back-stack entry, so it stays as the base that
        // gotoPreviousPage never pops.
        if (!mWorkFlowCompleteFilterFirstFragment.isAdded()) {
            getChildFragmentManager()
                    .beginTransaction().add(R.id.fl_container, mWorkFlowCompleteFilterFirstFragment, TAG_FIRST_PAGE)
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the layout; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public WorkFlowFilter getFilter() {
        // Delegates to the first page, which holds the edited filter, so setView must have run
        // first.
        return mWorkFlowCompleteFilterFirstFragment.getFilter();
    }

    @Override
    public void goToSelectAppFragment(HomeApp selectApp) {
        // Created once; later visits only update its selected app.
        if (mSelectWorkFlowFilterAppFragment == null) {
            mSelectWorkFlowFilterAppFragment = Bundler.selectWorkFlowFilterAppFragment(selectApp).create();
            mSelectWorkFlowFilterAppFragment.setAppChageListener(this);
        } else {
            mSelectWorkFlowFilterAppFragment.setSelectApp(selectApp);
        }
        // Added over the first page rather than replacing it, with one back-stack entry, so a
        // single pop returns to the first page.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mSelectWorkFlowFilterAppFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBack() {
        gotoPreviousPage();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when only the first page is showing, so the caller can handle back itself.
        int stackCounts = getChildFragmentManager().getBackStackEntryCount();
        if (stackCounts > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoFirstPage() {
        // Each secondary page is pushed as exactly one entry, so popping one entry returns to the
        // first page.
        gotoPreviousPage();
    }

    @Override
    public void onAppChanged(HomeApp selectApp) {
        mWorkFlowCompleteFilterFirstFragment.setSelectApp(selectApp);
    }

    @Override
    public void onDurationClick() {
        // Built only once, and seeded with the filter's duration type at the time it is first
        // opened.
        if (mSelectDurationTypeFragment == null) {
            mSelectDurationTypeFragment = Bundler.selectWorkFlowDurationTimeFragment(mWorkFlowFilter.mDurationType).create();
            mSelectDurationTypeFragment.setContainerView(this);
        }
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mSelectDurationTypeFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Stores the choice in the shared filter, updates the first page's display, then pops the
     * picker page.
     */
    public void onDurationSelected(Integer timeType) {
        mWorkFlowFilter.mDurationType = timeType;
        mWorkFlowCompleteFilterFirstFragment.selectTime(timeType);
        onBack();
    }

}
