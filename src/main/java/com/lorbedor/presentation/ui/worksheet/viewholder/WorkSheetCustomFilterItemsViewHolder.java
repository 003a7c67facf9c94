/*
 * Shows one filter condition as a row in a RecyclerView: the field name, the rule text and one of
 * several value areas (a flow list of tags, a number, or a date). The constructor inflates the row
 * and binds its views. It also wires clicks on the rule, delete and value areas to the listener
 * passed in, and each click hands over the item from the latest bind call. bind resolves a control
 * for the item's controlId and derives a rule type from it. It then shows the value area for that
 * type and hides the rest. Holders are reused, so every path through bind sets the visibility of
 * the text-flow, number and date layouts.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 筛选条件
 */

public class WorkSheetCustomFilterItemsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views below are assigned by the ViewBinder during ButterKnife.bind in the constructor, and
     * they are null until that call.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_filter_rule)
    TextView mTvFilterRule;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.recycler_view_text_flow)
    RecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.rl_text_flow_layout)
    RelativeLayout mRlTextFlowLayout;

    @BindView(R.id.tv_number_value)
    TextView mTvNumberValue;
    @BindView(R.id.ll_number_layout)
    LinearLayout mLlNumberLayout;

    @BindView(R.id.tv_one_line)
    TextView mTvOneLine;

    @BindView(R.id.tv_before_after_type)
    TextView mTvBeforeAfterType;

    @BindView(R.id.tv_before_after_value)
    TextView mTvBeforeAfterValue;

    @BindView(R.id.ll_befroe_after_layout)
    LinearLayout mLlBefroeAfterLayout;

    @BindView(R.id.ll_date_layout)
    LinearLayout mLlDateLayout;

    @BindView(R.id.ll_one_line)
    LinearLayout mLlOneLine;

    @BindView(R.id.ll_filter_rule)
    LinearLayout mLlFilterRule;

    @BindView(R.id.ll_before_after_type)
    LinearLayout mLlBeforeAfterType;
    @BindView(R.id.ll_before_after_value)
    LinearLayout mLlBeforeAfterValue;


    /**
     * Fixed at construction. Only the delete icon's visibility depends on it.
     */
    private final boolean mCanEdit;
    /**
     * Searched by controlId in bind. May be null, in which case every non-system field shows as
     * unnamed.
     */
    private final ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Replaced with a new adapter on each bind that uses the tag-flow list.
     */
    private WorkSheetFilterTextTabAdapter mAdapter;
    private Context mContext;
    /**
     * Item from the most recent bind. The click handlers read this field when the click happens,
     * not when they are subscribed, so they always report the row's current item. Before the first
     * bind they pass null.
     */
    private WorkSheetFilterItem mWorkSheetFilterItem;

    /**
     * Passed into each WorkSheetFilterTextTabAdapter that bind creates, so tag actions reach the
     * same listener.
     */
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;

    /**
     * One decoration instance per holder, spacing items by DisplayUtil.dp2Px(4). Because it is the
     * same object each time, the remove-then-add in bind keeps rebinding from stacking several
     * spacings.
     */
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4));

    public WorkSheetCustomFilterItemsViewHolder(ViewGroup parent, ArrayList<WorksheetTemplateControl> controls, final WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener,
                                                WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener,
                                                final boolean canEdit) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view to its parent
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_work_sheet_filter_rule, parent, false));
        mOnFilterValuesActionListener = onFilterValuesActionListener;
        mContext = parent.getContext();
        // Must run before the click subscriptions below, which use the bound views.
        ButterKnife.bind(this, itemView);
        mControls = controls;
        mCanEdit = canEdit;
        // Each handler checks the listener for null. A missing listener therefore turns clicks
        // into no-ops rather than crashes.
        RxViewUtil.clicks(mLlFilterRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onFilterRulelClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onFilterItemDelete(mWorkSheetFilterItem);
                }
            }
        });

        // The number row, the one-line date row and the before/after type row all report
        // onValueLayoutClick. Only the before/after value row uses onDateBeforeValueLayoutClick.
        RxViewUtil.clicks(mLlNumberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });

        RxViewUtil.clicks(mLlBeforeAfterValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onDateBeforeValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });

        RxViewUtil.clicks(mLlOneLine).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });

        RxViewUtil.clicks(mLlBeforeAfterType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });

        // Set once here. bind never changes it, so editability cannot change for a reused holder.
        mIvDelete.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * Resolves the control, sets the name and rule text, and then chooses a value layout by rule
     * type. Several branches also check filterType 7 or 8, which hide the value display, and 11 or
     * 12, which show a min ~ max range.
     */
    public void bind(WorkSheetFilterItem workSheetFilterItem) {
        mWorkSheetFilterItem = workSheetFilterItem;
        // Stays null when controlId matches no known control. In that case the rule text is
        // cleared and the value layouts are hidden.
        WorksheetTemplateControl mControl = null;
        // System field ids get a synthetic control carrying only a type. The owner and founder ids
        // share type 26, and the creation and update times share type 16, so each pair renders
        // through the same rule-type branch.
        if ("ownerid".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.owner);
            mControl = new WorksheetTemplateControl();
            mControl.mType = 26;
        } else if ("ctime".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.create_time);
            mControl = new WorksheetTemplateControl();
            mControl.mType = 16;
        } else if ("caid".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.founder);
            mControl = new WorksheetTemplateControl();
            mControl.mType = 26;
        } else if ("utime".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.last_update_time);
            mControl = new WorksheetTemplateControl();
            mControl.mType = 16;
        } else if (mControls != null) {
            mTvName.setText(R.string.unnamed);
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(workSheetFilterItem.controlId)) {
                    mControl = control;
                    mTvName.setText(TextUtils.isEmpty(control.mControlName) ? ResUtil.getStringRes(R.string.unnamed) : control.mControlName);
                }
            }
        } else {
            mTvName.setText(R.string.unnamed);
        }

        if (mControl != null) {
            // Rule type 6 survives only for filterType 24 or 25, and otherwise becomes 1. For
            // example, a control of rule type 6 with filterType 2 is shown as type 1. The change
            // happens before getTextByFilterType, so the rule text uses the adjusted type too.
            int mRuleType = mControl.getFilterRuleTypeByType();
            if (workSheetFilterItem.filterType != 24 && workSheetFilterItem.filterType != 25 && mRuleType == 6) {
                mRuleType = 1;
            }
            String ruleName = WorkSheetCustomFilterUtil.getTextByFilterType(workSheetFilterItem.filterType, mControl, mRuleType);
            mTvFilterRule.setText(ruleName);
            switch (mRuleType) {
                case 3:
                    mRlTextFlowLayout.setVisibility(View.VISIBLE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    // Here filterType 7 or 8 hides only the inner list and leaves
                    // mRlTextFlowLayout visible. The other tag branches do the reverse.
                    if (workSheetFilterItem.filterType == 7 || workSheetFilterItem.filterType == 8) {
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                        mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                        mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                        // The item is passed twice, as the adapter's constructor requires. A fresh
                        // adapter per bind keeps tags from a previously bound item off this row.
                        mAdapter = new WorkSheetFilterTextTabAdapter(workSheetFilterItem, mControl, mOnFilterValuesActionListener, workSheetFilterItem);
                        mRecyclerViewTextFlow.setAdapter(mAdapter);
                        mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    }
                    break;

                case 5:
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.VISIBLE);

                    // Nothing follows the switch, so this return ends bind just as a break would,
                    // after hiding both date sub-rows.
                    if (workSheetFilterItem.filterType == 7 || workSheetFilterItem.filterType == 8) {
                        mLlBefroeAfterLayout.setVisibility(View.GONE);
                        mLlOneLine.setVisibility(View.GONE);
                        return;
                    }

                    // A range is shown as "min ~ max" only when both ends are set. With either end
                    // empty, the text is cleared instead of showing a half range.
                    if (workSheetFilterItem.filterType == 11 || workSheetFilterItem.filterType == 12) {
                        mLlBefroeAfterLayout.setVisibility(View.GONE);
                        mLlOneLine.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(workSheetFilterItem.minValue) && !TextUtils.isEmpty(workSheetFilterItem.maxValue)) {
                            mTvOneLine.setText(workSheetFilterItem.minValue + " ~ " + workSheetFilterItem.maxValue);
                        } else {
                            mTvOneLine.setText("");
                        }
                    } else if (workSheetFilterItem.dateRange == 10 || workSheetFilterItem.dateRange == 11) {
                        mLlBefroeAfterLayout.setVisibility(View.VISIBLE);
                        mLlOneLine.setVisibility(View.GONE);
                        String dateRagnteType = getStringByDateRangeType(workSheetFilterItem.dateRangeType);
                        mTvBeforeAfterValue.setText(workSheetFilterItem.value + dateRagnteType);
                        mTvBeforeAfterType.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(workSheetFilterItem.dateRange));
                    } else {
                        mLlBefroeAfterLayout.setVisibility(View.GONE);
                        mLlOneLine.setVisibility(View.VISIBLE);
                        if (workSheetFilterItem.dateRange == 18 || workSheetFilterItem.dateRange == 0) {
                            // Show only the date part of the value
                            if (!TextUtils.isEmpty(workSheetFilterItem.value)) {
                                // The first 10 characters are kept. For example, "2020-01-05
                                // 08:00" becomes "2020-01-05". If the value is empty, the text is
                                // cleared.
                                if (workSheetFilterItem.value.length() > 10) {
                                    mTvOneLine.setText(workSheetFilterItem.value.substring(0, 10));
                                } else {
                                    mTvOneLine.setText(workSheetFilterItem.value);
                                }
                            } else {
                                mTvOneLine.setText("");
                            }
                        } else {
                            // Any other dateRange is a preset period, shown by its label alone
                            // without the item's value.
                            mTvOneLine.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(workSheetFilterItem.dateRange));
                        }
                    }
                    break;
                case 1:
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    if (workSheetFilterItem.filterType == 7 || workSheetFilterItem.filterType == 8) {
                        mRlTextFlowLayout.setVisibility(View.GONE);
                    } else {
                        mRlTextFlowLayout.setVisibility(View.VISIBLE);
                    }
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                    mAdapter = new WorkSheetFilterTextTabAdapter(workSheetFilterItem, mControl, mOnFilterValuesActionListener, workSheetFilterItem);
                    mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.setAdapter(mAdapter);
                    break;
                // mLlDateLayout is reset here and in the default branch, so a date row shown by
                // an earlier bind of this holder is hidden.
                case 4:
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    break;
                // Number fields hide the value row for filterType 7 or 8, yet the text below is
                // still set.
                case 2:
                    if (workSheetFilterItem.filterType == 7 || workSheetFilterItem.filterType == 8) {
                        mLlNumberLayout.setVisibility(View.GONE);
                    } else {
                        mLlNumberLayout.setVisibility(View.VISIBLE);
                    }
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    if (workSheetFilterItem.filterType == 11 || workSheetFilterItem.filterType == 12) {
                        if (!TextUtils.isEmpty(workSheetFilterItem.minValue) && !TextUtils.isEmpty(workSheetFilterItem.maxValue)) {
                            // Both ends are parsed only to order them. Text that is not numeric
                            // makes parseDouble throw here, because nothing catches it.
                            double min = Double.parseDouble(workSheetFilterItem.minValue);
                            double max = Double.parseDouble(workSheetFilterItem.maxValue);
                            // Swapping writes back into the item, so binding changes the model.
                            // For example, min "10" and max "2" become "2.0" and "10.0", then "2"
                            // and "10" after the trimming below, shown as "2 ~ 10".
                            if (min > max) {
                                workSheetFilterItem.minValue = max + "";
                                workSheetFilterItem.maxValue = min + "";
                            }
                            // Drops the ".0" that double-to-string adds to whole numbers, so "5.0"
                            // shows as "5". A value such as "5.5" does not end in ".0" and is left
                            // unchanged.
                            if (workSheetFilterItem.minValue.endsWith(".0")) {
                                workSheetFilterItem.minValue = workSheetFilterItem.minValue.replace(".0", "");
                            }
                            if (workSheetFilterItem.maxValue.endsWith(".0")) {
                                workSheetFilterItem.maxValue = workSheetFilterItem.maxValue.replace(".0", "");
                            }
                            mTvNumberValue.setText(String.format("%s ~ %s", workSheetFilterItem.minValue, workSheetFilterItem.maxValue));
                        } else {
                            mTvNumberValue.setText("");
                        }
                    } else {
                        // A single-value comparison shows the raw value without parsing or
                        // trimming.
                        mTvNumberValue.setText(workSheetFilterItem.value);
                    }
                    break;

                // Same layout work as case 1. The two differ only in the rule text already
                // computed from mRuleType.
                case 6:
                case 7:
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    if (workSheetFilterItem.filterType == 7 || workSheetFilterItem.filterType == 8) {
                        mRlTextFlowLayout.setVisibility(View.GONE);
                    } else {
                        mRlTextFlowLayout.setVisibility(View.VISIBLE);
                    }
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                    mAdapter = new WorkSheetFilterTextTabAdapter(workSheetFilterItem, mControl, mOnFilterValuesActionListener, workSheetFilterItem);
                    mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.setAdapter(mAdapter);
                    break;

                // Unknown rule types show only the name and rule text, with every value area
                // hidden.
                default:
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no control, the rule text is cleared so that text from a previous bind of this
            // reused holder does not remain.
            mTvFilterRule.setText("");
            mRlTextFlowLayout.setVisibility(View.GONE);
            mLlNumberLayout.setVisibility(View.GONE);
            mLlDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps dateRangeType 1 to 5 to the day, week, month, quarter and year strings. Any other value
     * gives an empty string, so the before/after value then shows the number without a unit.
     */
    private String getStringByDateRangeType(int dateRangeType) {
        String dateRangeTypeStr = "";
        switch (dateRangeType) {
            case 1:
                dateRangeTypeStr = ResUtil.getStringRes(R.string.day);
                break;
            case 2:
                dateRangeTypeStr = ResUtil.getStringRes(R.string.week);
                break;
            case 3:
                dateRangeTypeStr = ResUtil.getStringRes(R.string.month);
                break;
            case 4:
                dateRangeTypeStr = ResUtil.getStringRes(R.string.quarter);
                break;
            case 5:
                dateRangeTypeStr = ResUtil.getStringRes(R.string.year);
                break;
        }
        return dateRangeTypeStr;
    }

}
