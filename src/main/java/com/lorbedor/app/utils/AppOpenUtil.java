package com.lorbedor.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.share.ShareToLorbedorActivity;

import java.io.File;
import java.util.Locale;

/**
 * Hands files, links, phone numbers and mail addresses to other apps through intents. Local files
 * go out as content uris from the app's file provider. When no app can take the intent a toast
 * says so.
 */
public class AppOpenUtil {

    public static Uri getUriFromFile(Context context, File file) {
        return FileUtil.getUriFromFile(context, file);
    }

    private static String getMimeType(String path) {
        String ext = FileUtil.getFileExtension(path).toLowerCase(Locale.ROOT);
        if ("apk".equals(ext)) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return TextUtils.isEmpty(type) ? "*/*" : type;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toastor.showToast(context, R.string.no_app_can_open);
        }
    }

    /** Opens a local file with an app that handles its type; an apk starts the installer. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriFromFile(context, file), getMimeType(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /** Opens a link in the browser or the app registered for its scheme. */
    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void call(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendMessage(Context context, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        if (content != null) {
            intent.putExtra("sms_body", content);
        }
        start(context, intent);
    }

    public static void sendMail(Context context, String[] to, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        start(context, intent);
    }

    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, title));
    }

    /** Offers a local file to any app that takes it. */
    public static void shareFileDirectly(Context context, String path) {
        start(context, Intent.createChooser(buildShareFileIntent(context, path), null));
    }

    /** Shares a local file into this app's own share screen. */
    public static void shareFileDirectlyToLocalApp(Context context, String path) {
        Intent intent = buildShareFileIntent(context, path);
        intent.setClass(context, ShareToLorbedorActivity.class);
        start(context, intent);
    }

    private static Intent buildShareFileIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(path));
        intent.putExtra(Intent.EXTRA_STREAM, getUriFromFile(context, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
