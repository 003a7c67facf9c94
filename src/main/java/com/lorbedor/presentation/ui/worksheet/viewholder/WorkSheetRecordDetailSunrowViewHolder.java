/*
 * Shows one SunRow control of a worksheet record as a small table: a name line with required and
 * description markers, a horizontal strip of column titles and a vertical list of its rows. The
 * constructor builds the two lists and wires three click handlers that pass the current layout
 * position to listeners supplied by the owning adapter. bind fills everything from a
 * WorksheetTemplateControl and stores the control and the edit flag, which the click handlers read
 * later, so a click reports the values from the latest bind. Both Rx chains in bind run without a
 * scheduler, so they finish before bind returns.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkSheetRecordDetailSunrowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view_row)
    RecyclerView mRecyclerViewRow;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.ll_add_record)
    LinearLayout mLlAddRecord;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    private final Context mContext;
    private final WorkSheetTableViewTableTitleAdapter mTitleAdapter;
    private final WorkSheetTableViewAdapter mRowAdapter;
    /**
     * Set by bind and read by the description click handler; it is null until the first bind.
     */
    private WorksheetTemplateControl mControl;
    private int mControlPosition;
    /**
     * Edit flag of the last bind after the mType 30 override; sent along with full-screen clicks.
     */
    private boolean mHasPermissionEdit;

    public WorkSheetRecordDetailSunrowViewHolder(@NonNull ViewGroup parent,
                                                 final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener,
                                                 final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener,
                                                 final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // The item is inflated with attachToRoot false because the RecyclerView attaches it
        // itself; ButterKnife.bind must come next so the @BindView fields are filled before the
        // setup below uses them.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_sun_relevace_row_control, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mRecyclerViewTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTitleAdapter = new WorkSheetTableViewTableTitleAdapter(true);
        DividerItemDecoration titleDivider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        titleDivider.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTitle.addItemDecoration(titleDivider);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mRowAdapter = new WorkSheetTableViewAdapter(mContext, false, true, onSunRowItemClickListener);
        mRecyclerViewRow.setAdapter(mRowAdapter);
        // Loading and load-more are switched off because bind hands over every row at once.
        mRowAdapter.setCanLoading(false);
        mRowAdapter.setLoadMoreEnable(false);

        // getLayoutPosition is read at click time rather than captured here, so the position stays
        // correct after the item moves; the add-row click always passes false as its second
        // argument.
        RxViewUtil.clicks(mLlAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    onSunRelevanceActionListener.onAddSunRelevanceRowClick(getLayoutPosition(), false);
                }
            }
        });

        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    onSunRelevanceActionListener.onFullClick(getLayoutPosition(), mHasPermissionEdit);
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * position is this control's place in the outer list and is passed on to the row adapter as
     * the rows' outer position.
     */
    public void bind(final WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit, final int position) {
        mControlPosition = position;
        mControl = taskCustomControl;
        // A control with mType 30 is always treated as read-only, whatever the caller passed; the
        // forced false hides the add-row button and reaches mHasPermissionEdit and the row
        // adapter.
        if (mControl.mType == 30) {
            hasPermissionEdit = false;
        }
        mHasPermissionEdit = hasPermissionEdit;
        mLlAddRecord.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        // updateRequired may clear mShowMustInputError on the model itself before the name is
        // drawn.
        updateRequired(taskCustomControl);
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);
        mTvAddRecord.setText(taskCustomControl.mControlName);
        // When there are no relation controls the title adapter is cleared, so it does not
        // show columns from an earlier bind.
        if (taskCustomControl != null && taskCustomControl.relationControls != null && taskCustomControl.relationControls.size() > 0) {
            // clone makes a shallow copy, so the two filters below remove entries from the copy
            // only and the control's own relationControls stays intact, while the control objects
            // are shared.
            final ArrayList<WorksheetTemplateControl> showControls = (ArrayList<WorksheetTemplateControl>) taskCustomControl.relationControls.clone();
            WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, showControls);
            WorkSheetControlUtils.removeSunRowRelevanceRowControls(showControls);
            // distinct drops repeats by equals, and limit keeps the first three left; for example,
            // filtered controls A, B, A, C, D give the title columns A, B, C.
            Observable.from(showControls)
                    .distinct()
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> controls) {
                            mTitleAdapter.setDataList((ArrayList<WorksheetTemplateControl>) controls);
                        }
                    });
        } else {
            mTitleAdapter.setDataList(new ArrayList<WorksheetTemplateControl>());
        }

        // Visibility is decided on the raw list, deleted rows included: if both of two rows are
        // deleted, the table and the full-screen icon still show, with an empty row list.
        if (taskCustomControl.mSunRows != null && taskCustomControl.mSunRows.size() > 0) {
            mIvFullScreen.setVisibility(View.VISIBLE);
            mRecyclerViewTitle.setVisibility(View.VISIBLE);
            mRecyclerViewRow.setVisibility(View.VISIBLE);
            // A copy is needed because the parameter was reassigned above, and an anonymous class
            // can capture only final or effectively final locals.
            final boolean finalHasPermissionEdit = hasPermissionEdit;
            Observable.just(taskCustomControl.mSunRows)
                    .flatMap(new Func1<ArrayList<SunRowData>, Observable<ArrayList<SunRowData>>>() {
                        @Override
                        public Observable<ArrayList<SunRowData>> call(ArrayList<SunRowData> sunRowDatas) {
                            ArrayList<SunRowData> newDatas = new ArrayList<>();
                            // Deleted rows are skipped; for kept rows, the two filters run on the
                            // row's own mControls list, so the model is trimmed in place and each
                            // rebind filters the same list again.
                            for (SunRowData sunRowData : sunRowDatas) {
                                if (!sunRowData.isDelete) {
                                    if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, sunRowData.mControls);
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(sunRowData.mControls);
                                    }
                                    newDatas.add(sunRowData);
                                }
                            }
                            return Observable.just(newDatas);
                        }
                    })
                    .subscribe(new Action1<ArrayList<SunRowData>>() {
                        @Override
                        public void call(ArrayList<SunRowData> sunRowDatas) {
                            // The two lists are built in step, so index i of mIds is the row id
                            // for the controls at index i; for example, rows A (deleted), B and C
                            // give ids [B, C] and two control lists.
                            ArrayList<ArrayList<WorksheetTemplateControl>> mControlControls = new ArrayList<>();
                            ArrayList<String> mIds = new ArrayList<>();
                            for (SunRowData sunRowData : sunRowDatas) {
                                mControlControls.add(sunRowData.mControls);
                                mIds.add(sunRowData.mRowId);
                            }
                            mRowAdapter.setDataRowIdList(mIds);
                            mRowAdapter.setSunRowOutPosition(position, sunRowDatas, finalHasPermissionEdit);
                            mRowAdapter.setData(mControlControls);
                        }
                    });
        } else {
            mIvFullScreen.setVisibility(View.GONE);
            mRecyclerViewTitle.setVisibility(View.GONE);
            mRecyclerViewRow.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the control name with its required state, then leaves the no-permission icon, the
     * required hint and the custom layout to WorkSheetControlUtils.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // A value of "[]" counts as empty and keeps a pending must-input error; any other
        // non-empty value clears the flag on the model itself.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // With an empty name, mTvControlName keeps whatever text an earlier bind of this recycled
        // holder set.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {
                    // Error case: the name, a space and the not_empty string, all in red.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                } else {
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    // The span covers an empty range at the end, so no character is coloured and
                    // the name shows in the view's normal colour.
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }

        // This runs whatever the name is, so the other markers are updated even when the name text
        // is skipped.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
