/*
 * Shows one related-record control in a worksheet form: a title, the linked records as either a
 * vertical list or a flow layout, an add area, a QR scan icon and a description icon. The
 * constructor inflates the layout, binds the views with ButterKnife, creates both adapters once
 * and routes clicks to the OnRelevanceRowActionListener. bind is then called for each control and
 * has to run before any tap is handled, because the click code reads mControl and datalist. bind
 * chooses the display mode from the advance setting and takes the rows from reverseRelevanceList
 * or from the control's JSON value. It then sets visibility in two passes, first by mEnumDefault2
 * and strDefault, then in updatePermission by the row count and mEnumDefault.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetAddRelevanceRowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance_row)
    RecyclerView mRvRelevanceRow;
    @BindView(R.id.tv_add_relevance_row)
    TextView mTvAddRelevanceRow;
    @BindView(R.id.rl_add_relevance_row)
    FrameLayout mRlAddRelevanceRow;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_drop_down_arrow)
    ImageView mIvDropDownArrow;
    @BindView(R.id.rv_relevance_row_drop)
    NestedRecyclerView mRvRelevanceRowDrop;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    private final Context mContext;
    private final OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final WorkSheetRelevanceRowAdapter mAdapter;
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;
    /**
     * 12 dp converted to pixels; used only as the left and right padding of the drop-down list.
     */
    private final int mRvPadding;
    /**
     * Created once per holder; bind removes it before adding it again, so a recycled holder does
     * not stack the same spacing twice.
     */
    private final ItemDecorationAlbumColumns mLinearItemDecoration;
    private final SpaceItemDecoration mFlowItemDecoration;
    private WorksheetTemplateControl mControl;
    /**
     * The rows from the last bind, replaced on every bind; onItemViewClick and updatePermission
     * read it to tell whether the control has any rows yet.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;

    /**
     * Callbacks through which the holder reports user actions; the same instance is also passed to
     * both adapters.
     */
    public interface OnRelevanceRowActionListener {
        void onDeleteRowListener(int columnNum, int position, String relationSheetId);

        void onAddRelevanceRowClick(int columnNum, boolean haveNoItems);

        void onItemClickListener(int position, String rowId, String relationSheetId, int has_app_link);

        void onItemLongClickListener(int position, String rowId, String mControlId, int mControlScale, String mControlName, WorksheetRecordListEntity mRowEntity);

        void onQrCodeClickListener(int position, WorksheetTemplateControl mControl);
    }

    public WorkSheetAddRelevanceRowViewHolder(ViewGroup parent,
                                              final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                              final OnRelevanceRowActionListener onRelevanceRowActionListener,
                                              WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_control_relevance_row, parent, false));
        // This has to come before the adapter setup below, since it assigns mRvRelevanceRow and
        // mRvRelevanceRowDrop.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;

        mAdapter = new WorkSheetRelevanceRowAdapter(onRelevanceRowActionListener, false);
        mRvRelevanceRow.setAdapter(mAdapter);

        mDropDownAdapter = new WorkSheetRowDropDownAdapter(onRelevanceRowActionListener, false);
        mRvPadding = DisplayUtil.dp2Px(12);

        mRvRelevanceRowDrop.setAdapter(mDropDownAdapter);

        mLinearItemDecoration = new ItemDecorationAlbumColumns(
                DisplayUtil.dp2Px(4),
                1);

        mFlowItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4));

        // Any tap on the whole row goes to onItemViewClick, which reports it only when the add
        // area is visible or the control is in drop-down mode.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onItemViewClick();
                    }
                });
        // Touches on the inner list are handed to the item view's own touch handling, so a tap
        // over the records still counts as a row tap; returning true skips the list's own
        // onTouchEvent.
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mRvRelevanceRowDrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        RxViewUtil.clicks(mIvQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRelevanceRowActionListener != null){
                            // The adapter position reaches the listener as the position argument,
                            // together with the control from the last bind.
                            onRelevanceRowActionListener.onQrCodeClickListener(getLayoutPosition(), mControl);
                        }
                    }
                });
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });
    }

    /**
     * Needs bind to have run first, because mControl and datalist are null until then. The second
     * argument tells the listener whether the current rows are empty. In list mode, a tap while
     * the add area is hidden does nothing.
     */
    private void onItemViewClick() {
        if (mOnRelevanceRowActionListener != null) {
            if (mRlAddRelevanceRow.getVisibility() == View.VISIBLE) {
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            } else if (mControl.mWorkSheetRowAdvanceSetting != null
                        && mControl.mWorkSheetRowAdvanceSetting.showtype == 3){
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            }
        }
    }

    /**
     * Runs for each control on every (re)bind. It rebuilds datalist and sets the layout manager,
     * the decoration and every visibility again, because a recycled holder still carries the state
     * of its previous control.
     */
    public void bind(WorksheetTemplateControl taskCustomControl,
                     boolean hasPermissionEdit, boolean mIsOcrBlackMode) {
        mControl = taskCustomControl;
        // A control whose mType is 30 is shown without edit permission, whatever the caller
        // passed.
        if (mControl.mType == 30){
            hasPermissionEdit = false;
        }
        mTvControlName.setTextColor(taskCustomControl.mTitleColor);
        updateRequired(taskCustomControl);
        // Starts empty, so a parse exception below leaves an empty list rather than the previous
        // control's rows.
        datalist = new ArrayList<>();
        //判断是否是下拉式
        boolean isDropDown = false;
        // showtype 3 selects the drop-down flow layout; any other value, or a missing advance
        // setting, uses the vertical list.
        if (taskCustomControl.mWorkSheetRowAdvanceSetting != null && taskCustomControl.mWorkSheetRowAdvanceSetting.showtype == 3) {
            isDropDown = true;
            mRvRelevanceRowDrop.setPadding(mRvPadding, 0, mRvPadding, 0);
            // A fresh layout manager on each bind, with vertical scrolling turned off so the
            // nested list does not take vertical scroll gestures.
            mRvRelevanceRowDrop.setLayoutManager(new FlowLayoutManager() {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            try {
                // Removing before adding keeps a single copy of the decoration when the holder is
                // bound again.
                mRvRelevanceRowDrop.removeItemDecoration(mFlowItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRvRelevanceRowDrop.addItemDecoration(mFlowItemDecoration);
            mRvRelevanceRowDrop.setMinimumHeight(DisplayUtil.dp2Px(32));
            // A list already attached to the control takes precedence over parsing the JSON string
            // in value.
            if (taskCustomControl.reverseRelevanceList != null) {
                datalist = taskCustomControl.reverseRelevanceList;
            } else {
                String str = taskCustomControl.value;
                try {
                    Gson gson = new Gson();
                    datalist = gson.fromJson(str, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }
            // Gson returns null for a null or empty value, so this turns that case into an empty
            // list.
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            // Only the strings "1" and "true" enable linking; any other value, null included,
            // gives false.
            boolean allowLink = "1".equals(taskCustomControl.mWorkSheetRowAdvanceSetting.allowLink)
                    || "true".equals(taskCustomControl.mWorkSheetRowAdvanceSetting.allowLink);

            mRvRelevanceRowDrop.setVisibility(View.VISIBLE);
            mRvRelevanceRow.setVisibility(View.GONE);
            mDropDownAdapter.setDataList(datalist, allowLink, taskCustomControl, getLayoutPosition());
            mIvDropDownArrow.setVisibility(View.VISIBLE);
        } else {
            // The list style has no padding, unlike the 12 dp sides used in drop-down mode.
            mRvRelevanceRow.setPadding(0, 0, 0, 0);
            mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            try {
                mRvRelevanceRow.removeItemDecoration(mLinearItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRvRelevanceRow.addItemDecoration(mLinearItemDecoration);
            mRvRelevanceRow.setMinimumHeight(DisplayUtil.dp2Px(0));

            mIvDropDownArrow.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mRvRelevanceRowDrop.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            //下面是正常的普通样式
            if (taskCustomControl.reverseRelevanceList != null) {
                datalist = taskCustomControl.reverseRelevanceList;
            } else {
                String str = taskCustomControl.value;
                try {
                    Gson gson = new Gson();
                    datalist = gson.fromJson(str, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }
            mAdapter.setRelationControls(taskCustomControl.relationControls, getLayoutPosition(), taskCustomControl.sourceEntityName, taskCustomControl.clone());
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            // Carries the control's viewId, with mDataSource as the worksheet id, to the adapter
            // together with the rows.
            WorkSheetView workSheetView = new WorkSheetView();
            workSheetView.viewId = taskCustomControl.viewId;
            workSheetView.worksheetId = taskCustomControl.mDataSource;
            // When relevanceList is set it is displayed instead of datalist, but datalist is still
            // what onItemViewClick and updatePermission check.
            mAdapter.setDataList(taskCustomControl.relevanceList != null ? taskCustomControl.relevanceList : datalist,
                    hasPermissionEdit, null, workSheetView, taskCustomControl.appId);
        }


        // The add label fills the control's source entity name into the add_relevance_row text, or
        // the generic work_sheet_row string when that name is empty.
        if (!TextUtils.isEmpty(taskCustomControl.sourceEntityName)) {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, taskCustomControl.sourceEntityName));
        } else {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, ResUtil.getStringRes(R.string.work_sheet_row)));
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);

        // First visibility pass. updatePermission below may still change mTvNoPermission and
        // mRlAddRelevanceRow, so only mIvQrCode and mTvAddRelevanceRow keep the values set here.
        if (hasPermissionEdit) {

            // mEnumDefault2 11 hides both the add area and the scan icon, 10 shows the add text
            // without the scan icon, and 1 or any other value shows both.
            if (mControl.mEnumDefault2 == 11) {
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.GONE);
            } else if (mControl.mEnumDefault2 == 10) {
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
            } else if (mControl.mEnumDefault2 == 1) {
                mIvQrCode.setVisibility(View.VISIBLE);
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
            } else {
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.VISIBLE);
            }
            // strDefault is parsed into flags such as onlyQrCodeRelate. With an empty strDefault,
            // or with that flag false, the scan icon ends up hidden even if the branch above
            // showed it.
            if (!TextUtils.isEmpty(mControl.strDefault)) {
                mControl.parseRelateRowStrDefault();
                if (mControl.onlyQrCodeRelate) {//只能扫码关联添加记录
                    mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    mTvNoPermission.setVisibility(View.GONE);
                    mIvQrCode.setVisibility(View.VISIBLE);
                    // In scan-only mode the add text stays only for mEnumDefault2 10; for other
                    // values the no-permission text appears beside the scan icon instead.
                    if (mControl.mEnumDefault2 == 10) {
                        mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                        mTvNoPermission.setVisibility(View.GONE);
                    } else {
                        mTvAddRelevanceRow.setVisibility(View.GONE);
                        mTvNoPermission.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvQrCode.setVisibility(View.GONE);
                }
            } else {
                mIvQrCode.setVisibility(View.GONE);
            }
        } else {
            // Read-only: the add area is hidden and the no-permission text shown, though
            // updatePermission hides that text again when rows exist.
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRlAddRelevanceRow.setVisibility(View.GONE);
        }
        updatePermission(hasPermissionEdit, datalist, taskCustomControl, isDropDown);
        // The title color is set once more here and replaces the color set earlier in bind: the
        // blue color only when OCR black mode is on and the control supports OCR, text_sub
        // otherwise.
        if (mIsOcrBlackMode && taskCustomControl.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    private String getJsonString(String key, JsonObject jsonObject) {
        String str = "";
        try {
            str = jsonObject.get(key).getAsString();
        } catch (Exception ignored) {
        }
        return str;
    }

    /**
     * Worked cases with edit allowed: no rows shows the add area in list mode and hides it in
     * drop-down mode. With rows, mEnumDefault 1 hides the add area; mEnumDefault 2 shows it in
     * list mode and hides it in drop-down mode. Any other value leaves it as bind set it. Without
     * edit, rows present hide both views.
     */
    private void updatePermission(boolean hasPermissionEdit, ArrayList<WorkSheetRelevanceRowData> relevanceRows,
                                  WorksheetTemplateControl control, boolean isDropDown) {
        // With no rows the no-permission text simply mirrors the edit flag: hidden with edit,
        // shown without.
        if (relevanceRows == null || relevanceRows.size() == 0) {
            mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
            if (isDropDown) {
                mRlAddRelevanceRow.setVisibility(View.GONE);
            } else {
                mRlAddRelevanceRow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
            }
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            if (hasPermissionEdit) {
                if (control.mEnumDefault == 1) {
                    mRlAddRelevanceRow.setVisibility(View.GONE);
                    mTvNoPermission.setVisibility(View.GONE);
                } else if (control.mEnumDefault == 2) {
                    if (isDropDown) {
                        mRlAddRelevanceRow.setVisibility(View.GONE);
                    } else {
                        mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    }
                    mTvNoPermission.setVisibility(View.GONE);
                }
            } else {
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the title text and clears the must-input error once the control holds a value.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // A value other than empty or "[]" counts as filled, so the red must-input error is turned
        // off for this and later binds.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {
                    // Error state: the name plus the not_empty text, all colored red.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.mControlName);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                    // The span runs from the end to the end of the text and covers no characters,
                    // so no part of the name is colored red.
                    spannableString.setSpan(span, spannableString.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        // The shared helper receives the required, no-permission and description views only after
        // the title text has been set above.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
