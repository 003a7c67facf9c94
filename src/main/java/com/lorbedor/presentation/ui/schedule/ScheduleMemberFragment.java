/*
 * Shows the members of one schedule in a list, and lets the user open a member's contact page,
 * remove or re-invite a member, or add new members. The injected presenter holds the schedule
 * state and the permission checks. initData hands it the ScheduleDetailVM argument, and the
 * presenter pushes the member list back through showData, which refills mList. The adapter and
 * every click handler index into that same mList by position. A row's more-action opens a bottom
 * sheet whose buttons go through askDeleteMember or askReinviteMember. When the presenter reports
 * isNeedShowRepeatDialog, each change first waits for a choice in showRepeatSelectDialog.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleMemberAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * RequireBundler ties this class to ScheduleMemberFragmentBundler, whose Parser fills
 * mScheduleDetailVM from the fragment arguments when initInjector calls Bundler.inject.
 */
@RequireBundler
public class ScheduleMemberFragment extends BaseFragmentV2 implements IScheduleMemberView {
    /**
     * Set by ScheduleMemberFragment_MembersInjector during initInjector; it must be present before
     * setView and onCreateOptionsMenu, which both call it.
     */
    @Inject
    IScheduleMemberPresenter mScheduleMemberPresenter;
    /**
     * Bound from the layout by the view binder and set back to null when the bindings are cleared.
     */
    @BindView(R.id.rv_fragment_schedule_member)
    RecyclerView mRecyclerView;

    /**
     * The schedule passed in the arguments; it goes to the presenter in initData and supplies the
     * title counts in showData.
     */
    @Arg
    ScheduleDetailVM mScheduleDetailVM;
    private ScheduleMemberAdapter mScheduleMemberAdapter;
    /**
     * Backing list shared with the adapter, which receives this same reference in setView and in
     * showData; positions from click callbacks index into it, so its contents change only through
     * showData.
     */
    private List<IScheduleUser> mList = new ArrayList<>();
    /**
     * Holds the most recent repeat-choice dialog so its selection callback can cancel it after the
     * action runs.
     */
    private MaterialDialog mDialog;

    /**
     * Only ScheduleUser members open a contact page; tapping an email or third-party member does
     * nothing.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Bounds check so that a position from a stale adapter cannot index past mList.
            if (position >= 0 && position < mList.size()) {
                IScheduleUser scheduleUser = mList.get(position);
                if (scheduleUser instanceof ScheduleUser) {
                    Bundler.contactDetailActivity(((ScheduleUser) scheduleUser).contactId)
                            .start(getActivity());
                }
            }
        }
    };

    private BaseRecyclerViewAdapter.OnItemLongClickListener mItemLongClickListener = new BaseRecyclerViewAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
        }
    };


    /**
     * Acts only while the presenter reports the user is creating, owning or a member of the
     * schedule, and only for a position still inside mList. The identifier depends on the member
     * type: contactId for ScheduleUser, email for ScheduleEmailUser, id for ScheduleThirdUser,
     * with null in the other two slots.
     */
    private void askDeleteMember(int position) {
        if ((mScheduleMemberPresenter.isCreatingSchedule() || mScheduleMemberPresenter.isOwnerOfSchedule() || mScheduleMemberPresenter.isMemberOfTheSchedule())
                && position >= 0 && position < mList.size()) {
            IScheduleUser scheduleUser = mList.get(position);
            if (scheduleUser instanceof ScheduleUser) {
                // The creator is never removed; choosing delete on the creator's row has no
                // effect.
                if (!mScheduleMemberPresenter.isCreator(((ScheduleUser) scheduleUser).contactId))
                    deleteMember(((ScheduleUser) scheduleUser).contactId, null, null);
            } else if (scheduleUser instanceof ScheduleEmailUser) {
                deleteMember(null, ((ScheduleEmailUser) scheduleUser).email, null);
            } else if (scheduleUser instanceof ScheduleThirdUser) {
                deleteMember(null, null, ((ScheduleThirdUser) scheduleUser).id);
            }
        }
    }


    /**
     * Uses the same permission and bounds checks as askDeleteMember; only ScheduleUser members who
     * are not the creator get a re-invite, and other types are ignored.
     */
    private void askReinviteMember(int position) {
        if ((mScheduleMemberPresenter.isCreatingSchedule() || mScheduleMemberPresenter.isOwnerOfSchedule() || mScheduleMemberPresenter.isMemberOfTheSchedule())
                && position >= 0 && position < mList.size()) {
            IScheduleUser scheduleUser = mList.get(position);
            if (scheduleUser instanceof ScheduleUser) {
                if (!mScheduleMemberPresenter.isCreator(((ScheduleUser) scheduleUser).contactId))
                    reInviteMember(((ScheduleUser) scheduleUser).contactId);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_member_recyclerview;
    }

    /**
     * Injection has to come first so the presenter exists; Bundler.inject then copies
     * mScheduleDetailVM out of the arguments.
     */
    @Override
    protected void initInjector() {
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mScheduleMemberPresenter;
    }

    @Override
    protected void setView() {
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
        // The adapter gets the current user's contactId, so the presenter's current user must
        // already be available when the view is set up.
        mScheduleMemberAdapter = new ScheduleMemberAdapter(getActivity(), mList, mScheduleMemberPresenter.getCurUser().contactId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mScheduleMemberAdapter.setOnItemLongClickListener(mItemLongClickListener);
        mScheduleMemberAdapter.setOnItemClickListener(mItemClickListener);
        // The row's more-action button is the only way into the delete and re-invite actions.
        mScheduleMemberAdapter.setOnMoreActionClickListener(new ScheduleMemberAdapter.OnMoreActionClickListener() {
            @Override
            public void onMoreActionClick(final int position) {
                showDeleteMemberDialog(position);
            }
        });
        mRecyclerView.setAdapter(mScheduleMemberAdapter);

    }

    /**
     * Builds a bottom sheet for one member showing the name, a delete label, and a re-invite
     * option. Unlike the ask methods it does no bounds check, so position must be valid for mList.
     */
    private void showDeleteMemberDialog(final int position) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_schedule_member, null);
        TextView mTvName = (TextView) contentView.findViewById(R.id.tv_name);
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_content);
        TextView mtvReInvite = (TextView) contentView.findViewById(R.id.tv_re_invite);

        IScheduleUser scheduleUser = mList.get(position);
        mTvName.setText(scheduleUser.getName());
        if (scheduleUser instanceof ScheduleUser) {
            // The delete label reads as exit when the row is the current user and as remove
            // otherwise; a null contactId on the row would throw here.
            if (((ScheduleUser) scheduleUser).contactId.equals(mScheduleMemberPresenter.getCurUser().contactId)) {
                mTvDelete.setText(res().getString(R.string.menu_schedule_detail_exit));
            } else {
                mTvDelete.setText(res().getString(R.string.remove_from_schedule));
            }
            // For the creator the method returns before the clicks are wired and before show, so
            // no sheet appears.
            if (mScheduleMemberPresenter.isCreator(((ScheduleUser) scheduleUser).contactId))
                return;
            // confirmStatus 0 or 1 hides re-invite; any other value shows both options, for
            // example 2 shows re-invite and delete.
            if (((ScheduleUser) scheduleUser).confirmStatus == 1 || ((ScheduleUser) scheduleUser).confirmStatus == 0) {
                mtvReInvite.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
            } else {
                mtvReInvite.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.VISIBLE);
            }
        } else if (scheduleUser instanceof ScheduleEmailUser) {
            mtvReInvite.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
        } else if (scheduleUser instanceof ScheduleThirdUser) {
            mtvReInvite.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
        }
        // The action runs before the sheet is dismissed; permission is checked again inside the
        // ask method.
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                askDeleteMember(position);
                dialog.dismiss();
            }
        });

        RxViewUtil.clicks(mtvReInvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                askReinviteMember(position);
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void initData() {
        mScheduleMemberPresenter.init(mScheduleDetailVM);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add-member menu follows the same rule as the ask methods: creating, owner or member.
        if (mScheduleMemberPresenter.isCreatingSchedule() || mScheduleMemberPresenter.isOwnerOfSchedule() || mScheduleMemberPresenter.isMemberOfTheSchedule()) {
            inflater.inflate(R.menu.menu_schedule_invited_people, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_calendar_invited_people_add:
                // When a repeat choice is needed, the contacts page opens only after the user
                // picks an option.
                if (mScheduleMemberPresenter.isNeedShowRepeatDialog()) {
                    showRepeatSelectDialog(new Callback() {
                        @Override
                        public Object execute() {
                            sendInvitationToAddMembers();
                            return null;
                        }
                    });
                } else {
                    sendInvitationToAddMembers();
                }
                break;
        }

        // Returns the superclass result even when the add item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRepeatSelectDialog(final Callback callback) {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.schedule_member_select_one_title));
        titles.add(getString(R.string.schedule_member_select_multiple_title));
        List<String> tips = new ArrayList<>();
        tips.add(getString(R.string.schedule_member_select_one_tip));
        tips.add(getString(R.string.schedule_member_select_multiple_tip));
        mDialog = DialogUtil.showSingleChoiceDialog(getActivity(), getString(R.string.schedule_member_select_title), null, titles, tips, 0, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (which == 0) {
                    mScheduleMemberPresenter.setIsAllCalendar(false);
                } else {
                    mScheduleMemberPresenter.setIsAllCalendar(true);
                }
                callback.execute();
                mDialog.cancel();
            }
        }, new MaterialDialog.ButtonCallback() {
        });

    }

    private void sendInvitationToAddMembers() {
        // The presenter decides how to proceed and answers through gotoAddressBookSelectPage.
        mScheduleMemberPresenter.gotoAddContactsPage();
    }

    /**
     * Called with exactly one non-null identifier, as chosen by askDeleteMember; the presenter
     * receives all three.
     */
    private void deleteMember(final String userId, final String emailUserId, final String thirdUserId) {
        if (mScheduleMemberPresenter.isNeedShowRepeatDialog()) {
            showRepeatSelectDialog(new Callback() {
                @Override
                public Object execute() {
                    mDialog.cancel();
                    mScheduleMemberPresenter.deleteMember(userId, emailUserId, thirdUserId);
                    return null;
                }
            });
        } else {
            mScheduleMemberPresenter.deleteMember(userId, emailUserId, thirdUserId);
        }
    }

    private void reInviteMember(final String userId) {
        // Asks for confirmation first; only the positive button continues, followed by the repeat
        // choice if one is needed.
        DialogUtil.showSimpleDialog(getActivity(), getString(R.string.schedule_member_re_invite_again), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if (mScheduleMemberPresenter.isNeedShowRepeatDialog()) {
                    showRepeatSelectDialog(new Callback() {
                        @Override
                        public Object execute() {
                            mScheduleMemberPresenter.reInviteMember(userId);
                            return null;
                        }
                    });
                } else {
                    mScheduleMemberPresenter.reInviteMember(userId);
                }
            }
        });
    }

    @Override
    public void showData(List<IScheduleUser> list) {
        // Copies the entries into mList instead of keeping the given list, so the adapter and the
        // click handlers keep sharing one list.
        mList.clear();
        mList.addAll(list);
        mScheduleMemberAdapter.setDataList(mList);
        // The title counts come from mScheduleDetailVM, not from the list size; getActivity must
        // be non-null here.
        getActivity().setTitle(getString(R.string.schedule_member_count_percent_title, mScheduleDetailVM.getJoinMemberCount(), mScheduleDetailVM.getAllMembersCount()));

    }

    @Override
    public void gotoAddressBookSelectPage(String sourceId, String sourceName, ArrayList<Contact> mShieldContacts) {
        // Opens address-book selection with this fragment class and the list of contacts to
        // exclude; the first argument is 3 while a schedule is being created and 8 otherwise.
        if (mScheduleMemberPresenter.isCreatingSchedule()) {
            Bundler.addressBookSelectActivity(3, ScheduleMemberFragment.class, "")
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .mShieldContactList(mShieldContacts)
                    .start(getActivity());
        } else {
            Bundler.addressBookSelectActivity(8, ScheduleMemberFragment.class, "")
                    .mShieldContactList(mShieldContacts)
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .start(getActivity());
        }

    }
}
