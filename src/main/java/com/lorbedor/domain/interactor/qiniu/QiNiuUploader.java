/*
 * Uploads a local file to Qiniu as an RxJava chain. The upload type picks a server type and a
 * token type, and a cached token is reused or refreshed from the repository. Some image types are
 * then compressed, and a remote key is built before QiNiuOnSubscribe runs the transfer. The
 * caller's QiNiuUploadInfo is mutated along the way (filePath, isCompressFile, server), so one
 * instance should not serve two uploads at once. checkTokenExpires separately scans the cached
 * tokens and refreshes expired ones.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;
import android.content.Context;

import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@Singleton
public class QiNiuUploader implements IQiNiuUploader {

    /**
     * Fixed key prefixes for avatar uploads; other types use the key prefix supplied with the
     * token.
     */
    private static final String USER_AVATAR_PRE = "UserAvatar/";
    private static final String GROUP_AVATAR_PRE = "GroupAvatar/GroupAvatarImage_";

    public static final int IMAGE_COMPRESS_MAX_WIDTH = 1920;
    public static final int IMAGE_COMPRESS_MAX_HEIGHT = 1920;
    public static final int IMAGE_COMPRESS_MAX_SIZE = 500;

    private IQiNiuRepository mQiNiuRepository;
    private IQiNiuDataSource mQiNiuDataSource;

    public QiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        mQiNiuRepository = qiNiuRepository;
        mQiNiuDataSource = qiNiuDataSource;
    }

    /**
     * 生成随机key，保留文件扩展名
     */
    private static String generateUploadName(String filePath) {
        // Keeps everything from the last dot, so a.jpg becomes <uuid>.jpg, and a path without a
        // dot yields the bare UUID.
        return filePath.lastIndexOf(".") != -1 ? UUID.randomUUID() + filePath.substring(filePath.lastIndexOf("."), filePath.length()):UUID.randomUUID().toString();
    }

    /**
     * 上传文件
     */
    @Override
    public Observable<QiNiuUploadResult> upload(Application app, QiNiuUploadInfo qiNiuUploadInfo, UpCancellationSignal upCancellationSignal) {
        // 根据上传类型确定服务器类型和token类型
        int serverType;
        int type;
        // Maps uploadType to a server type and a token type, e.g. 5 gives server 2 with token 2.
        // Type 1 and unknown types fall to server 1 with token 2.
        switch (qiNiuUploadInfo.uploadType) {
            case 0:
            case 2:
            case 7:
                serverType = 1;
                type = 1;
                break;
            case 3:
                serverType = 1;
                type = 4;
                break;
            case 4:
                serverType = 2;
                type = 1;
                break;
            case 5:
                serverType = 2;
                type = 2;
                break;
            case 6:
                serverType = 2;
                type = 3;
                break;
            default:
                serverType = 1;
                type = 2;
                break;
        }
        // These copies are final so that the anonymous functions below can capture them.
        final int finalServerType = serverType;
        final int finalType = type;
        return mQiNiuDataSource.getQiNiuInfo(serverType, type).flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
            @Override
            public Observable<QiNiuInfo> call(QiNiuInfo qiNiuInfo) {
                long currentTime = new Date().getTime();
                long currentSecend = currentTime / 1000;
                // A cached token is refreshed when it is absent, was fetched on an earlier day, or
                // when the current epoch second has reached mExpiresAtTime. The null test comes
                // first, so the later checks never see null.
                if (qiNiuInfo == null || !DateUtil.isToday(qiNiuInfo.mDate) || (qiNiuInfo != null && currentSecend >= qiNiuInfo.mExpiresAtTime)) {
                    //token为空、非当天获取或者过期 需要更新最新token
                    return mQiNiuRepository.getQiNiuInfo(finalServerType)
                            .flatMap(new Func1<List<QiNiuInfo>, Observable<QiNiuInfo>>() {
                                @Override
                                public Observable<QiNiuInfo> call(List<QiNiuInfo> list) {
                                    // Every returned token is stamped with today's date and the
                                    // requested server type before saving, so the same-day check
                                    // above passes for them later.
                                    Date date = Calendar.getInstance().getTime();
                                    for (QiNiuInfo info : list) {
                                        info.mDate = date;
                                        info.serverType = finalServerType;
                                    }
                                    // 保存所有token
                                    mQiNiuDataSource.saveQiNiuInfoList(list);
                                    for (QiNiuInfo info : list) {
                                        // Only the token whose type matches is passed on. If none
                                        // matches, the chain errors, though the whole list was
                                        // already saved.
                                        if (info.type == finalType) {
                                            return Observable.just(info);
                                        }
                                    }
                                    return Observable.error(new Throwable("get qiniu upload info failed"));
                                }
                            });
                } else {
                    return Observable.just(qiNiuInfo);
                }
            }
        }).flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
            @Override
            public Observable<QiNiuInfo> call(QiNiuInfo qiNiuInfo) {
                try {
                    L.d("qiniu七牛token已获取:" + (qiNiuInfo.token != null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Types 0, 2, 4 and 7 go through the image compression rules; other types upload
                // the file as given.
                switch (qiNiuUploadInfo.uploadType) {
                    case 0:
                    case 2:
                    case 4:
                    case 7:
                        //不是原图必须压缩
                        if (!qiNiuUploadInfo.isOriginFile) {
                            // Non-original GIFs skip compression, and the extension's case is
                            // ignored.
                            if (FileUtil.getFileExt(qiNiuUploadInfo.filePath).toLowerCase().equals("gif")) {
                                return Observable.just(qiNiuInfo);
                            }
                            return startCompressFile(qiNiuInfo, app, qiNiuUploadInfo, app);
                        } else {
                            //是原图 文件大于20M 也要强制压缩
                            if (FileUtil.getFileSize(qiNiuUploadInfo.filePath) >= 20 * 1024 * 1024) {
                                // Originals of 20 MiB (20,971,520 bytes) or more are compressed
                                // anyway; smaller ones upload untouched.
                                return startCompressFile(qiNiuInfo, app, qiNiuUploadInfo, app);
                            } else {
                                return Observable.just(qiNiuInfo);
                            }
                        }
                    default:
                        return Observable.just(qiNiuInfo);
                }
            }
        }).flatMap(new Func1<QiNiuInfo, Observable<QiNiuUploadResult>>() {
            @Override
            public Observable<QiNiuUploadResult> call(QiNiuInfo qiNiuInfo) {
                String filePath = qiNiuUploadInfo.filePath;
                String uploadName = "";
                // The remote key is a prefix plus a random name, e.g. type 7 gives
                // UserAvatar/<uuid>.png. Other types use the token's key as the prefix.
                switch (qiNiuUploadInfo.uploadType) {
                    case 2:
                        //群头像上传
                        uploadName = GROUP_AVATAR_PRE + generateUploadName(filePath);
                        break;
                    case 7:
                        //用户头像上传
                        uploadName = USER_AVATAR_PRE + generateUploadName(filePath);
                        break;
                    default:
                        uploadName = qiNiuInfo.key + generateUploadName(filePath);
                        break;
                }
                // Recording the server here lets the completion handler copy it into the result
                // and lets getUrl work.
                qiNiuUploadInfo.server = qiNiuInfo.server;
                QiNiuOnSubscribe qiNiuOnSubscribe = new QiNiuOnSubscribe(new UploadManagerBuilder(app, filePath, qiNiuInfo.token, uploadName, upCancellationSignal), qiNiuUploadInfo);
                // Creating this observable does not start the upload; the upload begins when the
                // inner observable is subscribed. onBackpressureLatest keeps only the newest
                // progress event for a slow consumer.
                return Observable.create(qiNiuOnSubscribe).onBackpressureLatest();
            }
        });
    }

    /**
     * 手动校验token
     */
    @Override
    public void checkTokenExpires() {
        L.d("校验token方法开始");
        // Checks 2 server types × 4 token types, eight cached entries in total.
        List<Integer> serverTypeList = new ArrayList<>();
        serverTypeList.add(1);
        serverTypeList.add(2);

        List<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        typeList.add(2);
        typeList.add(3);
        typeList.add(4);

        try {
            for (Integer serverType : serverTypeList) {
                for (Integer type : typeList) {
                    mQiNiuDataSource.getQiNiuInfo(serverType, type).subscribe(new Subscriber<QiNiuInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(QiNiuInfo qiniuInfo) {
                            long currentTime = new Date().getTime();
                            long currentSecend = currentTime / 1000;
                            // Only a token that is present and past its expiry second triggers a
                            // refresh. Missing entries are left alone, and errors in either lookup
                            // are ignored.
                            if (qiniuInfo != null && currentSecend >= qiniuInfo.mExpiresAtTime) {
                                L.d("校验token 当前token已过期");
                                // Each expired entry requests the full list for its server type,
                                // so several expired types on one server each cause their own
                                // request.
                                mQiNiuRepository.getQiNiuInfo(serverType)
                                        .subscribe(new Subscriber<List<QiNiuInfo>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(List<QiNiuInfo> list) {
                                                mQiNiuDataSource.saveQiNiuInfoList(list);
                                            }
                                        });
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces filePath with a compressed copy and sets isCompressFile, so the copy is deleted
     * after the upload; the token passes through unchanged.
     */
    private Observable<QiNiuInfo> startCompressFile(QiNiuInfo qiNiuInfo, Application app, QiNiuUploadInfo qiNiuUploadInfo, Context context) {
        //图片压缩
        int[] targetWidthHeight = BitmapUtil.getImageWidthHeight(qiNiuUploadInfo.filePath);
        try {
            // Images wider or taller than 1280 px with an integer side ratio of 2 or less, e.g.
            // 2560×1600 (ratio 1), are resized and recompressed. Longer strips such as 3840×1280
            // (ratio 3), and all smaller images, only get quality 90.
            if (targetWidthHeight[0] > 1280 || targetWidthHeight[1] > 1280) {
                if (Math.max(targetWidthHeight[0], targetWidthHeight[1]) / Math.min(targetWidthHeight[0], targetWidthHeight[1]) <= 2) {
                    qiNiuUploadInfo.filePath = BitmapUtil.compressSizeAndQuality(targetWidthHeight, qiNiuUploadInfo.filePath, context);
                    qiNiuUploadInfo.isCompressFile = true;
                } else {
                    qiNiuUploadInfo.filePath = BitmapUtil.compressQuality(qiNiuUploadInfo.filePath, 90, context);
                    qiNiuUploadInfo.isCompressFile = true;
                }
            } else {
                qiNiuUploadInfo.filePath = BitmapUtil.compressQuality(qiNiuUploadInfo.filePath, 90, context);
                qiNiuUploadInfo.isCompressFile = true;
            }
        } catch (Exception e) {
            // On any failure, filePath and isCompressFile stay as they were, so the original file
            // is uploaded.
            e.printStackTrace();
        }
        return Observable.just(qiNiuInfo);
    }

}
