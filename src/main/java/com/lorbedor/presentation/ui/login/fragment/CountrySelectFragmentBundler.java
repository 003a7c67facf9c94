/*
 * Passes CountrySelectFragment's single mLayoutId argument through its arguments Bundle under the
 * key m_layout_id. Builder.mLayoutId stores the value in a boxed Integer so bundle() can tell an
 * unset value from 0 and leave the key out, and create attaches that Bundle to a new fragment.
 * Parser.into later copies the value back into the fragment only when the key is present.
 * saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CountrySelectFragmentBundler {

    public interface Keys {
        String M_LAYOUT_ID = "m_layout_id";
    }

    public static final String TAG = "CountrySelectFragmentBundler";

    public static Bundle saveState(CountrySelectFragment instance, Bundle outState) {
        if (outState == null) outState = new Bundle();

        return outState;
    }

    public static void restoreState(CountrySelectFragment instance, Bundle savedState) {

    }

    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("ResourceType")
    public static class Builder {
        private Integer mLayoutId;

        private Builder() {
        }

        public Builder mLayoutId(int m_layout_id) {
            mLayoutId = m_layout_id;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Example: build().create() with no mLayoutId call gives an empty Bundle, and into
            // then leaves the fragment's mLayoutId at its default 0.
            if (mLayoutId != null) {
                bundle.putInt(Keys.M_LAYOUT_ID, mLayoutId);
            }

            return bundle;
        }

        public CountrySelectFragment create() {
            CountrySelectFragment fragment = new CountrySelectFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    @SuppressWarnings("ResourceType")
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMLayoutId() {
            // False both when there are no arguments and when the Bundle lacks the key.
            return !isNull() && bundle.containsKey(Keys.M_LAYOUT_ID);
        }

        public int mLayoutId(int defaultValue) {
            // Returns defaultValue when there are no arguments or the key is missing.
            return !isNull() ? bundle.getInt(Keys.M_LAYOUT_ID, defaultValue) : defaultValue;
        }

        public void into(CountrySelectFragment into) {
            if (hasMLayoutId()) {
                // The field's current value is passed as the default, though hasMLayoutId has
                // already confirmed the key exists.
                into.mLayoutId = mLayoutId(into.mLayoutId);
            }

        }

    }

}
