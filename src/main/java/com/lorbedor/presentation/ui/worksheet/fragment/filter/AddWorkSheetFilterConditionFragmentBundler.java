/*
 * Moves the fragment's selectable-control list into and out of a Bundle under one key. Builder
 * collects the list and returns either the bundle itself or a new fragment with that bundle set as
 * its arguments; Parser reads a bundle back and copies the list into a fragment's field. saveState
 * and restoreState carry no fields, so saveState only hands back the given bundle or a fresh one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * @see com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment
 */
@SuppressWarnings("ALL")
public class AddWorkSheetFilterConditionFragmentBundler {

    public static final String TAG = "AddWorkSheetFilterConditionFragmentBundler";
    public static Bundle saveState(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment, Bundle outState)  {
        // A null outState is replaced by a new empty bundle so callers always get a usable Bundle.
        return outState == null ? new Bundle() : outState;
    }

    public static void restoreState(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment, Bundle savedInstanceState)  {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    public interface Keys {
        String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {

        private ArrayList<WorksheetTemplateControl> mCanSelectControls;

        private Builder() {}

        public Builder mCanSelectControls(ArrayList<WorksheetTemplateControl> mCanSelectControls) {
            this.mCanSelectControls = mCanSelectControls;
            return this;
        }

        public AddWorkSheetFilterConditionFragment create()  {
            AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment = new AddWorkSheetFilterConditionFragment();
            // The list reaches the fragment only through these arguments, which Bundler.inject
            // later reads back.
            addWorkSheetFilterConditionFragment.setArguments(bundle());
            return addWorkSheetFilterConditionFragment;
        }

        public Bundle bundle() {
            Bundle mBundle = new Bundle();
            // A null list is left out entirely, so the key is absent and Parser.into will leave
            // the fragment's field as it was.
            if (mCanSelectControls != null) mBundle.putParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
            return  mBundle;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every reader checks this first, so a null bundle behaves like one with no keys.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCanSelectControls() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SELECT_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mCanSelectControls() {
            // Yields null both for a null bundle and for a bundle without the key.
            return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS);
        }

        public void into(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment) {
            if (!isNull()) {
                // The field is overwritten only when the key exists, so a value already on the
                // fragment survives a bundle that lacks it.
                if(hasMCanSelectControls()) addWorkSheetFilterConditionFragment.mCanSelectControls = mCanSelectControls();
            }
        }
    }
}
