/*
 * Plain holder for an uploaded file's size, names, extension, storage key, path and id, with no
 * behaviour.
 */
package com.lorbedor.presentation.reactnative.model;

public class AttachmentUploadModel {
    public long fileSize;
    public String fileName;
    public String serverName;
    public String fileNameParam;
    public String originalFileName;
    public String fileExt;
    public String key;
    public String filePath;
    public String fileID;

}
