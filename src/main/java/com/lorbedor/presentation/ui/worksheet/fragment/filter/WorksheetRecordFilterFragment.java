/*
 * Runs a filter panel for worksheet records with three parts: a radio choice of search scope, a
 * sort row and a list of filterable template controls, all collected into one
 * WorksheetRecordFilter. Bundler injects the arguments. initData builds the filter and an adapter
 * over the controls whose canFilter() is true, and setView wires the clicks: sort and list rows
 * hand off to the container view, reset clears everything and confirm posts RecordConfirmEvent.
 * Results come back on the event bus, registered from onCreate to onDestroy, and are applied only
 * when event.check(mClass, mId) matches this panel. setContainerView must be called before any
 * click or reset reaches mContainerView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRecordFilterFragment extends BaseFragmentV2 {
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetRecordFilterAdapter mAdapter;
    private IWorksheetRecordFilterContainerView mContainerView;
    private WorksheetRecordFilter mFilter;
    /**
     * This is the same list object given to the adapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    private ArrayList<WorksheetTemplateControl> mFilterTemplateControls = new ArrayList<>();

    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rb_search_type_all)
    DrawableBoundsRadioButton mRbSearchTypeAll;
    @BindView(R.id.rb_search_type_create)
    DrawableBoundsRadioButton mRbSearchTypeCreate;
    @BindView(R.id.rb_unread)
    DrawableBoundsRadioButton mRbUnread;
    @BindView(R.id.tv_sort_title)
    TextView mTvSortTitle;
    @BindView(R.id.tv_sort_selected)
    TextView mTvSortSelected;
    @BindView(R.id.ll_sort)
    RelativeLayout mLlSort;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nested_scroll)
    NestedScrollView mNestedScroll;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Needs mAdapter, so it can only run after initData. A null argument empties the list;
     * updateTemplate instead ignores null.
     */
    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        mControls = controls;
        mFilterTemplateControls.clear();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter()) {
                    mFilterTemplateControls.add(control);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_filter;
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The live mFilter object is handed over, so the sort screen sees the current sort and
        // search settings.
        RxViewUtil.clicks(mLlSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.enterSortFragment(mFilter);
            }
        });
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resetAll();
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only the identity pair is posted, not the filter. Receivers use it to match this
                // panel.
                MDEventBus.getBus().post(new RecordConfirmEvent(mClass, mId));
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Mapping: all gives mSearchType 1 with mIsUnread false, create gives 2 with
                // false, unread gives 1 with true. Any other id, such as -1 after a clear, matches
                // no case and leaves the filter unchanged.
                switch (checkedId) {//也可以对每个选项单独处理：getId()判断哪个单选按扭，isChecked()判断是否选中状态
                    case R.id.rb_search_type_all:
                        if (mRbSearchTypeAll.isChecked()) {
                            mFilter.mIsUnread = false;
                            mFilter.mSearchType = 1;
                        }
                        break;
                    case R.id.rb_search_type_create:
                        if (mRbSearchTypeCreate.isChecked()) {
                            mFilter.mIsUnread = false;
                            mFilter.mSearchType = 2;
                        }
                        break;
                    case R.id.rb_unread:
                        if (mRbUnread.isChecked()) {
                            mFilter.mIsUnread = true;
                            mFilter.mSearchType = 1;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Steps: wipe the filter model, restore the default sort title and select "all". That
     * selection goes through the radio listener, which sets mSearchType 1 and mIsUnread false on a
     * change. Then refresh the sort row, clear the control selections and tell the container.
     */
    private void resetAll() {
        mFilter.reset();
        // The default sort title is a string resource, so it is set here after reset().
        mFilter.mSortTitle = getString(R.string.by_create_time_new);
        mRadioGroup.check(R.id.rb_search_type_all);
        updateSortShow();
        resetFilter();
        mContainerView.reset();
    }

    /**
     * Clears the selection count and every option flag on the shared control objects, then redraws
     * all rows so their badges vanish.
     */
    private void resetFilter() {
        for (WorksheetTemplateControl control : mFilterTemplateControls) {
            control.selectedCount = 0;
            if (control.mOptions != null) {
                for (TaskProjectOption option : control.mOptions) {
                    option.isSelected = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // A fresh filter is created here, and getFilter and all handlers work on this single
        // instance.
        mFilter = new WorksheetRecordFilter();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter()) {
                    mFilterTemplateControls.add(control);
                }
            }
        }
        // The adapter shares mFilterTemplateControls, so later changes to that list show after a
        // notify call.
        mAdapter = new WorksheetRecordFilterAdapter(mFilterTemplateControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                WorksheetTemplateControl control = mFilterTemplateControls.get(position);
                // For a control whose mType is 30, mSourceControlType is passed on in its place.
                int type = control.mType == 30 ? control.mSourceControlType : control.mType;
                // clone() copies only the list, not the TaskProjectOption objects inside it, so
                // changes to an option's fields still reach the control. A null mOptions becomes
                // an empty list rather than null.
                ArrayList<TaskProjectOption> options = control.mOptions == null ? new ArrayList<TaskProjectOption>() : (ArrayList<TaskProjectOption>) control.mOptions.clone();
                mContainerView.enterFilterFragment2(options, control.mControlId, type, control.selectedCount);
            }
        });
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    @Subscribe
    public void eventSortResult(RecordSortSelectResultEvent event) {
        if (event.check(mClass, mId)) {
            // The sort fields are copied one by one instead of replacing mFilter, so the search
            // type and the collected filter controls survive.
            mFilter.mSortId = event.mFilter.mSortId;
            mFilter.mSortType = event.mFilter.mSortType;
            mFilter.mSortAsc = event.mFilter.mSortAsc;
            mFilter.mSortTitle = event.mFilter.mSortTitle;
            mFilter.mSortValue = event.mFilter.mSortValue;
            updateSortShow();
        }
    }

    @Subscribe
    public void eventSortReset(ResetRecordSortEvent event) {
        if (event.check(mClass, mId)) {
            // A reset from the sort screen resets the whole panel, not just the sort.
            resetAll();
        }
    }

    @Subscribe
    public void eventFilterResult(WorksheetRecordFilterEvent event) {
        if (event.check(mClass, mId)) {
            // First the chosen values are stored in the filter, then the matching row's badge
            // count is updated.
            mFilter.addOrUpdateFilterControls(event.mControlId, event.mDataType, event.mValues);
            for (int i = 0; i < mFilterTemplateControls.size(); i++) {
                WorksheetTemplateControl control = mFilterTemplateControls.get(i);
                // A row matches on its own id or on its source id. Only the first match is
                // updated; for example, three values set selectedCount to 3 and redraw just that
                // row.
                if (TextUtils.equals(control.mControlId, event.mControlId) ||
                        TextUtils.equals(control.mSourceContrilId, event.mControlId)) {
                    control.selectedCount = event.mValues.length;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void updateSortShow() {
        mTvSortTitle.setText(mFilter.mSortTitle);
        // A null or empty sort value hides the second line, leaving only the title.
        if (!TextUtils.isEmpty(mFilter.mSortValue)) {
            mTvSortSelected.setText(mFilter.mSortValue);
            mTvSortSelected.setVisibility(View.VISIBLE);
        } else {
            mTvSortSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions run from onCreate to onDestroy, so results posted while another screen is
        // on top are still received.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Returns the live filter, not a copy, so callers see later changes.
     */
    public WorksheetRecordFilter getFilter() {
        return mFilter;
    }

    public void resetState() {

    }

    /**
     * A null argument is ignored and the current list is kept. Otherwise this behaves like
     * setControls and likewise needs mAdapter to exist.
     */
    public void updateTemplate(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null) {
            mControls = controls;
            mFilterTemplateControls.clear();
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter()) {
                    mFilterTemplateControls.add(control);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
