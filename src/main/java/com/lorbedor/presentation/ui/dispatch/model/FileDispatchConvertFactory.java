package com.lorbedor.presentation.ui.dispatch.model;

import com.lorbedor.presentation.ui.dispatch.model.converter.FileDispatchConverter;
import com.lorbedor.presentation.ui.dispatch.model.converter.IFileDispatchConverter;

/**
 * Builds the attachment for a dispatched file in the module it was sent to.
 */
public class FileDispatchConvertFactory {

    private final FileDispatchEntity mDispatchEntity;
    private final int mDispatchModuleType;
    private final IFileDispatchConverter mConverter = new FileDispatchConverter();

    private FileDispatchConvertFactory(Builder builder) {
        mDispatchEntity = builder.mDispatchEntity;
        mDispatchModuleType = builder.mDispatchModuleType;
    }

    /**
     * The attachment, or null when the file is of a kind the module does not take. The address of
     * a previewed file is its origin.
     */
    public IUploadInfo getUploadInfo() {
        String realUrl = (mDispatchEntity != null && mDispatchEntity.mPreviewModel != null)
                ? mDispatchEntity.mPreviewModel.getOrigin() : null;
        return mConverter.convert(mDispatchEntity, realUrl, mDispatchModuleType);
    }

    public static class Builder {
        private FileDispatchEntity mDispatchEntity;
        private int mDispatchModuleType;

        public Builder mDispatchEntity(FileDispatchEntity dispatchEntity) {
            mDispatchEntity = dispatchEntity;
            return this;
        }

        public Builder mDispatchModuleType(int dispatchModuleType) {
            mDispatchModuleType = dispatchModuleType;
            return this;
        }

        public FileDispatchConvertFactory build() {
            return new FileDispatchConvertFactory(this);
        }
    }
}
