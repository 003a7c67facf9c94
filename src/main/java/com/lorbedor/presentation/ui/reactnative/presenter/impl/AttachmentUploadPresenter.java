/*
 * Presenter that keeps the attachment list for a task or worksheet attachment screen and moves it
 * through adding, local video thumbnails, upload, server sync and deletion. New items enter
 * mUploadInfos, which is the list the view shows; when no control is set they also go into
 * mAddNewValues, which the one-at-a-time upload chain walks and which is sent to the task API on
 * save. For type 3 the whole list is handed to a worksheet upload service instead. Server replies
 * collect in mCallBackRnData, and rn2Java turns them back into list items for
 * getUploadedAttachments. Deletion removes local entries first and then removes server-side ones
 * by a comma-joined key string.
 */
package com.lorbedor.presentation.ui.reactnative.presenter.impl;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.UpdateControlValueInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.video.VideoThumbnailCacheUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Most methods dereference the inherited mView, so a view must be attached before they are called.
 */
public class AttachmentUploadPresenter<T extends IAttachmentUploadView> extends BasePresenter<T> implements IAttachmentUploadPresenter {
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Items added while no control is set, newest first. Only these are serialized by
     * updateControlValue and updateTaskAttachments, and the sequential upload path scans them for
     * status 0.
     */
    private List<AttachmentUploadInfo> mAddNewValues = new ArrayList<>();
    /**
     * Holds the items passed to init. After that it only loses items or gets thumbnail paths;
     * getUploadedAttachments appends it for view types 1 and 2.
     */
    private List<AttachmentUploadInfo> mUploadCloneInfos = new ArrayList<>();
    /**
     * The list pushed to the view. setUploadWorksheetInfo can swap in a caller's list, after which
     * both sides share one instance.
     */
    private ArrayList<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();
    private WorksheetTemplateControl mControl;      // 作为工作表附件使用，文件的展示顺序控制用，新上传的文件插入到列表对应的位置中
    /**
     * Documents picked from the knowledge base; sent as JSON in the knowledge argument, and
     * dropped in deleteSelected when their mRefId matches a deleted item's nodeId.
     */
    private List<PostDocFromKnowledge> mKcFileList = new ArrayList<>();
    private TaskViewData mTaskViewData;
    /**
     * Models returned by the server after a save; rn2Java converts them in getUploadedAttachments.
     */
    private List<TaskpreviewImagesModel> mCallBackRnData = new ArrayList<>();
    /**
     * Passed to video compression in doSingleUpload; set through setComprosser.
     */
    private Compressor mCompressor;

    @Override
    public ArrayList<AttachmentUploadInfo> getUploadInfos() {
        // Returns the live list, not a copy, so caller changes show up here.
        return mUploadInfos;
    }

    /**
     * Set by init. A null task id is stored as is and replaced by an empty string only when
     * written into items or events.
     */
    private String mControlId;
    private String mTaskId;
    /**
     * Created lazily by the first checkLocalVideoThumbnail call, which needs mView.context().
     */
    private VideoThumbnailCacheUtil mVideoThumbnailCacheUtil;

    public AttachmentUploadPresenter(TaskViewData mTaskViewData, KnowledgeViewData knowledgeViewData,
                                     CompanyViewData companyViewData) {
        this.mTaskViewData = mTaskViewData;
        this.mKnowledgeViewData = knowledgeViewData;
        this.mCompanyViewData = companyViewData;
    }

    /**
     * Stamps the add time. With a control set, position follows isNewFirst and the item is neither
     * queued in mAddNewValues nor checked for a thumbnail; without one it goes first in both lists
     * and thumbnails are checked.
     */
    @Override
    public void addAttachment(AttachmentUploadInfo info) {
        info.uploadTime = System.currentTimeMillis();
        if (mControl != null) {
            if (mControl.isNewFirst()) {
                mUploadInfos.add(0, info);
            } else {
                mUploadInfos.add(info);
            }
        } else {
            mUploadInfos.add(0, info);
            mAddNewValues.add(0, info);
            checkLocalVideoThumbnail();
        }
    }

    /**
     * Unlike addAttachment, no uploadTime is stamped here; doUpLoadTask fills it on the first
     * progress event.
     */
    @Override
    public void addAttachments(ArrayList<AttachmentUploadInfo> info) {
        if (mControl != null) {
            if (mControl.isNewFirst()) {
                // Reverses the caller's list in place before inserting at the front, so the
                // batch's last item ends up first: batch [a,b,c] into [x] gives [c,b,a,x].
                Collections.reverse(info);
                mUploadInfos.addAll(0, info);
            } else {
                mUploadInfos.addAll(info);
            }
        } else {
            mUploadInfos.addAll(0, info);
            mAddNewValues.addAll(0, info);
            checkLocalVideoThumbnail();
        }
    }

    /**
     * Scans every item in mUploadInfos, not just new ones. Items that are not videos, have no
     * path, or point to a network file are skipped.
     */
    private void checkLocalVideoThumbnail() {
        if (mVideoThumbnailCacheUtil == null) {
            mVideoThumbnailCacheUtil = VideoThumbnailCacheUtil.getInstance(mView.context());
        }
        for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
            if (!FileUtil.isVideo(uploadInfo.getFileName()) || TextUtils.isEmpty(uploadInfo.filePath)
                    || FileUtil.isNetFile(uploadInfo.filePath)) {
                continue;
            }
            // A cache hit is used at once; a miss starts an asynchronous build through
            // createVideoThumbnail.
            String thumbnailPath = mVideoThumbnailCacheUtil.getVideoThumbnailPath(uploadInfo.filePath);
            if (!TextUtils.isEmpty(thumbnailPath)) {
                //获得缩略图
                L.d("获得图片缩略图: " + thumbnailPath);
                uploadInfo.localVideoThumbnail = thumbnailPath;
                uploadLocalVideoThumbnail(uploadInfo.filePath, thumbnailPath);
            } else {
                createVideoThumbnail(uploadInfo.filePath);
            }
        }
    }

    /**
     * Builds and caches a thumbnail for one local video off the main thread. A null editor from
     * saveKey is filtered out, so nothing further happens for that file.
     */
    private void createVideoThumbnail(String filePath) {
        Observable.create(new Observable.OnSubscribe<DiskLruCache.Editor>() {
            @Override
            public void call(Subscriber<? super DiskLruCache.Editor> subscriber) {
                subscriber.onNext(mVideoThumbnailCacheUtil.saveKey(filePath));
            }
        }).filter(new Func1<DiskLruCache.Editor, Boolean>() {
            @Override
            public Boolean call(DiskLruCache.Editor editor) {
                return editor != null;
            }
        }).map(new Func1<DiskLruCache.Editor, String>() {
            @Override
            public String call(DiskLruCache.Editor editor) {
                try {
                    File file = editor.getFile(0);
                    // Writes a full-screen kind frame into the cache entry's first file. The
                    // result is an empty string when the write fails and null when anything
                    // throws; onNext ignores both.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                    boolean result = FileUtil.writeFile(bitmap, file);
                    String thumbnailPath = "";
                    if (result) {
                        // Commit comes before the lookup, because a disk LRU cache does not expose
                        // an entry until its edit is committed; a failed write aborts the edit
                        // instead. The cache is flushed in both cases.
                        editor.commit();
                        thumbnailPath = mVideoThumbnailCacheUtil.getVideoThumbnailPath(filePath);
                    } else {
                        editor.abort();
                    }
                    mVideoThumbnailCacheUtil.flush();
                    return thumbnailPath;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String thumbnailFilePath) {
                if (!TextUtils.isEmpty(thumbnailFilePath)) {
                    L.d("创建图片缩略图成功: " + thumbnailFilePath);
                    uploadLocalVideoThumbnail(filePath, thumbnailFilePath);
                }
            }
        });
    }

    private void uploadLocalVideoThumbnail(String filePath, String thumbnailFilePath) {
        for (AttachmentUploadInfo info : mUploadCloneInfos) {
            if (!TextUtils.isEmpty(info.filePath) && info.filePath.equals(filePath)) {
                info.localVideoThumbnail = "file://" + thumbnailFilePath;
                break;
            }
        }
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (!TextUtils.isEmpty(info.filePath) && info.filePath.equals(filePath)) {
                info.localVideoThumbnail = "file://" + thumbnailFilePath;
                break;
            }
        }
    }

    /**
     * Appends rather than replaces, and both lists hold the same objects, so a field set through
     * one list is seen in the other. The view is refreshed before thumbnails are checked, so
     * thumbnails appear on a later refresh.
     */
    @Override
    public void init(ArrayList<AttachmentUploadInfo> list, String controlId, String taskId) {
        mUploadInfos.addAll(list);
        mUploadCloneInfos.addAll(list);
        this.mControlId = controlId;
        this.mTaskId = taskId;
        updateView();
        checkLocalVideoThumbnail();
    }

    @Override
    public void removeAttachment(final AttachmentUploadInfo info) {
        // Items still pending (0) or in progress (2) are dropped locally, and an event tells
        // listeners to drop the matching upload; the row id becomes an empty string when there is
        // no task id.
        if (info.status == 2 || info.status == 0) {
            mUploadInfos.remove(info);
            mUploadCloneInfos.remove(info);
            mAddNewValues.remove(info);
            updateView();
            MDEventBus.getBus().post(new EventDeleteFileUpload(mTaskId == null ? "" : mTaskId, mControlId, info));
        } else {
            // Other statuses need a server call only when this is a task upload and the file path
            // is an https URL; everything else is removed locally.
            if (mView.mIsTaskUpload()) {
                if (info.filePath.startsWith("https://")) {
                    // Local lists change only after the server confirms. This branch leaves
                    // mAddNewValues untouched, and on error the item stays in place.
                    mTaskViewData.removeTaskControlAttachment(mView.getTaskID(), mView.getControlId(), info.key)
                            .compose(RxUtil.error(mView))
                            .compose(RxUtil.applyAsySchedulers())
                            .compose(this.<Void>bindToDestroyEvent())
                            .subscribe(new Subscriber<Void>() {
                                @Override
                                public void onCompleted() {
                                    mUploadInfos.remove(info);
                                    mUploadCloneInfos.remove(info);
                                    updateView();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Void aVoid) {

                                }
                            });
                } else {
                    mUploadInfos.remove(info);
                    mUploadCloneInfos.remove(info);
                    mAddNewValues.remove(info);
                    updateView();
                }
            } else {
                mUploadInfos.remove(info);
                mUploadCloneInfos.remove(info);
                mAddNewValues.remove(info);
                updateView();
            }
        }
    }

    @Override
    public void updateControlValue() {
        // With nothing newly added, the screen closes without a request.
        if (mAddNewValues.size() == 0) {
            mView.doExit();
        } else {
            Gson gson = new Gson();
            // The raw cast works because mAddNewValues is created as an ArrayList and never
            // reassigned. The knowledge argument is null when no knowledge files were picked.
            String value = gson.toJson(java2Rn((ArrayList)mAddNewValues));
            String knowledge = getAttachmentFromKnowledgeString(mKcFileList);

            mTaskViewData.updateControlValue(mView.getTaskID(), mView.getControlId(),
                    value, knowledge)
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>error(mView))
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>applyAsySchedulers())
                    .compose(this.<List<TaskpreviewImagesModel>>bindToDestroyEvent())
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<TaskpreviewImagesModel>>() {
                        @Override
                        public void onCompleted() {
                            // Exit happens only on success; on error the screen stays open with
                            // the data unsent.
                            mView.doExit();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<TaskpreviewImagesModel> taskpreviewImagesModels) {
                            // Kept for getUploadedAttachments, which turns these models back into
                            // list items.
                            mCallBackRnData.addAll(taskpreviewImagesModels);
                        }
                    });
        }
    }

    /**
     * Same flow as updateControlValue but posts to the task-level attachment endpoint instead of a
     * single control.
     */
    @Override
    public void updateTaskAttachments() {
        if (mAddNewValues.size() == 0) {
            mView.doExit();
        } else {
            Gson gson = new Gson();
            String value = gson.toJson(java2Rn((ArrayList)mAddNewValues));
            String knowledge = getAttachmentFromKnowledgeString(mKcFileList);

            mTaskViewData.addTaskAttachments(mView.getTaskID(),  value, knowledge)
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>error(mView))
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>applyAsySchedulers())
                    .compose(this.<List<TaskpreviewImagesModel>>bindToDestroyEvent())
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<TaskpreviewImagesModel>>() {
                        @Override
                        public void onCompleted() {
                            mView.doExit();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<TaskpreviewImagesModel> taskpreviewImagesModels) {
                            //记录上传时间
                            for (TaskpreviewImagesModel model : taskpreviewImagesModels) {
                                for (AttachmentUploadInfo info : mAddNewValues) {
                                    // Matching by original name or node id copies the local add
                                    // time onto the model so rn2Java carries it back. When several
                                    // local items match one model, the last match in mAddNewValues
                                    // wins.
                                    if (model.original_file_name.equals(info.originalFileName)
                                            || model.node_id.equals(info.nodeId)) {
                                        model.uploadTime = info.uploadTime;
                                    }
                                }
                            }
                            mCallBackRnData.addAll(taskpreviewImagesModels);
                        }
                    });
        }
    }

    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledge){
        // Returns null instead of an empty JSON array when the list is empty.
        return (postDocFromKnowledge.size() > 0) ? new Gson().toJson(postDocFromKnowledge) : null;
    }

    /**
     * 将任务接口返回的数据转换为 AttachmentUploadInfo
     */
    public ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> data) {
        // Each converted item gets status 1 and full progress, so the status filter in
        // getUploadedAttachments keeps it.
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        for (TaskpreviewImagesModel model : data) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(model.file_name);
            info.status = 1;
            info.setPercent(1);
            info.result = true;
            info.server = model.original_file_full_path;
            info.originalFileFullPath = model.original_file_full_path;
            info.thumbnailFullPath = model.thumbnail_full_path;
            info.filePath = model.file_path;
            info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
            info.isDelete = model.is_delete;
            info.fileType = model.file_type;
            info.originalFileName = model.file_name;
            info.largeThumbnailFullPath = model.large_thumbnail_full_path;
            info.originLinkUrl = model.origin_link_url;
            info.shortLinkUrl = model.short_link_url;
            info.isKnowledge = model.is_knowledge;
            info.nodeId = model.node_id;
            info.key = model.file_id;
            info.size = model.file_size;
            info.isPic = model.file_type == 1; //type==1表示是图片
            info.uploadType = model.file_type;
            info.size = model.file_size;
            // This later assignment overrides the file_name value set a few lines up, so
            // originalFileName ends up as original_file_name.
            info.originalFileName = model.original_file_name;
            info.allowDown = model.allow_down;
            info.allowView = model.allow_view;
            info.ext = FileUtil.getFileExt(model.file_name);
            info.thumbnailName = model.thumbnail_name;
            info.largeThumbnailName = model.large_thumbnail_name;
            info.largeThumbnailPath = model.large_thumbnail_path;
            info.thumbnailPath = model.thumbnail_path;
            info.duration = model.duration;
            info.allowEdit = model.allow_edit;
            info.uploadTime = model.uploadTime;
            infos.add(info);
        }
        return infos;
    }

    /**
     * Knowledge items are skipped here; they travel separately through mKcFileList.
     */
    public ArrayList<UpdateControlValueInfo> java2Rn(ArrayList<AttachmentUploadInfo> dataLst){
        ArrayList<UpdateControlValueInfo> mDataList = new ArrayList<>();
        for (AttachmentUploadInfo item : dataLst) {
            if (!item.isKnowledge()) {
                UpdateControlValueInfo updateInfo = new UpdateControlValueInfo();

                /** 公共属性 */
                updateInfo.allowDown = item.allowDownload();

                // 附件的后缀。例如 .doc .jpg .xls
                updateInfo.fileExt = "."  + item.ext;

                // Link items keep only the name and link address; they get no size, server name or
                // path.
                if (item.ext.endsWith("url")) {
                    // 网络连接后缀为 .url
                    updateInfo.originalFileName = item.originalFileName.replace(".url", "");

                    // 网络连接的 url 地址
                    updateInfo.originLinkUrl = item.viewUrl;
                } else {
                    //普通文件
                    // 附件大小
                    updateInfo.fileSize = item.size;

                    updateInfo.serverName = item.server;

                    // 不带扩展名的附件文件名称
                    updateInfo.fileName = FileUtil.getFileNameWithoutExtension(item.key);

                    // 上传到七牛之前的文件名称
                    updateInfo.originalFileName = item.filename;

                    // 从item.key计算出filePath
                    String[] split = item.key.split("/");
                    // Blanking the last segment and joining gives the key's directory with leading
                    // and trailing slashes: key pic/abc/x.jpg becomes /pic/abc/, and a key with no
                    // slash, x.jpg, becomes /.
                    split[split.length - 1] = "";
                    updateInfo.filePath = "/" + TextUtils.join("/", split);
                }

                mDataList.add(updateInfo);
            }
        }

        return mDataList;
    }

    @Override
    public void reUploadAttachment(AttachmentUploadInfo info) {
        // Resets to pending so the status 0 scan can pick it up. In the sequential path the first
        // pending item in mAddNewValues starts, which may come before this one.
        info.status = 0;
        info.percent = 0;
        doReUpload(info);
    }

    @Override
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                // Keeps images plus anything whose file name is a video.
                return attachmentUploadInfo.isPic ? true : FileUtil.isVideo(attachmentUploadInfo.getFileName());
            }
        });
    }

    @Override
    public com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo mInfo) {
        com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel mFile = new com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel();
        // Link files not from the knowledge base use fileID and the link URL; all others use key
        // and originalFileFullPath.
        mFile.file_id = (mInfo.isKnowledge() || !FileUtil.isLinkFile(mInfo.originalFileName)) ? mInfo.key : mInfo.fileID;
        mFile.file_name = mInfo.filename;
        mFile.file_type = mInfo.uploadType;
        mFile.file_size = mInfo.size;
        mFile.original_file_full_path = (mInfo.isKnowledge() || !FileUtil.isLinkFile(mInfo.originalFileName)) ? mInfo.originalFileFullPath : mInfo.originLinkUrl;
        mFile.original_file_name = mInfo.originalFileName;
        mFile.allow_down = mInfo.allowDown;
        mFile.allow_view = mInfo.allowView;
        mFile.is_knowledge = mInfo.isKnowledge();
        mFile.allow_edit = mInfo.allowEdit;
        mFile.origin_link_url = mInfo.originLinkUrl;

        return mFile;
    }

    @Override
    public boolean isUploading() {
        // Any status other than 1 counts, so failed items (3) also report true; an empty list
        // reports false.
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (info.status != 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<AttachmentUploadInfo> getUploadedAttachments() {
        List<AttachmentUploadInfo> data = new ArrayList<>();
        // Task uploads of type 3 return the live list unfiltered; other task-upload types rebuild
        // from server replies; non-task uploads filter the local list.
        if (mView.mIsTaskUpload()) {
            if (mView.getType() == 3) {
                for (AttachmentUploadInfo info : mUploadInfos) {
                    // Videos with no local thumbnail fall back to the server thumbnail path so the
                    // caller always has something to show for them.
                    if (TextUtils.isEmpty(info.localVideoThumbnail) && FileUtil.isVideo(info.originalFileName)) {
                        info.localVideoThumbnail = info.thumbnailPath;
                    }
                }
                data = mUploadInfos;
            } else {
                data = rn2Java(mCallBackRnData);
                if (mView.getType() == 1
                        || mView.getType() == 2) {
                    // Clone items keep their own status, so only those at status 1 pass the filter
                    // below.
                    data.addAll(mUploadCloneInfos);
                }
                for (AttachmentUploadInfo info : data) {
                    if (TextUtils.isEmpty(info.localVideoThumbnail) && FileUtil.isVideo(info.originalFileName)) {
                        info.localVideoThumbnail = info.thumbnailPath;
                    }
                }
                data = RxUtil.filter(data, new Func1<AttachmentUploadInfo, Boolean>() {
                    @Override
                    public Boolean call(AttachmentUploadInfo info) {
                        return info.status == 1;
                    }
                });
            }
        } else {
            for (AttachmentUploadInfo info : mUploadInfos) {
                if (TextUtils.isEmpty(info.localVideoThumbnail) && FileUtil.isVideo(info.originalFileName)) {
                    info.localVideoThumbnail = info.thumbnailPath;
                }
            }
            data = RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
                @Override
                public Boolean call(AttachmentUploadInfo info) {
                    // Knowledge items are left out here and returned by getUpLoadKcFiles instead.
                    return info.status == 1 && !info.isKnowledge();
                }
            });
        }
        return data;
    }

    /**
     * Task uploads get an empty list, as their knowledge files are sent as JSON from mKcFileList.
     */
    @Override
    public List<AttachmentUploadInfo> getUpLoadKcFiles() {
        // 仅仅在工作表附件使用，任务动态还是用原来的走接口逻辑
        return !mView.mIsTaskUpload() ? RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return (attachmentUploadInfo.status == 1 && attachmentUploadInfo.isKnowledge());
            }
        }) : new ArrayList<>();
    }

    @Override
    public void doUpload() {
        // One batch id is shared by every item in this call, while a per-item UUID is created only
        // when missing, so an item keeps it across repeated calls.
        if (mView.getType() == 3) {
            String uploadTimesId = UUID.randomUUID().toString();
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                uploadInfo.controlId = mControlId;
                uploadInfo.rowId = mTaskId == null ? "" : mTaskId;
                uploadInfo.uploadTimesId = uploadTimesId;
                if (TextUtils.isEmpty(uploadInfo.uploadUUID)) {
                    uploadInfo.uploadUUID = UUID.randomUUID().toString();
                }
            }
            // Runs before the service starts so the view is told about pending work first.
            checkHasNeedUpload();
            L.d("hyq", "当前上传批次：" + uploadTimesId);
            Bundler.workSheetAttachmentUploadService().mRowId(mTaskId == null ? "" : mTaskId)
                    .mControlId(mControlId)
                    .isReUpload(false)
                    .mUploadInfos(mUploadInfos)
                    .mPauseAll(false)
                    .start(mView.context());
            // Closing right after start leaves the upload to the service.
            if (mView.isNeedClose()) {
                mView.onbackPressed();
            }
        } else {
            // Starts only the first pending item (status 0) and returns. The next item is started
            // from the upload's onCompleted or onError through doUpload, so files go up one at a
            // time.
            synchronized (mAddNewValues) {
                for (AttachmentUploadInfo info : mAddNewValues) {
                    if (info.status == 0) {
                        doSingleUpload(info);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same stamping as doUpload, but marks the service start as a re-upload of reUploadInfo and
     * never closes the screen.
     */
    public void doReUpload(AttachmentUploadInfo reUploadInfo){
        if (mView.getType() == 3) {
            String uploadTimesId = UUID.randomUUID().toString();
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                uploadInfo.controlId = mControlId;
                uploadInfo.uploadTimesId = uploadTimesId;
                uploadInfo.rowId = mTaskId == null ? "" : mTaskId;
                if (TextUtils.isEmpty(uploadInfo.uploadUUID)) {
                    uploadInfo.uploadUUID = UUID.randomUUID().toString();
                }
            }
            checkHasNeedUpload();
            Bundler.workSheetAttachmentUploadService().mRowId(mTaskId == null ? "" : mTaskId)
                    .mControlId(mControlId)
                    .isReUpload(true)
                    .reUploadInfo(reUploadInfo)
                    .mUploadInfos(mUploadInfos)
                    .mPauseAll(false)
                    .start(mView.context());
        } else {
            synchronized (mAddNewValues) {
                for (AttachmentUploadInfo info : mAddNewValues) {
                    if (info.status == 0) {
                        doSingleUpload(info);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Notifies the view once if any item is not at status 1; the null check covers a list cleared
     * through setUploadWorksheetInfo.
     */
    private void checkHasNeedUpload() {
        boolean needUpload = false;
        if (mUploadInfos != null) {
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                if (uploadInfo.status != 1) {
                    needUpload = true;
                    break;
                }
            }
        }
        if (needUpload) {
            mView.postUploading();
        }
    }

    private void doSingleUpload(final AttachmentUploadInfo info) {
        // 立刻设置上传文件 正在传中
        info.status = 2;
        // Videos are compressed before upload; other files go straight to doUpLoadTask.
        if (FileUtil.isVideo(info.filePath)){
            CompressUtils.compressPostVideo(info.filePath, mCompressor, mView.context())
                    .compose(RxUtil.common(mView))
                    .compose(this.<String>bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure still uploads, using the original file path.
                            doUpLoadTask(info);
                        }

                        @Override
                        public void onNext(String filePath) {
                            // On success the item points at the compressed file, and its original
                            // name becomes that file's name.
                            info.filePath = filePath;
                            info.originalFileFullPath = filePath;
                            info.thumbnailPath = filePath;
                            info.thumbnailFullPath = filePath;
                            info.filePath = filePath;
                            info.originalFileName = FileUtil.getFileName(info.filePath);
                            doUpLoadTask(info);
                        }
                    });
        } else {
            doUpLoadTask(info);
        }
    }

    @Override
    public void setComprosser(Compressor comprosser) {
        mCompressor = comprosser;
    }

    /**
     * Uploads one item and chains to the next by calling doUpload when it ends. The cancellation
     * signal reads info.canceled each time the uploader polls it, so setting that flag on the item
     * stops the transfer.
     */
    private void doUpLoadTask(final AttachmentUploadInfo info) {
        // 7牛上传成功之后 正在上传的文件为success
        util().qiNiuUploadManage()
                .upload(info, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return info.canceled;
                    }
                })
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>error(mView))
                .compose(RxUtil.<QiNiuUploadResult>loadingView(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // Items added through addAttachments arrive with uploadTime 0; the first
                        // progress event stamps them.
                        if(info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(result.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));

                        updateView();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        // Status becomes 1 if info.result is true at completion, otherwise 3; the
                        // extension is then re-read from the key.
                        info.status = info.result ? 1 : 3;
                        info.ext = FileUtil.getFileExtension(info.key);

                        L.d(String.format("Attachment: %s => success = %s", info.filename, String.valueOf(info.result)));

                        updateView();

                        // Starts the next pending item; when none has status 0 the chain stops.
                        doUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        info.status = 3;
                        updateView();
                        // A failed item does not stop the chain; the next pending one starts.
                        doUpload();
                    }
                });
    }

    @Override
    public void updateView() {
        // Task attachment lists are sorted by the items' natural ordering before any reordering
        // below.
        if (mView.mIsTaskAttachment()) {
            Collections.sort(mUploadInfos);
        }
        // Items with a nonzero clickSelectTime are pulled out in their current order, reset to 0,
        // and put back at the front or the end by isNewFirst: [a, b(t1), c, d(t2)] with isNewFirst
        // gives [b, d, a, c].
        if (mControl != null) {
            ArrayList<AttachmentUploadInfo> newAddInfos = new ArrayList<>();
            Iterator<AttachmentUploadInfo> iterator = mUploadInfos.iterator();
            while (iterator.hasNext()) {
                AttachmentUploadInfo info = iterator.next();
                if (info.clickSelectTime != 0) {
                    newAddInfos.add(info);
                    iterator.remove();
                }
            }
            if (!newAddInfos.isEmpty()) {
                for (AttachmentUploadInfo info : newAddInfos) {
                    info.clickSelectTime = 0L;
                }
                if (mControl != null) {
                    if (mControl.isNewFirst()) {
                        mUploadInfos.addAll(0, newAddInfos);
                    } else {
                        mUploadInfos.addAll(newAddInfos);
                    }
                }
            }
        }
        // Passes the live list to the view, not a copy.
        mView.updateView(mUploadInfos);
    }

    @Override
    public void setControl(WorksheetTemplateControl control) {
        mControl = control;
    }

    @Override
    public void addKcListFile(PostDocFromKnowledge file) {
        // Single picks append, while addKcListFiles prepends its batch.
        mKcFileList.add(file);
    }

    @Override
    public void addKcListFiles(ArrayList<PostDocFromKnowledge> filesList) {
        mKcFileList.addAll(0, filesList);
    }

    @Override
    public List<AttachmentUploadInfo> getData() {
        // Same live list as getUploadInfos.
        return mUploadInfos;
    }

    @Override
    public void clearSelected() {
        Iterator<AttachmentUploadInfo> iterator = mUploadInfos.iterator();
        while (iterator.hasNext()) {
            AttachmentUploadInfo info = iterator.next();
            info.isSelected = false;
        }
    }

    @Override
    public int getSelectedNum() {
        int selectSize = 0;
        for (AttachmentUploadInfo attachmentUploadInfo : mUploadInfos) {
            if (attachmentUploadInfo.isSelected) {
                selectSize++;
            }
        }
        return selectSize;
    }

    @Override
    public void deleteSelected() {
        // Iterates a snapshot of the selection, so removing from mUploadInfos inside the loop does
        // not skip entries.
        ArrayList<AttachmentUploadInfo> data = getSelectedInfos();

        for (int i = 0; i < data.size(); i++) {
            AttachmentUploadInfo info = data.get(i);
            if (mView.mIsTaskUpload()) {
                // In task uploads, local files that are not links, HTML pages or knowledge items
                // are removed right away; server files are left for the remote call below.
                if (!TextUtils.isEmpty(info.originalFileFullPath) && !info.originalFileFullPath.startsWith("https://") && !info.originalFileFullPath.startsWith("http://")) {
                    if (info.fileType != 4 && !info.ext.equals("url") && !info.ext.equals(".url") && !info.ext.equals("html") && !info.ext.equals("htm") && !info.isKnowledge()) {
                        mUploadInfos.remove(info);
                        mUploadCloneInfos.remove(info);
                        mAddNewValues.remove(info);
                        updateView();
                    }
                } else if (info.isKnowledge()) {
                    // Knowledge items without a key are removed locally, and every mKcFileList
                    // entry whose mRefId matches the nodeId is dropped.
                    if (TextUtils.isEmpty(info.key)) {
                        mUploadInfos.remove(info);
                        mUploadCloneInfos.remove(info);
                        mAddNewValues.remove(info);
                    }
                    for (int j = 0; j < mKcFileList.size(); j++) {
                        PostDocFromKnowledge file = mKcFileList.get(j);
                        if (info.nodeId.equals(file.mRefId)) {
                            mKcFileList.remove(file);
                            // Stepping back after removal keeps the index on the element that
                            // shifted into place.
                            j--;
                        }
                    }
                    updateView();
                }
            } else {
                // Outside task uploads every selected item is removed locally, and the view
                // refreshes once after the last one.
                mUploadInfos.remove(info);
                mUploadCloneInfos.remove(info);
                mAddNewValues.remove(info);
                if (i == data.size() - 1) {
                    updateView();
                }
            }
        }
        // Keys are read from the selection after local removal, so items already removed above do
        // not appear; outside task uploads the string comes back empty and no request is sent.
        final String keys = getSelectKeys();
        if (keys.length() > 0) {
            // Control-level removal is used unless this is a task attachment list, which uses the
            // task-level call; both refresh local lists only on success.
            if (!mView.mIsTaskAttachment()) {
                mTaskViewData.removeTaskControlAttachment(mView.getTaskID(), mView.getControlId(), keys)
                        .compose(RxUtil.<Void>error(mView))
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .compose(this.<Void>bindToDestroyEvent())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                removeSelected(keys);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });
            } else {
                mTaskViewData.removeTaskAttachment(mView.getTaskID(), keys)
                        .compose(RxUtil.<Boolean>error(mView))
                        .compose(RxUtil.<Boolean>applyAsySchedulers())
                        .compose(this.<Boolean>bindToDestroyEvent())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                removeSelected(keys);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }
                        });
            }
        }
    }

    /**
     * Removes from both lists every item whose key is in the comma-separated string; keys k1,k2
     * drop any items keyed k1 or k2.
     */
    private void removeSelected(String keys) {
        String[] mKeys = keys.split(",");
        for (int i = 0; i < mUploadInfos.size();i++){
            for (int j = 0; j < mKeys.length;j++){
                if (mKeys[j].equals(mUploadInfos.get(i).key)){
                    mUploadInfos.remove(mUploadInfos.get(i));
                    // Stepping back after removal rechecks the index that now holds the next item.
                    i--;
                    break;
                }
            }
        }
        for (int i = 0; i < mUploadCloneInfos.size();i++){
            for (int j = 0; j < mKeys.length;j++){
                if (mKeys[j].equals(mUploadCloneInfos.get(i).key)){
                    mUploadCloneInfos.remove(mUploadCloneInfos.get(i));
                    i--;
                    break;
                }
            }
        }
        updateView();
    }

    private ArrayList<AttachmentUploadInfo> getSelectedInfos() {
        ArrayList<AttachmentUploadInfo> selected = new ArrayList<>();
        for (AttachmentUploadInfo attachmentUploadInfo : mUploadInfos) {
            if (attachmentUploadInfo.isSelected) {
                selected.add(attachmentUploadInfo);
            }
        }
        return selected;
    }

    /**
     * Collects keys of selected items stored at an http or https path or of link type (file type
     * 4, url, html or htm extension). The trailing comma is cut, so k1,k2, becomes k1,k2; with no
     * match the result is empty.
     */
    private String getSelectKeys() {
        StringBuilder sb = new StringBuilder("");
        ArrayList<AttachmentUploadInfo> selectDatas = getSelectedInfos();
        for (AttachmentUploadInfo attachmentUploadInfo : selectDatas) {
            if (attachmentUploadInfo.originalFileFullPath.startsWith("https://") || attachmentUploadInfo.originalFileFullPath.startsWith("http://")) {
                sb.append(attachmentUploadInfo.key).append(",");
            } else if (attachmentUploadInfo.fileType == 4 || attachmentUploadInfo.ext.equals("url") || attachmentUploadInfo.ext.equals(".url") || attachmentUploadInfo.ext.equals("html") || attachmentUploadInfo.ext.equals("htm")) {
                sb.append(attachmentUploadInfo.key).append(",");
            }
        }
        if (sb.toString().length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Replaces the shown list only; mUploadCloneInfos and mAddNewValues keep their contents.
     */
    @Override
    public void setUploadWorksheetInfo(ArrayList<AttachmentUploadInfo> uploadInfos) {
        this.mUploadInfos = uploadInfos;
    }

    /**
     * Checks the storage quota before adding. With usage 90 and limit 100, a 15 byte pick gives
     * 105, over the limit, so the dialog shows; a 10 byte pick gives exactly 100 and is accepted.
     */
    @Override
    public void checkSelectFileOver(final long size, final String projectId, final AttachmentUploadInfo info, final ArrayList<AttachmentUploadInfo> datalist) {
        mKnowledgeViewData.getAccountUsage(projectId, 9).compose(RxUtil.<KcAccountUsage>commonWithDialogDelay(mView))
                .compose(this.<KcAccountUsage>bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this error code shows the over-limit dialog; other errors add
                        // nothing.
                        if (e instanceof APIException && ((APIException) e).errorCode == 430017) {
                            mView.showAttachmentOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        // A null usage result neither adds nor warns.
                        if (kcAccountUsage != null) {
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else if (kcAccountUsage.usage + size > kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else {
                                // A single item wins over the list when both are given; either
                                // path then starts the upload.
                                if (info != null) {
                                    addAttachment(info);
                                    doUpload();
                                } else if (datalist != null) {
                                    addAttachments(datalist);
                                    doUpload();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches companies from the network and shows the dialog for each one whose id matches;
     * errors are dropped and no dialog shows.
     */
    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        mCompanyViewData.getCompaniesFromNet().compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals((projectId))) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

    /**
     * Orders items by clickSelectTime, so items at 0 come before any with a positive time.
     */
    public static class SortComparator implements Comparator<AttachmentUploadInfo>{

        @Override
        public int compare(AttachmentUploadInfo lhs, AttachmentUploadInfo rhs) {
            // Compares the two select times as longs, earlier first.
            return Long.compare(lhs.clickSelectTime, rhs.clickSelectTime);
        }
    }
}
