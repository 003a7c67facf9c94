/*
 * Checks a private-deployment setting fetched from a server and, if accepted, points the app's
 * networking at it. getInfoByUrl downloads raw JSON through mViewData, parses it into
 * PrivateDeploySettingData and hands the inner setting to the view for display.
 * savePrivateHostInfo then takes a setting and rewrites the shared NetConstant endpoints, the
 * Retrofit base URL and the matching preference entries. Four private helpers read histories of
 * endpoints used before; savePrivateHostInfo extends them and writes them back as JSON. Success
 * ends by closing the view.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PrivateDeploySettingPresenter<T extends IPrivateDeploySettingView> extends BasePresenter<T> implements IPrivateDeploySettingPresenter {

    private final CurUserViewData mViewData;

    public PrivateDeploySettingPresenter(CurUserViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void getInfoByUrl(String url) {
        // The dialog transformer shows progress on mView while the request runs, and
        // bindToDestroyEvent ties the subscription to the view's destroy event.
        mViewData.getPrivateInfo(url)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        if (response != null) {
                            try {
                                // The body is read once as a string. Read and parse errors land in
                                // the catch, which shows the config_failed toast. A null body, or
                                // a response without a data object, shows nothing at all.
                                String json = response.string();
                                Gson gson = new Gson();
                                PrivateDeploySettingData data = gson.fromJson(json, PrivateDeploySettingData.class);
                                if (data != null && data.data != null) {
                                    mView.renderSettingInfo(data.data);
                                }
                            } catch (Exception e) {
                                util().toastor().showToast(R.string.config_failed);
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void savePrivateHostInfo(PrivateDeploySetting setting, boolean isSave) {
        String host = setting.host;
        // A zero licenseVersion rejects the setting outright, before the host is checked or
        // anything is stored.
        if (setting.licenseVersion == 0) {
            mView.showMsg(R.string.private_community_error_msg);
            return;
        }
        // A version that compares below 2.2.0 only triggers a warning toast; the save still
        // carries on.
        if (AppUtil.compareVersionV2WithLine(setting.version, "2.2.0") < 0) {
            mView.util().toastor().showToast(getString(R.string.private_server_code_down, "2.2.0"));
        }

        // With no host there is nothing to derive, so the method returns quietly, with no success
        // toast and without closing the view. A version warning may already have been shown.
        if (TextUtils.isEmpty(host)) {
            return;
        }

        // Every endpoint is built from the host by adding a suffix: host h gives h/api/ here, and
        // h/approve/ and h/check/ below, while the socket and host entries use h itself. Each
        // value goes both into NetConstant for the running process and into preferences under its
        // key.
        String api = host + "/api/";
        RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), api);
        NetConstant.API = api;
        util().preferenceManager().put("api", api);

        APIEntity apiEntity = new APIEntity(api);
        List<APIEntity> listTab = getCacheApiList();
        if (listTab == null) {
            listTab = new ArrayList<>();
        }
        // Duplicates are judged by APIEntity equality, so saving the same endpoint again leaves
        // the stored history as it is and skips the write.
        if (!listTab.contains(apiEntity)) {
            listTab.add(apiEntity);
            util().preferenceManager().put("api_list", new Gson().toJson(listTab));
        }

        NetConstant.API_SOCKET = host;
        util().preferenceManager().put("api_socket", NetConstant.API_SOCKET);

        APIEntity apiSocketEntity = new APIEntity(host);
        listTab = getCacheApiSocketList();
        if (listTab == null) {
            listTab = new ArrayList<>();
        }
        if (!listTab.contains(apiSocketEntity)) {
            listTab.add(apiSocketEntity);
            util().preferenceManager().put("api_socket_list", new Gson().toJson(listTab));
        }

        NetConstant.HOST = host;
        util().preferenceManager().put("host", host);

        APIEntity hostEntity = new APIEntity(host);
        List<APIEntity> hostList = getCacheHostList();
        if (hostList == null) {
            hostList = new ArrayList<>();
        }
        if (!hostList.contains(apiSocketEntity)) {
            hostList.add(apiSocketEntity);
            util().preferenceManager().put("host_list", new Gson().toJson(hostList));
        }

        String approveUrl = host + "/approve/";
        NetConstant.APPROVAL = approveUrl;
        util().preferenceManager().put("approval_api_v2", approveUrl);

        String checkUrl = host + "/check/";
        NetConstant.CHECK = checkUrl;
        util().preferenceManager().put("check_api_v2", checkUrl);

        // The upload URL comes straight from the setting, not from the host, and is stored and
        // added to its own history in the same way.
        String qiniuUrl = setting.uploadUrl;
        NetConstant.PrivateQiniuUp = qiniuUrl;
        util().preferenceManager().put("private_upload_url", qiniuUrl);

        APIEntity uploadApiEntity = new APIEntity(qiniuUrl);
        List<APIEntity> uploadApiList = getCacheUploadList();
        if (uploadApiList == null) {
            uploadApiList = new ArrayList<>();
        }
        if (!uploadApiList.contains(uploadApiEntity)) {
            uploadApiList.add(uploadApiEntity);
            util().preferenceManager().put("private_upload_url_list", new Gson().toJson(uploadApiList));
        }

        // This method only ever sets the confirmation flag to true; it never clears it.
        boolean alreadyConfirmed = util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false);
        if (!alreadyConfirmed) {
            util().preferenceManager().put("PRIVATE_DEPLOY_INFO_CONFIRGED", true);
        }

        L.d("配置私有部署信息成功:  \n api:" + NetConstant.API +
                "\nhost:" + NetConstant.HOST +
                "\nchat:" + NetConstant.API_SOCKET +
                "\ncheck:" + NetConstant.CHECK +
                "\napprove:" + NetConstant.APPROVAL +
                "\n");

        util().toastor().showToast(R.string.config_success);
        mView.finishView();
    }

    /**
     * Each cache reader returns null when its key is unset, because the default is an empty string
     * and Gson parses that to null. That is why the callers in savePrivateHostInfo create a fresh
     * list when they get null.
     */
    private List<APIEntity> getCacheApiList() {
        String json = util().preferenceManager().get("api_list", "");
        return new Gson().fromJson(json, new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheApiSocketList() {
        String json = util().preferenceManager().get("api_socket_list", "");
        return new Gson().fromJson(json, new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheHostList() {
        String json = util().preferenceManager().get("host_list", "");
        return new Gson().fromJson(json, new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheUploadList() {
        String json = util().preferenceManager().get("private_upload_url_list", "");
        return new Gson().fromJson(json, new TypeToken<List<APIEntity>>() {
        }.getType());
    }


}
