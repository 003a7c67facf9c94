/*
 * Declares the knowledge-base operations over roots, folders and nodes: listing and searching
 * files, renaming, deleting, starring and moving them, and managing root members, owners and share
 * settings. Two methods reach outside the knowledge base: one reads a web page title and one
 * returns a raw geocoding response. Each result is an RxJava 1 Observable.
 */
package com.lorbedor.data.repository.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IKnowledgeRepository {
    Observable<List<ShareFolder>> getRootList(String projectId);

    Observable<KcAccountUsage> getAccountUsage();

    /**
     * Overload of the no-argument form that scopes the usage to a project and source.
     */
    Observable<KcAccountUsage> getAccountUsage(String projectId, int source);

    /**
     * Paging here uses skip and limit, an offset and a count, rather than the pageIndex and
     * pageSize of other repositories.
     */
    Observable<List<Node>> getStarFiles(String keyword, int skip, int limit);

    Observable<List<Node>> getRecentFiles(String keyword);

    Observable<List<Node>> getMyFiles(String keyword, String projectId, int skip, int limit);

    Observable<Boolean> updateNodeName(String nodeId, String name, String link);

    Observable<Void> updateRootName(String rootId, String name);

    Observable<Void> deleteNode(String nodeId);

    Observable<Void> deleteRoot(String rootId);

    Observable<Void> starNode(String nodeId, boolean isStar);

    Observable<Void> starRootNode(String rootId, boolean isStar);

    Observable<Void> removeRootMember(String rootId, String accountId);

    Observable<Void> addRootMember(String rootId, String memberJson);

    Observable<Node> getNodeDetail(String nodeId);

    Observable<Void> updateNodeShare(String nodeId, boolean downloadable, boolean editable, int visibleType);

    Observable<List<Node>> getNodes(String folderId, int type, String keyWord, int skip, int limit);

    Observable<ShareFolder> createShareFolder(String name, String member, String companyId, String appId);

    Observable<RootDetail> getRootDetail(String rootId);

    /**
     * size is a boxed Long, so null can be passed where the other methods take only primitives.
     */
    Observable<Node> addNode(String name, String parentId, String rootId, String filePath, Long size, int source, String link);

    Observable<Boolean> moveNode(String nodeId, String moveToId, int moveType);

    Observable<List<Node>> getAllNodes(String position);

    Observable<Void> updateRootOwner(String rootId, String accountId);

    Observable<Void> updateRootMemberAuth(String rootId, String accountId, int auth);

    Observable<Void> updateRootMemberStatus(String rootId, String accountId, int status);

    Observable<String> getHTMLTitle(String address);

    Observable<Node> getUserExitRoot(String nodeId);

    /**
     * Returns the raw OkHttp ResponseBody; the caller must read it and close it itself.
     */
    Observable<ResponseBody> getAddressByLatlong(String address);
}
