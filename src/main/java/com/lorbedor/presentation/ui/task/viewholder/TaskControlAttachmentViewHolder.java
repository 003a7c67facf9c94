/*
 * Shows an attachment control of a task or a worksheet record as one RecyclerView row: a title, a
 * horizontal strip of attached files, and upload controls that depend on edit permission. The
 * constructor inflates and binds the row, builds a horizontal child adapter and routes clicks to
 * the UpLoadEditAction and listener callbacks with the row's current position. Each setData parses
 * the control's JSON value into AttachmentUploadInfo items, where needed through rn2Java, gives
 * them to the child adapter and then calls updatePermission to switch the upload, count and
 * no-permission views. The worksheet overload also records the control and styles the title
 * through updateRequired, and its count of finished uploads decides the text of the count label.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 任务详情附件控件
 */
public class TaskControlAttachmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.tv_upload_attachment)
    TextView mTvUploadAttachment;
    @BindView(R.id.tv_attachment_count)
    DrawableBoundsTextView mTvAttachmentCount;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.rl_add_attachment)
    RelativeLayout mRlAddAttachment;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Edit permission last passed to the worksheet setData.
     */
    private boolean mHasPermissionEdit;
    /**
     * Created once in the constructor and kept for the life of the holder; each setData replaces
     * its items instead of creating a new adapter.
     */
    private TaskControlAttachmentChildAdapter mAdapter;
    /**
     * Set by updateRequired and sent with description clicks; stays null while only the task
     * setData has been called.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlAttachmentViewHolder(ViewGroup parent, final TaskControlAdapter.UpLoadEditAction uploadEditAction, final OnRecyclerItemClickListener onRecyclerItemClickListener, String endityId, String endityName, int typeFrom, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts with no items; setData later supplies the attachment list.
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(), endityId, typeFrom, uploadEditAction, getLayoutPosition());
        mAdapter.setTaskName(endityName);
        mRvAttachment.setAdapter(mAdapter);

        // Each handler reads getLayoutPosition() when the click happens, so it reports the
        // position of whatever data the holder shows at that moment, not the position at
        // construction.
        RxViewUtil.clicks(mIvPhoto).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.photoClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mIvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.videoClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mTvAttachmentCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.edit(getLayoutPosition());
            }
        });
        // A row click picks one action in order: upload while the upload text is visible, edit
        // while only the count label is visible, otherwise the plain item click. With edit
        // permission updatePermission always makes the upload text visible, so the row then goes
        // to upLoad.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mTvUploadAttachment.getVisibility() == View.VISIBLE){
                    if(uploadEditAction != null){
                        uploadEditAction.upLoad(getLayoutPosition());
                    }
                }else if(mTvAttachmentCount.getVisibility() == View.VISIBLE){
                    if(uploadEditAction != null){
                        uploadEditAction.edit(getLayoutPosition());
                    }
                }else if(onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView,getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is the control from the last worksheet bind, so the listener
                    // receives that control's data along with the position.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Converts the preview models into upload records that already count as finished: status 1,
     * percent 1.0 and result true. A null list gives an empty list, so callers never get null
     * back.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> news) {
        ArrayList<AttachmentUploadInfo> olds = new ArrayList<>();
        if (news != null) {
            for (TaskpreviewImagesModel rn : news) {
                AttachmentUploadInfo java = new AttachmentUploadInfo(rn.file_name);
                java.status = 1;
                java.setPercent(1.0);
                java.result = true;
                // server and originalFileFullPath are both filled from the same original full
                // path.
                java.server = rn.original_file_full_path;
                java.originalFileFullPath = rn.original_file_full_path;
                java.thumbnailFullPath = rn.thumbnail_full_path;
                java.filePath = rn.file_path;
                // filename keeps the name without its extension, and ext below holds that
                // extension from the same file_name.
                java.filename = FileUtil.getFileNameWithoutExtension(rn.file_name);
                java.isDelete = rn.is_delete;
                java.fileType = rn.file_type;
                java.largeThumbnailFullPath = rn.large_thumbnail_full_path;
                java.originLinkUrl = rn.origin_link_url;
                java.shortLinkUrl = rn.short_link_url;
                java.isKnowledge = rn.is_knowledge;
                java.nodeId = rn.node_id;
                java.key = rn.file_id;
                java.size = rn.file_size;
                // file_type 1 marks a picture; uploadType keeps the raw file_type whatever its
                // value.
                java.isPic = rn.file_type == 1;
                java.uploadType = rn.file_type;
                java.originalFileName = rn.original_file_name;
                java.allowDown = rn.allow_down;
                java.allowView = rn.allow_view;
                java.ext = FileUtil.getFileExt(rn.file_name);
                java.thumbnailName = rn.thumbnail_name;
                java.largeThumbnailName = rn.large_thumbnail_name;
                java.largeThumbnailPath = rn.large_thumbnail_path;
                java.thumbnailPath = rn.thumbnail_path;
                java.duration = rn.duration;
                java.allowEdit = rn.allow_edit;
                java.isEdit = rn.isEdit;

                olds.add(java);
            }
        }
        return olds;
    }

    /**
     * Binds the task form of the control, whose value is a JSON array of preview models. Gson
     * returns null for a null or empty value, which rn2Java turns into an empty list and
     * updatePermission into a count of 0.
     */
    public void setData(TaskCustomControl customControl, boolean hasPermissionEdit) {
        String result = customControl.value;
        Gson gson = new Gson();
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        ArrayList<TaskpreviewImagesModel> datalist = gson.fromJson(result, type);
        mAdapter.setUploadInfos(rn2Java(datalist));
        if (!StringUtil.isBlank(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        // Passing a null control makes updatePermission skip the upload-type settings and the
        // count text, so only visibilities change; with permission the count label shows only when
        // at least one file exists.
        updatePermission(hasPermissionEdit, datalist != null ? datalist.size() : 0, null, 0, null);

        // The task form never shows the description icon.
        mIvDesc.setVisibility(View.GONE);
        // Posted so that the custom layout is measured again after the new title text has been
        // applied.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Stores the control for description clicks and writes its title, marking a required control
     * when the must-input error applies.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        this.mControl = customControl;
        // Any value other than empty or "[]" means files are attached, so the must-input error is
        // cleared and stays off for this control.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {
                    // With the error showing, the whole title becomes the control name, a space
                    // and the not-empty message, all in red.
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffff0000);
                    builder.setSpan(redSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    // A title color of 0 counts as unset and leaves the current text color in
                    // place.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName);
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffff0000);
                    // The span starts and ends at the text length, so it colors no characters and
                    // the title keeps the text color set above.
                    builder.setSpan(redSpan, builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }
            } else {
                // An empty control name leaves the title text unchanged from before.
                mTvControlName.setText(customControl.mControlName);
            }
        }

        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
        // Posted so that the custom layout is measured again after the title and required views
        // above have changed.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Binds the worksheet form of the control. The value may arrive in one of three JSON shapes,
     * which are tried in turn until one parses, and parentPosition is passed through to the child
     * adapter.
     */
    public void setData(WorksheetTemplateControl customControl, boolean hasPermissionEdit, int parentPosition) {
        mTvControlName.setTextColor(customControl.mTitleColor);
        this.mHasPermissionEdit = hasPermissionEdit;
        String result = customControl.value;
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        Gson gson = new Gson();
        Type typeData = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        // The first attempt reads the value as a list of upload records.
        try {
            Type type = new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType();
            datalist = gson.fromJson(result, type);
            if (datalist != null && datalist.size() > 0) {
                AttachmentUploadInfo info = datalist.get(0);
                // Only the first record is checked; if it reports error data, the value is read
                // again as preview models and converted, and customControl.value is rewritten as
                // that preview JSON so later reads of the control see this form.
                if (info.isErrorData()) {
                    ArrayList<TaskpreviewImagesModel> rnList = gson.fromJson(result, typeData);
                    datalist = rn2Java(rnList);
                    customControl.value = gson.toJson(rnList);
                }
            }
        } catch (Exception e1) {
            // If the record form throws, the preview-model form is tried next.
            try {
                ArrayList<TaskpreviewImagesModel> rnList = gson.fromJson(result, typeData);
                datalist = rn2Java(rnList);
            } catch (Exception e2) {
                //获取一下上传的控件的数量
                WorkSheetUploadJson json = gson.fromJson(result, WorkSheetUploadJson.class);
                if (json != null && json.attachments != null) {
                    customControl.mFileUploadCompleteNum = json.attachments.size();
                }

                if (json != null) {

                    datalist = WorkSheetControlUtils.converseUploadJsonToInfos(json);
                    if (datalist != null && datalist.size() > 0) {

                    }
                }
                e2.printStackTrace();
            }

        }
        mAdapter.setParentPosition(parentPosition);
        mAdapter.setUploadInfos(datalist);
        // Counts finished uploads, status 1, that are not knowledge files. Example: three records
        // with statuses 1, 1 and 2, where one of the status-1 records is a knowledge file, give
        // nums 1.
        int nums = 0;
        if (datalist != null) {
            for (AttachmentUploadInfo info : datalist) {
                if (info.status == 1 && !info.isKnowledge) {   //成功的才算
                    nums++;
                }
            }
        }
        // This count replaces any count set while parsing, and updatePermission compares it with
        // the totals to choose the count text.
        customControl.mFileUploadCompleteNum = nums; //已经上传完成的数量
        updateRequired(customControl);
        // count is every record, while getNotKnowCount leaves out knowledge files; both go to
        // updatePermission with the records.
        updatePermission(hasPermissionEdit, datalist != null ? datalist.size() : 0, customControl, getNotKnowCount(datalist), datalist);
        // The description icon shows only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts records that are not knowledge files; a null list gives 0.
     */
    private int getNotKnowCount(ArrayList<AttachmentUploadInfo> datalist) {
        int count = 0;
        if (datalist != null) {
            for (AttachmentUploadInfo info : datalist) {
                if (!info.isKnowledge) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Sets which upload controls show and what the count label says. count is the number of
     * records and notKnowCount the number of non-knowledge records; a null customControl or
     * datalist skips the parts that need them.
     */
    private void updatePermission(boolean hasPermissionEdit, int count, WorksheetTemplateControl customControl, int notKnowCount, ArrayList<AttachmentUploadInfo> datalist) {
        // The holder is reused, so the row is enabled again first; an earlier bind may have
        // disabled it below.
        itemView.setEnabled(true);
        mRlAddAttachment.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        mTvAttachmentCount.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
        if (hasPermissionEdit) {
            // With permission the count label shows only when at least one file exists; without it
            // the upload row and count stay hidden and the no-permission text shows.
            mTvAttachmentCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            mRlAddAttachment.setVisibility(View.VISIBLE);
            mTvUploadAttachment.setVisibility(View.VISIBLE);
            if (customControl != null) {
                // mEnumDefault2 picks which quick-pick icons show: 0 neither, 1 photo, 2 video, 3
                // both. Any other value leaves the icons and upload text color as an earlier bind
                // left them.
                if (customControl.mEnumDefault2 == 0) { //0 是通用类型
                    mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mIvPhoto.setVisibility(View.GONE);
                    mIvVideo.setVisibility(View.GONE);
                } else if (customControl.mEnumDefault2 == 1) {   //图片
                    // A strDefault of two or more characters starting with '1' greys the upload
                    // text and disables the row, for example "10"; "01" keeps it blue and enabled.
                    // A one-character value changes neither the color nor the enabled state.
                    if (!TextUtils.isEmpty(customControl.strDefault)) {
                        if (customControl.strDefault.length() > 1) {
                            boolean gallyDisabled = '1' == customControl.strDefault.charAt(0);
                            if (gallyDisabled) {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.GONE);
                } else if (customControl.mEnumDefault2 == 2) {
                    // Same strDefault rule as for pictures, here shown with the video icon only.
                    if (!TextUtils.isEmpty(customControl.strDefault)) {
                        if (customControl.strDefault.length() > 1) {
                            boolean gallyDisabled = '1' == customControl.strDefault.charAt(0);
                            if (gallyDisabled) {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvVideo.setVisibility(View.VISIBLE);
                    mIvPhoto.setVisibility(View.GONE);
                } else if (customControl.mEnumDefault2 == 3) {   //全部
                    // Same strDefault rule again, with both icons shown.
                    if (!TextUtils.isEmpty(customControl.strDefault)) {
                        if (customControl.strDefault.length() > 1) {
                            boolean gallyDisabled = '1' == customControl.strDefault.charAt(0);
                            if (gallyDisabled) {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.VISIBLE);
                }
            }

            if (customControl != null && datalist != null) {
                // Any record with status 3 sets the label to the upload error text in red before
                // the counts are looked at.
                boolean error = uploadFailed(datalist);
                if (error) {
                    //上传失败的
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.file_upload_error));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.red_progress));

                } else if (customControl.mFileUploadCompleteNum == notKnowCount || customControl.mFileUploadCompleteNum == count) {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, count));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else if (count >= customControl.mFileUploadCompleteNum) {
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mTvAttachmentCount.setText(ResUtil.getStringRes(R.string.x_file_upload_percent, notKnowCount - customControl.mFileUploadCompleteNum, ""));
                } else {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, count));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                }
            }
        } else {
            mTvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true at the first record with status 3; an empty list gives false. The list must not
     * be null, which the one caller checks before calling.
     */
    private boolean uploadFailed(ArrayList<AttachmentUploadInfo> datalist) {
        for (AttachmentUploadInfo info : datalist) {
            if (info.status == 3) {
                return true;
            }
        }
        return false;
    }
}
