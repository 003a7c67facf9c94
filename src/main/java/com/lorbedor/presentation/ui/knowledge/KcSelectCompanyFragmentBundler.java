/*
 * Moves KcSelectCompanyFragment's three optional arguments into and out of a Bundle under fixed
 * keys. The Builder collects values, and bundle() writes only those that were set; create()
 * attaches that Bundle to a new fragment. Parser reads the Bundle back, and into() copies only the
 * keys that are present onto a fragment's fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

public class KcSelectCompanyFragmentBundler {
    public static final String TAG = "KcSelectCompanyFragmentBundler";

	public interface Keys {
		String COMPANIES = "companies";
		String SHOW_RECENTLY = "show_recently";
		String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";
	}

	public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
	}

	public static Builder build() {
	    return new Builder();
	}

	public static Parser parse(Bundle bundle) {
	    return new Parser(bundle);
	}

	public static class Builder {
		private ArrayList<Company> companies;
		/**
		 * The flags are boxed so that null means "not set". This lets bundle() leave the key out
		 * entirely instead of writing false.
		 */
		private Boolean showRecently;
		private Boolean mShowChangeFileName;

		private Builder() {

		}

		public Builder companies(ArrayList<Company> companies) {
			this.companies = companies;
			return this;
		}

		public Builder showRecently(boolean showRecently) {
			this.showRecently = showRecently;
			return this;
		}

		public Builder mShowChangeFileName(boolean mShowChangeFileName) {
			this.mShowChangeFileName = mShowChangeFileName;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();

			// Example: build().showRecently(true).bundle() holds only show_recently=true, and the
			// companies and file-name keys are absent.
			if (companies != null) bundle.putParcelableArrayList(Keys.COMPANIES, companies);
			if (showRecently != null) bundle.putBoolean(Keys.SHOW_RECENTLY, showRecently);
			if (mShowChangeFileName != null) bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);

			return bundle;
		}

		public KcSelectCompanyFragment create() {
		    KcSelectCompanyFragment fragment = new KcSelectCompanyFragment();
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

		public boolean hasCompanies() {
			return !isNull() && bundle.containsKey(Keys.COMPANIES);
		}

		public ArrayList<Company> companies() {
			return isNull() ? null : bundle.getParcelableArrayList(Keys.COMPANIES);
		}

		public boolean hasShowRecently() {
			return !isNull() && bundle.containsKey(Keys.SHOW_RECENTLY);
		}

		/**
		 * Falls back to defaultValue both when the Bundle is null and when the key is missing.
		 */
		public boolean showRecently(boolean defaultValue) {
			return !isNull() ? bundle.getBoolean(Keys.SHOW_RECENTLY, defaultValue) : defaultValue;
		}

		public boolean hasMShowChangeFileName() {
			return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
		}

		public boolean mShowChangeFileName(boolean defaultValue) {
			return !isNull() ? bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, defaultValue) : defaultValue;
		}

		public void into(KcSelectCompanyFragment target) {
			// A field whose key is absent keeps its current value, so showRecently stays at its
			// initial false. For a key that is present, the field's own value is passed as the
			// default, which is used only if the stored value is not a boolean.
			if (hasCompanies()) {
				target.companies = companies();
			}
			if (hasShowRecently()) {
				target.showRecently = showRecently(target.showRecently);
			}
			if (hasMShowChangeFileName()) {
				target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
			}
		}
	}
}
