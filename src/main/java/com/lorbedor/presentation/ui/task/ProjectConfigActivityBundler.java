/*
 * Writes and reads the intent extras that carry ProjectConfigActivity's two arguments, under the
 * key strings listed in Keys. A caller chains Builder setters and then calls bundle, intent or
 * start. The receiving side wraps the extras in a Parser, and into copies back onto the activity
 * only the values whose keys are present. Builder and Parser share nothing but the two literal key
 * strings, so both must keep them identical.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectConfigActivityBundler {

    public static final String TAG = "ProjectConfigActivityBundler";

    public static Bundle saveState(ProjectConfigActivity ProjectConfigActivity, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(ProjectConfigActivity ProjectConfigActivity, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, so its has-methods return false and
        // its getters return null or the given default instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * These constants match the literal keys used in Builder.bundle and in Parser.
     */
    public interface Keys {
        String M_FOLDER_ID = "m_folder_id";
        String M_STAGE_CONFIG = "m_stage_config";
    }

    public static class Builder {
        private String mFolderId;
        /**
         * Boxed so that an unset value stays null and bundle() leaves the key out; the receiving
         * activity then keeps its own field value.
         */
        private Integer mStageConfig;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

        public Builder mStageConfig(int mStageConfig) {
            this.mStageConfig = mStageConfig;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags add up by bitwise OR, so addFlag(a).addFlag(b) holds a|b. intent() then
            // replaces the intent's flags with this total, which is 0 when no flag was added.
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
         * Only the values that were set become entries. Example: build().mFolderId("f").bundle()
         * holds m_folder_id only, and m_stage_config is absent rather than 0.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFolderId != null) {
                bundle.putString("m_folder_id", mFolderId);
            }
            if (mStageConfig != null) {
                bundle.putInt("m_stage_config", mStageConfig);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectConfigActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options were supplied.
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when context is an Activity. If neither animation
            // was set, both ids are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                (((Activity) context)).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public boolean hasMFolderId() {
            return !isNull() && bundle.containsKey("m_folder_id");
        }

        public String mFolderId() {
            return isNull() ? null : bundle.getString("m_folder_id");
        }

        public boolean hasMStageConfig() {
            return !isNull() && bundle.containsKey("m_stage_config");
        }

        /**
         * The caller's default is returned both when the bundle is null and when the key is
         * missing.
         */
        public int mStageConfig(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt("m_stage_config", defaultVal);
        }

        /**
         * Each field is overwritten only when its key exists, and mStageConfig passes the field's
         * current value as the default. Example: extras holding only m_stage_config = 1 set
         * mStageConfig to 1 and leave mFolderId as it was.
         */
        public void into(ProjectConfigActivity ProjectConfigActivity) {
            if (hasMFolderId()) {
                ProjectConfigActivity.mFolderId = mFolderId();
            }
            if (hasMStageConfig()) {
                ProjectConfigActivity.mStageConfig = mStageConfig(ProjectConfigActivity.mStageConfig);
            }
        }
    }

}
