/*
 * Moves WebViewActivity settings in two directions: into the activity through intent extras at
 * launch, and across recreation through saved instance state. Builder records which of ten values
 * were set, writes only those into a Bundle and starts the activity with it. Parser reads that
 * Bundle back and copies the entries that are present onto the activity's fields. saveState and
 * restoreState use a separate set of camel-case keys that match the field names rather than the
 * Keys constants. As a result, a saved-state bundle and an extras bundle cannot be read by each
 * other's code, and the two key sets must be kept in step by hand.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WebViewActivityBundler {
    public static final String TAG = "WebViewActivityBundler";

    /**
     * These are the intent extra keys shared by Builder.bundle and Parser; if a string is renamed,
     * intents built with the old string are no longer read.
     */
    public interface Keys {
        String M_URL = "m_url";
        String M_FROM_CLASS = "m_from_class";
        String M_FROM_ID = "m_from_id";
        String LISTEN_URL_LOADING = "listen_url_loading";
        String ALLOW_GO_BACK = "allow_go_back";
        String M_SHOW_SHARE_ITEM = "m_show_share_item";
        String M_FROM_SCAN = "m_from_scan";
        String M_SEARCH_TYPE = "m_search_type";
        String M_NO_PARSE_URL_LOAD = "m_no_parse_url_load";
        String LISTEN_EXIT = "listen_exit";
    }

    /**
     * A null bundle means there is nothing to restore, so no field is touched. Object fields are
     * assigned only when their key exists. Booleans pass the current field value as the default,
     * so a missing key leaves the field as it was.
     */
    public static void restoreState(WebViewActivity instance, Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        if (savedInstanceState.containsKey("mUrl")) {
            instance.mUrl = savedInstanceState.getString("mUrl");
        }
        if (savedInstanceState.containsKey("mFromClass")) {
            // The cast expects the value saveState stored under this key to be a Class; any other
            // Serializable there would throw ClassCastException.
            instance.mFromClass = (java.lang.Class) savedInstanceState.getSerializable("mFromClass");
        }
        if (savedInstanceState.containsKey("mFromId")) {
            instance.mFromId = savedInstanceState.getString("mFromId");
        }
        instance.listenUrlLoading = savedInstanceState.getBoolean("listenUrlLoading", instance.listenUrlLoading);
        instance.listenExit = savedInstanceState.getBoolean("listenExit", instance.listenExit);
        instance.allowGoBack = savedInstanceState.getBoolean("allowGoBack", instance.allowGoBack);
        instance.mShowShareItem = savedInstanceState.getBoolean("mShowShareItem", instance.mShowShareItem);
    }

    /**
     * The three object fields are written only when they are non-null, and the four booleans are
     * always written. These seven are exactly the values restoreState reads back.
     */
    public static Bundle saveState(WebViewActivity instance, Bundle outState) {
        Bundle bundle;
        if (outState == null) {
            bundle = new Bundle();
        } else {
            bundle = outState;
        }
        if (instance.mUrl != null) bundle.putString("mUrl", instance.mUrl);
        if (instance.mFromClass != null) bundle.putSerializable("mFromClass", instance.mFromClass);
        if (instance.mFromId != null) bundle.putString("mFromId", instance.mFromId);
        bundle.putBoolean("listenUrlLoading", instance.listenUrlLoading);
        bundle.putBoolean("listenExit", instance.listenExit);
        bundle.putBoolean("allowGoBack", instance.allowGoBack);
        bundle.putBoolean("mShowShareItem", instance.mShowShareItem);
        return bundle;
    }

    public static class Builder {
        private String mUrl;
        private java.lang.Class mFromClass;
        private String mFromId;
        /**
         * Boxed Boolean and Integer fields stay null until their setter runs, which lets bundle()
         * tell "never set" apart from false or 0 and leave the key out.
         */
        private Boolean listenUrlLoading;
        private Boolean listenExit;
        private Boolean allowGoBack;
        private Boolean mShowShareItem;
        /**
         * This is a plain int, not boxed, because it goes to setFlags rather than into the bundle.
         */
        private int flags;
        private Boolean mFromScan;
        private Integer mSearchType;
        private Boolean mNoParseUrlLoad;

        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mUrl(String mUrl) {
            this.mUrl = mUrl;
            return this;
        }

        public Builder mFromClass(java.lang.Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mFromId(String mFromId) {
            this.mFromId = mFromId;
            return this;
        }

        public Builder listenUrlLoading(boolean listenUrlLoading) {
            this.listenUrlLoading = listenUrlLoading;
            return this;
        }

        public Builder listenExit(boolean listenExit) {
            this.listenExit = listenExit;
            return this;
        }

        public Builder allowGoBack(boolean allowGoBack) {
            this.allowGoBack = allowGoBack;
            return this;
        }

        public Builder mShowShareItem(boolean mShowShareItem) {
            this.mShowShareItem = mShowShareItem;
            return this;
        }

        public Builder mFromScan(boolean mFromScan) {
            this.mFromScan = mFromScan;
            return this;
        }

        public Builder mSearchType(int mSearchType) {
            this.mSearchType = mSearchType;
            return this;
        }

        public Builder mNoParseUrlLoad(boolean mNoParseUrlLoad) {
            this.mNoParseUrlLoad = mNoParseUrlLoad;
            return this;
        }

        /**
         * Flags accumulate by OR; for example, 0x1 then 0x4 gives 0x5.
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
         * Every null field is skipped. An intent built with only mUrl therefore carries a
         * one-entry bundle, and Parser.into leaves every other field at whatever value the
         * activity already holds.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mUrl != null) bundler.putString(Keys.M_URL, mUrl);
            if (mFromClass != null) bundler.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            if (mFromId != null) bundler.putString(Keys.M_FROM_ID, mFromId);
            if (listenUrlLoading != null) bundler.putBoolean(Keys.LISTEN_URL_LOADING, listenUrlLoading);
            if (listenExit != null) bundler.putBoolean(Keys.LISTEN_EXIT, listenExit);
            if (allowGoBack != null) bundler.putBoolean(Keys.ALLOW_GO_BACK, allowGoBack);
            if (mShowShareItem != null) bundler.putBoolean(Keys.M_SHOW_SHARE_ITEM, mShowShareItem);
            if (mFromScan != null) bundler.putBoolean(Keys.M_FROM_SCAN, mFromScan);
            // Auto-unboxing happens only after the null check on the same line, so a search type
            // that was never set cannot raise a NullPointerException.
            if (mSearchType != null) bundler.putInt(Keys.M_SEARCH_TYPE, mSearchType);
            if (mNoParseUrlLoad != null) bundler.putBoolean(Keys.M_NO_PARSE_URL_LOAD, mNoParseUrlLoad);
            return bundler;
        }

        public Intent intent(final Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle());
            // Replaces any existing intent flags with the accumulated value, which is 0 if addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * startActivity receives options only when they were set. The transition override runs
         * only for an Activity context, and ids left at 0 mean no animation.
         */
        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        /**
         * The bundle is null for a null intent or an intent without extras; every accessor checks
         * that case before reading.
         */
        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMUrl() {
            return !isNull() && bundle.containsKey(Keys.M_URL);
        }

        /**
         * Returns null both when there is no bundle and when the key is missing; hasMUrl separates
         * the two cases.
         */
        public String mUrl() {
            return isNull() ? null : bundle.getString(Keys.M_URL);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Checks that the key is present first, then passes the raw serializable, the expected
         * type name, the TAG and a null fallback to Utils.silentCast.
         */
        public java.lang.Class mFromClass() {
            return hasMFromClass() ? Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMFromId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ID);
        }

        public String mFromId() {
            return isNull() ? null : bundle.getString(Keys.M_FROM_ID);
        }

        public boolean hasListenUrlLoading() {
            return !isNull() && bundle.containsKey(Keys.LISTEN_URL_LOADING);
        }

        /**
         * Returns the caller's default both when there is no bundle and when the key is absent;
         * for example, listenUrlLoading(true) on an empty extras bundle returns true.
         */
        public boolean listenUrlLoading(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.LISTEN_URL_LOADING, defValue) : defValue;
        }

        public boolean hasListenExit() {
            return !isNull() && bundle.containsKey(Keys.LISTEN_EXIT);
        }

        public boolean listenExit(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.LISTEN_EXIT, defValue) : defValue;
        }

        public boolean hasAllowGoBack() {
            return !isNull() && bundle.containsKey(Keys.ALLOW_GO_BACK);
        }

        public boolean allowGoBack(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.ALLOW_GO_BACK, defValue) : defValue;
        }

        public boolean hasMShowShareItem() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_SHARE_ITEM);
        }

        public boolean mShowShareItem(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_SHOW_SHARE_ITEM, defValue) : defValue;
        }

        public boolean hasMFromScan() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_SCAN);
        }

        public boolean mFromScan(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_FROM_SCAN, defValue) : defValue;
        }

        public boolean hasMSearchType() {
            return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
        }

        /**
         * Follows the same pattern for an int: mSearchType(0) returns 0 whenever the key is
         * missing or there is no bundle.
         */
        public int mSearchType(int defValue) {
            return !isNull() ? bundle.getInt(Keys.M_SEARCH_TYPE, defValue) : defValue;
        }

        public boolean hasMNoParseUrlLoad() {
            return !isNull() && bundle.containsKey(Keys.M_NO_PARSE_URL_LOAD);
        }

        public boolean mNoParseUrlLoad(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_NO_PARSE_URL_LOAD, defValue) : defValue;
        }

        /**
         * Each field is written only when its key is present. Boolean and int reads pass the
         * field's current value as the default, so an extra that was not sent never overwrites
         * what the activity already holds. Unlike saveState, this copies all ten values, including
         * mFromScan, mSearchType and mNoParseUrlLoad.
         */
        public void into(WebViewActivity instance) {
            if (hasMUrl()) instance.mUrl = mUrl();
            if (hasMFromClass()) instance.mFromClass = mFromClass();
            if (hasMFromId()) instance.mFromId = mFromId();
            if (hasListenUrlLoading())
                instance.listenUrlLoading = listenUrlLoading(instance.listenUrlLoading);
            if (hasListenExit())
                instance.listenExit = listenExit(instance.listenExit);
            if (hasAllowGoBack())
                instance.allowGoBack = allowGoBack(instance.allowGoBack);
            if (hasMShowShareItem())
                instance.mShowShareItem = mShowShareItem(instance.mShowShareItem);
            if (hasMFromScan())
                instance.mFromScan = mFromScan(instance.mFromScan);
            if (hasMSearchType())
                instance.mSearchType = mSearchType(instance.mSearchType);
            if (hasMNoParseUrlLoad())
                instance.mNoParseUrlLoad = mNoParseUrlLoad(instance.mNoParseUrlLoad);
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null intent and an intent whose getExtras returns null both produce a Parser with no
        // bundle, so every has-check returns false and every getter returns null or its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
