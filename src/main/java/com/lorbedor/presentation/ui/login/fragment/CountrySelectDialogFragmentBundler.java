/*
 * Supplies builder, parser and state helpers for CountrySelectDialogFragment, which declares no
 * @Arg fields, so each method only handles an empty Bundle. The builder always produces an empty
 * arguments Bundle, the parser copies nothing into the fragment, and saveState returns the given
 * or a new Bundle unchanged.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CountrySelectDialogFragmentBundler {

    public interface Keys {

    }

    public static final String TAG = "CountrySelectDialogFragmentBundler";

    public static Bundle saveState(CountrySelectDialogFragment instance, Bundle outState) {
        // A null outState is replaced so callers always receive a non-null Bundle.
        if (outState == null) outState = new Bundle();

        return outState;
    }

    public static void restoreState(CountrySelectDialogFragment instance, Bundle savedState) {

    }

    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("ResourceType")
    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public CountrySelectDialogFragment create() {
            CountrySelectDialogFragment fragment = new CountrySelectDialogFragment();
            // An empty Bundle is still attached, so getArguments() on the new fragment is not
            // null.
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
            // Reports whether the fragment had no arguments Bundle at all.
            return bundle == null;
        }

        public void into(CountrySelectDialogFragment into) {

        }

    }

}
