/*
 * Shows an invitation to join a company and lets the user refuse it or go on to join. Bundler
 * fills the argument fields before Dagger supplies the presenter. initData then either shows the
 * passed name and code or asks the presenter for the company setting, which comes back through
 * onRequestSettingSuccess. Refusing goes through the presenter and ends in refuseSuccess. Joining
 * opens the company card editor with the id and any fetched setting, then finishes this screen. A
 * missing id or a failed load ends in a toast and a finish.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CompanyInvitationActivity extends BaseActivityV2 implements ICompanyInvitationView
{
    @BindView(R.id.toolbar)
    Toolbar mMyToolbar;
    @Inject
    ICompanyInvitationPresenter mPresenter;
    @Arg
    @Required(false)
    @State
    String companyName;
    @Arg
    @Required(true)
    @State
    String companyId;
    @Arg
    @Required(false)
    @State
    String companyCode;

    @BindView(R.id.riv_logo)
    RoundedImageView mRivLogo;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_code)
    TextView mTvCompanyCode;
    @BindView(R.id.btn_refuse)
    Button mBtnRefuse;
    @BindView(R.id.btn_join)
    Button mBtnJoin;

    private TransparentProgressDialog mProgressDialog;
    /**
     * Set only in onRequestSettingSuccess. When name and code arrive as arguments no fetch is
     * made, so it stays null, and the join click passes it as it is.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_company_invitation;
    }

    @Override
    protected void initInjector()
    {
        // Must run before initData, because this call copies the intent's extras into companyName,
        // companyId and companyCode.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected void setView()
    {
        // bindToDestroyEvent ends each click subscription when the activity is destroyed, so no
        // click reaches the presenter afterwards.
        RxViewUtil.clicks(mBtnRefuse)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        mPresenter.refused(companyId);
                    }
                });

        RxViewUtil.clicks(mBtnJoin)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // The editor gets the id plus whatever setting was fetched; this screen is
                        // then finished through finishView.
                        Bundler.editCompanyCardActivity(1)
                                .companyId(companyId)
                                .companySetting(mCompanySetting)
                                .start(CompanyInvitationActivity.this);
                        finishView();
                    }
                });
    }

    @Override
    protected void initData()
    {
        if (TextUtils.isEmpty(companyId))
        {
            getCompanyInfoError();
            return;
        }
        // A fetch happens if either text is missing. For example, a name with no code still calls
        // getCompanySetting, and both labels are then filled from the result instead of the
        // argument.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyCode))
        {
            mPresenter.getCompanySetting(companyId);
        }
        else
        {
            refreshView(companyName, companyCode);
        }
    }

    @Override
    protected void initToolbar()
    {
        // Hands the bound toolbar to the base class field before the base setup uses it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    protected void setStatusBar()
    {
        StatusBarUtils.setColor(this, res().getColor(R.color.blue_lorbedor));
    }

    @Override
    public void getCompanyInfoError()
    {
        util().toastor().showSingletonToast(R.string.load_failed_tips);
        finishView();
    }

    @Override
    public void refreshView(String name, String code)
    {
        mTvCompanyName.setText(name);
        // The code is formatted into a string resource that takes one argument, rather than shown
        // bare.
        mTvCompanyCode.setText(getString(R.string.company_code_colon, code));
    }

    @Override
    public void refuseSuccess()
    {
        util().toastor().showToast(R.string.refuse_invitation_success);
        finishView();
    }

    @Override
    public void onRequestSettingSuccess(CompanySetting setting)
    {
        refreshView(setting.companyName, setting.companyCode);
        mCompanySetting = setting;
    }

    @Override
    public void showLoading()
    {
        // The dialog is built once and reused. Back and outside touches can't cancel it, so it
        // stays up until hideLoading.
        if (mProgressDialog == null)
        {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading()
    {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }
}
