/*
 * Copies a cached image file into a target folder as an RxJava source, then emits the saved File
 * and completes. Any exception instead becomes a single onError that wraps the cause.
 */
package com.lorbedor.presentation.util.imageloader;

import com.dalteza.utils.FileUtil;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class SaveImageFileOnSubscriber implements Observable.OnSubscribe<File> {

    private String mTargetFolder;
    private File mCacheFile;
    private String mFileName;
    private boolean mOverwrite;

    public SaveImageFileOnSubscriber(File sourceCacheFile, String targetFolder, String fileName, boolean overwrite) {
        mCacheFile = sourceCacheFile;
        mTargetFolder = targetFolder;
        // fileName 请自行确保后缀名正确
        mFileName = fileName;
        mOverwrite = overwrite;
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        try {
            File savedFile = new File(mTargetFolder, mFileName);
            // An existing target is either deleted when mOverwrite is set, or left alone while the
            // copy goes to a name from FileUtil.generateUniqueFileName in the same folder.
            if (savedFile.exists()){
                if(mOverwrite){
                    savedFile.delete();
                }else{
                    savedFile = new File(mTargetFolder, FileUtil.generateUniqueFileName(mTargetFolder, mFileName));
                }
            }
            FileUtil.copyFile(mCacheFile.getAbsolutePath(), savedFile.getAbsolutePath());
            subscriber.onNext(savedFile);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(new Exception("Save image file failed", e));
        }
    }
}
