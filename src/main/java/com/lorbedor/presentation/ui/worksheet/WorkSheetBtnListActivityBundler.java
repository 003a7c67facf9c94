/*
 * Packs the launch arguments for WorkSheetBtnListActivity into a Bundle and reads them back. The
 * Builder collects optional values, and bundle() writes only the ones that were set, under the
 * string keys in Keys. intent() and start() wrap that bundle in an explicit Intent with the
 * collected flags, optional launch options and a transition. On the receiving side, parse() wraps
 * a Bundle or an Intent's extras in a Parser, whose has/get pairs and into() copy the values that
 * are present onto the activity's fields. The key strings are the shared contract: a value written
 * under one key is only read back under that same key.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class  WorkSheetBtnListActivityBundler  {
	/**
	 * Passed as the tag argument to Utils.silentCast when Parser reads mClass.
	 */
	public static final String TAG = "WorkSheetBtnListActivityBundler";
	
	public static void restoreState(WorkSheetBtnListActivity target, Bundle state) {
	}

	/**
	 * Returns the caller's bundle, or a new empty one when state is null, so callers always get a
	 * non-null Bundle; nothing from target is written into it.
	 */
	public static Bundle saveState(WorkSheetBtnListActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	
	/**
	 * Each constant is the Bundle key shared by the same-named Builder setter and Parser getter;
	 * renaming a string means bundles built before the change are no longer read under the new
	 * key.
	 */
	public interface Keys {
		String M_APP_ID = "m_app_id";
		String M_WORK_SHEET_ID = "m_work_sheet_id";
		String M_WORK_SHEET_VIEW = "m_work_sheet_view";
		String M_ROW_ID = "m_row_id";
		String M_ROW_NAME = "m_row_name";
		String M_CLASS = "m_class";
		String M_EVENT_BUS_ID = "m_event_bus_id";
		String IS_FROM_ROW_DETAIL = "is_from_row_detail";
		String M_ALLOW_EDIT_ROW = "m_allow_edit_row";
		String M_PROJECT_ID = "m_project_id";
		String IS_MORE_ENTITY_CLICK = "is_more_entity_click";
		String IS_EMPTY_SUN_WORK_SHEET = "is_empty_sun_work_sheet";
		String M_HIDE_PILIANG = "m_hide_piliang";
		String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
		String M_IS_LONG_CLICK = "m_is_long_click";
		String IS_FROM_BIN = "is_from_bin";
		String NO_NEED_LOAD_DATA = "no_need_load_data";
	}

	public static Builder build() {
		return new Builder();
	}

	
	/**
	 * Obtained only through build(), because the constructor is private; setters return this so
	 * calls chain, and nothing is read until bundle(), intent() or start().
	 */
	public static class Builder {
		
		private String mAppId;
		private String mWorkSheetId;
		private WorkSheetView mWorkSheetView;
		private String mRowId;
		private String mRowName;
		private Class mClass;
		private String mEventBusId;
		/**
		 * Boolean flags are boxed so that null means "never set"; a setter called with false
		 * stores false, and that false is still written to the bundle.
		 */
		private Boolean isFromRowDetail;
		private Boolean mAllowEditRow;
		private String mProjectId;
		private Boolean isMoreEntityClick;
		private Boolean isEmptySunWorkSheet;
		private Boolean mHidePiliang;
		private Boolean mHasEditSunRowPermission;
		private Boolean mIsLongClick;
		private Boolean isFromBin;
		private Boolean noNeedLoadData;

		/**
		 * Stays null unless options() is called, which decides which startActivity overload
		 * start() uses.
		 */
		private Bundle opts;
		/**
		 * Starts at 0 and only gains bits through addFlag; intent() applies the whole value with
		 * setFlags.
		 */
		private int flags;

		/**
		 * Both animation ids default to 0 when enterAnimRes/exitAnimRes are never called.
		 */
		private int enterAnim;
		private int exitAnim;

		private Builder() {}

		public Builder mAppId(String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		public Builder mWorkSheetId(String mWorkSheetId) {
			this.mWorkSheetId = mWorkSheetId;
			return this;
		}

		public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
			this.mWorkSheetView = mWorkSheetView;
			return this;
		}

		public Builder mRowId(String mRowId) {
			this.mRowId = mRowId;
			return this;
		}

		public Builder mRowName(String mRowName) {
			this.mRowName = mRowName;
			return this;
		}

		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		public Builder mEventBusId(String mEventBusId) {
			this.mEventBusId = mEventBusId;
			return this;
		}

		public Builder isFromRowDetail(boolean isFromRowDetail) {
			this.isFromRowDetail = isFromRowDetail;
			return this;
		}

		public Builder mAllowEditRow(boolean mAllowEditRow) {
			this.mAllowEditRow = mAllowEditRow;
			return this;
		}

		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		public Builder isMoreEntityClick(boolean isMoreEntityClick) {
			this.isMoreEntityClick = isMoreEntityClick;
			return this;
		}

		public Builder isEmptySunWorkSheet(boolean isEmptySunWorkSheet) {
			this.isEmptySunWorkSheet = isEmptySunWorkSheet;
			return this;
		}

		public Builder mHidePiliang(boolean mHidePiliang) {
			this.mHidePiliang = mHidePiliang;
			return this;
		}

		public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
			this.mHasEditSunRowPermission = mHasEditSunRowPermission;
			return this;
		}

		public Builder mIsLongClick(boolean mIsLongClick) {
			this.mIsLongClick = mIsLongClick;
			return this;
		}

		public Builder isFromBin(boolean isFromBin) {
			this.isFromBin = isFromBin;
			return this;
		}

		public Builder noNeedLoadData(boolean noNeedLoadData) {
			this.noNeedLoadData = noNeedLoadData;
			return this;
		}

		/**
		 * ORs into the accumulated flags rather than replacing them, so calls add up:
		 * addFlag(0x10000000) then addFlag(0x04000000) leaves 0x14000000, and repeating a flag
		 * changes nothing.
		 */
		public Builder addFlag(int flag) {
			this.flags |= flag;
			return this;
		}

		
		public Builder enterAnimRes(int res) {
			this.enterAnim = res;
			return this;
		}

		public Builder exitAnimRes(int res) {
			this.exitAnim = res;
			return this;
		}
		

		public Builder options(android.os.Bundle options) {
			this.opts = options;
			return this;
		}

		/**
		 * Builds a fresh Bundle on every call. Null fields are skipped, so the Parser's matching
		 * has* method reports false and into() leaves the activity's own default in place.
		 */
		public Bundle bundle() {

			Bundle bundle = new Bundle();
			
			if (mAppId != null) {
				bundle.putString(Keys.M_APP_ID, (String) mAppId);
			}
			if (mWorkSheetId != null) {
				bundle.putString(Keys.M_WORK_SHEET_ID, (String) mWorkSheetId);
			}
			if (mWorkSheetView != null) {
				bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
			}
			if (mRowId != null) {
				bundle.putString(Keys.M_ROW_ID, (String) mRowId);
			}
			if (mRowName != null) {
				bundle.putString(Keys.M_ROW_NAME, (String) mRowName);
			}
			// A Class object is stored with putSerializable because Class implements Serializable;
			// Parser.mClass() reads it back through getSerializable.
			if (mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mEventBusId != null) {
				bundle.putString(Keys.M_EVENT_BUS_ID, (String) mEventBusId);
			}
			// The unboxing cast runs only after the null check, so an unset flag is omitted
			// instead of throwing.
			if (isFromRowDetail != null) {
				bundle.putBoolean(Keys.IS_FROM_ROW_DETAIL, (boolean) isFromRowDetail);
			}
			if (mAllowEditRow != null) {
				bundle.putBoolean(Keys.M_ALLOW_EDIT_ROW, (boolean) mAllowEditRow);
			}
			if (mProjectId != null) {
				bundle.putString(Keys.M_PROJECT_ID, (String) mProjectId);
			}
			if (isMoreEntityClick != null) {
				bundle.putBoolean(Keys.IS_MORE_ENTITY_CLICK, (boolean) isMoreEntityClick);
			}
			if (isEmptySunWorkSheet != null) {
				bundle.putBoolean(Keys.IS_EMPTY_SUN_WORK_SHEET, (boolean) isEmptySunWorkSheet);
			}
			if (mHidePiliang != null) {
				bundle.putBoolean(Keys.M_HIDE_PILIANG, (boolean) mHidePiliang);
			}
			if (mHasEditSunRowPermission != null) {
				bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, (boolean) mHasEditSunRowPermission);
			}
			if (mIsLongClick != null) {
				bundle.putBoolean(Keys.M_IS_LONG_CLICK, (boolean) mIsLongClick);
			}
			if (isFromBin != null) {
				bundle.putBoolean(Keys.IS_FROM_BIN, (boolean) isFromBin);
			}
			if (noNeedLoadData != null) {
				bundle.putBoolean(Keys.NO_NEED_LOAD_DATA, (boolean) noNeedLoadData);
			}
			return bundle;
		}

		/**
		 * Targets WorkSheetBtnListActivity explicitly. Each call rebuilds the extras from the
		 * current fields, and setFlags replaces any flags with the accumulated value, so calling
		 * it twice yields equal intents.
		 */
		public Intent intent(Context context) {
			Intent intent = new Intent(context, WorkSheetBtnListActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}
		

		/**
		 * Launches through the context; the options bundle is passed only when options() supplied
		 * one.
		 */
		public void start(Context context) {
			if (opts == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), opts);
			}

			// overridePendingTransition exists only on Activity, so a non-Activity context skips
			// it. With both ids left at 0, an Activity caller gets no transition animation.
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(enterAnim, exitAnim);
			}
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent, and an intent whose getExtras() returns null, both give a Parser over a null
	 * bundle. On that Parser, isNull() is true and every getter falls back to null or the supplied
	 * default.
	 */
	public static Parser parse(Intent intent) {
		return intent == null ? new Parser(null) : parse(intent.getExtras());
	}

	
	public static class Parser {
		private Bundle bundle;
		
		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Every has* and getter checks this first, so a Parser over a null bundle never
		 * dereferences it.
		 */
		public boolean isNull() {
			return bundle == null;
		}

		
		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		/**
		 * Returns null both when there is no bundle and when the key is absent; call hasMAppId()
		 * to tell a missing key from a stored null.
		 */
		public String mAppId() {
			return isNull() ? null
					: bundle.getString(Keys.M_APP_ID);
		}

		
		public boolean hasMWorkSheetId() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
		}

		public String mWorkSheetId() {
			return isNull() ? null
					: bundle.getString(Keys.M_WORK_SHEET_ID);
		}

		
		public boolean hasMWorkSheetView() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
		}

		public WorkSheetView mWorkSheetView() {
			return isNull() ? null
					: (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
		}

		
		public boolean hasMRowId() {
			return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
		}

		public String mRowId() {
			return isNull() ? null
					: bundle.getString(Keys.M_ROW_ID);
		}

		
		public boolean hasMRowName() {
			return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
		}

		public String mRowName() {
			return isNull() ? null
					: bundle.getString(Keys.M_ROW_NAME);
		}

		
		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		/**
		 * Unlike the String getters, this one checks that the key is present before reading, so
		 * Utils.silentCast only receives a value that was actually stored under M_CLASS; a missing
		 * key yields null directly.
		 */
		public Class mClass() {
			return hasMClass() 
					? (Class) Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",null,TAG) 
							: null;
		}

		
		public boolean hasMEventBusId() {
			return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
		}

		public String mEventBusId() {
			return isNull() ? null
					: bundle.getString(Keys.M_EVENT_BUS_ID);
		}

		
		public boolean hasIsFromRowDetail() {
			return !isNull() && bundle.containsKey(Keys.IS_FROM_ROW_DETAIL);
		}

		/**
		 * The default is returned when the bundle is null or the key is absent. For example,
		 * isFromRowDetail(false) on extras without IS_FROM_ROW_DETAIL returns false, and on extras
		 * holding true it returns true.
		 */
		public boolean isFromRowDetail(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.IS_FROM_ROW_DETAIL, defaultValue)
							: defaultValue;
		}

		
		public boolean hasMAllowEditRow() {
			return !isNull() && bundle.containsKey(Keys.M_ALLOW_EDIT_ROW);
		}

		public boolean mAllowEditRow(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.M_ALLOW_EDIT_ROW, defaultValue)
							: defaultValue;
		}

		
		public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		public String mProjectId() {
			return isNull() ? null
					: bundle.getString(Keys.M_PROJECT_ID);
		}

		
		public boolean hasIsMoreEntityClick() {
			return !isNull() && bundle.containsKey(Keys.IS_MORE_ENTITY_CLICK);
		}

		public boolean isMoreEntityClick(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.IS_MORE_ENTITY_CLICK, defaultValue)
							: defaultValue;
		}

		
		public boolean hasIsEmptySunWorkSheet() {
			return !isNull() && bundle.containsKey(Keys.IS_EMPTY_SUN_WORK_SHEET);
		}

		public boolean isEmptySunWorkSheet(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.IS_EMPTY_SUN_WORK_SHEET, defaultValue)
							: defaultValue;
		}

		
		public boolean hasMHidePiliang() {
			return !isNull() && bundle.containsKey(Keys.M_HIDE_PILIANG);
		}

		public boolean mHidePiliang(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.M_HIDE_PILIANG, defaultValue)
							: defaultValue;
		}

		
		public boolean hasMHasEditSunRowPermission() {
			return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
		}

		public boolean mHasEditSunRowPermission(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue)
							: defaultValue;
		}

		
		public boolean hasMIsLongClick() {
			return !isNull() && bundle.containsKey(Keys.M_IS_LONG_CLICK);
		}

		public boolean mIsLongClick(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.M_IS_LONG_CLICK, defaultValue)
							: defaultValue;
		}

		
		public boolean hasIsFromBin() {
			return !isNull() && bundle.containsKey(Keys.IS_FROM_BIN);
		}

		public boolean isFromBin(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.IS_FROM_BIN, defaultValue)
							: defaultValue;
		}

		
		public boolean hasNoNeedLoadData() {
			return !isNull() && bundle.containsKey(Keys.NO_NEED_LOAD_DATA);
		}

		public boolean noNeedLoadData(boolean defaultValue) {
			return !isNull() 
					? bundle.getBoolean(Keys.NO_NEED_LOAD_DATA, defaultValue)
							: defaultValue;
		}


		/**
		 * Copies a field only when its key is present, so values the caller never set keep the
		 * activity's initial values. Each boolean read passes the field's current value as the
		 * default: if a key holds a non-boolean value, getBoolean falls back to that default and
		 * the field is left as it was.
		 */
		public void into(WorkSheetBtnListActivity target) {

			if (hasMAppId()) {
				target.mAppId = (String) mAppId();
			}
			if (hasMWorkSheetId()) {
				target.mWorkSheetId = (String) mWorkSheetId();
			}
			if (hasMWorkSheetView()) {
				target.mWorkSheetView = (WorkSheetView) mWorkSheetView();
			}
			if (hasMRowId()) {
				target.mRowId = (String) mRowId();
			}
			if (hasMRowName()) {
				target.mRowName = (String) mRowName();
			}
			if (hasMClass()) {
				target.mClass = (Class) mClass();
			}
			if (hasMEventBusId()) {
				target.mEventBusId = (String) mEventBusId();
			}
			if (hasIsFromRowDetail()) {
				// The has check has already passed, so the default here only matters when the key
				// maps to a value of another type.
				target.isFromRowDetail = (boolean) isFromRowDetail(target.isFromRowDetail);
			}
			if (hasMAllowEditRow()) {
				target.mAllowEditRow = (boolean) mAllowEditRow(target.mAllowEditRow);
			}
			if (hasMProjectId()) {
				target.mProjectId = (String) mProjectId();
			}
			if (hasIsMoreEntityClick()) {
				target.isMoreEntityClick = (boolean) isMoreEntityClick(target.isMoreEntityClick);
			}
			if (hasIsEmptySunWorkSheet()) {
				target.isEmptySunWorkSheet = (boolean) isEmptySunWorkSheet(target.isEmptySunWorkSheet);
			}
			if (hasMHidePiliang()) {
				target.mHidePiliang = (boolean) mHidePiliang(target.mHidePiliang);
			}
			if (hasMHasEditSunRowPermission()) {
				target.mHasEditSunRowPermission = (boolean) mHasEditSunRowPermission(target.mHasEditSunRowPermission);
			}
			if (hasMIsLongClick()) {
				target.mIsLongClick = (boolean) mIsLongClick(target.mIsLongClick);
			}
			if (hasIsFromBin()) {
				target.isFromBin = (boolean) isFromBin(target.isFromBin);
			}
			if (hasNoNeedLoadData()) {
				// This is the last copy; nothing in into() depends on the order of these
				// assignments, because each key is read independently.
				target.noNeedLoadData = (boolean) noNeedLoadData(target.noNeedLoadData);
			}
		}

	}
}
