/*
 * Carries the seven arguments of WorksheetRecordSortFragment2 through an Android Bundle under
 * fixed string keys. Builder collects values, bundle() writes only the ones that were set, and
 * create() attaches that Bundle to a new fragment as its arguments. On the receiving side, parse()
 * wraps a Bundle in a Parser whose into() copies each present key back onto the fragment's fields.
 * Keys is the one shared table of names, so writer and reader agree only while both go through it.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecordSortFragment2Bundler {
    /**
     * Passed as the last argument of Utils.silentCast in Parser.mClass().
     */
    public static final String TAG = "WorksheetRecordSortFragment2Bundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; nothing is put into it, so
     * no fragment field is saved through this path.
     */
    public static Bundle saveState(WorksheetRecordSortFragment2 target, Bundle state) {
        Bundle bundleState = state;
        if (bundleState == null) {
            bundleState = new Bundle();
        }
        return bundleState;
    }

    /**
     * Empty: nothing is read back, which matches saveState storing nothing.
     */
    public static void restoreState(WorksheetRecordSortFragment2 target, Bundle state) {
    }

    /**
     * Only way to get a Builder, since the Builder constructor is private.
     */
    public static WorksheetRecordSortFragment2Bundler.Builder build() {
        return new WorksheetRecordSortFragment2Bundler.Builder();
    }

    /**
     * Only way to get a Parser; args may be null, and every accessor handles that case.
     */
    public static WorksheetRecordSortFragment2Bundler.Parser parse(Bundle args) {
        return new WorksheetRecordSortFragment2Bundler.Parser(args);
    }

    /**
     * Bundle keys shared by Builder.bundle() and Parser; renaming one means arguments written
     * under the old name are no longer found.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_TITLE_VALUES = "m_title_values";

        String M_RECYCLER_VIEW_POSITION = "m_recycler_view_position";

        String M_TITLE = "m_title";

        String M_DEFAULT_SELECT_POSITION = "m_default_select_position";

        String SHOW_TOP = "show_top";
    }

    /**
     * Read-only view over an argument Bundle. Each accessor checks isNull() first, so a Parser
     * over null returns null for object values and the caller's default for primitives instead of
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

        /**
         * True only when the Bundle exists and holds the key, even if the value stored under it is
         * null.
         */
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other object getters, this checks the key before reading, so silentCast is
         * called only when m_class is present; otherwise the result is null.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * A missing key also yields null, since Bundle.getString returns null in that case.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTitleValues() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE_VALUES);
        }

        public String[] mTitleValues() {
            return isNull() ? null : bundle.getStringArray(Keys.M_TITLE_VALUES);
        }

        public boolean hasMRecyclerViewPosition() {
            return !isNull() && bundle.containsKey(Keys.M_RECYCLER_VIEW_POSITION);
        }

        /**
         * The default covers both a null Bundle and a missing key: with no
         * m_recycler_view_position stored, mRecyclerViewPosition(3) returns 3.
         */
        public int mRecyclerViewPosition(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_RECYCLER_VIEW_POSITION, defaultValue) : defaultValue;
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMDefaultSelectPosition() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SELECT_POSITION);
        }

        public int mDefaultSelectPosition(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_DEFAULT_SELECT_POSITION, defaultValue) : defaultValue;
        }

        public boolean hasShowTop() {
            return !isNull() && bundle.containsKey(Keys.SHOW_TOP);
        }

        /**
         * Same rule as the int getters: showTop(true) on a Bundle without show_top returns true.
         */
        public boolean showTop(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.SHOW_TOP, defaultValue) : defaultValue;
        }

        /**
         * Copies only keys that are present, writing the fragment's fields directly; absent keys
         * leave a field as it was, and a null Bundle leaves the target untouched. For example,
         * arguments holding only m_title change target.mTitle and nothing else.
         */
        public void into(WorksheetRecordSortFragment2 target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTitleValues()) {
                target.mTitleValues = mTitleValues();
            }
            if (hasMRecyclerViewPosition()) {
                // The current field value is passed as the default, but hasMRecyclerViewPosition()
                // has already confirmed the key, so the stored int is used.
                target.mRecyclerViewPosition = mRecyclerViewPosition(target.mRecyclerViewPosition);
            }
            if (hasMTitle()) {
                target.mTitle = mTitle();
            }
            if (hasMDefaultSelectPosition()) {
                target.mDefaultSelectPosition = mDefaultSelectPosition(target.mDefaultSelectPosition);
            }
            if (hasShowTop()) {
                target.showTop = showTop(target.showTop);
            }
        }
    }

    /**
     * Collects argument values through chained setters that return this; build() is the only way
     * to construct one.
     */
    public static class Builder {

        /**
         * All fields are reference types, with boxed numbers and flag, so null means never set and
         * bundle() can skip that key.
         */
        private Class mClass;
        private String mId;
        private String[] mTitleValues;
        private Integer mRecyclerViewPosition;
        private String mTitle;
        private Integer mDefaultSelectPosition;
        private Boolean showTop;

        private Builder() {
        }

        public WorksheetRecordSortFragment2Bundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetRecordSortFragment2Bundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetRecordSortFragment2Bundler.Builder mTitleValues(String[] mTitleValues) {
            this.mTitleValues = mTitleValues;
            return this;
        }

        /**
         * The int is autoboxed on assignment, so after any call, even with 0, bundle() writes the
         * key.
         */
        public WorksheetRecordSortFragment2Bundler.Builder mRecyclerViewPosition(int mRecyclerViewPosition) {
            this.mRecyclerViewPosition = mRecyclerViewPosition;
            return this;
        }

        public WorksheetRecordSortFragment2Bundler.Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public WorksheetRecordSortFragment2Bundler.Builder mDefaultSelectPosition(int mDefaultSelectPosition) {
            this.mDefaultSelectPosition = mDefaultSelectPosition;
            return this;
        }

        /**
         * showTop(false) still writes show_top=false; only never calling this setter leaves the
         * key out, so Parser.showTop's default applies.
         */
        public WorksheetRecordSortFragment2Bundler.Builder showTop(boolean showTop) {
            this.showTop = showTop;
            return this;
        }

        /**
         * Builds a new Bundle on every call and puts only the non-null fields, so two calls on an
         * unchanged Builder give two separate Bundles with the same entries.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTitleValues != null) {
                bundle.putStringArray(Keys.M_TITLE_VALUES, mTitleValues);
            }
            if (mRecyclerViewPosition != null) {
                bundle.putInt(Keys.M_RECYCLER_VIEW_POSITION, mRecyclerViewPosition);
            }
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mDefaultSelectPosition != null) {
                bundle.putInt(Keys.M_DEFAULT_SELECT_POSITION, mDefaultSelectPosition);
            }
            if (showTop != null) {
                bundle.putBoolean(Keys.SHOW_TOP, showTop);
            }
            return bundle;
        }

        /**
         * Sets bundle() as the new fragment's arguments; the Builder keeps its values, so it can
         * create more fragments with the same arguments.
         */
        public WorksheetRecordSortFragment2 create() {
            WorksheetRecordSortFragment2 fragment = new WorksheetRecordSortFragment2();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
