/*
 * Backs an image and video preview screen. It saves an image into the knowledge center, downloads
 * it locally either to show its folder or to hand it to an editor, opens it in another app through
 * a temporary copy, picks a share view, and finds local copies of videos through download records.
 * Folder selection for the knowledge center follows the same rules as the file presenter. Results
 * go back through mView, toasts through util(), and record lookups report each hit together with
 * the item's position in the list.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Same constructor-injected pair of view-data objects as the file presenter, generic over the
 * image view type.
 */
public class ImagePreviewPresenter<T extends IImagePreviewView> extends BasePresenter<T> implements IImagePreviewPresenter {
    KnowledgeViewData mKnowledgeViewData;
    PreviewViewData mPreviewViewData;

    public ImagePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
        this.mPreviewViewData = previewViewData;
    }

    /**
     * Unlike the file presenter's save, there is no link-file branch: every image is added as a
     * node with its URL stripped of query parameters.
     */
    @Override
    public void saveImageToKC(String fileName, String downloadUrl, long fileSize, Node node) {
        String parentId;
        String rootId;
        // Same folder resolution as the file presenter: the shared-folder root makes the node both
        // parent and root, and the "mine" marker gives null for both.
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
        mKnowledgeViewData.addNode(fileName, parentId, rootId, StringUtil.removeQueryParams(downloadUrl), fileSize, 2)
                .compose(bindToDestroyEvent())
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
    public void saveImageToLocal(String downloadUrl, String fileName) {
        // HEIF sources get a jpg format query and a .jpg suffix. For example, url "x/p.heic"
        // becomes "x/p.heic?imageView2/1/format/jpg", and name "p.heic" becomes "p.heic.jpg". The
        // check reads downloadUrl, not fileName.
        if (FileUtil.isHEIFImage(downloadUrl)) {
            downloadUrl = downloadUrl + "?imageView2/1/format/jpg";
            fileName = fileName + ".jpg";
        }
        ImageLoader.saveImage(mView.context(), downloadUrl, fileName)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        // The toast shows the containing folder through the format string, and the
                        // full absolute path is then passed to the media scan.
                        util().toastor().showToast(mView.context().getString(R.string.save_image_format, file.getParent()));
                        // scan
                        util().app().notifyMediaToScan(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存图片失败", e);
                        util().toastor().showToast(R.string.save_image_failed);
                    }
                });
    }

    /**
     * Same HEIF handling and save as saveImageToLocal, but the saved file goes to the view's
     * editor with no toast and no media scan.
     */
    @Override
    public void saveImageToLocalAndEdit(String downloadUrl, String fileName){
        if (FileUtil.isHEIFImage(downloadUrl)) {
            downloadUrl = downloadUrl + "?imageView2/1/format/jpg";
            fileName = fileName + ".jpg";
        }
        ImageLoader.saveImage(mView.context(), downloadUrl, fileName)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        mView.editFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存图片失败", e);
                        util().toastor().showToast(R.string.save_image_failed);
                    }
                });
    }

    @Override
    public void openImage(final String downloadUrl, final String fileName) {
        // The temporary path is computed inside the observable, so its IOException reaches onError
        // and the failure toast. flatMap then saves the image to that path with the extra flag
        // true, under a loading dialog, and the result is opened through AppOpenUtil.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String path = FileUtil.getTempImgPath();
                    subscriber.onNext(path);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        })
        .flatMap(new Func1<String, Observable<File>>() {
            @Override
            public Observable<File> call(String path) {
                return ImageLoader.saveImage(mView.context(), downloadUrl, fileName, path, true);
            }
        })
        .compose(bindToDestroyEvent())
        .compose(RxUtil.applyAsySchedulers())
        .compose(RxUtil.loadingDialog(mView))
        .subscribe(new SimpleSubscriber<File>() {
            @Override
            public void onNext(File file) {
                AppOpenUtil.openFile(mView.context(), file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                L.e("打开图片失败", e);
                util().toastor().showToast(R.string.open_image_failed);
            }
        });
    }

    @Override
    public void shareImage(PreviewImage previewImage) {
        if (previewImage != null) {
            if (previewImage.getNode() != null) {
                previewImage.setKnowledge(true);
                if (!TextUtils.isEmpty(previewImage.getNode().node_id)) {
                    previewImage.setNodeId(previewImage.getNode().node_id);
                }
            }
            // Same decision as the file presenter's share, but RxUtil.commonWithDialog is composed
            // in one step where the file presenter composes schedulers and a loading dialog
            // separately.
            if (TextUtils.isEmpty(previewImage.getNodeId()) || !previewImage.isKnowledge()) {
                //沒有nodeId
                mView.openNormalImageShareView();
            } else {
                mKnowledgeViewData.getNodeDetail(previewImage.getNodeId())
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.commonWithDialog(mView))
                        .subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node nodeDetail) {
                                mView.openKnowledgeImageShareView(nodeDetail);
                            }
                        });
            }
        }
    }

    /**
     * The key is stripped of query parameters before lookup, so URLs that differ only in their
     * query share one record. Misses are only logged; the view is not told. A hit reports the path
     * along with the caller's position.
     */
    @Override
    public void checkDownloadRecord(final String key, final int position) {
        mPreviewViewData.findRecordByKey(StringUtil.removeQueryParams(key))
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        if (downloadRecord != null) {
                            return true;
                        }
                        L.d("没有找到下载记录1: " + key);
                        return false;
                    }
                })
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        if (FileUtil.isFileExist(downloadRecord.mFilePath)) {
                            return true;
                        }
                        L.d("没有找到下载记录2: " + key);
                        return false;
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord downloadRecord) {
                        L.d("找到下载记录: " + downloadRecord.mFilePath);
                        mView.gotDownloadRecord(downloadRecord.mFilePath, position);
                    }
                });
    }

    /**
     * Only video items that allow download are checked. If the item's own path names an existing
     * regular file, it is reported at once. An empty or stale path falls back to a record lookup
     * by origin. Positions come from indexOf, which gives the first element equal to img.
     */
    @Override
    public void checkDownloadRecord(List<PreviewImage> imageList) {
        //check downloadRecord list
        for (PreviewImage img : imageList) {
            if (img.isVideo && img.allowDownload()) {
                if (!TextUtils.isEmpty(img.getFilePath())) {
                    File file = new File(img.getFilePath());
                    if (file.exists() && file.isFile()) {
                        mView.gotDownloadRecord(img.getFilePath(), imageList.indexOf(img));
                        continue;
                    }
                    checkDownloadRecord(img.getOrigin(), imageList.indexOf(img));
                    continue;
                }
                checkDownloadRecord(img.getOrigin(), imageList.indexOf(img));
            }
        }
    }
}
