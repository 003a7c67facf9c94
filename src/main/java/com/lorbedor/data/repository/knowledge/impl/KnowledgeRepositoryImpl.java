/*
 * Implements the knowledge-base repository by forwarding calls to the IKnowledgeService taken from
 * ApiServiceProxy, with the current token from GlobalEntity added as the first argument. Neither
 * the service nor the token is kept in a field; both are fetched again on each call, so a request
 * always uses what those objects hold at that moment. Two methods take another path. getHTMLTitle
 * reads the page with the shared OkHttpClient through a TitleExtractorOnSubscribe.
 * getAddressByLatlong calls the service without a token. Every method returns its Observable
 * unchanged, so threading and error handling are left to the subscriber.
 */
package com.lorbedor.data.repository.knowledge.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.util.onsubscribe.TitleExtractorOnSubscribe;

import okhttp3.OkHttpClient;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Files and folders of the knowledge base.
 */
public class KnowledgeRepositoryImpl implements IKnowledgeRepository {
    /**
     * Supplies the service interface; it is asked for IKnowledgeService each time
     * getKnowledgeService runs.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Holds the session state; only getToken reads it here.
     */
    private final GlobalEntity mGlobalEntity;
    /**
     * Used only by getHTMLTitle, the one call that does not go through the API service.
     */
    private final OkHttpClient mOkHttpClient;

    public KnowledgeRepositoryImpl(ApiServiceProxy serviceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
        mOkHttpClient = okHttpClient;
    }

    /**
     * Read on every call, so a refreshed token is used by the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Asks the proxy on each call instead of keeping an instance, so any change in what the proxy
     * hands out takes effect on the next request.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<List<ShareFolder>> getRootList(String projectId) {
        // As in every token-bearing call below, the token goes first and the caller's arguments
        // follow in their own order.
        return getKnowledgeService().getRootList(getToken(), projectId);
    }

    /**
     * The usage of the account itself, not of a project.
     */
    @Override
    public Observable<KcAccountUsage> getAccountUsage() {
        // Uses the same service call as the two-argument overload, passing no project id and
        // source 0, so a change to that endpoint affects both methods.
        return getKnowledgeService().getAccountUsage(getToken(), null, 0);
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsage(String projectId, int source) {
        return getKnowledgeService().getAccountUsage(getToken(), projectId, source);
    }

    @Override
    public Observable<List<Node>> getStarFiles(String keyword, int skip, int limit) {
        return getKnowledgeService().getStarFiles(getToken(), keyword, skip, limit);
    }

    @Override
    public Observable<List<Node>> getRecentFiles(String keyword) {
        return getKnowledgeService().getRecentFiles(getToken(), keyword);
    }

    @Override
    public Observable<List<Node>> getMyFiles(String keyword, String projectId, int skip, int limit) {
        return getKnowledgeService().getMyFiles(getToken(), keyword, projectId, skip, limit);
    }

    @Override
    public Observable<Boolean> updateNodeName(String nodeId, String name, String link) {
        // Renaming a node answers with Boolean, while renaming a root answers with Void.
        return getKnowledgeService().updateNodeName(getToken(), nodeId, name, link);
    }

    @Override
    public Observable<Void> updateRootName(String rootId, String name) {
        return getKnowledgeService().updateRootName(getToken(), rootId, name);
    }

    @Override
    public Observable<Void> deleteNode(String nodeId) {
        return getKnowledgeService().deleteNode(getToken(), nodeId);
    }

    @Override
    public Observable<Void> deleteRoot(String rootId) {
        return getKnowledgeService().deleteRoot(getToken(), rootId);
    }

    @Override
    public Observable<Void> starNode(String nodeId, boolean isStar) {
        return getKnowledgeService().starNode(getToken(), nodeId, isStar);
    }

    @Override
    public Observable<Void> starRootNode(String rootId, boolean isStar) {
        return getKnowledgeService().starRootNode(getToken(), rootId, isStar);
    }

    @Override
    public Observable<Void> removeRootMember(String rootId, String accountId) {
        return getKnowledgeService().removeRootMember(getToken(), rootId, accountId);
    }

    @Override
    public Observable<Void> addRootMember(String rootId, String memberJson) {
        return getKnowledgeService().addRootMember(getToken(), rootId, memberJson);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        return getKnowledgeService().getNodeDetail(getToken(), nodeId);
    }

    @Override
    public Observable<Void> updateNodeShare(String nodeId, boolean downloadable, boolean editable, int visibleType) {
        // The three share settings go through as given, with no check that they fit together.
        return getKnowledgeService().updateNodeShare(getToken(), nodeId, downloadable, editable, visibleType);
    }

    @Override
    public Observable<List<Node>> getNodes(String folderId, int type, String keyWord, int skip, int limit) {
        // skip and limit pass through unchanged; any paging arithmetic belongs to the caller.
        return getKnowledgeService().getNodes(getToken(), folderId, type, keyWord, skip, limit);
    }

    @Override
    public Observable<ShareFolder> createShareFolder(String name, String member, String companyId, String appId) {
        // member is passed as a single String, the same way addRootMember passes memberJson.
        return getKnowledgeService().createShareFolder(getToken(), name, member, companyId, appId);
    }

    @Override
    public Observable<RootDetail> getRootDetail(String rootId) {
        return getKnowledgeService().getRootDetail(getToken(), rootId);
    }

    @Override
    public Observable<Node> addNode(String name, String parentId, String rootId, String filePath, Long size, int source, String link) {
        // size may be null, because the boxed Long is forwarded as is.
        return getKnowledgeService().addNode(getToken(), name, parentId, rootId, filePath, size, source, link);
    }

    @Override
    public Observable<Boolean> moveNode(String nodeId, String moveToId, int moveType) {
        // moveType is forwarded untouched, so its meaning is set entirely by the service.
        return getKnowledgeService().moveNode(getToken(), nodeId, moveToId, moveType);
    }

    @Override
    public Observable<List<Node>> getAllNodes(String position) {
        return getKnowledgeService().getAllNodes(getToken(), position);
    }

    @Override
    public Observable<Void> updateRootOwner(String rootId, String accountId) {
        return getKnowledgeService().updateRootOwner(getToken(), rootId, accountId);
    }

    @Override
    public Observable<Void> updateRootMemberAuth(String rootId, String accountId, int auth) {
        return getKnowledgeService().updateRootMemberAuth(getToken(), rootId, accountId, auth);
    }

    @Override
    public Observable<Void> updateRootMemberStatus(String rootId, String accountId, int status) {
        return getKnowledgeService().updateRootMemberStatus(getToken(), rootId, accountId, status);
    }

    @Override
    public Observable<String> getHTMLTitle(String address) {
        // the page is read straight from its address, not through the API
        return Observable.create(new TitleExtractorOnSubscribe(mOkHttpClient, address));
    }

    @Override
    public Observable<Node> getUserExitRoot(String nodeId) {
        return getKnowledgeService().getUserExitRoot(getToken(), nodeId);
    }

    /**
     * This is the only service call in the class made without getToken(), so the request carries
     * no session token.
     */
    @Override
    public Observable<ResponseBody> getAddressByLatlong(String address) {
        // address is the full URL of the geocoding request
        return getKnowledgeService().getAddressByLatlong(address);
    }
}
