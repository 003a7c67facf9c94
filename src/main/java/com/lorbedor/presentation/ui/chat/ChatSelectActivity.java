/*
 * Drives a chat picker that lets the user choose one chat session or, after a mode switch, up to
 * ten, then hands them on according to mFromSourceType: file dispatch, link or text share, file
 * share, worksheet share, or a plain result event. A paged list of SessionVM rows comes from the
 * injected presenter. In multi-choice mode, picks are kept in mSelectSessionList, shown in a
 * horizontal avatar strip and counted on the confirm button. Address-book pickers return contacts
 * and groups through bus events, which are merged into the same list. Search text is debounced
 * through a subject before the presenter reloads.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;
import com.lorbedor.presentation.ui.chat.adapter.SelectChatAdapter;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatListSelectAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.FileDispatchDialog;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.ShareToChatDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@RequireBundler
public class ChatSelectActivity extends BaseLoadMoreActivity<SessionVM> implements IChatSelectView, ISearchCallback {

    /**
     * Caps the number of sessions in multi-choice mode; it limits row taps and sizes the
     * address-book pickers, where contacts and groups draw on this same budget.
     */
    public static final int SELECT_MAX_COUNT = 10;

    @Inject
    IChatSelectPresenter mPresenter;

    @BindView(R.id.tv_create_chat)
    TextView mTvCreateChat;//创建群多选
    @BindView(R.id.tv_more_contact)
    TextView mTvMoreContact;//更多联系人
    @BindView(R.id.tv_more_group)
    TextView mTvMoreGroup;//更多群组
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;//选中列表
    @BindView(R.id.rl_select_view)
    RelativeLayout mRlSelectView;//选中控件根布局

    @Arg @Required(false) String mShareText;//分享的文字
    @Arg @Required(false) String mShareURL;//分享的链接
    @Arg @Required(false) ArrayList<File> mShareFiles;//分享的文件
    @Arg @Required(false) ChatShareEntity mShareEntity;
    @Arg @Required(false) boolean shareThanIntoChat = true;//分享成功后进入聊天页面还是页面关闭
    @Arg String mId;
    @Arg Class mClass;
    @Arg int mFromSourceType;

    private SelectChatAdapter mSelectAdapter;

    /**
     * Holds the multi-choice selection: type 1 sessions built from contacts, type 2 from groups
     * (ispost set for those from the group picker), plus tapped rows. contains and remove match
     * through equals, and getSelectedSessions returns this list itself, not a copy.
     */
    private final ArrayList<Session> mSelectSessionList = new ArrayList<>();

    /**
     * Set by a sticky event; when present and mFromSourceType is 1, a choice opens the
     * file-dispatch dialog instead of posting a result.
     */
    private EventFileDispatch mEventFileDispatch;

    /**
     * Starts as single-choice; the code here only ever sets it to MULTI_CHOICE, from the menu, and
     * never back.
     */
    @Type
    private int mType = Type.SINGLE_CHOICE;

    /**
     * Carries search text; setView debounces each value, and null resets the search word.
     */
    private Subject<String, String> mSubject = PublishSubject.create();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_select;
    }

    @Override
    protected void initInjector() {
        // The presenter and the @Arg fields are filled before bus registration, because
        // registering delivers any sticky EventFileDispatch at once.
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Bus events stop first; after super, the search callback added in setView is removed and
        // the selection dropped.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        removeSearchCallback(this);
        mSelectSessionList.clear();
        mSubject = null;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new ChatListSelectAdapterItem();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.send_message);
        // In multi-choice mode a tap toggles the row and the selection and redraws only that row;
        // in single-choice mode the tapped session is sent at once.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SessionVM>() {

            @Override
            public void onItemClick(SessionVM data, int position) {
                switch (mType) {
                    case Type.MULTI_CHOICE: {
                        if (data.isSelected()) {
                            data.setSelected(false);
                            mAdapter.notifyHFItemChanged(position);
                            // Passes true because this row is already flagged and redrawn, so
                            // removeSelectSession skips the full resync.
                            removeSelectSession(data.getData(), true);
                        } else {
                            // With 10 already chosen, 10 < 10 fails and a tip dialog shows
                            // instead, so taps never push the selection past the cap.
                            if (getSelectedSessions().size() < SELECT_MAX_COUNT) {
                                data.setSelected(true);
                                mAdapter.notifyHFItemChanged(position);
                                addSelectSession(data.getData(), true);
                            } else {
                                new MaterialDialog.Builder(ChatSelectActivity.this)
                                        .title(R.string.tips)
                                        .content(getString(R.string.over_selectable_contacts_count_tips_format, SELECT_MAX_COUNT))
                                        .positiveText(R.string.confirm)
                                        .build()
                                        .show();
                            }
                        }
                        break;
                    }
                    case Type.SINGLE_CHOICE: {
                        selectSingleSession(data.getData());
                        break;
                    }
                }
            }
        });
        RxViewUtil.clicks(mTvCreateChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current user is shielded so it cannot be picked; the result returns through
                // onContactSelectResultEvent, where several contacts in single-choice mode start a
                // new chat.
                final ArrayList<Contact> shieldContactList = new ArrayList<>();
                shieldContactList.add(mPresenter.getCurUser());

                Bundler.addressBookSelectActivity(SelectType.SELECT_MEMBER, ChatSelectActivity.class, null)
                        .mShieldContactList(shieldContactList)
                        .start(ChatSelectActivity.this);
            }
        });
        RxViewUtil.clicks(mTvMoreContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final ArrayList<Contact> shieldContactList = new ArrayList<>();
                shieldContactList.add(mPresenter.getCurUser());

                // Contacts already chosen are passed as preselected, so the budget subtracts only
                // groups: 2 picker groups and 1 other group leave 10 - 2 - 1 = 7 contacts.
                Bundler.addressBookSelectActivity(SelectType.SELECT_MEMBER, ChatSelectActivity.class, null)
                        .mSelectedContactList(getSelectContacts())
                        .mShieldContactList(shieldContactList)
                        .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectPostGroups().size() - getNotSelectPostGroupSize())
                        .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                        .start(ChatSelectActivity.this);
            }
        });
        RxViewUtil.clicks(mTvMoreGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Mirrors the contact picker: picker groups are preselected and the budget
                // subtracts contacts and other groups, so 4 contacts and no other groups leave 6.
                Bundler.addressBookSelectActivity(SelectType.AT_GROUP, ChatSelectActivity.class, null)
                        .mSelectedGroupList(getSelectPostGroups())
                        .mSelectType(SelectType.SELECT_MY_GROUP)
                        .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectContacts().size() - getNotSelectPostGroupSize())
                        .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                        .start(ChatSelectActivity.this);
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty selection is ignored; updateSelectedBottomBar also disables the button
                // in that state.
                if (mSelectSessionList.size() > 0) {
                    selectMultiSession(mSelectSessionList);
                }
            }
        });
        // Debounce waits for 100 ms of quiet, so typing "ab" quickly gives one reload with "ab";
        // the presenter update and refresh then run on the main thread.
        mSubject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onNext(String s) {
                        mPresenter.setSearchWord(s);
                        refresh();
                    }
                });
        addSearchCallback(this);
    }

    @Override
    public void switchToMultiChoice() {
        mTvCreateChat.setVisibility(View.GONE);
        mTvMoreContact.setVisibility(View.VISIBLE);
        mTvMoreGroup.setVisibility(View.VISIBLE);
        mRlSelectView.setVisibility(View.VISIBLE);
        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectAdapter = new SelectChatAdapter(mSelectSessionList);
        mRvSelected.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnChatOnlyAvatarClickListener(new ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener() {

            @Override
            public void onSessionClick(int position) {
                final Session session = mSelectSessionList.get(position);
                removeSelectSession(session, false);
                updateCurSessionListSelected();
            }
        });
        updateSelectedBottomBar(false);
    }

    @Override
    public void selectSingleSession(Session data) {
        ArrayList<Session> sessions = new ArrayList<>();
        sessions.add(data);
        selectMultiSession(sessions);
    }

    @Override
    public void selectMultiSession(final ArrayList<Session> sessions) {
        // Each branch matches one launch source; a value not listed does nothing.
        switch (mFromSourceType) {
            case 1: {
                // Without the sticky dispatch event, the choice is posted as EventChatSelectResult
                // and the screen closes.
                if (mEventFileDispatch != null) {
                    final FileDispatchDialog mDialog = new FileDispatchDialog.Builder()
                            .sessions(sessions)
                            .sendAction(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    mPresenter.sendChatMessage(sessions, s, mEventFileDispatch.mDispatchEntity);
                                }
                            })
                            .dispatchEntity(mEventFileDispatch.mDispatchEntity)
                            .build(this);
                    mDialog.show();
                    // The keyboard request is delayed 300 ms so it runs after the dialog has been
                    // shown.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            KeyBoardUtils.showKeyboard(mDialog.getEtFileDispatchDialogMessage());
                        }
                    }, 300);
                } else {
                    sendSelectSuccessEvent(sessions);
                    finishView();
                }
                break;
            }
            case 2: {
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareText(mShareText)
                        .setShareURL(mShareURL)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String attachMessage) {
                                // A non-empty mShareURL makes this a link message that also
                                // carries mShareText; otherwise only the text is sent.
                                if (!TextUtils.isEmpty(mShareURL)) {
                                    mPresenter.sendShareLinkMessage(sessions, attachMessage, mShareText, mShareURL);
                                } else {
                                    mPresenter.sendShareTextMessage(sessions, attachMessage, mShareText);
                                }
                            }
                        }).build()
                        .show();
                break;
            }
            case 3: {
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareFiles(mShareFiles)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String attachMessage) {
                                // The last argument is true here and false in the branch for 4,
                                // which otherwise runs the same call.
                                mPresenter.sendShareMessage(sessions, attachMessage, mShareFiles, 3 == mFromSourceType);
                            }
                        }).build()
                        .show();
                break;
            }
            case 4: {
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareFiles(mShareFiles)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String attachMessage) {
                                mPresenter.sendShareMessage(sessions, attachMessage, mShareFiles, 3 == mFromSourceType);
                            }
                        }).build()
                        .show();
                break;
            }
            case 6:
            case 7: {
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareText(mShareText)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String attachMessage) {
                                // Reads every field of mShareEntity, so sources 6 and 7 need it
                                // passed at launch.
                                mPresenter.sendWorksheetMessage(sessions, attachMessage, mShareText, mShareEntity.mId
                                        , mShareEntity.mSubId, mShareEntity.mShareUrl, mShareEntity.mAppId, mShareEntity.mViewId, mShareEntity.mSectionId);
                            }
                        }).build()
                        .show();
                break;
            }
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // check keeps only results addressed to this class with a null id, matching what the
        // pickers were opened with.
        if (event.check(ChatSelectActivity.class, null)) {
            switch (mType) {
                case Type.MULTI_CHOICE: {
                    addSelectContacts(event.mSelectedContactList);
                    break;
                }
                case Type.SINGLE_CHOICE: {
                    // One contact becomes a type 1 session from its id, name and avatar and is
                    // sent directly; several go to the presenter to create a chat; an empty list
                    // does nothing.
                    if (event.mSelectedContactList.size() == 1) {
                        final Session session = new Session();
                        final Contact contact = event.getSingleSelectedContact();
                        session.id = contact.contactId;
                        session.type = Session.Type.PRIVATE;
                        session.avatar = contact.avatar;
                        session.name = contact.fullName;
                        selectSingleSession(session);
                    } else if (event.mSelectedContactList.size() > 1){
                        mPresenter.createChat(event.mSelectedContactList);
                    }
                    break;
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onGroupSelectResultEvent(GroupSelectResultEvent event) {
        if (event.check(ChatSelectActivity.class, null)) {
            addSelectGroups(event.mSelectedGroupList);
        }
    }

    @Override
    @Subscribe(sticky = true)
    public void onFileDispatchEvent(EventFileDispatch eventFileDispatch) {
        // Because the subscription is sticky, an event posted before this screen opened still
        // arrives on registration; a later event replaces the earlier one.
        mEventFileDispatch = eventFileDispatch;
    }

    @Override
    public void sendSelectSuccessEvent(ArrayList<Session> sessions) {
        // Tags the sessions with the launch arguments mClass and mId.
        MDEventBus.getBus().post(new EventChatSelectResult(mClass, mId, sessions));
    }

    @Override
    public List<Session> getSelectedSessions() {
        return mSelectSessionList;
    }

    @Override
    public void shareSuccess(ArrayList<Session> sessions) {
        // If shareThanIntoChat is false the screen only closes; otherwise home opens on tab 0 and
        // a sticky ShareSuccessEvent is posted, with code 2 and the session for one chat, or code
        // 3 and no session for several.
        if (sessions.size() == 1) {
            if (!shareThanIntoChat) {
                finishView();
                return;
            }
            Bundler.newHomeActivity().mTabIndex(0).start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(2, null, sessions.get(0)));
        } else {
            if (!shareThanIntoChat) {
                finishView();
                return;
            }
            Bundler.newHomeActivity().mTabIndex(0).start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(3, null, null));
        }
        finishView();
    }

    /**
     * Rebuilds Contact objects from type 1 sessions; these preselect the contact picker and size
     * the group picker's budget.
     */
    private ArrayList<Contact> getSelectContacts() {
        final ArrayList<Contact> list = new ArrayList<>();
        for (Session session : mSelectSessionList) {
            if (session.type == Session.Type.PRIVATE) {
                Contact contact = new Contact();
                contact.contactId = session.id;
                contact.fullName = session.name;
                contact.avatar = session.avatar;
                list.add(contact);
            }
        }
        return list;
    }

    /**
     * Takes only type 2 sessions with ispost set, which addSelectGroups sets on everything
     * returned by the group picker.
     */
    private ArrayList<Group> getSelectPostGroups() {
        final ArrayList<Group> list = new ArrayList<>();
        for (Session session : mSelectSessionList) {
            if (session.type == Session.Type.GROUP && session.ispost) {
                Group group = new Group();
                group.groupId = session.id;
                group.avatar = session.avatar;
                group.groupName = session.name;
                list.add(group);
            }
        }
        return list;
    }

    /**
     * Counts type 2 sessions without ispost; neither picker preselects them, but they still use
     * the shared budget.
     */
    private int getNotSelectPostGroupSize() {
        int size = 0;
        for (Session session : mSelectSessionList) {
            if (session.type == Session.Type.GROUP && !session.ispost) {
                size += 1;
            }
        }
        return size;
    }

    /**
     * Makes the contact part of the selection match the picker result and keeps the groups: with
     * {A, B, G1} selected and {B, C} returned, A is dropped and C appended, giving {B, G1, C}.
     * Null input changes nothing.
     */
    private void addSelectContacts(List<Contact> selectedContactList) {
        if (selectedContactList != null) {
            final List<Session> list = new ArrayList<>();
            for (Contact contact : selectedContactList) {
                final Session session = new Session();
                session.type = Session.Type.PRIVATE;
                session.id = contact.contactId;
                session.name = contact.fullName;
                session.avatar = contact.avatar;
                list.add(session);
            }
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            for (Iterator<Session> iterator = mSelectSessionList.iterator(); iterator.hasNext(); ) {
                Session session = iterator.next();
                if (session.type == Session.Type.PRIVATE) {
                    if (!list.contains(session)) {
                        iterator.remove();
                    }
                }
            }
            for (Session session : list) {
                if (!mSelectSessionList.contains(session)) {
                    mSelectSessionList.add(session);
                }
            }
            updateCurSessionListSelected();
            updateSelectedBottomBar(false);
        }
    }

    /**
     * Runs the same merge as addSelectContacts, but replaces only type 2 sessions with ispost, so
     * contacts and other groups stay.
     */
    private void addSelectGroups(List<Group> selectedGroupList) {
        if (selectedGroupList != null) {
            final List<Session> list = new ArrayList<>();
            for (Group group : selectedGroupList) {
                final Session session = new Session();
                session.type = Session.Type.GROUP;
                session.ispost = true;
                session.id = group.groupId;
                session.name = group.groupName;
                session.avatar = group.avatar;
                list.add(session);
            }
            for (Iterator<Session> iterator = mSelectSessionList.iterator(); iterator.hasNext(); ) {
                Session session = iterator.next();
                if (session.type == Session.Type.GROUP && session.ispost) {
                    if (!list.contains(session)) {
                        iterator.remove();
                    }
                }
            }
            for (Session session : list) {
                if (!mSelectSessionList.contains(session)) {
                    mSelectSessionList.add(session);
                }
            }
            updateCurSessionListSelected();
            updateSelectedBottomBar(false);
        }
    }

    /**
     * Sets each loaded row's selected flag from whether the selection contains that row; it does
     * not redraw anything itself.
     */
    private void updateCurSessionListSelected() {
        for (SessionVM vm : mList) {
            if (mSelectSessionList.contains(vm)) {
                vm.setSelected(true);
            } else {
                vm.setSelected(false);
            }
        }
    }

    /**
     * Duplicates are ignored, so adding a session already chosen leaves the bar untouched.
     */
    private void addSelectSession(Session session, boolean fromSessionList) {
        if (!mSelectSessionList.contains(session)) {
            mSelectSessionList.add(session);
            updateSelectedBottomBar(fromSessionList);
        }
    }

    /**
     * fromSessionList is true when the caller already flagged and redrew the row; otherwise flags
     * are resynced here and updateSelectedBottomBar redraws the whole list.
     */
    private void removeSelectSession(Session session, boolean fromSessionList) {
        if (mSelectSessionList.contains(session)) {
            mSelectSessionList.remove(session);
            if (!fromSessionList) {
                updateCurSessionListSelected();
            }
            updateSelectedBottomBar(fromSessionList);
        }
    }

    /**
     * At zero the button is disabled and shows plain confirm text; otherwise it is enabled with
     * the count, so 3 fills confirm_format_selected with 3. Needs mSelectAdapter from
     * switchToMultiChoice.
     */
    private void updateSelectedBottomBar(boolean fromSessionList) {
        final int count = mSelectSessionList.size();
        if (count == 0) {
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, count));
        }
        mSelectAdapter.notifyDataSetChanged();
        if (!fromSessionList) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat_select, menu);
        MenuItem menuMultiChoice = menu.findItem(R.id.menu_multi_choice);
        MenuItem menuSearch = menu.findItem(R.id.menu_search);
        // The multi-choice entry shows only in single-choice mode with no search open; search is
        // hidden while a search is open.
        menuMultiChoice.setVisible(!isSearched() && mType == Type.SINGLE_CHOICE);
        menuSearch.setVisible(!isSearched());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_multi_choice: {
                // invalidateOptionsMenu reruns onCreateOptionsMenu, so the multi-choice entry
                // disappears once the mode is set.
                mType = Type.MULTI_CHOICE;
                invalidateOptionsMenu();
                switchToMultiChoice();
                break;
            }
            case R.id.menu_search: {
                showSearch(util().res().getString(R.string.chat));
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShowSearch() {

    }

    @Override
    public void onSearchTextChanged(String text) {
        // Typing and submit both feed the same debounced subject, so a reload follows only after
        // the input settles.
        mSubject.onNext(text);
    }

    @Override
    public void onSearchTextSubmit(String text) {
        mSubject.onNext(text);
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {

    }

    @Override
    public void onSearchClear() {
        // Passes null on to setSearchWord before the reload.
        mSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        mSubject.onNext(null);
    }

    /**
     * Source-only marker for the two values of mType; it adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SINGLE_CHOICE = 0;
        int MULTI_CHOICE = 1;
    }
}
