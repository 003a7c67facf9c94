/*
 * Packages arguments for KCRecentUsedFileFragment, which takes none. The builder yields an empty
 * Bundle that create() attaches as the fragment's arguments, and the parser only wraps a Bundle
 * and reports whether it is null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class KCRecentUsedFileFragmentBundler {
    public static final String TAG = "KCRecentUsedFileFragmentBundler";

	public interface Keys {
	}

	public static Bundle saveState(KCRecentUsedFileFragment target, Bundle state) {
		// A null state is replaced with a new Bundle, so callers get a non-null Bundle back.
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(KCRecentUsedFileFragment target, Bundle state) {
	}

	public static Builder build() {
	    return new Builder();
	}

	public static Parser parse(Bundle bundle) {
	    return new Parser(bundle);
	}

	public static class Builder {
		private Builder() {

		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();

			return bundle;
		}

		public KCRecentUsedFileFragment create() {
		    KCRecentUsedFileFragment fragment = new KCRecentUsedFileFragment();
			fragment.setArguments(bundle());
			return fragment;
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

		public void into(KCRecentUsedFileFragment target) {
		}
	}
}
