/*
 * Builds the launch Intent for the task search activity and reads its two string arguments back.
 * Builder collects projectId, companyId, intent flags, transition animations and optional start
 * options, then produces a Bundle, an Intent, or starts the activity. Parser wraps a possibly null
 * Bundle and copies the keys that are present into the activity's fields. saveState and
 * restoreState keep nothing here: saveState returns the given bundle or a new empty one, and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ProjectTaskListSearchActivityBundler {
    public static final String TAG = "ProjectTaskListSearchActivityBundler";
    /**
     * Builder.bundle writes these keys and Parser reads them, so the two must stay in step for an
     * intent to be read back.
     */
    public interface Keys {
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
        
    }
    
    public static Bundle saveState(@NonNull ProjectTaskListSearchActivity target, Bundle state) {
        Bundle bundle = (state != null) ? state : new Bundle();
        
        return bundle;
    }
    
    public static void restoreState(@NonNull ProjectTaskListSearchActivity target, Bundle savedState) {
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(@NonNull Bundle bundle) {
        return new Parser(bundle);
    }
    
    @Nullable
    public static Parser parse(@Nullable Intent maybeIntent) {
        // A null intent still yields a Parser, wrapping null, whose has methods return false and
        // whose getters return null. An intent without extras gives the same result through
        // parse(getExtras()).
        return (maybeIntent == null) ? new Parser(null) : parse(maybeIntent.getExtras());
    }
    
    public static class Builder {
        private String projectId;
        private String companyId;
        /**
         * Flags are combined with bitwise OR and stay 0 unless added. intent() applies them with
         * setFlags, which replaces any flags already on that Intent.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        
        
        
        private Builder() { }

        public Builder projectId(@Nullable String projectId) {
            this.projectId = projectId;
            
            return this;
        }
        public Builder companyId(@Nullable String companyId) {
            this.companyId = companyId;
            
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
        
        public @NonNull Bundle bundle() {
            Bundle bundle = new Bundle();

            // Null values are left out of the bundle, so Parser reports them as absent rather than
            // present with null.
            if (projectId != null) {
                
                bundle.putString(ProjectTaskListSearchActivityBundler.Keys.PROJECT_ID, projectId);
            }
            if (companyId != null) {
                
                bundle.putString(ProjectTaskListSearchActivityBundler.Keys.COMPANY_ID, companyId);
            }

            return bundle;
        }
        
        public @NonNull Intent intent(@NonNull Context context) {
            Intent intent = new Intent(context, ProjectTaskListSearchActivity.class);
            // The extras come from a fresh call to bundle(), so every intent reflects the
            // builder's values at that moment.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            
            return intent;
        }
        
        public void start(@NonNull Context context) {
            // Options are passed only when set, through the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            
            // When the context is an Activity, the transition is always overridden. Both animation
            // IDs default to 0, which means no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
    
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when the wrapped bundle is null, either because parse got a null intent or because
         * the intent had no extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(ProjectTaskListSearchActivityBundler.Keys.PROJECT_ID);
        }

        public String projectId() {
            return isNull() ? null : bundle.getString(ProjectTaskListSearchActivityBundler.Keys.PROJECT_ID);
        }
        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(ProjectTaskListSearchActivityBundler.Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(ProjectTaskListSearchActivityBundler.Keys.COMPANY_ID);
        }
        
        public void into(@NonNull ProjectTaskListSearchActivity target) {
            // Only fields whose keys are present are overwritten, so a missing key leaves the
            // activity's current value unchanged.
            if (hasProjectId()) {
                
                target.projectId = projectId();
            }
            if (hasCompanyId()) {
                
                target.companyId = companyId();
            }
        }
    }
}
