/*
 * Gives the storage usage of the knowledge account, and reads and writes four stored transfer
 * lists: downloading, downloaded, uploading and uploaded. Usage comes either as a direct call or
 * as one of two observables, and the lists are read and replaced through observables. save writes
 * all four lists in one call.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

/**
 * Storage usage of the knowledge account, and the stored transfer lists that the transfer service
 * reads and saves.
 */
public interface IKnowledgeSettingPresenter extends IPresenter {

    void getAccountUsage();

    Observable<KcAccountUsage> getAccountUsageOfService();

    Observable<KcAccountUsage> getAccountUsageOfSubscriber();

    /**
     * Adds a node with the given name, parent, root, local path, size and type, and emits the
     * resulting node.
     */
    Observable<Node> addNode(String name, String parentId, String rootId, String filePath, long fileSize, int nodeType);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    /**
     * Each update takes a whole list and emits a Boolean result.
     */
    Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> downloadInfoList);

    Observable<Boolean> updateUploadedInfoList(List<UploadInfo> uploadedInfoList);

    Observable<Boolean> updateUploadingInfoList(List<UploadInfo> uploadingInfoList);

    Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> downloadedInfoList);

    /**
     * The arguments are in this order: downloading, uploading, uploaded, then downloaded. That
     * differs from the order of the getters above, so arguments are easily swapped.
     */
    void save(List<DownloadInfo> downloadingInfoList, List<UploadInfo> uploadingInfoList, List<UploadInfo> uploadedInfoList, List<DownloadInfo> downloadedInfoList);
}
