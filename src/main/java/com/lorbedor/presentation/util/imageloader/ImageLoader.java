/*
 * Wraps Glide in static helpers that put an image from a web address, file, content address or
 * drawable resource into an ImageView, a callback, a custom target or an Rx stream. Every display
 * method reaches canLoad before Glide is touched. It then builds a request whose options come from
 * placeholder(), plus a shape (circle, centre crop, rounded corners, fit centre) or an override
 * size. The map and attachment helpers only build addresses and reuse those display methods.
 * saveImage downloads into Glide's disk cache first and then copies that cached file into the
 * target folder.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads images into views through Glide. The display* methods differ in placeholder, shape and
 * caching; a null or empty address shows the placeholder.
 */
public class ImageLoader {

    /**
     * Key of the static map service that draws the location cards of chat messages.
     */
    private static final String STATIC_MAP_KEY = "YOUR_AMAP_WEB_KEY";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ImageLoader() {
    }

    /**
     * Uses the same drawable for the loading and the failure state, so a failed load keeps showing
     * the placeholder picture instead of leaving the view empty.
     */
    private static RequestOptions placeholder(@DrawableRes int res) {
        return new RequestOptions().placeholder(res).error(res);
    }

    /**
     * Glide refuses requests for a destroyed activity; those are skipped.
     */
    private static boolean canLoad(Context context) {
        // A finishing or destroyed activity returns false, so the request is dropped before
        // Glide.with is called on it.
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other context, such as the application context, passes as long as it is non-null; a
        // null context loads nothing.
        return context != null;
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImageWithGlide(context, url, imageView);
    }

    public static void displayImage(Context context, File file, ImageView imageView) {
        displayModel(context, file, R.drawable.ic_default, imageView);
    }

    public static void displayImage(Context context, Uri uri, ImageView imageView) {
        displayModel(context, uri, R.drawable.ic_default, imageView);
    }

    /**
     * A local picture (file or content address) with the placeholder.
     */
    private static void displayModel(Context context, Object model, @DrawableRes int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(model).apply(placeholder(placeholderRes)).into(imageView);
    }

    public static void displayImage(Context context, @DrawableRes int resId, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(resId).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int width, int height) {
        if (!canLoad(context)) return;
        // override makes Glide decode at width by height pixels rather than at the view's measured
        // size.
        Glide.with(context).load(url)
                .apply(placeholder(R.drawable.ic_default).override(width, height))
                .into(imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, R.drawable.default_avatar, imageView);
    }

    /**
     * A contact's photo from the phone's address book.
     */
    public static void displayAvatar(Context context, Uri uri, ImageView imageView) {
        if (!canLoad(context)) return;
        // circleCrop cuts the largest centred circle out of the picture; the avatar drawable
        // covers both loading and failure.
        Glide.with(context).load(uri).apply(placeholder(R.drawable.default_avatar).circleCrop()).into(imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView, int width, int height) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url)
                .apply(placeholder(R.drawable.default_avatar).circleCrop().override(width, height))
                .into(imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, R.drawable.default_avatar, imageView);
    }

    public static void displayCircleImage(Context context, String url, @DrawableRes int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url)
                .apply(placeholder(placeholderRes).circleCrop())
                .into(imageView);
    }

    /**
     * Loads the image as a circle bitmap, for places that draw it themselves (notifications).
     */
    public static Observable<Bitmap> loadCircleImage(final Context context, final String url) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                // Glide requires into() with a target to run on the main thread, so this
                // Observable must be subscribed on it; the bitmap also arrives in onResourceReady
                // on the main thread.
                Glide.with(context).asBitmap().load(url)
                        .apply(new RequestOptions().circleCrop())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // A subscriber that has already unsubscribed gets neither the
                                // bitmap nor the completion; the single bitmap is followed
                                // straight by onCompleted, so the stream emits at most one item.
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(resource);
                                    subscriber.onCompleted();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (!subscriber.isUnsubscribed()) {
                                    // A failure becomes an IOException carrying the address and
                                    // ends the stream through onError.
                                    subscriber.onError(new IOException("load failed: " + url));
                                }
                            }
                        });
            }
        });
    }

    public static void displayImageWithGlide(Context context, String url, ImageView imageView) {
        displayImageWithGlide(context, url, R.drawable.ic_default, imageView);
    }

    public static void displayImageWithGlide(Context context, String url, @DrawableRes int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).apply(placeholder(placeholderRes)).into(imageView);
    }

    public static void displayImageWithGlide(Context context, String url, @DrawableRes int placeholderRes,
                                             int width, int height, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).apply(placeholder(placeholderRes).override(width, height)).into(imageView);
    }

    public static void displayImageWithGlide(Context context, String url, ImageLoadGlideCallBack callBack) {
        displayImageWithGlide(context, url, 0, callBack);
    }

    /**
     * Loads the image as a bitmap and hands it to the callback; placeholderRes is unused by the
     * callback form but kept for the callers' symmetry with the view forms.
     */
    public static void displayImageWithGlide(Context context, String url, @DrawableRes int placeholderRes,
                                             final ImageLoadGlideCallBack callBack) {
        if (!canLoad(context)) return;
        // asBitmap makes Glide decode to a Bitmap rather than a Drawable, which is the type the
        // callback takes.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callBack.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No placeholder or error option is applied, so a failure reaches the caller only
                // through onFailed.
                callBack.onFailed();
            }
        });
    }

    /**
     * Same as displayImageWithGlide with a placeholder.
     */
    public static void displayImageWidthGlide(Context context, String url, @DrawableRes int placeholderRes, ImageView imageView) {
        displayImageWithGlide(context, url, placeholderRes, imageView);
    }

    public static void displayImageWithGlideResize(Context context, String url, @DrawableRes int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) return;
        // A square a third of the screen width; on a 1080-pixel-wide screen that is 360 by 360,
        // and centerCrop fills the square by cutting off the longer side.
        int side = DisplayUtil.getScreenWidthPixel(context) / 3;
        Glide.with(context).load(url).apply(placeholder(placeholderRes).override(side, side).centerCrop()).into(imageView);
    }

    public static void displayImageWithGlideFitCenter(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // fitCenter scales the whole picture to fit inside the view, keeping its aspect ratio so
        // no part is cut off.
        Glide.with(context).load(url).apply(placeholder(R.drawable.ic_default).fitCenter()).into(imageView);
    }

    public static void displayImageWithGlideNoPlaceholderAndError(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // With no options the view stays empty while loading and after a failure.
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImageWithGlideNoPlaceholderAndError(Context context, File file, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(file).into(imageView);
    }

    public static void displayImageWithGlideNoPlaceholderAndErrorIntoCircle(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).apply(new RequestOptions().circleCrop()).into(imageView);
    }

    public static void displayImageWithoutCache(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // Neither the memory cache nor the disk cache is read or written, so each call fetches the
        // address again, which suits images that change under the same address.
        Glide.with(context).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    public static void displayThumbnail(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // thumbnail(0.2f) loads the same image at a fifth of the target size first and shows it
        // until the full-size result replaces it.
        Glide.with(context).load(url).thumbnail(0.2f).apply(placeholder(R.drawable.ic_default).centerCrop()).into(imageView);
    }

    public static void displayImageCenterCrop(Context context, String url, @DrawableRes int placeholderRes,
                                              int width, int height, ImageView imageView) {
        if (!canLoad(context)) return;
        // The image is decoded for a width by height box and then centre-cropped to fill exactly
        // that box.
        Glide.with(context).load(url).apply(placeholder(placeholderRes).override(width, height).centerCrop()).into(imageView);
    }

    public static void displayImageCenterCrop(Context context, @DrawableRes int resId, @DrawableRes int placeholderRes,
                                              int width, int height, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(resId).apply(placeholder(placeholderRes).override(width, height).centerCrop()).into(imageView);
    }

    public static void displayImageCenterCrop(Context context, String url, @DrawableRes int placeholderRes,
                                              SimpleTarget<BitmapDrawable> target) {
        if (!canLoad(context)) return;
        // The placeholder reaches the caller's target only as the error drawable passed to
        // onLoadFailed, because DrawableTarget leaves onLoadStarted as SimpleTarget's empty
        // default.
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(placeholder(placeholderRes).centerCrop());
        builder.into(new DrawableTarget(target));
    }

    public static void displayImageRound(Context context, @DrawableRes int resId, ImageView imageView) {
        if (!canLoad(context)) return;
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
        // rectangle; the 4 is in dp and is converted to pixels for this screen.
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2Px(context, 4))))
                .into(imageView);
    }

    public static void displayRoundImageWithGlide(Context context, String path, int radiusDp, ImageView imageView) {
        displayRoundImageWithGlide(context, path, R.drawable.ic_default, radiusDp, imageView);
    }

    public static void displayRoundImageWithGlide(Context context, String path, @DrawableRes int placeholderRes,
                                                  int radiusDp, ImageView imageView) {
        if (!canLoad(context)) return;
        // radiusDp is converted to pixels with the screen density, so the rounding keeps the same
        // physical size on screens of different density.
        Glide.with(context).load(path)
                .apply(placeholder(placeholderRes).transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2Px(context, radiusDp))))
                .into(imageView);
    }

    public static void displayChatMapView(Context context, String lat, String lng, String title, ImageView imageView) {
        // A 240 dp wide map at half that height; at a density of 3 that is 720 by 360 pixels.
        int width = DisplayUtil.dp2Px(context, 240);
        displayChatMapView(context, lat, lng, title, imageView, width, width / 2);
    }

    /**
     * Shows a static map of the location, centred on it with a marker.
     */
    public static void displayChatMapView(Context context, String lat, String lng, String title, ImageView imageView,
                                          int width, int height) {
        // Longitude comes first in this string, and the same string both centres the map and
        // places the marker.
        String location = lng + "," + lat;
        // size is written as width*height, for example 720*360, the same box that
        // displayImageCenterCrop then resizes and crops to.
        String url = new Uri.Builder().scheme("https").authority("restapi.amap.com")
                .path("v3/staticmap")
                .appendQueryParameter("location", location)
                .appendQueryParameter("zoom", "15")
                .appendQueryParameter("size", width + "*" + height)
                .appendQueryParameter("markers", "mid,,A:" + location)
                .appendQueryParameter("key", STATIC_MAP_KEY)
                .build().toString();
        displayImageCenterCrop(context, url, R.drawable.ic_default, width, height, imageView);
    }

    /**
     * Address of the image of a worksheet attachment known only by its file id.
     */
    public static String generateImageUrlByFileId(String fileId, String worksheetId) {
        // Appends the segments file and image and the fileId to NetConstant.HOST; for fileId 42
        // and no worksheet, the result ends in /file/image?fileId=42.
        Uri.Builder builder = Uri.parse(NetConstant.HOST).buildUpon()
                .appendPath("file")
                .appendPath("image")
                .appendQueryParameter("fileId", fileId);
        // worksheetId is added only when it is non-empty, so a null or empty id leaves the
        // parameter out entirely.
        if (!TextUtils.isEmpty(worksheetId)) {
            builder.appendQueryParameter("worksheetId", worksheetId);
        }
        return builder.build().toString();
    }

    /**
     * Starts downloading the image into Glide's disk cache; get() on the target blocks until the
     * file is there.
     */
    public static FutureTarget<File> downloadImageWithGlide(Context context, String url) {
        // submit() starts the request at once; Glide rejects a blocking get() on the main thread,
        // so callers wait on the result from a background thread.
        return Glide.with(context).downloadOnly().load(url).submit();
    }

    /**
     * Saves the image to the public pictures folder under the file name.
     */
    public static Observable<File> saveImage(Context context, String url, String fileName) {
        // Passes overwrite false, so saving under the same name twice keeps the first file.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lorbedor");
        return saveImage(context, url, fileName, dir.getAbsolutePath(), false);
    }

    /**
     * Downloads the image and copies it to dirPath/fileName; with overwrite false an existing
     * file of that name is returned as it is.
     */
    public static Observable<File> saveImage(final Context context, final String url, final String fileName,
                                             final String dirPath, final boolean overwrite) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File dir = new File(dirPath);
                    // A directory that neither exists nor can be created ends the stream with
                    // onError through the catch below.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dirPath);
                    }
                    File destFile = new File(dir, fileName);
                    if (overwrite || !destFile.exists()) {
                        // get() blocks until Glide has the file, so this Observable must be
                        // subscribed off the main thread; a failed download throws from get() and
                        // becomes onError.
                        File cached = downloadImageWithGlide(context, url).get();
                        copy(cached, destFile);
                    }
                    subscriber.onNext(destFile);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, including one in the copy, reaches the subscriber as onError,
                    // and no file is emitted.
                    subscriber.onError(e);
                }
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        // The input is opened first and closed last; if opening the output throws, the outer
        // finally still closes the input.
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8192-byte chunks until read returns -1; a 20000-byte file takes reads
                // of 8192, 8192 and 3616 bytes, and each write covers only the bytes just read.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static void cancelRequest(Context context, View view) {
        glideClear(context, view);
    }

    public static void glideClear(Context context, View view) {
        if (!canLoad(context)) return;
        // Clearing cancels any pending load for the view and releases the resource it was showing,
        // so the view can be reused for another image.
        Glide.with(context).clear(view);
    }

    public static void glideClear(Context context, Target<?> target) {
        if (!canLoad(context)) return;
        Glide.with(context).clear(target);
    }

    public static void glideTrimMemory(Context context, int level) {
        // level is the value the system passes to onTrimMemory, and Glide shrinks its memory
        // caches according to it.
        Glide.get(context).trimMemory(level);
    }

    /**
     * Must run on the main thread.
     */
    public static void glideClearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Must run off the main thread.
     */
    public static void glideClearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Hands a loaded drawable to a target that takes a BitmapDrawable.
     */
    private static class DrawableTarget extends SimpleTarget<Drawable> {
        private final SimpleTarget<BitmapDrawable> mTarget;

        DrawableTarget(SimpleTarget<BitmapDrawable> target) {
            mTarget = target;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // Only a BitmapDrawable can be passed on; any other drawable, such as an animated GIF,
            // is reported as a failure with no error drawable.
            if (resource instanceof BitmapDrawable) {
                // The transition is passed as null, so the caller's target receives no animation.
                mTarget.onResourceReady((BitmapDrawable) resource, null);
            } else {
                mTarget.onLoadFailed(null);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            mTarget.onLoadFailed(errorDrawable);
        }
    }
}
