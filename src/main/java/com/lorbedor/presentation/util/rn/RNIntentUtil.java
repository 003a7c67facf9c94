/*
 * Starts ToastRnActivity with a Bundle of string extras describing the session, language and
 * organization context; each public method is a separate static entry point and shares no state
 * with the others. Every method follows the same sequence: it reads preferences through
 * util.preferenceManager(), maps the stored language setting to a language tag, reads token and
 * user data from a new GlobalEntity, puts the strings into the Bundle and then calls
 * startActivity. The methods differ in which extras they add, for example "page", "initialRoute",
 * "taskID" or "webHost", and in where the organization and projectId values come from. Apart from
 * the statistics method, no method catches exceptions, so parse failures reach the caller.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.dalteza.assist.L;

public class RNIntentUtil {

    public static void jumpToRN(Context context, UtilComponent util) {

        Intent intent = new Intent(context, ToastRnActivity.class);
        Bundle mBundle = new Bundle();

        // The list of organizations is passed to the activity unchanged as "orgnizations", or ""
        // if it was never stored.
        String orgnizations = util.preferenceManager().uGet("company_without_my_friends", "");
        String lang = "zh-Hans";
        // The stored key_language value selects the tag: 0 uses the system language through
        // LanguageUtil, 1 gives zh-Hans, 2 gives zh-Hant and 3 gives en; any other value keeps the
        // zh-Hans default set above.
        switch (util.preferenceManager().get("key_language", 0)) {
            //跟随系统
            case 0:
                lang = LanguageUtil.getRnSystemLanguageLang();
                break;
            //简体中文
            case 1:
                lang = "zh-Hans";
                break;
            //繁体中文
            case 2:
                lang = "zh-Hant";
                break;
            //English
            case 3:
                lang = "en";
                break;
        }

        GlobalEntity globalEntity = new GlobalEntity();
        // The current organization is stored as JSON text and passed on as it is; it is also the
        // source of projectId.
        String orgnization = util.preferenceManager().uGet("company_current", "");
        String projectId = "";

        Gson gson = new Gson();
        // projectId is taken from the companyId inside the JSON's data object; an empty preference
        // leaves it as "". Malformed JSON makes Gson throw, and the activity is then not started.
        if (!TextUtils.isEmpty(orgnization)) {
            CompanyVM companyVM = gson.fromJson(orgnization, CompanyVM.class);
            projectId = companyVM.getData().companyId;
        }

        // The extras are written only inside this block; when it is skipped, the activity starts
        // with an empty Bundle.
        if (globalEntity != null) {
            // If there is no auth entity, the token falls back to "" rather than being left out,
            // so the activity always gets a token key.
            mBundle.putString( "token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "" );
            mBundle.putString( "host", NetConstant.API );
            // The current user is serialized to JSON with the same Gson instance; it is "" when
            // there is no user.
            mBundle.putString( "account", globalEntity.getCurUser() != null ? gson.toJson(globalEntity.getCurUser()) : "" );
            mBundle.putString( "lang", lang );
            mBundle.putString( "orgnizations", orgnizations );
            mBundle.putString( "orgnization", orgnization );
            mBundle.putString( "projectId", projectId );
            // The approval and check server addresses take any stored value first and fall back to
            // the NetConstant defaults.
            mBundle.putString( "approvalServerAddress", util.preferenceManager().get("approval_api_v2", NetConstant.APPROVAL) );
            mBundle.putString( "checkServerAddress", util.preferenceManager().get("check_api_v2", NetConstant.CHECK) );

            mBundle.putString( "ENV", "RELEASE" );
        }
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Unlike the first overload, projectId and the organization come from the caller and not from
     * preferences, and the route object is forwarded as initialRoute.
     */
    public static void jumpToRN(Context context, UtilComponent util, String projectId, JSONObject orgnizationObject, JSONObject route) {

        Intent intent = new Intent(context, ToastRnActivity.class);
        Bundle mBundle = new Bundle();
        String orgnizations = util.preferenceManager().uGet("company_without_my_friends", "");
        String lang = "zh-Hans";
        switch (util.preferenceManager().get("key_language", 0)) {
            //跟随系统
            case 0:
                lang = LanguageUtil.getRnSystemLanguageLang();
                break;
            //简体中文
            case 1:
                lang = "zh-Hans";
                break;
            //繁体中文
            case 2:
                lang = "zh-Hant";
                break;
            //English
            case 3:
                lang = "en";
                break;
        }
        GlobalEntity globalEntity = new GlobalEntity();
        // Here the extras are written only when an auth entity exists, so the inner null checks
        // below always take their non-null side.
        if (globalEntity != null && globalEntity.getAuthEntity() != null) {
            mBundle.putString( "page", "Approval" );
            mBundle.putString( "token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "" );
            mBundle.putString( "host", NetConstant.API );
            mBundle.putString( "currentAccountID", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().curUserId : "" );

            mBundle.putString( "lang", lang );
            mBundle.putString( "orgnizations", orgnizations );
            // orgnizationObject and route are turned into JSON text with toString, so both must be
            // non-null whenever this block runs.
            mBundle.putString( "orgnization", orgnizationObject.toString() );
            mBundle.putString( "projectId", projectId );
            mBundle.putString( "approvalServerAddress", util.preferenceManager().get("approval_api_v2", NetConstant.APPROVAL) );
            mBundle.putString( "checkServerAddress", util.preferenceManager().get("check_api_v2", NetConstant.CHECK) );
            mBundle.putString( "initialRoute", route.toString() );
        }
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * The caller passes the organization as a JSON string, and projectId is derived from it in the
     * same way as in the first overload.
     */
    public static void jumpToRN(Context context, UtilComponent util, String orgnization, String path) {

        Intent intent = new Intent(context, ToastRnActivity.class);
        Bundle mBundle = new Bundle();
        String orgnizations = util.preferenceManager().uGet("company_without_my_friends", "");

        // The bare path is wrapped into a route object; for example, path "Task/Folder/Chart"
        // becomes initialRoute {"path":"Task/Folder/Chart"}.
        JSONObject initialRouteObject = new JSONObject();
        initialRouteObject.put("path", path);

        String lang = "zh-Hans";
        switch (util.preferenceManager().get("key_language", 0)) {
            //跟随系统
            case 0:
                lang = LanguageUtil.getRnSystemLanguageLang();
                break;
            //简体中文
            case 1:
                lang = "zh-Hans";
                break;
            //繁体中文
            case 2:
                lang = "zh-Hant";
                break;
            //English
            case 3:
                lang = "en";
                break;
        }
        GlobalEntity globalEntity = new GlobalEntity();
        String projectId = "";

        Gson gson = new Gson();
        // The check is on the orgnization argument rather than on a preference, so an empty
        // argument leaves projectId as "".
        if (!TextUtils.isEmpty(orgnization)) {
            CompanyVM companyVM = gson.fromJson(orgnization, CompanyVM.class);
            projectId = companyVM.getData().companyId;
        }

        // As in the previous overload, nothing is put into the Bundle unless an auth entity
        // exists.
        if (globalEntity != null && globalEntity.getAuthEntity() != null) {
            mBundle.putString( "page", "Approval" );
            mBundle.putString( "token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "" );
            mBundle.putString( "host", NetConstant.API );
            mBundle.putString( "currentAccountID", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().curUserId : "" );
            mBundle.putString( "lang", lang );
            mBundle.putString( "orgnizations", orgnizations );
            mBundle.putString( "orgnization", orgnization );
            mBundle.putString( "projectId", projectId );
            mBundle.putString( "initialRoute", initialRouteObject.toString() );
            mBundle.putString( "approvalServerAddress", util.preferenceManager().get("approval_api_v2", NetConstant.APPROVAL) );
            mBundle.putString( "checkServerAddress", util.preferenceManager().get("check_api_v2", NetConstant.CHECK) );
        }
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Opens the task detail page for taskId with the current organization from preferences. No
     * server addresses or initialRoute are sent, and the extras are written even without an auth
     * entity.
     */
    public static void startTaskDetailRnActivity(Context context, UtilComponent util, final String taskId){
        Intent intent = new Intent(context, ToastRnActivity.class);
        Bundle mBundle = new Bundle();
        String orgnizations = util.preferenceManager().uGet("company_without_my_friends", "");
        String lang = "zh-Hans";
        switch (util.preferenceManager().get("key_language", 0)) {
            //跟随系统
            case 0:
                lang = LanguageUtil.getRnSystemLanguageLang();
                break;
            //简体中文
            case 1:
                lang = "zh-Hans";
                break;
            //繁体中文
            case 2:
                lang = "zh-Hant";
                break;
            //English
            case 3:
                lang = "en";
                break;
        }

        String orgnization = util.preferenceManager().uGet("company_current", "");
        String projectId = "";
        if (!TextUtils.isEmpty(orgnization)) {
            // A malformed stored organization makes Gson throw here, before any extra is written.
            CompanyVM companyVM = new Gson().fromJson(orgnization, CompanyVM.class);
            projectId = companyVM.getData().companyId;
        }

        GlobalEntity globalEntity = new GlobalEntity();
        if (globalEntity != null) {
            // "page" selects the screen and "taskID" tells that screen which task to load.
            mBundle.putString( "page", "TaskDetail" );
            mBundle.putString( "token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "" );
            mBundle.putString( "host", NetConstant.API );
            mBundle.putString( "currentAccountID", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().curUserId : "" );
            mBundle.putString( "taskID", taskId );
            mBundle.putString( "lang", lang );
            mBundle.putString( "orgnizations", orgnizations );
            mBundle.putString( "orgnization", orgnization );
            mBundle.putString( "projectId", projectId );
        }
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到统计界面
     */
    public static void jumpToStatisticsRN(Context context, UtilComponent util, String projectId, String folderName, boolean showGotoBtn) {

        // The Intent and Bundle are created outside the try block, but the route is built and
        // startActivity is called inside it.
        Intent intent = new Intent(context, ToastRnActivity.class);
        Bundle mBundle = new Bundle();
        // The catch covers everything from building the route to startActivity; a failure is
        // logged with L.e and, if it happens before startActivity, no screen is opened.
        try {
            JSONObject initialRouteObject = new JSONObject();
            initialRouteObject.put("path","Task/Folder/Chart");

            // The caller's projectId is sent as "folderId", so the nested result is
            // {"path":"Task/Folder/Chart","props":{"folderId":projectId,"folderName":folderName,"showGotoBtn":showGotoBtn}}.
            JSONObject propsObject = new JSONObject();
            propsObject.put("folderId", projectId);
            propsObject.put("folderName", folderName);
            propsObject.put("showGotoBtn", showGotoBtn);
            initialRouteObject.put("props", propsObject);

            String lang = "zh-Hans";
            switch (util.preferenceManager().get("key_language", 0)) {
                //跟随系统
                case 0:
                    lang = LanguageUtil.getRnSystemLanguageLang();
                    break;
                //简体中文
                case 1:
                    lang = "zh-Hans";
                    break;
                //繁体中文
                case 2:
                    lang = "zh-Hant";
                    break;
                //English
                case 3:
                    lang = "en";
                    break;
            }

            GlobalEntity globalEntity = new GlobalEntity();
            // Only the token, hosts, language and route are sent here; no organization or page
            // extras are added, and all of these are skipped when there is no auth entity.
            if (globalEntity != null && globalEntity.getAuthEntity() != null) {

                mBundle.putString( "token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "" );
                mBundle.putString( "host", NetConstant.API );
                // "webHost" is the only extra that this method alone sends, taken from
                // NetConstant.HOST next to the API host.
                mBundle.putString( "webHost", NetConstant.HOST );
                mBundle.putString( "lang", lang );
                mBundle.putString( "initialRoute", initialRouteObject.toString() );
            }
            intent.putExtras(mBundle);
            context.startActivity(intent);
        }catch (Exception e){
            L.e(e);
        }
    }
}
