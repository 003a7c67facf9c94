/*
 * Fetches this device's push debug info and asks for a test push on behalf of the push self-test
 * screen. Both calls start a stream on the injected ChatViewData and pass it through RxUtil and
 * bindToDestroyEvent transformers. Results go to mView, the view attached through BasePresenter.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IOwnPushTestView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Push self-test: reads the push registration the server holds for this device and asks the
 * server to send a test push. Its arrival is reported by EventPushReceived, not here.
 */
public class OwnPushTestPresenter<T extends IOwnPushTestView> extends BasePresenter<T> implements IOwnPushTestPresenter {

    /**
     * Source of both streams; the constructor sets it once.
     */
    private final ChatViewData mChatViewData;

    public OwnPushTestPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void getDebugTokenInfo() {
        // commonWithDialog is composed before the destroy binding here, while sendCheckPush binds
        // first and then uses plain common.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DebugInfoData>() {
                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.updateDebugInfoData(debugInfoData);
                    }
                });
    }

    @Override
    public void sendCheckPush(String testId) {
        mChatViewData.sendCheckPush(testId)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean sent) {
                        // Null and false both count as failure; true shows nothing here.
                        if (sent == null || !sent) {
                            mView.showMsg(R.string.execute_fail);
                        }
                    }
                });
    }
}
