/*
 * Carries the activity's one argument, the node list, through Android Intent extras. Builder
 * collects the list along with intent flags, transition animations and start options, and writes
 * the list under Keys.M_FLOW_NODE_ENTITIES. Parser reads that same key back from a Bundle or an
 * Intent and copies it onto the activity through into. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

public class SelectApprovalBackNodeActivityBundler {

    public static final String TAG = SelectApprovalBackNodeActivityBundler.class.getSimpleName();

    /**
     * Returns the given state unchanged, or a new empty Bundle when it is null; nothing is written
     * to it.
     */
    public static Bundle saveState(SelectApprovalBackNodeActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }
    public static void restoreState(SelectApprovalBackNodeActivity target, Bundle state) {
    }
    public interface Keys {
        /**
         * Builder.bundle and Parser both use this one key, so they must agree on it.
         */
        String M_FLOW_NODE_ENTITIES = "m_flow_node_entities";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose getters return null and false
        // instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFlowNodeEntities (ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities) {
            this.mFlowNodeEntities = mFlowNodeEntities;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags add up by bitwise OR: addFlag(0x1) followed by addFlag(0x4) leaves 0x5.
            this.flags = flags | flag;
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
            // A null list leaves the key out, so hasMFlowNodeEntities reports false and into keeps
            // the activity's default list.
            if (mFlowNodeEntities != null) {
                bundle.putParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES, mFlowNodeEntities);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectApprovalBackNodeActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the value built up by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed to startActivity only when they were set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions apply only to an Activity context; if neither animation was set, both
            // values are 0, which Android treats as no animation.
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

        public boolean hasMFlowNodeEntities() {
            return !isNull() && bundle.containsKey(Keys.M_FLOW_NODE_ENTITIES);
        }

        public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES);
        }

            public void into(SelectApprovalBackNodeActivity target) {
            // The target's field is overwritten only when the key is present, so a missing key
            // keeps the field's initial value.
            if (hasMFlowNodeEntities()) {
                target.mFlowNodeEntities = mFlowNodeEntities();
            }
        }
    }
}
