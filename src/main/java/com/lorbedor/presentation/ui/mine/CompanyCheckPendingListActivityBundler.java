/*
 * Builds and reads the intent for CompanyCheckPendingListActivity. Its only argument is the
 * project id, stored under "m_project_id". Builder collects the id, intent flags, transition
 * animations and start options, and start builds the intent and launches the activity. Parser
 * reads the id back from a bundle or an intent, and into copies it onto the activity. saveState
 * and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyCheckPendingListActivityBundler {
    public static final String TAG = "CompanyCheckPendingListActivityBundler";

    public static Bundle saveState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle state) {
    }

    public static CompanyCheckPendingListActivityBundler.Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle. isNull is then true, hasMProjectId is
        // false and mProjectId returns null.
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Builder {
        private String mProjectId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public CompanyCheckPendingListActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public CompanyCheckPendingListActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate with bitwise OR, so two addFlag calls combine both bits. intent
            // later applies them with setFlags, which replaces any flags the new intent already
            // had.
            this.flags |= flag;
            return this;
        }

        public CompanyCheckPendingListActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public CompanyCheckPendingListActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public CompanyCheckPendingListActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null id is left out of the bundle. The parser then finds no key, and into leaves
            // the activity's field unchanged.
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CompanyCheckPendingListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed only when they were set, which picks between the two
            // startActivity overloads.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when the context is an Activity. If no animation
            // was set, both values are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public void into(CompanyCheckPendingListActivity companyCheckPendingListActivity) {
            // The id is copied only when the key is present. An absent key keeps the activity's
            // current value instead of overwriting it with null.
            if (hasMProjectId()) companyCheckPendingListActivity.mProjectId = mProjectId();
        }
    }
}
