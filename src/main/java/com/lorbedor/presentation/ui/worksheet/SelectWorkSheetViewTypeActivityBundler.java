/*
 * Carries the activity's arguments through an Intent. Builder collects values, writes each
 * non-null one into a Bundle under the Keys names and starts the activity. Parser reads the same
 * keys back, and into copies only the keys that are present onto the activity, so an absent
 * argument keeps the field's existing value. saveState only makes sure a Bundle is returned and
 * restoreState does nothing, so this class keeps no field across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewTypeActivityBundler {
	public static final String TAG = "SelectWorkSheetViewTypeActivityBundler";

	/**
	 * Key strings shared by Builder.bundle and Parser, so a change here affects both sides at
	 * once.
	 */
	public interface Keys {
		String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

		String M_IS_ADD = "m_is_add";

		String M_APP_ID = "m_app_id";

		String M_WORK_SHEET_ID = "m_work_sheet_id";

		String M_PROJECT_ID = "m_project_id";

		String M_ID = "m_id";

		String M_CLASS = "m_class";

		String M_STAGE_GROUP_FILED = "m_stage_group_filed";
	}

	public static Bundle saveState(final SelectWorkSheetViewTypeActivity target, Bundle state) {
		// Returns the given state unchanged, or a new empty Bundle when it is null, and writes
		// nothing from target.
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}

	public static void restoreState(final SelectWorkSheetViewTypeActivity target, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent gives a Parser over a null bundle, whose has methods all return false and
		// whose getters return null or the fallback.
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

		public boolean hasMWorksheetTemplateEntity() {
			return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
		}

		public WorksheetTemplateEntity mWorksheetTemplateEntity() {
			// A stored Parcelable of another type would make this cast throw ClassCastException.
			return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
		}

		public boolean hasMIsAdd() {
			return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
		}

		/**
		 * Returns fallback when the bundle is null or the key is missing.
		 */
		public boolean mIsAdd(boolean fallback) {
			return isNull() ? fallback : bundle.getBoolean(Keys.M_IS_ADD, fallback);
		}

		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		public String mAppId() {
			return isNull() ? null : bundle.getString(Keys.M_APP_ID);
		}

		public boolean hasMWorkSheetId() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
		}

		public String mWorkSheetId() {
			return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
		}

		public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		public String mProjectId() {
			return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
		}

		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		public String mId() {
			return isNull() ? null : bundle.getString(Keys.M_ID);
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		public Class mClass() {
			// Unlike the other getters, this one checks hasMClass, so a missing key returns null
			// without calling silentCast.
			return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
		}

		public boolean hasMStageGroupFiled() {
			return !isNull() && bundle.containsKey(Keys.M_STAGE_GROUP_FILED);
		}

		public String mStageGroupFiled() {
			return isNull() ? null : bundle.getString(Keys.M_STAGE_GROUP_FILED);
		}

		/**
		 * Each field is assigned only when its key exists, so a key stored with a null value still
		 * overwrites the field. For mIsAdd, the field's current value serves as the fallback.
		 */
		public void into(SelectWorkSheetViewTypeActivity target) {
			if (hasMWorksheetTemplateEntity()) {
				target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
			}
			if (hasMIsAdd()) {
				target.mIsAdd = mIsAdd(target.mIsAdd);
			}
			if (hasMAppId()) {
				target.mAppId = mAppId();
			}
			if (hasMWorkSheetId()) {
				target.mWorkSheetId = mWorkSheetId();
			}
			if (hasMProjectId()) {
				target.mProjectId = mProjectId();
			}
			if (hasMId()) {
				target.mId = mId();
			}
			if (hasMClass()) {
				target.mClass = mClass();
			}
			if (hasMStageGroupFiled()) {
				target.mStageGroupFiled = mStageGroupFiled();
			}
		}
	}

	public static class Builder {
		private WorksheetTemplateEntity mWorksheetTemplateEntity;

		/**
		 * Boxed, so an unset flag is left out of the Bundle instead of being written as false.
		 */
		private Boolean mIsAdd;

		private String mAppId;

		private String mWorkSheetId;

		private String mProjectId;

		private String mId;

		private Class mClass;

		private String mStageGroupFiled;

		private int flags;

		private int enterAnimRes;

		private int exitAnimRes;

		private Bundle options;

		private Builder() {
		}

		public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
			 this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
			 return this;
		}

		public Builder mIsAdd(boolean mIsAdd) {
			 this.mIsAdd = mIsAdd;
			 return this;
		}

		public Builder mAppId(String mAppId) {
			 this.mAppId = mAppId;
			 return this;
		}

		public Builder mWorkSheetId(String mWorkSheetId) {
			 this.mWorkSheetId = mWorkSheetId;
			 return this;
		}

		public Builder mProjectId(String mProjectId) {
			 this.mProjectId = mProjectId;
			 return this;
		}

		public Builder mId(String mId) {
			 this.mId = mId;
			 return this;
		}

		public Builder mClass(Class mClass) {
			 this.mClass = mClass;
			 return this;
		}

		public Builder mStageGroupFiled(String mStageGroupFiled) {
			 this.mStageGroupFiled = mStageGroupFiled;
			 return this;
		}

		public Builder addFlag(int flag) {
			 // Bitwise OR, so repeated calls accumulate flags, and adding the same flag twice has
			 // no extra effect.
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

		/**
		 * Only non-null values are written, so on the reading side the has method returns false
		 * for anything the caller never set.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mWorksheetTemplateEntity != null) {
				bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
			}
			if (mIsAdd != null) {
				bundle.putBoolean(Keys.M_IS_ADD, mIsAdd);
			}
			if (mAppId != null) {
				bundle.putString(Keys.M_APP_ID, mAppId);
			}
			if (mWorkSheetId != null) {
				bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
			}
			if (mProjectId != null) {
				bundle.putString(Keys.M_PROJECT_ID, mProjectId);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mStageGroupFiled != null) {
				bundle.putString(Keys.M_STAGE_GROUP_FILED, mStageGroupFiled);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, SelectWorkSheetViewTypeActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces the Intent's flags with the accumulated set, which is 0 when
			// addFlag was never called.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			// When options is set, it is passed to startActivity along with the Intent.
			if (options == null) {
				context.startActivity(intent(context));
			}
			else {
				context.startActivity(intent(context), options);
			}
			// The transition override runs after starting whenever context is an Activity, using 0
			// for any animation that was not set.
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}
}
