/*
 * Supports NewCooperationFragmentV5, which takes no arguments: the Builder only creates the
 * fragment with an empty arguments Bundle, and the Parser has nothing to read. The one persisted
 * value is mOnBoardUpdated, which saveState writes and restoreState reads under the same key.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentV5Bundler {
    public static final String TAG = "NewCooperationFragmentV5Bundler";

    public NewCooperationFragmentV5Bundler() {
    }

    public static Bundle saveState(NewCooperationFragmentV5 target, Bundle state) {
        Bundle bundle = state;
        if(state == null) {
            bundle = new Bundle();
        }

        bundle.putBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
        return bundle;
    }

    public static void restoreState(NewCooperationFragmentV5 target, Bundle state) {
        if(state != null) {
            // The field's current value is the default, so a missing key leaves it as is, and a
            // null state is ignored.
            target.mOnBoardUpdated = state.getBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
        }

    }

    public static NewCooperationFragmentV5Bundler.Builder build() {
        return new NewCooperationFragmentV5Bundler.Builder();
    }

    public static NewCooperationFragmentV5Bundler.Parser parse(Bundle bundle) {
        return new NewCooperationFragmentV5Bundler.Parser(bundle);
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(NewCooperationFragmentV5 target) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public NewCooperationFragmentV5 create() {
            NewCooperationFragmentV5 fragment = new NewCooperationFragmentV5();
            // The arguments are set to an empty Bundle rather than left unset.
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }
}
