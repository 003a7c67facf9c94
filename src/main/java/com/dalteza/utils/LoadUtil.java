/*
 * Gives upload and download lists a readable size by passing the byte count to
 * FileUtil.getFormatSize.
 */
package com.dalteza.utils;

/**
 * Desc:上传下载列表用的工具
 */
public class LoadUtil {

    /** 文件字节数显示成 B/KB/MB/GB */
    public static String formatSize(long size) {
        return FileUtil.getFormatSize(size);
    }
}
