/*
 * Builds and reads the argument Bundle for NewSelectDepartmentFragment, using six fixed string
 * keys. Builder collects values, writes only the ones that were set, and create attaches the
 * bundle to a new fragment. Parser wraps a possibly null bundle, and into copies only keys that
 * are present, so other fields keep their declared defaults. restoreState and saveState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

// Aide class for creating a Bundle for com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment.
@SuppressWarnings("all")
public class NewSelectDepartmentFragmentBundler {
	public static final String TAG = "NewSelectDepartmentFragmentBundler";

	/**
	 * These constants match the literals used in bundle() and Parser. Changing one side without
	 * the other breaks the round trip.
	 */
	public interface Keys {
		String M_COMPANY_ID = "m_company_id";
		String IS_MULITIPLE_SELECT = "is_mulitiple_select";
		String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
		String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
		String M_PARENT_DEPART_ID = "m_parent_depart_id";
		String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";
	}

	// No fields are restored from saved state.
	public static void restoreState(final NewSelectDepartmentFragment target, final Bundle savedState) {
	}

	// No fields are saved; returns the given bundle or a new empty one.
	public static Bundle saveState(final NewSelectDepartmentFragment target, final Bundle existingState) {
		Bundle state = (existingState == null) ? new Bundle() : existingState;

		return state;
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle savedState) {
		return new Parser(savedState);
	}

	public static class Builder {

		private String mCompanyId;
		/**
		 * Boxed so that "not set" can be told apart from false; bundle() skips null values.
		 */
		private Boolean isMulitipleSelect;
		private ArrayList<SelectDepartment> mSelectedDepartMents;
		private Boolean mCanCancelSelected;
		private String mParentDepartId;
		private Boolean mHideSelectCurrentDepartment;

		private Builder() {
		}

		public Builder mCompanyId(final String mCompanyId) {
			this.mCompanyId = mCompanyId;
			return this;
		}

		public Builder isMulitipleSelect(final boolean isMulitipleSelect) {
			this.isMulitipleSelect = isMulitipleSelect;
			return this;
		}

		public Builder mSelectedDepartMents(final ArrayList<SelectDepartment> mSelectedDepartMents) {
			this.mSelectedDepartMents = mSelectedDepartMents;
			return this;
		}

		public Builder mCanCancelSelected(final Boolean mCanCancelSelected) {
			this.mCanCancelSelected = mCanCancelSelected;
			return this;
		}

		public Builder mParentDepartId(final String mParentDepartId) {
			this.mParentDepartId = mParentDepartId;
			return this;
		}

		public Builder mHideSelectCurrentDepartment(final boolean mHideSelectCurrentDepartment) {
			this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
			return this;
		}

		/**
		 * Example: build().mCompanyId("c1").isMulitipleSelect(true).bundle() holds exactly two
		 * keys, and every other key stays absent.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (this.mCompanyId != null) {
				bundle.putString("m_company_id", this.mCompanyId);
			}
			if (this.isMulitipleSelect != null) {
				bundle.putBoolean("is_mulitiple_select", this.isMulitipleSelect);
			}
			if (this.mSelectedDepartMents != null) {
				bundle.putParcelableArrayList("m_selected_depart_ments", this.mSelectedDepartMents);
			}
			if (this.mCanCancelSelected != null) {
				// Stored with putSerializable rather than putBoolean, so the Parser reads it back
				// with getSerializable and a checked cast.
				bundle.putSerializable("m_can_cancel_selected", this.mCanCancelSelected);
			}
			if (this.mParentDepartId != null) {
				bundle.putString("m_parent_depart_id", this.mParentDepartId);
			}
			if (this.mHideSelectCurrentDepartment != null) {
				bundle.putBoolean("m_hide_select_current_department", this.mHideSelectCurrentDepartment);
			}
			return bundle;
		}

		public NewSelectDepartmentFragment create() {
			NewSelectDepartmentFragment create = new NewSelectDepartmentFragment();
			create.setArguments(bundle());
			return create;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return this.bundle == null;
		}

		public boolean hasMCompanyId() {
			return !isNull() && this.bundle.containsKey("m_company_id");
		}

		public String mCompanyId() {
			return isNull() ? null : this.bundle.getString("m_company_id");
		}

		public boolean hasIsMulitipleSelect() {
			return !isNull() && this.bundle.containsKey("is_mulitiple_select");
		}

		/**
		 * Returns defaultValue when the bundle is null or lacks the key.
		 */
		public boolean isMulitipleSelect(final boolean defaultValue) {
			return isNull() ? defaultValue : this.bundle.getBoolean("is_mulitiple_select", defaultValue);
		}

		public boolean hasMSelectedDepartMents() {
			return !isNull() && this.bundle.containsKey("m_selected_depart_ments");
		}

		public ArrayList<SelectDepartment> mSelectedDepartMents() {
			return isNull() ? null : this.bundle.getParcelableArrayList("m_selected_depart_ments");
		}

		public boolean hasMCanCancelSelected() {
			return !isNull() && this.bundle.containsKey("m_can_cancel_selected");
		}

		public Boolean mCanCancelSelected() {
			// Returns null when the key is absent. Otherwise the type check is left to
			// Utils.silentCast, with null as the fallback.
			return hasMCanCancelSelected() ? Utils.<Boolean>silentCast("mCanCancelSelected", this.bundle.getSerializable("m_can_cancel_selected"), "java.lang.Boolean", null, TAG) : null;
		}

		public boolean hasMParentDepartId() {
			return !isNull() && this.bundle.containsKey("m_parent_depart_id");
		}

		public String mParentDepartId() {
			return isNull() ? null : this.bundle.getString("m_parent_depart_id");
		}

		public boolean hasMHideSelectCurrentDepartment() {
			return !isNull() && this.bundle.containsKey("m_hide_select_current_department");
		}

		public boolean mHideSelectCurrentDepartment(final boolean defaultValue) {
			return isNull() ? defaultValue : this.bundle.getBoolean("m_hide_select_current_department", defaultValue);
		}

		/**
		 * Only keys present in the bundle overwrite fields. Example: a bundle without
		 * m_hide_select_current_department leaves mHideSelectCurrentDepartment at true. The
		 * primitive getters receive the field's current value as their default, but the has-checks
		 * mean the key is always present when they are called.
		 */
		public void into(NewSelectDepartmentFragment target) {
			if (hasMCompanyId()) {
				target.mCompanyId = mCompanyId();
			}
			if (hasIsMulitipleSelect()) {
				target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
			}
			if (hasMSelectedDepartMents()) {
				target.mSelectedDepartMents = mSelectedDepartMents();
			}
			if (hasMCanCancelSelected()) {
				target.mCanCancelSelected = mCanCancelSelected();
			}
			if (hasMParentDepartId()) {
				target.mParentDepartId = mParentDepartId();
			}
			if (hasMHideSelectCurrentDepartment()) {
				target.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(target.mHideSelectCurrentDepartment);
			}
		}
	}
}
