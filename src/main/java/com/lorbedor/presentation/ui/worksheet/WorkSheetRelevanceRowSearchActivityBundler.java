/*
 * Packs the arguments for WorkSheetRelevanceRowSearchActivity into a Bundle or Intent, and reads
 * them back out on the receiving side. A caller chains Builder setters, then calls bundle(),
 * intent() or start(). The activity then calls parse(...) followed by Parser.into(target) to copy
 * each present value into the matching activity field. Builder and Parser only share the string
 * constants in Keys, so a value written under one key is read back only through that same key.
 * saveState and restoreState keep no extra state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRelevanceRowSearchActivityBundler
{
    public static final String TAG = "WorkSheetRelevanceRowSearchActivityBundler";

    /**
     * Keys used by both Builder.bundle() and the Parser getters. Renaming a value here stops
     * Parser from finding extras in intents built with the old key.
     */
    public interface Keys
    {
        public static final String M_CONTROL = "m_control";
        public static final String M_APP_ID = "m_app_id";
        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
        public static final String M_VIEW_ID = "m_view_id";
        public static final String M_ROW_ID = "m_row_id";
        public static final String M_PROJECT_ID = "m_project_id";
        public static final String M_CLASS = "m_class";
        public static final String M_ID = "m_id";
        public static final String M_HAS_PERMISSION = "m_has_permission";
        public static final String M_INSTANCE_ID = "m_instance_id";
        public static final String M_WORK_ID = "m_work_id";
    }


    /**
     * Writes nothing into the state. It returns the caller's Bundle, or a new empty one when given
     * null, so callers can always rely on a non-null result.
     */
    public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle state)
    {
        Bundle bundler = state;
        if (bundler == null)
        {
            bundler = new Bundle();
        }

        return bundler;
    }

    /**
     * Intentionally empty; Parser.into is the only path that copies values into the activity.
     */
    public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle savedState)
    {
    }


    public static Builder build()
    {
        return new Builder();
    }

    public static Parser parse(Bundle source)
    {
        return new Parser(source);
    }

    /**
     * A null Intent, or one whose getExtras() returns null, gives a Parser over a null bundle. On
     * that Parser every hasX() is false and every getter returns null or the supplied default.
     */
    public static Parser parse(Intent source)
    {
        if (source == null)
        {
            return parse((Bundle) null);
        }
        return parse(source.getExtras());
    }

    /**
     * Collects optional argument values plus launch settings (flags, transition animations, start
     * options). Every field left unset is simply omitted from the bundle rather than written as
     * null.
     */
    public static class Builder
    {
        private WorksheetTemplateControl mControl;
        private String mAppId;
        private String mWorkSheetId;
        private String mViewId;
        private String mRowId;
        private String mProjectId;
        private Class mClass;
        private String mId;
        /**
         * Boxed so that "never set" (null) can be told apart from false. This makes bundle() leave
         * the key out entirely unless mHasPermission(...) was called.
         */
        private Boolean mHasPermission;
        private String mInstanceId;
        private String mWorkId;
        /**
         * Accumulated Intent flags, starting at 0. The animation ids also default to 0 when their
         * setters are never called.
         */
        private int flags;
        private int enterAnimRes, exitAnimRes;
        private Bundle options;


        private Builder()
        {
        }

        public Builder mControl(WorksheetTemplateControl mControl)
        {
            this.mControl = mControl;
            return this;
        }

        public Builder mAppId(String mAppId)
        {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId)
        {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId)
        {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mRowId(String mRowId)
        {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mProjectId(String mProjectId)
        {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mClass(Class mClass)
        {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId)
        {
            this.mId = mId;
            return this;
        }

        /**
         * Takes a primitive and autoboxes it, so after any call the field is non-null and the key
         * will be written, even when the value is false.
         */
        public Builder mHasPermission(boolean mHasPermission)
        {
            this.mHasPermission = mHasPermission;
            return this;
        }

        public Builder mInstanceId(String mInstanceId)
        {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public Builder mWorkId(String mWorkId)
        {
            this.mWorkId = mWorkId;
            return this;
        }

        /**
         * ORs into the existing flags instead of replacing them. For example,
         * addFlag(0x1).addFlag(0x4) leaves flags at 0x5. No setter clears a flag once it has been
         * added.
         */
        public Builder addFlag(int flags)
        {
            this.flags |= flags;
            return this;
        }

        public Builder enterAnimRes(int enterAnim)
        {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim)
        {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options)
        {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on every call and puts only the non-null fields into it. The
         * Parser's hasX() checks therefore report exactly which setters the caller used.
         */
        public Bundle bundle()
        {
            Bundle bundler = new Bundle();
            if (mControl != null)
            {
                bundler.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mAppId != null)
            {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null)
            {
                bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mViewId != null)
            {
                bundler.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mRowId != null)
            {
                bundler.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mProjectId != null)
            {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mClass != null)
            {
                // java.lang.Class implements Serializable, which is why it goes in through
                // putSerializable rather than putParcelable.
                bundler.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null)
            {
                bundler.putString(Keys.M_ID, mId);
            }
            if (mHasPermission != null)
            {
                bundler.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
            }
            if (mInstanceId != null)
            {
                bundler.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null)
            {
                bundler.putString(Keys.M_WORK_ID, mWorkId);
            }
            return bundler;
        }

        /**
         * Targets WorkSheetRelevanceRowSearchActivity explicitly. setFlags overwrites the intent's
         * flags with everything addFlag has accumulated.
         */
        public Intent intent(Context context)
        {
            Intent intent = new Intent(context, WorkSheetRelevanceRowSearchActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the two-argument startActivity only when options were supplied. After that, it
         * applies the chosen animations.
         */
        public void start(Context context)
        {
            if (options == null)
            {
                context.startActivity(intent(context));
            } else
            {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a non-Activity context (for
            // example, an application context) starts the screen without the custom transition.
            if (context instanceof Activity)
            {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Reads the extras written by Builder.bundle(). Every accessor checks isNull() first, so a
     * missing bundle never throws here.
     */
    public static class Parser
    {
        private Bundle bundle;

        private Parser(Bundle bundle)
        {
            this.bundle = bundle;
        }

        public boolean isNull()
        {
            return bundle == null;
        }

        public boolean hasMControl()
        {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl()
        {
            // getParcelable returns null when the key is absent. The result is cast to the
            // expected type, so a different Parcelable stored under this key would fail with
            // ClassCastException.
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMAppId()
        {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId()
        {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId()
        {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId()
        {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId()
        {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId()
        {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMRowId()
        {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId()
        {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMProjectId()
        {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId()
        {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMClass()
        {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass()
        {
            // Unlike the other getters, this one gates on hasMClass() and passes the stored value
            // through Utils.silentCast. It supplies the field name, the expected class name, a
            // null default and TAG.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId()
        {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId()
        {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMHasPermission()
        {
            return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
        }

        public boolean mHasPermission(boolean defaultValue)
        {
            // Returns the default both when there is no bundle and when the key is missing.
            // getBoolean also falls back to it if the stored value is not a boolean.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultValue);
        }

        public boolean hasMInstanceId()
        {
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }

        public String mInstanceId()
        {
            return isNull() ? null : bundle.getString(Keys.M_INSTANCE_ID);
        }

        public boolean hasMWorkId()
        {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId()
        {
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
        }

        /**
         * Copies only the keys that are present. Fields whose keys are missing keep whatever value
         * the activity already holds, so defaults assigned in the activity survive.
         */
        public void into(WorkSheetRelevanceRowSearchActivity target)
        {
            if (hasMControl())
            {
                target.mControl = mControl();
            }
            if (hasMAppId())
            {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId())
            {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMViewId())
            {
                target.mViewId = mViewId();
            }
            if (hasMRowId())
            {
                target.mRowId = mRowId();
            }
            if (hasMProjectId())
            {
                target.mProjectId = mProjectId();
            }
            if (hasMClass())
            {
                target.mClass = mClass();
            }
            if (hasMId())
            {
                target.mId = mId();
            }
            if (hasMHasPermission())
            {
                // The target's current value serves as the fallback. Because hasMHasPermission()
                // was just checked, the fallback matters only if the stored value is not a
                // boolean.
                target.mHasPermission = mHasPermission(target.mHasPermission);
            }
            if (hasMInstanceId())
            {
                target.mInstanceId = mInstanceId();
            }
            if (hasMWorkId())
            {
                target.mWorkId = mWorkId();
            }
        }

    }
}
