package com.lorbedor.presentation.ui.dispatch.model.converter;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;

/**
 * Turns a dispatched file into the attachment the receiving module uploads.
 */
public interface IFileDispatchConverter {

    IUploadInfo convert(FileDispatchEntity fileDispatchEntity, String realUrl, int moduleType);
}
