/*
 * Screen that lets a signed-in user authorize a calling app and return a token to it. initData
 * passes the app_key, app_secret and redirect_uri intent extras to the injected presenter, which
 * drives the view through the ISSOAccountView callbacks. showCompanies lists the user's companies
 * in a dialog, and once one with a non-empty id is picked the authorize button asks the presenter
 * for a token. A successful result goes back as JSON under the result extra with RESULT_OK; back
 * press sets RESULT_CANCELED, and the menu can switch account through the login screen.
 */
package com.lorbedor.sso;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.sso.component.DaggerSSOComponent;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.view.ISSOAccountView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FirstActivity extends BaseActivityV2 implements ISSOAccountView {
    /**
     * Set by DaggerSSOComponent in initInjector; null until then.
     */
    @Inject
    ISSOAccountPresenter mISSOAccountPresenter;
    @BindView(R.id.sso_iv_avatar)
    RoundedImageView sso_iv_avatar;//头像
    @BindView(R.id.sso_name_tv)
    TextView sso_name_tv;//用户名
    @BindView(R.id.sso_net_tv)
    TextView sso_net_tv;//组织
    @BindView(R.id.sso_authorization_btn)
    Button sso_authorization_btn;//授权按钮
    @BindView(R.id.sso_create_network_first)
    TextView sso_create_network_first;
    private String app_key;
    private String app_secret;
    private String redirect_uri;//回调url
    /**
     * Chosen in the company dialog; stays null until a selection is made, which keeps the
     * authorize button inert.
     */
    private Company mSelectedCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void initInjector() {
        DaggerSSOComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the injected field, so this is null if called before initInjector.
        return mISSOAccountPresenter;
    }

    @Override
    protected void setView() {
        setTitle(String.format(getString(R.string.login_with_lorbedor), OemTypeEnumBiz.mCurrentAppName));
        RxViewUtil.clicks(sso_authorization_btn).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks before a company is chosen, or for a company without an id, are ignored
                // without any message.
                if (mSelectedCompany != null && !TextUtils.isEmpty(mSelectedCompany.companyId)) {
                    String companyId = mSelectedCompany.companyId;
                    mISSOAccountPresenter.getToken(companyId);
                }
            }
        });
    }

    @Override
    public void initData() {
        app_key = getIntent().getStringExtra("app_key");
        app_secret = getIntent().getStringExtra("app_secret");
        redirect_uri = getIntent().getStringExtra("redirect_uri");
        //初始化key
        mISSOAccountPresenter.init(app_key, app_secret, redirect_uri);
    }

    public void setListener() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sso, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the switch-account item is handled here; other ids go to the superclass and its
        // return value is passed on.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_sso_switchAccount:
                launchLoginPage();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showCompanies(final List<Company> companies) {
        if (companies != null && companies.size() > 0) {//组织不为空
            //显示授权
            sso_authorization_btn.setVisibility(View.VISIBLE);
            sso_create_network_first.setVisibility(View.GONE);
            List<CharSequence> list = new ArrayList<>();
            for (Company company : companies) {
                list.add(company.companyName);
            }
            // The dialog cannot be cancelled, so back press and outside taps do not close it; the
            // callback checks that which lies inside the list before storing the company and
            // showing its name in sso_net_tv.
            new MaterialDialog.Builder(FirstActivity.this)
                    .title(getString(R.string.login_auth_select_company))
                    .items(list.toArray(new CharSequence[]{}))
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0 && which < companies.size()) {
                                mSelectedCompany = companies.get(which);
                                showCompany(text.toString());
                            }
                        }
                    }).autoDismiss(true).show();
        } else {//未加入组织
            // With a null or empty list no dialog appears; the authorize button is hidden and the
            // create-network prompt is shown instead.
            sso_authorization_btn.setVisibility(View.GONE);
            sso_create_network_first.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void launchLoginPage() {
        //跳转到登录界面
        Bundler.loginActivity().isJustForAuthorize(true).start(this);
    }

    @Override
    public void showUserAvatar(String icon) {
        ImageLoader.displayAvatar(this, icon, sso_iv_avatar);
    }

    @Override
    public void showUserName(String userName) {
        sso_name_tv.setText(userName);
    }

    @Override
    public void showCompany(String company) {
        sso_net_tv.setText(company);
    }

    @Override
    public void showAuthorizeSuccess(AppAuthEntity entity) {
        // A null entity or an empty access token leaves the activity open with no result set and
        // no message.
        if (entity != null && !TextUtils.isEmpty(entity.accessToken)) {
            Intent intent = new Intent();
            // The caller receives the whole entity serialized by Gson as one string under the
            // result extra.
            intent.putExtra("result", new Gson().toJson(entity));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showAuthorizeFail() {
        showMsg(R.string.login_failed_please_retry_later);
    }
}
