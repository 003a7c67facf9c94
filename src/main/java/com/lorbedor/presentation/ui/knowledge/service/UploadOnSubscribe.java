/*
 * Runs one file upload as an Observable source. It first asks the presenter for the account's
 * storage usage and starts the upload through the QiNiu upload manager only if the remaining space
 * exceeds the file size. It relays progress as repeated emissions of the same UploadInfo and, once
 * the upload finishes, asks the presenter to create a node for the file. The subscriber completes
 * only after that node exists; quota, upload and node errors reach it through onError. The shared
 * UploadInfo gains usable, progress and node values, and its loadStatus is only read here.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.R;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class UploadOnSubscribe implements Observable.OnSubscribe<UploadInfo> {

    private UtilComponent mUtilComponent;
    /**
     * The same instance is emitted for every progress update, so receivers see its fields change
     * over time rather than getting snapshots.
     */
    private UploadInfo mUploadInfo;
    IKnowledgeSettingPresenter mPresenter;

    public UploadOnSubscribe(UploadInfo uploadInfo, UtilComponent utilComponent, IKnowledgeSettingPresenter presenter) {
        mUploadInfo = uploadInfo;
        mUtilComponent = utilComponent;
        mPresenter = presenter;
    }

    @Override
    public void call(final Subscriber<? super UploadInfo> subscriber) {
        // The upload starts only from onNext of the usage query; this onCompleted does nothing.
        mPresenter.getAccountUsageOfSubscriber()
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(new CustomException("查询剩余流量失败"));
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if (kcAccountUsage == null) {
                            // A null usage is treated like a failed query and reported with the
                            // same CustomException message.
                            subscriber.onError(new CustomException("查询剩余流量失败"));
                        } else {
                            // Remaining space is limit minus usage and must strictly exceed the
                            // file length. With limit 100 and usage 40, usable is 60, so a file of
                            // length 60 is refused and one of length 59 goes ahead.
                            mUploadInfo.usable = kcAccountUsage.limit - kcAccountUsage.usage;
                            if (mUploadInfo.usable > mUploadInfo.fileLength) {
                                // The second argument is 1 when serverType is 2 and 0 for any
                                // other value.
                                final QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(
                                        mUploadInfo.filePath,
                                        mUploadInfo.serverType == 2 ? 1 : 0,
                                        true);
                                // Progress results are debounced by 100 ms, so a result passes on
                                // only if no newer one arrives within that window; they are then
                                // delivered through the async schedulers.
                                mUtilComponent.qiNiuUploadManage().upload(qiNiuUploadInfo,
                                        new UpCancellationSignal() {
                                            // Returns true once the shared UploadInfo's loadStatus
                                            // is PAUSE, so pausing the item signals the upload
                                            // manager to cancel.
                                            @Override
                                            public boolean isCancelled() {
                                                // load status 4 marks a cancelled upload
                                                return mUploadInfo.loadStatus == LoadStatus.PAUSE;
                                            }
                                        })
                                            .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                                            .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                                            .subscribe(new Subscriber<QiNiuUploadResult>() {
                                                @Override
                                                public void onCompleted() {
                                                    L.d("upload completeeee: ");
                                                    // The path passed to addNode joins the server and
                                                    // key fields of qiNiuUploadInfo with the platform
                                                    // file separator, read at the moment the upload
                                                    // completes.
                                                    String fullFileName = qiNiuUploadInfo.server + File.separator + qiNiuUploadInfo.key;
                                                    //开始回调创建节点
                                                    mPresenter.addNode(mUploadInfo.name,
                                                            mUploadInfo.parentId,
                                                            mUploadInfo.rootId,
                                                            fullFileName,
                                                            qiNiuUploadInfo.size,
                                                            2)
                                                            .subscribe(new Subscriber<Node>() {
                                                                @Override
                                                                public void onCompleted() {
                                                                    L.d("add-node completeeee: " + mUploadInfo.node.node_name);
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    subscriber.onError(e);
                                                                    L.d("onError-in add node " + e.getMessage());
                                                                }

                                                                @Override
                                                                public void onNext(Node fileInfo) {
                                                                    // The node is stored on UploadInfo before completion
                                                                    // is signalled, so onCompleted receivers can read
                                                                    // it.
                                                                    mUploadInfo.node = fileInfo;
                                                                    subscriber.onCompleted();
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // An error whose message contains "cancelled by
                                                    // user" is only logged, so a paused upload sends the
                                                    // subscriber neither an error nor completion.
                                                    if (e.getMessage() != null && e.getMessage().contains("cancelled by user")) {
                                                        L.d("onError-in cancelled by user");
                                                    } else {
                                                        subscriber.onError(e);
                                                        L.d("onError-in qiNiu upload " + e.getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                                                    // Percent is capped at 1, so a reported 1.02 is
                                                    // stored as 1.
                                                    if (qiNiuUploadResult.percent > 1) {
                                                        mUploadInfo.progress = 1;
                                                    } else {
                                                        mUploadInfo.progress = qiNiuUploadResult.percent;
                                                    }
                                                    // While paused, progress is still written to
                                                    // UploadInfo but not emitted.
                                                    if (mUploadInfo.loadStatus != LoadStatus.PAUSE) {
                                                        subscriber.onNext(mUploadInfo);
                                                    }
                                                }
                                            });
                            } else {
                                // When space is short, the stream ends with an error built from a
                                // string resource and the upload never starts.
                                subscriber.onError(new CustomException(mUtilComponent.res().getString(R.string.file_center_traffic_not_enough)));
                            }
                        }
                    }
                });

    }
}
