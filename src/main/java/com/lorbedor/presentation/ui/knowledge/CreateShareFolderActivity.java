/*
 * Screen for creating a shared root folder: the user types a name, picks the owning company and
 * builds a member list, then the presenter creates the folder. The member list starts with the
 * current user. It then changes through event-bus results for a picked company, picked contacts
 * and an updated member list, and only replies tagged with this activity are applied. Bus
 * registration happens in setView and is undone in onDestroy. On success, one of three events
 * announces the folder, chosen by the launch arguments, and the screen closes.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateShareFolderActivity extends BaseActivityV2 implements ICreateShareFolderView {
    @BindView(R.id.tv_folder_create_name_label)
    TextView mTvFolderCreateNameLabel;
    @BindView(R.id.et_folder_create_name)
    EditText mEtFolderCreateName;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.rl_folder_create_member)
    RelativeLayout mRlFolderCreateMember;
    @BindView(R.id.rl_select_company)
    RelativeLayout mRlSelectCompany;
    @BindView(R.id.cml_members)
    CommonMemberLayout<FolderMember> mCommonMemberLayout;
    @Inject
    ICreateShareFolderPresenter mPresenter;
    @Arg
    @Required(false)
    @State
    Company defaultCompany;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    String mProjectid;
    /**
     * Caller class sent on in EventCreateShareFolder after a create that had an app id; unlike the
     * other launch arguments, it is not marked optional.
     */
    @Arg
    Class mClass;

    private MemberLayoutAdapter<FolderMember> mMemberLayoutAdapter;
    /**
     * Member list that is shown, edited and sent on create; every change mutates this one instance
     * in place and then passes it to the adapter again.
     */
    private ArrayList<FolderMember> members = new ArrayList<>();
    /**
     * Company whose id is used when creating; it is set by the presenter through
     * updateSelectedCompany or by a company-pick reply.
     */
    private Company selectedCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_share_folder;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through Dagger, then copies the launch extras into the @Arg fields;
        // setView reads both.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registration lets the @Subscribe handlers below receive replies; onDestroy undoes it.
        MDEventBus.getBus().register(this);
        setTitle(getString(R.string.create_root_folder));
        // The presenter first gets defaultCompany, which may be null; when an app id was passed it
        // also gets the project id, and that second call comes last.
        mPresenter.initCompanyData(defaultCompany);
        if (!TextUtils.isEmpty(mAppId))
            mPresenter.initCompanyData(mProjectid);

        // Each member is drawn as a circular avatar with a default drawable, and the admin badge
        // is never shown.
        mMemberLayoutAdapter = new MemberLayoutAdapter<FolderMember>() {
            @Override
            public void displayAvatar(ImageView iv, FolderMember member) {
                ImageLoader.displayCircleImage(CreateShareFolderActivity.this, member.avatar, R.drawable.ic_default, iv);
            }

            @Override
            public boolean displayAdminIcon(FolderMember member) {
                return false;
            }
        };
        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<FolderMember>() {

            @Override
            public void onMemberClick(FolderMember member, int position) {
                Bundler.contactDetailActivity(member.contactId).start(CreateShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // The contact picker is tagged with this class and its simple name so that
                // onSelectMemberEvent accepts the reply; the current members go in as
                // mShieldContactList.
                Bundler.addressBookSelectActivity(SelectType.ADD_MEMBER_WHEN_CREATE, CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                        .mSourceId(CreateShareFolderActivity.class.getSimpleName())
                        .mShieldContactList(members)
                        .start(CreateShareFolderActivity.this);
            }
        });
        mCommonMemberLayout.setTitle(getString(R.string.members_folder));
        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);


        RxViewUtil.clicks(mRlSelectCompany)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Company choice works only when no app id was passed. With more than one
                        // member, the user is asked first whether to clear them; otherwise the
                        // company list opens directly.
                        if (TextUtils.isEmpty(mAppId)) {
                            if (members != null && members.size() > 1) {
                                showClearMemberDialog();
                            } else {
                                Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                        .mMyCompanyName(getString(R.string.share_with_friend))
                                        .start(CreateShareFolderActivity.this);
                            }
                        }
                    }
                });

        RxViewUtil.clicks(mCommonMemberLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tapping the member layout opens a member screen with the current list.
                        Bundler.shareFolderMemberForCreateActivity(members).start(CreateShareFolderActivity.this);
                    }
                });
    }

    /**
     * Asks whether to drop the members before the company changes. Both buttons then open the
     * company list, tagged so that onSelectCompanyEvent accepts the reply; only Clear first resets
     * the list to the current user alone.
     */
    public void showClearMemberDialog() {
        new DialogBuilder(this)
                .title(mEtFolderCreateName.getText().toString())
                .positiveText(getString(R.string.clear))
                .negativeText(getString(R.string.keep))
                .content(getString(R.string.company_change_hint))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        members.clear();
                        members.add(myselfAsMember());
                        mMemberLayoutAdapter.setData(members);
                        Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                .mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                .mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .show();
    }

    /**
     * Builds the entry for mPresenter.getCurUser(), with permission and member_status both set to
     * 1.
     */
    private FolderMember myselfAsMember() {
        FolderMember member = new FolderMember(mPresenter.getCurUser());
        member.permission = 1;
        member.member_status = 1;
        return member;
    }

    @Override
    protected void initData() {
        // The list starts with the current user as its only entry.
        members.add(myselfAsMember());
        mMemberLayoutAdapter.setData(members);
    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event) {
        // A reply is taken only when both its source class and its entity id match this activity;
        // replies tagged for other screens are ignored.
        if (event.mFromClass.equals(CreateShareFolderActivity.class) &&
                event.mFromEntityId.equals(CreateShareFolderActivity.class.getSimpleName())) {
            selectedCompany = event.mCompany;
            updateSelectedCompany(event.mCompany);
        }
    }

    @Subscribe
    public void onSelectMemberEvent(ContactSelectResultEvent event) {
        // Each picked contact is appended with member_status 1, and this method makes no duplicate
        // check; the adapter is refreshed once, after the loop.
        if (event.check(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())) {
            for (Contact contact : event.mSelectedContactList) {
                FolderMember member = new FolderMember(contact);
                member.member_status = 1;
                members.add(member);
            }
            mMemberLayoutAdapter.setData(members);
        }
    }

    @Override
    public void updateSelectedCompany(Company company) {
        selectedCompany = company;
        mCompanyName.setText(selectedCompany.companyName);
    }

    @Override
    @Subscribe
    public void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent createFolderMemberUpdateEvent) {
        // The contents are replaced in place, which keeps the single list instance that the click
        // handlers and createShareFolder read.
        members.clear();
        members.addAll(createFolderMemberUpdateEvent.mMembers);
        mMemberLayoutAdapter.setData(members);
    }

    @Override
    public void onCreateSuccess(ShareFolder folder) {
        // The chosen company id is saved through the presenter before the result is announced.
        mPresenter.saveCompanyId(selectedCompany.companyId);
        // The launch arguments decide which single event is posted. With an app id, the new
        // folder's node list opens and EventCreateShareFolder carries mClass and the app id. With
        // a defaultCompany, a CreateFolderOnSelectEvent is posted. Otherwise a plain
        // CreateFolderEvent is posted.
        if (!TextUtils.isEmpty(mAppId)) {
            Bundler.nodeListActivity(0).rootNode(Node.fromShareFolder(folder)).start(this);
            MDEventBus.getBus().post(new EventCreateShareFolder(mClass, mAppId));
        } else if (defaultCompany != null) {
            CreateFolderOnSelectEvent event = new CreateFolderOnSelectEvent();
            event.mShareFolder = folder;
            MDEventBus.getBus().post(event);
        } else {
            CreateFolderEvent event = new CreateFolderEvent();
            event.mShareFolder = folder;
            MDEventBus.getBus().post(event);
        }
        // Records in preferences that a shared folder was created, then shows a toast and closes
        // the screen.
        util().preferenceManager().uPut("onboard_share_folder_created", true);
        util().toastor().showToast(getString(R.string.create_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                // The name is trimmed, so "  Docs " is sent as "Docs", and input of only spaces
                // shows an error instead of reaching the presenter.
                String folderName = mEtFolderCreateName.getText().toString().trim();
                if (TextUtils.isEmpty(folderName)) {
                    showMsg(getString(R.string.task_file_title_cant_be_null));
                    break;
                }
                // Passes the trimmed name, the current member list, the selected company's id and
                // the app id, which may be null.
                mPresenter.createShareFolder(folderName, members, selectedCompany.companyId, mAppId);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering replies to a finished
        // activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

}
