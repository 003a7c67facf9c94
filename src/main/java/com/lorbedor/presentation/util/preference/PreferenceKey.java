/*
 * String keys for stored preferences, gathered in one place so callers share the same spelling.
 * Each constant holds only the key; the type and meaning of the stored value are set by the code
 * that reads and writes it. Storage matches on the key text, and that text does not always follow
 * the constant's name, in case or in suffixes.
 */
package com.lorbedor.presentation.util.preference;

/**
 * Interface fields are implicitly public, static and final, so each key is a compile-time constant
 * copied into its callers; a changed value only takes effect once every user is recompiled.
 */
public interface PreferenceKey {

    /**
     * Lookups use the string value, not the constant name, so renaming a constant keeps stored
     * data, while editing the text loses whatever was stored under the old text.
     */
    String IS_DEV = "app_is_dev";

    String TASK_CONTROL_EXPEND = "task_control_expend";

    String LAST_CLIP_URL = "last_clip_url";

    /**
     * Unlike most keys, this value is upper case; keys are case-sensitive, so the exact spelling
     * must be kept.
     */
    String PRIVATE_DEPLOY_INFO_CONFIRGED = "PRIVATE_DEPLOY_INFO_CONFIRGED";

    String API = "api";

    String HOST = "host";

    String PRIVATE_UPLOAD_URL = "private_upload_url";

    /**
     * The constant name mixes cases, but the stored key is all lower case.
     */
    String PRIVATE_UPLOAD_URL_List = "private_upload_url_list";

    /**
     * The stored key carries a "_v2" suffix that the constant name does not show; the same holds
     * for CHECK_API below.
     */
    String APPROVAL_API = "approval_api_v2";

    String CHECK_API = "check_api_v2";

    String NEW_COOPERATION_CARD_SORT = "new_cooperation_card_sort";

    String NEW_COOPERATION_CARD_SHOW = "new_cooperation_card_show";

    String FILE_SELECT_PATH = "file_select_path";

    String API_SOCKET = "api_socket";

    String API_LIST = "api_list";

    String HOST_LIST = "host_list";

    String API_SOCKET_LIST = "api_socket_list";

    String APPROVAL_API_LIST = "approval_api_list";

    String CHECK_API_LIST = "check_api_list";

    String CURRENT_VERSION_PUSH_NOT_REMIND = "CURRENT_VERSION_PUSH_NOT_REMIND";

    /**
     * The stored key ends in "1", which the constant name omits; PUSH_REGISTER_TYPE below does the
     * same.
     */
    String IS_UMENG_REGISTER = "is_umeng_register1";

    String RECENT_INSTALLED_APPS = "recent_installed_apps";

    String PUSH_REGISTER_TYPE = "push_register_type1";

    //CompanyId
    String COMPANY_CURRENT = "company_current";

    //Project
    String COMPANY_PROJECT_EXPAND_PREFIX = "company_project_expand_prefix";

    //WorkSheet
    String COMPANY_WORK_SHEET_EXPAND_PREFIX = "company_project_expand_prefix";

    String TASK_SORT = "task_sort";

    String TASK_KNOWLEDGE = "task_knowledge";

    String TASK_TAB = "task_tab";

    String PROJECT_TASK_FILTER = "project_task_filter";

    String LATEST_POST_CACHE_PREFIX = "latest_post_cache";

    String COMMON_CONTACT_CACHE_PREFIX = "common_contact_cache";

    String NotificationSound = "notification_sound";

    String NotificationShake = "notification_shake";

    String Last_register_success_notify_type = "last_register_success_notify_type";

    /**
     * The stored key ends in "_v2" although the constant name does not.
     */
    String COOPERATION_CARDS_ORDER = "cooperation_cards_order_v2";

    String FORCE_UPDATE_VERSION_CODE_TIME = "FORCE_UPDATE_VERSION_CODE_TIME";

    String UPDATE_VERSION_CODE = "update_version_code";

    String COMPANY_WITHOUT_MINE_FRIENDS = "company_without_my_friends";

    String COMPANY_AND_MINE_FRIENDS = "company_and_my_friends";

    String CACHE_MAIN_SCHEDULE_LIST = "cache_main_schedule_list";

    String CACHE_MAIN_TASK_LIST = "cache_main_task_list";

    String OPEN_SOCKET_PUSH_CONTENT = "open_socket_push_content";

    String LAST_CREATE_PROJECT_COMPANY_ID = "last_create_project_company_id";

    String LAST_CREATE_WORKSHEET_COMPANY_ID = "last_create_worksheet_company_id";

    String LAST_CREATE_TASK_COMPANY_ID = "last_create_task_company_id";

    String LAST_CREATE_SHARE_FOLDER_COMPANY_ID = "last_create_share_folder_company_id";

    String INSTALL_APP_PROJECT_ID = "install_app_project_id";

    /**
     * Each onboarding step has its own key, so the steps are stored and read independently.
     */
    String ONBOARD_TASK_CREATED = "onboard_task_created";
    String ONBOARD_WORK_SHEET_CREATED = "onboard_work_sheet_created";
    String ONBOARD_GROUP_CREATED = "onboard_group_created";
    String ONBOARD_SHARE_FOLDER_CREATED = "onboard_share_folder_created";
    String ONBOARD_SCHEDULE_CREATED = "onboard_schedule_created";
    String ONBOARD_HR_CREATED = "onboard_hr_created";

    String Photo_time_open = "photo_time_open";
    String Photo_location_open = "photo_location_open";

    String Photo_user_open = "photo_user_open";

    /**
     * The value starts with a capital letter; a lookup written as "set_schedule_category" would
     * reach a different entry.
     */
    String SET_SCHEDULE_CATEGORY = "Set_schedule_category";

    /**
     * The id list and the configuration info are separate entries; the number-chart widget keys
     * below follow the same pairing.
     */
    String Widget_custom_btn_id_list = "Widget_custom_btn_id_list";
    String Widget_custom_btn_configure_info = "Widget_custom_btn_configure_info";

    String IS_LDAP_LOGIN = "IS_LDAP_LOGIN";

    String Widget_min_width = "Widget_min_width";
    String Widget_min_height = "Widget_min_height";

    String Widget_number_chart_id_list = "Widget_number_chart_id_list";
    String Widget_number_chart_configure_info = "Widget_number_chart_configure_info";

    String Show_worksheet_hided = "Show_worksheet_hided";

    String NUMBER_DATA_CONFIGED_VALUE = "NUMBER_DATA_CONFIGED_VALUE";

    String PUSH_DEVICE = "push_device";

    String LANGUAGE = "key_language";

    String SELECT_ORI_IMAGE = "select_ori_image";

    String FIRST_SECURITY_SETTING = "first_security_setting";

    String KF5_CHAT_NEW_MESSAGE = "kf5_chat_new_message";

    String KF5_FEEDBACK_NEW_MESSAGE = "kf5_feedback_new_message";

    String SESSION_AVATAR_MAIN_COLOR = "session_avatar_main_color";

    /**
     * The constant name and its stored value are spelled differently; lookups use "push_badge".
     */
    String PUSH_BDAGE = "push_badge";

    String ONLY_SHOW_MY_CHARGE_TASK = "Only_show_my_charge_task";

    String CARD_LOADER_CACHE = "card_loader_cache";

    String FIRST_OPEN_APP_DETAIL = "first_open_app_detail";

    String APP_GUIDE_CURRENT_APP_WORKSHEET_ID = "app_guide_current_app_worksheet_id";

    String Hide_cooper_tab = "hide_cooper_tab";

    String Is_First_Install_New_Push = "is_first_install_new_push";

    String APPROVAL_WHITE_SHOW = "approval_white_show";

    String APPROVAL_NEW = "approval_new";
}
