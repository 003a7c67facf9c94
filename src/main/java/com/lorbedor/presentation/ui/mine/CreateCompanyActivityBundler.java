/*
 * Carries CreateCompanyActivity's single boolean, mIsNew, in both directions. Builder writes it to
 * the intent extras under Keys.M_IS_NEW, and Parser.into copies it back into the activity.
 * saveState and restoreState keep it across recreation under the separate key "mIsNew". Builder
 * also collects intent flags, transition animations and launch options, and then intent or start
 * builds and fires the intent.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateCompanyActivityBundler {
	public static final String TAG = "CreateCompanyActivityBundler";

	public interface Keys {
		String M_IS_NEW = "m_is_new";
	}

	public static Bundle saveState(CreateCompanyActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}

		// The state key differs from the extras key M_IS_NEW, so the two bundles are only read by
		// their own methods.
		state.putBoolean("mIsNew", target.mIsNew);

		return state;
	}

	public static void restoreState(CreateCompanyActivity target, Bundle state) {
		if (state != null) {
			// The current field value is the fallback, so a state bundle without the key leaves
			// mIsNew unchanged.
			target.mIsNew = state.getBoolean("mIsNew", target.mIsNew);
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		return intent == null ? new Parser(null) : parse(intent.getExtras());
	}

	public static class Builder {
		/**
		 * Boxed so a value that was never set stays null and is left out of the extras, and the
		 * activity keeps its field's default.
		 */
		private Boolean mIsNew;
		private int flags;
		private int enterAnimRes;
		private int exitAnimRes;
		private Bundle options;

		private Builder() {
		}

		public Builder mIsNew(boolean isNew) {
			mIsNew = isNew;
			return this;
		}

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

		public Bundle bundle() {
			Bundle bundle = new Bundle();

			if (mIsNew != null) {
				bundle.putBoolean(Keys.M_IS_NEW, mIsNew);
			}

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, CreateCompanyActivity.class);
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
			// The animation resources apply only when launched from an Activity. Unset values stay
			// 0.
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMIsNew() {
			// Returns false both for a null bundle and for a bundle without the key.
			return !isNull() && bundle.containsKey(Keys.M_IS_NEW);
		}

		public boolean mIsNew(boolean defaultValue) {
			return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_NEW, defaultValue);
		}

		public void into(CreateCompanyActivity target) {
			if (bundle != null) {
				if (hasMIsNew()) {
					// Guarded by hasMIsNew, so an absent key never overwrites the field.
					target.mIsNew = mIsNew(target.mIsNew);
				}
			}
		}
	}
}
