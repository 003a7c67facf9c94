/*
 * Shows a session's history around one chosen message and extends it in either direction. initData
 * loads messages anchored at that message's id and, once it completes, marks both directions as
 * having more. getMoreData loads 20 messages from a since-time in the given direction, true for
 * before and false for after. It updates that direction's flag and reverses before-direction lists
 * before handing them to the view. getReferMsgPosition scrolls to a referenced message, first
 * fetching a range plus further messages when that message is not already loaded.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryTimelineView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatHistoryTimelinePresenter<T extends IChatHistoryTimelineView> extends ChatBasePresenter<T> implements IChatHistoryTimelinePresenter {
    /**
     * Both false until initData completes; after that, each is updated only by loads in its own
     * direction.
     */
    private boolean mHasMoreDataBefore;
    private boolean mHasMoreDataAfter;
    private boolean mIsLoading;

    public ChatHistoryTimelinePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void initData(SessionMsgEntity sessionMsgEntity) {
        mChatViewData.getUserOrGroupMessageById(mSession.type, mSession.id, sessionMsgEntity.id, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Set only on completion, after renderData has run; an error leaves both
                        // flags as they were.
                        mHasMoreDataBefore = true;
                        mHasMoreDataAfter = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> msgEntities) {
                        mView.renderData(msgEntities);
                    }
                });
    }

    @Override
    public void getMoreData(final String sinceTime, final boolean direction) {
        // A call while another load is in flight, in either direction, is dropped rather than
        // queued.
        if (mIsLoading) {
            return;
        }
        mChatViewData.getUserOrGroupMessageHistory(mSession.type, mSession.id, sinceTime, direction, null, 20)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> msgEntities) {
                        // Only the flag for the requested direction changes; a before-load of 12
                        // messages sets mHasMoreDataBefore to false and leaves mHasMoreDataAfter
                        // alone.
                        if (direction) {
                            mHasMoreDataBefore = msgEntities.size() >= 20;
                        }
                        else {
                            mHasMoreDataAfter = msgEntities.size() >= 20;
                        }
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
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> msgEntities) {
                        // Reversal runs after the flags were set from the list size, and it
                        // reorders the same list in place before the view gets it.
                        if (direction) {
                            Collections.reverse(msgEntities);
                        }
                        return msgEntities;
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
                        mView.addData(entities, direction);
                    }
                });
    }

    @Override
    public boolean hasMoreDataBefore() {
        return mHasMoreDataBefore;
    }

    @Override
    public boolean hasMoreDataAfter() {
        return mHasMoreDataAfter;
    }

    @Override
    public void getReferMsgPosition(final String referMsgId, final ArrayList<SessionMsgEntity> dataList) {
        // A referenced message already in dataList is scrolled to directly, with no request.
        boolean exist = false;
        for (SessionMsgEntity entity : dataList) {
            if (TextUtils.equals(referMsgId, entity.id)) {
                mView.scrollToReferMsg(dataList.indexOf(entity));
                exist = true;
                break;
            }
        }

        if (exist) {
            return;
        }

        // Load the range from the referenced message up to the last loaded one, then scroll to it
        mView.showLoadingDialog();
        // dataList must be non-empty here, since its last element is one end of the requested
        // range; its size is the position where the fetched messages begin once appended.
        final String startMessageId = dataList.get(dataList.size() - 1).id;
        final int referMsgOldPosition = dataList.size();
        mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, referMsgId, startMessageId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> sessions) {
                        // Appends up to 10 messages fetched from the network after the range's
                        // last message time, so the result reaches past the range; an empty range
                        // list throws here and ends in onError.
                        return mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sessions.get(sessions.size() - 1).time, false, "", 10)
                                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                                    @Override
                                    public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                                        // The network results are appended to the range list
                                        // itself, which is then emitted as one list.
                                        sessions.addAll(sessionMsgEntities);
                                        return sessions;
                                    }
                                });
                    }
                })
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        mView.addData(sessionMsgEntities, false);
                        boolean exist = false;
                        for (SessionMsgEntity entity : sessionMsgEntities) {
                            if (TextUtils.equals(entity.id, referMsgId)) {
                                // Position is the old list size plus the index in the appended
                                // list: with 30 messages loaded and the match at index 4 of the
                                // new list, it scrolls to 34.
                                mView.scrollToReferMsg(referMsgOldPosition + sessionMsgEntities.indexOf(entity));
                                exist = true;
                                break;
                            }
                        }
                        // The dialog is hidden here only when the referenced message is not in the
                        // result; when it is found, this code does not hide it.
                        if (!exist) {
                            mView.hideLoadingDialog();
                        }
                    }
                });
    }
}
