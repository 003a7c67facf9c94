/*
 * Builds the JSON body of one post attachment, with Gson names on each field, from one of three
 * sources: an upload result in QiNiuUploadInfo, a full file URL with a size and name, or a titled
 * web link. Each constructor fills a different subset of fields and leaves the rest null or zero.
 * mAllowDown is set true on every path except the upload constructor when its key is empty.
 */
package com.lorbedor.presentation.ui.post.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class SendPostAttachment {

    @SerializedName("fileSize")
    public long mFileSize;
    @SerializedName("serverName")
    public String mServerName;
    @SerializedName("filePath")
    public String mFilePath;
    @SerializedName("fileName")
    public String mFileName;
    @SerializedName("allowDown")
    public boolean mAllowDown;
    @SerializedName("fileExt")
    public String mFileExt;
    @SerializedName("originalFileName")
    public String mOriginalFileName;
    @SerializedName("originLinkUrl")
    public String mOriginLinkUrl;

    /**
     * Without a key only size and server are copied. With one, folder and name come from the key;
     * the extension comes from filePath unless that starts with a slash, in which case it comes
     * from the key, and the original name always comes from filePath.
     */
    public SendPostAttachment(QiNiuUploadInfo qiNiuUploadInfo) {
        mFileSize = qiNiuUploadInfo.size;
        mServerName = qiNiuUploadInfo.server;
        if (!TextUtils.isEmpty(qiNiuUploadInfo.key)) {
            mFilePath = getFilePath(qiNiuUploadInfo.key);
            mFileName = FileUtil.getFileNameWithoutExtension(qiNiuUploadInfo.key);
            mAllowDown = true;
            if (!qiNiuUploadInfo.filePath.startsWith("/")) {
                mFileExt = FileUtil.getFileExtensionWithSeparator(qiNiuUploadInfo.filePath);
                mOriginalFileName = FileUtil.getFileNameWithoutExtension(qiNiuUploadInfo.filePath);
            } else {
                mFileExt = FileUtil.getFileExtensionWithSeparator(qiNiuUploadInfo.key);
                mOriginalFileName = FileUtil.getFileNameWithoutExtension(qiNiuUploadInfo.filePath);
            }
        }
    }

    /**
     * Splits the URL: the server is protocol, :// and host, so port and query are dropped. For a
     * path /a/b/c.pdf the folder is /a/b/, the file name c and the extension .pdf; a name with no
     * dot leaves name and extension null. A malformed URL is rethrown as IllegalArgumentException.
     */
    public SendPostAttachment(String url, int fileSize, String originalFileName) {
        mFileSize = fileSize;
        mOriginalFileName = FileUtil.getFileNameWithoutExtension(originalFileName);
        try {
            URL newUrl = new URL(url);
            mServerName = newUrl.getProtocol() + "://" + newUrl.getHost();
            String path = newUrl.getPath();
            String name;
            int indexOfSlash = path.lastIndexOf("/");
            if (indexOfSlash > -1) {
                mFilePath = path.substring(0, path.lastIndexOf("/") + 1);
                name = path.substring(path.lastIndexOf("/") + 1);
            } else {
                mFilePath = path;
                name = path;
            }
            if (name.length() > 0) {
                int indexOfDot = name.lastIndexOf(".");
                if (indexOfDot > -1) {
                    mFileName = name.substring(0, indexOfDot);
                    mFileExt = name.substring(indexOfDot);
                }
            }
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("url 参数转换失败");
        }
        mAllowDown = true;
    }

    /**
     * A link attachment: the extension is fixed to .url and every .url occurrence is removed from
     * the title, so Notes.url gives Notes; title must not be null.
     */
    public SendPostAttachment(String title, String originLinkUrl) {
        mOriginLinkUrl = originLinkUrl;
        mFileExt = ".url";
        mOriginalFileName = title.replace(".url", "");
        mAllowDown = true;
    }

    /**
     * If FileUtil yields a folder F for the key, returns F wrapped in File.separator on both
     * sides; an empty or null folder is returned unchanged.
     */
    private static String getFilePath(String key) {
        String filePath = FileUtil.getFolderName(key);
        if (!TextUtils.isEmpty(filePath)) {
            filePath = File.separator + filePath + File.separator;
        }
        return filePath;
    }
}
