/*
 * Builds and reads the launch extras for WorksheetHintInfoActivity. Builder collects the hint
 * text, intent flags, start options and transition animations, and bundle, intent or start turns
 * them into a launch. Parser reads the same m_hit_info key back out of an Intent or Bundle, and
 * into copies it onto the activity. saveState and restoreState handle no fields, so the hint is
 * not kept in saved instance state.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorksheetHintInfoActivityBundler {
	public static final String TAG = "WorksheetHintInfoActivityBundler";

	/**
	 * Returns the given bundle untouched, or a new empty one when state is null.
	 */
	public static Bundle saveState(WorksheetHintInfoActivity object, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}

		return state;
	}

	public static void restoreState(WorksheetHintInfoActivity object, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle savedInstanceState) {
		return new Parser(savedInstanceState);
	}

	/**
	 * A null intent, or one with no extras, gives a Parser over a null bundle, which reports no
	 * hint and returns null for it.
	 */
	public static Parser parse(Intent intent) {
		Bundle bundle;
		if (intent == null) {
			bundle = null;
		} else {
			bundle = intent.getExtras();
		}
		return parse(bundle);
	}

	public static interface Keys {
		String M_HIT_INFO = "m_hit_info";
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMHitInfo() {
			return !isNull() && bundle.containsKey(Keys.M_HIT_INFO);
		}

		public java.lang.String mHitInfo() {
			return isNull() ? null : bundle.getString(Keys.M_HIT_INFO);
		}

		public void into(WorksheetHintInfoActivity object) {
			// Assigns only when the key exists, so an absent hint leaves the field's current value
			// in place instead of setting it to null.
			if (hasMHitInfo()) object.mHitInfo = mHitInfo();
		}
	}

	public static class Builder {
		private java.lang.String mHitInfo;

		private Bundle options;
		private int flags;
		private int enterAnimRes;
		private int exitAnimRes;

		private Builder() {
		}

		public Builder mHitInfo(java.lang.String mHitInfo) {
			this.mHitInfo = mHitInfo;
			return this;
		}

		public Builder addFlag(int flag) {
			// Flags combine by OR; for example, calls with 0x1 and then 0x4 give 0x5, and intent
			// sets exactly this value on the new Intent.
			this.flags |= flag;
			return this;
		}

		public Builder enterAnimRes(int res) {
			this.enterAnimRes = res;
			return this;
		}

		public Builder exitAnimRes(int res) {
			this.exitAnimRes = res;
			return this;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null hint writes no key, so Parser later reports the hint as absent rather than as
			// null.
			if (mHitInfo != null) bundle.putString(Keys.M_HIT_INFO, mHitInfo);
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, WorksheetHintInfoActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// The transition is applied whenever context is an Activity, so if neither animation
			// was set, both ids are 0, which Android takes as no animation.
			if (context instanceof Activity) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
		}
	}
}
