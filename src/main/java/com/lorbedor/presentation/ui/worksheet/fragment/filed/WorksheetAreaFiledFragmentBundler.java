/*
 * Carries the fragment's three arguments in a Bundle under fixed keys. Builder collects the
 * values, bundle() writes only the non-null ones, and create() attaches that bundle to a new
 * fragment. Parser reads the same keys back, and into() copies each key that is present onto the
 * fragment's fields. Builder and Parser use string literals equal to those in Keys, not the
 * constants, so the literals and Keys must be kept in step. saveState and restoreState store and
 * restore nothing for this fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAreaFiledFragmentBundler {
    public static final String TAG = "WorksheetAreaFiledFragmentBundler";

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment target, Bundle state) {
        // A null state is replaced with a new empty Bundle, so the caller always gets a non-null
        // result.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment target, Bundle state) {
    }

    public static WorksheetAreaFiledFragmentBundler.Builder build() {
        return new WorksheetAreaFiledFragmentBundler.Builder();
    }

    public static WorksheetAreaFiledFragmentBundler.Parser parse(Bundle bundle) {
        return new WorksheetAreaFiledFragmentBundler.Parser(bundle);
    }

    /**
     * The same values appear as literals in Builder and Parser; change them in all three places
     * together.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static class Builder {
        private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl;

        private Class mClass;

        private String mId;

        private Builder() {
        }

        public WorksheetAreaFiledFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetAreaFiledFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetAreaFiledFragmentBundler.Builder mTemplateControl(com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Null values are skipped, so a missing key later means the value was never given, and
         * into() leaves that field untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // Class is Serializable, which is why it is stored with putSerializable.
                bundle.putSerializable("m_class", mClass);
            }
            if (mId != null) {
                bundle.putString("m_id", mId);
            }
            if (mTemplateControl != null) {
                bundle.putParcelable("m_template_control", mTemplateControl);
            }
            return bundle;
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment create() {
            com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment();
            // Passing the values as fragment arguments lets them survive the fragment being
            // recreated by the platform.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle, as with a fragment that has no arguments, makes every accessor return
         * null or false instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            // The key is checked before the cast, so an absent key returns null without touching
            // the bundle.
            if (!hasMClass()) return null;

            return Utils.silentCast(
                    "mClass",
                    bundle.getSerializable("m_class"),
                    "java.lang.Class",
                    null,
                    TAG
            );
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            // Only a null bundle is checked here; a missing key still returns null because
            // getString returns null for it.
            if (isNull()) return null;
            return bundle.getString("m_id");
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey("m_template_control");
        }

        public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl() {
            if (isNull()) return null;
            // As with mId, a missing key returns null from getParcelable.
            return bundle.getParcelable("m_template_control");
        }

        /**
         * Each field is written only when its key is present, so fields missing from the bundle
         * keep their previous values; a missing template control leaves mTemplateControl null, and
         * initData would then throw.
         */
        public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
        }
    }
}
