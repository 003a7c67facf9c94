package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

import in.workarounds.bundler.annotations.Utils;

/**
 * This class is generated. Please do not modify
 */
public class EditMemberPermissionSecondActivityBundler {
    public static final String TAG = "EditMemberPermissionSecondActivityBundler";

    /**
     * This activity declares no saved state, so the bundle passes through unchanged.
     */
    public static Bundle saveState(final EditMemberPermissionSecondActivity it, final Bundle state) {
        final Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(final EditMemberPermissionSecondActivity it, final Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null intent or null extras both give an empty parser whose getters return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mWorksheetId;

        private Class mClass;

        private String mId;

        private SummaryRole mSummaryRole;

        private Bundle options;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Builder() {
        }

        public Builder mClass(final Class mClass_) {
            this.mClass = mClass_;
            return this;
        }

        public Builder mId(final String mId_) {
            this.mId = mId_;
            return this;
        }

        public Builder mWorksheetId(final String mWorksheetId_) {
            this.mWorksheetId = mWorksheetId_;
            return this;
        }

        public Builder mSummaryRole(final SummaryRole mSummaryRole_) {
            this.mSummaryRole = mSummaryRole_;
            return this;
        }

        /**
         * Flags accumulate by OR and are applied with setFlags when the intent is built.
         */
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
         * Only non-null arguments are stored; absent ones are left out of the extras entirely.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mSummaryRole != null) {
                bundle.putParcelable(Keys.M_SUMMARY_ROLE, mSummaryRole);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, EditMemberPermissionSecondActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed only when one was set; the animation override needs an
         * Activity context.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return (!isNull()) && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // If the serialized value is not a Class, the cast yields null rather than throwing.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return (!isNull()) && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMWorksheetId() {
            return (!isNull()) && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMSummaryRole() {
            return (!isNull()) && bundle.containsKey(Keys.M_SUMMARY_ROLE);
        }

        public SummaryRole mSummaryRole() {
            return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_SUMMARY_ROLE);
        }

        /**
         * Fields whose keys are absent keep their existing values; a null bundle changes nothing.
         */
        public void into(EditMemberPermissionSecondActivity it) {
            if (!isNull()) {
                if (hasMClass()) {
                    it.mClass = mClass();
                }
                if (hasMId()) {
                    it.mId = mId();
                }
                if (hasMWorksheetId()) {
                    it.mWorksheetId = mWorksheetId();
                }
                if (hasMSummaryRole()) {
                    it.mSummaryRole = mSummaryRole();
                }
            }
        }
    }

    /**
     * Key strings must stay in step with every builder that produces intents for this activity.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_WORKSHEET_ID = "m_worksheet_id";

        String M_SUMMARY_ROLE = "m_summary_role";
    }
}
