/*
 * Screen that explains why a worksheet row could not be opened, chosen from a result code passed
 * in its arguments. It can offer to request access. Dagger supplies the presenter and Bundler
 * fills the argument fields. initData picks the message text, and the apply button hands the
 * worksheet id to the presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetRowErrorActivity extends BaseActivityV2 {

    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;

    @BindView(R.id.tv_apply) TextView mTvApply;

    @Arg int mResultCode;
    @Arg @Required(false) String mWorksheetId;
    @Arg @Required(false) String mEntityName;

    @Inject IWorksheetErrorPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_row_error;
    }

    /**
     * Bundler.inject runs after Dagger injection, so mResultCode, mWorksheetId and mEntityName
     * hold the launch arguments before setView and initData use them.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Each click on the apply view asks the presenter to request joining the worksheet in
        // mWorksheetId.
        RxViewUtil.clicks(mTvApply)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.applyJoinWorksheet(mWorksheetId);
                    }
                });
    }

    @Override
    protected void initData() {
        String errorMessage;
        // Code 7 builds the no-permission message, using mEntityName or the generic worksheet
        // label when the name is empty. For example, a null mEntityName gives the worksheet label
        // as the format argument.
        switch (mResultCode) {
            case 7:
                errorMessage = getString(R.string.worksheet_no_permission, TextUtils.isEmpty(mEntityName) ? getString(R.string.work_sheet) : mEntityName);
                // The apply button is shown only when code 7 comes with a non-empty worksheet id,
                // because applying needs that id.
                if (!TextUtils.isEmpty(mWorksheetId)) {
                    mTvApply.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                errorMessage = getString(R.string.worksheet_deleted_or_share_closed, !TextUtils.isEmpty(mWorksheetId) ? getString(R.string.work_sheet) : mEntityName);
                break;
            default:
                errorMessage = getString(R.string.worksheet_deleted, !TextUtils.isEmpty(mWorksheetId) ? getString(R.string.work_sheet) : mEntityName);
                break;
        }
        mTvErrorMessage.setText(errorMessage);
    }

    /**
     * While a loading dialog is showing, Back only hides it and keeps the screen open. A second
     * press then leaves normally.
     */
    @Override
    public void onBackPressed() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
