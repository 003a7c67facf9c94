/*
 * Declares the operations a presenter must offer to manage a list of AttachmentUploadInfo entries.
 * Those operations cover initialising the list with a server address and account ID, adding or
 * removing single entries or batches, and selecting, counting and deleting entries. They also
 * cover starting uploads and re-uploading a single entry, and checking a file against a size
 * limit. Other methods take items from PostDocFromKnowledge objects, turn an entry into a
 * TaskpreviewImagesModel and return filtered lists. It extends IPresenter, so implementations also
 * meet that base contract.
 */
package com.lorbedor.presentation.ui.reactnative.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.audio.Compressor;

import java.util.ArrayList;
import java.util.List;

public interface IAttachmentUploadPresenter extends IPresenter {

    /**
     * Takes the starting list together with the server address and account ID strings.
     */
    void init(ArrayList<AttachmentUploadInfo> attachmentUploadInfos, String serverAddress, String currentAccountID);

    void updateControlValue();

    void updateTaskAttachments();

    void updateView();

    void clearSelected();

    void deleteSelected();

    int getSelectedNum();

    void reUploadAttachment(AttachmentUploadInfo attachmentUploadInfo);

    void doUpload();

    void addAttachments(ArrayList<AttachmentUploadInfo> attachmentUploadInfos);

    void addAttachment(AttachmentUploadInfo attachmentUploadInfo);

    void removeAttachment(AttachmentUploadInfo attachmentUploadInfo);

    boolean isUploading();

    /**
     * Receives the size limit as a long, with display text for it, alongside the entry being
     * checked and a list of entries.
     */
    void checkSelectFileOver(long maxAttachSize, String maxSizeTxt, AttachmentUploadInfo attachmentUploadInfo, ArrayList<AttachmentUploadInfo> attachmentUploadInfos);

    void getCompayAndShowAttachmentDialog(String packageName);

    /**
     * Converts one entry into a TaskpreviewImagesModel.
     */
    TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo attachmentUploadInfo);

    ArrayList<AttachmentUploadInfo> getUploadInfos();

    void setControl(WorksheetTemplateControl control);

    void setComprosser(Compressor comprosser);

    List<AttachmentUploadInfo> getUploadedAttachments();

    List<AttachmentUploadInfo> getUploadImages();

    void setUploadWorksheetInfo(ArrayList<AttachmentUploadInfo> attachments);

    List<AttachmentUploadInfo> getUpLoadKcFiles();

    void addKcListFile(PostDocFromKnowledge postDocFromKnowledge);

    /**
     * The batch form of addKcListFile, taking a list of PostDocFromKnowledge objects.
     */
    void addKcListFiles(ArrayList<PostDocFromKnowledge> postDocFromKnowledge);

    List<AttachmentUploadInfo> getData();

}
