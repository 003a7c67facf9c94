/*
 * Packs a project id and a list of task settings into the extras of an Intent for
 * SubordinateTaskActivity and reads them back. Builder gathers the values plus launch flags, an
 * options Bundle and transition animations. bundle() writes only the non-null values, intent()
 * adds them to an explicit Intent, and start() launches it. Parser reads the same keys from a
 * Bundle or Intent, and into() copies the present ones onto the activity's fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.SubordniteTaskSetting;

import java.util.ArrayList;

@SuppressWarnings({
		"unchecked",
		"unused"
})
public class SubordinateTaskActivityBundler {
	public static final String TAG = "SubordinateTaskActivityBundler";

	public static Bundle saveState(SubordinateTaskActivity thiz, Bundle state) {
		if(state == null) {
            state = new Bundle();
		}
		return state;
	}

	public static void restoreState(SubordinateTaskActivity thiz, Bundle savedState) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle arg) {
		return new Parser(arg);
	}

	// A null intent, or one whose getExtras() returns null, gives a Parser whose isNull() is true,
	// so every getter returns null and into() changes nothing.
	public static Parser parse(Intent intent) {
		return intent == null ? new Parser(null) : parse(intent.getExtras());
	}

	@SuppressWarnings("unused")
	public interface Keys {
		String M_PROJECT_ID = "m_project_id";
		String M_SUBORDNITE_TASK_SETTINGS = "m_subordnite_task_settings";
	}

	public static class Builder {
		private String mProjectId;
		private ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;
		private int flags;

		private int enterAnimRes;

		private int exitAnimRes;

		private Builder() {
		}

		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		public Builder mSubordniteTaskSettings(ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
			this.mSubordniteTaskSettings = mSubordniteTaskSettings;
			return this;
		}

		public Builder addFlag(int flag) {
			// Flags accumulate by bitwise OR, so addFlag(0x1) then addFlag(0x4) leaves 0x5; adding
			// the same flag twice has no further effect.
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

		@SuppressWarnings("SameParameterValue")
		private android.os.Bundle options;
		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		/**
		 * Only the two extras go in here; flags, animations and options are applied by intent()
		 * and start() instead.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (this.mProjectId != null) {
				bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
			}
			if (this.mSubordniteTaskSettings != null) {
				bundle.putParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS, this.mSubordniteTaskSettings);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, SubordinateTaskActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces rather than adds, so the intent carries exactly the accumulated
			// value, which is 0 when addFlag was never called.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (this.options == null) {
                context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), this.options);
			}
			// The transition can only be overridden on an Activity; animation ids that were never
			// set are passed as 0.
			if(context instanceof Activity) {
				((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
			}
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle arg) {
			bundle = arg;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		public String mProjectId() {
			return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
		}
		public boolean hasMSubordniteTaskSettings() {
			return !isNull() && bundle.containsKey(Keys.M_SUBORDNITE_TASK_SETTINGS);
		}

		public ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings() {
			return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS);
		}

		/**
		 * As with the fragment Parser above, keys absent from the extras leave those fields as
		 * they were.
		 */
		public void into(SubordinateTaskActivity thiz) {
			if (hasMProjectId()) {
				thiz.mProjectId = mProjectId();
			}
			if (hasMSubordniteTaskSettings()) {
				thiz.mSubordniteTaskSettings = mSubordniteTaskSettings();
			}
		}
	}
}
