/*
 * Shows a table cell's attachments as a horizontal strip. The constructor inflates the cell, binds
 * its views and attaches one TaskControlAttachmentChildAdapter per holder; bind then turns the
 * control's JSON value into a list of AttachmentUploadInfo and hands it to that adapter. Three
 * stored formats are tried in turn: a list of AttachmentUploadInfo, a list of
 * TaskpreviewImagesModel converted by RnModelUtil.rn2Java, and a single WorkSheetUploadJson
 * converted by WorkSheetControlUtils. On the path where the first parse succeeds but its first
 * element reports isErrorData, bind also rewrites control.value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetTableAttachmentViewHolder extends RecyclerView.ViewHolder {

    private final TaskControlAttachmentChildAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    public WorkSheetTableAttachmentViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_attachment_type, parent, false));
        ButterKnife.bind(this, itemView);

        // Horizontal and not reversed, so the attachments sit in one left-to-right row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(), "", 0, null, getLayoutPosition());
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(WorksheetTemplateControl control) {
        String json = control.value;
        Gson gson = new Gson();
        // Starts as an empty list so that, if every parse throws, the adapter receives this empty
        // list.
        ArrayList<AttachmentUploadInfo> uploadJson = new ArrayList<>();
        ArrayList<TaskpreviewImagesModel> taskpreviewImagesModels = null;
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();//动态生成type
        try {
            Type listJavaType = new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType();
            // A value that is not a JSON array of objects throws here and falls into the catch
            // below.
            uploadJson = gson.fromJson(json, listJavaType);
            if (uploadJson != null && uploadJson.size() > 0) {
                // Gson ignores unknown fields, so legacy data can still parse as
                // AttachmentUploadInfo; only the first element's isErrorData result decides which
                // format it is.
                if (uploadJson.get(0).isErrorData()) {
                    //表示它是旧的格式
                    taskpreviewImagesModels = gson.fromJson(json, type);
                    uploadJson = RnModelUtil.rn2Java(taskpreviewImagesModels);
                    // The re-serialised legacy list replaces the value in the caller's control
                    // object.
                    control.value = gson.toJson(taskpreviewImagesModels);
                }
            }
        } catch (Exception e) {
            try {
                // Reached when the value is not a list of AttachmentUploadInfo; on this path
                // control.value is left unchanged.
                taskpreviewImagesModels = gson.fromJson(json, type);
                uploadJson = RnModelUtil.rn2Java(taskpreviewImagesModels);
            } catch (Exception e1) {
                WorkSheetUploadJson uploadJson1 = null;
                try {
                    // Last format tried: one WorkSheetUploadJson object rather than a list.
                    uploadJson1 = gson.fromJson(json, WorkSheetUploadJson.class);
                } catch (Exception e2) {
                    // None of the formats matched; the row shows no attachments.
                }
                if (uploadJson1 != null) {
                    uploadJson = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson1);
                    if (uploadJson != null && uploadJson.size() > 0) {
                    }
                }
            }
        }
        // Called on every bind, whatever the parse outcome, so the adapter is always given this
        // row's result, which may be empty or null.
        mAdapter.setUploadInfos(uploadJson, true);
    }
}
