/*
 * Presenter for editing link attachments. detectTitle fetches a page title for a URL the user
 * typed and shows it, keeping only the latest request active. editLinkFile saves a new title and
 * URL for an existing link file and tells the view only when the save returns true.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class LinkFilePresenter<T extends ILinkFileView> extends BasePresenter<T>
        implements ILinkFilePresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private TaskViewData mTaskViewData;
    /**
     * Holds the current title request so that a newer URL can cancel it.
     */
    private Subscription mDetectSubscription;

    @Inject
    public LinkFilePresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void detectTitle(String url) {
        // Cancelling the previous request stops a slow response for an older URL from overwriting
        // the title of the newer one.
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed()) {
            mDetectSubscription.unsubscribe();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        L.d("get title from " + url);
        // The subscription is kept so that the next call can cancel it.
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(url)
                .compose(RxUtil.<String>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onNext(String title) {
                        mView.updateTitle(title);
                    }
                });
    }

    @Override
    public void editLinkFile(String fileId, String linkTitle, String linkUrl) {
        // String.replace removes every ".url" in the title, so "Docs.url" becomes "Docs".
        String title = linkTitle.replace(".url", "");
        mTaskViewData.editLinkAttachment(fileId, title, linkUrl)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // A false result leaves the view unchanged.
                        if (isSuccess) {
                            mView.editLinkFileSuccess();
                        }
                    }
                });
    }
}
