/*
 * Searches a session's message history by keyword, 20 messages per request. A refresh replaces the
 * list, and load-more calls append to it. search reloads only when the keyword changes, and
 * getMoreData does nothing while the keyword is empty. A load-more call passes a since-time, while
 * refresh passes null. mHasMoreData is reset by each refresh and then set from the size of each
 * returned page.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class ChatHistorySearchPresenter<T extends IChatHistorySearchView> extends ChatBasePresenter<T> implements IChatHistorySearchPresenter {
    private String mKeywords;
    private boolean mHasMoreData;
    private boolean mIsLoading;
    private Subscription mSubscription;

    public ChatHistorySearchPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void refreshData() {
        getMoreData(null);
    }

    @Override
    public void getMoreData(final String sinceTime) {
        // Covers both null and empty keywords, so no request is made before search supplies text.
        if (TextUtils.isEmpty(mKeywords)) {
            return;
        }

        // Requests do not overlap; a load-more call while one is in flight is dropped, and a
        // refresh cancels the request in flight.
        if (mIsLoading && !TextUtils.isEmpty(sinceTime)) {
            return;
        }
        if (TextUtils.isEmpty(sinceTime)) {
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            // Reset to true before the refresh result arrives, so a refresh does not inherit a
            // false value left by the previous search.
            mHasMoreData = true;
        }
        mSubscription = mChatViewData.getUserOrGroupMessageHistory(mSession.type, mSession.id, sinceTime, false, mKeywords, 20)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> msgEntities) {
                        // A full page means more may follow: 20 results keep it true, 19 set it
                        // false.
                        mHasMoreData = msgEntities.size() >= 20;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoading = true;
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoading = false;
                    }
                })
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> entities) {
                        // An empty since-time marks a refresh, so the page replaces the list;
                        // otherwise it is appended.
                        if (TextUtils.isEmpty(sinceTime)) {
                            mView.renderData(entities);
                        }
                        else {
                            mView.addData(entities);
                        }
                    }
                });
    }

    @Override
    public void search(String keywords) {
        // TextUtils.equals treats two nulls as equal, so repeating the same keyword does not
        // reload.
        if (!TextUtils.equals(mKeywords, keywords)) {
            mKeywords = keywords;
            refreshData();
        }
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }
}
