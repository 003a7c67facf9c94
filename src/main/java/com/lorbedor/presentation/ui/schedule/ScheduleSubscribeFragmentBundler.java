/*
 * build().create() makes the fragment with an empty arguments bundle; Parser and the state methods
 * carry no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

/**
 * ScheduleSubscribeFragment takes no arguments; this only creates the fragment.
 */
public class ScheduleSubscribeFragmentBundler {
    public static final String TAG = "ScheduleSubscribeFragmentBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null, without writing to it.
     */
    public static Bundle saveState(ScheduleSubscribeFragment target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(ScheduleSubscribeFragment target, Bundle state) {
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
            return new Bundle();
        }

        /**
         * Arguments are set before the fragment is returned, so getArguments on it gives a
         * non-null empty bundle.
         */
        public ScheduleSubscribeFragment create() {
            ScheduleSubscribeFragment fragment = new ScheduleSubscribeFragment();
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

        /**
         * No arguments exist to copy, so the target is left unchanged.
         */
        public void into(ScheduleSubscribeFragment target) {
        }
    }
}
