/*
 * Backs a screen for choosing server base URLs in six categories: API, socket, host, approval,
 * check and upload. initData builds each list from built-in defaults followed by entries cached as
 * JSON in preferences. It marks the entry equal to the current NetConstant value as in use and
 * hands all six lists to the view. The select, add, edit and remove methods change those same
 * lists in place. Add, edit and remove also rewrite that category's cached JSON, while a selection
 * takes effect only when save copies each marked URL into NetConstant and its own preference key.
 * reset wipes the stored keys, restores NetConstant defaults and rebuilds the lists through
 * initData.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ApiSettingPresenter<T extends IApiSettingView> extends BasePresenter<T> implements IApiSettingPresenter {

    /**
     * HOST_DEFAULT and API_DEFAULT each head their default list and are also the values reset
     * writes back into NetConstant.HOST and NetConstant.API.
     */
    private static String HOST_DEFAULT = "https://www.vendor.example";
    public static String API_DEFAULT = "https://api.vendor.example";
    private static final String API_SANDBOX = "https://api3.vendor.example";
    private static final String API_SANDBOX2 = "https://api4.vendor.example";
    private static final String HOST_SANDBOX = "https://sandbox.vendor.example";
    private static final String HOST_SANDBOX2 = "https://sandbox2.vendor.example";
    private static final String API_TWO = "https://api2.vendor.example";
    private static final String API_FE = "http://api.appconfig.fe.vendor-test.example";
    private static final String API_WORKFLOW = "http://workflow3.vendor.example";
    private static final String API_NEXT = "https://nextapi.vendor.example";
    public static final String API_SOCKET_DEFAULT = "https://chat.vendor.example";
    public static final String API_SOCKET_FE = "http://chat.fe.vendor-test.example:8081";
    public static final String API_SOCKET_SANDBOX = "https://sandboxchat.vendor.example";
    public static final String API_SOCKET_SANDBOX2 = "https://sandbox2chat.vendor.example";
    public static final String API_HAFU_DEFAULT = "https://work-api.customer-a.example";
    public static final String HOST_HAFU_DEFAULT = "https://work.customer-a.example";
    public static final String API_MEIHUA_DEFAULT = "https://app.customer-b.example:443/api/";
    public static final String API_ALAB_DEFAULT = "https://portal.customer-c.example:443/api/";
    public static final String API_JKXX_DEFAULT = "https://oms.customer-d.example:443/api/";
    public static final String HOST_MEIHUA_DEFAULT = "https://app.customer-b.example:443";
    public static final String HOST_ALAB_DEFAULT = "https://portal.customer-c.example:443";
    public static final String HOST_JKXX_DEFAULT = "https://oms.customer-d.example:443";
    public static final String HOST_ZHIDAO_DEFAULT = "https://www.customer-e.example";
    public static final String API_ZHIDAO_DEFAULT = "https://api.customer-e.example";
    public static final String API_GYJM_DEFAULT = "https://cube.customer-f.example/api/";
    public static final String HOST_GYJM_DEFAULT = "https://cube.customer-f.example";
    /**
     * Besides feeding getDefaultHrApiList and getDefaultCheckApiList, the two *_DEFAULT values
     * here are what reset restores into NetConstant.APPROVAL and NetConstant.CHECK.
     */
    private static final String APPROVAL_API_DEFAULT = "https://api.vendor.example/approve";
    private static final String APPROVAL_API_SANDBOX = "https://api3.vendor.example/approve";
    private static final String CHECK_API_DEFAULT = "https://api.vendor.example/check";
    private static final String CHECK_API_SANDBOX = "https://api3.vendor.example/check";

    /**
     * getDefaultUploadList offers at most one of these, chosen by the first OemTypeEnumBiz check
     * that matches.
     */
    public static final String UPLOAD_MEIHUA_DEFAULT = "https://app.customer-b.example:443/file/vendor/upload";
    public static final String UPLOAD_ALAB_DEFAULT = "https://portal.customer-c.example:443/file/vendor/upload";
    public static final String UPLOAD_JKXX_DEFAULT = "https://oms.customer-d.example:443/file/vendor/upload";


    /**
     * Working copies handed to the view; each entry's isUsing flag is the pending choice for its
     * category, and nothing reaches NetConstant until save. initData only appends to these final
     * lists, so it must run on empty lists, which is why reset clears them first.
     */
    private final List<APIEntity> mApiList = new ArrayList<>();
    private final List<APIEntity> mApiSocketList = new ArrayList<>();
    private final List<APIEntity> mHostList = new ArrayList<>();
    private final List<APIEntity> mApprovalApiList = new ArrayList<>();
    private final List<APIEntity> mCheckApiList = new ArrayList<>();
    private final List<APIEntity> mUploadList = new ArrayList<>();

    @Override
    public void initData() {
        // Runs first so the API and host probes below compare against whatever NetConstant holds
        // after it.
        handleOemTypeData();

        mApiList.addAll(initApiList());
        // Probe entity: an entry is marked in use when it equals one built from the live
        // NetConstant.API. If the current URL matches no entry, none is marked, and save then
        // leaves NetConstant.API as it is.
        APIEntity apiEntity = new APIEntity(NetConstant.API);
        for (APIEntity o : mApiList) {
            o.isUsing = o.equals(apiEntity);
        }

        mApiSocketList.addAll(initApiSocketList());
        APIEntity apiSocketEntity = new APIEntity(NetConstant.API_SOCKET);
        for (APIEntity o : mApiSocketList) {
            o.isUsing = o.equals(apiSocketEntity);
        }

        mHostList.addAll(initHostList());
        APIEntity hostEntity = new APIEntity(NetConstant.HOST);
        for (APIEntity o : mHostList) {
            o.isUsing = o.equals(hostEntity);
        }

        // initHrApiList and initCheckApiList return empty lists, so the approval and check
        // categories hold only entries added on this screen, and their marking loops find nothing
        // at load.
        mApprovalApiList.addAll(initHrApiList());
        APIEntity hrApiEntity = new APIEntity(NetConstant.APPROVAL);
        for (APIEntity o : mApprovalApiList) {
            o.isUsing = o.equals(hrApiEntity);
        }

        mCheckApiList.addAll(initCheckApiList());
        APIEntity checkApiEntity = new APIEntity(NetConstant.CHECK);
        for (APIEntity o : mCheckApiList) {
            o.isUsing = o.equals(checkApiEntity);
        }

        mUploadList.addAll(initUploadList());
        APIEntity uploadEntity = new APIEntity(NetConstant.PrivateQiniuUp);
        for (APIEntity o : mUploadList) {
            o.isUsing = o.equals(uploadEntity);
        }
        // The view receives the live list objects, so later in-place changes show up through
        // refreshView without passing the lists again.
        mView.renderData(mApiList, mApiSocketList, mHostList, mApprovalApiList, mCheckApiList, mUploadList);
    }

    private void handleOemTypeData(){
        // Acts only when both API and HOST are empty, so a value already set, such as the defaults
        // reset writes, is left alone.
        if (TextUtils.isEmpty(NetConstant.API) && TextUtils.isEmpty(NetConstant.HOST)) {
            int oemType = 11;
            switch (oemType) {
                case 0:
                    NetConstant.API = "https://api.vendor.example";
                    NetConstant.HOST = "https://www.vendor.example";
                    break;
                case 1:
                    NetConstant.API = API_HAFU_DEFAULT;
                    NetConstant.HOST = HOST_HAFU_DEFAULT;
                    break;
                case 5:
                    NetConstant.API = API_ZHIDAO_DEFAULT;
                    NetConstant.HOST = HOST_ZHIDAO_DEFAULT;
                    break;
                case 8:
                    NetConstant.API = API_GYJM_DEFAULT;
                    NetConstant.HOST = HOST_GYJM_DEFAULT;
                    break;
            }
        }
    }

    /**
     * Merges in a fixed order: the twelve built-in entries first, then each cached entry not equal
     * to one already present, in cached order. Example: a cache holding a copy of API_DEFAULT plus
     * an extra X yields the twelve defaults followed by X, provided the cached copy equals its
     * default.
     */
    private Collection<APIEntity> initApiList() {
        List<APIEntity> defaultList = getDefaultApiList();

        //循环读取本地缓存数据
        List<APIEntity> cacheApiList = getCacheApiList();
        // Gson parses the "" fallback to null, so on a first run with no "api_list" key only the
        // defaults are returned.
        if (cacheApiList != null) {
            for (APIEntity apiEntity : cacheApiList) {
                if (!defaultList.contains(apiEntity)) {
                    defaultList.add(apiEntity);
                }
            }
        }
        return defaultList;
    }

    /**
     * Reads the JSON array saveApiList writes under "api_list"; the TypeToken keeps the element
     * type so Gson builds APIEntity objects rather than maps.
     */
    private List<APIEntity> getCacheApiList() {
        String cacheApiListStr = util().preferenceManager().get("api_list", "");
        Type type = new TypeToken<List<APIEntity>>() {
        }.getType();
        return new Gson().fromJson(cacheApiListStr, type);
    }

    /**
     * Same merge as initApiList, over the seven socket defaults and the "api_socket_list" cache.
     */
    private Collection<APIEntity> initApiSocketList() {
        List<APIEntity> defaultList = getDefaultApiSocketList();

        //循环读取本地缓存数据
        List<APIEntity> cacheApiSocketList = getCacheApiSocketList();
        if (cacheApiSocketList != null) {
            for (APIEntity apiEntity : cacheApiSocketList) {
                if (!defaultList.contains(apiEntity)) {
                    defaultList.add(apiEntity);
                }
            }
        }
        return defaultList;
    }

    private List<APIEntity> getCacheApiSocketList() {
        String str = util().preferenceManager().get("api_socket_list", "");
        Type type = new TypeToken<List<APIEntity>>() {
        }.getType();
        return new Gson().fromJson(str, type);
    }

    /**
     * Same merge over the nine host defaults and the "host_list" cache.
     */
    private Collection<APIEntity> initHostList() {
        List<APIEntity> defaultList = getDefaultHostList();

        //循环读取本地缓存数据
        List<APIEntity> cacheHostList = getCacheHostList();
        if (cacheHostList != null) {
            for (APIEntity apiEntity : cacheHostList) {
                if (!defaultList.contains(apiEntity)) {
                    defaultList.add(apiEntity);
                }
            }
        }
        return defaultList;
    }

    /**
     * Same merge over the upload defaults, which hold zero or one entry depending on the
     * OemTypeEnumBiz checks, and the "private_upload_url_list" cache.
     */
    private Collection<APIEntity> initUploadList() {
        java.util.List<APIEntity> defaultList = getDefaultUploadList();

        //循环读取本地缓存数据
        List<APIEntity> cacheList = getCacheUploadList();
        if (cacheList != null) {
            for (APIEntity apiEntity : cacheList) {
                if (!defaultList.contains(apiEntity)) {
                    defaultList.add(apiEntity);
                }
            }
        }
        return defaultList;
    }

    private List<APIEntity> getCacheUploadList() {
        String str = util().preferenceManager().get("private_upload_url_list", "");
        Type type = new TypeToken<List<APIEntity>>() {
        }.getType();
        return new Gson().fromJson(str, type);
    }

    private Collection<? extends APIEntity> initHrApiList() {
        return new ArrayList<>();
    }

    private Collection<? extends APIEntity> initCheckApiList() {
        return new ArrayList<>();
    }

    private List<APIEntity> getCacheHostList() {
        String cacheHostListStr = util().preferenceManager().get("host_list", "");
        Type type = new TypeToken<List<APIEntity>>() {
        }.getType();
        return new Gson().fromJson(cacheHostListStr, type);
    }

    private List<APIEntity> getCacheHrApiList() {
        String str = util().preferenceManager().get("approval_api_list", "");
        Type type = new TypeToken<List<APIEntity>>() {
        }.getType();
        return new Gson().fromJson(str, type);
    }

    private List<APIEntity> getCacheCheckApiList() {
        String str = util().preferenceManager().get("check_api_list", "");
        Type type = new TypeToken<List<APIEntity>>() {
        }.getType();
        return new Gson().fromJson(str, type);
    }

    /**
     * Builds a new list on each call, so initApiList can append cached entries to it without
     * touching any shared state.
     */
    @Override
    public List<APIEntity> getDefaultApiList() {
        List<APIEntity> apiList = new ArrayList<>();
        apiList.add(new APIEntity(API_DEFAULT));
        apiList.add(new APIEntity(API_TWO));
        apiList.add(new APIEntity(API_SANDBOX));
        apiList.add(new APIEntity(API_SANDBOX2));
        apiList.add(new APIEntity(API_FE));
        apiList.add(new APIEntity(API_WORKFLOW));
        apiList.add(new APIEntity(API_ZHIDAO_DEFAULT));
        apiList.add(new APIEntity(API_HAFU_DEFAULT));
        apiList.add(new APIEntity(API_GYJM_DEFAULT));
        apiList.add(new APIEntity(API_ALAB_DEFAULT));
        apiList.add(new APIEntity(API_MEIHUA_DEFAULT));
        apiList.add(new APIEntity(API_JKXX_DEFAULT));
        return apiList;
    }

    @Override
    public List<APIEntity> getDefaultApiSocketList() {
        List<APIEntity> apiList = new ArrayList<>();
        apiList.add(new APIEntity(API_SOCKET_DEFAULT));
        apiList.add(new APIEntity(API_SOCKET_SANDBOX));
        apiList.add(new APIEntity(API_SOCKET_SANDBOX2));
        apiList.add(new APIEntity(API_SOCKET_FE));
        apiList.add(new APIEntity(HOST_ALAB_DEFAULT));
        apiList.add(new APIEntity(HOST_MEIHUA_DEFAULT));
        apiList.add(new APIEntity(HOST_JKXX_DEFAULT));
        return apiList;
    }

    @Override
    public List<APIEntity> getDefaultHostList() {
        List<APIEntity> hostList = new ArrayList<>();
        hostList.add(new APIEntity(HOST_DEFAULT));
        hostList.add(new APIEntity(HOST_SANDBOX));
        hostList.add(new APIEntity(HOST_SANDBOX2));
        hostList.add(new APIEntity(HOST_ZHIDAO_DEFAULT));
        hostList.add(new APIEntity(HOST_HAFU_DEFAULT));
        hostList.add(new APIEntity(HOST_GYJM_DEFAULT));
        hostList.add(new APIEntity(HOST_ALAB_DEFAULT));
        hostList.add(new APIEntity(HOST_MEIHUA_DEFAULT));
        hostList.add(new APIEntity(HOST_JKXX_DEFAULT));
        return hostList;
    }

    @Override
    public List<APIEntity> getDefaultHrApiList() {
        List<APIEntity> apiList = new ArrayList<>();
        apiList.add(new APIEntity(APPROVAL_API_DEFAULT));
        apiList.add(new APIEntity(APPROVAL_API_SANDBOX));
        return apiList;
    }

    @Override
    public List<APIEntity> getDefaultCheckApiList() {
        List<APIEntity> apiList = new ArrayList<>();
        apiList.add(new APIEntity(CHECK_API_DEFAULT));
        apiList.add(new APIEntity(CHECK_API_SANDBOX));
        return apiList;
    }

    /**
     * Checks Alab, then MeiHua, then Jkxx and keeps the first match. A build matching none gets an
     * empty list, so only URLs added by hand can be chosen for upload.
     */
    @Override
    public List<APIEntity> getDefaultUploadList() {
        List<APIEntity> list = new ArrayList<>();
        if (OemTypeEnumBiz.isAlab()) {
            list.add(new APIEntity(UPLOAD_ALAB_DEFAULT));
        } else if (OemTypeEnumBiz.isMeiHua()) {
            list.add(new APIEntity(UPLOAD_MEIHUA_DEFAULT));
        } else if (OemTypeEnumBiz.isJkxx()) {
            list.add(new APIEntity(UPLOAD_JKXX_DEFAULT));
        }
        return list;
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it also changes what save
     * and saveApiList see.
     */
    @Override
    public List<APIEntity> getApiList() {
        return mApiList;
    }

    @Override
    public List<APIEntity> getApiSocketList() {
        return mApiSocketList;
    }

    @Override
    public List<APIEntity> getHostList() {
        return mHostList;
    }

    @Override
    public List<APIEntity> getApprovalApiList() {
        return mApprovalApiList;
    }

    @Override
    public List<APIEntity> getCheckApiList() {
        return mCheckApiList;
    }

    @Override
    public List<APIEntity> getUploadList() {
        return mUploadList;
    }

    /**
     * Clears every flag in the API list and then marks the given entry. It should be the same
     * object as an element of mApiList; otherwise no list entry stays marked and save keeps
     * NetConstant.API. Nothing is persisted until save.
     */
    @Override
    public void selectApi(APIEntity apiEntity) {
        for (APIEntity entity : mApiList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Same single-choice rule for the socket list; each select method resets flags only in its own
     * category.
     */
    @Override
    public void selectApiSocket(APIEntity apiEntity) {
        for (APIEntity entity : mApiSocketList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectHost(APIEntity apiEntity) {
        for (APIEntity entity : mHostList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectHrApi(APIEntity apiEntity) {
        for (APIEntity entity : mApprovalApiList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectCheckApi(APIEntity apiEntity) {
        for (APIEntity entity : mCheckApiList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectUpload(APIEntity apiEntity) {
        for (APIEntity entity : mUploadList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Appends without a duplicate check, leaves the new entry unmarked and rewrites "api_list"
     * with the whole list, defaults included. On the next initData a cached copy equal to a
     * default is skipped, so only the extra entries come back as additions.
     */
    @Override
    public void addApi(APIEntity apiEntity) {
        mApiList.add(apiEntity);
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void addApiSocket(APIEntity apiEntity) {
        mApiSocketList.add(apiEntity);
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void addHost(APIEntity apiEntity) {
        mHostList.add(apiEntity);
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void addHrApi(APIEntity apiEntity) {
        mApprovalApiList.add(apiEntity);
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void addCheckApi(APIEntity apiEntity) {
        mCheckApiList.add(apiEntity);
        mView.refreshView();
        saveCheckApiList();
    }

    @Override
    public void addUploadApi(APIEntity apiEntity) {
        mUploadList.add(apiEntity);
        mView.refreshView();
        saveUploadList();
    }

    /**
     * Changes the URL in place, so the entry keeps its isUsing flag and list position, then
     * rewrites "api_list". Editing a built-in entry does not change the default: the next initData
     * recreates the original and appends the edited copy from the cache, if the two no longer
     * compare equal.
     */
    @Override
    public void editApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void editApiSocket(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveApiSocketList();
    }


    @Override
    public void editHost(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void editHrApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void editCheckApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveCheckApiList();
    }

    @Override
    public void editUploadApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveUploadList();
    }

    /**
     * List.remove drops the first entry equal to the argument. Removing a built-in entry lasts
     * only until the next initData, which recreates the defaults before merging the cache. If the
     * removed entry was the marked one, none stays marked and save keeps the current
     * NetConstant.API.
     */
    @Override
    public void removeApi(APIEntity apiEntity) {
        mApiList.remove(apiEntity);
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void removeApiSocket(APIEntity apiEntity) {
        mApiSocketList.remove(apiEntity);
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void removeHost(APIEntity apiEntity) {
        mHostList.remove(apiEntity);
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void removeHrApi(APIEntity apiEntity) {
        mApprovalApiList.remove(apiEntity);
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void removeCheckApi(APIEntity apiEntity) {
        mCheckApiList.remove(apiEntity);
        mView.refreshView();
        saveCheckApiList();
    }

    @Override
    public void removeUploadApi(APIEntity apiEntity) {
        mUploadList.remove(apiEntity);
        mView.refreshView();
        saveUploadList();
    }

    /**
     * Serializes the whole list, built-in entries included, under the same key getCacheApiList
     * reads, so the cache mirrors the screen.
     */
    @Override
    public void saveApiList() {
        String jsonStr = new Gson().toJson(mApiList);
        util().preferenceManager().put("api_list", jsonStr);
    }

    @Override
    public void saveApiSocketList() {
        String jsonStr = new Gson().toJson(mApiSocketList);
        util().preferenceManager().put("api_socket_list", jsonStr);
    }

    @Override
    public void saveHostList() {
        String jsonStr = new Gson().toJson(mHostList);
        util().preferenceManager().put("host_list", jsonStr);
    }

    @Override
    public void saveHrApiList() {
        String jsonStr = new Gson().toJson(mApprovalApiList);
        util().preferenceManager().put("approval_api_list", jsonStr);
    }

    @Override
    public void saveCheckApiList() {
        String jsonStr = new Gson().toJson(mCheckApiList);
        util().preferenceManager().put("check_api_list", jsonStr);
    }

    @Override
    public void saveUploadList() {
        String jsonStr = new Gson().toJson(mUploadList);
        util().preferenceManager().put("private_upload_url_list", jsonStr);
    }

    /**
     * For each category, copies the first marked entry's URL into NetConstant and into a
     * preference key ("api", "api_socket", "host", "approval_api_v2", "check_api_v2",
     * "private_upload_url") separate from the list caches. A category with no marked entry keeps
     * its previous value.
     */
    @Override
    public void save() {
        for (APIEntity apiEntity : mApiList) {
            if (apiEntity.isUsing) {
                // Only the API choice is also passed to RetrofitUtil.setBaseUrl together with the
                // app component's Retrofit instance.
                RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), apiEntity.url);
                NetConstant.API = apiEntity.url;
                util().preferenceManager().put("api", apiEntity.url);
                break;
            }
        }

        for (APIEntity apiEntity : mApiSocketList) {
            if (apiEntity.isUsing) {
                NetConstant.API_SOCKET = apiEntity.url;
                util().preferenceManager().put("api_socket", apiEntity.url);
                break;
            }
        }

        for (APIEntity apiEntity : mHostList) {
            if (apiEntity.isUsing) {
                NetConstant.HOST = apiEntity.url;
                util().preferenceManager().put("host", apiEntity.url);
                break;
            }
        }

        for (APIEntity apiEntity : mApprovalApiList) {
            if (apiEntity.isUsing) {
                NetConstant.APPROVAL = apiEntity.url;
                util().preferenceManager().put("approval_api_v2", apiEntity.url);
                break;
            }
        }

        for (APIEntity apiEntity : mCheckApiList) {
            if (apiEntity.isUsing) {
                NetConstant.CHECK = apiEntity.url;
                util().preferenceManager().put("check_api_v2", apiEntity.url);
                break;
            }
        }

        for (APIEntity apiEntity : mUploadList) {
            if (apiEntity.isUsing) {
                NetConstant.PrivateQiniuUp = apiEntity.url;
                util().preferenceManager().put("private_upload_url", apiEntity.url);
                break;
            }
        }

        // The view is finished only after all six categories have been applied.
        mView.finishView();
    }

    /**
     * Deletes the stored choices and list caches, puts the built-in defaults back into NetConstant
     * and rebuilds the lists. Upload has no built-in default, so NetConstant.PrivateQiniuUp is set
     * to the empty string.
     */
    @Override
    public void reset() {
        util().preferenceManager().delete("api");
        util().preferenceManager().delete("api_socket");
        util().preferenceManager().delete("api_list");
        util().preferenceManager().delete("api_socket_list");
        util().preferenceManager().delete("host");
        util().preferenceManager().delete("host_list");
        util().preferenceManager().delete("approval_api_v2");
        util().preferenceManager().delete("approval_api_list");
        util().preferenceManager().delete("private_upload_url");
        util().preferenceManager().delete("private_upload_url_list");
        //重置url
        NetConstant.API = API_DEFAULT;
        NetConstant.API_SOCKET = API_SOCKET_DEFAULT;
        NetConstant.HOST = HOST_DEFAULT;
        NetConstant.APPROVAL = APPROVAL_API_DEFAULT;
        NetConstant.CHECK = CHECK_API_DEFAULT;
        NetConstant.PrivateQiniuUp = "";
        //清除自定义数据
        mApiList.clear();
        mApiSocketList.clear();
        mHostList.clear();
        mApprovalApiList.clear();
        mCheckApiList.clear();
        mUploadList.clear();
        //重新初始化数据
        initData();
    }
}
