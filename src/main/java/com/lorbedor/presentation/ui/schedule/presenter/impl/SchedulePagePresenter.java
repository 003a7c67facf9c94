/*
 * Presenter for the calendar home page that registers itself on the event bus in init and
 * unregisters in destroy, so its @Subscribe handlers run only between the two. Bus events fill and
 * edit mSelectedCategories, which getSelectedCategories hands out. Address-book results and unread
 * counts turn into calls on mView, and both are gated on mRoleType being 0. The company list read
 * in init sets the flag hasCompanies returns, and the subscription URL is fetched on demand for
 * the view.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.biz.UnReadCountBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the calendar home page. It keeps the categories last chosen in the category
 * picker, so the picker opens with them checked, and turns the colleagues chosen in the address
 * book into a colleague calendar.
 */
public class SchedulePagePresenter extends BasePresenter<ISchedulePageView> implements ISchedulePagePresenter {

    private final CompanyViewData mCompanyViewData;
    private final ScheduleViewData mScheduleViewData;
    /**
     * Role passed to init; only 0 lets colleague picks and unread counts reach the view.
     */
    private int mRoleType;
    /**
     * False until the company list emits a non-empty list; hasCompanies reads it without fetching.
     */
    private boolean mHasCompany;
    /**
     * Null until the first ScheduleSelectCategoryEvent; getSelectedCategories returns this very
     * list, not a copy, so a caller that changes it changes the presenter's state.
     */
    private ArrayList<ScheduleCategoryVM> mSelectedCategories;

    public SchedulePagePresenter(CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
        mCompanyViewData = companyViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int roleType) {
        mRoleType = roleType;
        // Registers the @Subscribe handlers below; destroy unregisters.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        // Read without a scheduler change, so a company list already held locally is known
        // before the menu asks hasCompanies.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null or empty list leaves the flag false; if the source emits again,
                        // the last list wins.
                        mHasCompany = companies != null && companies.size() > 0;
                    }
                });
    }

    /**
     * Needs an attached view, since the work is enqueued with mView.context(); the Intent carries
     * no extras.
     */
    @Override
    public void loadUnreadCount() {
        // The counts come back through EventUnReadCountUpdated.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompany;
    }

    @Override
    public ArrayList<ScheduleCategoryVM> getSelectedCategories() {
        return mSelectedCategories;
    }

    @Override
    public void getScheduleSubscribeUrl() {
        mScheduleViewData.getSubscriptionUrl()
                .compose(RxUtil.<ScheduleUrl>commonWithDialog(mView))
                .compose(this.<ScheduleUrl>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ScheduleUrl>() {
                    @Override
                    public void onNext(ScheduleUrl scheduleUrl) {
                        // A null ScheduleUrl is dropped without telling the view.
                        if (scheduleUrl != null) {
                            mView.getSubscribeUrlSuccess(scheduleUrl.subscriptionUrl);
                        }
                    }
                });
    }

    @Subscribe
    public void getScheduleCategories(ScheduleSelectCategoryEvent event) {
        if (event != null && event.mScheduleCategoryVMs != null) {
            // Copied, so later changes to the event's list and removals made here stay apart; the
            // category objects themselves are shared.
            mSelectedCategories = new ArrayList<>(event.mScheduleCategoryVMs);
        }
    }

    /**
     * handleType 1 (edited) replaces the kept category, 2 (deleted) drops it; a new category (0)
     * is not among the chosen ones yet.
     */
    @Subscribe
    public void subscribeCategoryChangeEvent(ScheduleCategoryChangeEvent event) {
        if (event == null || event.scheduleCategoryVm == null || mSelectedCategories == null) {
            return;
        }
        // Found by ScheduleCategoryVM's equals; a category that was never chosen gives -1 and is
        // ignored.
        int index = mSelectedCategories.indexOf(event.scheduleCategoryVm);
        if (index < 0) {
            return;
        }
        switch (event.handleType) {
            case 1:
                // The replacement is marked selected so the picker still opens with it checked.
                event.scheduleCategoryVm.setSelected(true);
                mSelectedCategories.set(index, event.scheduleCategoryVm);
                break;
            case 2:
                // Removes by position: with [A, B, C] and B deleted, index is 1 and the list
                // becomes [A, C].
                mSelectedCategories.remove(index);
                break;
            default:
                break;
        }
    }

    /**
     * Colleagues picked in the address book opened by gotoContactSelectPage.
     */
    @Subscribe
    public void selectColleagues(ContactSelectResultEvent event) {
        // Acts only for role 0, an event that passes check for ScheduleActivity with an empty
        // second argument, and at least one contact; the contacts are copied into the ArrayList
        // the view takes.
        if (mRoleType == 0 && event != null && event.check(ScheduleActivity.class, "")
                && event.mSelectedContactList != null && !event.mSelectedContactList.isEmpty()) {
            mView.gotoColleaguesSchedule(new ArrayList<Contact>(event.mSelectedContactList));
        }
    }

    /**
     * Only the user's own calendar shows the unconfirmed count as its subtitle.
     */
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        if (mRoleType == 0 && event != null && event.mUnReadCount != null
                && event.mUnReadCount.invitedCalendars > 0) {
            // getScheduleTips returns a pair and only its first value becomes the subtitle; a
            // count of 0 leaves the subtitle as it was.
            mView.updateSubTitle(UnReadCountBiz.getScheduleTips(mView.res(), event.mUnReadCount).first);
        }
    }

    @Override
    public void destroy() {
        // Unregistering before the base teardown stops bus events from reaching handlers that call
        // mView.
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }
}
