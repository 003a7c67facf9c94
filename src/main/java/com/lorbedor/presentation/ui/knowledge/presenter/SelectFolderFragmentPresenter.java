/*
 * Feeds the folder picker with folders a user can choose, and creates new folders. getRootList
 * keeps only editable share folders and turns them into nodes, while getFilesByFolderId and
 * getMyFile keep only type 1 nodes from the received list. All three refill mFolderList in place,
 * call renderList, and let the view read the result through getLocalFolder. Errors in these
 * loaders go to the RxUtil.error step composed into each chain. createNormalFolder reports its
 * failure through showRetry instead.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class SelectFolderFragmentPresenter<T extends ISelectFolderFragmentView>
        extends BasePresenter<T> implements ISelectFolderFragmentPresenter {

    /**
     * Always the same list object, because each loader clears and refills it. Callers of
     * getLocalFolder therefore see the newest contents.
     */
    private List<Node> mFolderList;

    private KnowledgeViewData mKnowledgeViewData;

    public SelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        this.mFolderList = new ArrayList<>();
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRootList(String companyId) {
        mKnowledgeViewData.getRootList(companyId)
                .compose(RxUtil.<List<ShareFolder>>applyAsySchedulers())
                .compose(RxUtil.<List<ShareFolder>>error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent())
                .map(new Func1<List<ShareFolder>, List<Node>>() {
                    @Override
                    public List<Node> call(List<ShareFolder> shareFolders) {
                        // Cleared on arrival, before conversion; onNext clears again before adding
                        // the new nodes.
                        mFolderList.clear();
                        List<Node> tempList = new ArrayList<>();
                        Node node;
                        for (ShareFolder shareFolder : shareFolders) {
                            // Non-editable share folders are left out, so three folders of which
                            // one is editable yield a one-node list.
                            if (shareFolder.editable()) {
                                node = new Node();
                                node.node_id = shareFolder.root_id;
                                // Uses the same marker root_id and type 1 that the file picker
                                // gives share folders.
                                node.root_id = "share_folder_id_flag";
                                node.node_name = shareFolder.root_name;
                                node.project_id = shareFolder.project_id;
                                node.type = 1;
                                tempList.add(node);
                            }
                        }
                        return tempList;
                    }
                })
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure is shown by the error step above; the list stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        mFolderList.clear();
                        mFolderList.addAll(nodes);
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getFilesByFolderId(String folderId, int type, String keyWord, int skip, int limit) {
        mKnowledgeViewData.getNodes(folderId, type, keyWord, skip, limit)
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(RxUtil.<List<Node>>error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        // Only type 1 nodes are kept. An empty or fully filtered input leaves the
                        // list empty and still triggers renderList.
                        mFolderList.clear();
                        for (Node node : nodes) {
                            if (node.type == 1) {
                                mFolderList.add(node);
                            }
                        }
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getMyFile() {
        mKnowledgeViewData.getMyFiles()
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(RxUtil.<List<Node>>error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        // Same type 1 filter as getFilesByFolderId, applied to the user's own
                        // files.
                        mFolderList.clear();
                        for (Node node : nodes) {
                            if (node.type == 1) {
                                mFolderList.add(node);
                            }
                        }
                        mView.renderList();
                    }
                });
    }

    @Override
    public void createNormalFolder(String name, String parentId, String rootId, String filePath, int size, int nodeType) {
        // Loading is shown here explicitly as well as through the loadingView step composed below.
        mView.showLoading();
        // Arguments go to addNode unchanged. No RxUtil.error step is composed, so failures reach
        // onError below.
        mKnowledgeViewData.addNode(name, parentId, rootId, filePath, size, nodeType)
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is asked to offer a retry instead of showing an error message.
                        mView.showRetry();
                    }

                    @Override
                    public void onNext(Node node) {
                        // The created node goes straight to the view; mFolderList is not updated
                        // here.
                        mView.onCreateNormalFolderSuccess(node);
                    }
                });
    }

    @Override
    public List<Node> getLocalFolder() {
        // A null list yields a fresh empty list that is not stored back.
        return mFolderList == null ? new ArrayList<Node>() : mFolderList;
    }

}
