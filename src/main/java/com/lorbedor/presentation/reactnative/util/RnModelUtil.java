/*
 * Converts attachment records between the task preview image models and AttachmentUploadInfo.
 * There is one preview model from the presentation layer and one from the data layer. The rn2Java
 * pair turns preview entries into infos marked as finished uploads, and the java2RN2 pair turns
 * infos back into preview models. Each list method returns a new list, empty when given null, with
 * one output per input in the same order. The file name is split into base name and extension on
 * the way in and joined with a dot on the way out. uploadInfo2File converts a single info with a
 * smaller set of fields.
 */
package com.lorbedor.presentation.reactnative.util;

import android.text.TextUtils;

import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class RnModelUtil {

    /**
     * Each entry comes back as an already completed upload: status 1, percent 1.0 and result true,
     * with server pointing at the original file's full path. file_id fills both key and fileID.
     * file_type fills fileType and uploadType, and isPic is true only for type 1, so a type of 2
     * gives isPic false. A null element in the list throws NullPointerException when file_name is
     * read.
     */
    public static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> infoList = new ArrayList<>();
        if (list != null) {
            for (TaskpreviewImagesModel images : list) {
                AttachmentUploadInfo info = new AttachmentUploadInfo(images.file_name);
                info.status = 1;
                info.setPercent(1.0);
                info.result = true;
                info.server = images.original_file_full_path;
                info.originalFileFullPath = images.original_file_full_path;
                info.thumbnailFullPath = images.thumbnail_full_path;
                info.filePath = images.file_path;
                // The base name here and ext below are both taken from file_name; the java2RN2
                // methods join them back with a dot.
                info.filename = FileUtil.getFileNameWithoutExtension(images.file_name);
                info.isDelete = images.is_delete;
                info.fileType = images.file_type;
                info.largeThumbnailFullPath = images.large_thumbnail_full_path;
                info.originLinkUrl = images.origin_link_url;
                info.shortLinkUrl = images.short_link_url;
                info.isKnowledge = images.is_knowledge;
                info.nodeId = images.node_id;
                info.key = images.file_id;
                info.size = images.file_size;
                info.isPic = images.file_type == 1;
                info.uploadType = images.file_type;
                info.originalFileName = images.original_file_name;
                info.allowDown = images.allow_down;
                info.allowView = images.allow_view;
                info.ext = FileUtil.getFileExt(images.file_name);
                info.thumbnailName = images.thumbnail_name;
                info.largeThumbnailName = images.large_thumbnail_name;
                info.largeThumbnailPath = images.large_thumbnail_path;
                info.thumbnailPath = images.thumbnail_path;
                info.duration = images.duration;
                info.allowEdit = images.allow_edit;
                info.isEdit = images.isEdit;
                info.fileID = images.file_id;
                info.uploadTime = images.uploadTime;
                infoList.add(info);
            }
        }
        return infoList;
    }

    /**
     * Same mapping as rn2Java but from the data-layer model. isEdit, fileID and uploadTime are not
     * copied, so they keep whatever AttachmentUploadInfo starts with.
     */
    public static ArrayList<AttachmentUploadInfo> rn2JavaData(List<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> infoList = new ArrayList<>();
        if (list != null) {
            for (com.lorbedor.data.model.net.task.TaskpreviewImagesModel images : list) {
                AttachmentUploadInfo info = new AttachmentUploadInfo(images.file_name);
                info.status = 1;
                info.setPercent(1.0);
                info.result = true;
                info.server = images.original_file_full_path;
                info.originalFileFullPath = images.original_file_full_path;
                info.thumbnailFullPath = images.thumbnail_full_path;
                info.filePath = images.file_path;
                info.filename = FileUtil.getFileNameWithoutExtension(images.file_name);
                info.isDelete = images.is_delete;
                info.fileType = images.file_type;
                info.largeThumbnailFullPath = images.large_thumbnail_full_path;
                info.originLinkUrl = images.origin_link_url;
                info.shortLinkUrl = images.short_link_url;
                info.isKnowledge = images.is_knowledge;
                info.nodeId = images.node_id;
                info.key = images.file_id;
                info.size = images.file_size;
                info.isPic = images.file_type == 1;
                info.uploadType = images.file_type;
                info.originalFileName = images.original_file_name;
                info.allowDown = images.allow_down;
                info.allowView = images.allow_view;
                info.ext = FileUtil.getFileExt(images.file_name);
                info.thumbnailName = images.thumbnail_name;
                info.largeThumbnailName = images.large_thumbnail_name;
                info.largeThumbnailPath = images.large_thumbnail_path;
                info.thumbnailPath = images.thumbnail_path;
                info.allowEdit = images.allow_edit;
                // If copying duration throws, the stack trace is printed and the info is still
                // added with duration left unchanged.
                try {
                    info.duration = images.duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                infoList.add(info);
            }
        }
        return infoList;
    }

    /**
     * Reverse of rn2Java for the presentation model. key becomes file_id and the name is rebuilt
     * as filename, a dot and ext, so report and pdf give report.pdf.
     */
    public static ArrayList<TaskpreviewImagesModel> java2RN2(List<AttachmentUploadInfo> list) {
        ArrayList<TaskpreviewImagesModel> infoList = new ArrayList<>();
        if (list != null) {
            for (AttachmentUploadInfo uploadInfo : list) {
                TaskpreviewImagesModel image = new TaskpreviewImagesModel();
                image.file_id = uploadInfo.key;
                // TextUtils.isEmpty treats null and empty alike, so any missing thumbnail path
                // falls back to the original file's full path.
                image.thumbnail_path = TextUtils.isEmpty(uploadInfo.thumbnailPath) ? uploadInfo.originalFileFullPath: uploadInfo.thumbnailPath ;
                image.thumbnail_name = uploadInfo.thumbnailName;
                image.large_thumbnail_path = uploadInfo.largeThumbnailPath;
                image.large_thumbnail_name = uploadInfo.largeThumbnailName;
                image.file_path = uploadInfo.filePath;
                image.file_name = uploadInfo.filename + "." + uploadInfo.ext;
                image.file_size = uploadInfo.size;
                image.is_delete = uploadInfo.isDelete;
                // A fileType of 0 is taken as unset and replaced from isPic: 0 with isPic true
                // gives 1, and 0 with isPic false stays 0. Any nonzero type, such as 3, passes
                // through unchanged.
                image.file_type =  uploadInfo.fileType == 0 ? (uploadInfo.isPic ? 1 : 0) : uploadInfo.fileType;
                image.original_file_name = uploadInfo.originalFileName;
                image.allow_down = uploadInfo.allowDown;
                image.large_thumbnail_full_path = uploadInfo.largeThumbnailFullPath;
                image.thumbnail_full_path = uploadInfo.thumbnailFullPath;
                image.original_file_full_path = uploadInfo.originalFileFullPath;
                image.origin_link_url = uploadInfo.originLinkUrl;
                image.short_link_url = uploadInfo.shortLinkUrl;
                image.is_knowledge = uploadInfo.isKnowledge;
                image.node_id = uploadInfo.nodeId;
                image.allow_view = uploadInfo.allowView;
                image.allow_down = uploadInfo.allowDown;
                image.duration = uploadInfo.duration;
                image.allow_edit = uploadInfo.allowEdit;
                infoList.add(image);
            }
        }
        return infoList;
    }

    /**
     * Data-layer counterpart of java2RN2. Here file_type is copied as is, with no isPic fallback,
     * so an info with fileType 0 and isPic true yields type 0.
     */
    public static ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> java2RN2Data(List<AttachmentUploadInfo> list) {
        ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> infoList = new ArrayList<>();
        if (list != null) {
            for (AttachmentUploadInfo uploadInfo : list) {
                com.lorbedor.data.model.net.task.TaskpreviewImagesModel image = new com.lorbedor.data.model.net.task.TaskpreviewImagesModel();
                image.file_id = uploadInfo.key;
                // With no thumbnail path, only videos (judged by FileUtil.isVideo on the original
                // name) borrow the original full path. Other files leave thumbnail_path at the
                // model's default.
                if (TextUtils.isEmpty(uploadInfo.thumbnailPath)){
                    if (FileUtil.isVideo(uploadInfo.originalFileName))
                        image.thumbnail_path = uploadInfo.originalFileFullPath;
                }else {
                    image.thumbnail_path = uploadInfo.thumbnailPath;
                }
                image.thumbnail_name = uploadInfo.thumbnailName;
                image.large_thumbnail_path = uploadInfo.largeThumbnailPath;
                image.large_thumbnail_name = uploadInfo.largeThumbnailName;
                image.file_path = uploadInfo.filePath;
                image.file_name = uploadInfo.filename + "." + uploadInfo.ext;
                image.file_size = uploadInfo.size;
                image.is_delete = uploadInfo.isDelete;
                image.file_type = uploadInfo.fileType;
                image.original_file_name = uploadInfo.originalFileName;
                image.allow_down = uploadInfo.allowDown;
                image.large_thumbnail_full_path = uploadInfo.largeThumbnailFullPath;
                image.thumbnail_full_path = uploadInfo.thumbnailFullPath;
                image.original_file_full_path = uploadInfo.originalFileFullPath;
                image.origin_link_url = uploadInfo.originLinkUrl;
                image.short_link_url = uploadInfo.shortLinkUrl;
                image.is_knowledge = uploadInfo.isKnowledge;
                image.node_id = uploadInfo.nodeId;
                image.allow_view = uploadInfo.allowView;
                image.allow_down = uploadInfo.allowDown;
                image.allow_edit = uploadInfo.allowEdit;
                // As in rn2JavaData, a failure copying duration is printed and the model is still
                // added to the list.
                try {
                    image.duration = uploadInfo.duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                infoList.add(image);
            }
        }
        return infoList;
    }

    /**
     * Builds one presentation model from one info; mInfo must not be null. Unlike java2RN2,
     * file_name gets filename with no extension appended, and file_type comes from uploadType
     * rather than fileType. Thumbnail, file path, delete, short link and duration fields stay
     * unset.
     */
    public static TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo mInfo) {
        TaskpreviewImagesModel mFile = new  TaskpreviewImagesModel();
        mFile.file_id=mInfo.key;
        mFile.file_name=mInfo.filename;
        mFile.file_type=mInfo.uploadType;
        mFile.file_size=mInfo.size;
        mFile.original_file_full_path=mInfo.originalFileFullPath;
        mFile.original_file_name=mInfo.originalFileName;
        mFile.allow_down=mInfo.allowDown;
        mFile.allow_view=mInfo.allowView;
        mFile.is_knowledge = mInfo.isKnowledge();
        mFile.origin_link_url =mInfo.originLinkUrl;
        mFile.node_id = mInfo.nodeId;
        mFile.allow_edit = mInfo.allowEdit;
        return mFile;
    }

}
