/*
 * Carries one optional "m_old_name" string into EditWorkSheetRowNameActivity through Intent extras
 * and reads it back out. A caller chains Builder setters and then calls intent or start, both of
 * which pack the value through bundle(). On the receiving side, parse wraps the extras in a
 * Parser, and its into copies the value onto the activity's mOldName field only when the key is
 * present. saveState and restoreState write and read no fields, so nothing extra survives a state
 * save.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetRowNameActivityBundler {
    public static final String TAG = "EditWorkSheetRowNameActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null, so callers always get a
     * non-null Bundle even though nothing is written into it.
     */
    public static Bundle saveState(EditWorkSheetRowNameActivity injectable, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(EditWorkSheetRowNameActivity injectable, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser, whose isNull is true and whose getters return false
        // or null instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {

        String M_OLD_NAME = "m_old_name";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMOldName() {
            // Tests containsKey rather than the value, so a key stored with a null string still
            // counts as present.
            return !isNull() && this.bundle.containsKey(Keys.M_OLD_NAME);
        }

        public String mOldName() {
            return isNull() ? null : this.bundle.getString(Keys.M_OLD_NAME);
        }

        public void into(EditWorkSheetRowNameActivity injectable) {
            // When the key is absent, mOldName keeps its existing value instead of being
            // overwritten with null.
            if (hasMOldName()) injectable.mOldName = mOldName();

        }
    }

    public static class Builder {
        private String mOldName;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mOldName(String mOldName) {
            this.mOldName = mOldName;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with bitwise OR: adding 1 and then 4 leaves 5, and adding 1 twice
            // still leaves 1.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null name is skipped, so the key is absent and the parser's hasMOldName reports
            // false rather than finding a stored null.
            if (this.mOldName != null) {
                bundle.putString(Keys.M_OLD_NAME, this.mOldName);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetRowNameActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), this.options);
            // The transition override is applied only when the context is an Activity; left at 0,
            // both resources ask for no animation.
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
    }
}
