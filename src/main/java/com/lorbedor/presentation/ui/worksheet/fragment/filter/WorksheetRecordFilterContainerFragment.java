/*
 * Hosts a worksheet record filter screen inside its fl_container. setView places a
 * WorksheetRecordFilterFragment there as the base page, and the enter methods stack sort or filter
 * pages over it on the child back stack. Every child page gets this fragment as its container view
 * and receives the mClass and mId arguments, plus mControls where used. goBack and gotoFirstPage
 * pop those stacked pages, while getFilter reads the result from the base page.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class WorksheetRecordFilterContainerFragment extends BaseFragmentV2 implements IWorksheetRecordFilterContainerView {

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    ArrayList<WorksheetTemplateControl> mControls;

    /**
     * The base page, found again by tag or created in setView; the other three fields hold only
     * the most recently pushed page of each kind.
     */
    private WorksheetRecordFilterFragment mWorksheetRecordFilterFragment;
    private WorksheetRecordSortFragment mRecordSortFragment;
    private WorksheetRecordSortFragment2 mRecordSortFragment2;
    private WorksheetRecordFilterFragment2 mRecordFilterFragment2;

    /**
     * Lets setView find the base page the child FragmentManager already holds, instead of adding a
     * second copy.
     */
    private static final String FILTER_FRAGMENT_TAG = "worksheet_record_filter";

    /**
     * Stores the controls so pages created later get them, and forwards them to the base page once
     * it exists.
     */
    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        this.mControls = controls;
        if (mWorksheetRecordFilterFragment != null) {
            mWorksheetRecordFilterFragment.setControls(mControls);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments; setView passes them on, so this has
        // to run before it builds the base page.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Lookup, creation and add are separate steps so that a base page restored by the child
     * FragmentManager is reused and re-linked, and only a page not yet added is committed;
     * resetState runs on every call, whether the page is new or reused.
     */
    @Override
    protected void setView() {
        if (mWorksheetRecordFilterFragment == null) {
            mWorksheetRecordFilterFragment = (WorksheetRecordFilterFragment) getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT_TAG);
        }
        if (mWorksheetRecordFilterFragment == null) {
            mWorksheetRecordFilterFragment = Bundler.worksheetRecordFilterFragment(mClass, mId, mControls).create();
        }
        mWorksheetRecordFilterFragment.setContainerView(this);
        mWorksheetRecordFilterFragment.resetState();
        if (!mWorksheetRecordFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorksheetRecordFilterFragment, FILTER_FRAGMENT_TAG).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void enterSortFragment(WorksheetRecordFilter filter) {
        // A new sort page is built on each call and added with addToBackStack(null), so it covers
        // the base page and goBack removes it.
        mRecordSortFragment = Bundler.worksheetRecordSortFragment(mClass, mId, mControls).create();
        mRecordSortFragment.setContainerView(this);
        mRecordSortFragment.setSortValue(filter);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mRecordSortFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void enterSortFragment2(String title, String[] titleValue, int recyclerViewPosition, int selectPosition) {
        mRecordSortFragment2 = Bundler.worksheetRecordSortFragment2(mClass, mId, titleValue, recyclerViewPosition, title)
                .mDefaultSelectPosition(selectPosition)
                .create();
        mRecordSortFragment2.setContainerView(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mRecordSortFragment2)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void enterFilterFragment2(ArrayList<TaskProjectOption> options, String controlId, int dataType, int selectSize) {
        mRecordFilterFragment2 = Bundler.worksheetRecordFilterFragment2(mClass, mId, options, controlId, dataType, selectSize).create();
        mRecordFilterFragment2.setContainerView(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mRecordFilterFragment2)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Like setControls, but forwards through the base page's updateTemplate rather than
     * setControls.
     */
    public void updateTemplate(ArrayList<WorksheetTemplateControl> controls) {
        this.mControls = controls;
        if (mWorksheetRecordFilterFragment != null) {
            mWorksheetRecordFilterFragment.updateTemplate(controls);
        }
    }

    @Override
    public void gotoFirstPage() {
        // With exactly two stacked pages both are popped; with any other count one pop is
        // requested, and with none goBack does nothing.
        switch (getChildFragmentManager().getBackStackEntryCount()) {
            case 2:
                goBack();
                goBack();
                break;
            default:
                goBack();
                break;
        }
    }

    @Override
    public void goBack() {
        int fragmentCount = getChildFragmentManager().getBackStackEntryCount();
        if (fragmentCount > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public WorksheetRecordFilter getFilter() {
        // mWorksheetRecordFilterFragment is only assigned in setView, so this must not run before
        // setView.
        return mWorksheetRecordFilterFragment.getFilter();
    }
}
