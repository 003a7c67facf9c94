/*
 * Drives a paged list of schedule invitations that are still unconfirmed, and lets the user accept
 * or reject each one. onFetchListData supplies pages to BaseLoadMorePresenter using its page
 * counter. On success, acceptInvitation and rejectInvitation flip a flag on the item's view model
 * and redraw that row. They then post an event carrying the class and id given to init, so init
 * must run before either action or the events carry nulls.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ScheduleUnconfirmedPresenter extends BaseLoadMorePresenter<IScheduleUnconfirmedView, ScheduleDetailVM>
        implements IScheduleUnconfirmedPresenter {
    private ScheduleViewData mScheduleViewData;
    /**
     * mId and mClass are set only by init and are only read when building accept and refuse
     * events.
     */
    private String mId;
    private Class mClass;


    public ScheduleUnconfirmedPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    @Override
    public void rejectInvitation(final int position, final ScheduleDetailVM vm, String rejectionReason) {
        // The request sends the schedule id, the recurringTime from the view model's data, and the
        // reason text.
        mScheduleViewData.rejectEventInvitation(vm.getId(), vm.getData().recurringTime, rejectionReason)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the generic execute_fail text, for accept and reject
                        // alike.
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_refuse));
                        // The flag is set on the same vm the list holds, so redrawing the row at
                        // position shows the refusal; position must still point at vm's row when
                        // the reply arrives.
                        vm.setRefused(true);
                        mView.updateItemViewShow(position);
                        ScheduleRefuseEvent event = new ScheduleRefuseEvent(mClass, mId);
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    @Override
    public void acceptInvitation(final int position, final ScheduleDetailVM vm) {
        mScheduleViewData.confirmEventInvitation(vm.getId(), vm.getData().recurringTime)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(R.string.schedule_accept);
                        vm.setAccepted(true);
                        mView.updateItemViewShow(position);
                        // Only acceptance asks UnReadCountIntentService to run, with an empty
                        // Intent; rejection does not.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        ScheduleAcceptEvent event = new ScheduleAcceptEvent(mClass, mId);
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    @Override
    public Observable<List<ScheduleDetailVM>> onFetchListData() {
        // Pages are fixed at 20 items; page comes from BaseLoadMorePresenter, which owns paging.
        return mScheduleViewData.getUnconfirmedEvents(page, 20);
    }

    @Override
    public void checkUserPhone() {
        // The dialog appears only when the current user's mobilePhone is null or empty; otherwise
        // the call does nothing.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }

}
