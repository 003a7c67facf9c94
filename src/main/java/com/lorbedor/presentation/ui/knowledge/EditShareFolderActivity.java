/*
 * Shows one shared root folder's name, company and members, and lets the user rename it, add
 * members, open member details, and delete or leave it. All folder data comes from the presenter:
 * initData gives it folderId and asks for the detail, and renderDetail redraws the screen from a
 * RootDetail. The rename, add, delete and quit actions each check first that getDetail() is
 * non-null, so none of them run before the detail has loaded. Results from the contact picker and
 * the member screen come back as event bus events, are filtered by this class and folderId, and
 * are handed to the presenter.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class EditShareFolderActivity extends BaseActivityV2 implements IEditShareFolderView {

    /**
     * Filled from the launch intent and kept in saved state, so the id survives recreation. It
     * keys the presenter, the screens started from here and every event filter.
     */
    @Arg
    @State
    String folderId;

    @Inject
    IEditShareFolderPresenter mPresenter;

    /**
     * Created in setView, and renderDetail writes the members already in the folder into it.
     */
    private MemberLayoutAdapter<Contact> mMemberLayoutAdapter;

    @BindView(R.id.tv_folder_name)
    TextView mTvFolderName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.cml_members)
    CommonMemberLayout<Contact> mCommonMemberLayout;
    @BindView(R.id.ll_folder_name)
    LinearLayout mLlFolderName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_share_folder;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler.inject fills folderId. Registering here means bus events arrive for the
        // activity's whole life, until onDestroy unregisters.
        Bundler.inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.edit_root_folder));
        // Tapping the member strip opens the full member screen for this folder. It needs only
        // folderId, so it works even before the detail has loaded.
        RxViewUtil.clicks(mCommonMemberLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.folderMemberActivity(folderId)
                                .start(EditShareFolderActivity.this);
                    }
                });

        RxViewUtil.clicks(mBtnDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDeleteConfirmDialog();
                    }
                });

        RxViewUtil.clicks(mBtnExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showQuitConfirmDialog();
                    }
                });

        RxViewUtil.clicks(mLlFolderName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showModifyFolderNameDialog();
                    }
                });


        // Each avatar is drawn as a circle, with ic_default as the default image. No member is
        // ever given an admin badge.
        mMemberLayoutAdapter = new MemberLayoutAdapter<Contact>() {
            @Override
            public void displayAvatar(ImageView imageView, Contact data) {
                ImageLoader.displayCircleImage(EditShareFolderActivity.this,
                        data.avatar, R.drawable.ic_default, imageView);
            }

            @Override
            public boolean displayAdminIcon(Contact data) {
                return false;
            }
        };

        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);

        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<Contact>() {
            @Override
            public void onMemberClick(Contact contact, int position) {
                Bundler.contactDetailActivity(contact.contactId).start(EditShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // The add tile does nothing until the detail has loaded, because the picker needs
                // the current member list and the folder name.
                if (mPresenter.getDetail() == null) {
                    return;
                }

                // The picker is tagged with this class and folderId, the same pair that
                // onContactSelected and onMoreInviteEvent check. This means only its results are
                // taken up here.
                Bundler.addressBookSelectActivity(SelectType.ADD_MEMBER_FOR_KNOWLEDGE,
                        EditShareFolderActivity.class, folderId)
                        .mShieldContactList((ArrayList) mPresenter.getDetail().member)
                        .mSourceName(mPresenter.getDetail().root_name)
                        .start(EditShareFolderActivity.this);

            }
        });
    }

    private void showModifyFolderNameDialog() {
        // Renaming needs a loaded detail that allows editing. Otherwise a tap on the name row does
        // nothing.
        if(mPresenter.getDetail() == null || !mPresenter.getDetail().allowEdit()) {
            return;
        }

        new DialogBuilder(this)
                .title(R.string.modify_name)
                .input("", mPresenter.getDetail().root_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Blank input, such as three spaces, only shows a message. Otherwise the
                        // text is trimmed, so "  Docs  " is sent as "Docs".
                        if (StringUtil.isBlank(input.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        }
                        else {
                            mPresenter.updateRootName(input.toString().trim());
                        }
                    }
                })
                .show();

    }

    @Override
    protected void initData() {
        mPresenter.init(folderId);
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void renderDetail(@NonNull RootDetail detail) {
        // Owners get Delete and everyone else gets Exit, so exactly one of the two buttons is
        // visible.
        mBtnDelete.setVisibility(detail.isOwner() ? View.VISIBLE : View.GONE);
        mBtnExit.setVisibility(detail.isOwner() ? View.GONE : View.VISIBLE);

        mMemberLayoutAdapter.setData(detail.getAlreadyInMember());

        // The add tile is offered only when the detail allows editing, which is the same condition
        // the rename dialog checks.
        mCommonMemberLayout.setAllowAdd(detail.allowEdit());

        mTvFolderName.setText(detail.root_name);
        // A null or empty company name shows the share-with-friend text instead.
        mTvCompanyName.setText(TextUtils.isEmpty(detail.company_name) ?
                getString(R.string.share_with_friend) : detail.company_name);
    }

    @Override
    public void showQuitConfirmDialog() {
        // Nothing happens until the detail has loaded, because the dialog title is the folder
        // name. The quit request is sent only from the positive button.
        if (mPresenter.getDetail() != null) {
            new DialogBuilder(this)
                    .title(mPresenter.getDetail().root_name)
                    .content(R.string.folder_exit_confirm)
                    .positiveColor(res().getColor(R.color.common_error))
                    .positiveText(R.string.quit)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.quitShareFolder();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void showDeleteConfirmDialog() {
        // Same guard as quit: deletion is requested only when the positive button is pressed, and
        // dismissing the dialog sends nothing.
        if(mPresenter.getDetail() != null) {
            new DialogBuilder(this)
                    .title(mPresenter.getDetail().root_name)
                    .content(R.string.folder_delete_confirm)
                    .positiveColor(res().getColor(R.color.common_error))
                    .positiveText(R.string.delete)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.deleteShareFolder();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops bus events from reaching a destroyed
        // activity.
        MDEventBus.getBus().unregister(this);

        super.onDestroy();
    }

    @Subscribe
    public void onContactSelected(final ContactSelectResultEvent event) {
        // The check drops selection results that were requested by other screens or for other
        // folders.
        if (event.check(EditShareFolderActivity.class, folderId)) {
            mPresenter.addMembersFromContact(event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onMoreInviteEvent(final ContactSingleSelectResultEvent event) {
        if (event.check(EditShareFolderActivity.class, folderId)) {
            // The single contact from the invite flow is wrapped in a one-item list, so both add
            // paths hand the presenter a list.
            mPresenter.addMembersFromExtendInvitation(
                    CollectionUtil.singleItemArrayList(event.mSelectContact)
            );
        }
    }

    /**
     * Delivered on the main thread, unlike the two contact handlers, which use the default thread
     * mode and run on whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberChanged(FolderMemberChangedEvent event) {
        // Events with no detail, or for another folder, are ignored. TextUtils.equals also copes
        // with a null folderId.
        if (event.mRootDetail == null || !TextUtils.equals(folderId, event.mRootDetail.root_id)) {
            return;
        }
        mPresenter.updateMembers(event.mRootDetail);
    }
}
