/*
 * Moves the launch arguments of EditCompanyCardActivity between callers and the activity through
 * Android Bundles: a type int, three strings, a company card, a company setting, a show-input flag
 * and an approval user. Builder collects whatever a caller sets and turns it into intent extras
 * under the Keys names. Parser reads those extras back, and into copies each present one onto the
 * activity's fields. Separately, saveState and restoreState persist six of these fields in the
 * instance-state bundle under the field names, so neither side can read the other's bundle.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;

public class EditCompanyCardActivityBundler {

    public static final String TAG = EditCompanyCardActivityBundler.class.getSimpleName();

    /**
     * Extra names shared by Builder.bundle and Parser, one for each Builder value setter.
     */
    public interface Keys {
        String TYPE = "type";
        String COMPANY_CODE = "company_code";
        String VERIFY_CODE = "verify_code";
        String COMPANY_ID = "company_id";
        String COMPANY_CARD = "company_card";
        String COMPANY_SETTING = "company_setting";
        String SHOW_VERIFY_CODE_INPUT = "show_verify_code_input";
        String M_APPROVAL_USER = "m_approval_user";
    }

    /**
     * Writes into the passed bundle or a new one and returns it. type is always written, while the
     * five reference fields are written only when non-null. showVerifyCodeInput and mApprovalUser
     * are not written, so they are never restored from this bundle.
     */
    public static Bundle saveState(EditCompanyCardActivity target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        bundle.putInt("type", target.type);
        if (target.companyCode != null) {
            bundle.putString("companyCode", target.companyCode);
        }
        if (target.verifyCode != null) {
            bundle.putString("verifyCode", target.verifyCode);
        }
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        if (target.companyCard != null) {
            bundle.putParcelable("companyCard", target.companyCard);
        }
        if (target.companySetting != null) {
            bundle.putParcelable("companySetting", target.companySetting);
        }
        return bundle;
    }

    /**
     * Returns at once for a null bundle, such as the null savedInstanceState of a first launch.
     * Each field is replaced only when its key is present, and type falls back to its current
     * value.
     */
    public static void restoreState(EditCompanyCardActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.type = state.getInt("type", target.type);
        if (state.containsKey("companyCode")) {
            target.companyCode = state.getString("companyCode");
        }
        if (state.containsKey("verifyCode")) {
            target.verifyCode = state.getString("verifyCode");
        }
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if (state.containsKey("companyCard")) {
            target.companyCard = state.getParcelable("companyCard");
        }
        if (state.containsKey("companySetting")) {
            target.companySetting = state.getParcelable("companySetting");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a parser whose isNull is true, so every
     * has-check is false and into changes nothing.
     */
    public static Parser parse(Intent intent) {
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Returns defaultValue when there are no extras or no type key, e.g. type(0) on empty
         * extras gives 0. Call hasType first to tell a stored 0 from a missing one.
         */
        public int type(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.TYPE, defaultValue): defaultValue;
        }

        public boolean hasCompanyCode() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CODE);
        }

        public String companyCode() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_CODE);
        }

        public boolean hasVerifyCode() {
            return !isNull() && bundle.containsKey(Keys.VERIFY_CODE);
        }

        public String verifyCode() {
            return isNull() ? null : bundle.getString(Keys.VERIFY_CODE);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasCompanyCard() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CARD);
        }

        /**
         * The cast expects a Company.CompanyCard under this key; a parcelable of another class
         * stored there would throw ClassCastException.
         */
        public Company.CompanyCard companyCard() {
            return isNull() ? null : (Company.CompanyCard) bundle.getParcelable(Keys.COMPANY_CARD);
        }

        public boolean hasCompanySetting() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_SETTING);
        }

        public CompanySetting companySetting() {
            return isNull() ? null : (CompanySetting) bundle.getParcelable(Keys.COMPANY_SETTING);
        }

        public boolean hasShowVerifyCodeInput() {
            return !isNull() && bundle.containsKey(Keys.SHOW_VERIFY_CODE_INPUT);
        }

        /**
         * Same fallback rule as type: the default comes back both when there are no extras and
         * when the key is missing.
         */
        public boolean showVerifyCodeInput(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.SHOW_VERIFY_CODE_INPUT, defaultValue): defaultValue;
        }

        public boolean hasMApprovalUser() {
            return !isNull() && bundle.containsKey(Keys.M_APPROVAL_USER);
        }

        public GetApprovalUser mApprovalUser() {
            return isNull() ? null : (GetApprovalUser) bundle.getParcelable(Keys.M_APPROVAL_USER);
        }

        /**
         * Copies only the keys that are present, in the Keys order. Primitive fields pass their
         * current value as the fallback, and absent keys leave the activity's defaults untouched,
         * e.g. extras holding only type=2 change type and nothing else.
         */
        public void into(EditCompanyCardActivity target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasCompanyCode()) {
                target.companyCode = companyCode();
            }
            if (hasVerifyCode()) {
                target.verifyCode = verifyCode();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasCompanyCard()) {
                target.companyCard = companyCard();
            }
            if (hasCompanySetting()) {
                target.companySetting = companySetting();
            }
            if (hasShowVerifyCodeInput()) {
                target.showVerifyCodeInput = showVerifyCodeInput(target.showVerifyCodeInput);
            }
            if (hasMApprovalUser()) {
                target.mApprovalUser = mApprovalUser();
            }
        }
    }

    public static class Builder {
        /**
         * Values are held in nullable fields, with type and showVerifyCodeInput boxed, so null
         * means never set and bundle can omit that key. A set value of 0 or false is still
         * written.
         */
        private Integer type;
        private String companyCode;
        private String verifyCode;
        private String companyId;
        private Company.CompanyCard companyCard;
        private CompanySetting companySetting;
        private Boolean showVerifyCodeInput;
        private GetApprovalUser mApprovalUser;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Launch flags, OR-ed together by addFlag and applied with setFlags, which replaces any
         * flags the Intent held.
         */
        private int flags;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Passing null here clears an earlier value, and bundle then leaves the key out.
         */
        public Builder companyCode(String companyCode) {
            this.companyCode = companyCode;
            return this;
        }

        public Builder verifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder companyCard(Company.CompanyCard companyCard) {
            this.companyCard = companyCard;
            return this;
        }

        public Builder companySetting(CompanySetting companySetting) {
            this.companySetting = companySetting;
            return this;
        }

        public Builder showVerifyCodeInput(boolean showVerifyCodeInput) {
            this.showVerifyCodeInput = showVerifyCodeInput;
            return this;
        }

        public Builder mApprovalUser(GetApprovalUser mApprovalUser) {
            this.mApprovalUser = mApprovalUser;
            return this;
        }

        public Builder addFlag(int flag) {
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

        /**
         * Builds a fresh bundle on each call and puts only non-null values; with nothing set it is
         * empty and Parser.into changes no field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (companyCode != null) {
                bundle.putString(Keys.COMPANY_CODE, companyCode);
            }
            if (verifyCode != null) {
                bundle.putString(Keys.VERIFY_CODE, verifyCode);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (companyCard != null) {
                bundle.putParcelable(Keys.COMPANY_CARD, companyCard);
            }
            if (companySetting != null) {
                bundle.putParcelable(Keys.COMPANY_SETTING, companySetting);
            }
            if (showVerifyCodeInput != null) {
                bundle.putBoolean(Keys.SHOW_VERIFY_CODE_INPUT, showVerifyCodeInput);
            }
            if (mApprovalUser != null) {
                bundle.putParcelable(Keys.M_APPROVAL_USER, mApprovalUser);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditCompanyCardActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts with the stored options if any, otherwise without. The enter and exit animations
         * are then applied only when context is an Activity, and they stay 0 unless set.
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
