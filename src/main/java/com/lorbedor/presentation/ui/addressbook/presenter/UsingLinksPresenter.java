/*
 * Pages through the invitation link records of one source, 20 per page, and deletes single links.
 * Paging itself lives in BaseLoadMorePresenter, which calls onFetchListData with its current page;
 * this class only supplies the request using the stored source id. setSourceId must be called
 * before the first fetch, or the query runs with a null id. Deletion removes the row at the given
 * position from the view only after the server emits a result.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IUsingLinksView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class UsingLinksPresenter extends BaseLoadMorePresenter<IUsingLinksView, InvitationEntityVM> implements IUsingLinksPresenter {

    InvitationViewData mPageViewData;
    private String mSourceId;

    public UsingLinksPresenter(InvitationViewData invitationPageViewData) {
        mPageViewData = invitationPageViewData;
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public void delete(final int position, InvitationEntityVM invitationEntityVM) {
        // A missing view model, or one without data, is ignored: no request is made and the view
        // is not updated.
        if (invitationEntityVM == null || invitationEntityVM.getData() == null) {
            return;
        }
        mPageViewData.deleteInviteLink(invitationEntityVM.getData())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.delete(position);
                    }
                });
    }


    @Override
    public Observable<List<InvitationEntityVM>> onFetchListData() {
        return mPageViewData.getInvitationRecords(mSourceId, page, 20);
    }
}
