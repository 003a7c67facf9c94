/*
 * Shows one worksheet signature control as a RecyclerView row and forwards its clicks. The
 * constructor inflates the row, binds the views with ButterKnife and subscribes row,
 * upload-container and description-icon clicks to the listeners passed in. bind sets the title and
 * required marker through updateRequired, picks the add-signature prompt, the no-permission text
 * or the image preview from the control's value, then parses that value into upload entries and
 * shows the first one with its upload status. The click handlers read mInfo and mControl, which
 * only bind sets, so they pass on whatever the most recent bind stored.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

//签名类型
public class WorkSheetControlSignatureViewHolder extends RecyclerView.ViewHolder
{
    /**
     * These fields stay package-visible because the companion binder assigns them directly during
     * ButterKnife.bind in the constructor.
     */
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView    mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.ll_add_signature)
    LinearLayout mLlAddSignature;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.ll_image_preview)
    LinearLayout mLlImagePreview;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Taken from the parent so the image click can open the preview without going through the
     * listeners.
     */
    private Context mContext;
    /**
     * Set only when bind finds at least one entry; the reupload click passes it to the listener.
     */
    private AttachmentUploadInfo mInfo;
    /**
     * Set on every bind by updateRequired and handed to the description-click listener.
     */
    private WorksheetTemplateControl mControl;

    public WorkSheetControlSignatureViewHolder(@NonNull ViewGroup parent,
                                               OnRecyclerItemClickListener onRecyclerItemClickListener,
                                               WorkSheetRecordDetailControlAdapter.SignatureReUploadListener signatureReUploadListener,
                                               WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener)
    {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_signature_control, parent, false));
        // Must run before the subscriptions below, which use mLlUploadingContainer and mIvDesc.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                if (onRecyclerItemClickListener != null)
                {
                    // The position is read when the click happens, so it matches the row's current
                    // place after recycling.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mLlUploadingContainer).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // The retry icon is visible only when bind saw status 3, so taps during upload or
                // on a finished file do nothing.
                if (signatureReUploadListener != null
                        && mIvReupload.getVisibility() == View.VISIBLE)
                {
                    signatureReUploadListener.onReUpload(getLayoutPosition(), mInfo);
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                if (onNormalOtherClickListener != null)
                {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * hasPermissionEdit decides which empty-state view appears; isUpdateRow is only forwarded to
     * parseFiledPermission.
     */
    public void bind(final WorksheetTemplateControl customControl, boolean hasPermissionEdit, int isUpdateRow)
    {
        // Applied unconditionally here; updateRequired may set the same colour again before
        // replacing the text.
        mTvControlName.setTextColor(customControl.mTitleColor);
        updateRequired(customControl);

        customControl.parseFiledPermission(isUpdateRow);
        // An empty value or an empty JSON array both count as no signature.
        if (TextUtils.isEmpty(customControl.value)
                || "[]".equals(customControl.value))
        {
            mLlAddSignature.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
            mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
            mLlImagePreview.setVisibility(View.GONE);
        }
        else
        {
            mTvNoPermission.setVisibility(View.GONE);
            mLlAddSignature.setVisibility(View.GONE);
            mLlImagePreview.setVisibility(View.VISIBLE);
        }

        // FIT_CENTER keeps the whole signature visible inside the image bounds without cropping.
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Gson gson = new Gson();
        String json = customControl.value;
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        // Built up front because both the error-data path and the fallback chain parse into this
        // image-model list type.
        Type imageType = new TypeToken<List<TaskpreviewImagesModel>>()
        {}.getType();

        if (!TextUtils.isEmpty(json))
        {
            // Any value containing '[' is treated as JSON. Text without one, such as a file path,
            // is wrapped as a single entry whose path is the text itself.
            if (json.contains("["))
            {
                try
                {
                    Type type = new TypeToken<List<AttachmentUploadInfo>>()
                    {}.getType();
                    datalist = gson.fromJson(json, type);
                    // Only the first entry is checked. When it reports error data, the text is
                    // re-read as image models and converted, and the control's value is rewritten
                    // in image-model form.
                    if (datalist != null && datalist.size() > 0 && datalist.get(0).isErrorData())
                    {
                        ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, imageType);
                        datalist = rn2Java(datalist2);
                        customControl.value = gson.toJson(datalist2);
                    }
                }
                catch (Exception e)
                {
                    // Fallback chain: if the text is not a list of AttachmentUploadInfo, it is
                    // tried as a list of image models, then as one image-model object wrapped in a
                    // list. If that last step also fails, the text is wrapped as a plain path.
                    try
                    {
                        ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, imageType);
                        datalist = rn2Java(datalist2);
                    }
                    catch (Exception e2)
                    {
                        try
                        {
                            TaskpreviewImagesModel model = gson.fromJson(json, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> datalist2 = new ArrayList<>();
                            datalist2.add(model);
                            datalist = rn2Java(datalist2);
                        }
                        catch (Exception e3)
                        {
                            // Last resort: the raw value is used as the image path and marked
                            // viewable so the preview can still open it.
                            AttachmentUploadInfo info = new AttachmentUploadInfo(json);
                            info.originalFileFullPath = json;
                            info.allowView = true;
                            datalist = new ArrayList<>();
                            datalist.add(info);
                        }
                        // Only e2 is printed, and only after the single-object attempt has run,
                        // whether that attempt succeeded or not.
                        e2.printStackTrace();
                    }
                }
            }
            else
            {
                AttachmentUploadInfo info = new AttachmentUploadInfo(json);
                info.originalFileFullPath = json;
                info.allowView = true;
                datalist.add(info);
            }
        }
        // Guards against Gson yielding null as well as an empty list; in either case the image,
        // status views and mInfo are left as they were.
        if (datalist != null && datalist.size() > 0)
        {
            // Only the first entry is displayed even when the value holds several.
            final AttachmentUploadInfo uploadInfo = datalist.get(0);
            // R.drawable.ic_default shows while Glide loads, and also when the path cannot be
            // loaded.
            ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath, R.drawable.ic_default, mImage);

            RxViewUtil.clicks(mImage).subscribe(new Action1<Void>()
            {
                @Override
                public void call(Void aVoid)
                {
                    // The entry is captured per bind, so the preview opens the image this bind
                    // showed.
                    PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                }
            });

            mInfo = uploadInfo;
            mTvDuration.setVisibility(View.GONE);
            // Status 2 shows the progress text without the retry icon. Status 3 shows the reupload
            // text with the icon, which also enables the container click. Any other status hides
            // both, for example entries from rn2Java, which always get status 1.
            if (uploadInfo.status == 2)
            {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(uploadInfo.getPercent());
                mIvReupload.setVisibility(View.GONE);
            }
            else if (uploadInfo.status == 3)
            {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(R.string.file_reupload);
                mIvReupload.setVisibility(View.VISIBLE);
            }
            else
            {
                mLlUploadingContainer.setVisibility(View.GONE);
                mIvReupload.setVisibility(View.GONE);
            }
        }
        // The description icon appears only when the control has a description, so description
        // clicks only reach the listener in that case.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Records the control for the description click, clears a stale required error once a value
     * exists, and builds the title text.
     */
    private void updateRequired(WorksheetTemplateControl customControl)
    {
        mControl = customControl;
        // Any non-empty value other than "0" or "[]" counts as filled, so a stale required-field
        // error is cleared.
        if (!TextUtils.isEmpty(customControl.value)
                && !"0".equals(customControl.value)
                && !"[]".equals(customControl.value))
        {
            // For example, a value of "0" or "[]" leaves a raised error showing, while any other
            // non-empty value clears it.
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName))
        {
            //当前是必填并且校验出错,则显示报错
            if (customControl.mRequired)
            {
                if (customControl.mShowMustInputError)
                {
                    // The whole title, including the appended not-empty text, is coloured red by
                    // the span below.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    // 设置部分文字颜色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    style.setSpan(foregroundColorSpan, 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
                else
                {
                    // A title colour of 0 is treated as unset, so the colour already on the view
                    // is kept.
                    if (customControl.mTitleColor != 0)
                    {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    // 设置部分文字颜色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    // Start and end are both the text length, so the span covers no characters and
                    // the name keeps the view's text colour.
                    style.setSpan(foregroundColorSpan, style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            }
            else
            {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        else
        {
            // Clears any title left from the control this row showed before.
            mTvControlName.setText("");
        }

        // Runs after the title is set because the shared utility also receives the title view,
        // along with the no-permission icon, required marker and custom layout.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit,
                mTvRequiredInput, mCustomLayout, mTvControlName);
    }

    /**
     * Converts image models into upload entries marked as already uploaded: status 1, percent 1.0
     * and result true. A null list gives an empty list.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> list)
    {
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        if (list != null)
        {
            for (TaskpreviewImagesModel model : list)
            {
                AttachmentUploadInfo info = new AttachmentUploadInfo(model.file_name);
                info.status = (1);
                info.setPercent(1.0);
                info.result = (true);
                // The server field and the display path both take the original full path, so Glide
                // and the preview load the same URL.
                info.server = model.original_file_full_path;
                info.originalFileFullPath = model.original_file_full_path;
                info.thumbnailFullPath = model.thumbnail_full_path;
                info.filePath = model.file_path;
                // The name without extension and the extension are both derived from file_name by
                // FileUtil, while the constructor receives the full file_name.
                info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
                info.isDelete = model.is_delete;
                info.fileType = model.file_type;
                info.largeThumbnailFullPath = model.large_thumbnail_full_path;
                info.originLinkUrl = model.origin_link_url;
                info.shortLinkUrl = model.short_link_url;
                info.isKnowledge = model.is_knowledge;
                info.nodeId = model.node_id;
                // The server file id becomes the entry's key.
                info.key = model.file_id;
                info.size = model.file_size;
                // Only file_type 1 marks the entry as a picture; the raw type is also kept in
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
                datalist.add(info);
            }
        }
        return datalist;
    }
}
