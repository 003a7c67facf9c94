/*
 * Screen where the user writes a message asking a contact to add them as a friend, then sends it.
 * The contact id arrives as an @Arg extra, Dagger supplies the presenter, and the activity acts as
 * that presenter's view. On start it asks for the user's work info, which decides whether the
 * company and job fields are shown. On send it checks those fields before handing the message to
 * the presenter. The send result shows a toast matching the result code and closes the screen.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Pairs the class with SendApplyVerifyActivityBundler, which writes and reads mContactId through
 * the intent.
 */
@RequireBundler
public class SendApplyVerifyActivity extends BaseActivityV2
        implements ISendApplyVerifyView {

    @BindView(R.id.et_apply_msg)
    EditText mEtApplyMsg;

    @Inject
    ISendApplyVerifyPresenter mSendApplyVerifyPresenter;
    /**
     * Filled from the launching intent by Bundler.inject; stays null if the extra was not given.
     */
    @Arg
    String mContactId;

    @BindView(R.id.iv_delete_all_text)
    ImageView mIvDeleteAllText;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_job)
    EditText mEtJob;
    @BindView(R.id.ll_work_info)
    LinearLayout mLlWorkInfo;

    @Override
    protected void initInjector() {
        AddressBookComponent addressBookComponent = DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        addressBookComponent.inject(this);
        Bundler.inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_apply_verify;
    }


    @Override
    protected IPresenter bindPresenter() {
        return mSendApplyVerifyPresenter;
    }


    @Override
    protected void setView() {
        setTitle(R.string.friend_verify);
        // The prefilled text is set before the watcher is attached, so it does not toggle the
        // clear icon, which keeps its layout visibility until the first edit.
        mEtApplyMsg.setText(getString(R.string.i_am_format, mSendApplyVerifyPresenter.getCurrentUserName()));
        mEtApplyMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().length() > 0) {
                    mIvDeleteAllText.setVisibility(View.VISIBLE);
                } else {
                    mIvDeleteAllText.setVisibility(View.GONE);
                }
            }
        });
        // Tied to the destroy event so the click subscription ends with the activity; clearing the
        // text fires afterTextChanged, which hides the icon.
        RxViewUtil
                .clicks(mIvDeleteAllText)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtApplyMsg.setText("");
                    }
                });
    }

    @Override
    protected void initData() {
        // Whether the work-info panel ends up visible, through showWorkInfo or hideWorkInfo,
        // decides whether sendApplyVerify demands a company and a job.
        mSendApplyVerifyPresenter.getCurrentUserWorkInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_send:
                sendApplyVerify();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;

    }

    /**
     * Work info is required only while its panel is visible: both fields must be non-blank after
     * trimming, or a message is shown and nothing is sent. The untrimmed text is saved, so " Acme
     * " passes the check and is stored with its spaces. The apply message itself is not checked
     * and may be empty.
     */
    @Override
    public void sendApplyVerify() {
        KeyBoardUtils.hideKeyboard(mRootView);
        if (mLlWorkInfo.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEtCompany.getText().toString().trim())
                    || TextUtils.isEmpty(mEtJob.getText().toString().trim())) {
                showMsg(R.string.you_need_fill_work_info);
                return;
            }
            mSendApplyVerifyPresenter.saveUserWorkInfo(mEtCompany.getText().toString(), mEtJob.getText().toString());
        }
        mSendApplyVerifyPresenter.sendApply(mContactId, mEtApplyMsg.getText().toString());
    }

    /**
     * Code 0 means the friend was added and also posts AddFriendSuccessEvent on the app bus. Code
     * 1 means the request waits for approval, and 2 means the contact cannot be added. Any other
     * code shows nothing, and the screen finishes in every case.
     */
    @Override
    public void sendApplyMsgResult(AddFriendResult result) {
        switch (result.mResutlType) {
            case 0:
                Toastor.showToast(this, R.string.add_friend_success);
                MDEventBus.getBus().post(new AddFriendSuccessEvent());
                break;
            case 1:
                Toastor.showToast(this, R.string.add_friend_success_wait_approve);
                break;
            case 2:
                Toastor.showToast(this, R.string.nobody_cant_add_friend);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void hideWorkInfo() {
        mLlWorkInfo.setVisibility(View.GONE);
    }

    @Override
    public void showWorkInfo(String company, String job) {
        mLlWorkInfo.setVisibility(View.VISIBLE);
        mEtCompany.setText(company);
        mEtJob.setText(job);
    }
}
