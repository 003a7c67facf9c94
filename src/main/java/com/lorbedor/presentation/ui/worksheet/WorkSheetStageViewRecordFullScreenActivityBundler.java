/*
 * Passes the nine launch arguments of the stage-view full-screen record activity through a Bundle,
 * the same way for every argument. The Builder holds an app id, parcelable worksheet, view and
 * group-control objects, a list of control permissions, an int and three booleans, and writes only
 * those that were set under the keys in Keys. The Parser reads each key back, and into copies onto
 * the activity only the fields whose keys are present. Primitive arguments are read with a
 * fallback instead of null, and the Builder keeps them boxed so an unset value can be told apart
 * from 0 or false.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

/**
 * Bundles and parses the arguments of {@link WorkSheetStageViewRecordFullScreenActivity}.
 */
public class WorkSheetStageViewRecordFullScreenActivityBundler {

    /**
     * Holds the simple name of this class.
     */
    public static final String TAG = "WorkSheetStageViewRecordFullScreenActivityBundler";

    /**
     * No state is saved into the bundle.
     *
     * @param outState Bundle to return.
     * @return {@code outState}, or a new Bundle if it is {@code null}
     */
    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity target, Bundle outState) {
        // Nothing is written, so the activity's fields are never carried through a saved state;
        // the given Bundle comes back as it was, or a new empty one replaces null.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Empty because saveState stores nothing to restore.
     */
    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity target, Bundle savedState) {
    }

    /**
     * Entry point to the builder API if you intend to manually bundle data
     * to be put into an Intent, Adapter, or any other type that accepts a Bundle
     * for that matter.
     *
     * @return new Empty Builder object
     * @see WorkSheetStageViewRecordFullScreenActivityBundler.Builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * @return a {@link Parser} reading from {@code bundle}
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * @return a {@link Parser} reading from the extras of {@code intent}, or one without a Bundle if
     * {@code intent} is {@code null}
     */
    public static Parser parse(Intent intent) {
        // getExtras returns null for an Intent without extras, so that case and a null Intent both
        // give a Parser whose isNull is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * A parser to get back the data that was put in using a {@link Builder} with all
     * the <code>put</code> methods.
     * <p>
     * It is safe to call any method on this class with a null Bundle, as
     * all of the methods in this class check for its presence and fall back to default values.
     */
    public static class Parser {

        /**
         * Null when the Parser was made from a null Bundle; every getter checks isNull before
         * reading it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Check if there is actually Bundle passed to this parser.
         *
         * @return true if all following calls are going to return default values or false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMAppId() {
            // Checks presence only; the type of the stored value is not looked at.
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mAppId} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_APP_ID</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public String mAppId() {
            // Null when the key is missing or its value is not a String, because Bundle.getString
            // returns null in both cases.
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMAppWorkSheet() {
            // True for any value stored under the key, even one that is not an AppWorkSheet.
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mAppWorkSheet} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_APP_WORK_SHEET</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public AppWorkSheet mAppWorkSheet() {
            // The explicit cast is checked at run time, so a different Parcelable class stored
            // under this key would throw ClassCastException here.
            return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMWorkSheetView() {
            // Lets into skip the field when the key is absent, instead of overwriting it with the
            // null the getter would give.
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mWorkSheetView} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_WORK_SHEET_VIEW</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public WorkSheetView mWorkSheetView() {
            // Null when the key is absent; a Parcelable of another class under this key fails at
            // the cast.
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMControlPermissions() {
            // True for any value under the key, whether or not it is a list.
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mControlPermissions} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_CONTROL_PERMISSIONS</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            // The element type is only a compile-time hint; the elements are not checked when the
            // list is read, and the result is null when the key is missing.
            return isNull() ? null : bundle.<WorkSheetControlPermission>getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMGetType() {
            // Needed by into because mGetType alone cannot show whether the key existed: a stored
            // 0 and a fallback of 0 look the same.
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mGetType} from the Bundle.
         *
         * @param fallback value to return if the value was not found in Bundle, because of null Bundle, or because it was not saved.
         * @return value found in the Bundle with the key <code>M_GET_TYPE</code> or {@code fallback}.
         */
        public int mGetType(int fallback) {
            // Bundle.getInt also returns fallback when the value under the key is not an int, so a
            // value of the wrong type reads as the fallback.
            return isNull() ? fallback : bundle.getInt(Keys.M_GET_TYPE, fallback);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMHasOneMoreView() {
            // Needed before reading, since false is both a possible stored value and a likely
            // fallback.
            return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mHasOneMoreView} from the Bundle.
         *
         * @param fallback value to return if the value was not found in Bundle, because of null Bundle, or because it was not saved.
         * @return value found in the Bundle with the key <code>M_HAS_ONE_MORE_VIEW</code> or {@code fallback}.
         */
        public boolean mHasOneMoreView(boolean fallback) {
            // Returns fallback when the Bundle is null, the key is missing or its value is not a
            // boolean.
            return isNull() ? fallback : bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, fallback);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMViewGroupControl() {
            // Presence only; the value is read as a Parcelable and cast below.
            return !isNull() && bundle.containsKey(Keys.M_VIEW_GROUP_CONTROL);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mViewGroupControl} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_VIEW_GROUP_CONTROL</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public WorksheetTemplateControl mViewGroupControl() {
            // Null when the Bundle is null or the key is absent; a different Parcelable class
            // under this key fails at the cast.
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_VIEW_GROUP_CONTROL);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMIsAppLock() {
            // Separates an explicitly stored false from an absent key, which mIsAppLock cannot do
            // by itself.
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mIsAppLock} from the Bundle.
         *
         * @param fallback value to return if the value was not found in Bundle, because of null Bundle, or because it was not saved.
         * @return value found in the Bundle with the key <code>M_IS_APP_LOCK</code> or {@code fallback}.
         */
        public boolean mIsAppLock(boolean fallback) {
            // With fallback true, an absent key reads as true and a stored false reads as false.
            return isNull() ? fallback : bundle.getBoolean(Keys.M_IS_APP_LOCK, fallback);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMIsExpire() {
            // Same presence check as the other booleans, used by into before touching mIsExpire.
            return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
        }

        /**
         * Get the value of {@link WorkSheetStageViewRecordFullScreenActivity#mIsExpire} from the Bundle.
         *
         * @param fallback value to return if the value was not found in Bundle, because of null Bundle, or because it was not saved.
         * @return value found in the Bundle with the key <code>M_IS_EXPIRE</code> or {@code fallback}.
         */
        public boolean mIsExpire(boolean fallback) {
            // Returns fallback for a null Bundle, a missing key or a value that is not a boolean.
            return isNull() ? fallback : bundle.getBoolean(Keys.M_IS_EXPIRE, fallback);
        }

        /**
         * Sets the fields of {@code target} for every key present in the Bundle; fields whose key
         * is missing are left unchanged.
         *
         * @param target Object whose fields need to be populated.
         */
        public void into(WorkSheetStageViewRecordFullScreenActivity target) {
            // Object fields are replaced only when their key is present; the new value may still
            // be null if the stored value has another type.
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMControlPermissions()) {
                target.mControlPermissions = mControlPermissions();
            }
            if (hasMGetType()) {
                // The field's current value is passed as fallback, so a key holding a non-int
                // value leaves mGetType unchanged.
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMHasOneMoreView()) {
                // A stored false overwrites a field that was true, while a missing key leaves it
                // as it was.
                target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
            }
            if (hasMViewGroupControl()) {
                // Replaced only when the key exists, so the activity's own initial value is kept
                // otherwise.
                target.mViewGroupControl = mViewGroupControl();
            }
            if (hasMIsAppLock()) {
                // Passes the current field as fallback, as for every primitive argument.
                target.mIsAppLock = mIsAppLock(target.mIsAppLock);
            }
            if (hasMIsExpire()) {
                // Last of the nine; the order of these copies does not matter since each field is
                // independent.
                target.mIsExpire = mIsExpire(target.mIsExpire);
            }
        }
    }

    /**
     * Boxed Integer and Boolean fields start as null, meaning not set; only set values reach the
     * Bundle, so the activity keeps its own defaults for the others.
     */
    public static class Builder {

        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        /**
         * Null until mGetType is called; after that any int, including 0, counts as set and is
         * written.
         */
        private Integer mGetType;
        /**
         * Boolean objects for the same reason: mHasOneMoreView(false) still writes the key and so
         * overrides the activity's value.
         */
        private Boolean mHasOneMoreView;
        private WorksheetTemplateControl mViewGroupControl;
        private Boolean mIsAppLock;
        private Boolean mIsExpire;
        /**
         * Combined by addFlag with OR and applied with setFlags when the Intent is built.
         */
        private int flags;
        /**
         * Both default to 0, which start passes on as no animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Null means start calls startActivity without an options Bundle.
         */
        private Bundle options;

        private Builder() {
        }

        /**
         * Associate {@link #mAppId} with the value which would be stored in Bundle
         * with the key <code>M_APP_ID</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mAppId(String val) {
            mAppId = val;
            return this;
        }

        /**
         * Associate {@link #mAppWorkSheet} with the value which would be stored in Bundle
         * with the key <code>M_APP_WORK_SHEET</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mAppWorkSheet(AppWorkSheet val) {
            mAppWorkSheet = val;
            return this;
        }

        /**
         * Associate {@link #mWorkSheetView} with the value which would be stored in Bundle
         * with the key <code>M_WORK_SHEET_VIEW</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mWorkSheetView(WorkSheetView val) {
            mWorkSheetView = val;
            return this;
        }

        /**
         * Associate {@link #mControlPermissions} with the value which would be stored in Bundle
         * with the key <code>M_CONTROL_PERMISSIONS</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> val) {
            mControlPermissions = val;
            return this;
        }

        /**
         * Associate {@link #mGetType} with the value which would be stored in Bundle
         * with the key <code>M_GET_TYPE</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mGetType(int val) {
            // The int is boxed on assignment, so from this call on the key is always written, even
            // for 0.
            mGetType = val;
            return this;
        }

        /**
         * Associate {@link #mHasOneMoreView} with the value which would be stored in Bundle
         * with the key <code>M_HAS_ONE_MORE_VIEW</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mHasOneMoreView(boolean val) {
            // Calling this with either value marks the argument as set.
            mHasOneMoreView = val;
            return this;
        }

        /**
         * Associate {@link #mViewGroupControl} with the value which would be stored in Bundle
         * with the key <code>M_VIEW_GROUP_CONTROL</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mViewGroupControl(WorksheetTemplateControl val) {
            mViewGroupControl = val;
            return this;
        }

        /**
         * Associate {@link #mIsAppLock} with the value which would be stored in Bundle
         * with the key <code>M_IS_APP_LOCK</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mIsAppLock(boolean val) {
            // A stored false is written as a real value, not skipped.
            mIsAppLock = val;
            return this;
        }

        /**
         * Associate {@link #mIsExpire} with the value which would be stored in Bundle
         * with the key <code>M_IS_EXPIRE</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mIsExpire(boolean val) {
            mIsExpire = val;
            return this;
        }

        /**
         * Add Intent's flags to the {@link Intent#setFlags(int)} when intent is created via {@link #intent(android.content.Context)}.
         *
         * @param flag
         * @return {@code this} builder for chaining.
         */
        public Builder addFlag(int flag) {
            // Adding 1 and then 4 gives 5; a flag once added cannot be cleared through the
            // Builder.
            flags |= flag;
            return this;
        }

        /**
         * @param val A resource ID of the animation resource to use for the incoming activity. Use 0 for no animation.
         * @return {@code this} builder for chaining.
         * @see Activity#overridePendingTransition(int, int)
         */
        public Builder enterAnimRes(int val) {
            enterAnimRes = val;
            return this;
        }

        /**
         * @param val A resource ID of the animation resource to use for the outgoing activity. Use 0 for no animation.
         * @return {@code this} builder for chaining.
         * @see Activity#overridePendingTransition(int, int)
         */
        public Builder exitAnimRes(int val) {
            exitAnimRes = val;
            return this;
        }


        /**
         * Options passed to {@link Context#startActivity(Intent, Bundle)} by {@link #start(Context)}.
         *
         * @param options Bundle computed using {@link android.app.ActivityOptions#toBundle()}
         * @return {@code this} builder for chaining.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Puts the non-null values of this Builder into a new Bundle.
         *
         * @return the new Bundle
         */
        public Bundle bundle() {
            // A new Bundle on each call; the Builder holds no Bundle between calls.
            Bundle bundler_bundle = new Bundle();
            // Every check is against null only, so an empty string or an empty list is still
            // written.
            if (mAppId != null) {
                bundler_bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundler_bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundler_bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mControlPermissions != null) {
                // Written as a Parcelable list, matching getParcelableArrayList in the Parser.
                bundler_bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mGetType != null) {
                // Unboxed only after the null check; unboxing null would throw
                // NullPointerException.
                bundler_bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mHasOneMoreView != null) {
                // Each boxed Boolean is unboxed after its null check, the same as mGetType.
                bundler_bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
            }
            if (mViewGroupControl != null) {
                bundler_bundle.putParcelable(Keys.M_VIEW_GROUP_CONTROL, mViewGroupControl);
            }
            if (mIsAppLock != null) {
                bundler_bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }
            if (mIsExpire != null) {
                bundler_bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);
            }
            return bundler_bundle;
        }

        /**
         * Android-compatible way of building an Intent from provided data with your Activity registered
         * as the component.
         *
         * @param context Context from which {@link android.content.Context#startActivity(android.content.Intent)} is to be called
         * @return fully configured Intent
         * @see android.content.Context#startActivity(android.content.Intent)
         * @see android.content.Intent#setFlags(int)
         * @see android.content.Intent#putExtras(android.os.Bundle)
         */
        public Intent intent(Context context) {
            // bundle() runs anew, so the Intent reflects the Builder's state at this call, and
            // setFlags replaces any flags the Intent already had.
            return new Intent(context, WorkSheetStageViewRecordFullScreenActivity.class)
                    .putExtras(bundle())
                    .setFlags(flags);
        }

        /**
         * Starts the activity, with {@link #options} if set, and applies the transition animations
         * when {@code context} is an {@link Activity}.
         *
         * @param context {@link Context} from which the intent will be created to launch the activity.
         */
        public void start(Context context) {
            // Both branches build a fresh Intent through intent(context).
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A Context that is not an Activity starts the activity without the transition
            // override; for an Activity, ids left at 0 turn the animation off.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * The key strings are shared by Parser and Builder; a value only comes back if both use the
     * same key.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        /**
         * Written with putInt and read with getInt, so both sides must treat it as an int.
         */
        String M_GET_TYPE = "m_get_type";
        /**
         * The three boolean keys are written with putBoolean and read with getBoolean and a
         * fallback.
         */
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String M_VIEW_GROUP_CONTROL = "m_view_group_control";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
    }
}
