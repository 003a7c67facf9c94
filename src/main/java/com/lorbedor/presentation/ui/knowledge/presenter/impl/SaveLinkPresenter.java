/*
 * Presenter for a link-saving screen: it looks up a page title for a typed link, creates a new
 * link file under a chosen node, or edits an existing one, sending each request through
 * KnowledgeViewData and reporting results back to the view. Title lookups keep one live
 * subscription, so a newer lookup replaces an older one. Save and update run behind a dialog, and
 * a successful update also notifies other screens through the event bus.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscription;

public class SaveLinkPresenter<T extends ISaveLinkView> extends BasePresenter<T> implements ISaveLinkPresenter{

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Holds the in-flight title lookup so detectTitle can drop it before starting another.
     */
    private Subscription mDetectSubscription;

    public SaveLinkPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void detectTitle(String link) {
        // Cancelling the previous lookup keeps a slow earlier response from overwriting the title
        // of the latest link.
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed()) {
            mDetectSubscription.unsubscribe();
        }

        if (!link.startsWith("http")) {
            link = "http://" + link;
        }
        L.d("get title from " + link);
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(link).compose(RxUtil.<String>applyAsySchedulers()).compose(this.<String>bindToDestroyEvent()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                mView.updateTitle(s);
            }
        });
    }

    @Override
    public void saveLinkFile(String name, String link, Node node) {
        String parentId;
        String rootId;
        // Picks the parent and root ids sent to the server. A node whose root_id is the
        // share-folder flag uses its own id for both, the "mine" node sends null for both, and any
        // other node sends its own id and its root_id.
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
        // The ".url" suffix is added here, so a name of "Docs" is stored as "Docs.url".
        mKnowledgeViewData.addLinkFile(name + ".url", link, parentId, rootId).compose(RxUtil.<Node>commonWithDialog(mView)).subscribe(new SimpleSubscriber<Node>() {
            @Override
            public void onNext(Node node) {
                mView.saveLinkFileSuccess(node);
            }
        });
    }

    @Override
    public void updateLinkFile(String name, String link, Node linkNode) {
        // Fields equal to the node's current values are nulled so the request carries only what
        // changed; if neither changed, the screen closes with no request.
        if (TextUtils.equals(name, linkNode.node_name)) {
            name = null;
        }
        if (TextUtils.equals(link, linkNode.origin_link_url)) {
            link = null;
        }

        if (name == null && link == null) {
            mView.finishView();
            return;
        }

        mKnowledgeViewData.updateLinkFile(linkNode.node_id, name == null ? null : name + ".url", link)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean> bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // A false result leaves the screen open and shows no toast.
                if (aBoolean) {
                    util().toastor().showToast(R.string.modify_success);
                    MDEventBus.getBus().post(new LinkSavedEvent(null));
                    mView.finishView();
                }
            }
        });
    }
}
