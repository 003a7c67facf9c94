/*
 * Shows one related record as a row in a RecyclerView. The constructor inflates the row layout,
 * binds its views and gives the inner list a horizontal layout. handleRowData fills the record's
 * title and up to three further field slots (sub, third, four) from a template and a JSON object
 * of values, and sets mLines from how many slots are used. bind fills in the title, the delete
 * icon and the cover image, and builds the inner list from the record's mShowControls once the
 * list has been measured. It also forwards clicks, long clicks and delete taps to the listener
 * with the outer position and the holder's layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelevanceMultipleRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;

    /**
     * May be null; every callback below checks it before calling, so a null listener just makes
     * the row ignore taps.
     */
    private final WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final Context mContext;
    /**
     * Position of the enclosing item. It is kept in a field and refreshed on each bind so the
     * click handlers read the current value when they fire, not the value at subscription time.
     */
    private int mOutPosition;

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches holder views
     * itself. ButterKnife.bind must follow super so that itemView exists, and the inner list needs
     * its layout manager before any adapter is set on it in bind.
     */
    public WorkSheetRelevanceMultipleRowViewHolder(ViewGroup parent, WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener, int outPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_detail_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        this.mContext = parent.getContext();
        this.mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        this.mOutPosition = outPosition;
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Fills the row for one record. The title is the formatted title control, falling back to the
     * "unnamed" string when that is empty. A controlType of 34 picks the red delete icon; any
     * other value picks the plain one.
     */
    public void bind(final WorksheetRecordListEntity entity, boolean hasPermissionEdit
            , ArrayList<WorksheetTemplateControl> relationControls, int outPosition, final String sourceEntityName,
                     String coverCid, WorkSheetView workSheetView, String appId, int controlType){

        mOutPosition = outPosition;
        final String name = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(),mContext);
        mTvTitle.setText(TextUtils.isEmpty(name)?ResUtil.getStringRes(R.string.unnamed):name);
        mIvDelete.setImageResource(controlType == 34?R.drawable.ic_delete_red:R.drawable.ic_record_delete);

        // The value block is hidden on every bind, so the text slots that handleRowData fills are
        // not shown by this method.
        mLlValue.setVisibility(View.GONE);

        // Posted so it runs after the list has been laid out and getMeasuredWidth reflects its
        // real width, which the new adapter receives. A fresh adapter and touch listener are made
        // on each bind.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                WorkSheetRowItemShowControlsAdapter mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter(entity.mShowControls, mRlShowControls.getMeasuredWidth());
                mRlShowControls.setAdapter(mShowControlsAdapter);
                mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touches on the inner list are also passed to the row view so the row
                        // sees them. Returning false leaves the event to the inner list as well,
                        // so it still scrolls.
                        itemView.onTouchEvent(event);
                        return false;
                    }
                });
            }
        });
        // The delete icon shows only for users with edit permission; otherwise it is GONE and
        // takes no space.
        mIvDelete.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        // getLayoutPosition is read at click time, so the position reported is the holder's
        // current one even if rows moved after binding.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRelevanceRowActionListener!=null){
                    mOnRelevanceRowActionListener.onItemClickListener(mOutPosition,entity.mRowId, entity.mWsid,getLayoutPosition());
                }
            }
        });

        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRelevanceRowActionListener!=null){
                    // Unlike a plain click, a long click also hands over the resolved title name
                    // and the whole record.
                    mOnRelevanceRowActionListener.onItemLongClickListener(mOutPosition,entity.mRowId, entity.mWsid,getLayoutPosition(),name,entity);
                }
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRelevanceRowActionListener!=null){
                    // Delete reports the outer position, the row position and sourceEntityName,
                    // but no row id.
                    mOnRelevanceRowActionListener.onDeleteRowListener(mOutPosition,getLayoutPosition(), sourceEntityName);
                }
            }
        });

        // With no cover id configured, the image block is GONE and frees its space. A configured
        // cover whose control or value is missing makes it INVISIBLE instead, which keeps the
        // space.
        if (TextUtils.isEmpty(coverCid)) {
            mLlImage.setVisibility(View.GONE);
        } else {
            if (entity.coverControl != null) {
                if (!TextUtils.isEmpty(entity.coverControl.value)) {
                    String json = entity.coverControl.value;
                    Gson gson = new Gson();
                    ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();

                    // The cover control's JSON value is turned into an attachment list by
                    // handleConverControl. That list, with the record and the image views, then
                    // goes to loadImageClick.
                    datalist = WorkSheetControlUtils.handleConverControl(entity,json, gson, datalist);
                    WorkSheetControlUtils.loadImageClick(entity,datalist,workSheetView,appId, mContext, mLlImage, mIvCover);
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Picks which fields fill the record's title and its sub, third and fourth slots. With no
     * relevance fields it walks the template's own controls in order; otherwise it follows the
     * relevance fields in their given order.
     */
    public void handleRowData(WorksheetRecordListEntity item, WorksheetTemplateEntity entity, JsonObject templateWithData, ArrayList<WorksheetTemplateControl> relevanceFiledControls) {
        String defaultTitle = TextUtils.isEmpty(item.mTitle) ? ResUtil.getStringRes(R.string.unnamed) : item.mTitle;
        // Example: no relevance fields and 6 template controls gives controlSize 6 and mLines 4.
        // Three relevance fields give controlSize 3 and mLines 3. An empty template with no
        // relevance fields gives 0, and no slot is filled.
        int controlSize = relevanceFiledControls == null || relevanceFiledControls.size() == 0 ? entity.mControls.size() : relevanceFiledControls.size();
        item.mLines = controlSize > 4 ? 4 : controlSize;
        if(relevanceFiledControls == null || relevanceFiledControls.size() == 0){
            // Stays -1 when none of the first controlSize controls has mAttribute 1. In that case
            // no index is excluded, and the first usable control goes to the sub slot.
            int titleFieldIndex = -1;
            for(int i=0;i<controlSize;i++){
                WorksheetTemplateControl approvalTemplateControl = entity.mControls.get(i);
                if (approvalTemplateControl.mAttribute == 1) {
                    String title = getJsonString(approvalTemplateControl.mControlId, templateWithData);
                    // A clone carries the JSON value and the original type, so the template's own
                    // control is left unchanged.
                    WorksheetTemplateControl mTitleControl = approvalTemplateControl.clone();
                    mTitleControl.value = title;
                    mTitleControl.mOrginType = approvalTemplateControl.mType;

                    item.setTitleControl(mTitleControl);
                    title = TextUtils.isEmpty(title) ? defaultTitle : title;
                    item.setTitle(title);
                    titleFieldIndex = i;
                    break;
                }
            }
            // mLines is 2 only when the template has exactly two controls. The first non-title
            // control of a usable type fills the sub slot. Example: [title, type 22] skips index
            // 1, sets mLines to 1 and ends with no sub slot.
            if(item.mLines == 2){
                for (int i = 0; i < entity.mControls.size(); i++) {
                    WorksheetTemplateControl approvalTemplateControl = entity.mControls.get(i);
                    if(i != titleFieldIndex){
                        // Types 22 and 10010 are never shown as values. Skipping one drops the row
                        // to a single line, unless a later control fills the slot.
                        if (approvalTemplateControl.mType != 22 && approvalTemplateControl.mType != 10010) {
                            item.setSubTitle(approvalTemplateControl.mControlName);
                            item.setSubControlId(approvalTemplateControl.mControlId);
                            item.setSubValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                            item.setSubType(approvalTemplateControl.mType);
                            item.setSubControl(approvalTemplateControl);
                            item.setSubEnumDefault(approvalTemplateControl.mEnumDefault);
                            setSecondSpecialValue(item, approvalTemplateControl);
                            item.mLines = 2;
                            break;
                        }else{
                            item.mLines = 1;
                        }
                    }

                }
            } else if (item.mLines == 3){
                boolean hasSetSecond = false;
                boolean hasSetThird = false;
                for(int i=0;i<controlSize ;i++){
                    WorksheetTemplateControl approvalTemplateControl = entity.mControls.get(i);
                    if(i != titleFieldIndex){
                        if (approvalTemplateControl.mType != 22 && approvalTemplateControl.mType != 10010) {
                            if(!hasSetSecond){
                                item.setSubTitle(approvalTemplateControl.mControlName);
                                item.setSubControlId(approvalTemplateControl.mControlId);
                                item.setSubValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                                item.setSubType(approvalTemplateControl.mType);
                                item.setSubControl(approvalTemplateControl);
                                item.setSubEnumDefault(approvalTemplateControl.mEnumDefault);
                                setSecondSpecialValue(item, approvalTemplateControl);
                                hasSetSecond = true;
                            }else if(hasSetSecond && !hasSetThird){
                                item.setThirdTitle(approvalTemplateControl.mControlName);
                                item.setThirdControlId(approvalTemplateControl.mControlId);
                                item.setThirdValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                                item.setThirdType(approvalTemplateControl.mType);
                                item.setThirdControl(approvalTemplateControl);
                                item.setThridEnumDefault(approvalTemplateControl.mEnumDefault);
                                setThirdSpecialValue(item, approvalTemplateControl);
                                hasSetThird = true;
                            }

                            if(hasSetSecond && hasSetThird)
                                break;
                        }else{
                            // Any skipped control sets mLines to 2, not one lower each time.
                            // Example: [title, type 22, text] ends with mLines 2 and only the sub
                            // slot filled.
                            if(controlSize == 3){
                                item.mLines = 2;
                            }
                        }
                    }
                }
            }else if (item.mLines == 4){
                boolean hasSetSecond = false;
                boolean hasSetThird = false;
                boolean hasSetFour = false;
                for(int i=0;i<controlSize ;i++){
                    WorksheetTemplateControl approvalTemplateControl = entity.mControls.get(i);
                    if(i != titleFieldIndex){
                        if (approvalTemplateControl.mType != 22 && approvalTemplateControl.mType != 10010) {
                            if(!hasSetSecond){
                                item.setSubTitle(approvalTemplateControl.mControlName);
                                item.setSubControlId(approvalTemplateControl.mControlId);
                                item.setSubValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                                item.setSubType(approvalTemplateControl.mType);
                                item.setSubControl(approvalTemplateControl);
                                item.setSubEnumDefault(approvalTemplateControl.mEnumDefault);
                                setSecondSpecialValue(item, approvalTemplateControl);
                                hasSetSecond = true;
                            }else if(hasSetSecond && !hasSetThird){
                                item.setThirdTitle(approvalTemplateControl.mControlName);
                                item.setThirdControlId(approvalTemplateControl.mControlId);
                                item.setThirdValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                                item.setThirdType(approvalTemplateControl.mType);
                                item.setThirdControl(approvalTemplateControl);
                                item.setThridEnumDefault(approvalTemplateControl.mEnumDefault);
                                setThirdSpecialValue(item, approvalTemplateControl);
                                hasSetThird = true;
                            }else if(hasSetSecond && hasSetThird && !hasSetFour){
                                item.setFourTitle(approvalTemplateControl.mControlName);
                                item.setFourtControlId(approvalTemplateControl.mControlId);
                                item.setFourValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                                item.setFourType(approvalTemplateControl.mType);
                                item.setFourtControl(approvalTemplateControl);
                                item.setFourEnumDefault(approvalTemplateControl.mEnumDefault);
                                setFourSpecialValue(item, approvalTemplateControl);
                                hasSetFour = true;
                            }

                            if(hasSetSecond && hasSetThird && hasSetFour)
                                break;
                        }else{
                            // Drops to 3 only when there are exactly four controls. Example: five
                            // controls with one of type 22 still fill three slots and keep mLines
                            // 4.
                            if(controlSize == 4){
                                item.mLines = 3;
                            }
                        }
                    }
                }
            }
        }else{
            // Each relevance field is resolved to a template or record control. A control with
            // mAttribute 1 becomes the title, and a later one overwrites an earlier one. Types 22
            // and 10010 are not skipped in this mode, and mLines is not lowered.
            for (int i = 0; i < controlSize; i++) {
                WorksheetTemplateControl approvalTemplateControl = getControlById(item,entity, relevanceFiledControls.get(i));
                if(approvalTemplateControl != null){
                    if (approvalTemplateControl.mAttribute == 1) {
                        String title = getJsonString(approvalTemplateControl.mControlId, templateWithData);
                        WorksheetTemplateControl mTitleControl = approvalTemplateControl.clone();
                        mTitleControl.value = title;
                        mTitleControl.mOrginType = approvalTemplateControl.mType;
                        item.setTitleControl(mTitleControl);
                        title = TextUtils.isEmpty(title) ? defaultTitle : title;
                        item.setTitle(title);

                    } else if(item.getSubControl() == null){
                        item.setSubTitle(approvalTemplateControl.mControlName);
                        item.setSubControlId(approvalTemplateControl.mControlId);
                        item.setSubValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                        item.setSubType(approvalTemplateControl.mType);
                        item.setSubControl(approvalTemplateControl);
                        item.setSubEnumDefault(approvalTemplateControl.mEnumDefault);
                        setSecondSpecialValue(item, approvalTemplateControl);
                    }else if(item.getThirdControl() == null){
                        item.setThirdTitle(approvalTemplateControl.mControlName);
                        item.setThirdControlId(approvalTemplateControl.mControlId);
                        item.setThirdValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                        item.setThirdType(approvalTemplateControl.mType);
                        item.setThirdControl(approvalTemplateControl);
                        item.setThridEnumDefault(approvalTemplateControl.mEnumDefault);
                        setThirdSpecialValue(item, approvalTemplateControl);
                    }else if(item.getFourtControl() == null){
                        item.setFourTitle(approvalTemplateControl.mControlName);
                        item.setFourtControlId(approvalTemplateControl.mControlId);
                        item.setFourValue(getJsonString(approvalTemplateControl.mControlId, templateWithData));
                        item.setFourType(approvalTemplateControl.mType);
                        item.setFourtControl(approvalTemplateControl);
                        item.setFourEnumDefault(approvalTemplateControl.mEnumDefault);
                        setFourSpecialValue(item, approvalTemplateControl);
                    }
                }
            }
        }
    }


    /**
     * Resolves a relevance field to the control that supplies its value. For ctime, utime, caid
     * and ownerid it builds one from the record. Otherwise it returns the template's own instance
     * whose id matches mSourceContrilId, or null when none matches, and the caller then skips that
     * field.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity item,WorksheetTemplateEntity entity,WorksheetTemplateControl mRelevanceFiledControl){
        final String mSourceContrilId = mRelevanceFiledControl.mSourceContrilId;
        // System fields are not in the template; their values come from the record itself
        if(mSourceContrilId.equals("ctime")||mSourceContrilId.equals("utime")
                ||mSourceContrilId.equals("caid")||mSourceContrilId.equals("ownerid")){
            WorksheetTemplateControl worksheetTemplateControl = mRelevanceFiledControl.clone();
            // handleRowData reads slot values from the JSON under mControlId, so the clone takes
            // the source id and type. The record's own value is stored on the clone's value field.
            worksheetTemplateControl.mControlId = worksheetTemplateControl.mSourceContrilId;
            worksheetTemplateControl.mType = worksheetTemplateControl.mSourceControlType;
            if(mSourceContrilId.equals("ctime")){
                worksheetTemplateControl.value = item.mCreateTime;
            }else if(mSourceContrilId.equals("utime")){
                worksheetTemplateControl.value = item.mUpdateTime;
            }else if(mSourceContrilId.equals("caid")){
                worksheetTemplateControl.value = item.getCaid();
            }else if(mSourceContrilId.equals("ownerid")){
                worksheetTemplateControl.value = item.mOwnerId;
            }
            return worksheetTemplateControl;
        }else{
            for (final WorksheetTemplateControl worksheetTemplateControl : entity.mControls) {
                if(worksheetTemplateControl.mControlId.equals(mSourceContrilId)){
                    return worksheetTemplateControl;
                }
            }
            return null;
        }

    }


    /**
     * Turns the fourth slot's raw value into display text by control type. Types 6, 8 and 31
     * append two spaces and the unit, for example "12" with unit "kg" becomes "12  kg". Types 9
     * and 11 swap the stored key for its option's text. Type 10 expands a multi-select value. Any
     * other type, and any empty value, is left as it is.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl approvalTemplateControl) {
        switch (approvalTemplateControl.mType) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(item.getFourValue())) {
                    item.setFourValue(item.getFourValue() + "  " + approvalTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                // When no option key matches, the raw key stays as the value.
                if (approvalTemplateControl.mOptions != null&&!TextUtils.isEmpty(item.getFourValue())) {
                    for (TaskProjectOption taskProjectOption : approvalTemplateControl.mOptions) {
                        if (TextUtils.equals(taskProjectOption.key, item.getFourValue())) {
                            item.setFourValue(taskProjectOption.value);
                            break;
                        }
                    }
                }
                break;
            case 10:
                if (approvalTemplateControl.mOptions != null&&!TextUtils.isEmpty(item.getFourValue())) {
                    StringBuilder mStringBuilder = new StringBuilder();
                    // The stored value is decoded into the list of selected option keys. Matching
                    // option texts are joined by commas in the options' own order, for example
                    // options A, B, C with keys for A and C selected gives "A,C". No match leaves
                    // an empty string.
                    List<String> keyList =  approvalTemplateControl.getOptionSelectIndexBinary(item.getFourValue());
                    for (TaskProjectOption option : approvalTemplateControl.mOptions) {
                        if (keyList.contains(option.key)) {
                            mStringBuilder.append(option.value);
                            mStringBuilder.append(",");
                        }
                    }
                    item.setFourValue(mStringBuilder.length() > 0 ? mStringBuilder.substring(0, mStringBuilder.length() - 1) : "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as setFourSpecialValue, applied to the third slot's value.
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl approvalTemplateControl) {
        switch (approvalTemplateControl.mType) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(item.getThirdValue())) {
                    item.setThirdValue(item.getThirdValue() + "  " + approvalTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (approvalTemplateControl.mOptions != null&&!TextUtils.isEmpty(item.getThirdValue())) {
                    for (TaskProjectOption taskProjectOption : approvalTemplateControl.mOptions) {
                        if (TextUtils.equals(taskProjectOption.key, item.getThirdValue())) {
                            item.setThirdValue(taskProjectOption.value);
                            break;
                        }
                    }
                }
                break;
            case 10:
                if (approvalTemplateControl.mOptions != null&&!TextUtils.isEmpty(item.getThirdValue())) {
                    StringBuilder mStringBuilder = new StringBuilder();
                    List<String> keyList =  approvalTemplateControl.getOptionSelectIndexBinary(item.getThirdValue());
                    for (TaskProjectOption option : approvalTemplateControl.mOptions) {
                        if (keyList.contains(option.key)) {
                            mStringBuilder.append(option.value);
                            mStringBuilder.append(",");
                        }
                    }
                    item.setThirdValue(mStringBuilder.length() > 0 ? mStringBuilder.substring(0, mStringBuilder.length() - 1) : "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as setFourSpecialValue, applied to the sub slot's value.
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl approvalTemplateControl) {
        switch (approvalTemplateControl.mType) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(item.getSubValue())) {
                    item.setSubValue(item.getSubValue() + "  " + approvalTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (approvalTemplateControl.mOptions != null&&!TextUtils.isEmpty(item.getSubValue())) {
                    for (TaskProjectOption taskProjectOption : approvalTemplateControl.mOptions) {
                        if (TextUtils.equals(taskProjectOption.key, item.getSubValue())) {
                            item.setSubValue(taskProjectOption.value);
                            break;
                        }
                    }
                }
                break;
            case 10:
                if (approvalTemplateControl.mOptions != null&&!TextUtils.isEmpty(item.getSubValue())) {
                    StringBuilder mStringBuilder = new StringBuilder();
                    List<String> keyList =  approvalTemplateControl.getOptionSelectIndexBinary(item.getSubValue());
                    for (TaskProjectOption option : approvalTemplateControl.mOptions) {
                        if (keyList.contains(option.key)) {
                            mStringBuilder.append(option.value);
                            mStringBuilder.append(",");
                        }
                    }
                    item.setSubValue(mStringBuilder.length() > 0 ? mStringBuilder.substring(0, mStringBuilder.length() - 1) : "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the value stored under keyName as a string, or an empty string when it cannot be
     * read. A missing key (get returns null), a null jsonObject, or a value with no string form
     * all end in the catch, which leaves the empty default.
     */
    private String getJsonString(String keyName, JsonObject jsonObject) {
        String value = "";
        try {
            value = jsonObject.get(keyName).getAsString();
        } catch (Exception e) {
        }
        return value;
    }
}
