/*
 * Moves WorkSheetFileFragment's two string arguments into and out of a Bundle. Builder collects
 * the values and creates the fragment with them as arguments. Parser reads them back, and into()
 * copies them onto the fragment's fields. saveState and restoreState add or restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

@SuppressWarnings({"unchecked", "deprecation"})
public class WorkSheetFileFragmentBundler {
	public static final String TAG = "WorkSheetFileFragmentBundler";

	public static Bundle saveState(WorkSheetFileFragment target, Bundle state) {
		// Returns the caller's state, or a fresh empty Bundle when it is null; no field is
		// written.
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(WorkSheetFileFragment target, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public interface Keys {
		/**
		 * Builder writes and Parser reads these same keys, so renaming one breaks reading
		 * arguments stored under the old name.
		 */
		String SOURCE_ID = "source_id";
		String M_WORK_SHEET_NAME = "m_work_sheet_name";
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasSourceId() {
			return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
		}

		public java.lang.String sourceId() {
			// Returns null both for a null bundle and for a missing key; call hasSourceId to tell
			// those apart.
			return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
		}

		public boolean hasMWorkSheetName() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_NAME);
		}

		public java.lang.String mWorkSheetName() {
			return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_NAME);
		}

		/**
		 * Only keys that are present overwrite fields. For example, a bundle holding only
		 * source_id leaves mWorkSheetName as it was.
		 */
		public void into(WorkSheetFileFragment target) {
			if (hasSourceId()) {
				target.sourceId = sourceId();
			}
			if (hasMWorkSheetName()) {
				target.mWorkSheetName = mWorkSheetName();
			}
		}
	}

	public static class Builder {
		private java.lang.String sourceId;
		private java.lang.String mWorkSheetName;

		private Builder() {
		}

		public Builder sourceId(java.lang.String sourceId) {
			this.sourceId = sourceId;
			return this;
		}

		public Builder mWorkSheetName(java.lang.String mWorkSheetName) {
			this.mWorkSheetName = mWorkSheetName;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// Null values are left out of the bundle, so the Parser's has-check reports them as
			// absent.
			if (sourceId != null) {
				bundle.putString(Keys.SOURCE_ID, sourceId);
			}
			if (mWorkSheetName != null) {
				bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
			}
			return bundle;
		}

		public WorkSheetFileFragment create() {
			WorkSheetFileFragment fragment = new WorkSheetFileFragment();
			// The values travel as the fragment's arguments, where Bundler.inject later reads
			// them.
			fragment.setArguments(bundle());
			return fragment;
		}
	}
}
