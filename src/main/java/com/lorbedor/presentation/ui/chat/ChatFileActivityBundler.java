/*
 * Writes and reads the launch extras of ChatFileActivity. Builder collects the session id, intent
 * flags, transition animations and start options, then builds the Intent or starts the activity.
 * Parser reads the id back from a Bundle or Intent and copies it into the activity field.
 * saveState and restoreState store nothing, so the id lives only in the launch extras.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChatFileActivityBundler {
	public static final String TAG = "ChatFileActivityBundler";

	public interface Keys {
		/**
		 * Builder and Parser share this key, so changing it changes both sides.
		 */
		String M_SESSION_ID = "m_session_id";
	}

	public static Bundle saveState(ChatFileActivity target, Bundle state) {
		Bundle bundle = state == null ? new Bundle() : state;
		return bundle;
	}

	public static void restoreState(ChatFileActivity target, Bundle state) {
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMSessionId() {
			// This is false for a null bundle or a missing key. into relies on it, so a missing
			// key leaves the target field as it was instead of setting it to null.
			return !isNull() && bundle.containsKey(Keys.M_SESSION_ID);
		}

		public String mSessionId() {
			return isNull() ? null : bundle.getString(Keys.M_SESSION_ID);
		}

		public void into(ChatFileActivity target) {
			if (hasMSessionId()) {
				target.mSessionId = mSessionId();
			}
		}
	}

	public static class Builder {
		private String mSessionId;
		private int flags, enterAnimRes, exitAnimRes;
		private Bundle options;

		private Builder() {
		}

		public Builder mSessionId(String mSessionId) {
			this.mSessionId = mSessionId;
			return this;
		}

		public Builder addFlag(int flags) {
			// Flags are ORed, so repeated calls add up. intent() then applies the whole set with
			// setFlags, replacing any flags already on the Intent.
			this.flags |= flags;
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
			// A null id leaves the key out, so on the reading side hasMSessionId returns false.
			if (mSessionId != null) {
				bundle.putString(Keys.M_SESSION_ID, mSessionId);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ChatFileActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			// The options bundle is passed to startActivity only when one was set.
			if(options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}

			// Transitions can be overridden only on an Activity context. When no animation was set
			// both values are 0, which requests no animation.
			if(context instanceof Activity) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent gives a Parser over a null bundle, which reports isNull and returns a null
		// id.
		if (intent == null) return new Parser(null);
		return parse(intent.getExtras());
	}
}
