/*
 * Puts the session id into ChatFileFragment arguments and reads it back. Builder.create makes a
 * new fragment with a fresh arguments Bundle, and Parser.into copies the id into the fragment
 * field only when the key is present. Unlike the activity bundler it has no flags, options or
 * animations. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

public class ChatFileFragmentBundler {
	public static final String TAG = "ChatFileFragmentBundler";

	public interface Keys {
		String M_SESSION_ID = "m_session_id";
	}

	public static Bundle saveState(ChatFileFragment target, Bundle state) {
		Bundle bundle = state == null ? new Bundle() : state;
		return bundle;
	}

	public static void restoreState(ChatFileFragment target, Bundle state) {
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
			return !isNull() && bundle.containsKey(Keys.M_SESSION_ID);
		}

		public String mSessionId() {
			return isNull() ? null : bundle.getString(Keys.M_SESSION_ID);
		}

		public void into(ChatFileFragment target) {
			if (hasMSessionId()) {
				target.mSessionId = mSessionId();
			}
		}
	}

	public static class Builder {
		private String mSessionId;

		private Builder() {
		}

		public Builder mSessionId(String mSessionId) {
			this.mSessionId = mSessionId;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null id leaves the key out, so Parser.into then leaves the fragment field
			// unchanged.
			if (mSessionId != null) {
				bundle.putString(Keys.M_SESSION_ID, mSessionId);
			}
			return bundle;
		}

		public ChatFileFragment create() {
			ChatFileFragment fragment = new ChatFileFragment();
			// Arguments are set before the fragment is attached, so the framework keeps them when
			// the fragment is recreated.
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
}
