/*
 * Packs and reads WorkSheetGradeViewRecordListFragment's eight arguments: an app id string, two
 * parcelable models, a list of control permissions, an int get type and three booleans. Builder
 * keeps every value in a nullable form, so bundle() writes only the values that were set. Parser
 * offers a has/get pair per key. Its into() copies only the keys that are present onto the
 * fragment, and for primitives it passes the field's current value as the default. saveState and
 * restoreState store nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public class WorkSheetGradeViewRecordListFragmentBundler {
	public static final String TAG = "WorkSheetGradeViewRecordListFragmentBundler";
	// Returns the given state, or a new Bundle when it is null, without adding any field.
	public static Bundle saveState(WorkSheetGradeViewRecordListFragment target, Bundle state) {
		if(state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(WorkSheetGradeViewRecordListFragment target, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	// Builder.bundle and Parser read and write these same strings; changing one makes stored
	// arguments unreadable under the new name.
	public interface Keys {
		String M_WORK_SHEET_VIEW = "m_work_sheet_view";
		String M_APP_ID = "m_app_id";
		String M_IS_APP_LOCK = "m_is_app_lock";
		String M_CONTROL_PERMISSIONS = "m_control_permissions";
		String M_IS_EXPIRE = "m_is_expire";
		String M_GET_TYPE = "m_get_type";
		String M_APP_WORK_SHEET = "m_app_work_sheet";
		String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
	}


	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		public java.lang.String mAppId() {
			// Returns null either when there is no bundle or when the key was never written.
			return isNull() ? null : bundle.getString(Keys.M_APP_ID);
		}

		public boolean hasMAppWorkSheet() {
			return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
		}

		public com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet() {
			// The stored Parcelable is cast to AppWorkSheet; a value of another type under this
			// key would fail the cast.
			return isNull() ? null : (com.lorbedor.data.model.net.app.AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
		}

		public boolean hasMWorkSheetView() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
		}

		public com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView() {
			return isNull() ? null : (com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
		}

		public boolean hasMControlPermissions() {
			return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
		}

		public java.util.ArrayList<WorkSheetControlPermission> mControlPermissions() {
			// Returns the stored permission list, or null if there is no bundle or no such key.
			return isNull() ?null:bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
		}

		public boolean hasMGetType() {
			return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
		}

		public int mGetType(int defaultvalue) {
			// Falls back to the given default when there is no bundle or no key. For example,
			// mGetType(0) on a bundle without m_get_type returns 0.
			return isNull() ?defaultvalue:bundle.getInt(Keys.M_GET_TYPE,defaultvalue);
		}

		public boolean hasMHasOneMoreView() {
			return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
		}

		public boolean mHasOneMoreView(boolean defaultvalue) {
			// Same fallback rule as mGetType, applied to a boolean.
			return isNull() ?defaultvalue:bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW,defaultvalue);
		}

		public boolean hasMIsAppLock() {
			return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
		}

		public boolean mIsAppLock(boolean defaultvalue) {
			return isNull() ?defaultvalue:bundle.getBoolean(Keys.M_IS_APP_LOCK,defaultvalue);
		}

		public boolean hasMIsExpire() {
			return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
		}

		public boolean mIsExpire(boolean defaultvalue) {
			return isNull() ?defaultvalue:bundle.getBoolean(Keys.M_IS_EXPIRE,defaultvalue);
		}

		/**
		 * Fields whose keys are absent keep whatever value the fragment already had.
		 */
		public void into(WorkSheetGradeViewRecordListFragment target) {
			if(hasMAppId()) {
				target.mAppId = mAppId();
			}
			if(hasMAppWorkSheet()) {
				target.mAppWorkSheet = mAppWorkSheet();
			}
			if(hasMWorkSheetView()) {
				target.mWorkSheetView = mWorkSheetView();
			}
			if(hasMControlPermissions()) {
				target.mControlPermissions = mControlPermissions();
			}
			if(hasMGetType()) {
				// hasMGetType has already confirmed the key exists, so the current field value is
				// only the fallback Bundle.getInt uses if the stored value is not an int.
				target.mGetType = mGetType(target.mGetType);
			}
			if(hasMHasOneMoreView()) {
				target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
			}
			if(hasMIsAppLock()) {
				target.mIsAppLock = mIsAppLock(target.mIsAppLock);
			}
			if(hasMIsExpire()) {
				target.mIsExpire = mIsExpire(target.mIsExpire);
			}
		}
	}

	public static class Builder {
		private java.lang.String mAppId;
		private com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet;
		private com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView;
		private java.util.ArrayList<WorkSheetControlPermission> mControlPermissions;
		/**
		 * Boxed types let null mean "never set". For example, if mIsExpire is never called, no
		 * m_is_expire key is written and the fragment keeps its own default.
		 */
		private java.lang.Integer mGetType;
		private java.lang.Boolean mHasOneMoreView;
		private java.lang.Boolean mIsAppLock;
		private java.lang.Boolean mIsExpire;

		private Builder(){
		}

		public Builder mAppId(java.lang.String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		public Builder mAppWorkSheet(com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet) {
			this.mAppWorkSheet = mAppWorkSheet;
			return this;
		}

		public Builder mWorkSheetView(com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
			this.mWorkSheetView = mWorkSheetView;
			return this;
		}

		public Builder mControlPermissions(java.util.ArrayList<WorkSheetControlPermission> mControlPermissions) {
			this.mControlPermissions = mControlPermissions;
			return this;
		}

		public Builder mGetType(int mGetType) {
			// The int is autoboxed, so calling this even with 0 marks the value as set.
			this.mGetType = mGetType;
			return this;
		}

		public Builder mHasOneMoreView(boolean mHasOneMoreView) {
			this.mHasOneMoreView = mHasOneMoreView;
			return this;
		}

		public Builder mIsAppLock(boolean mIsAppLock) {
			this.mIsAppLock = mIsAppLock;
			return this;
		}

		public Builder mIsExpire(boolean mIsExpire) {
			this.mIsExpire = mIsExpire;
			return this;
		}

		/**
		 * Each non-null value is written under its key; unset values leave their key out entirely.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if(mAppId != null) {
				bundle.putString(Keys.M_APP_ID, mAppId);
			}
			if(mAppWorkSheet != null) {
				bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
			}
			if(mWorkSheetView != null) {
				bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
			}
			if(mControlPermissions != null) {
				// Stored as a parcelable list, which Parser.mControlPermissions reads back with
				// getParcelableArrayList.
				bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
			}
			if(mGetType != null) {
				bundle.putInt(Keys.M_GET_TYPE, mGetType);
			}
			if(mHasOneMoreView != null) {
				bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
			}
			if(mIsAppLock != null) {
				bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
			}
			if(mIsExpire != null) {
				bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);
			}
			return bundle;
		}

		public WorkSheetGradeViewRecordListFragment create() {
			WorkSheetGradeViewRecordListFragment target = new WorkSheetGradeViewRecordListFragment();
			// The values become the fragment's arguments, which Bundler.inject later copies into
			// its @Arg fields.
			target.setArguments(bundle());
			return target;
		}
	}
}
