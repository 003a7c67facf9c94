/*
 * Moves the Parcelable HomeApp argument mSelectApp between a Bundle and
 * SelectWorkFlowFilterAppFragment. The Builder from build() writes the app under Keys.M_SELECT_APP
 * only when it is non-null, and create() attaches that Bundle as the new fragment's arguments. The
 * Parser from parse() reads it back and, in into(), assigns it only when the key is present.
 * saveState just returns the given Bundle, or a new empty one for null, and restoreState does
 * nothing, so the selection is not kept in saved state here.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class SelectWorkFlowFilterAppFragmentBundler {

    public static final String TAG = "SelectWorkFlowFilterAppFragmentBundler";

    public interface Keys {
        String M_SELECT_APP = "m_select_app";
    }

    public static Bundle saveState(SelectWorkFlowFilterAppFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkFlowFilterAppFragment target, Bundle state) {
    }

    public static class Builder {

        private HomeApp mSelectApp;

        private Builder() {
        }

        public Builder mSelectApp(HomeApp mSelectApp) {
            this.mSelectApp = mSelectApp;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null app leaves the key out. Parser.into then skips the assignment and the
            // fragment's field stays null, meaning "all apps".
            if (mSelectApp != null) {
                bundle.putParcelable(Keys.M_SELECT_APP, mSelectApp);
            }
            return bundle;
        }

        public SelectWorkFlowFilterAppFragment create() {
            SelectWorkFlowFilterAppFragment fragment = new SelectWorkFlowFilterAppFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectApp() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_APP);
        }

        public HomeApp mSelectApp() {
            // Returns null for a null Bundle. Bundle.getParcelable also yields null when the key
            // is absent.
            return isNull() ? null : (HomeApp) bundle.getParcelable(Keys.M_SELECT_APP);
        }

        public void into(SelectWorkFlowFilterAppFragment target) {
            // The presence check keeps the field untouched when no app was passed.
            if (hasMSelectApp()) {
                target.mSelectApp = mSelectApp();
            }
        }
    }
}
