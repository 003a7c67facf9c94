/*
 * Shows the sort choices for worksheet records: two creation-time options and a latest-change
 * option in a radio group, plus a list of the template controls that can be sorted. Before the
 * view is built, the caller must give it a WorksheetRecordFilter through setSortValue and a
 * container through setContainerView, since both are used without null checks. initData removes
 * the controls that cannot be sorted, fills the list and restores the current choice from the
 * filter. Tapping a control opens the direction page through the container, and the chosen
 * direction comes back as a RecordSortSelectStateEvent on the event bus. Every choice is written
 * into the shared filter and posted as a RecordSortSelectResultEvent.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSortAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRecordSortFragment extends BaseFragmentV2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_create_time_new)
    DrawableBoundsRadioButton mTvCreateTimeNew;
    @BindView(R.id.tv_create_time_old)
    DrawableBoundsRadioButton mTvCreateTimeOld;
    @BindView(R.id.tv_latest_change)
    DrawableBoundsRadioButton mTvLatestChange;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * The controls offered for sorting; initData filters this list in place, so later positions
     * refer to the filtered list.
     */
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    /**
     * mClass and mId tag every posted event and filter incoming ones, so several sort pages can
     * share one bus.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    private WorksheetRecordSortAdapter mAdapter;

    private WorksheetRecordFilter mFilter;
    private IWorksheetRecordFilterContainerView mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_sort;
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

        initClick();
    }

    @Override
    protected void initData() {
        if (mControlArrayList != null) {
            //排除不能排序的
            for (Iterator<WorksheetTemplateControl> it = mControlArrayList.iterator(); it.hasNext(); ) {
                WorksheetTemplateControl control = it.next();
                if (!control.canSort()) {
                    it.remove();
                }
            }
        }

        mAdapter = new WorksheetRecordSortAdapter(mControlArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // position is used directly as an index into mControlArrayList, so the adapter's
                // order must match this list.
                WorksheetTemplateControl control = mControlArrayList.get(position);
                // The last argument encodes the current state: 0 if selected ascending, 1 if
                // selected descending, -1 if not selected. For example, a selected control with
                // mIsAsc false passes 1, the same index getSortSting uses for descending.
                mContainerView.enterSortFragment2(control.mControlName,
                        control.getSortSting(getContext()), position, control.mIsSelected ? (control.mIsAsc ? 0 : 1) : -1);
            }
        });

        setSelectValue();
    }

    /**
     * Restores the UI from mFilter. If no control's id matches mSortId, nothing is checked or
     * posted.
     */
    private void setSelectValue() {
        if (TextUtils.equals(mFilter.mSortId, WorksheetRecordFilter.CREATE_TIME_SOURCE_ID)) {
            //创建时间
            if (!mFilter.mSortAsc) {
                //新的
                mTvCreateTimeNew.setChecked(true);
            } else {
                //旧的
                mTvCreateTimeOld.setChecked(true);
            }

            // Does not use lastFieldsPosition; it clears every control so that no field stays
            // highlighted next to a built-in time sort.
            resetAllFields();
        } else if (TextUtils.equals(mFilter.mSortId, WorksheetRecordFilter.LATEST_CHANGE_TIME_SOURCE_ID)) {
            //最新变更
            mTvLatestChange.setChecked(true);
            resetAllFields();
        } else {
            //字段
            for (WorksheetTemplateControl control : mControlArrayList) {
                if (TextUtils.equals(control.mControlId, mFilter.mSortId)) {
                    // Clears the built-in radio buttons so that only the field choice shows as
                    // selected.
                    mRadioGroup.clearCheck();

                    lastFieldsPosition = mControlArrayList.indexOf(control);
                    control.mIsSelected = true;
                    control.mIsAsc = mFilter.mSortAsc;
                    mAdapter.notifyItemChanged(lastFieldsPosition);
                    // The direction label is element 0 of getSortSting for ascending and element 1
                    // for descending.
                    sendSortEvent(control.mControlId, String.valueOf(control.mType), control.mIsAsc, control.mControlName, control.getSortSting(getContext())[control.mIsAsc ? 0 : 1]);
                    break;
                }
            }
        }
    }

    private void initClick() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any change in the radio group first clears the highlighted field, so a built-in
                // option and a field are never selected together.
                resetFields();
                // clearCheck reports checkedId -1, which matches no case, so clearing the group
                // posts no event.
                switch (checkedId) {
                    case R.id.tv_create_time_new:
                        if (mTvCreateTimeNew.isChecked()) {
                            // An empty sortType and a null sortValue mark the built-in time sorts.
                            // Field sorts pass the control type and a direction label instead.
                            sendSortEvent(WorksheetRecordFilter.CREATE_TIME_SOURCE_ID, "", false, mTvCreateTimeNew.getText().toString(), null);
                        }
                        break;
                    case R.id.tv_create_time_old:
                        if (mTvCreateTimeOld.isChecked()) {
                            sendSortEvent(WorksheetRecordFilter.CREATE_TIME_SOURCE_ID, "", true, mTvCreateTimeOld.getText().toString(), null);
                        }
                        break;
                    case R.id.tv_latest_change:
                        if (mTvLatestChange.isChecked()) {
                            // Latest change always sorts descending, so the newest change comes
                            // first.
                            sendSortEvent(WorksheetRecordFilter.LATEST_CHANGE_TIME_SOURCE_ID, "", false, mTvLatestChange.getText().toString(), null);
                        }
                        break;
                }
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
    }

    public void reset() {
    }

    /**
     * Clears only the previously selected control and passes the "update_state" payload, so the
     * adapter can refresh just the selection state. Setting -1 afterwards makes a repeated call do
     * nothing.
     */
    public void resetFields() {
        //重置上一次选中的
        if (lastFieldsPosition > -1) {
            WorksheetTemplateControl control = mControlArrayList.get(lastFieldsPosition);
            control.mIsSelected = false;
            mAdapter.notifyItemChanged(lastFieldsPosition, "update_state");
        }
        lastFieldsPosition = -1;
    }

    /**
     * Clears every control and redraws the whole list. This is skipped when the list was never
     * provided.
     */
    private void resetAllFields() {
        if (mControlArrayList != null) {
            for (WorksheetTemplateControl control : mControlArrayList) {
                control.mIsSelected = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the fragment receives
        // events only between those two calls.
        MDEventBus.getBus().register(this);
    }

    @Subscribe
    public void eventFiledSelectStateChange(RecordSortSelectStateEvent event) {
        // Ignores events meant for another sort page that has a different class or id.
        if (event.check(mClass, mId)) {
            // Clearing the group fires the listener with -1, which only calls resetFields and
            // posts nothing.
            mRadioGroup.clearCheck();
            resetFields();

            // recyclerViewPosition comes from the direction page and indexes the filtered
            // mControlArrayList.
            WorksheetTemplateControl control = mControlArrayList.get(event.recyclerViewPosition);
            control.mIsSelected = true;
            control.mIsAsc = event.isAsc;
            mAdapter.notifyItemChanged(event.recyclerViewPosition, "update_state");

            lastFieldsPosition = event.recyclerViewPosition;
            sendSortEvent(control.mControlId, String.valueOf(control.mType), control.mIsAsc, control.mControlName, control.getSortSting(getContext())[control.mIsAsc ? 0 : 1]);
        }
    }

    /**
     * Changes the shared filter object in place, so anyone holding the same instance sees the new
     * sort even before the event arrives. The event is tagged with mClass and mId.
     */
    private void sendSortEvent(String sortId, String sortType, boolean sortAsc, String sortTitle, String sortValue) {
        mFilter.mSortId = sortId;
        mFilter.mSortType = sortType;
        mFilter.mSortAsc = sortAsc;
        mFilter.mSortTitle = sortTitle;
        mFilter.mSortValue = sortValue;
        MDEventBus.getBus().post(new RecordSortSelectResultEvent(mClass, mId, mFilter));
    }

    /**
     * -1 means no control is highlighted; otherwise it is the index of the selected control in
     * mControlArrayList.
     */
    private int lastFieldsPosition = -1;


    public void setSortValue(WorksheetRecordFilter filter) {
        this.mFilter = filter;
    }
}
