/*
 * Shows a session's message history one page of 20 at a time, with first, previous, next and last
 * navigation. initCount must run first: it fetches the message count, derives the page count,
 * starts on the last page index and loads that page on completion. Every navigation call moves
 * mPageIndex, asks the view to refresh its page info and then reloads. Page indexes run opposite
 * to the server's page numbers, and every request passes the same since-time, taken when the
 * presenter is created.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class ChatHistoryPagerPresenter<T extends IChatHistoryPagerView> extends ChatBasePresenter<T> implements IChatHistoryPagerPresenter {
    /**
     * Formatted once at construction with millisecond precision and reused for every page request.
     */
    private final String mSinceTime = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Within 1..mPageCount once a non-zero count arrives; both stay 0 before that, or when the
     * count is 0.
     */
    private int mPageIndex;
    private int mPageCount;

    public ChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void initCount() {
        mChatViewData.getUserOrGroupMessageCount(mSession.type, mSession.id)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<SessionMsgCount>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the count request completes whatever the count was; with a
                        // count of 0 both fields are 0 and the request asks for page 0 - 0 + 1 =
                        // 1.
                        refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setCanRefresh(true);
                    }

                    @Override
                    public void onNext(SessionMsgCount count) {
                        if (count.count == 0) {
                            mView.showEmptyView();
                        }
                        else {
                            // Ceiling division: 45 messages give 45 / 20 = 2 with remainder 5, so
                            // 3 pages.
                            mPageCount = count.count / 20;
                            if (count.count % 20 > 0) {
                                mPageCount++;
                            }
                            mPageIndex = mPageCount;
                            mView.refreshPageInfo();
                        }
                    }
                });
    }

    @Override
    public void refreshData() {
        // Index 1 maps to server page mPageCount and index mPageCount to server page 1; with 3
        // pages, the starting index 3 requests page 3 - 3 + 1 = 1.
        mChatViewData.getUserOrGroupMessageHistoryByPage(mSession.type, mSession.id, mSinceTime, false, null, mPageCount - mPageIndex + 1, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                    @Override
                    public void onNext(List<SessionMsgEntity> entities) {
                        mView.renderData(entities);
                        // Refresh is disabled after a successful load and re-enabled only when a
                        // request fails.
                        mView.setCanRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setCanRefresh(true);
                    }
                });
    }

    @Override
    public int getPageCount() {
        return mPageCount;
    }

    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    public void previousPage() {
        // Each navigation method does nothing at its boundary, so no request is made for an index
        // outside 1..mPageCount.
        if (mPageIndex > 1) {
            mPageIndex--;
            mView.refreshPageInfo();
            refreshData();
        }
    }

    @Override
    public void nextPage() {
        if (mPageIndex < mPageCount) {
            mPageIndex++;
            mView.refreshPageInfo();
            refreshData();
        }
    }

    @Override
    public void firstPage() {
        if (mPageIndex != 1) {
            mPageIndex = 1;
            mView.refreshPageInfo();
            refreshData();
        }
    }

    @Override
    public void lastPage() {
        if (mPageIndex != mPageCount) {
            mPageIndex = mPageCount;
            mView.refreshPageInfo();
            refreshData();
        }
    }

    @Override
    public boolean canGotoPreviousPage() {
        // The first and previous checks share one condition, as do the last and next checks below.
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoNextPage() {
        return mPageIndex < mPageCount;
    }

    @Override
    public boolean canGotoFirstPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoLastPage() {
        return mPageIndex < mPageCount;
    }

    @Override
    public void getUserRootExist(SessionMsgEntity sessionMsgEntity) {
        mKnowledgeViewData.getNodeDetail(sessionMsgEntity.msgCard.entityid)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 passes the node to the view; any other value shows
                        // the no_permission message.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        }
                        else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
