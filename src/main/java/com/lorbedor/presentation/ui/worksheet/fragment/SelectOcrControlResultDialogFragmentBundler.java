/*
 * Moves two arguments, a WorksheetTemplateControl and an event bus id string, between a Bundle and
 * a SelectOcrControlResultDialogFragment. Builder collects the values, writes each non-null one
 * under its Keys entry, and create() sets that Bundle as the new dialog's arguments. Parser reads
 * the same keys, and into() assigns only the keys that are present onto the dialog's fields.
 * saveState and restoreState carry no field state; saveState only ensures that a non-null Bundle
 * comes back.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectOcrControlResultDialogFragmentBundler {

    /**
     * Builder.bundle() and Parser must use the same strings, so a renamed key leaves previously
     * written values unreadable.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    public static final String TAG = "SelectOcrControlResultDialogFragmentBundler";

    public static void restoreState(SelectOcrControlResultDialogFragment component, Bundle savedInstanceState) {
    }

    /**
     * Returns outState untouched, or a fresh empty Bundle when it is null; the component is not
     * consulted.
     */
    public static Bundle saveState(SelectOcrControlResultDialogFragment component, Bundle outState) {
        Bundle bundle = outState;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            return isNull() ? false : bundle.containsKey(Keys.M_CONTROL);
        }

        /**
         * The stored Parcelable is cast to WorksheetTemplateControl, so any other type under this
         * key throws ClassCastException.
         */
        public WorksheetTemplateControl mControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMEventBusId() {
            return isNull() ? false : bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public java.lang.String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * A missing key leaves the corresponding field as it was, so the dialog only gets the
         * values the caller supplied.
         */
        public void into(SelectOcrControlResultDialogFragment component) {
            if (hasMControl()) {
                component.mControl = mControl();
            }
            if (hasMEventBusId()) {
                component.mEventBusId = mEventBusId();
            }

        }


    }

    public static class Builder {

        private WorksheetTemplateControl mControl;
        private String mEventBusId;

        private Builder() {

        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }


        /**
         * Null values are left out of the Bundle, so the matching has-check in Parser returns
         * false for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }

            return bundle;
        }

        /**
         * Arguments are set on the new instance, so they can later be read back into its fields
         * with Parser.into().
         */
        public SelectOcrControlResultDialogFragment create() {
            SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment = new SelectOcrControlResultDialogFragment();
            selectOcrControlResultDialogFragment.setArguments(bundle());
            return selectOcrControlResultDialogFragment;
        }
    }
}
