/*
 * Edits the signed-in user's profile through a presenter taken from a MineComponent built anew for
 * each activity. A chosen avatar travels through the event bus, a crop screen and onActivityResult
 * to an upload, and the resulting url waits in mAvatarUrl until saveProfile sends it. The birthday
 * and gender dialogs keep their choices in mBirthday and mGender, and renderView resets all three
 * from the current user. Bus registration in initInjector is undone in onDestroy, and a
 * UserProfileUpdateEvent makes the presenter load its data again.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.biz.CurUserBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The signed-in user's own profile: avatar, name, organisation, position, birthday and gender.
 * A new avatar is picked, cropped and uploaded first; the save button then sends all fields, and
 * the presenter stores them on the current user and posts UserProfileUpdateEvent.
 */
@RequireBundler
public class PersonalProfileActivity extends BaseActivityV2 implements IPersonalProfileView {

    /**
     * Request code given to PhotoUtil.startPhotoZoom; onActivityResult matches it to know that the
     * crop screen has returned.
     */
    private static final int REQUEST_CODE_CAMERA_CROP = 103;

    // upload type of an avatar image, as used for group avatars
    private static final int UPLOAD_TYPE_AVATAR = 2;

    /**
     * Package-private so that PersonalProfileActivity_MembersInjector can assign it.
     */
    @Inject
    IPersonalProfilePresenter mPresenter;

    private ImageView mIvAvatar;
    private EditText mEtName;
    private EditText mEtCompany;
    private EditText mEtProfession;
    private TextView mTvBirthday;
    private TextView mTvGender;

    /**
     * Kept so that dismissDialog can close the picker when a result event arrives; onDestroy
     * clears it.
     */
    private SelectFileV4Fragment mSelectFragment;

    /**
     * Url of an avatar uploaded on this screen and not saved yet; empty keeps the current one.
     */
    private String mAvatarUrl;
    /**
     * Written by onDateSet as year-month-day with zero padding, for example 1990-03-07, or taken
     * as-is from user.birth, which may be empty.
     */
    private String mBirthday;
    /**
     * The dialog sets it to 1 or 2; otherwise it holds whatever user.gender held.
     */
    private int mGender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_profile;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; without it the bus would keep referring to a
        // finished activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.personal_profile);
        mIvAvatar = (ImageView) findViewById(R.id.iv_profile_avatar);
        mEtName = (EditText) findViewById(R.id.et_profile_name);
        mEtCompany = (EditText) findViewById(R.id.et_profile_company);
        mEtProfession = (EditText) findViewById(R.id.et_profile_profession);
        mTvBirthday = (TextView) findViewById(R.id.tv_profile_birthday);
        mTvGender = (TextView) findViewById(R.id.tv_profile_gender);

        // Each click stream is bound to the destroy event, so the subscription ends with the
        // activity.
        RxViewUtil.clicks(findViewById(R.id.ll_profile_avatar))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseAvatar();
                    }
                });
        RxViewUtil.clicks(findViewById(R.id.ll_profile_birthday))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseBirthday();
                    }
                });
        RxViewUtil.clicks(findViewById(R.id.ll_profile_gender))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseGender();
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        // The shared menu also has an edit item, which this screen hides so that only confirm
        // shows.
        menu.findItem(R.id.edit).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            saveProfile();
            return true;
        }
        // Other items, such as home, fall through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the name is required: after trimming, a blank entry such as "   " shows an error and
     * nothing is sent. The other fields go through even when empty, and mBirthday may be null.
     */
    private void saveProfile() {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            mEtName.setError(getString(R.string.error_field_required));
            mEtName.requestFocus();
            return;
        }
        mPresenter.saveProfile(mAvatarUrl, name, mEtCompany.getText().toString().trim(),
                mEtProfession.getText().toString().trim(), mBirthday, mGender);
    }

    /**
     * Fills the form from the current user.
     */
    @Override
    public void renderView() {
        CurUser user = mPresenter.getCurUser();
        // Resetting mAvatarUrl drops any avatar uploaded but not saved, since the image shown is
        // user.avatar again.
        mAvatarUrl = null;
        ImageLoader.displayAvatar(this, user.avatar, mIvAvatar);
        mEtName.setText(user.fullName);
        mEtName.setSelection(mEtName.length());
        mEtCompany.setText(user.company);
        mEtProfession.setText(user.profession);
        mBirthday = user.birth;
        // An empty birthday shows the not-filled text, while mBirthday itself stays empty.
        mTvBirthday.setText(TextUtils.isEmpty(mBirthday) ? getString(R.string.not_filled) : mBirthday);
        mGender = user.gender;
        mTvGender.setText(CurUserBiz.getGenderStringRes(mGender));
    }

    private void chooseAvatar() {
        // The class and null key passed here are the same pair the result handlers check, so
        // selections meant for other screens are ignored. The picker allows a single image and
        // shows no knowledge, video or local-file options.
        mSelectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), PersonalProfileActivity.class, null)
                .setMaxSelectCount(1)
                .setShowChooseKnowledge(false)
                .setShowVideoFile(false)
                .setShowLocalFile(false)
                .create();
        mSelectFragment.show();
    }

    private void chooseBirthday() {
        // Starts from today and moves to the stored date only when it splits into three digit-only
        // parts. For example, "1990-03-07" becomes set(1990, 2, 7), because Calendar months count
        // from 0. "1990-Mar-07" leaves today's date.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mBirthday)) {
            String[] parts = mBirthday.split("-");
            if (parts.length == 3 && TextUtils.isDigitsOnly(parts[0]) && TextUtils.isDigitsOnly(parts[1])
                    && TextUtils.isDigitsOnly(parts[2])) {
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            }
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month + 1 turns the picker's 0-based month back to 1-based: 1990, 2, 7 gives
                // "1990-03-07". Locale.US keeps the digits ASCII.
                mBirthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                mTvBirthday.setText(mBirthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Gender 1 is man and 2 woman, as CurUserBiz reads them.
     */
    private void chooseGender() {
        new MaterialDialog.Builder(this)
                .items(getString(R.string.man), getString(R.string.woman))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is the tapped row, 0 or 1, so the stored value becomes 1 or 2.
                        mGender = which + 1;
                        mTvGender.setText(CurUserBiz.getGenderStringRes(mGender));
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or any other request, leaves the avatar unchanged.
        if (requestCode == REQUEST_CODE_CAMERA_CROP && resultCode == RESULT_OK) {
            // The cropped image is read from the path FileUtil.createCropFile returns, not from
            // the result Intent.
            String cropPath = FileUtil.createCropFile(this).getAbsolutePath();
            mPresenter.uploadAvatar(new QiNiuUploadInfo(cropPath, UPLOAD_TYPE_AVATAR));
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo) {
        // A result flag of false is reported the same way as a failed upload.
        if (qiNiuUploadInfo.result) {
            // Shown at once, but stored on the user only when saveProfile runs.
            mAvatarUrl = qiNiuUploadInfo.getUrl();
            ImageLoader.displayAvatar(this, mAvatarUrl, mIvAvatar);
        } else {
            uploadAvatarFailed();
        }
    }

    @Override
    public void uploadAvatarFailed() {
        showMsg(R.string.upload_pic_failed);
    }

    @Override
    public void onSaveProfileSuccess() {
        showMsg(R.string.save_success);
        finishView();
    }

    @Override
    public void onSaveProfileFailed() {
        showMsg(R.string.save_failed);
    }

    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent imageSelectResultEvent) {
        // The picker closes first, whether or not the event belongs to this screen.
        dismissDialog();
        if (imageSelectResultEvent.check(PersonalProfileActivity.class, null)) {
            String picPath = imageSelectResultEvent.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(picPath)) {
                // the crop comes back in onActivityResult, which uploads it
                PhotoUtil.startPhotoZoom(this, new File(picPath), 300, 300, REQUEST_CODE_CAMERA_CROP);
            }
        }
    }

    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        dismissDialog();
        if (event.check(PersonalProfileActivity.class, null)) {
            // The wrapped event is handed to the plain handler, which checks its own key again.
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    @Subscribe
    public void onUserProfileUpdate(UserProfileUpdateEvent updateEvent) {
        // The presenter loads the current user again; the form changes only if a renderView call
        // follows.
        mPresenter.initData();
    }

    private void dismissDialog() {
        // The fragment may never have been created, or its dialog may be missing or already
        // closed.
        if ((mSelectFragment != null) && (mSelectFragment.getDialog() != null) && (mSelectFragment.getDialog().isShowing())) {
            mSelectFragment.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mSelectFragment = null;
    }
}
