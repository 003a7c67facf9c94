/*
 * Routes an incoming link to a screen. load inspects the Uri and either handles a login link,
 * opens a shared knowledge node, starts an app-install flow, or falls back to the login or home
 * page. Each network step is an Rx chain on one of the three view-data objects given to the
 * constructor, and every result or error goes back through the IRouterView held in mView.
 * getCompanies and installApp are public steps of the install flow: one passes the company list to
 * the view, the other passes the install result.
 */
package com.lorbedor.presentation.ui.login;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import java.util.List;
import java.util.Set;

import rx.Subscriber;

public class RouterPresenterImpl extends BasePresenter<IRouterView> implements IRouterPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;
    public RouterPresenterImpl(KnowledgeViewData knowledgeViewData,
                               APKViewData apkViewData,
                               CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void load(Uri uri) {

        // A null uri is ignored: nothing is shown and the view is not finished.
        if (uri!=null) {

            // the query may carry login credentials, so it is left out of the log
            L.d(uri.buildUpon().clearQuery().build().toString());

            // The path test is a substring match, so any path containing "login" (for example
            // /user/login) takes this branch before the host is looked at. The view is finished
            // right after executeUserLogin, whether or not that method navigated anywhere.
            if (!TextUtils.isEmpty(uri.getPath()) &&
                    uri.getPath().contains("login")) {
                executeUserLogin(uri);
                mView.finishView();
            } else if (uri.getHost() != null &&
                    TextUtils.equals(uri.getHost().toLowerCase(), "kcshare")
                    && CollectionUtil.getSize(uri.getPathSegments()) > 0) {
                CurUser user = getCurUser();
                if (user.isNull()) {
                    mView.gotoLoginPage();
                    mView.finishView();
                }else {
                    // 从分享链接跳过来的请求走这里
                    String shareId = uri.getPathSegments().get(0);
                    getKnowledgeNode(shareId);
                }
            }else if (uri.getHost() != null &&
                    TextUtils.equals(uri.getHost().toLowerCase(), "installapk")
                    && CollectionUtil.getSize(uri.getPathSegments()) > 0) {
                // Same check as the share branch, but for the installapk host; the first path
                // segment is taken as the app id.
                CurUser user = getCurUser();
                if (user.isNull()) {
                    mView.gotoLoginPage();
                    mView.finishView();
                }else {
                    getApkDetailInstall(uri.getPathSegments().get(0));
                }
            }
            else {
                // Any other link, including a kcshare or installapk link with no path segments,
                // goes to login or home, depending on whether a user is stored.
                executeWhenError();
                mView.finishView();
            }
        }

    }

    /**
     * Loads the library entry for appId and hands it to showLibraryDialog. On failure it toasts
     * the message, goes home and closes this screen. On success the view is not finished, so it
     * stays open while the dialog is in use.
     */
    private void getApkDetailInstall(String appId) {
        mApkViewData.getAppLibraryDetail(appId)
                .compose(RxUtil.<AppLibrary>commonWithDialog(mView))
                .compose(this.<AppLibrary>bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(),e.getMessage());
                        mView.gotoHomePage();
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppLibrary appLibrary) {
                        mView.showLibraryDialog(appLibrary);
                    }
                });
    }

    /**
     * Fallback for unrecognised links: the login page when getCurUser reports no user, the home
     * page otherwise. The caller then finishes the view.
     */
    private void executeWhenError(){
        CurUser user = getCurUser();
        if (user.isNull()){
            mView.gotoLoginPage();
        }else {
            mView.gotoHomePage();
        }
    }

    /**
     * Fetches the node behind a share id and opens its preview. Both the success path and the
     * error path finish the view; an error first toasts its message and goes to the home page.
     */
    @Override
    public void getKnowledgeNode(String shareId) {
        mView.showLoadingDialog();
        mKnowledgeViewData.getNodeDetail(shareId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mView.context(),e.getMessage(), Toast.LENGTH_SHORT).show();
                        mView.gotoHomePage();
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        mView.gotoPreviewPage(node);
                        mView.finishView();
                    }
                });
    }

    /**
     * appLibrary is final so the anonymous subscriber can capture it and pass it, with the loaded
     * companies, to showInstallAppDialog. An error closes the view without any message.
     */
    @Override
    public void getCompanies(final AppLibrary appLibrary) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies,appLibrary);
                    }
                });
    }

    @Override
    public void installApp(String appId, String projectId) {
        // project_mine is mapped to an empty project id, so installApp("42", "project_mine") sends
        // ("42", ""). projectId must not be null, because equals is called on it.
        if (projectId.equals("project_mine")) projectId = "";
        mApkViewData.installApp(appId,projectId)
                .compose(RxUtil.<HomeApp>common(mView))
                .compose(this.<HomeApp>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false,null);
                    }

                    @Override
                    public void onNext(HomeApp homeApp) {
                        // A null HomeApp is reported the same way as an error, as
                        // installAppResult(false, null).
                        if (homeApp != null) {
                            mView.installAppResult(true,homeApp);
                        } else {
                            mView.installAppResult(false,null);
                        }
                    }
                });
    }


    /**
     * Reads username and password from the query. If both are present, it either keeps a matching
     * session and goes home, or logs out a different user and opens the login page filled with the
     * credentials. If either value is missing, nothing is shown, and load still finishes the view.
     */
    private void executeUserLogin(Uri uri) {

        if (!TextUtils.isEmpty(uri.getEncodedQuery())){

            Set<String> params_name = uri.getQueryParameterNames();
            if (params_name != null) {
                String account = null;
                String password = null;
                // Empty names and empty values are skipped, and parameters other than username and
                // password are ignored. When a name repeats, getQueryParameter returns its first
                // value.
                for (String param_name : params_name) {
                    if (!TextUtils.isEmpty(param_name)) {
                        final String param_value = uri.getQueryParameter(param_name);
                        if (!TextUtils.isEmpty(param_value)) {
                            if ("username".equals(param_name)) {
                                account = param_value;
                            } else if ("password".equals(param_name)) {
                                password = param_value;
                            }
                        }
                    }
                }

                // Android's query decoding turns a literal + into a space, so spaces are turned
                // back into +. For example, password=a+b is read as "a b" and restored to "a+b".
                if (!TextUtils.isEmpty(account)){
                    account = account.replace(" ","+");
                }

                if (!TextUtils.isEmpty(password)){
                    password = password.replace(" ","+");
                }

                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)){

                    CurUser curUser = getCurUser();
                    if (!curUser.isNull()) {
                        // The stored session counts as this account when the stored phone contains
                        // the account or the account contains the phone (555123 matches +1555123),
                        // or when the stored email equals the account exactly.
                        if (!TextUtils.isEmpty(curUser.mobilePhone) && (curUser.mobilePhone.contains(account) || account.contains(curUser.mobilePhone)) ||
                                !TextUtils.isEmpty(curUser.email) && curUser.email.equals(account)) {
                            mView.gotoHomePage();
                            return;
                        } else {
                            // A different user is signed in, so that session is ended before the
                            // login page opens with the new credentials.
                            util().globalManager().logout(null);
                        }
                    }
                    // 弹出界面登录
                    mView.gotoLoginPage(account, password);
                }
            }
        }
    }

}
