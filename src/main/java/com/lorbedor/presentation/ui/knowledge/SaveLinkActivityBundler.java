/*
 * Carries SaveLinkActivity's values in an Android Bundle: a link, a title, folder and link Nodes,
 * and the forCreate and isShare flags. There are two paths. A caller chains Builder setters, then
 * calls bundle(), intent() or start(); the receiving side wraps the Intent or Bundle in a Parser
 * and calls into() to copy the present values onto the activity's fields. saveState and
 * restoreState form a separate pair that read and write those fields directly. Null values are
 * skipped on the way in, so a missing key leaves the target's current field untouched.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

public class SaveLinkActivityBundler {
    public static final String TAG = "SaveLinkActivityBundler";
    /**
     * Key names used by Builder.bundle() and Parser; saveState and restoreState use only LINK,
     * TITLE and FOLDER from here.
     */
    public interface Keys {
        String LINK = "link";
        String TITLE = "title";
        String FOLDER = "folder";
        String LINK_NODE = "link_node";
        String FOR_CREATE = "for_create";
        String IS_SHARE = "is_share";
    }

    /**
     * Writes the fields into state, or into a new Bundle when state is null, and returns it. Null
     * references are left out, so restoreState later keeps the field's existing value rather than
     * setting null.
     */
    public static Bundle saveState(SaveLinkActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target.link != null) {
            bundle.putString(Keys.LINK, target.link);
        }
        if (target.title != null) {
            bundle.putString(Keys.TITLE, target.title);
        }
        if (target.folder != null) {
            bundle.putParcelable(Keys.FOLDER, target.folder);
        }
        if (target.linkNode != null) {
            // This literal key and the two boolean keys below are the ones restoreState reads
            // back. They differ from Keys.LINK_NODE, FOR_CREATE and IS_SHARE, so for these three
            // values a saved-state bundle and a launch bundle are not interchangeable.
            bundle.putParcelable("linkNode", target.linkNode);
        }
        bundle.putBoolean("forCreate", target.forCreate);
        bundle.putBoolean("isShare", target.isShare);
        return bundle;
    }

    /**
     * A null state returns at once; otherwise only keys present in state are copied back.
     */
    public static void restoreState(SaveLinkActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey(Keys.LINK)) {
            target.link = state.getString(Keys.LINK);
        }
        if (state.containsKey(Keys.TITLE)) {
            target.title = state.getString(Keys.TITLE);
        }
        if (state.containsKey(Keys.FOLDER)) {
            target.folder = state.getParcelable(Keys.FOLDER);
        }
        if (state.containsKey("linkNode")) {
            target.linkNode = state.getParcelable("linkNode");
        }
        // Passing the current field as the default keeps it unchanged when the key is missing: a
        // forCreate of true stays true if "forCreate" was never saved.
        target.forCreate = state.getBoolean("forCreate", target.forCreate);
        target.isShare = state.getBoolean("isShare", target.isShare);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * A null Intent gives a Parser over a null bundle, whose getters return null or the caller's
     * default, so callers need no null check of their own.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String link;

        private String title;

        private Node folder;

        private Node linkNode;

        /**
         * Boxed Booleans stay null until their setter runs, which lets bundle() leave the key out
         * instead of writing false.
         */
        private Boolean forCreate;

        private Boolean isShare;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public SaveLinkActivityBundler.Builder link(String link) {
            this.link = link;
            return this;
        }

        public SaveLinkActivityBundler.Builder title(String title) {
            this.title = title;
            return this;
        }

        public SaveLinkActivityBundler.Builder folder(Node folder) {
            this.folder = folder;
            return this;
        }

        public SaveLinkActivityBundler.Builder linkNode(Node linkNode) {
            this.linkNode = linkNode;
            return this;
        }

        public SaveLinkActivityBundler.Builder forCreate(boolean forCreate) {
            this.forCreate = forCreate;
            return this;
        }

        public SaveLinkActivityBundler.Builder isShare(boolean isShare) {
            this.isShare = isShare;
            return this;
        }

        /**
         * Repeated calls combine by OR: adding 0x10 and then 0x20 gives 0x30.
         */
        public SaveLinkActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public SaveLinkActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public SaveLinkActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public SaveLinkActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call and writes only the values that were set, so an
         * untouched builder yields an empty bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (link != null) {
                bundle.putString(Keys.LINK, link);
            }
            if (title != null) {
                bundle.putString(Keys.TITLE, title);
            }
            if (folder != null) {
                bundle.putParcelable(Keys.FOLDER, folder);
            }
            if (linkNode != null) {
                bundle.putParcelable(Keys.LINK_NODE, linkNode);
            }
            if (forCreate != null) {
                bundle.putBoolean(Keys.FOR_CREATE, forCreate);
            }
            if (isShare != null) {
                bundle.putBoolean(Keys.IS_SHARE, isShare);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SaveLinkActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with exactly those gathered by addFlag, which
            // is 0 when none were added.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options go to startActivity only when they were set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override runs only for Activity contexts; if the animation setters
            // were never called, both ids are 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Read-only wrapper over a launch Bundle; every getter checks isNull() first, so a Parser
     * built from a null Intent or null extras never throws on access.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * The has* methods test whether a key is present, not its value.
         */
        public boolean hasLink() {
            return !isNull() && bundle.containsKey(Keys.LINK);
        }

        public String link() {
            return isNull() ? null : (String) bundle.getString(Keys.LINK);
        }

        public boolean hasTitle() {
            return !isNull() && bundle.containsKey(Keys.TITLE);
        }

        public String title() {
            return isNull() ? null : (String) bundle.getString(Keys.TITLE);
        }

        public boolean hasFolder() {
            return !isNull() && bundle.containsKey(Keys.FOLDER);
        }

        public Node folder() {
            return isNull() ? null : (Node) bundle.getParcelable(Keys.FOLDER);
        }

        public boolean hasLinkNode() {
            return !isNull() && bundle.containsKey(Keys.LINK_NODE);
        }

        public Node linkNode() {
            return isNull() ? null : (Node) bundle.getParcelable(Keys.LINK_NODE);
        }

        public boolean hasForCreate() {
            return !isNull() && bundle.containsKey(Keys.FOR_CREATE);
        }

        /**
         * Returns defaultValue both when there is no bundle and when FOR_CREATE is absent.
         */
        public boolean forCreate(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.FOR_CREATE, defaultValue);
        }

        public boolean hasIsShare() {
            return !isNull() && bundle.containsKey(Keys.IS_SHARE);
        }

        public boolean isShare(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SHARE, defaultValue);
        }

        /**
         * Copies only values whose keys are present; every other field keeps what the activity
         * already holds.
         */
        public void into(SaveLinkActivity target) {
            if (hasLink()) {
                target.link = link();
            }
            if (hasTitle()) {
                target.title = title();
            }
            if (hasFolder()) {
                target.folder = folder();
            }
            if (hasLinkNode()) {
                target.linkNode = linkNode();
            }
            if (hasForCreate()) {
                target.forCreate = forCreate(target.forCreate);
            }
            if (hasIsShare()) {
                target.isShare = isShare(target.isShare);
            }
        }
    }
}
