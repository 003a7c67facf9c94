/*
 * Carries WorksheetRelateMoneyActivity's five launch arguments through a Bundle under the string
 * keys in Keys. Builder collects those values along with intent flags, transition animations and
 * start options. It writes only the non-null values into a Bundle and starts the activity. Parser
 * reads a Bundle, or an intent's extras, and its into method copies each key that is present onto
 * the activity's fields. saveState and restoreState write and read no values, so this class keeps
 * no field across a state save.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRelateMoneyActivityBundler {
    public static final String TAG = "WorksheetRelateMoneyActivityBundler";

    /**
     * A null state gets a fresh empty Bundle, so the result is never null; nothing is written into
     * it.
     */
    public static Bundle saveState(WorksheetRelateMoneyActivity target, Bundle state) {
        Bundle outState = state;
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(WorksheetRelateMoneyActivity target, Bundle state) {
    }

    /**
     * Builder writes and Parser reads under these same keys, so renaming one breaks reading of
     * bundles written with the old key.
     */
    public interface Keys {
        public static final String M_CLASS = "m_class";
        public static final String M_ID = "m_id";
        public static final String M_CONTROL_ARRAY_LIST = "m_control_array_list";
        public static final String M_RELATE_FILED_ID = "m_relate_filed_id";
        public static final String M_CAPITAL_MONEY_FILED_ID = "m_capital_money_filed_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser whose isNull is true, so every getter returns null instead
        // of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks for the key before reading, and it casts the
         * stored Serializable to Class through Utils.silentCast. The string and list getters read
         * the bundle directly, which gives null when the key is absent.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast(
                    "mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMControlArrayList() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
        }

        public ArrayList<WorksheetTemplateControl> mControlArrayList() {
            return isNull() ? null : bundle
                .<WorksheetTemplateControl>getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
        }

        public boolean hasMRelateFiledId() {
            return !isNull() && bundle.containsKey(Keys.M_RELATE_FILED_ID);
        }

        public String mRelateFiledId() {
            return isNull() ? null : bundle.getString(Keys.M_RELATE_FILED_ID);
        }

        public boolean hasMCapitalMoneyFiledId() {
            return !isNull() && bundle.containsKey(Keys.M_CAPITAL_MONEY_FILED_ID);
        }

        public String mCapitalMoneyFiledId() {
            return isNull() ? null : bundle.getString(Keys.M_CAPITAL_MONEY_FILED_ID);
        }

        /**
         * A field is assigned only when its key is present, so fields absent from the bundle keep
         * the activity's current value. A key that is present but holds null still overwrites the
         * field.
         */
        public void into(WorksheetRelateMoneyActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMControlArrayList()) {
                target.mControlArrayList = mControlArrayList();
            }
            if (hasMRelateFiledId()) {
                target.mRelateFiledId = mRelateFiledId();
            }
            if (hasMCapitalMoneyFiledId()) {
                target.mCapitalMoneyFiledId = mCapitalMoneyFiledId();
            }
        }
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private ArrayList<WorksheetTemplateControl> mControlArrayList;
        private String mRelateFiledId;
        private String mCapitalMoneyFiledId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
            this.mControlArrayList = mControlArrayList;
            return this;
        }

        public Builder mRelateFiledId(String mRelateFiledId) {
            this.mRelateFiledId = mRelateFiledId;
            return this;
        }

        public Builder mCapitalMoneyFiledId(String mCapitalMoneyFiledId) {
            this.mCapitalMoneyFiledId = mCapitalMoneyFiledId;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR; for example, addFlag(0x1) then addFlag(0x4) gives 0x5.
         * intent later replaces the Intent's flags with this combined value.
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
         * A null field writes no key, so the matching Parser.has check returns false and into
         * leaves that activity field untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mControlArrayList != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
            }
            if (mRelateFiledId != null) {
                bundle.putString(Keys.M_RELATE_FILED_ID, mRelateFiledId);
            }
            if (mCapitalMoneyFiledId != null) {
                bundle.putString(Keys.M_CAPITAL_MONEY_FILED_ID, mCapitalMoneyFiledId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            // Each call builds a new Intent from a new Bundle, so changing the builder afterwards
            // does not alter intents already returned.
            Intent intent = new Intent(context, WorksheetRelateMoneyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options were supplied.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is applied only when context is an Activity; if the animation ids
            // were never set, both are 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
