/*
 * Carries the arguments of WorkflowDetailActivity through Intent extras under seven fixed string
 * keys. The Builder records each optional argument in a nullable field, bundle() writes only the
 * ones that were set, and intent() or start() wrap that Bundle in an Intent aimed at
 * WorkflowDetailActivity. On the receiving side, parse() wraps the extras in a Parser. Its into()
 * copies each present key onto the activity's fields and leaves the rest at their current values.
 * saveState and restoreState keep no fields, so nothing comes back from saved state.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

public class WorkflowDetailActivityBundler {
    public static final String TAG = "WorkflowDetailActivityBundler";

    public static Bundle saveState(WorkflowDetailActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(WorkflowDetailActivity target, Bundle state) {
    }

    public static WorkflowDetailActivityBundler.Builder build() {
        return new WorkflowDetailActivityBundler.Builder();
    }

    public static WorkflowDetailActivityBundler.Parser parse(Bundle bundle) {
        return new WorkflowDetailActivityBundler.Parser(bundle);
    }

    public static WorkflowDetailActivityBundler.Parser parse(Intent intent) {
        // A null Intent yields a Parser over a null Bundle, whose getters then return null or the
        // supplied default instead of throwing.
        return intent == null ? new WorkflowDetailActivityBundler.Parser((Bundle)null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * The has* checks go by key presence, not by value, so a key stored with a null value
         * still counts as present.
         */
        public boolean hasMId() {
            return !this.isNull() && this.bundle.containsKey("m_id");
        }

        public String mId() {
            return this.isNull() ? null : this.bundle.getString("m_id");
        }

        public boolean hasMWorkId() {
            return !this.isNull() && this.bundle.containsKey("m_work_id");
        }

        public String mWorkId() {
            return this.isNull() ? null : this.bundle.getString("m_work_id");
        }

        public boolean hasMNodeType() {
            return !this.isNull() && this.bundle.containsKey("m_node_type");
        }

        /**
         * Returns defaultValue both when the Bundle is null and when the key is absent.
         * Bundle.getInt also falls back to it when the key holds a value that is not an int.
         */
        public int mNodeType(int defaultValue) {
            return !this.isNull() ? this.bundle.getInt("m_node_type", defaultValue) : defaultValue;
        }

        public boolean hasStatus() {
            return !this.isNull() && this.bundle.containsKey("status");
        }

        public int status(int defaultValue) {
            return !this.isNull() ? this.bundle.getInt("status", defaultValue) : defaultValue;
        }

        public boolean hasCurrentWorkFlowNodes() {
            return !this.isNull() && this.bundle.containsKey("current_work_flow_nodes");
        }

        public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes() {
            // Returns null when the Bundle is null or the key is absent. Otherwise it returns the
            // Parcelable list stored under the key.
            return this.isNull() ? null : this.bundle.getParcelableArrayList("current_work_flow_nodes");
        }

        public boolean hasMIsFinished() {
            return !this.isNull() && this.bundle.containsKey("m_is_finished");
        }

        public boolean mIsFinished(boolean defaultValue) {
            return !this.isNull() ? this.bundle.getBoolean("m_is_finished", defaultValue) : defaultValue;
        }

        public boolean hasMIsMyCreated() {
            return !this.isNull() && this.bundle.containsKey("m_is_my_created");
        }

        public boolean mIsMyCreated(boolean defaultValue) {
            return !this.isNull() ? this.bundle.getBoolean("m_is_my_created", defaultValue) : defaultValue;
        }

        /**
         * Each field is written only when its key is present, and the primitive ones pass the
         * field's current value as default, so absent keys keep whatever the activity already
         * holds. Example: extras with only m_id="a" and status=2 set mId to "a" and status to 2,
         * leaving mWorkId, mNodeType and the rest unchanged.
         */
        public void into(WorkflowDetailActivity target) {
            if (!this.isNull()) {
                if (this.hasMId()) {
                    target.mId = this.mId();
                }

                if (this.hasMWorkId()) {
                    target.mWorkId = this.mWorkId();
                }

                if (this.hasMNodeType()) {
                    target.mNodeType = this.mNodeType(target.mNodeType);
                }

                if (this.hasStatus()) {
                    target.status = this.status(target.status);
                }

                if (this.hasCurrentWorkFlowNodes()) {
                    target.currentWorkFlowNodes = this.currentWorkFlowNodes();
                }

                if (this.hasMIsFinished()) {
                    target.mIsFinished = this.mIsFinished(target.mIsFinished);
                }

                if (this.hasMIsMyCreated()) {
                    target.mIsMyCreated = this.mIsMyCreated(target.mIsMyCreated);
                }

            }
        }
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        private String mId;
        private String mWorkId;
        /**
         * Boxed types let null mean not set, so bundle() can tell an unset int or boolean from 0
         * or false and omit its key.
         */
        private Integer mNodeType;
        private Integer status;
        private ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
        private Boolean mIsFinished;
        private Boolean mIsMyCreated;
        /**
         * Intent flags accumulated by addFlag; zero means none were added.
         */
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public WorkflowDetailActivityBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mNodeType(int mNodeType) {
            this.mNodeType = mNodeType;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder status(int status) {
            this.status = status;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder currentWorkFlowNodes(ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
            this.currentWorkFlowNodes = currentWorkFlowNodes;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mIsFinished(boolean mIsFinished) {
            this.mIsFinished = mIsFinished;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mIsMyCreated(boolean mIsMyCreated) {
            this.mIsMyCreated = mIsMyCreated;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add bits rather than replace earlier
            // ones; e.g. flags 1 then 4 give 5.
            this.flags |= flag;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, so calling it again after more setters reflects the
         * later values.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mId != null) {
                bundle.putString("m_id", this.mId);
            }

            if (this.mWorkId != null) {
                bundle.putString("m_work_id", this.mWorkId);
            }

            if (this.mNodeType != null) {
                bundle.putInt("m_node_type", this.mNodeType.intValue());
            }

            if (this.status != null) {
                bundle.putInt("status", this.status.intValue());
            }

            if (this.currentWorkFlowNodes != null) {
                bundle.putParcelableArrayList("current_work_flow_nodes", this.currentWorkFlowNodes);
            }

            if (this.mIsFinished != null) {
                bundle.putBoolean("m_is_finished", this.mIsFinished.booleanValue());
            }

            if (this.mIsMyCreated != null) {
                bundle.putBoolean("m_is_my_created", this.mIsMyCreated.booleanValue());
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowDetailActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces any flags on the Intent with the accumulated value, which is 0
            // when none were added.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle, when set, is passed through to startActivity as activity
            // options.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // Transition animations can only be overridden on an Activity, so a non-Activity
            // Context skips this step. With both resources left at 0 the call passes 0, 0, which
            // asks for no animation.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }

    /**
     * Key names for the extras. bundle() and the Parser use string literals equal to these
     * constants, so a key change must be made in both places.
     */
    public static interface Keys {
        String M_ID = "m_id";
        String M_WORK_ID = "m_work_id";
        String M_NODE_TYPE = "m_node_type";
        String STATUS = "status";
        String CURRENT_WORK_FLOW_NODES = "current_work_flow_nodes";
        String M_IS_FINISHED = "m_is_finished";
        String M_IS_MY_CREATED = "m_is_my_created";
    }
}
