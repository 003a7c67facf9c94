/*
 * Carries one optional string, forbid_suites_str, into EditCooperationCardActivity through an
 * Intent. Builder collects that value along with intent flags, start options and transition
 * animations, and its bundle(), intent() and start() methods each build on the one before. Parser
 * reads the same key back from a Bundle or an Intent, and into() copies it onto the activity's
 * forbidSuitesStr field. saveState and restoreState handle no fields, so only the launch extras
 * carry data.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditCooperationCardActivityBundler {
    public static final String TAG = "EditCooperationCardActivityBundler";

    public EditCooperationCardActivityBundler() {
    }

    /**
     * Returns the given state unchanged, or a fresh empty Bundle when state is null, so a caller
     * can always write into the result.
     */
    public static Bundle saveState(EditCooperationCardActivity target, Bundle state) {
        Bundle bundle = state;
        if(state == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(EditCooperationCardActivity target, Bundle state) {
    }

    public static EditCooperationCardActivityBundler.Builder build() {
        return new EditCooperationCardActivityBundler.Builder();
    }

    public static EditCooperationCardActivityBundler.Parser parse(Bundle bundle) {
        return new EditCooperationCardActivityBundler.Parser(bundle);
    }

    /**
     * A null Intent yields a Parser over a null Bundle, so isNull() is true and the getters return
     * false or null instead of throwing.
     */
    public static EditCooperationCardActivityBundler.Parser parse(Intent intent) {
        return intent == null?new EditCooperationCardActivityBundler.Parser((Bundle)null):parse(intent.getExtras());
    }

    public interface Keys {
        /**
         * Builder.bundle() and the Parser both use this exact string.
         */
        String FORBID_SUITES_STR = "forbid_suites_str";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasForbidSuitesStr() {
            return !this.isNull() && this.bundle.containsKey("forbid_suites_str");
        }

        public String forbidSuitesStr() {
            // Null when the Bundle itself is null or when the key is absent.
            return this.isNull()?null:this.bundle.getString("forbid_suites_str");
        }

        /**
         * The field is written only when the key exists, so a value already on the activity
         * survives an Intent that lacks the extra.
         */
        public void into(EditCooperationCardActivity target) {
            if(this.hasForbidSuitesStr()) {
                target.forbidSuitesStr = this.forbidSuitesStr();
            }

        }
    }

    public static class Builder {
        /**
         * Combined by bitwise OR in addFlag; for example, adding 0x10000000 and then 0x04000000
         * leaves 0x14000000. intent() applies the result with setFlags in one call.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private String forbidSuitesStr;

        private Builder() {
        }

        public EditCooperationCardActivityBundler.Builder forbidSuitesStr(String forbidSuitesStr) {
            this.forbidSuitesStr = forbidSuitesStr;
            return this;
        }

        public EditCooperationCardActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public EditCooperationCardActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public EditCooperationCardActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public EditCooperationCardActivityBundler.Builder options(Bundle val) {
            this.options = val;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value is left out rather than stored, so hasForbidSuitesStr() reports false
            // on the receiving side.
            if(this.forbidSuitesStr != null) {
                bundle.putString("forbid_suites_str", this.forbidSuitesStr);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditCooperationCardActivity.class);
            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if(this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // Transitions are applied only when the context is an Activity; both resource values
            // stay 0 unless they were set.
            if(context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }
}
