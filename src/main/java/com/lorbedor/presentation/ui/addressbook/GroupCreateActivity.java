/*
 * Screen that creates a new group or edits an existing one, collecting a name, an introduction, an
 * avatar and, for non-personal groups, a company, then handing a Group to the presenter. Launch
 * arguments choose the mode and defaults, and setView wires the avatar and company rows. The
 * avatar is picked in a selection fragment whose result arrives on the event bus and goes to a
 * crop screen. onActivityResult then uploads the cropped image through the presenter, and
 * uploadAvatarFinished stores the returned URL on mGroup. The company comes from a launch
 * argument, the presenter, the existing group or a ChooseCompanyEvent. finishCreate validates and
 * calls createGroup or editGroup, and the presenter reports back through createSuccess or
 * editGroupResult; the event bus subscription lives from initInjector to onDestroy.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class GroupCreateActivity extends BaseActivityV2 implements IGroupCreateView {

    @BindView(R.id.et_group_name)
    EditText mEtGroupName;
    @BindView(R.id.et_group_introduce)
    EditText mEtGroupIntroduce;
    @BindView(R.id.toolbar)
    Toolbar mToolbarCreate;
    @BindView(R.id.iv_group_avatar)
    RoundedImageView mIvGroupAvatar;
    @BindView(R.id.ll_group_company)
    LinearLayout mLlGroupCompany;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_toolbar_bg)
    ImageView mIvToolbarBg;

    /**
     * Injected in initInjector and returned from bindPresenter; every create, edit, upload and
     * default-company request goes through it.
     */
    @Inject
    IGroupCreatePresenter mGroupCreatePresenter;

    /**
     * When true the company row is hidden and finishCreate no longer requires mCompany.
     */
    @Arg
    boolean isPersonalGroup;
    /**
     * Held so dismissDialog can close the picker once an image result arrives; cleared in
     * onDestroy.
     */
    private SelectFileV4Fragment mSelectFragment;

    /**
     * Company the group will be attached to; finishCreate copies its companyId onto mGroup when it
     * is non-null.
     */
    private Company mCompany;
    @Arg
    @Required(false)
    Company mDefaultCompany;

    /**
     * Switches the status bar style, the title, the header image, whether the company row is
     * clickable, and whether finishCreate calls editGroup or createGroup.
     */
    @Arg
    @Required(false)
    boolean isEditMode;
    /**
     * The group being edited in edit mode; otherwise created on demand by finishCreate or
     * uploadAvatarFinished, so an avatar uploaded before pressing done is kept in the group that
     * is submitted.
     */
    @Arg
    @Required(false)
    Group mGroup;
    @Arg
    @Required(false)
    boolean mFocusIntroduce;

    /**
     * Built on the first showLoading and reused afterwards.
     */
    private MaterialDialog mCreatingDialog;
    private static final String TAG = "GroupCreateActivity";
    /**
     * Request code for the crop screen started in onImageSelectResult; onActivityResult matches on
     * it.
     */
    private final int REQUEST_CODE_CAMERA_CROP = 103;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initInjector() {
        // Registered here so the @Subscribe handlers below receive events for the whole life of
        // the screen; onDestroy unregisters.
        MDEventBus.getBus().register(this);
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // hasToolbar returns false, so the layout's own toolbar is put into mToolbar before the
        // base setup runs and uses it.
        mToolbar = mToolbarCreate;
        super.initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.group_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The done action is the only place that submits the form.
            case R.id.action_done:
                finishCreate();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupCreatePresenter;
    }

    @Override
    protected void setStatusBar() {
        if (!isEditMode) {
            StatusBarUtils.setColor(this, 0x546e7a);
        } else {
            StatusBarUtils.setTranslucentForImageView(this, mToolbarCreate);
        }
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        // Only moves focus to the introduction field; the rest of the form is unchanged.
        if (mFocusIntroduce) {
            mEtGroupIntroduce.requestFocus();
        }
        if (isPersonalGroup) {
            mLlGroupCompany.setVisibility(View.GONE);
        } else {
            mLlGroupCompany.setVisibility(View.VISIBLE);
            // A default company from the launch arguments wins. Without one, only create mode asks
            // the presenter, which answers through setDefaultCompany. In edit mode the company
            // comes from mGroup in updateEditInfo instead.
            if (mDefaultCompany != null) {
                mCompany = mDefaultCompany;
                mTvCompanyName.setText(mCompany.companyName);
            } else if (!isEditMode) {
                mGroupCreatePresenter.getDefaultCompany();
            }
        }
        // Both click streams are bound to the destroy event, so the subscriptions end with the
        // activity.
        RxViewUtil.clicks(mIvGroupAvatar)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseAvatar();
                    }
                });
        RxViewUtil.clicks(mLlGroupCompany)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });

        mEtGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes a newline just before the cursor. For example, with text "ab" and the
                // cursor at 2, pressing Enter gives "ab\n" with the cursor at 3; the character at
                // 2..3 is "\n", so it is removed and "ab" remains. end > 0 keeps substring from
                // running before the start of the text.
                Editable text = mEtGroupName.getText();
                int end = mEtGroupName.getSelectionStart();
                // 不显示Enter效果
                if (end > 0 && text.toString().substring(end - 1, end).equals("\n")) {
                    text.replace(end - 1, end, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (isEditMode) {
            setTitle(R.string.edit_group);
            mIvToolbarBg.setImageResource(R.drawable.bg_card_detail);
            // The company row stays visible in edit mode but no longer responds, so the group's
            // company cannot be changed here.
            mLlGroupCompany.setEnabled(false);
        } else {
            setTitle(R.string.create_group);
            mIvToolbarBg.setImageResource(R.drawable.bg_group_create);
        }
    }

    @Override
    protected void initData() {
        // Fills the form only when editing and a group was supplied; in create mode the fields
        // stay empty.
        if (isEditMode && mGroup != null) {
            updateEditInfo(mGroup);
        }
    }

    @Override
    public void chooseAvatar() {

        // The picker is limited to one image and offers no knowledge, video or local files. The
        // class and null passed here are what the result events are later checked against in
        // onImageSelectResult.
        mSelectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), GroupCreateActivity.class, null)
                .setMaxSelectCount(1)
                .setShowChooseKnowledge(false)
                .setShowVideoFile(false)
                .setShowLocalFile(false)
                .create();
        mSelectFragment.show();
    }

    @Override
    public void chooseCompany() {
        Bundler.chooseCompanyActivity()
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_CROP:
                // 裁剪完成后上传头像
                if (resultCode == RESULT_OK) {
                    String cameraPicPath = FileUtil.createCropFile(this).getAbsolutePath();
                    QiNiuUploadInfo uploadInfo = new QiNiuUploadInfo(cameraPicPath, 2);
                    // The upload result comes back in uploadAvatarFinished, which stores the URL
                    // on mGroup.
                    mGroupCreatePresenter.uploadAvatar(util().qiNiuUploadManage(), uploadInfo);
                }
                break;
        }
    }

    @Override
    public void finishCreate() {
        // The checks run in order: a blank name is reported first, then a missing company, but
        // only for non-personal groups. Nothing is sent to the presenter if either check fails.
        if (StringUtil.isBlank(mEtGroupName.getText().toString())) {
            showError(new CustomException(getString(R.string.group_name_cant_be_empty)));
        } else if (!isPersonalGroup && mCompany == null) {
            showError(new CustomException(getString(R.string.please_select_a_project)));
        } else {
            // An existing mGroup is reused so fields set earlier, such as an uploaded avatar or
            // the edited group's data, go along with the new name and introduction.
            if (mGroup == null) {
                mGroup = new Group();
            }
            mGroup.groupName = mEtGroupName.getText().toString();
            mGroup.about = mEtGroupIntroduce.getText().toString();
            if (mCompany != null) {
                mGroup.companyId = mCompany.companyId;
            }
            if (isEditMode) {
                mGroupCreatePresenter.editGroup(mGroup);
            } else {
                mGroupCreatePresenter.createGroup(mGroup);
            }
        }
    }

    @Override
    public void createSuccess(GroupDetail groupDetail) {
        // Opens the new group's detail screen, announces the creation on the bus, records a
        // preference flag, then closes this screen.
        Bundler.groupDetailActivity(groupDetail.groupId)
                .mGroupDetail(groupDetail)
                .start(this);
        MDEventBus.getBus().post(new CreateGroupResultEvent());
        util().preferenceManager().uPut("onboard_group_created", true);
        finish();
    }

    @Override
    public void updateEditInfo(Group group) {
        // Fills the form from an existing group. When the group has a companyId, a Company is
        // rebuilt from it so finishCreate still passes the company check. Otherwise the company
        // row is hidden.
        ImageLoader.displayThumbnail(this, group.avatar, mIvGroupAvatar);
        mEtGroupName.append(group.groupName);
        mEtGroupIntroduce.append(group.about);
        if (!TextUtils.isEmpty(group.companyId)) {
            mCompany = new Company();
            mCompany.companyId = group.companyId;
            mCompany.companyName = group.companyName;
            mLlGroupCompany.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(group.companyName);
        } else {
            mLlGroupCompany.setVisibility(View.GONE);
        }
    }

    @Override
    public void editGroupResult(Boolean aBoolean) {
        // On success, a GroupDetail is built from the submitted mGroup and posted so other screens
        // can update; the company id travels as projectId. On failure the screen stays open and
        // shows an error.
        if (aBoolean) {
            GroupDetail groupDetail = new GroupDetail();
            groupDetail.avatar = mGroup.avatar;
            groupDetail.groupName = mGroup.groupName;
            groupDetail.about = mGroup.about;
            if (!TextUtils.isEmpty(mGroup.companyId)) {
                groupDetail.companyName = mGroup.companyName;
                groupDetail.projectId = mGroup.companyId;
            }
            MDEventBus.getBus().post(new EditGroupEvent(groupDetail));
            finish();
        } else {
            showError(new CustomException(util().res().getString(R.string.edit_fail_try_later)));
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo) {
        // A failed upload leaves the current avatar and mGroup untouched.
        if (qiNiuUploadInfo.result) {
            if (mGroup == null) {
                mGroup = new Group();
            }
            mGroup.avatar = qiNiuUploadInfo.getUrl();
            ImageLoader.displayAvatar(this, mGroup.avatar, mIvGroupAvatar);
        }
    }

    @Override
    public void showLoading() {
        // The dialog cannot be dismissed by a touch outside it; it closes only through
        // hideLoading.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0).autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    @Subscribe
    @Override
    public void onCompanyChoose(ChooseCompanyEvent companyEvent) {
        // The chosen company replaces mCompany, and the label is updated only when the choice is
        // non-null.
        mCompany = companyEvent.getChooseCompany();
        if (mCompany != null) {
            mTvCompanyName.setText(mCompany.companyName);
        }
    }

    @Subscribe
    @Override
    public void onImageSelectResult(ImageSelectResultEvent imageSelectResultEvent) {
        // The picker is closed first. The result is used only if it was addressed to this screen,
        // and a non-empty path starts the crop, whose result returns to onActivityResult under
        // REQUEST_CODE_CAMERA_CROP.
        dismissDialog();
        if (imageSelectResultEvent.check(GroupCreateActivity.class, null)) {
            String mPicPath = imageSelectResultEvent.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(mPicPath)) {
                PhotoUtil.startPhotoZoom(this, new File(mPicPath), 300, 300, REQUEST_CODE_CAMERA_CROP);
            }
        }
    }

    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        // Handles the combined picker event: it closes the picker, checks that the event is
        // addressed to this screen, then passes the wrapped image result to onImageSelectResult,
        // which checks it again.
        dismissDialog();
        if (event.check(GroupCreateActivity.class, null)) {
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    @Override
    public void setDefaultCompany(Company company) {
        // Callback for getDefaultCompany in setView; it assumes a non-null company because it
        // reads companyName directly.
        mCompany = company;
        mTvCompanyName.setText(mCompany.companyName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mSelectFragment = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void dismissDialog() {
        // Dismisses only when the fragment, its dialog and the dialog's visible state all allow
        // it, so it can run even if the picker was never opened.
        if ((mSelectFragment != null) && (mSelectFragment.getDialog() != null) && (mSelectFragment.getDialog().isShowing())) {
            mSelectFragment.dismiss();
        }
    }
}
