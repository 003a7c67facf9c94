/*
 * Lets the user pick a new owner for one worksheet row, or move every row held by one owner to
 * another person when mAssociateAll is set. initData asks the presenter for the worksheet detail,
 * and renderWorkSheetDetail then builds mDataList from its members and refreshes the adapter. A
 * choice can come from a long-press on a list entry, a tap on the current-user row, or a contact
 * picked in the address book opened from the menu and returned through the event bus. All three
 * routes end in changeOwner or changeAllRowOwner. On success the presenter calls back, and the
 * activity posts an event tagged with mClass and mWorkSheetId, then finishes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetRowOwnerAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetRowOwnerView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetRowOwnerActivity extends BaseActivityV2 implements ISelectWorkSheetRowOwnerView {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_action_user)
    RelativeLayout mRlActionUser;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Owner before the change. It is never a valid pick: selecting it is ignored, the current-user
     * row is hidden when it is this contact, and refreshDetail removes it from mDataList.
     */
    @Arg
    Contact mOwnAccount;
    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    boolean mAssociateAll;
    @Arg
    Class mClass;
    @Arg
    String mAppId;
    @Arg
    String mViewId;
    /**
     * Optional. When present, every list entry with the same contactId is removed in
     * refreshDetail.
     */
    @Arg
    @Required(false)
    Contact mWaitRemoveContact;

    @Inject
    ISelectWorkSheetRowOwnerPresenter mPresenter;

    private MenuItem mMoreItem;
    /**
     * The adapter is given this same list instance, so refreshDetail fills it in place and then
     * only needs notifyDataSetChanged.
     */
    public ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * Buckets that sort members by roleType and originType before they are merged into mDataList.
     */
    private ArrayList<Contact> mMembers = new ArrayList<>();
    private ArrayList<Contact> mMembersApk = new ArrayList<>();
    private ArrayList<Contact> mAdmins = new ArrayList<>();
    private ArrayList<Contact> mAdminsApk = new ArrayList<>();
    private ArrayList<Contact> mPushMembers = new ArrayList<>();
    private SelectWorkSheetRowOwnerAdapter mAdapter;
    /**
     * Set only by renderWorkSheetDetail. changeOwner reads its mWorksheetId.
     */
    private WorkSheetDetail mWorkSheetDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_row_owner;
    }

    @Override
    protected void initInjector() {
        // The Dagger injection supplies mPresenter and Bundler.inject fills the @Arg fields from
        // the launch intent. setView reads both, so they must already be set by then.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Needed so that onContactSelectResultEvent receives picker results. It is balanced by the
        // unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_work_sheet_row_owner);

        refreshActionUserUi();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetRowOwnerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // A long-press on an entry chooses that contact, using either the single-row or the
        // all-rows path.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                if (!mAssociateAll) {
                    changeOwner(mDataList.get(position));
                } else {
                    changeAllRowOwner(mDataList.get(position));
                }
                return false;
            }
        });

        // A tap on the current-user row chooses the signed-in user through the same two paths.
        RxViewUtil.clicks(mRlActionUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mAssociateAll) {
                    changeOwner(mPresenter.getCurUser());
                } else {
                    changeAllRowOwner(mPresenter.getCurUser());
                }
            }
        });
        /**
         * 当现在选择的联系人是当前归属者的时候隐藏当前用户
         */
        if (mOwnAccount.contactId.equals(mPresenter.getCurUser().contactId)) {
            mRlActionUser.setVisibility(View.GONE);
        }
    }


    /**
     * No request is sent when the target equals the current owner; a toast is shown instead.
     */
    private void changeAllRowOwner(Contact contact) {
        if (mOwnAccount.contactId.equals(contact.contactId)) {
            Toastor.showToast(this, R.string.select_associate_row_same);
        } else {
            mPresenter.changeAllOwner(mWorkSheetId, mOwnAccount, contact);
        }
    }

    /**
     * Choosing the existing owner closes the screen without a request. Otherwise the worksheet id
     * comes from the loaded detail, or from mWorkSheetId, the same id, before it loads.
     */
    private void changeOwner(Contact contact) {
        if (mOwnAccount.contactId.equals(contact.contactId)) {
            finishView();// 如果选择的归属人是当前之前归属人，直接finish
        } else {
            mPresenter.changeOwner(mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId, mRowId, contact, mViewId, mAppId);
        }
    }


    private void refreshActionUserUi() {
        Contact user = mPresenter.getCurUser();
        ImageLoader.displayAvatar(this, user.avatar, mIvAvatar);

        // If fullName is empty, the name view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(user.fullName)) {
            mTvName.setText(user.fullName);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId);
    }

    @Override
    public void changeOwnerSuccess(Contact contact) {
        // Carries both the new contact and the previous owner, so a listener matching mClass and
        // mWorkSheetId can update its row.
        MDEventBus.getBus().post(new EventUpdateRowOwner(mClass, mWorkSheetId, contact, mOwnAccount));
        finishView();
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        refreshDetail();
    }

    private void refreshDetail() {
        // With no members, the list still gets the placeholder contact below.
        if (mWorkSheetDetail.member != null && !mWorkSheetDetail.member.isEmpty()) {
            for (WorksheetMember member : mWorkSheetDetail.member) {
                // The current user is skipped here because the separate action row already offers
                // them.
                if (TextUtils.equals(member.account.contactId, mPresenter.getCurUser().contactId)) {
                    continue;// 当前操作用户不加入列表
                }
                if (TextUtils.equals(member.account.contactId, mWorkSheetDetail.mChargeAccount.contactId)) {
                    continue;// 负责人不加入列表
                }
                if (member.roleType == 3) {// 成员
                    // Entries with any originType other than 0 or 2 are not collected.
                    if (member.originType == 0) {
                        mMembers.add(member.account);
                    } else if (member.originType == 2) {
                        mMembersApk.add(member.account);
                    }
                } else if (member.roleType == 2) {// 管理员
                    if (member.originType == 0) {
                        mAdmins.add(member.account);
                    } else if (member.originType == 2) {
                        mAdminsApk.add(member.account);
                    }
                } else if (member.roleType == 5) {
                    mPushMembers.add(member.account);
                }
            }
        }

        // A placeholder contact built from string resources is always added first. It is removed
        // later only if its id matches mWaitRemoveContact or mOwnAccount.
        Contact emptyContact = new Contact();
        emptyContact.fullName = res().getString(R.string.at_user_undefined);
        emptyContact.contactId = res().getString(R.string.user_undefined_id);
        emptyContact.avatar = "https://avatar.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";

        mDataList.add(emptyContact);
        // Drops entries that also appear in the originType 2 bucket. For example, admins [A, B]
        // with apk admins [B] become [A], so B is listed only once.
        clearSameAdmins(mAdmins, mAdminsApk);
        clearSameAdmins(mMembers, mMembersApk);
        // Final order is placeholder, admins, apk admins, members, apk members.
        mDataList.addAll(mAdmins);
        mDataList.addAll(mAdminsApk);
        mDataList.addAll(mMembers);
        mDataList.addAll(mMembersApk);

        /**
         * 如果有需要移除联系人列表的，移除联系人列表
         */
        if (mWaitRemoveContact != null) {
            // The Iterator's remove is used so that every matching entry can be dropped safely
            // during the loop.
            Iterator<Contact> iterator = mDataList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().contactId.equals(mWaitRemoveContact.contactId)) {
                    iterator.remove();
                }
            }
        }

        // Only the first entry matching the owner is removed. The break is required, because
        // continuing a for-each after remove would throw ConcurrentModificationException.
        for (Contact contact : mDataList) {
            if (contact.contactId.equals(mOwnAccount.contactId)) {
                mDataList.remove(contact);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 清理重复的联系人
     * 从 needClearData 中移除与 dataList 重复的联系人，优先保留 dataList（APK）的数据
     */
    private void clearSameAdmins(ArrayList<Contact> needClearData, ArrayList<Contact> dataList) {
        // For each entry in dataList, at most one matching entry leaves needClearData. For
        // example, [A, B, C] against [B, C] leaves [A].
        for (Contact fromApkAdmin : dataList) {
            Iterator<Contact> values = needClearData.iterator();
            while (values.hasNext()) {
                Contact fromOngetAdmin = values.next();
                if (fromApkAdmin.contactId.equals(fromOngetAdmin.contactId)) {
                    values.remove();
                    // The break stops after the first match, so a duplicate that appears twice in
                    // needClearData loses only one copy per apk entry.
                    break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        mMoreItem = menu.findItem(R.id.menu_more);
        SpannableString spannableString = new SpannableString(res().getString(R.string.more));
        ForegroundColorSpan fcs = new ForegroundColorSpan(res().getColor(R.color.blue_lorbedor));
        // The span covers the whole title, so the "more" item is drawn entirely in the blue
        // colour.
        spannableString.setSpan(fcs, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mMoreItem.setTitle(spannableString);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                // The current owner is shielded so the picker does not offer them.
                ArrayList<Contact> mShieldContactList = new ArrayList<>();
                mShieldContactList.add(mOwnAccount);
                // The class and mRowId passed here tag the request, and onContactSelectResultEvent
                // uses them to recognise its own result.
                Bundler.addressBookSelectActivity(21, SelectWorkSheetRowOwnerActivity.class, mRowId)
                        .mShieldContactList(mShieldContactList)
                        .start(SelectWorkSheetRowOwnerActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // check filters out results meant for other screens or rows, so only this row's pick is
        // acted on.
        if (contactSelectResultEvent.check(SelectWorkSheetRowOwnerActivity.class, mRowId)) {
            if (!mAssociateAll) {
                changeOwner(contactSelectResultEvent.getSingleSelectedContact());
            } else {
                changeAllRowOwner(contactSelectResultEvent.getSingleSelectedContact());
            }
        }
    }

    @Override
    public void changeAllOwnerSuccess(Contact ownAccount, Contact afterChangeContact) {
        // Posts the previous and new owners along with mClass and mWorkSheetId, then closes.
        MDEventBus.getBus().post(new EventChangeRowAllOwner(ownAccount, afterChangeContact, mClass, mWorkSheetId));
        finishView();
    }
}
