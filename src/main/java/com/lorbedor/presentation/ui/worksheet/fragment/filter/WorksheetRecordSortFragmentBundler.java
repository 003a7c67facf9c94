/*
 * Moves three arguments of WorksheetRecordSortFragment, a class, an id string and a list of
 * WorksheetTemplateControl items, through an Android Bundle. Builder gathers them, and create()
 * installs its bundle() as a new fragment's arguments. Later, parse() plus Parser.into() copy
 * whichever keys exist back onto the fragment's fields. Keys holds the names both sides use, and
 * saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordSortFragmentBundler {
    public static final String TAG = "WorksheetRecordSortFragmentBundler";

    /**
     * Hands back the supplied Bundle, or a fresh empty one for null, without adding anything.
     */
    public static Bundle saveState(WorksheetRecordSortFragment target, Bundle state) {
        Bundle bundleState = state;
        if (bundleState == null) {
            bundleState = new Bundle();
        }
        return bundleState;
    }

    /**
     * Does nothing; saveState stores nothing that could be read here.
     */
    public static void restoreState(WorksheetRecordSortFragment target, Bundle state) {
    }

    public static WorksheetRecordSortFragmentBundler.Builder build() {
        return new WorksheetRecordSortFragmentBundler.Builder();
    }

    public static WorksheetRecordSortFragmentBundler.Parser parse(Bundle args) {
        return new WorksheetRecordSortFragmentBundler.Parser(args);
    }

    /**
     * Shared by Builder.bundle() and Parser, so a key changed here changes both sides together.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_CONTROL_ARRAY_LIST = "m_control_array_list";
    }

    /**
     * Accepts a null Bundle: every accessor checks isNull() and then reports absence instead of
     * throwing.
     */
    public static class Parser {
        private Parser(Bundle args) {
            this.bundle = args;
        }

        public boolean isNull() {
            return bundle == null;
        }

        private Bundle bundle;

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Reads m_class only after hasMClass() confirms it, and returns null when the key is
         * missing.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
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

        /**
         * Stored and read as a parcelable list, so WorksheetTemplateControl must be Parcelable; a
         * missing key gives null.
         */
        public ArrayList<WorksheetTemplateControl> mControlArrayList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
        }

        /**
         * Assigns a field only when its key is present, so a Bundle holding just m_id leaves
         * mClass and mControlArrayList unchanged.
         */
        public void into(WorksheetRecordSortFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMControlArrayList()) {
                target.mControlArrayList = mControlArrayList();
            }
        }
    }

    public static class Builder {

        /**
         * Null in any field means unset, and bundle() then omits that key; passing null to a
         * setter therefore removes a value set earlier.
         */
        private Class mClass;
        private String mId;
        private ArrayList<WorksheetTemplateControl> mControlArrayList;

        private Builder() {
        }

        public WorksheetRecordSortFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetRecordSortFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetRecordSortFragmentBundler.Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
            this.mControlArrayList = mControlArrayList;
            return this;
        }

        /**
         * New Bundle per call, holding only the non-null values.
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
            return bundle;
        }

        /**
         * Attaches bundle() to a new fragment; the Builder can be reused for more fragments.
         */
        public WorksheetRecordSortFragment create() {
            WorksheetRecordSortFragment fragment = new WorksheetRecordSortFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
