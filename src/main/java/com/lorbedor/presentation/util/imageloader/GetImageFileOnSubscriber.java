/*
 * Emits the local file of an image that Glide downloads from a URL, as an RxJava OnSubscribe
 * source. call starts the download through ImageLoader, ties clearing of the Glide target to the
 * subscriber's unsubscription, and then waits for the file. It emits the file and completes, or
 * reports an error that names the URL.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.Context;

import com.bumptech.glide.request.FutureTarget;
import com.dalteza.assist.L;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class GetImageFileOnSubscriber implements Observable.OnSubscribe<File> {

    private String mUrl;
    private Context mContext;

    public GetImageFileOnSubscriber(Context context, String url) {
        mContext = context;
        mUrl = url;
        L.d("imageUrl: " + mUrl);
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        try {
            final FutureTarget<File> target = ImageLoader.downloadImageWithGlide(mContext, mUrl);
            // Registered before the blocking get, so unsubscribing while the download is still
            // running clears the Glide target.
            subscriber.add(new Subscription() {
                @Override
                public void unsubscribe() {
                    ImageLoader.glideClear(mContext, target);
                }

                @Override
                public boolean isUnsubscribed() {
                    return false;
                }
            });
            // Blocks the subscribing thread until Glide finishes or fails the download.
            File imageFile = target.get();
            // An unsubscribed subscriber ends without onNext, onCompleted or onError; a missing
            // file ends with onError.
            if (!subscriber.isUnsubscribed() && imageFile != null && imageFile.exists()) {
                subscriber.onNext(imageFile);
                subscriber.onCompleted();
            } else if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new Exception("Download big image file failed: " + mUrl));
            }
        } catch (InterruptedException | ExecutionException e) {
            // Interruption or a failed download is wrapped with the URL and the original cause.
            subscriber.onError(new Exception("Download big image file failed: " + mUrl, e));
        }
    }
}
