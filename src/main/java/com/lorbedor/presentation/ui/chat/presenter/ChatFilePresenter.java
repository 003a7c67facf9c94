/*
 * Loads one page of the files shared in a session for a load-more list, 20 entries per request,
 * taking the page number from the inherited page field. Each page gets thumbnail urls for its type
 * 2 entries, is bound to the presenter's lifecycle, passes through the common view handling and is
 * converted to ChatFileEntityVM objects. setSession must be called before the first fetch, since
 * its id selects the session queried.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.QiNiuUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ChatFilePresenter<T extends IChatFileView> extends BaseLoadMorePresenter<T, ChatFileEntityVM> implements IChatFilePresenter {
    private final ChatViewData mChatViewData;

    /**
     * Null until setSession runs; it is passed unchanged to getGroupFiles.
     */
    private String mSessionId;

    public ChatFilePresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void setSession(String sessionId) {
        mSessionId = sessionId;
    }

    @Override
    public Observable<List<ChatFileEntityVM>> onFetchListData() {
        return mChatViewData.getGroupFiles(mSessionId, null, null, -1, page, 20)
                .doOnNext(new Action1<List<ChatFileEntity>>() {
                    @Override
                    public void call(List<ChatFileEntity> chatFileEntities) {
                        for (ChatFileEntity entity : chatFileEntities) {
                            // type 2: image files get a thumbnail url
                            if (entity.type == 2) {
                                // Done in doOnNext, before the conversion to view models, so the
                                // converted entries carry the thumbnail url.
                                entity.thumb_url = QiNiuUtil.getThumbUrl(entity.url);
                            }
                        }
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .compose(VMUtil.toVMList(ChatFileEntityVM.class));
    }


}
