/*
 * Carries a company, a contact list and a class object into a SubordinateFragment through its
 * arguments Bundle. Builder collects the values and writes only the non-null ones under the Keys
 * constants, and create() attaches that Bundle to a new fragment. Parser reads the same keys back,
 * and into() copies whichever are present onto the fragment's fields. saveState and restoreState
 * keep no fields, so only the arguments carry these values.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings({
		"unchecked",
		"unused"
})
public class SubordinateFragmentBundler {
	public static final String TAG = "SubordinateFragmentBundler";

	// Returns the given state, or a new empty Bundle when it is null, without adding anything, so
	// callers always get a non-null Bundle back.
	public static Bundle saveState(SubordinateFragment thiz, Bundle state) {
		if(state == null) {
            state = new Bundle();
		}
		return state;
	}

	public static void restoreState(SubordinateFragment thiz, Bundle savedState) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle arg) {
		return new Parser(arg);
	}

	@SuppressWarnings("unused")
	public interface Keys {
		String M_COMPANY = "m_company";
		String LIST = "list";
		String M_FROM_CLASS = "m_from_class";
	}

	public static class Builder {
		private Company mCompany;
		private ArrayList<Contact> list;
		private Class mFromClass;

		private Builder() {
		}

		public Builder mCompany(Company mCompany) {
			this.mCompany = mCompany;
			return this;
		}

		public Builder list(ArrayList<Contact> list) {
			this.list = list;
			return this;
		}
		public Builder mFromClass(Class mFromClass) {
			this.mFromClass = mFromClass;
			return this;
		}

		/**
		 * Skipping null fields means the Parser's has checks report false for them, rather than
		 * finding a key mapped to null.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (this.mCompany != null) {
				bundle.putParcelable(Keys.M_COMPANY, this.mCompany);
			}
			if (this.list != null) {
				bundle.putParcelableArrayList(Keys.LIST, this.list);
			}
			if (this.mFromClass != null) {
				bundle.putSerializable(Keys.M_FROM_CLASS, this.mFromClass);
			}
			return bundle;
		}

		public SubordinateFragment create() {
			SubordinateFragment fragment = new SubordinateFragment();
			Bundle bundle = bundle();
			fragment.setArguments(bundle);
			return fragment;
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

		public boolean hasMCompany() {
			return !isNull() && bundle.containsKey(Keys.M_COMPANY);
		}

		public Company mCompany() {
			return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
		}
		public boolean hasList() {
			return !isNull() && bundle.containsKey(Keys.LIST);
		}

		public ArrayList<Contact> list() {
			return isNull() ? null : bundle.getParcelableArrayList(Keys.LIST);
		}
		public boolean hasMFromClass() {
			return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
		}

		public Class mFromClass() {
			// Unlike the other getters this checks for the key first; the raw Serializable then
			// goes through Utils.silentCast with the field name, the expected type name, a null
			// fallback and TAG.
			return hasMFromClass() ? Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
		}
		/**
		 * Fields whose key is absent keep their current values, so a bundle built with only
		 * mCompany leaves list and mFromClass untouched.
		 */
		public void into(SubordinateFragment thiz) {
			if (hasMCompany()) {
				thiz.mCompany = mCompany();
			}
			if (hasList()) {
				thiz.list = list();
			}
			if (hasMFromClass()) {
				thiz.mFromClass = mFromClass();
			}
		}
	}
}
