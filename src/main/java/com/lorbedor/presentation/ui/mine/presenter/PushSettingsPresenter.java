/*
 * Fetches push debug information from ChatViewData and hands it to the view. The chain composes
 * commonWithDialog before bindToDestroyEvent. The subscriber reacts only to onNext; its
 * onCompleted and onError bodies are empty.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

@SuppressWarnings("ALL")
public class PushSettingsPresenter<T extends IPushSettingsView> extends BasePresenter<T> implements IPushSettingsPresenter {

    private final ChatViewData mChatViewData;

    public PushSettingsPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void getDebugTokenInfo() {
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        // Each emitted DebugInfoData goes straight to the view.
                        // SystemSettingPresenter.getDevicePushInfo runs the same chain for its own
                        // view callback.
                        mView.updateDebugInfoData(debugInfoData);
                    }
                });
    }
}
