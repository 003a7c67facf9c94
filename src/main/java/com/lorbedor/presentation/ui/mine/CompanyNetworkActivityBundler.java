/*
 * Builds and reads the launch extras for CompanyNetworkActivity. The activity takes no arguments
 * and no saved state, so Keys is empty, saveState only makes sure a Bundle exists, and
 * restoreState and Parser.into do nothing. Callers chain Builder setters and then call intent or
 * start. Parser wraps a Bundle that may be null.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyNetworkActivityBundler {
	public static final String TAG = "CompanyNetworkActivityBundler";

	public interface Keys {
	}

	/**
	 * Returns the Bundle it was given, or a new empty one when given null, so the caller always
	 * gets a Bundle back.
	 */
	public static Bundle saveState(CompanyNetworkActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}

		return state;
	}

	public static void restoreState(CompanyNetworkActivity target, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent gives a Parser over null instead of throwing, and isNull then reports
		// true.
		return intent == null ? new Parser(null) : parse(intent.getExtras());
	}

	public static class Builder {
		private int flags;
		private int enterAnimRes;
		private int exitAnimRes;
		private Bundle options;

		private Builder() {
		}

		public Builder addFlag(int flag) {
			// Flags build up by bitwise OR, so calls add bits and never clear them. For example,
			// adding 1 and then 4 leaves 5.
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
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, CompanyNetworkActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces the intent's flags with the accumulated value, which is 0 when
			// addFlag was never called.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// overridePendingTransition exists only on Activity, so from any other Context the
			// animation values are ignored. Values that were never set stay 0.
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

		public void into(CompanyNetworkActivity target) {
		}
	}
}
