/*
 * Renders one linked record as a drop-down style row and, when allowed, opens that record on
 * click. The constructor inflates item_row_drop_down, binds the views, and keeps the context, a
 * JSON parser, the action listener and the outer position for later use. bind sizes the row for
 * table or normal view and works out the display text. It then styles the background by canClick
 * and wires cover clicks either to the record detail screen or to the listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetRowDropDownViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.cover)
    RelativeLayout mCover;

    private final Context mContext;
    private final WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * Passed in by the creator and handed back unchanged to the listener on every click, next to
     * this row's own layout position.
     */
    private final int mOutPosition;
    private final JsonParser jsonParser;

    public WorkSheetRowDropDownViewHolder(@NonNull ViewGroup parent, WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener, int outPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_drop_down, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        jsonParser = new JsonParser();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mOutPosition = outPosition;
    }

    /**
     * Any exception during binding is caught and printed, and the row then falls back to the plain
     * name with no click action.
     */
    public void bind(WorkSheetRelevanceRowData workSheetRelevanceRowData, boolean canClick, ArrayList<WorksheetTemplateControl> relationControls, WorksheetTemplateControl relevanceControl, boolean mIsTableView) {
        try {
            ViewGroup.LayoutParams rootParams = mLlBg.getLayoutParams();
            // Table view uses 14sp text in a 21dp row, other views use 16sp in a 32dp row. The
            // height is converted to pixels and reapplied through setLayoutParams so the new size
            // takes effect.
            if (mIsTableView) {
                mTvName.setTextSize(14);
                rootParams.height = DisplayUtil.dp2Px(21);
            } else {
                mTvName.setTextSize(16);
                rootParams.height = DisplayUtil.dp2Px(32);
            }

            mLlBg.setLayoutParams(rootParams);

            // Without sourcevalue the row shows the plain name, and worksheetId later falls back
            // to the control's mDataSource.
            String showValue = workSheetRelevanceRowData.name;
            WorksheetRecordListEntity worksheetRecordListEntity = null;
            if (!TextUtils.isEmpty(workSheetRelevanceRowData.sourcevalue)) {
                //关联记录控件
                JsonObject worksheetJsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                // sourcevalue is read twice, once as a raw JsonObject and once by Gson into an
                // entity. Both go to handleRowData together with a template built from
                // relationControls.
                worksheetRecordListEntity = new Gson().fromJson(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
                WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
                worksheetTemplateEntity.mControls = relationControls;
                worksheetRecordListEntity.mTitle = workSheetRelevanceRowData.name;
                L.d("处理记录详情" + worksheetRecordListEntity.mTitle);
                WorkSheetControlUtils.handleRowData(worksheetRecordListEntity, worksheetTemplateEntity, worksheetJsonObject, null, relevanceControl.clone(), workSheetRelevanceRowData);
                // The shown text comes from the record's title control as formatted by
                // formatControlTitleValue; name is only stored as mTitle.
                showValue = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mContext);
            }
            mTvName.setText(showValue);
            mCover.setClickable(canClick);
            mLlBg.setBackground(canClick ? ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_click) : ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_not_click));
            if (canClick) {
                // Made final so the click callback can capture it. It is taken from the parsed
                // record's wsid when sourcevalue was present, otherwise from
                // relevanceControl.mDataSource.
                final String worksheetId = worksheetRecordListEntity != null ? worksheetRecordListEntity.getWsid() : relevanceControl.mDataSource;
                RxViewUtil.clicks(mCover)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // 如果Item点击时 数据已为子表 直接打开子表记录详情对话框
                                if (mIsTableView) {
                                    // Passes the row's sid as both row id and source id, together
                                    // with the control's app id and view id.
                                    Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                            .mRowId(workSheetRelevanceRowData.sid)
                                            .mSourceId(workSheetRelevanceRowData.sid) //子表独有
                                            .mAppId(relevanceControl.appId)
                                            .mWorkSheetView(new WorkSheetView(relevanceControl.viewId))
                                            .mClass(WorkSheetRecordDetailFragment.class)
                                            .start(mContext);
                                } else {
                                    // Outside table view the click goes to the listener, if one
                                    // was given, with the outer position, the row sid, the
                                    // worksheet id and the layout position read at click time.
                                    if (mOnRelevanceRowActionListener != null)
                                        mOnRelevanceRowActionListener.onItemClickListener(mOutPosition, workSheetRelevanceRowData.sid, worksheetId, getLayoutPosition());
                                }
                            }
                        });
            } else {
                // Removes any click listener on the cover, so a reused holder that was clickable
                // before carries no old action.
                mCover.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvName.setText(workSheetRelevanceRowData.name);
            mCover.setOnClickListener(null);
            mCover.setClickable(false);
        }
    }

}
