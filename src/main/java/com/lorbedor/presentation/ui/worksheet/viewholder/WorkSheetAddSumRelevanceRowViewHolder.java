/*
 * Shows one worksheet control whose value is a list of related rows. The row holds a title with a
 * required marker, an optional description icon, a nested list of the rows, a spinner while the
 * rows are not loaded, and an add entry. The constructor wires clicks to the caller's listeners
 * and creates one row adapter, which is reused on every bind. bind fills the views from a
 * WorksheetTemplateControl and parses its JSON value into rows. Click callbacks read
 * getLayoutPosition() when the click happens and mControl as of the last bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetAddSumRelevanceRowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance_row)
    RecyclerView mRvRelevanceRow;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.rl_add_sun_row)
    RelativeLayout mRlAddSunRow;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.line_bot1)
    View mLineBot1;
    @BindView(R.id.line_bot2)
    View mLineBot2;
    /**
     * Created once in the constructor with the row-action listener. Each loaded bind replaces its
     * data and reattaches it.
     */
    private final WorkSheetRelevanceRowAdapter mAdapter;
    /**
     * Reset to an empty list at the start of each bind. It still ends up non-null if Gson returns
     * null or throws.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;
    /**
     * Holds the control of the last bind and is null before the first one. The description click
     * passes this value on.
     */
    private WorksheetTemplateControl mControl;

    public WorkSheetAddSumRelevanceRowViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener, WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_relevance_row, parent, false));
        // This fills the @BindView fields, so it must come before any of them is used below.
        ButterKnife.bind(this, itemView);

        // With vertical scrolling turned off, the nested list lays out all its rows inside this
        // item and leaves scrolling to the outer list.
        mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The decoration receives 10dp converted to pixels for the current screen.
        mRvRelevanceRow.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1));

        RxViewUtil.clicks(this.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });
        RxViewUtil.clicks(mRlAddSunRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    // The second argument is false. The position is read at click time, so it
                    // stays right after items move.
                    onSunRelevanceActionListener.onAddSunRelevanceRowClick(getLayoutPosition(), false);
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // The listener receives the control from the most recent bind, not one
                    // captured when the listener was wired.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

        // Touches on the nested list go to itemView's onTouchEvent. The list handles a touch
        // itself only when itemView does not consume it.
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mAdapter = new WorkSheetRelevanceRowAdapter(onRelevanceRowActionListener, true);
    }

    private void onItemViewClick() {
    }

    /**
     * Order matters here: padding and visibility first, then the required title, then the rows,
     * then the add text and description icon. The title color is decided last.
     */
    public void bind(WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit, boolean mIsOcrBlackMode, boolean hideBottomPadding) {
        // The top padding is always 8dp. The bottom padding is 8dp, or 0 when hideBottomPadding is
        // set, and both divider lines follow the same flag.
        mLlRoot.setPadding(0, DisplayUtil.dp2Px(8), 0, hideBottomPadding ? 0 : DisplayUtil.dp2Px(8));
        mLineBot1.setVisibility(hideBottomPadding ? View.GONE : View.VISIBLE);
        mLineBot2.setVisibility(hideBottomPadding ? View.GONE : View.VISIBLE);
        // This uses the caller's flag. The override on the next line changes only the edit flag
        // passed to the row adapter.
        mRlAddSunRow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        this.mControl = taskCustomControl;
        // For mType 30 the rows are always handed to the adapter as not editable.
        hasPermissionEdit = mControl.mType == 30 ? false : hasPermissionEdit;
        mTvControlName.setTextColor(taskCustomControl.mTitleColor);
        // This may clear mShowMustInputError on the control object itself, not only on the view.
        updateRequired(taskCustomControl);
        datalist = new ArrayList<>();
        // When the rows are not loaded yet, only the spinner shows and the adapter's data is left
        // as it was.
        if (taskCustomControl.mRelevanceLoaded) {
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);

            String json = taskCustomControl.value;
            try {
                Gson gson = new Gson();
                // Gson returns null for a null or empty string and throws on malformed JSON. A
                // throw is logged and leaves the empty list, so "[]" and bad input both show no
                // parsed rows.
                datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e) {
                L.e(e);
            }
            mAdapter.setRelationControls(taskCustomControl.relationControls, getLayoutPosition(), taskCustomControl.sourceEntityName, taskCustomControl.clone());
            // This covers Gson returning null, so the adapter never receives a null list.
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            WorkSheetView workSheetView = new WorkSheetView();
            workSheetView.viewId = taskCustomControl.viewId;
            workSheetView.worksheetId = taskCustomControl.mDataSource;
            // relevanceList, when set, takes precedence over the rows parsed from value. The view
            // object carries viewId and uses mDataSource as its worksheet id.
            mAdapter.setDataList(taskCustomControl.relevanceList != null ? taskCustomControl.relevanceList : datalist, hasPermissionEdit, null, workSheetView, taskCustomControl.appId);
            mRvRelevanceRow.setAdapter(mAdapter);
        } else {
            mRvRelevanceRow.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mTvAddRecord.setText(taskCustomControl.mControlName);
        // The description icon, and with it the description click, is available only when mDesc is
        // not empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);
        //用于扫码添加和选择控件添加选择记录时，字段高亮显示
        if (mIsOcrBlackMode && taskCustomControl.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            // Outside highlight mode the title is always text_sub, which replaces the mTitleColor
            // set earlier in bind.
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    /**
     * Returns "" when the key is absent or cannot be read as a string, because the exception from
     * get() or getAsString() is swallowed.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        String json = "";
        try {
            json = jsonObject.get(key).getAsString();
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * A value other than empty or "[]" first clears the error flag. Example for a required control
     * named "Orders": with no error the title is "Orders *" with only the star red. With the error
     * it is "Orders", then the not_empty string, then " *", all in red.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value)&&!"[]".equals(customControl.value)){
            customControl.mShowMustInputError  = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty) + " *");//设置文本
                    // 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, here covering the whole text from 0
                    // to its length.
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), 33);
                    mTvControlName.setText(style);
                } else {
                    // A title color of 0 means the current text color is left unchanged.
                    if (customControl.mTitleColor != 0)
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " *");
                    // The span covers only the last character, the star.
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length() - 1, style.length(), 33);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
    }

    /**
     * Callbacks for actions on related rows: a tap on an item with its row data and task id, scan
     * entry for a control, deletion of a row by index, and adding a row with a child-node flag.
     */
    public interface OnRelevanceRowActionListener {
        void onItemClickListener(int position, String rowdata, String taskId);

        void onQrCodeClickListener(int position, WorksheetTemplateControl control);// 扫码录入

        void onDeleteRowListener(int position, int index, String s);

        void onAddRelevanceRowClick(int position, boolean isAddChildNode);
    }
}
