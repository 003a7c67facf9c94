/*
 * Exposes knowledge-base folders, roots, nodes, members and file-transfer records to the layers
 * above as RxJava Observables, mostly by forwarding each call to one of two collaborators. The
 * repository handles node, root, member, account-usage and link operations. The download/upload
 * data source holds four transfer lists: downloading, downloaded, uploading and uploaded. A few
 * methods reshape their input first: contacts become one JSON member string, a file size of -1
 * becomes null, and transfer lists are wrapped in file objects with a fixed id of 1 before they
 * are written.
 */
package com.lorbedor.domain.viewdata.knowledge;

import android.support.annotation.IntDef;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.MemberJsonEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class KnowledgeViewData extends BaseViewData
{
    /**
     * Repository behind every node, root, member, account-usage and link call in this class.
     */
    private final IKnowledgeRepository mKnowledgeRepository;

    /**
     * Store for the four transfer lists; only the transfer list methods and save touch it.
     */
    private final IDownloadUploadDataSource mDataSource;

    /**
     * Source-retention IntDef, so only lint checks it; at runtime these are plain ints passed as
     * the type argument of getNodes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RootNodeType.MY_FILE,RootNodeType.ROOT_NODE})
    public @interface RootNodeType {
        int MY_FILE = 1;
        int ROOT_NODE = 2;
    }

    public KnowledgeViewData(IKnowledgeRepository dataRepository, IDownloadUploadDataSource dataSource)
    {
        mKnowledgeRepository = dataRepository;
        mDataSource = dataSource;
    }

    //资源库
    public Observable<List<ShareFolder>> getRootList(String projectId)
    {
        return mKnowledgeRepository.getRootList(projectId);
    }

    public Observable<KcAccountUsage> getAccountUsage()
    {
        return mKnowledgeRepository.getAccountUsage();
    }

    public Observable<KcAccountUsage> getAccountUsage(String projectId, int source)
    {
        return mKnowledgeRepository.getAccountUsage(projectId, source);
    }

    //我的收藏
    public Observable<List<Node>> getStarFiles()
    {
        // Passes an empty keyword and zero for both numeric arguments; how the repository reads
        // those zeros is decided there.
        return mKnowledgeRepository.getStarFiles("", 0, 0);
    }

    //最近浏览
    public Observable<List<Node>> getRecentFiles(String keyword)
    {
        return mKnowledgeRepository.getRecentFiles(keyword);
    }

    //我的文件
    public Observable<List<Node>> getMyFiles()
    {
        // Same pattern as getStarFiles: empty strings for the two text arguments and zero for both
        // numeric ones.
        return mKnowledgeRepository.getMyFiles("", "", 0, 0);
    }

    public Observable<Boolean> updateNodeName(String nodeId, String name)
    {
        // The third repository argument carries a link only in updateLinkFile; passing null here
        // makes this a plain rename.
        return mKnowledgeRepository.updateNodeName(nodeId, name, null);
    }

    public Observable<Void> updateRootName(String rootId, String name)
    {
        return mKnowledgeRepository.updateRootName(rootId, name);
    }

    public Observable<Void> deleteNode(String nodeId)
    {
        return mKnowledgeRepository.deleteNode(nodeId);
    }

    public Observable<Void> deleteRoot(String rootId)
    {
        return mKnowledgeRepository.deleteRoot(rootId);
    }

    public Observable<Void> starNode(String nodeId, boolean isStar)
    {
        return mKnowledgeRepository.starNode(nodeId, isStar);
    }

    public Observable<Void> starRootNode(String rootId, boolean isStar)
    {
        return mKnowledgeRepository.starRootNode(rootId, isStar);
    }

    public Observable<Void> removeRootMember(String rootId, String accountId)
    {
        return mKnowledgeRepository.removeRootMember(rootId, accountId);
    }

    /**
     * Each Contact is mapped to a FolderMember and toList waits for all of them, so the repository
     * gets one JSON string and one call. For example, three contacts give one list of three, one
     * string and one addRootMember call. An empty contact list still yields an empty list, so the
     * repository is still called.
     */
    public Observable<Void> addRootMember(final String rootId, List<Contact> contacts)
    {
        return Observable.from(contacts).map(new Func1<Contact, FolderMember>() {
            @Override
            public FolderMember call(Contact contact) {
                return new FolderMember(contact);
            }
        }).toList().flatMap(new Func1<List<FolderMember>, Observable<String>>() {
            @Override
            public Observable<String> call(List<FolderMember> folderMembers) {
                return buildMemberJsonEntity(folderMembers);
            }
        }).flatMap(new Func1<String, Observable<Void>>() {
            @Override
            public Observable<Void> call(String memberJsonEntities) {
                return mKnowledgeRepository.addRootMember(rootId, memberJsonEntities);
            }
        });
    }

    /**
     * Wraps each FolderMember in a MemberJsonEntity, collects them and serializes the whole list
     * with list2JsonString, so exactly one string is emitted whatever the input size.
     */
    public Observable<String> buildMemberJsonEntity(List<FolderMember> folderMembers)
    {
        return Observable.from(folderMembers).map(new Func1<FolderMember, MemberJsonEntity>() {
            @Override
            public MemberJsonEntity call(FolderMember folderMember) {
                return new MemberJsonEntity(folderMember);
            }
        }).toList().map(new Func1<List<MemberJsonEntity>, String>() {
            @Override
            public String call(List<MemberJsonEntity> memberJsonEntities) {
                return MemberJsonEntity.list2JsonString(memberJsonEntities);
            }
        });
    }

    public Observable<Node> getNodeDetail(String nodeId)
    {
        return mKnowledgeRepository.getNodeDetail(nodeId);
    }

    public Observable<Void> updateNodeShare(String nodeId, boolean downloadable, boolean editable, int visibleType)
    {
        return mKnowledgeRepository.updateNodeShare(nodeId, downloadable, editable, visibleType);
    }

    /**
     * Within this class the type argument comes from RootNodeType; getNodesOfRoot and
     * getNodesOfMyFile pass an empty keyword with skip and limit of 0.
     */
    public Observable<List<Node>> getNodes(String folderId, int type, String keyWord, int skip, int limit)
    {
        return mKnowledgeRepository.getNodes(folderId, type, keyWord, skip, limit);
    }

    public Observable<ShareFolder> createShareFolder(String name, String member, String companyId, String appId)
    {
        return mKnowledgeRepository.createShareFolder(name, member, companyId, appId);
    }

    public Observable<RootDetail> getRootDetail(String rootId)
    {
        return mKnowledgeRepository.getRootDetail(rootId);
    }

    public Observable<Node> addNode(String name, String parentId, String rootId, String filePath, long fileSize, int source)
    {
        // -1 means the size is unknown
        Long size;
        // Only exactly -1 maps to null; any other value, including other negatives, is boxed and
        // passed through unchanged.
        if(fileSize==-1)
            size = null;
        else
            size = fileSize;
        // The final null is the link slot that addLinkFile fills, so a file node is added with no
        // link.
        return mKnowledgeRepository.addNode(name, parentId, rootId, filePath, size, source, null);
    }

    public Observable<Boolean> moveNode(String nodeId, String moveToId, int moveType)
    {
        return mKnowledgeRepository.moveNode(nodeId, moveToId, moveType);
    }

    /**
     * Calls the same source method as getDownloadedInfoList, so the two return the same data.
     */
    public Observable<List<DownloadInfo>> getDownloadedInfo()
    {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfo()
    {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<List<Node>> getAllNodesByPosition(final String position)
    {
        return mKnowledgeRepository.getAllNodes(position);
    }

    public Observable<List<DownloadInfo>> getDownloadInfoList()
    {
        return mDataSource.getDownloadInfoList();
    }

    public Observable<List<DownloadInfo>> getDownloadedInfoList()
    {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadInfoList()
    {
        return mDataSource.getUploadInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfoList()
    {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<Void> updateRootOwner(String rootId, String accountId)
    {
        return mKnowledgeRepository.updateRootOwner(rootId, accountId);
    }

    public Observable<Void> updateRootMemberAuth(String rootId, String accountId, int auth)
    {
        return mKnowledgeRepository.updateRootMemberAuth(rootId, accountId, auth);
    }

    public Observable<Void> updateRootMemberStatus(String rootId, String accountId, int status)
    {
        return mKnowledgeRepository.updateRootMemberStatus(rootId, accountId, status);
    }

    /**
     * Each update method wraps its list in the matching file type with id 1, the same id that save
     * assigns. Both paths therefore address one record per list type.
     */
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> downloadUnfinishedInfos)
    {
        DownloadInfoFile downloadInfoFile = new DownloadInfoFile(downloadUnfinishedInfos);
        downloadInfoFile.id = 1;
        return mDataSource.updateDownloadInfoList(downloadInfoFile);
    }

    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> uploadedInfoList)
    {
        UploadedInfoFile uploadedInfoFile = new UploadedInfoFile(uploadedInfoList);
        uploadedInfoFile.id = 1;
        return mDataSource.updateUploadedInfoList(uploadedInfoFile);
    }

    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> uploadUnfinishedInfos)
    {
        UploadInfoFile uploadInfoFile = new UploadInfoFile(uploadUnfinishedInfos);
        uploadInfoFile.id = 1;
        return mDataSource.updateUploadInfoList(uploadInfoFile);
    }

    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> downloadedInfos)
    {
        DownloadedInfoFile downloadedInfoFile = new DownloadedInfoFile(downloadedInfos);
        downloadedInfoFile.id = 1;
        return mDataSource.updateDownloadedInfoList(downloadedInfoFile);
    }

    /**
     * Any of the four lists may be null; its file is then left null and passed to the source as
     * null. Only non-null lists are wrapped and given id 1.
     */
    public void save(List<DownloadInfo> downloadUnfinishedInfos, List<UploadInfo> uploadUnfinishedInfos, List<UploadInfo> uploadedInfoList, List<DownloadInfo> downloadedInfos)
    {
        DownloadInfoFile downloadInfoFile = null;
        if(downloadUnfinishedInfos != null)
        {
            downloadInfoFile = new DownloadInfoFile(downloadUnfinishedInfos);
            downloadInfoFile.id = 1;
        }
        UploadInfoFile uploadInfoFile = null;
        if(uploadUnfinishedInfos != null)
        {
            uploadInfoFile = new UploadInfoFile(uploadUnfinishedInfos);
            uploadInfoFile.id = 1;
        }
        UploadedInfoFile uploadedInfoFile = null;
        if(uploadedInfoList != null)
        {
            uploadedInfoFile = new UploadedInfoFile(uploadedInfoList);
            uploadedInfoFile.id = 1;
        }
        DownloadedInfoFile downloadedInfoFile = null;
        if(downloadedInfos != null)
        {
            downloadedInfoFile = new DownloadedInfoFile(downloadedInfos);
            downloadedInfoFile.id = 1;
        }

        mDataSource.save(downloadInfoFile, uploadInfoFile, uploadedInfoFile, downloadedInfoFile);
    }

    public Observable<List<Node>> getNodesOfRoot(String rootId)
    {
        // Lists a root's nodes with the ROOT_NODE type, an empty keyword, and skip and limit both
        // 0.
        return getNodes(rootId, RootNodeType.ROOT_NODE, "", 0, 0);
    }

    public Observable<List<Node>> getNodesOfMyFile(String rootId)
    {
        // Same as getNodesOfRoot but with the MY_FILE type.
        return getNodes(rootId, RootNodeType.MY_FILE, "", 0, 0);
    }

    public Observable<String> getHTMLTitle(String address)
    {
        return mKnowledgeRepository.getHTMLTitle(address);
    }

    public Observable<Node> addLinkFile(String name, String link, String parentId, String rootId)
    {
        // Reuses addNode with a null file path and size, source 2 and the link in the last slot,
        // the slot addNode always leaves null.
        return mKnowledgeRepository.addNode(name, parentId, rootId, null, null, 2, link);
    }

    public Observable<Boolean> updateLinkFile(String nodeId, String name, String link)
    {
        // Renames through the same repository method as updateNodeName, but also passes the new
        // link.
        return mKnowledgeRepository.updateNodeName(nodeId, name, link);
    }

    public Observable<Node> getUserExitRoot(String nodeId) {
        return mKnowledgeRepository.getUserExitRoot(nodeId);
    }

    public Observable<ResponseBody> getAddressByLatlong(String address) {
        return mKnowledgeRepository.getAddressByLatlong(address);
    }
}
