/*
 * Shows a signature image in a worksheet table cell and opens a preview when the image is tapped.
 * The constructor inflates the cell layout, binds the three views and keeps the parent's context.
 * bind parses control.value through a chain of fallbacks into a list of AttachmentUploadInfo. It
 * then either loads the first entry's image and sets a click on it, or clears the image and its
 * click.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetTableSignatureViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    public WorkSheetTableSignatureViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView add the cell itself.
        // ButterKnife.bind needs this itemView to exist before it can find the ids.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_signature_type, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    /**
     * The value may be a JSON list of AttachmentUploadInfo, a JSON list or single object of
     * TaskpreviewImagesModel, or a plain path. Only the first entry is shown.
     */
    public void bind(WorksheetTemplateControl control) {
        Gson gson = new Gson();
        // json and control.value refer to the same string at this point. The first pass below may
        // replace control.value, but json keeps the original text for the later fallbacks.
        String json = control.value;
        ArrayList<AttachmentUploadInfo> mediaDataList = new ArrayList<>();
        Type type;
        type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        if (!TextUtils.isEmpty(control.value)) {
            // A value with no '[' anywhere is never parsed as JSON. For example, a bare storage
            // path goes straight to the plain-path branch below.
            if (json.contains("[")) {
                try {
                    type = new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType();
                    mediaDataList = gson.fromJson(json, type);
                    // isErrorData on the first entry decides whether the array was really in the
                    // other model's shape. If it was, the array is parsed again as
                    // TaskpreviewImagesModel and converted with rn2Java.
                    if (mediaDataList != null && mediaDataList.size() > 0 && mediaDataList.get(0).isErrorData()) {
                        type = new TypeToken<List<TaskpreviewImagesModel>>() {
                        }.getType();
                        ArrayList<TaskpreviewImagesModel> tmp = gson.fromJson(json, type);
                        mediaDataList = RnModelUtil.rn2Java(tmp);
                        // This writes the re-serialized list back into the model. Later reads of
                        // control.value see Gson's output of tmp, not the original text.
                        control.value = gson.toJson(tmp);
                    }
                } catch (Exception E) {
                    try {
                        type = new TypeToken<List<TaskpreviewImagesModel>>() {
                        }.getType();
                        ArrayList<TaskpreviewImagesModel> tmp = gson.fromJson(json, type);
                        mediaDataList = RnModelUtil.rn2Java(tmp);
                    } catch (Exception e) {
                        // This is the last fallback for a single JSON object. If it also fails,
                        // the value is taken as a plain file path.
                        try {
                            TaskpreviewImagesModel dataBean = gson.fromJson(json, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> items = new ArrayList<>();
                            items.add(dataBean);
                            mediaDataList = RnModelUtil.rn2Java(items);
                        } catch (Exception ex) {
                            // The whole raw string becomes the image path, with viewing allowed.
                            // This happens even when it contained '['.
                            AttachmentUploadInfo tmpInfo = new AttachmentUploadInfo(json);
                            tmpInfo.originalFileFullPath = json;
                            tmpInfo.allowView = true;
                            mediaDataList = new ArrayList<>();
                            mediaDataList.add(tmpInfo);
                        }
                        e.printStackTrace();
                    }
                }
            } else {
                AttachmentUploadInfo tmpInfo = new AttachmentUploadInfo(json);
                tmpInfo.originalFileFullPath = json;
                tmpInfo.allowView = true;
                mediaDataList.add(tmpInfo);
            }
        }
        // With an empty value, the image and its click from an earlier bind are cleared.
        if (null != mediaDataList && mediaDataList.size() > 0) {
            // The lambda captures this entry. A later bind subscribes again with the entry from
            // that call.
            AttachmentUploadInfo uploadInfo = mediaDataList.get(0);
            ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
            RxViewUtil.clicks(mIvSignature).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The preview uses the holder's stored context, not itemView's. Both come from
                    // the same parent.
                    PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                }
            });
        } else {
            mIvSignature.setImageDrawable(null);
            mIvSignature.setOnClickListener(null);
        }
    }
}
