/*
 * Adapts one Qiniu upload to an RxJava stream: on subscription it wires a completion handler and a
 * progress handler into the UploadManagerBuilder and starts the upload. Both handlers write into
 * the single mResult instance and emit it again, so each onNext carries the same object and
 * subscribers should copy what they need. Completion also writes size, key and outcome back into
 * the shared QiNiuUploadInfo and deletes a compressed temporary file.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.text.TextUtils;

import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class QiNiuOnSubscribe implements Observable.OnSubscribe<QiNiuUploadResult> {

    private static final String KEY_NORMAL_FILE_SIZE = "fsize";
    private static final String KEY_CHAT_FILE_SIZE = "size";
    private static final String KEY_CHAT_FT = "ft";
    private static final String KEY_CHAT_HASH = "hash";

    UploadManagerBuilder mUploadManagerBuilder;

    QiNiuUploadInfo mQiNiuUploadInfo;

    QiNiuUploadResult mResult = new QiNiuUploadResult();

    public QiNiuOnSubscribe(UploadManagerBuilder uploadManagerBuilder, QiNiuUploadInfo qiNiuUploadInfo) {
        mUploadManagerBuilder = uploadManagerBuilder;
        mQiNiuUploadInfo = qiNiuUploadInfo;
    }

    @Override
    public void call(final Subscriber<? super QiNiuUploadResult> subscriber) {
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject response) {
                L.d("hyq", "上传附件回调是否解绑" + subscriber.isUnsubscribed());
                // Once the subscriber has gone, nothing is emitted, even if the upload finished.
                if (!subscriber.isUnsubscribed()) {
                    // An empty error string marks success; any non-empty message goes to the error
                    // branch.
                    if (TextUtils.isEmpty(respInfo.error)){
                        // 上传成功, 按上传类型从返回结果中读取文件大小等信息
                        switch (mQiNiuUploadInfo.uploadType) {
                            // Types 0, 1, 2, 3 and 7 report the size under fsize, while types 4 to
                            // 6 return size, hash and ft. Any other type leaves size at its
                            // default of zero.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 7:
                                if (mQiNiuUploadInfo != null && response != null) {
                                    mQiNiuUploadInfo.size = response.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                //返回结果
                                if (response != null) {
                                    mResult.size = response.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                break;
                            case 4:
                            case 5:
                            case 6:
                                if (mQiNiuUploadInfo != null && response != null) {
                                    mQiNiuUploadInfo.size = response.optLong(KEY_CHAT_FILE_SIZE);
                                }
                                if (response != null) {
                                    mResult.size = response.optLong(KEY_CHAT_FILE_SIZE);
                                    mResult.hash = response.optString(KEY_CHAT_HASH);
                                    mResult.ft = response.optInt(KEY_CHAT_FT);
                                }
                                break;
                        }
                        // The remote key and the library's OK flag are stored so that callers
                        // holding the info can build its URL through getUrl.
                        if (mQiNiuUploadInfo != null) {
                            mQiNiuUploadInfo.key = key;
                            mQiNiuUploadInfo.result = respInfo.isOK();
                        }

                        //返回结果
                        mResult.percent = 1d;
                        mResult.success = true;
                        // server was set by QiNiuUploader just before the upload began.
                        mResult.server = mQiNiuUploadInfo.server;

                        try {
                            // Only a file produced by compression is deleted, and the caller's
                            // original is kept. A deletion failure is printed and does not block
                            // the result.
                            if (mQiNiuUploadInfo.isCompressFile) {
                                FileUtil.deleteFile(mQiNiuUploadInfo.filePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // onNext then onCompleted ends the stream with percent at 1.
                        subscriber.onNext(mResult);
                        subscriber.onCompleted();
                    }else {
                        try {
                            if (mQiNiuUploadInfo.isCompressFile) {
                                FileUtil.deleteFile(mQiNiuUploadInfo.filePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Failure is reported as a QiNiuException carrying the library's error
                        // text, after the same temp-file cleanup.
                        subscriber.onError(new QiNiuException(respInfo.error));
                    }
                }
            }
        };

        UpProgressHandler upProgressHandler = new UpProgressHandler() {

            @Override
            public void progress(String key, double percent) {
                // Each progress callback overwrites key and percent, e.g. 0.4, and re-emits the
                // shared result; downstream onBackpressureLatest may drop older ticks.
                if (!subscriber.isUnsubscribed()) {
                    mResult.key = key;
                    mResult.percent = percent;
                    subscriber.onNext(mResult);
                }
            }
        };

        // The handlers must be set before build, because build passes them to the upload call.
        mUploadManagerBuilder.completeHandle(upCompletionHandler).progressHandle(upProgressHandler).build();
    }

}
