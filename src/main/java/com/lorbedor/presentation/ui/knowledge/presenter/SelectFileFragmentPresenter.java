/*
 * Supplies the file picker's list of nodes and tracks which ones are selected. Three loaders fill
 * mNodeList. getRootList turns a company's share folders into nodes, while getFilesByFolderId and
 * getMyFile take node lists and drop type 2 entries whose extension the view does not accept. Each
 * loader ends with renderList, after which the view reads the data through getLocalFolder. The
 * overload that takes a selection also marks matching type 2 nodes as selected in place.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SelectFileFragmentPresenter<T extends ISelectFileFragmentView> extends BasePresenter<T> implements ISelectFileFragmentPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * getRootList refills this list in place, but the other two loaders replace it with the
     * received list. A reference taken earlier from getLocalFolder can therefore stop reflecting
     * what is shown.
     */
    private List<Node> mNodeList;

    public SelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        this.mNodeList = new ArrayList<>();
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRootList(String companyId) {
        mKnowledgeViewData.getRootList(companyId)
                .compose(RxUtil.<List<ShareFolder>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent())
                .doOnNext(new Action1<List<ShareFolder>>() {
                    @Override
                    public void call(List<ShareFolder> shareFolders) {
                        // Cleared as soon as the share folders arrive; onNext then appends the
                        // converted nodes.
                        mNodeList.clear();
                    }
                })
                .flatMap(new Func1<List<ShareFolder>, Observable<List<Node>>>() {
                    @Override
                    public Observable<List<Node>> call(List<ShareFolder> shareFolders) {
                        // Each share folder becomes one node: its root_id becomes node_id, root_id
                        // holds the marker "share_folder_id_flag" and type is set to 1. toList
                        // gathers the nodes back into one list for the subscriber.
                        return Observable.from(shareFolders).map(new Func1<ShareFolder, Node>() {
                            @Override
                            public Node call(ShareFolder shareFolder) {
                                Node node = new Node();
                                node.node_id = shareFolder.root_id;
                                node.root_id = "share_folder_id_flag";
                                node.node_name = shareFolder.root_name;
                                node.project_id = shareFolder.project_id;
                                node.type = 1;
                                return node;
                            }
                        }).toList();
                    }
                }).subscribe(new SimpleSubscriber<List<Node>>() {
            @Override
            public void onNext(List<Node> nodes) {
                mNodeList.addAll(nodes);
                mView.renderList();
            }
        });
    }

    @Override
    public void getFilesByFolderId(String folderId, int type, String keyWord, int skip, int limit) {
        mKnowledgeViewData.getNodes(folderId, type, keyWord, skip, limit)
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // Filtering runs only when the view supplies a non-empty extension list;
                        // otherwise every node is kept.
                        if (null != mView.getExtensionList() && mView.getExtensionList().size() > 0) {
                            Iterator<Node> iterator = nodes.iterator();
                            while (iterator.hasNext()) {
                                Node nodeTmp = iterator.next();
                                // Only type 2 nodes whose name has a dot are tested. Type 1 nodes
                                // and names without a dot always stay.
                                if (nodeTmp.type == 2 && nodeTmp.node_name.contains(".")) {
                                    // The extension starts at the last dot and keeps it, so
                                    // "plan.v2.pdf" gives ".pdf". List.contains makes the match
                                    // exact and case-sensitive, so ".PDF" does not match ".pdf".
                                    String mReplace = nodeTmp.node_name.substring(nodeTmp.node_name.lastIndexOf("."));
                                    if (!mView.getExtensionList().contains(mReplace)) {
                                        // Removing through the iterator requires the received list
                                        // to be mutable.
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        mNodeList = nodes;
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getMyFile() {
        mKnowledgeViewData.getMyFiles()
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // Same extension filter as getFilesByFolderId, applied to the user's own
                        // files.
                        if (null != mView.getExtensionList() && mView.getExtensionList().size() > 0) {
                            Iterator<Node> iterator = nodes.iterator();
                            while (iterator.hasNext()) {
                                Node nodeTmp = iterator.next();
                                if (nodeTmp.type == 2 && nodeTmp.node_name.contains(".")) {
                                    String mReplace = nodeTmp.node_name.substring(nodeTmp.node_name.lastIndexOf("."));
                                    if (!mView.getExtensionList().contains(mReplace)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        mNodeList = nodes;
                        mView.renderList();
                    }
                });
    }

    @Override
    public List<Node> getLocalFolder(List<Node> selectNodeList) {
        // An empty selection returns the list with its flags untouched.
        if(selectNodeList.size() == 0){
            return mNodeList;
        } else {
            //遍历并更改指定状态
            for (Node tempNode : mNodeList) {
                // Only type 2 nodes are compared, by node_id against every selected node. The flag
                // is only ever set to true here, so marks from earlier calls remain.
                if(tempNode.type == 2) {
                    for (Node selectNode : selectNodeList) {
                        if (tempNode.node_id.equals(selectNode.node_id)) {
                            tempNode.isSelected = true;
                        }
                    }
                }
            }
            return mNodeList;
        }
    }

    @Override
    public List<Node> getLocalFolder() {
        // A null list yields a fresh empty list that is not stored back.
        return mNodeList == null ? new ArrayList<Node>() : mNodeList;
    }

}
