/*
 * Maps a FileDispatchEntity to the IUploadInfo type that post uploads use. A knowledge Node is
 * checked first, then the preview model, and within each source a video name and a non-video name
 * lead to different info classes.
 */
package com.lorbedor.presentation.ui.dispatch.model.converter;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

public class FileDispatchConverter implements IFileDispatchConverter {

    @Override
    public IUploadInfo convert(FileDispatchEntity fileDispatchEntity, String realUrl, int moduleType) {
        // Only a null entity throws; every other case this method does not match returns null.
        if (fileDispatchEntity == null) {
            throw new IllegalArgumentException("必须传递一个包装类型为 FileDispatchEntity 的文件");
        }
        IUploadInfo uploadInfo = null;
        // A Node takes precedence, so moduleType and mPreviewModel are ignored whenever mNode is
        // set. Video names become a PostUploadPicInfo flagged true, and any other name becomes a
        // PostDocFromKnowledge.
        if (fileDispatchEntity.mNode != null) {
            if (FileUtil.isVideo(fileDispatchEntity.mNode.node_name)) {
                uploadInfo = new PostUploadPicInfo(fileDispatchEntity.mNode, true);
            } else {
                uploadInfo = new PostDocFromKnowledge(fileDispatchEntity.mNode);
            }
        } else {
            // Only moduleType 2 or 3 is handled. For example, moduleType 1 with a PreviewImage and
            // no Node falls through the switch, and the method returns null.
            switch (moduleType) {
                case 2:
                case 3:
                    if (fileDispatchEntity.mPreviewModel instanceof PreviewImage) {
                        PreviewImage previewImage = (PreviewImage) fileDispatchEntity.mPreviewModel;
                        uploadInfo = new PostUploadPicInfo(previewImage);
                    } else if (fileDispatchEntity.mPreviewModel instanceof PreviewFile) {
                        PreviewFile previewFile = (PreviewFile) fileDispatchEntity.mPreviewModel;
                        if (FileUtil.isVideo(previewFile.getName())) {
                            uploadInfo = new PostUploadPicInfo(previewFile);
                        } else {
                            uploadInfo = new PostUploadDocInfo(previewFile);
                        }
                    }
                    break;
            }
        }
        return uploadInfo;
    }
}
