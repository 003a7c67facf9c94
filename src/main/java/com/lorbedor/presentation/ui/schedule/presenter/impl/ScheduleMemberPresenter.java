/*
 * Drives the member list screen of one schedule. init must run first: it stores the detail model,
 * registers on the event bus for address book results and draws the list, and most other methods
 * dereference that model without a null check. The model is changed in place, so every holder of
 * the same object sees added, removed or re-invited members. Deletion, re-invitation and contacts
 * picked in the address book all end in notifyMembersChanged, which redraws the list and posts the
 * change. destroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleMemberHeaderVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter for the members of a schedule. While the schedule is being created the changes stay
 * in the local model; for a saved schedule each change goes to the server first. Every change is
 * posted as a ScheduleMemberChangeEvent, so the detail and edit pages follow.
 */
public class ScheduleMemberPresenter extends BasePresenter<IScheduleMemberView> implements IScheduleMemberPresenter {

    /**
     * Used only for the server calls of a saved schedule; while creating, nothing here calls it.
     */
    private final ScheduleViewData mScheduleViewData;
    /**
     * Set by init and never replaced; its member, email and third-party lists are edited directly.
     */
    private ScheduleDetailVM mScheduleDetailVM;

    public ScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
        // init can run more than once on the same presenter; the check keeps it registered on the
        // bus only once.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        showMembers();
    }

    @Override
    public boolean isCreatingSchedule() {
        // A schedule without an id has not been saved yet, which is what puts the presenter into
        // local-only mode.
        return mScheduleDetailVM != null && TextUtils.isEmpty(mScheduleDetailVM.getId());
    }

    @Override
    public boolean isOwnerOfSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isMember();
    }

    @Override
    public boolean isCreator(String contactId) {
        // The creator is kept apart from the member list, so isMember never matches them and this
        // check is needed on its own.
        Contact creator = mScheduleDetailVM != null && mScheduleDetailVM.getData() != null
                ? mScheduleDetailVM.getData().createAccount : null;
        return creator != null && TextUtils.equals(creator.contactId, contactId);
    }

    @Override
    public boolean isNeedShowRepeatDialog() {
        // True only for a saved, repeating schedule that is not a child calendar; a schedule being
        // created never asks.
        return !isCreatingSchedule() && mScheduleDetailVM.isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public void setIsAllCalendar(boolean isAllCalendar) {
        mScheduleDetailVM.selectAllCalendar(isAllCalendar);
    }

    /**
     * The people already in the schedule are passed on, so the address book leaves them out.
     */
    @Override
    public void gotoAddContactsPage() {
        // The creator and every current member go into the list, so the address book cannot offer
        // them again.
        ArrayList<Contact> shieldContacts = new ArrayList<>();
        if (mScheduleDetailVM.getData().createAccount != null) {
            shieldContacts.add(mScheduleDetailVM.getData().createAccount);
        }
        if (mScheduleDetailVM.getMembers() != null) {
            shieldContacts.addAll(mScheduleDetailVM.getMembers());
        }
        mView.gotoAddressBookSelectPage(mScheduleDetailVM.getId(), mScheduleDetailVM.getTitle(), shieldContacts);
    }

    @Override
    public void deleteMember(final String userId, final String emailUserId, final String thirdUserId) {
        // Before the schedule exists there is nothing on the server to change.
        if (isCreatingSchedule()) {
            removeLocal(userId, emailUserId, thirdUserId);
            return;
        }
        // One id field is sent for both kinds of invitee: the email id wins when it is not empty,
        // so with emailUserId null and thirdUserId "t1" the call sends "t1".
        mScheduleViewData.removeMember(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(),
                mScheduleDetailVM.isAllCalendar(), userId,
                !TextUtils.isEmpty(emailUserId) ? emailUserId : thirdUserId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // A user who removes their own account has left the schedule: the exit
                        // event lets other screens react and the page closes, so the local list is
                        // not touched.
                        if (!TextUtils.isEmpty(userId) && TextUtils.equals(userId, getCurUserAccountId())) {
                            // The user left the schedule.
                            ScheduleExitEvent exitEvent = new ScheduleExitEvent();
                            exitEvent.mScheduleDetailVM = mScheduleDetailVM;
                            exitEvent.isDelete = false;
                            MDEventBus.getBus().post(exitEvent);
                            mView.finishView();
                            return;
                        }
                        // Only after the server accepted the removal is the local model changed.
                        removeLocal(userId, emailUserId, thirdUserId);
                    }
                });
    }

    @Override
    public void reInviteMember(final String userId) {
        mScheduleViewData.reInviteMember(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(),
                userId, mScheduleDetailVM.isAllCalendar())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Every member whose contact id matches is reset, so showMembers moves
                        // them under the unconfirmed header.
                        if (mScheduleDetailVM.getMembers() != null) {
                            for (ScheduleUser member : mScheduleDetailVM.getMembers()) {
                                if (TextUtils.equals(member.contactId, userId)) {
                                    // Back to waiting for an answer.
                                    member.confirmStatus = 0;
                                }
                            }
                        }
                        mView.showMsg(getString(R.string.invite_colleague_success));
                        // The confirm status changed, so the list is redrawn and the change
                        // posted.
                        notifyMembersChanged();
                    }
                });
    }

    @Subscribe
    public void selectColleagues(ContactSelectResultEvent event) {
        // Only results tagged for this fragment and this schedule are taken; results meant for
        // other screens are ignored.
        if (event != null && event.check(ScheduleMemberFragment.class, mScheduleDetailVM.getId())) {
            addContacts(event.mSelectedContactList);
        }
    }

    @Subscribe
    public void selectColleagues(ContactSingleSelectResultEvent event) {
        // A single-select result is wrapped in a list so both result types go through addContacts.
        if (event != null && event.check(ScheduleMemberFragment.class, mScheduleDetailVM.getId()) && event.mSelectContact != null) {
            List<Contact> contacts = new ArrayList<>();
            contacts.add(event.mSelectContact);
            addContacts(contacts);
        }
    }

    private void addContacts(List<Contact> contacts) {
        // Nothing picked means nothing to send or redraw.
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        final List<Contact> newContacts = new ArrayList<>();
        for (Contact contact : contacts) {
            // The creator and existing members are dropped, so picking two contacts of whom one is
            // already a member adds only the other.
            if (!isCreator(contact.contactId) && !isMember(contact.contactId)) {
                newContacts.add(contact);
            }
        }
        // If every picked contact was already in, no request is made and the list stays as it is.
        if (newContacts.isEmpty()) {
            return;
        }
        // While creating, the contacts become members locally and reach the server with the
        // schedule itself.
        if (isCreatingSchedule()) {
            addMembersLocal(newContacts);
            return;
        }
        // The server call takes account ids, so only the contact ids of the filtered contacts are
        // sent.
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : newContacts) {
            accountIds.add(contact.contactId);
        }
        mScheduleViewData.addMembers(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(),
                mScheduleDetailVM.isAllCalendar(), null, accountIds)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> added) {
                        // The server's returned contacts are preferred; when it returns null or an
                        // empty list, the locally filtered contacts are added instead.
                        addMembersLocal(added != null && !added.isEmpty() ? added : newContacts);
                    }
                });
    }

    private boolean isMember(String contactId) {
        if (mScheduleDetailVM.getMembers() != null) {
            for (ScheduleUser member : mScheduleDetailVM.getMembers()) {
                if (TextUtils.equals(member.contactId, contactId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addMembersLocal(List<Contact> contacts) {
        // The member list is created on first use, so a schedule that had no members can still get
        // some.
        if (mScheduleDetailVM.getData().members == null) {
            mScheduleDetailVM.getData().members = new ArrayList<>();
        }
        for (Contact contact : contacts) {
            // Checking again skips contacts already in the members list, whichever list the server
            // or the caller handed in.
            if (!isMember(contact.contactId)) {
                mScheduleDetailVM.getData().members.add(new ScheduleUser(contact));
            }
        }
        notifyMembersChanged();
    }

    private void removeLocal(String userId, String emailUserId, String thirdUserId) {
        // Each list is searched only for its own non-empty id: members by contact id, email
        // invitees by address, third-party users by id, and every match is removed.
        if (!TextUtils.isEmpty(userId) && mScheduleDetailVM.getMembers() != null) {
            Iterator<ScheduleUser> iterator = mScheduleDetailVM.getMembers().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().contactId, userId)) {
                    iterator.remove();
                }
            }
        }
        if (!TextUtils.isEmpty(emailUserId) && mScheduleDetailVM.getEmailUsers() != null) {
            Iterator<ScheduleEmailUser> iterator = mScheduleDetailVM.getEmailUsers().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().email, emailUserId)) {
                    iterator.remove();
                }
            }
        }
        if (!TextUtils.isEmpty(thirdUserId) && mScheduleDetailVM.getData().thirdPartyUsers != null) {
            Iterator<ScheduleThirdUser> iterator = mScheduleDetailVM.getData().thirdPartyUsers.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().id, thirdUserId)) {
                    iterator.remove();
                }
            }
        }
        // Called on every path, even when nothing matched, so the list and the posted event always
        // reflect the current model.
        notifyMembersChanged();
    }

    private void notifyMembersChanged() {
        // The list is redrawn before the event goes out, so this page is up to date when other
        // screens react.
        showMembers();
        MDEventBus.getBus().post(new ScheduleMemberChangeEvent(mScheduleDetailVM));
    }

    /**
     * A header with the number of people who joined, the creator, then the members who accepted
     * and the third-party users; under a second header follow those who have not answered or
     * refused, and the email invitees.
     */
    private void showMembers() {
        // Only confirm status 1 counts as joined; any other value, such as 0 after a re-invite,
        // lands in the waiting group.
        List<IScheduleUser> joined = new ArrayList<>();
        List<IScheduleUser> waiting = new ArrayList<>();
        if (mScheduleDetailVM.getMembers() != null) {
            for (ScheduleUser member : mScheduleDetailVM.getMembers()) {
                if (member.confirmStatus == 1) {
                    joined.add(member);
                } else {
                    waiting.add(member);
                }
            }
        }
        // Third-party users are placed with those who joined, email invitees with those waiting.
        if (mScheduleDetailVM.getData().thirdPartyUsers != null) {
            joined.addAll(mScheduleDetailVM.getData().thirdPartyUsers);
        }
        if (mScheduleDetailVM.getEmailUsers() != null) {
            waiting.addAll(mScheduleDetailVM.getEmailUsers());
        }

        List<IScheduleUser> list = new ArrayList<>();
        // The count in the first header comes from the model's getJoinMemberCount, not from the
        // size of the joined group built here.
        list.add(header(getString(R.string.schedule_member_count, mScheduleDetailVM.getJoinMemberCount())));
        if (mScheduleDetailVM.getData().createAccount != null) {
            // A fresh ScheduleUser copy of the creator is marked as joined and placed first, so
            // the creator always shows as confirmed without changing the model.
            ScheduleUser creator = new ScheduleUser(mScheduleDetailVM.getData().createAccount);
            creator.confirmStatus = 1;
            list.add(creator);
        }
        list.addAll(joined);
        // The second header appears only when someone is waiting; otherwise the list ends after
        // the joined users.
        if (!waiting.isEmpty()) {
            list.add(header(getString(R.string.schedule_member_header_status_unconfirmed)));
            list.addAll(waiting);
        }
        mView.showData(list);
    }

    private ScheduleMemberHeaderVM header(String text) {
        ScheduleMemberHeaderVM header = new ScheduleMemberHeaderVM();
        header.setValue(text);
        return header;
    }

    @Override
    public void destroy() {
        // Unregistering stops address book results from reaching a presenter whose view is gone;
        // it runs before the base class cleans up.
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }
}
