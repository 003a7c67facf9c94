/*
 * Moves the fragment's two String arguments into and out of a Bundle, under the keys in Keys.
 * Builder collects the values, and create() returns a fragment with them set as arguments. Parser
 * reads a Bundle back, and into() copies the present values onto the fragment's fields. saveState
 * and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRecordFileFragmentBundler {
	public static final String TAG = "WorkSheetRecordFileFragmentBundler";

	/**
	 * Returns the given bundle unchanged, or a new empty one when it is null; nothing is written
	 * into it.
	 */
	public static Bundle saveState(WorkSheetRecordFileFragment worksheetrecordfilefragment, Bundle savedInstanceState) {
		Bundle state = savedInstanceState;
		if(state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(WorkSheetRecordFileFragment worksheetrecordfilefragment, Bundle savedInstanceState) {
	}

	/**
	 * Builder and Parser share these key strings. Renaming one means arguments already written
	 * under the old key are no longer found.
	 */
	public static interface Keys {
		String M_ROW_NAME = "m_row_name";
		String SOURCE_ID = "source_id";
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static class Builder {
		private String mRowName;

		private String sourceId;

		private Builder() {}

		public Builder sourceId(String sourceId) {
			this.sourceId = sourceId;
			return this;
		}

		public Builder mRowName(String mRowName) {
			this.mRowName = mRowName;
			return this;
		}

		/**
		 * Null values are skipped rather than stored, so the Parser's has-methods report them as
		 * absent.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if(this.sourceId != null) {
				bundle.putString(Keys.SOURCE_ID, this.sourceId);
			}
			if(this.mRowName != null) {
				bundle.putString(Keys.M_ROW_NAME, this.mRowName);
			}
			return bundle;
		}

		public WorkSheetRecordFileFragment create() {
			WorkSheetRecordFileFragment worksheetrecordfilefragment = new WorkSheetRecordFileFragment();
			worksheetrecordfilefragment.setArguments(bundle());
			return worksheetrecordfilefragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Every getter checks this first, so a null bundle yields false or null instead of
		 * throwing.
		 */
		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasSourceId() {
			return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
		}

		public String sourceId() {
			return isNull() ? null : (String) bundle.getString(Keys.SOURCE_ID);
		}

		public boolean hasMRowName() {
			return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
		}

		public String mRowName() {
			return isNull() ? null : (String) bundle.getString(Keys.M_ROW_NAME);
		}

		/**
		 * Only keys present in the bundle overwrite fields; an absent key leaves the fragment's
		 * current value untouched.
		 */
		public void into(WorkSheetRecordFileFragment worksheetrecordfilefragment) {
			if(hasSourceId()) {
				worksheetrecordfilefragment.sourceId = sourceId();
			}
			if(hasMRowName()) {
				worksheetrecordfilefragment.mRowName = mRowName();
			}
		}
	}
}
