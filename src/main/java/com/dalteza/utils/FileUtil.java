/*
 * Collects file helpers used across the app: string handling of names and extensions,
 * extension-based type checks and icons, size measurement and formatting, copy and write, app
 * folders under an external storage root, file and content Uri conversion, and video metadata. The
 * name and extension helpers all derive from getFileName, which takes the text after the last
 * slash. The type checks compare the lower-cased extension with fixed lists. Directory getters
 * create their folder on demand and throw IOException when that fails.
 */
package com.dalteza.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Pair;

import com.app.mylibrary.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Desc:文件相关工具类：文件名/扩展名、文件类型、存储目录、视频信息
 */
public class FileUtil {

    /** 应用在外部存储上的根目录名 */
    private static final String ROOT_DIR = "Lorbedor";
    /**
     * Subfolder names under ROOT_DIR on external storage, resolved by dirOf.
     */
    private static final String DIR_IMAGE = "image";
    private static final String DIR_AUDIO = "audio";
    private static final String DIR_TEMP = "temp";
    private static final String DIR_DOWNLOAD = "download";

    /**
     * Extensions are stored lower-case and without the dot, matching what isExt compares.
     */
    private static final String[] PICTURE_EXTS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};
    private static final String[] VIDEO_EXTS = {"mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "rmvb", "rm", "mpg", "mpeg", "m4v", "webm"};
    private static final String[] AUDIO_EXTS = {"mp3", "wav", "amr", "aac", "m4a", "ogg", "flac", "wma"};
    private static final String[] ZIP_EXTS = {"zip", "rar", "7z", "tar", "gz"};

    // ---------------- 文件名与扩展名 ----------------

    /** 路径或 url 的最后一段，a/b/c.pdf → c.pdf */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) return "";
        int index = path.lastIndexOf('/');
        // Only '/' is treated as a separator; a name without one is returned whole.
        return index < 0 ? path : path.substring(index + 1);
    }

    /** 去掉扩展名的文件名，a/b/c.pdf → c */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf('.');
        // An index of 0 means a leading dot, so .gitignore keeps its full name instead of becoming
        // empty, and a.tar.gz gives a.tar.
        return index <= 0 ? name : name.substring(0, index);
    }

    /** 文件名中扩展名前的部分 */
    public static String getFileFrontName(String fileName) {
        return getFileNameWithoutExtension(fileName);
    }

    /** 扩展名，不带点，没有时为空串 */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf('.');
        // Same rule as for the name: .gitignore has no extension, and a.tar.gz gives gz.
        return index <= 0 ? "" : name.substring(index + 1);
    }

    public static String getFileExt(String path) {
        return getFileExtension(path);
    }

    /** 扩展名，带点（.pdf），没有时为空串 */
    public static String getFileExtensionWithSeparator(String path) {
        String ext = getFileExtension(path);
        return TextUtils.isEmpty(ext) ? "" : "." + ext;
    }

    /** url 中的文件名，去掉查询参数 */
    public static String getUrlFileName(String url) {
        if (TextUtils.isEmpty(url)) return "";
        int query = url.indexOf('?');
        // Cutting at '?' first keeps the query out of the name, e.g. x/report.pdf?v=2 gives
        // report.pdf.
        return getFileName(query < 0 ? url : url.substring(0, query));
    }

    /** 七牛 key 的目录部分，a/b/c.jpg → a/b */
    public static String getFolderName(String key) {
        if (TextUtils.isEmpty(key)) return "";
        int index = key.lastIndexOf('/');
        // A key with no slash has no folder part and yields an empty string.
        return index < 0 ? "" : key.substring(0, index);
    }

    public static String getQiNiuKeyNoFileName(String key) {
        return getFolderName(key);
    }

    /** Android 11 起文件名不能含 *，换成 _ */
    public static String replaceStar(String path) {
        // Null passes through as null; every * is replaced, e.g. a*b*.txt becomes a_b_.txt.
        return path == null ? null : path.replace("*", "_");
    }

    // ---------------- 文件类型 ----------------

    private static boolean isExt(String path, String[] exts) {
        // Lower-cased with Locale.ROOT, so upper-case extensions such as .JPG match and the result
        // does not depend on the device locale.
        String ext = getFileExtension(path).toLowerCase(Locale.ROOT);
        for (String e : exts) {
            if (e.equals(ext)) return true;
        }
        return false;
    }

    public static boolean isPicture(String path) {
        return isExt(path, PICTURE_EXTS);
    }

    public static boolean isVideo(String path) {
        return isExt(path, VIDEO_EXTS);
    }

    public static boolean isPicOrVideo(String path) {
        return isPicture(path) || isVideo(path);
    }

    public static boolean isHEIFImage(String path) {
        // Checks only the two HEIF extensions, which also count as pictures.
        return isExt(path, new String[]{"heic", "heif"});
    }

    /** 链接文件（.url） */
    public static boolean isLinkFile(String path) {
        // Case-insensitive, so .URL also counts.
        return "url".equalsIgnoreCase(getFileExtension(path));
    }

    public static boolean isMdFile(String path) {
        return isExt(path, new String[]{"md", "markdown"});
    }

    public static boolean isNetFile(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** 按扩展名给出文件类型图标 */
    public static int getFileTypeImgRes(String fileName) {
        String ext = getFileExtension(fileName).toLowerCase(Locale.ROOT);
        // Picture, video, audio and archive lists are checked before the switch, so those formats
        // never reach it.
        if (isPicture(fileName)) return R.drawable.ic_file_type_image;
        if (isVideo(fileName)) return R.drawable.ic_file_type_video;
        if (isExt(fileName, AUDIO_EXTS)) return R.drawable.ic_file_type_audio;
        if (isExt(fileName, ZIP_EXTS)) return R.drawable.ic_file_type_zip;
        switch (ext) {
            case "pdf":
                return R.drawable.ic_file_type_pdf;
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.ic_file_type_word;
            case "xls":
            case "xlsx":
            case "csv":
                return R.drawable.ic_file_type_excel;
            case "ppt":
            case "pptx":
                return R.drawable.ic_file_type_ppt;
            case "txt":
            case "md":
                return R.drawable.ic_file_type_txt;
            case "url":
                return R.drawable.ic_file_type_link;
            default:
                return R.drawable.ic_file_type_other;
        }
    }

    // ---------------- 大小 ----------------

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 文件或目录（递归）的字节数，不存在为 0 */
    public static long getFileSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : getFileSize(new File(path));
    }

    private static long getFileSize(File file) {
        if (!file.exists()) return 0;
        // A plain file returns its own length; any other existing path is treated as a directory.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            // listFiles returns null for unreadable directories, which then count as 0.
            for (File child : children) size += getFileSize(child);
        }
        return size;
    }

    /** 字节数格式化为 B/KB/MB/GB/TB */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB, e.g. 1536 gives
        // 1.5KB and 1048576 gives 1MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes show as whole numbers; larger units keep up to two decimals and drop trailing
        // zeros.
        return new DecimalFormat(unit == 0 ? "0" : "0.##").format(size) + units[unit];
    }

    // ---------------- 读写 ----------------

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }

    public static void copyFile(String from, String to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // The output is opened inside the input's try, so the input is closed even if the
            // output cannot be created; an existing target is overwritten.
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** bitmap 存成 jpeg，成功返回 true */
    public static boolean writeFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) return false;
        File parent = file.getParentFile();
        // Missing parent directories are created first; a failure there surfaces as an IOException
        // from the stream.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Always JPEG at quality 100, whatever the file's extension, so transparency is
                // lost.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static String getJsonFromAsset(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            // readLine drops line breaks and lines are appended directly, so the returned text has
            // no newlines.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) sb.append(line);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // A missing asset reads as empty text.
            return "";
        }
        return sb.toString();
    }

    /** 目录里已有同名文件时加 (1)、(2)… */
    public static String generateUniqueFileName(String folder, String fileName) {
        String name = getFileNameWithoutExtension(fileName);
        String ext = getFileExtensionWithSeparator(fileName);
        String result = fileName;
        // Counts up until a name is free, e.g. with a.pdf and a(1).pdf present it returns
        // a(2).pdf.
        for (int i = 1; new File(folder, result).exists(); i++) {
            result = name + "(" + i + ")" + ext;
        }
        return result;
    }

    // ---------------- 目录 ----------------

    public static boolean isExternalStorageAvailable() {
        // True only when external storage is mounted read-write; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File dirOf(String name) {
        // All app folders sit under ROOT_DIR at the external storage root.
        return new File(new File(Environment.getExternalStorageDirectory(), ROOT_DIR), name);
    }

    /** 目录不存在时创建，创建不了抛出 IOException */
    private static String ensureDir(File dir) throws IOException {
        // A directory that already exists passes; mkdirs also creates any missing parents.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }

    public static String getImagePath() throws IOException {
        return ensureDir(dirOf(DIR_IMAGE));
    }

    public static String getAudioPath() throws IOException {
        return ensureDir(dirOf(DIR_AUDIO));
    }

    public static String getDownloadDir() throws IOException {
        return ensureDir(dirOf(DIR_DOWNLOAD));
    }

    /** 临时图片文件的路径（文件名按时间） */
    public static String getTempImgPath() throws IOException {
        // Only the folder is created; the file itself is not.
        return ensureDir(dirOf(DIR_TEMP)) + File.separator + "IMG_" + timeStamp() + ".jpg";
    }

    /** 系统下载目录 */
    public static String getSystemDownload() throws IOException {
        // The public Downloads folder, created if it is missing.
        return ensureDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
    }

    /**
     * 下载文件的保存路径（下载目录下的同名文件，文件名中的 * 换成 _）；createDir 为 true 时下载目录
     * 不存在就创建，创建不了抛出 IOException
     */
    public static String generateDownloadFilePath(String fileName, boolean createDir) throws IOException {
        File dir = dirOf(DIR_DOWNLOAD);
        // With createDir false the path is built even if the folder is absent, and nothing is
        // created.
        String dirPath = createDir ? ensureDir(dir) : dir.getAbsolutePath();
        return dirPath + File.separator + replaceStar(fileName);
    }

    private static String timeStamp() {
        // Millisecond precision makes names from calls within the same second differ.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static File createCameraFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to internal storage when external files are unavailable.
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return new File(dir, "IMG_" + timeStamp() + ".jpg");
    }

    /** 裁剪输出文件，每次同一个路径 */
    public static File createCropFile(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        dir.mkdirs();
        // Every call returns the same file, so each crop overwrites the previous one.
        return new File(dir, "crop_image.jpg");
    }

    // ---------------- Uri ----------------

    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 file Uris cannot be shared with other apps, so a FileProvider is used
            // whose authority is the package name plus .fileprovider; that provider must be
            // declared in the manifest.
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** file:// 直接取路径，content:// 查询 _data 列，都取不到返回 null */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            // A file Uri maps straight to its path, with no query.
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // Only the first row is read; a null or empty _data value gives null.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) return new File(path);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /** 最近一张照片：添加时间（秒）和路径，没有时为 null */
    public static Pair<Long, String> getLatestPhoto(Context context) {
        Cursor cursor = null;
        try {
            // Sorted by DATE_ADDED descending, so the first row is the newest image.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                return new Pair<>(cursor.getLong(0), cursor.getString(1));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    // ---------------- 视频 ----------------

    private static String extractMetadata(Context context, File file, int key) {
        // A new retriever is created for each call and released in finally, so each getter opens
        // the file separately.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            // Any failure to open or read the source yields null, which the getters turn into 0.
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    private static long parseLong(String value) {
        try {
            // Missing or non-numeric metadata becomes 0.
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 时长，毫秒 */
    public static long getVideoDuration(Context context, File file) {
        return parseLong(extractMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    public static int getVideoWidth(Context context, File file) {
        // Width and height come back as decimal text and are narrowed to int.
        return (int) parseLong(extractMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public static int getVideoHeight(Context context, File file) {
        return (int) parseLong(extractMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    /** 旋转角度 0/90/180/270 */
    public static int getVideoRotation(Context context, File file) {
        return (int) parseLong(extractMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
    }
}
