/*
 * Shows one attachment field of a worksheet record as a four-column grid of files, or a
 * placeholder text when the field has no usable value. The constructor inflates the row, binds its
 * views, sets up the grid with its adapter and sends description-icon clicks to the caller's
 * listener. bind then runs for each position and parses the control's JSON value through up to
 * three formats into AttachmentUploadInfo items. Items read in the TaskpreviewImagesModel shape
 * are mapped by rn2Java, and mControl keeps the last bound control so the icon click can report
 * it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldAttachmentlViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    /**
     * Set on each bind and read by the description click, so it is null until the first bind.
     */
    private WorksheetTemplateControl mControl;

    private AttachmentCheckListActivityAdapter mAdapter;
    private final Gson mGson;

    public WorkSheetRelationFieldAttachmentlViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool viewPool,
                                                       AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction,
                                                       final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_field_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = new Gson();
        // Nested scrolling is turned off so the grid inside the outer list does not act as a
        // separate scrolling child.
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        // Spacing of 4 dp, converted to pixels, is passed with the same column count of 4 that the
        // GridLayoutManager above uses.
        mRvAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4.0f), 4));
        mAdapter = new AttachmentCheckListActivityAdapter();
        mRvAttachment.setAdapter(mAdapter);
        mAdapter.setOnUploadAction(onUploadAction);
        // getLayoutPosition is read at click time rather than captured here, so a recycled holder
        // reports its current position.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Each visible state is set on every branch, so a recycled holder keeps nothing from the
     * control it showed before.
     */
    public void bind(WorksheetTemplateControl customControl) {
        this.mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            mTvControlName.setText(customControl.mControlName);
        } else {
            mTvControlName.setText("");
        }
        if (!TextUtils.isEmpty(customControl.value)) {
            String json = customControl.value;
            Gson gson = new Gson();
            ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
            Type typeToken2 = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();
            try {
                Type typeToken1 = new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType();
                // The first attempt reads the value as a list of AttachmentUploadInfo. If that
                // works but the first item reports isErrorData, the same string is re-read as
                // TaskpreviewImagesModel items and mapped through rn2Java. Only the first item is
                // checked.
                datalist = gson.fromJson(json, typeToken1);
                if (datalist != null && datalist.size() > 0) {
                    boolean isErrorData = datalist.get(0).isErrorData();
                    if (isErrorData) {
                        ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, typeToken2);
                        datalist = rn2Java(datalist2);
                        // This mutates the control passed in, so the caller's model holds the
                        // re-serialized model list afterwards.
                        customControl.value = gson.toJson(datalist2);
                    }
                }
            } catch (Exception exception) {
                try {
                    //按rn格式解析，失败时再按内部元素为json字符串的格式解析
                    ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, typeToken2);
                    datalist = rn2Java(datalist2);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    // Last fallback: only the first string of the list is parsed, and any further
                    // strings are ignored. If this parse also fails, the placeholder is shown.
                    try {
                        // Handles values such as ["[{...},{...}]"], where the model list is itself
                        // stored as a JSON string inside an outer string list. The outer list is
                        // read first, then its first element is read as the model list.
                        typeToken2 = new TypeToken<List<String>>() {
                        }.getType();
                        ArrayList<String> datalist4 = gson.fromJson(json, typeToken2);
                        if (datalist4 != null && datalist4.size() > 0) {
                            String json2 = datalist4.get(0);
                            typeToken2 = new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType();
                            ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json2, typeToken2);
                            datalist = rn2Java(datalist2);
                        }
                    } catch (Exception exception3) {
                        exception3.printStackTrace();
                        // null marks that every format failed, so the check below shows the
                        // placeholder.
                        datalist = null;
                    }
                }
            }
            if(datalist != null){
                // A holder that showed the placeholder on an earlier bind shows the grid again.
                mRvAttachment.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                // An empty parse result such as the value "[]" still comes here, so the grid is
                // shown with no items rather than the placeholder.
                mAdapter.setUploadInfos(datalist);
            }else {
                showEmpty();
            }
        } else {
            showEmpty();
        }

        // The icon appears only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // Posted rather than called directly, so mCustomLayout is asked to lay out again after
        // bind returns and after the text and visibility changes above are in place.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Hides the grid and shows the placeholder text. It is used both for an empty value and for a
     * value that no format could parse.
     */
    private void showEmpty(){
        mRvAttachment.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }

    //rn的附件数据和上传的附件信息有区别，需要转换
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> models){
        // A null input gives an empty list, not null, so this method never by itself sends bind to
        // the placeholder.
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if(models != null){
            for (TaskpreviewImagesModel model : models) {
                // Each model becomes an item already marked as finished uploading, with status 1,
                // percent 1.0 and result true. The server field is set to the full original file
                // path.
                AttachmentUploadInfo info = new AttachmentUploadInfo(model.original_file_name);
                info.status = 1;
                info.setPercent(1.0);
                info.result = true;
                info.server = model.original_file_full_path;
                info.originalFileFullPath = model.original_file_full_path;
                info.thumbnailFullPath = model.thumbnail_full_path;
                info.filePath = model.file_path;
                // Both filename and ext come from file_name: filename drops the extension and ext
                // keeps it separately.
                info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
                info.isDelete = model.is_delete;
                info.fileType = model.file_type;
                info.largeThumbnailFullPath = model.large_thumbnail_full_path;
                info.originLinkUrl = model.origin_link_url;
                info.shortLinkUrl = model.short_link_url;
                info.isKnowledge = model.is_knowledge;
                info.nodeId = model.node_id;
                info.key = model.file_id;
                info.size = model.file_size;
                // isPic is true only for file_type 1, and the same file_type is reused as
                // uploadType.
                info.isPic = model.file_type == 1;
                info.uploadType = model.file_type;
                info.originalFileName = model.original_file_name;
                info.allowDown = model.allow_down;
                info.allowView = model.allow_view;
                info.ext = FileUtil.getFileExt(model.file_name);
                info.thumbnailName = model.thumbnail_name;
                info.largeThumbnailName = model.large_thumbnail_name;
                info.largeThumbnailPath = model.large_thumbnail_path;
                info.thumbnailPath = model.thumbnail_path;
                info.duration = model.duration;
                info.allowEdit = model.allow_edit;
                info.isEdit = model.isEdit;
                infos.add(info);
            }
        }
        return infos;
    }
}
