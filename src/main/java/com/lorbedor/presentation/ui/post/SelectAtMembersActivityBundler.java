/*
 * Builds and reads the launch arguments of SelectAtMembersActivity. Builder stores optional values
 * along with intent flags, transition animations and activity options. bundle writes only the
 * values that were set, under fixed keys, and intent wraps them as extras aimed at the activity.
 * start launches the activity and, when the context is an Activity, applies the chosen transition.
 * Parser wraps a Bundle or an Intent's extras, null or not, and into copies each key that is
 * present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectAtMembersActivityBundler {
    public static final String TAG = "SelectAtMembersActivityBundler";

    /**
     * Returns state, or a new empty Bundle when state is null, without writing any field.
     */
    public static Bundle saveState(SelectAtMembersActivity target,
                                   Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(SelectAtMembersActivity target,
                                    Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over null, so every has-method returns false and every getter
     * returns null or its default. An intent without extras gives the same result, because
     * getExtras then returns null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Stays null until its setter runs, so bundle() can skip unset values. flags and the two
         * animation ids are primitives and start at 0.
         */
        private Integer mType;
        private ArrayList<Contact> mDataList;
        private Class mClass;
        private String mSourceId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * ORs the flag into the total so that repeated calls combine; for example, adding 0x1 and
         * then 0x4 gives 0x5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mType != null) {
                bundle.putInt("m_type", mType);
            }
            if (mDataList != null) {
                bundle.putParcelableArrayList("m_data_list", mDataList);
            }
            if (mClass != null) {
                bundle.putSerializable("m_class", mClass);
            }
            if (mSourceId != null) {
                bundle.putString("m_source_id", mSourceId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectAtMembersActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the combined value, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The overload that takes options is used only when options were supplied.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so when another kind of Context
            // starts the screen, the chosen animations are not applied.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey("m_type");
        }

        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt("m_type", defaultValue);
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey("m_data_list");
        }

        public ArrayList<Contact> mDataList() {
            return isNull() ? null : bundle.getParcelableArrayList("m_data_list");
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            // Checks hasMClass rather than only isNull, so a missing key returns null directly.
            // When the key is present, the stored Serializable goes through Utils.silentCast with
            // null as the fallback.
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable("m_class"), Class.class.getName(), null, "SelectAtMembersActivityBundler") : null;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey("m_source_id");
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString("m_source_id");
        }

        /**
         * Only keys present in the Bundle overwrite fields, so a missing "m_data_list" leaves the
         * activity's initial empty list in place.
         */
        public void into(SelectAtMembersActivity target) {
            if (hasMType()) {
                // The activity's current mType is passed as the default, so a stored value of
                // another type leaves the field unchanged.
                target.mType = mType(target.mType);
            }
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
        }
    }

    public interface Keys {
        /**
         * These values match the literals used in Builder and Parser; code that reads or writes
         * the same Bundle directly should use these names.
         */
        String M_TYPE = "m_type";
        String M_DATA_LIST = "m_data_list";
        String M_CLASS = "m_class";
        String M_SOURCE_ID = "m_source_id";
    }
}
