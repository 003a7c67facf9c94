/*
 * Carries the two launch values of CreateCompanySuccessActivity, a Company and a new-flag, through
 * Android Bundles in both directions. A caller chains Builder setters and then calls intent or
 * start. The launched activity reads its extras through parse(...).into(target), while saveState
 * and restoreState copy the same two fields to and from the instance-state bundle. The extras use
 * the Keys constants but the instance state uses the field names as keys, so each kind of bundle
 * can only be read back by its matching half.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

public class CreateCompanySuccessActivityBundler {

    public static final String TAG = CreateCompanySuccessActivityBundler.class.getSimpleName();

    /**
     * Extra names used by Builder.bundle and Parser; saveState and restoreState do not use them.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_IS_NEW = "m_is_new";
    }

    /**
     * Writes into the given bundle when one is passed, else into a new one, and returns it. A null
     * company is left out, so restoreState then keeps the field's current value.
     */
    public static Bundle saveState(CreateCompanySuccessActivity target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        if (target.mCompany != null) {
            bundle.putParcelable("mCompany", target.mCompany);
        }
        bundle.putBoolean("mIsNew", target.mIsNew);
        return bundle;
    }

    public static void restoreState(CreateCompanySuccessActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("mCompany")) {
            target.mCompany = state.getParcelable("mCompany");
        }
        // The current field value is the fallback, so a bundle without mIsNew leaves the flag
        // unchanged.
        target.mIsNew = state.getBoolean("mIsNew", target.mIsNew);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one with no extras, gives a parser whose isNull is true and whose
        // getters return null or the supplied default.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMIsNew() {
            return !isNull() && bundle.containsKey(Keys.M_IS_NEW);
        }

        public boolean mIsNew(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_NEW, defaultValue): defaultValue;
        }

        /**
         * Assigns only the keys that are present, so fields missing from the extras keep their
         * initialised values.
         */
        public void into(CreateCompanySuccessActivity target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMIsNew()) {
                target.mIsNew = mIsNew(target.mIsNew);
            }
        }
    }

    public static class Builder {
        private Company mCompany;
        /**
         * Boxed so that an unset flag can be told from false: bundle writes the key only after
         * mIsNew has been called.
         */
        private Boolean mIsNew;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mIsNew(boolean mIsNew) {
            this.mIsNew = mIsNew;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, e.g. 0x10000000 then 0x04000000 gives 0x14000000.
            // intent applies them with setFlags, which replaces any flags the Intent already had.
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
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mIsNew != null) {
                bundle.putBoolean(Keys.M_IS_NEW, mIsNew);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateCompanySuccessActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When options are set they are passed as the start options. Afterwards the transition is
         * overridden only if context is an Activity, and both animation resource ids stay 0 unless
         * their setters were called.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
