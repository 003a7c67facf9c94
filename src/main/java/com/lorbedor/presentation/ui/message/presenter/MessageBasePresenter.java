package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Paging, filter and star handling shared by the inbox message presenters. A subclass names the
 * list request and the inbox session it belongs to; the session's unread count is cleared once the
 * first page has been shown.
 */
public abstract class MessageBasePresenter<V extends IMessageBaseView<T>, T extends MessageBase> extends BasePresenter<V>
        implements IMessageBasePresenter {

    public static final int PAGE_SIZE = 20;

    protected final MessageViewData mMessageViewData;
    protected final IChatDataSource mChatDataSource;

    protected int mPageIndex = 1;
    protected boolean mIsFavorite;
    protected int mLoadType;

    private boolean mHasMore = true;
    private boolean mIsLoading;

    public MessageBasePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        mMessageViewData = messageViewData;
        mChatDataSource = chatDataSource;
        mLoadType = getDefaultLoadType();
    }

    /**
     * Load type used when no filter is chosen, and after resetLoadType.
     */
    protected abstract int getDefaultLoadType();

    /**
     * Id of the inbox session whose unread count this list clears (Session.SystemId).
     */
    protected abstract String getSessionId();

    /**
     * The request for one page, with the current filter.
     */
    protected abstract Observable<List<T>> loadMessages(int index, int size);

    @Override
    public void initPage() {
        mPageIndex = 1;
        mHasMore = true;
        mIsLoading = false;
    }

    @Override
    public void getMoreData() {
        if (mIsLoading || !mHasMore) {
            return;
        }
        mIsLoading = true;
        final int index = mPageIndex;
        loadMessages(index, PAGE_SIZE)
                .compose(RxUtil.<List<T>>common(mView))
                .compose(this.<List<T>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<T>>() {
                    @Override
                    public void onCompleted() {
                        mIsLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is shown by RxUtil.common; the page can be asked for again.
                        mIsLoading = false;
                    }

                    @Override
                    public void onNext(List<T> messages) {
                        mIsLoading = false;
                        // A short page is the last one.
                        mHasMore = messages.size() >= PAGE_SIZE;
                        mPageIndex = index + 1;
                        if (index == 1) {
                            mView.renderData(messages);
                            clearUnread();
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
    }

    private void clearUnread() {
        String sessionId = getSessionId();
        mChatDataSource.clearUnReadCount(sessionId);
        MDEventBus.getBus().post(new EventClearUnRead(sessionId));
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        mIsFavorite = isFavorite;
    }

    @Override
    public void setLoadType(int loadType) {
        mLoadType = loadType;
    }

    @Override
    public void resetLoadType() {
        mLoadType = getDefaultLoadType();
    }

    @Override
    public void toggleStar(MessageBase message) {
        mMessageViewData.updateInboxMessageFavorite(message, !message.isFavorite)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.notifyDataSetChanged();
                    }
                });
    }
}
