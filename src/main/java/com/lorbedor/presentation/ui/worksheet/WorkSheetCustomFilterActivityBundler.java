/*
 * Carries the launch arguments of WorkSheetCustomFilterActivity: a template entity, filter items,
 * a type, a filter list, project, worksheet and app ids, and a can-save-public flag. Builder holds
 * each value, writes only the non-null ones into a Bundle, wraps it in an Intent, and starts the
 * activity with the flags, options and transitions it has gathered. Parser reads the same keys
 * from a Bundle or Intent. Its into method copies onto the activity only the keys that are
 * present, so absent arguments keep the activity's own defaults. Key literals are repeated in
 * bundle(), Parser and Keys and must stay identical.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

public class WorkSheetCustomFilterActivityBundler {
    public static final String TAG = "WorkSheetCustomFilterActivityBundler";

    /**
     * Names for the eight argument keys. The string values equal the literals written by bundle()
     * and read by Parser.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_ITEMS = "m_items";
        String M_TYPE = "m_type";
        String M_WORK_SHEET_FILTER_LIST = "m_work_sheet_filter_list";
        String M_PROJECT_ID = "m_project_id";
        String M_CAN_SAVE_PUBLIC = "m_can_save_public";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Nothing is persisted. state is returned as given, or a new empty Bundle if it was null.
     */
    @SuppressWarnings("unused")
    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
        Bundle bundler = state == null ? new Bundle() : state;
        return bundler;
    }

    /**
     * Empty, because saveState stores nothing to restore.
     */
    @SuppressWarnings("unused")
    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
    }

    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private ArrayList<WorkSheetFilterItem> mItems;
        /**
         * Integer rather than int so an unset type writes no key. Setting 0 still counts as set
         * and is stored.
         */
        private Integer mType;
        private WorkSheetFilterList mWorkSheetFilterList;
        private String mProjectId;
        /**
         * Boolean rather than boolean, so an explicit false is written while an unset flag is left
         * out.
         */
        private Boolean mCanSavePublic;
        private String mWorkSheetId;
        private String mAppId;
        /**
         * Starts at 0 and collects bits through addFlag. enterAnimRes and exitAnimRes also default
         * to 0 when never set.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }


        public Builder mItems(ArrayList<WorkSheetFilterItem> mItems) {
            this.mItems = mItems;
            return this;
        }


        /**
         * The int is boxed on assignment, so after this call bundle() always includes m_type.
         */
        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }


        public Builder mWorkSheetFilterList(WorkSheetFilterList mWorkSheetFilterList) {
            this.mWorkSheetFilterList = mWorkSheetFilterList;
            return this;
        }


        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }


        public Builder mCanSavePublic(boolean mCanSavePublic) {
            this.mCanSavePublic = mCanSavePublic;
            return this;
        }


        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }


        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * OR-combines flags, so repeated calls add bits, and adding the same flag twice changes
         * nothing.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Each argument is written only if non-null. For example, a Builder given only mAppId("x")
         * produces a Bundle with the single key m_app_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable("m_worksheet_template_entity", mWorksheetTemplateEntity);
            }
            if (mItems != null) {
                // The list is stored under m_items with putParcelableArrayList, so its elements
                // must be Parcelable WorkSheetFilterItem objects.
                bundle.putParcelableArrayList("m_items", mItems);
            }
            if (mType != null) {
                bundle.putInt("m_type", mType);
            }
            if (mWorkSheetFilterList != null) {
                bundle.putParcelable("m_work_sheet_filter_list", mWorkSheetFilterList);
            }
            if (mProjectId != null) {
                bundle.putString("m_project_id", mProjectId);
            }
            if (mCanSavePublic != null) {
                bundle.putBoolean("m_can_save_public", mCanSavePublic);
            }
            if (mWorkSheetId != null) {
                bundle.putString("m_work_sheet_id", mWorkSheetId);
            }
            if (mAppId != null) {
                bundle.putString("m_app_id", mAppId);
            }
            return bundle;
        }

        /**
         * The extras come from bundle(), so an intent built here carries exactly the keys that
         * were set.
         */
        public Intent intent(android.content.Context context) {
            Intent intent = new Intent(context, WorkSheetCustomFilterActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites rather than adds, so the intent ends with only the Builder's
            // accumulated flags.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed only when one was supplied. With an Activity context the
         * transition is overridden right after the start call, using resource ids that default to
         * 0.
         */
        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof android.app.Activity) {
                android.app.Activity activity = (android.app.Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static WorkSheetCustomFilterActivityBundler.Builder build() {
        return new WorkSheetCustomFilterActivityBundler.Builder();
    }









    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Guards every accessor, so a Parser over a null bundle answers false for each has-check
         * and null or the default for each value.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey("m_worksheet_template_entity");
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            // A null bundle or a missing key yields null. The cast assumes the stored Parcelable
            // is a WorksheetTemplateEntity.
            return isNull() ? null : (WorksheetTemplateEntity)bundle.getParcelable("m_worksheet_template_entity");
        }

        public boolean hasMItems() {
            return !isNull() && bundle.containsKey("m_items");
        }

        /**
         * Returns null when the bundle is null or has no m_items entry.
         */
        public ArrayList<WorkSheetFilterItem> mItems() {
            if (isNull()) return null;
            return bundle.<WorkSheetFilterItem>getParcelableArrayList("m_items");
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey("m_type");
        }

        /**
         * Falls back to defaultValue when the bundle or the key is missing. For example, mType(3)
         * on an empty bundle returns 3.
         */
        public int mType(int defaultValue) {
            return !isNull() ? bundle.getInt("m_type", defaultValue) : defaultValue;
        }

        public boolean hasMWorkSheetFilterList() {
            return !isNull() && bundle.containsKey("m_work_sheet_filter_list");
        }

        public WorkSheetFilterList mWorkSheetFilterList() {
            return isNull() ? null : (WorkSheetFilterList)bundle.getParcelable("m_work_sheet_filter_list");
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString("m_project_id");
        }

        public boolean hasMCanSavePublic() {
            return !isNull() && bundle.containsKey("m_can_save_public");
        }

        /**
         * Same fallback rule as mType: a missing bundle or key returns defaultValue.
         */
        public boolean mCanSavePublic(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean("m_can_save_public", defaultValue) : defaultValue;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey("m_work_sheet_id");
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString("m_work_sheet_id");
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString("m_app_id");
        }

        /**
         * Assigns only keys found in the bundle. For mType and mCanSavePublic the field's current
         * value is the default. So a bundle without m_type leaves target.mType unchanged, while
         * one holding m_type = 2 sets it to 2.
         */
        public void into(WorkSheetCustomFilterActivity target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = (com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity)mWorksheetTemplateEntity();
            }
            if (hasMItems()) {
                target.mItems = (java.util.ArrayList<com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem>)mItems();
            }
            // The has-check decides whether to assign. The default passed to mType only matters if
            // the key is missing, which the check has already ruled out.
            if (hasMType()) {
                target.mType = (int)mType(target.mType);
            }
            if (hasMWorkSheetFilterList()) {
                target.mWorkSheetFilterList = (com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList)mWorkSheetFilterList();
            }
            if (hasMProjectId()) {
                target.mProjectId = (java.lang.String)mProjectId();
            }
            if (hasMCanSavePublic()) {
                target.mCanSavePublic = (boolean)mCanSavePublic(target.mCanSavePublic);
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = (java.lang.String)mWorkSheetId();
            }
            if (hasMAppId()) {
                target.mAppId = (java.lang.String)mAppId();
            }

        }
    }

    /**
     * The bundle may be null. The resulting Parser then reports every argument as absent.
     */
    public static WorkSheetCustomFilterActivityBundler.Parser parse(Bundle bundle) {
        return new WorkSheetCustomFilterActivityBundler.Parser(bundle);
    }

    /**
     * A null intent is mapped to a Parser over null, and otherwise the intent's extras are parsed,
     * which may themselves be null.
     */
    public static WorkSheetCustomFilterActivityBundler.Parser parse(Intent intent) {
        if (intent == null) return new WorkSheetCustomFilterActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }
}
