/*
 * Shows one linked record as a row in a RecyclerView. The constructor inflates the row layout,
 * binds its views and attaches a horizontal adapter of display controls. bind then fills the row
 * for each data item. bind parses the row's sourcevalue JSON into a record entity, and
 * handleRowData picks the title control and the listed display controls, filling the sub, third
 * and fourth slots through the set*SpecialValue formatters. getControlById resolves a control id
 * against the relation's template controls and builds controls for the four system fields. Clicks,
 * long clicks and delete taps go to the listener together with the outer position saved by the
 * latest bind.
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
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

//关联记录的 item

public class WorkSheetRelevanceRowViewHolder extends RecyclerView.ViewHolder {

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
     * A single parser instance is reused for every bind of this holder.
     */
    private final JsonParser jsonParser;
    private final Context mContext;
    final private WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;
    /**
     * The position of the enclosing item in the outer list. bind overwrites it, and the click
     * handlers read the field when they fire, so they always report the value from the latest
     * bind.
     */
    private int mOutPosition;


    /**
     * outPosition only seeds mOutPosition; each bind replaces it.
     */
    public WorkSheetRelevanceRowViewHolder(ViewGroup parent, WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener, int outPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_detail_relevance_row, parent, false));

        ButterKnife.bind(this, this.itemView);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mOutPosition = outPosition;
        jsonParser = new JsonParser();
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The list has not been measured yet at this point, so the width passed here is 0. bind
        // passes the measured width again from inside a post, after layout.
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter(new ArrayList<WorksheetTemplateControl>(), mRlShowControls.getMeasuredWidth());
        mRlShowControls.setAdapter(mShowControlsAdapter);
    }

    /**
     * Any exception while parsing or filling the record is printed and swallowed. When that
     * happens, the title, cover and click handlers from the previous bind stay in place. The
     * delete-button setup after the try runs in every case.
     */
    public void bind(final WorkSheetRelevanceRowData workSheetRelevanceRowData, boolean hasPermissionEdit, ArrayList<WorksheetTemplateControl> relationControls, int outPosition, final String sourceEntityName, ArrayList<WorksheetTemplateControl> relevanceFiledControls, WorksheetTemplateControl relevanceControl, WorkSheetView workSheetView, String appId, boolean isSunRelevance) {
        mOutPosition = outPosition;
        try {
            // sourcevalue is parsed twice. The JsonObject serves raw lookups of values by control
            // id. The Gson entity carries the typed record fields, such as the create time and the
            // owner.
            JsonObject jsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
            WorksheetRecordListEntity entity = new Gson().fromJson(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
            WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
            templateEntity.mControls = relationControls;
            // The row name is set as the title before handleRowData runs, so it becomes the
            // fallback title when the title control's value is empty.
            entity.mTitle = workSheetRelevanceRowData.name;
            L.d("处理记录详情"+entity.mTitle);
            handleRowData(entity,templateEntity,jsonObject,relevanceFiledControls,relevanceControl.clone(),workSheetRelevanceRowData);
            mLlValue.setVisibility(View.GONE);
            // This must come after handleRowData, which is where the entity's title control is
            // set. An empty formatted title shows the unnamed string.
            String name = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(),mContext);
            mTvTitle.setText(TextUtils.isEmpty(name) ? ResUtil.getStringRes(R.string.unnamed) : name);
            WorkSheetControlUtils.handleThreeControlEntitySystemTitle(entity);
            // Posted so that the inner list has been measured and the adapter receives a real
            // width. The touch listener passes touches on the inner list to itemView, so taps
            // there still reach the row's click and long-click handlers.
            mRlShowControls.post(new Runnable() {
                @Override
                public void run() {
                    mShowControlsAdapter.setDataList(workSheetRelevanceRowData.mShowControls,mRlShowControls.getMeasuredWidth(),"",null);
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            return itemView.onTouchEvent(event);
                        }
                    });
                }
            });
            // With no cover id, the image area is GONE and takes no space. With a cover id but no
            // control or an empty value, it is INVISIBLE and keeps its space.
            if (TextUtils.isEmpty(relevanceControl.coverCid)) mLlImage.setVisibility(View.GONE);
            else {
                if(entity.coverControl != null){
                    if (!TextUtils.isEmpty(entity.coverControl.value)){
                        String json = entity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                        datalist = WorkSheetControlUtils.handleConverControl(entity,json,gson,datalist);
                        WorkSheetControlUtils.loadImageClick(entity,datalist,workSheetView,appId,mContext,mLlImage,mIvCover);
                    }else {
                        mLlImage.setVisibility(View.INVISIBLE);
                    }
                }else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }

            }
            // Each bind subscribes fresh handlers on itemView. sid, entity and name are captured
            // from this bind, while mOutPosition and getLayoutPosition are read at click time.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    if (mOnRelevanceRowActionListener != null)
                        mOnRelevanceRowActionListener.onItemClickListener(mOutPosition, workSheetRelevanceRowData.sid,entity.mWsid,getLayoutPosition());
                }
            });
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    if (mOnRelevanceRowActionListener != null)
                        mOnRelevanceRowActionListener.onItemLongClickListener(mOutPosition,workSheetRelevanceRowData.sid,entity.mWsid,getLayoutPosition(),name,entity);
                }
            });
            // The filled entity is stored on the row data only when every step above succeeded.
            workSheetRelevanceRowData.mEntity = entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The delete icon shows only with edit permission, and isSunRelevance picks which drawable
        // it uses.
        mIvDelete.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        mIvDelete.setImageResource(isSunRelevance ? R.drawable.ic_delete_red :R.drawable.ic_record_delete);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                if (mOnRelevanceRowActionListener != null)
                    mOnRelevanceRowActionListener.onDeleteRowListener(mOutPosition, getLayoutPosition(),sourceEntityName);
            }
        });
    }
    /**
     * Fills the title, the cover and the display controls of entity from the record JSON. When
     * relevanceControl lists showControls, the title comes from the template, and the listed
     * controls fill entity.mShowControls, the row data's copy of that list, and up to three slots;
     * the method then returns early. Otherwise only the title is set.
     */
    public void handleRowData(WorksheetRecordListEntity entity, WorksheetTemplateEntity templateEntity, JsonObject jsonObject, ArrayList<WorksheetTemplateControl> relevanceFiledControls, WorksheetTemplateControl relevanceControl, WorkSheetRelevanceRowData workSheetRelevanceRowData) {
        String defaultTitle;
        if (TextUtils.isEmpty(entity.mTitle)) {
            defaultTitle = ResUtil.getStringRes(R.string.unnamed);
        } else {
            defaultTitle = entity.mTitle;
        }
        // The cover control is a copy of the template control, holding this record's raw JSON
        // value for that id.
        if(!TextUtils.isEmpty(relevanceControl.coverCid)){
            WorksheetTemplateControl control = getControlById(entity,templateEntity,relevanceControl.coverCid);
            if(control != null ){
                entity.coverControl = control.clone();
                entity.coverControl.value = getJsonString(relevanceControl.coverCid,jsonObject);
            }
        }
        // Both lists are reset on each call, so a rebind never adds to the controls of the
        // previous record.
        entity.mShowControls = new ArrayList<>();
        workSheetRelevanceRowData.mShowControls = new ArrayList<>();
        if (relevanceControl.showControls != null&&relevanceControl.showControls.size() > 0){
            int size = relevanceControl.showControls.size();
            // mLines is capped at 4. For example, 6 shown controls give 4 and 3 give 3.
            entity.mLines = size>4?4:size;
            //判断标题控件是不是在显示控件中
            int titleFiledIndex = -1;
            WorksheetTemplateControl mTitleControl = null;
            String titleControlId = "";
            // There is no break, so titleControlId ends up holding the last control with
            // mAttribute 1. It is only tested for emptiness below.
            for (WorksheetTemplateControl templateControl : templateEntity.mControls) {
                if (templateControl.mAttribute == 1) {
                    titleControlId = templateControl.mControlId;
                }
            }
            //没有标题控件时，默认第一个控件为标题
            if (TextUtils.isEmpty(titleControlId)) {
                // This marks the first template control as the title. The change is made in the
                // relationControls list passed to bind, so it persists for later rows. An empty
                // list throws here, and bind catches it.
                templateEntity.mControls.get(0).mAttribute = 1;
            }
            for (int i=0;i<templateEntity.mControls.size();i++) {
                WorksheetTemplateControl control = templateEntity.mControls.get(i).clone();
                // The first control with mAttribute 1 becomes the title. Its JSON value is read by
                // id, and its type is kept in mOrginType.
                if (control.mAttribute == 1) {
                    String title = getJsonString(control.mControlId, jsonObject);
                    mTitleControl = control.clone();
                    mTitleControl.value = title;
                    mTitleControl.mOrginType = control.mType;
                    try {
                        // If the title value parses as a JSON list of linked rows whose first
                        // entry has a sourcevalue, the title becomes that entry's name. The parse
                        // of sourcevalue only checks that it is a JSON object, and any failure
                        // keeps the raw value.
                        List<WorkSheetRelevanceRowData> datas = new Gson().fromJson(title, new TypeToken<List<WorkSheetRelevanceRowData>>() {}.getType());
                        if (datas != null && datas.size() > 0) {
                            JsonParser jsonParser = new JsonParser();
                            if (datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).sourcevalue)) {
                                jsonParser.parse(datas.get(0).sourcevalue).getAsJsonObject();
                                title = datas.get(0).name;
                                mTitleControl.value = title;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The title control is stored before the fallback, so the control keeps an
                    // empty value while the entity title gets defaultTitle.
                    entity.setTitleControl(mTitleControl);
                    if (TextUtils.isEmpty(title)) {
                        title = defaultTitle;
                    }
                    entity.setTitle(title);
                    // Stays -1 when no control has mAttribute 1, which only happens if the
                    // template list changed after the marking above.
                    titleFiledIndex = i;
                    break;
                }
            }

            for (int i = 0 ;i<size;i++){
                String controlId = relevanceControl.showControls.get(i);
                WorksheetTemplateControl templateControl = getControlById(entity,templateEntity,controlId);
                // A control is skipped when it is not found, or when it is marked as the title
                // while titleFiledIndex is below size; both -1 and any real index after an early
                // match satisfy that. It is also skipped when its id equals the chosen title
                // control's id.
                if(templateControl ==null||(titleFiledIndex<size&&templateControl.mAttribute==1)||(mTitleControl !=null&&templateControl.mControlId.equals(mTitleControl.mControlId))){
                    continue;
                }else {
                    // Each row fills its own copy, so the shared relation controls and the other
                    // rows' entities keep their values.
                    templateControl = templateControl.clone();
                    // Values from the row's detail controls win whenever that list is non-empty.
                    // An id missing from that list keeps the clone's own value. Only without
                    // detail controls is the raw JSON used, and an absent key gives "".
                    if (workSheetRelevanceRowData != null && workSheetRelevanceRowData.mRowDetailControls != null && workSheetRelevanceRowData.mRowDetailControls.size() > 0) {
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(workSheetRelevanceRowData.mRowDetailControls, templateControl.mControlId);
                        if (control != null) {
                            templateControl.value = control.value;
                        }
                    } else if(jsonObject.has(templateControl.mControlId)){
                        templateControl.value = getJsonString(templateControl.mControlId, jsonObject);
                    }else {
                        templateControl.value = "";
                    }
                    WorksheetViewData.setSpecialValue(entity, templateControl);
                    entity.mShowControls.add(templateControl);
                    // The row data receives its own copy, which is what the posted adapter update
                    // in bind displays.
                    workSheetRelevanceRowData.mShowControls.add(templateControl.clone());
                    // Slots fill in list order. For example, showControls [a, title, b, c, d] puts
                    // a in sub, b in third and c in fourth, and d appears only in mShowControls.
                    // The slot values are re-read from the JSON by id, not taken from
                    // templateControl.value.
                    if (entity.getSubControl() == null) {
                        entity.setSubTitle(templateControl.mControlName);
                        entity.setSubControlId(templateControl.mControlId);
                        entity.setSubValue(getJsonString(templateControl.mControlId, jsonObject));
                        entity.setSubType(templateControl.mType);
                        entity.setSubControl(templateControl);
                        entity.setSubEnumDefault(templateControl.mEnumDefault);
                        setSecondSpecialValue(entity, templateControl);
                    } else if (entity.getThirdControl() == null) {
                        entity.setThirdTitle(templateControl.mControlName);
                        entity.setThirdControlId(templateControl.mControlId);
                        entity.setThirdValue(getJsonString(templateControl.mControlId, jsonObject));
                        entity.setThirdType(templateControl.mType);
                        entity.setThirdControl(templateControl);
                        entity.setThridEnumDefault(templateControl.mEnumDefault);
                        setThirdSpecialValue(entity, templateControl);
                    } else if (entity.getFourtControl() == null) {
                        entity.setFourTitle(templateControl.mControlName);
                        entity.setFourtControlId(templateControl.mControlId);
                        entity.setFourValue(getJsonString(templateControl.mControlId, jsonObject));
                        entity.setFourType(templateControl.mType);
                        entity.setFourtControl(templateControl);
                        entity.setFourEnumDefault(templateControl.mEnumDefault);
                        setFourSpecialValue(entity, templateControl);
                    }

                }
            }
            return;
        }
        // Without showControls only the title is resolved. There is no first-control fallback
        // here, so if no control has mAttribute 1 the entity keeps the row name set in bind.
        for (int i=0;i<templateEntity.mControls.size();i++) {
                WorksheetTemplateControl control = templateEntity.mControls.get(i).clone();
                if (control.mAttribute == 1) {
                    String title = getJsonString(control.mControlId, jsonObject);
                    WorksheetTemplateControl mTitleControl = control.clone();
                    mTitleControl.value = title;
                    mTitleControl.mOrginType = control.mType;
                    entity.setTitleControl(mTitleControl);
                    if (TextUtils.isEmpty(title)) {
                        title = defaultTitle;
                    }
                    entity.setTitle(title);
                    break;
                }
            }

    }

    /**
     * For ctime, utime, caid and ownerid, returns a control whose value comes from the entity:
     * type 16 for the two times and 26 for the two user ids. It reuses the matching template
     * control if one exists, or else a new control. For any other id, returns the template
     * instance itself, not a copy, or null when no control has that id.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity entity,WorksheetTemplateEntity templateEntity, String mSourceContrilId) {
        //系统字段：创建时间、更新时间、创建人、拥有者
        WorksheetTemplateControl control;
        if (mSourceContrilId.equals("ctime") || mSourceContrilId.equals("utime") || mSourceContrilId.equals("caid") || mSourceContrilId.equals("ownerid")) {
            control = new WorksheetTemplateControl();
            boolean has = false;
            if (templateEntity != null && templateEntity.mControls != null && !CollectionUtil.isEmpty(templateEntity.mControls)) {
                // There is no break, so the last template control with this id is used.
                for (WorksheetTemplateControl oriControl : templateEntity.mControls) {
                    if (oriControl.mControlId.equals(mSourceContrilId)) {
                        control = oriControl;
                        has = true;
                    }
                }
            }
            if(has){
                // When the template control carries mSourceContrilId, its id and type are replaced
                // with the source id and source type. This change is made in place on the shared
                // template control.
                control.mControlId = TextUtils.isEmpty(control.mSourceContrilId) ? control.mControlId :control.mSourceContrilId;
                control.mType = TextUtils.isEmpty(control.mSourceContrilId) ? control.mType:control.mSourceControlType;
            }else {
                control.mControlId = mSourceContrilId;
            }
            if (mSourceContrilId.equals("ctime")) {
                control.value = entity.mCreateTime;
                control.mType = 16;
                control.isSystemFiled = true;
            } else if (mSourceContrilId.equals("utime")) {
                control.isSystemFiled = true;
                control.value = entity.mUpdateTime;
                control.mType = 16;
            } else if (mSourceContrilId.equals("caid")) {
                control.isSystemFiled = true;
                control.value = entity.getCaid();
                control.mType = 26;
            } else if (mSourceContrilId.equals("ownerid")) {
                control.isSystemFiled = true;
                control.value = entity.mOwnerId;
                control.mType = 26;
            }
        } else {
            if (templateEntity!=null &&templateEntity.mControls != null && !CollectionUtil.isEmpty(templateEntity.mControls)) {
                for (WorksheetTemplateControl templateControl : templateEntity.mControls) {
                    if (templateControl.mControlId.equals(mSourceContrilId)) {
                        control = templateControl;
                        return control;
                    }
                }
            }

            return null;
        }
        return control;
    }

    /**
     * Rewrites the fourth slot's value for display. Type 30 uses mSourceControlType instead of
     * mType. Types 6, 8 and 31 append two spaces and the unit, so "12" with unit "kg" becomes "12
     * kg". Types 9 and 11 replace the value with the matching option as JSON and leave an
     * unmatched key unchanged. Type 10 joins the values of the selected options with commas.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        Gson gson = new Gson();
        int type = templateControl.mType == 30 ? templateControl.mSourceControlType : templateControl.mType;
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (TextUtils.isEmpty(entity.getFourValue())) {
                    return;
                }
                entity.setFourValue(entity.getFourValue() + "  " + templateControl.mUnit);
                break;
            case 9:
            case 11:
                if (templateControl.mOptions == null || TextUtils.isEmpty(entity.getFourValue())) {
                    return;
                }
                for (TaskProjectOption option : templateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getFourValue())) {
                        // needShowColor is set on the option object inside the template control's
                        // list, so the flag persists for later rows.
                        option.needShowColor = templateControl.mEnumDefault2 == 1;
                        entity.setFourValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (templateControl.mOptions == null || TextUtils.isEmpty(entity.getFourValue())) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                List<String> keyList = templateControl.getOptionSelectIndexBinary(entity.getFourValue());
                for (TaskProjectOption option : templateControl.mOptions) {
                    if (keyList.contains(option.key)) {
                        stringBuilder.append(option.value);
                        stringBuilder.append(",");
                    }
                }
                // Drops the trailing comma. For example, "Red,Blue," becomes "Red,Blue", and no
                // match gives "".
                entity.setFourValue(stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
                break;
            default:
                break;
        }
    }

    /**
     * Works the same way as setFourSpecialValue, but reads and writes the third slot's value.
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        Gson gson = new Gson();
        int type = templateControl.mType == 30 ? templateControl.mSourceControlType : templateControl.mType;
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (TextUtils.isEmpty(entity.getThirdValue())) {
                    return;
                }
                entity.setThirdValue(entity.getThirdValue() + "  " + templateControl.mUnit);
                break;
            case 9:
            case 11:
                if (templateControl.mOptions == null || TextUtils.isEmpty(entity.getThirdValue())) {
                    return;
                }
                for (TaskProjectOption option : templateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getThirdValue())) {
                        option.needShowColor = templateControl.mEnumDefault2 == 1;
                        entity.setThirdValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (templateControl.mOptions == null || TextUtils.isEmpty(entity.getThirdValue())) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                List<String> keyList = templateControl.getOptionSelectIndexBinary(entity.getThirdValue());
                for (TaskProjectOption option : templateControl.mOptions) {
                    if (keyList.contains(option.key)) {
                        stringBuilder.append(option.value);
                        stringBuilder.append(",");
                    }
                }
                entity.setThirdValue(stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
                break;
            default:
                break;
        }
    }

    /**
     * Works the same way as the fourth-slot formatter, except for type 10. There the sub value
     * becomes a JSON list of the selected options, each with needShowColor set, instead of a
     * joined string.
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        Gson gson = new Gson();
        int type = templateControl.mType == 30 ? templateControl.mSourceControlType : templateControl.mType;
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (TextUtils.isEmpty(entity.getSubValue())) {
                    return;
                }

                entity.setSubValue(entity.getSubValue() + "  " + templateControl.mUnit);
                break;
            case 9:
            case 11:
                if (templateControl.mOptions == null || TextUtils.isEmpty(entity.getSubValue())) {
                    return;
                }
                for (TaskProjectOption option : templateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getSubValue())) {
                        option.needShowColor = templateControl.mEnumDefault2 == 1;
                        entity.setSubValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (templateControl.mOptions == null || TextUtils.isEmpty(entity.getSubValue())) {
                    return;
                }
                ArrayList<TaskProjectOption> showOptions = new ArrayList<>();
                List<String> keyList = templateControl.getOptionSelectIndexBinary(entity.getSubValue());
                for (TaskProjectOption option : templateControl.mOptions) {
                    if (keyList.contains(option.key)) {
                        option.needShowColor = templateControl.mEnumDefault2 == 1;
                        showOptions.add(option);
                    }
                }
                entity.setSubValue(gson.toJson(showOptions));
                break;
            default:
                break;
        }
    }
    /**
     * Returns "" when the key is absent. It also returns "", printing the exception, when the
     * value cannot be read as a string, for example an explicit JSON null or a nested object.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            if (jsonObject.get(key) != null) {
                return jsonObject.get(key).getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
