/*
 * Browses a tree of knowledge nodes. A stack of opened folders gives the current level, and the
 * source is chosen by the type passed to init. Folder contents come from an in-memory cache first
 * (an LRU per node id, plus a separate list for the top of my files) and fall back to
 * KnowledgeViewData. Results land in mNodeList and are rendered unless a search list is active.
 * Edits such as moving, deleting and renaming change the local lists and re-render without
 * reloading. Before any loading, init(type) and loadNodes must run, because getNodes and
 * refreshNodes peek at the stack.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NodeListPresenter<T extends INodeListView> extends BasePresenter<T>
    implements INodeListPresenter {

    /**
     * Holds up to 32 folder listings keyed by node id, shared by root and my-file lookups. The top
     * level of my files is kept apart in mMyFileCache.
     */
    private LruCache<String, List<Node>> mNodesCache = new LruCache<>(32);
    private List<Node>                   mMyFileCache = null;

    private boolean     mIsSharedClick;
    private int         mType;
    /**
     * Path of opened folders, with the current folder on top. loadNodes pushes and canGoBack pops,
     * and one element counts as the first level.
     */
    private Stack<Node> mNodeStack = new Stack<>();
    private Node        mRootNode;

    /**
     * mNodeList is the last loaded listing. mSearchingNodeList is non-null only while a search
     * filter is applied and, when set, is the list that gets rendered.
     */
    private List<Node> mNodeList          = null;
    private List<Node> mSearchingNodeList = null;

    private KnowledgeViewData mKnowledgeViewData;

    public NodeListPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public ArrayList<Node> getNodeList() {
        return (ArrayList<Node>) mNodeList;
    }

    @Override
    public void init(int type) {
        // The type decides the data source in getNodes and refreshNodes, so it must be set before
        // loadNodes.
        mType = type;
    }

    private void getNodes() {
        // Stack.peek throws EmptyStackException on an empty stack, so a node must have been pushed
        // first.
        Node curNode = mNodeStack.peek();
        final String nodeId = curNode.node_id;
        // A current node without an id loads nothing, and the view is not rendered.
        if (TextUtils.isEmpty(nodeId)) {
            return;
        }

        Observable<List<Node>> resultObservable;

        // Every branch except STAR_FILE tries the cache before the network.
        switch (mType) {
            case NodeListActivity.Type.SHARE_FOLDER:
                if (TextUtils.isEmpty(curNode.root_id)) {
                    resultObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfMyFileFromNet(nodeId));
                    resultObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
                } else {
                    resultObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
                    resultObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
                }
                break;

            case NodeListActivity.Type.MY_FILE:
                if (isFirstLevel()) {
                    // The first level of my files has no parent id and uses its own cache and the
                    // getMyFiles call. Deeper levels are cached by node id.
                    resultObservable = getCachedNodes(Observable.just(mMyFileCache), getMyFileFromNet());
                } else {
                    resultObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfMyFileFromNet(nodeId));
                }
                break;

            case NodeListActivity.Type.STAR_FILE:
                // Starred files always come from the network and are never cached.
                resultObservable = mKnowledgeViewData.getStarFiles();
                break;

            default:
                resultObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
                break;
        }

        // onErrorReturn turns any failure into a null list. mNodeList is then cleared and
        // renderView draws null, or the search list if one is active.
        resultObservable.compose(RxUtil.<List<Node>>common(mView))
            .compose(this.<List<Node>>bindToDestroyEvent())
            .onErrorReturn(new Func1<Throwable, List<Node>>() {
                @Override
                public List<Node> call(Throwable throwable) {
                    return null;
                }
            })
            .doOnNext(new Action1<List<Node>>() {
                @Override
                public void call(List<Node> nodes) {
                    mNodeList = nodes;
                }
            })
            .subscribe(this.<List<Node>>renderView());
    }

    @Override
    public void refreshNodes() {
        // Always goes to the network, though the doOnNext hooks still refresh the caches. Every
        // type except MY_FILE and STAR_FILE, SHARE_FOLDER included, reads root nodes, and unlike
        // getNodes there is no empty-id check.
        Node curNode = mNodeStack.peek();
        String nodeId = curNode.node_id;
        Observable<List<Node>> resultObservable;

        switch (mType) {
            default:
                resultObservable = getNodesOfRootFromNet(nodeId);
                break;

            case NodeListActivity.Type.MY_FILE:
                if (isFirstLevel()) {
                    resultObservable = getMyFileFromNet();
                } else {
                    resultObservable = getNodesOfMyFileFromNet(nodeId);
                }
                break;

            case NodeListActivity.Type.STAR_FILE:
                resultObservable = mKnowledgeViewData.getStarFiles();
                break;
        }

        resultObservable.compose(RxUtil.<List<Node>>common(mView))
            .compose(this.<List<Node>>bindToDestroyEvent())
            .onErrorReturn(new Func1<Throwable, List<Node>>() {
                @Override
                public List<Node> call(Throwable throwable) {
                    return null;
                }
            })
            .doOnNext(new Action1<List<Node>>() {
                @Override
                public void call(List<Node> nodes) {
                    mNodeList = nodes;
                }
            })
            .subscribe(this.<List<Node>>renderView());
    }

    @NonNull
    private Observable<List<Node>> getNodesOfRootFromNet(final String nodeId) {
        // Storing the result under the node id lets a later getNodes for this folder, for example
        // after canGoBack, skip the network.
        return mKnowledgeViewData.getNodesOfRoot(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodesCache.put(nodeId, nodes);
                    }
                });
    }

    @NonNull
    private Observable<List<Node>> getNodesOfMyFileFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfMyFile(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodesCache.put(nodeId, nodes);
                    }
                });
    }

    @NonNull
    private Observable<List<Node>> getMyFileFromNet() {
        return mKnowledgeViewData.getMyFiles()
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        // Replaces the cache of the first level of my files with the newest
                        // result.
                        mMyFileCache = nodes;
                    }
                });
    }

    // Emits the cached list if it is non-empty, otherwise falls back to the network result
    private Observable<List<Node>> getCachedNodes(Observable<List<Node>> cache, Observable<List<Node>> net) {
        // concat subscribes to the network source only after the cache source completes, and first
        // stops at the first non-null list, so a cache hit never touches the network. Example: a
        // cached list of 5 nodes is emitted as is, while an empty cached list maps to null and the
        // network list is used. If the network also yields nothing non-null, first signals
        // NoSuchElementException, which the callers turn into a null list.
        return Observable.concat(
                cache.map(new Func1<List<Node>, List<Node>>() {
                    @Override
                    public List<Node> call(List<Node> nodes) {
                        return CollectionUtil.getSize(nodes) == 0 ? null : nodes;
                    }
                }),
                net)
                .first(new Func1<List<Node>, Boolean>() {
                    @Override
                    public Boolean call(List<Node> nodes) {
                        return nodes != null;
                    }
                });
    }

    @Override
    public void initSharedClick(boolean isSharedClick) {
        // Decides whether prepareNode returns the top of the stack or mRootNode.
        mIsSharedClick = isSharedClick;
    }

    @Override
    public void getUserExitRoot(String rootId) {
        // On failure the view still gets a callback, with null, after the base subscriber's error
        // handling.
        mKnowledgeViewData.getUserExitRoot(rootId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(RxUtil.<Node>loadingView(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        mView.userExitRoot(node);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.userExitRoot(null);
                    }
                });
    }

    @Override
    public void createFolder(String folderName) {
        final Node node = prepareNode();
        String parentId;
        String rootId;

        // Three cases pick the parent and root: a share-folder top level marked by prepareNode
        // uses the node id for both; the my-files top node sends null for both; any other folder
        // uses its own id and root_id.
        if (TextUtils.equals(node.root_id, "share_folder_id_flag")) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else {
            if (TextUtils.equals(node.node_id, "file_node_mine_id")) {
                parentId = null;
                rootId = null;
            } else {
                parentId = node.node_id;
                rootId = node.root_id;
            }
        }

        mKnowledgeViewData.addNode(folderName, parentId, rootId, null, 2131955116L, 1)
            .compose(RxUtil.<Node>commonWithDialog(mView))
            .compose(this.<Node>bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<Node>() {
                @Override
                public void onNext(Node aVoid) {
                    // Reloading from the network shows the new folder and refreshes the cache of
                    // the current folder.
                    refreshNodes();
                }
            });
    }

    private <F> SimpleSubscriber<F> renderView() {
        // Ignores the emitted value and renders the search list if one is active, otherwise
        // mNodeList.
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F t) {
                mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
            }
        };
    }

    @Override
    public Node prepareNode() {
        // Returns null when the click came from sharing and no root node was loaded. At the first
        // share-folder level, root_id is overwritten on the stacked node itself, so the node keeps
        // that marker for later reads.
        Node node = null;

        if (!mIsSharedClick) {
            node = mNodeStack.peek();
            if (mType == NodeListActivity.Type.SHARE_FOLDER && isFirstLevel()) {
                node.root_id = "share_folder_id_flag";
            }
        } else {
            if (null != mRootNode) {
                node = mRootNode;
            }
        }
        return node;
    }

    @Override
    public void loadNodes(Node root) {
        // mRootNode is replaced on every call, so it holds the most recently loaded node rather
        // than the first one.
        mNodeStack.push(root);
        mRootNode = root;
        getNodes();
    }

    private boolean isFirstLevel() {
        return mNodeStack.size() <= 1;
    }

    @Override
    public boolean canGoBack() {
        // Pops to the parent folder and reloads it, usually from the cache. At the first level it
        // returns false and the stack is left as is.
        if (!isFirstLevel()) {
            mNodeStack.pop();
            getNodes();
            return true;
        }
        return false;
    }

    @Override
    public void starNode(final Node node) {
        // Sends the inverted flag. The local flag flips only after the server call emits, so a
        // failure leaves the star state unchanged.
        mKnowledgeViewData.starNode(node.node_id, !node.star)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        node.star = !node.star;
                        if (node.star) {
                            mView.showMsg(com.lorbedor.R.string.file_node_star_success);
                        } else {
                            mView.showMsg(com.lorbedor.R.string.file_node_unstar_success);
                        }
                    }
                });
    }

    @Override
    public void moveNode(final String selectedNodeId, final String targetNodeId, int moveType) {
        mKnowledgeViewData.moveNode(selectedNodeId, targetNodeId, moveType)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // The destination's cached listing is dropped so it is fetched again next
                        // time it opens. An empty target id means the top of my files, whose cache
                        // is mMyFileCache.
                        if (success) {
                            if (TextUtils.isEmpty(targetNodeId)) {
                                mMyFileCache = null;
                            } else {
                                mNodesCache.remove(targetNodeId);
                            }
                            Node targetNode = null;
                            // Finds the moved node in the current listing by id; the last match
                            // wins. If none matches, targetNode stays null and removeNodeLocally
                            // does nothing.
                            for (Node node : mNodeList) {
                                if (TextUtils.equals(node.node_id, selectedNodeId)) {
                                    targetNode = node;
                                }
                            }
                            removeNodeLocally(targetNode);

                            mView.showMsg(com.lorbedor.R.string.node_move_success);
                            renderView();
                        }
                    }
                });
    }

    @Override
    public void renameNode(final Node node, final String newName) {
        mKnowledgeViewData.updateNodeName(node.node_id, newName)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            node.node_name = newName;
                            mView.showMsg(com.lorbedor.R.string.rename_success);
                            // The node object is renamed in place, so either list shows the new
                            // name after the render.
                            mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
                        }
                    }
                });
    }

    @Override
    public void deleteNode(final Node node) {
        mKnowledgeViewData.deleteNode(node.node_id)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Removes the node locally before renderView's onNext, so the final render
                        // already lacks it.
                        removeNodeLocally(node);
                        mView.showMsg(com.lorbedor.R.string.delete_success);
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    private void removeNodeLocally(Node node) {
        // List.remove matches through Node's equals. Only the full list is rendered here, even
        // while a search is active.
        if (node != null) {
            if (mNodeList != null) {
                mNodeList.remove(node);
                mView.renderNodes(mNodeList);
            }
            if (mSearchingNodeList != null) {
                mSearchingNodeList.remove(node);
            }
        }
    }

    @Override
    public void getAllNodesOfFolder(Node node) {
        // The whole folder content is looked up by the node's position and handed to the view for
        // download, not rendered.
        mKnowledgeViewData.getAllNodesByPosition(node.position)
                .compose(RxUtil.<List<Node>>commonWithDialog(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.downloadNodes(nodes);
                    }
                });
    }

    @Override
    public void doSearch(final String searchContent) {
        // An empty query ends the search and restores the full list.
        if (TextUtils.isEmpty(searchContent)) {
            clearSearch();
        } else {
            if (mNodeList != null) {
                // Matches are case-insensitive substrings of node names; for example "rep" keeps
                // "Q3 Report.pdf". No scheduler is composed, so the filtering runs on the calling
                // thread. While mNodeList is null nothing happens and any earlier search list
                // stays.
                Observable.from(mNodeList)
                        .filter(new Func1<Node, Boolean>() {
                            @Override
                            public Boolean call(Node node) {
                                return node != null
                                        && !TextUtils.isEmpty(node.node_name)
                                        && node.node_name.toLowerCase().contains(searchContent.toLowerCase());
                            }
                        })
                        .toList()
                        .doOnNext(new Action1<List<Node>>() {
                            @Override
                            public void call(List<Node> nodes) {
                                mSearchingNodeList = nodes;
                            }
                        })
                        .subscribe(this.<List<Node>>renderView());
            }
        }
    }

    @Override
    public void clearSearch() {
        // Dropping the search list makes later renders fall back to mNodeList.
        mSearchingNodeList = null;
        mView.renderNodes(mNodeList);
    }
}
