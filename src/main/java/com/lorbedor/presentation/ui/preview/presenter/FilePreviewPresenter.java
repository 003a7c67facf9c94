/*
 * Drives a file preview screen. It downloads a remote file to a generated local path, reports
 * progress to the view, and on success hands the path to one of two view callbacks. A stream that
 * ends without a success status, or fails with a cancel exception, deletes the partial file. It
 * also saves a file into the knowledge center under a folder chosen from a Node, stores and looks
 * up download records that map a key to a local path, and picks between a plain share view and a
 * knowledge-node share view. Each call is an Rx observable on async schedulers, and most are bound
 * to the destroy event; mView receives every result.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Generic over the view type so a subclass can demand a richer view interface. The two view-data
 * objects come in through the constructor and are shared by all methods.
 */
public class FilePreviewPresenter<T extends IFilePreviewView> extends BasePresenter<T> implements IFilePreviewPresenter {
    /**
     * Knowledge-center source, used here for adding nodes and link files and for fetching node
     * details.
     */
    KnowledgeViewData mKnowledgeViewData;
    /**
     * Local store of download records, read and written by key.
     */
    PreviewViewData mPreviewViewData;

    public FilePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
        this.mPreviewViewData = previewViewData;
    }

    /**
     * Same flow as downloadFile; the only difference is that success calls downloadCompletePrint
     * instead of downloadComplete, so a change to one method usually belongs in both.
     */
    @Override
    public void downloadFileAndPrint(String url, String fileName, long fileSize) {
        String filepath;
        try {
            // An IOException while building the path ends the call before any download starts, and
            // the view gets only downloadFailed.
            filepath = FileUtil.generateDownloadFilePath(fileName, true);
        } catch (IOException e) {
            L.e("获取下载路径失败", e);
            mView.downloadFailed();
            return;
        }
        // overwriteFile(true) lets the task replace whatever already sits at the generated path.
        // Each emitted task model carries a status that onNext reads.
        util().downloadInteractor()
                .download(new DownloadTaskModel.Builder()
                    .url(url)
                    .fileSize(fileSize)
                    .overwriteFile(true)
                    .filePath(filepath)
                    .build())
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {

                    // Set once a status of 0 arrives; onCompleted uses it to tell a finished
                    // download from a stream that ended early.
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        // Bytes done over total length, scaled to a whole percent: 512 of 2048
                        // gives 0.25 and reports 25. The 1f factor makes the division
                        // floating-point even if both fields are integral.
                        float progress = downloadTaskModel.getTaskStatus().progress * 1f / downloadTaskModel.getTaskStatus().length;
                        mView.updateDownloadProgress((int) (progress * 100));
                        // completed and notify success
                        if (downloadTaskModel.getTaskStatus().status == 0) {
                            mReallyCompleted = true;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // a stream that ends without a success status counts as cancelled
                        if (mReallyCompleted) {
                            // Only paths that FileUtil reports as video go to the media scan;
                            // every success still reaches the view.
                            if (FileUtil.isVideo(filepath)) {
                                notifyMediaUpdate(filepath);
                            }
                            mView.downloadCompletePrint(filepath);
                        } else {
                            cancelDownload(url, filepath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A cancel exception is cleaned up quietly by deleting the file. Any other
                        // error is logged and shown as a failure, and the file is left in place.
                        if (e instanceof DownloadCanceledException) {
                            cancelDownload(url, filepath);
                        } else {
                            L.e("下载文件失败:" + url, e);
                            mView.downloadFailed();
                        }
                    }
                });
    }

    @Override
    public void downloadFile(String url, String fileName, long fileSize) {
        String filepath;
        try {
            filepath = FileUtil.generateDownloadFilePath(fileName, true);
        } catch (IOException e) {
            L.e("获取下载路径失败", e);
            mView.downloadFailed();
            return;
        }
        util().downloadInteractor()
                .download(new DownloadTaskModel.Builder()
                        .url(url)
                        .fileSize(fileSize)
                        .overwriteFile(true)
                        .filePath(filepath)
                        .build())
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {

                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        float progress = downloadTaskModel.getTaskStatus().progress * 1f / downloadTaskModel.getTaskStatus().length;
                        mView.updateDownloadProgress((int) (progress * 100));
                        // completed and notify success
                        if (downloadTaskModel.getTaskStatus().status == 0) {
                            mReallyCompleted = true;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // a stream that ends without a success status counts as cancelled
                        if (mReallyCompleted) {
                            if (FileUtil.isVideo(filepath)) {
                                notifyMediaUpdate(filepath);
                            }
                            // Plain completion callback; this is the single point where this
                            // method differs from downloadFileAndPrint.
                            mView.downloadComplete(filepath);
                        } else {
                            cancelDownload(url, filepath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof DownloadCanceledException) {
                            cancelDownload(url, filepath);
                        } else {
                            L.e("下载文件失败:" + url, e);
                            mView.downloadFailed();
                        }
                    }
                });
    }

    /**
     * Uses the view's context, so it must run while the view is still attached.
     */
    private void notifyMediaUpdate(String filepath) {
        util().app().notifyMediaToScan(mView.context(), filepath);
    }

    /**
     * Shared by both cancel paths. The url is used only for the log line, and a missing file is
     * simply skipped.
     */
    private void cancelDownload(String url, String filepath) {
        L.d("取消下载: " + url);
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void saveFileToKC(String fileName, String downloadUrl, long fileSize, Node node) {
        String parentId;
        String rootId;
        // Target folder rules. If root_id is the shared-folder flag, the node is both parent and
        // root: node_id "a" gives parent "a" and root "a". If node_id is the "mine" marker, both
        // are null. Otherwise the node's own id and root are used.
        if (TextUtils.equals("share_folder_id_flag", node.root_id)) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals("file_node_mine_id", node.node_id)) {
            parentId = null;
            rootId = null;
        } else {
            parentId = node.node_id;
            rootId = node.root_id;
        }
        Observable<Node> observable;
        // Link files go through addLinkFile with the raw URL. Other files are added as nodes with
        // the query parameters stripped from the URL, plus the size and the fixed argument 2.
        if (FileUtil.isLinkFile(fileName)) {
            observable = mKnowledgeViewData.addLinkFile(fileName, downloadUrl, parentId, rootId);
        } else {
            observable = mKnowledgeViewData.addNode(fileName, parentId, rootId, StringUtil.removeQueryParams(downloadUrl), fileSize, 2);
        }
        observable.compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        util().toastor().showToast(R.string.save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存到知识中心失败", e);
                        util().toastor().showToast(R.string.save_failed);
                    }
                });
    }

    @Override
    public void saveDownloadRecord(String key, String filepath) {
        // Fire-and-forget: the Boolean result is ignored, and the subscription is not bound to the
        // destroy event.
        mPreviewViewData.saveRecord(new DownloadRecord(key, filepath))
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean save) {
                    }
                });
    }

    @Override
    public void checkDownloadRecord(final String key) {
        L.d("查询是否已经下载: " + key);
        // Two filters gate the record: it must exist, and its file must still be on disk. Either
        // miss calls notFindDownload, and only a record that passes both reaches
        // gotDownloadRecord.
        mPreviewViewData.findRecordByKey(key)
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        if (downloadRecord != null) {
                            return true;
                        }
                        mView.notFindDownload();
                        return false;
                    }
                })
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        // Reading mFilePath is valid only because the previous filter already
                        // dropped null records.
                        if (FileUtil.isFileExist(downloadRecord.mFilePath)) {
                            return true;
                        }
                        mView.notFindDownload();
                        return false;
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord downloadRecord) {
                        L.d("找到下载记录: " + downloadRecord.mFilePath);
                        mView.gotDownloadRecord(downloadRecord);
                    }
                });
    }

    @Override
    public void shareFile(PreviewFile previewFile) {
        if (previewFile != null) {
            // A preview carrying a Node is marked as knowledge content and takes the node's id
            // when that id is non-empty. This mutates the object passed in.
            if (previewFile.getNode() != null) {
                previewFile.setKnowledge(true);
                if (!TextUtils.isEmpty(previewFile.getNode().node_id)) {
                    previewFile.setNodeId(previewFile.getNode().node_id);
                }
            }
            // Knowledge content with a node id fetches the node detail under a loading dialog
            // before opening the knowledge share view. A null previewFile does nothing.
            if (!previewFile.isKnowledge() || TextUtils.isEmpty(previewFile.getNodeId())) {
                //沒有nodeId
                mView.openNormalFileShareView();
            } else {
                mKnowledgeViewData.getNodeDetail(previewFile.getNodeId())
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.loadingDialog(mView))
                        .subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node nodeDetail) {
                                mView.openKnowledgeFileShareView(nodeDetail);
                            }
                        });
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
