/*
 * Runs schedule searches and adds members to a schedule, sending results to the bound view.
 * searchSchedule asks ScheduleListViewData for schedules matching the keywords in a window that
 * starts now. It runs that request through the shared scheduler, destroy-binding and loading-view
 * transformers. addMembers turns the chosen contacts into ids and sends them through
 * ScheduleViewData under a loading dialog. Both write their outcome to mView, which comes from
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class ScheduleSearchPresenter<T extends IScheduleSearchView> extends BasePresenter<T> implements IScheduleSearchPresenter {
    private ScheduleListViewData mScheduleListViewData;
    private ScheduleViewData mScheduleViewData;

    @Inject
    public ScheduleSearchPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        this.mScheduleListViewData = scheduleListViewData;
        this.mScheduleViewData = scheduleViewData;
    }

    @Override
    public void searchSchedule(String keyWords) {
        // The window starts at the moment of the call and ends at nowDate moved on by 60 through
        // DateUtil.addDay. Both ends are turned to text by DateUtil.getStr, so the request gets
        // whatever format that helper produces.
        Date nowDate = new Date();
        Date afterDate = DateUtil.addDay(nowDate, 60L);
        String start = DateUtil.getStr(nowDate);
        String end = DateUtil.getStr(afterDate);
        // The chain binds to the presenter's destroy event, so a result that arrives after
        // destruction is not delivered to a view that is gone.
        mScheduleListViewData.searchSchedule(start, end, keyWords)
                .compose(RxUtil.<ArrayList<ScheduleDetail>>applyAsySchedulers())
                .compose(this.<ArrayList<ScheduleDetail>>bindToDestroyEvent())
                .compose(RxUtil.<ArrayList<ScheduleDetail>>loadingView(mView))
                .subscribe(new SimpleSubscriber<ArrayList<ScheduleDetail>>() {
                    @Override
                    public void onNext(ArrayList<ScheduleDetail> scheduleDetails) {
                        // An empty result shows the no-data state instead of loading an empty
                        // list.
                        if (scheduleDetails.isEmpty()) {
                            mView.showNoSearchData();
                        } else {
                            mView.loadSchedule(scheduleDetails);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so SimpleSubscriber's own error handling still
                        // happens before the view is told.
                        super.onError(e);
                        // The empty default means an error with no mapped message yields an empty
                        // string, and the view then shows the no-data state, as for an empty
                        // result.
                        String msg = MessageFactory.error(util().res(), e, "");
                        if (!TextUtils.isEmpty(msg)) {
                            mView.showMsg(msg);
                        } else {
                            mView.showNoSearchData();
                        }
                    }
                });
    }



    @Override
    public void addMembers(final ScheduleDetailVM vm, ArrayList<Contact> members) {
        // With null or no members there is no request; success is reported at once, so callers
        // take the same success path either way.
        if (members == null || members.isEmpty()) {
            mView.showAddMemberSuccess(vm);
            return;
        }
        // Only each contact's contactId is sent, in the order of the given list.
        List<String> ids = new ArrayList<>();
        for (Contact contact : members) {
            ids.add(contact.contactId);
        }
        mScheduleViewData.addMembers(vm.getId(), vm.getRecurTime(), vm.isAllCalendar(), null, ids)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>loadingDialog(mView))
                .subscribe(new Subscriber<List<Contact>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is shown with the schedule_member_add_failure text and the
                        // throwable.
                        mView.showError(e, getString(R.string.schedule_member_add_failure));
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        // The returned contacts are not used; success hands back the same vm the
                        // caller passed in.
                        mView.showAddMemberSuccess(vm);
                    }
                });
    }
}
