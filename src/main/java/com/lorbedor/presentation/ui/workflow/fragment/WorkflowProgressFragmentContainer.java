/*
 * Hosts workflow progress screens as child fragments inside one FrameLayout. setView places a
 * progress fragment under the tag "progress", and jumpToLog stacks a log fragment over it on the
 * child back stack. Each child gets this container as its IProgressFragmentView. The @Arg fields
 * come from the arguments bundle via Bundler.inject. The flag given to setIsMyCreate is kept here
 * and passed to the progress fragment whether it already exists or is built later in setView.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class WorkflowProgressFragmentContainer extends BaseFragmentV2 implements IProgressFragmentView {
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mTitle;
    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;
    @Arg
    HomeApp mApp;
    private WorkflowProgressFragment mWorkflowProgressFragment;
    private WorkflowProgressFiledLogFragment mLogFragment;
    private boolean mIsMyCreate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the arguments bundle; setView reads mTitle, mWorkflowBeans
        // and mApp, so injection has to happen before it.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: navigation goes directly through the child fragment manager.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The progress fragment is built only once. A second setView call, or a recreated
        // container, reuses the existing one rather than building a new one.
        if (mWorkflowProgressFragment == null) {
            // The lookup must use the same tag as the add below, or a restored fragment would be
            // missed and a duplicate added.
            mWorkflowProgressFragment = (WorkflowProgressFragment) getChildFragmentManager().findFragmentByTag("progress");
        }
        if (mWorkflowProgressFragment == null) {
            mWorkflowProgressFragment = Bundler.workflowProgressFragment(mTitle, mWorkflowBeans, mApp).create();
        }
        // The callback and the flag are set on every call, including for a fragment found by tag.
        mWorkflowProgressFragment.setProgressFragmentView(this);
        mWorkflowProgressFragment.setIsMyCreate(mIsMyCreate);
        // Adding an instance that is already added throws, so the add is skipped for a reused
        // fragment.
        if (!mWorkflowProgressFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkflowProgressFragment, "progress").commit();
        }
    }

    @Override
    public void jumpToLog(String mAccountName, ArrayList<WorkflowFiledLogEntity> entityArrayList) {
        mLogFragment = Bundler.workflowProgressFiledLogFragment(mAccountName, entityArrayList).create();
        mLogFragment.setIProgressFragmentView(this);
        // Added on top rather than replacing, and put on the back stack, so popping it returns to
        // the progress fragment still underneath.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mLogFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack
                (null).commit();
    }

    /**
     * back one level
     */
    @Override
    public void back() {
        int count = getChildFragmentManager().getBackStackEntryCount();
        // At count 0 only the progress fragment is shown and nothing is popped.
        if (count > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void gotoFist() {
        // Either branch pops one back-stack entry through back().
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            back();
        } else {
            back();
        }
    }

    /**
     * set is my create
     */
    public void setIsMyCreate(boolean isMyCreate) {
        // Kept so that setView can pass it to a progress fragment built later.
        mIsMyCreate = isMyCreate;
        if (mWorkflowProgressFragment != null) {
            mWorkflowProgressFragment.setIsMyCreate(isMyCreate);
        }
    }
}
