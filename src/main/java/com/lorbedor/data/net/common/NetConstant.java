package com.lorbedor.data.net.common;

/**
 * Addresses of the server. API, API_SOCKET, HOST, APPROVAL, CHECK and PrivateQiniuUp hold the
 * defaults below until the app reads the stored ones at start (preferences "api", "api_socket",
 * "host", "private_upload_url") or the API setting screen changes them.
 */
public class NetConstant {

    /** Base address of the REST API; Retrofit's base URL follows it. */
    public static String API = "https://api.vendor.example";
    /** Address of the chat socket. */
    public static String API_SOCKET = "https://chat.vendor.example";
    /** Address of the web app, for share links and web pages. */
    public static String HOST = "https://www.vendor.example";
    /** Approval API, API + "/approve" unless set on its own. */
    public static String APPROVAL = "https://api.vendor.example/approve";
    /** Attendance check API, API + "/check" unless set on its own. */
    public static String CHECK = "https://api.vendor.example/check";
    /** Upload address of a private deployment's file store; empty for the public one. */
    public static String PrivateQiniuUp = "";

    /** Path on HOST of a shared task, followed by the task id. */
    public static final String TASK_SHARE_URL = "/apps/task/task_";
    /** Path on HOST of a shared project, followed by the project id. */
    public static final String PROJECT_SHARE_URL = "/apps/task/folder_";
    /** Page that explains how to subscribe to the calendar. */
    public static final String SUBSCRIBE_SCHEDULE_URL = "https://www.vendor.example/m/calendar_subscribe.htm";
    /** Page that explains private deployment. */
    public static final String PRIVATE_DEPLOY_DETAIL = "https://www.vendor.example/m/private_deploy.htm";
    public static final String PRIVATE_YNKJ_DEPLOY_DETAIL = "https://www.vendor.example/m/private_deploy_yn.htm";
    /** Number the schedule reminder calls come from, saved to the contacts on request. */
    public static final String SCHEDULE_REMIND_MOBILE_NUM = "4000000000";

    private NetConstant() {}

    private static String host() {
        return HOST.endsWith("/") ? HOST.substring(0, HOST.length() - 1) : HOST;
    }

    /** Privacy policy page of the current host. */
    public static String getPoliciedUrl() {
        return host() + "/privacy";
    }

    /** Password recovery page of the current host. */
    public static String getFindPwdUrl() {
        return host() + "/findPassword";
    }

    /** Terms of use page of the current host. */
    public static String getUsingAgreementUrl() {
        return host() + "/terms";
    }

    /** Page of the current host that reports the app's debug information. */
    public static String getDebugInfoUrl() {
        return host() + "/m/debuginfo.htm";
    }
}
