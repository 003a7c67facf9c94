/*
 * Declares what the attachment upload screen offers beyond IBaseView: getters for its type,
 * control id, task id and two task flags, dialogs keyed by a project id or a Company, a list
 * refresh from AttachmentUploadInfo items, and back, exit, close and post-upload hooks.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

/**
 * View of the attachment upload screen.
 */
public interface IAttachmentUploadView extends IBaseView {

    int getType();

    boolean mIsTaskAttachment();

    boolean mIsTaskUpload();

    void showAttachmentOverDialog(String projectId);

    void showAttachmentOverDialogByCompany(Company company);

    boolean isNeedClose();

    void onbackPressed();

    void updateView(List<AttachmentUploadInfo> uploadInfos);

    String getControlId();

    String getTaskID();

    void doExit();

    void postUploading();
}
