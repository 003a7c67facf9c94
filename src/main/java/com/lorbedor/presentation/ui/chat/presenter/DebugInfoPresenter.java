/*
 * Shows a loading dialog, fetches debug data through ChatViewData on the async schedulers, renders
 * it, then hides the dialog. The fetch is bound to the destroy event. Only onNext hides the
 * dialog; the error path is left to RxUtil.common.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DebugInfoPresenter<T extends IDebugInfoView> extends BasePresenter<T> implements IDebugInfoPresenter {

    private final ChatViewData mChatViewData;

    public DebugInfoPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void initData() {
        mView.showLoadingDialog();
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>common(mView))
                .compose(RxUtil.<DebugInfoData>applyAsySchedulers())
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.renderNetDebugInfo(debugInfoData);
                        mView.hideLoadingDialog();

                    }
                });
    }
}
