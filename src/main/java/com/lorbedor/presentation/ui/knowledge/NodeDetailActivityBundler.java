/*
 * Carries NodeDetailActivity's nodeId through launch intents and saved instance state. Builder
 * collects the id, intent flags, transition animations and launch options, then builds the intent
 * or starts the activity. Parser reads the id back from an intent or bundle, and saveState and
 * restoreState copy it into and out of a state bundle. Intent extras use the key node_id while
 * saved state uses nodeId, so the two bundles cannot stand in for each other.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public class NodeDetailActivityBundler {

    public static final String TAG = "NodeDetailActivityBundler";

    /**
     * Leaves nodeId untouched when there is no saved state or the state lacks the key.
     */
    public static void restoreState(NodeDetailActivity target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("nodeId")) {
            target.nodeId = savedInstanceState.getString("nodeId");
        }
    }

    /**
     * Writes into the given bundle when there is one, otherwise into a new one; a null nodeId adds
     * nothing.
     */
    public static Bundle saveState(NodeDetailActivity target, Bundle existingState) {
        Bundle state = existingState;
        if (state == null) {
            state = new Bundle();
        }

        if (target.nodeId != null) {
            state.putString("nodeId", target.nodeId);
        }

        return state;
    }

    public static NodeDetailActivityBundler.Builder build() {
        return new NodeDetailActivityBundler.Builder();
    }

    public static NodeDetailActivityBundler.Parser parse(Bundle bundle) {
        return new NodeDetailActivityBundler.Parser(bundle);
    }

    /**
     * A null intent gives a parser whose isNull is true and whose nodeId is null.
     */
    public static NodeDetailActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new NodeDetailActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        String NODE_ID = "node_id";
    }

    public static class Builder {
        private String nodeId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public NodeDetailActivityBundler.Builder nodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Flags accumulate by OR, so calling this twice with different flags keeps both.
         */
        public NodeDetailActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public NodeDetailActivityBundler.Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public NodeDetailActivityBundler.Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public NodeDetailActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.nodeId != null) {
                bundle.putString(Keys.NODE_ID, this.nodeId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NodeDetailActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces any flags on the new intent with the accumulated set, which is
            // zero if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launch options are passed only when set. The transition override runs only when context
         * is an Activity; animation ids that were never set stay 0, which Android treats as no
         * animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }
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

        public boolean hasNodeId() {
            return !isNull() && bundle.containsKey(Keys.NODE_ID);
        }

        public String nodeId() {
            return isNull() ? null : bundle.getString(Keys.NODE_ID);
        }

        /**
         * Only a present key overwrites target.nodeId, so parsing a bundle without it keeps the
         * current value.
         */
        public void into(NodeDetailActivity target) {
            if (hasNodeId()) {
                target.nodeId = nodeId();
            }
        }

    }

}
