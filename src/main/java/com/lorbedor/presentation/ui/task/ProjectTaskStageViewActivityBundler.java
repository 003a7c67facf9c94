package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Builds the launch Intent for the stage view activity, reads its project and company ID strings
 * back, and saves and restores those fields across state changes. Builder holds the two IDs plus
 * intent flags, transition animations and start options, and turns them into a Bundle, an Intent
 * or a started activity. Parser wraps a possibly null Bundle and copies the keys that are present
 * into the activity. saveState and restoreState write and read the same fields under their own
 * keys, which differ from the launch keys.
 */
public class ProjectTaskStageViewActivityBundler {
    public static final String TAG = "ProjectTaskStageViewActivityBundler";
    /**
     * Launch keys written by Builder.bundle and read by Parser. Saved state uses "projectId" and
     * "companyId" instead, so a saved-state bundle cannot be read with Parser, and a launch bundle
     * cannot be read with restoreState.
     */
    public interface Keys {
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
        
    }
    
    public static Bundle saveState(@NonNull ProjectTaskStageViewActivity target, Bundle state) {
        // Writes into the given bundle when there is one, otherwise into a new bundle. Null fields
        // are skipped, so restoring them later leaves the target's values as they were.
        Bundle bundle = (state != null) ? state : new Bundle();
        
        if (target.projectId != null) {
            bundle.putString("projectId", target.projectId);
        }
        
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        return bundle;
    }
    
    public static void restoreState(@NonNull ProjectTaskStageViewActivity target, Bundle savedState) {
        // A null bundle, as on first creation, changes nothing. Otherwise only keys that are
        // present overwrite the fields.
        if (savedState == null) return;
        
        if (savedState.containsKey("projectId")) {
            target.projectId = savedState.getString("projectId");
        }
        
        if (savedState.containsKey("companyId")) {
            target.companyId = savedState.getString("companyId");
        }
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(@NonNull Bundle bundle) {
        return new Parser(bundle);
    }
    
    @Nullable
    public static Parser parse(@Nullable Intent maybeIntent) {
        // A null intent gives a Parser over null rather than a null Parser, so callers can check
        // isNull or the has methods without a null check. An intent without extras behaves the
        // same way.
        return (maybeIntent == null) ? new Parser(null) : parse(maybeIntent.getExtras());
    }
    
    public static class Builder {
        private String projectId;
        private String companyId;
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
            // Flags are combined with bitwise OR and start at 0. setFlags in intent() replaces any
            // flags already on that Intent.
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

            // Null IDs are omitted, so Parser sees them as absent rather than present with null.
            if (projectId != null) {
                
                bundle.putString(ProjectTaskStageViewActivityBundler.Keys.PROJECT_ID, projectId);
            }
            if (companyId != null) {
                
                bundle.putString(ProjectTaskStageViewActivityBundler.Keys.COMPANY_ID, companyId);
            }

            return bundle;
        }
        
        public @NonNull Intent intent(@NonNull Context context) {
            Intent intent = new Intent(context, ProjectTaskStageViewActivity.class);
            intent.putExtras(bundle());
            // The Intent targets ProjectTaskStageViewActivity and carries a newly built bundle, so
            // later builder changes do not alter an Intent already returned.
            intent.setFlags(flags);
            
            return intent;
        }
        
        public void start(@NonNull Context context) {
            // The two-argument startActivity is used only when options were set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            
            // Only an Activity context gets the transition override. Unset animation IDs are 0,
            // which means no animation.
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

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasProjectId() {
            // Returns false for a null bundle or a missing key. projectId() can still return null
            // when the key is present with a null value.
            return !isNull() && bundle.containsKey(ProjectTaskStageViewActivityBundler.Keys.PROJECT_ID);
        }

        public String projectId() {
            return isNull() ? null : bundle.getString(ProjectTaskStageViewActivityBundler.Keys.PROJECT_ID);
        }
        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(ProjectTaskStageViewActivityBundler.Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(ProjectTaskStageViewActivityBundler.Keys.COMPANY_ID);
        }
        
        public void into(@NonNull ProjectTaskStageViewActivity target) {
            // Copies only the keys that are present. For example, a bundle holding just
            // "project_id" sets projectId and leaves companyId untouched.
            if (hasProjectId()) {
                
                target.projectId = projectId();
            }
            if (hasCompanyId()) {
                
                target.companyId = companyId();
            }
        }
    }
}
