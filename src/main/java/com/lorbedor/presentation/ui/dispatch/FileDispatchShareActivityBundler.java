/*
 * Passes a Class value, a preview model, a node and a downloaded flag to FileDispatchShareActivity
 * through Intent extras, and reads them back. A caller chains setters on the Builder returned by
 * build(), then calls intent or start. The activity side calls parse on its Intent or Bundle, then
 * into, which copies whatever keys are present onto its fields. Keys holds the extra names both
 * sides share, and saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

import in.workarounds.bundler.annotations.Utils;

public class FileDispatchShareActivityBundler {
    public static final String TAG = "FileDispatchShareActivityBundler";

    /**
     * Adds nothing: it returns the given bundle unchanged, or a new empty one when the given
     * bundle is null.
     */
    public static Bundle saveState(FileDispatchShareActivity object, Bundle savedInstanceState) {
        Bundle state = savedInstanceState != null ? savedInstanceState : new Bundle();
        return state;
    }

    public static void restoreState(FileDispatchShareActivity object, Bundle state) {
    }

    /**
     * Extra names written by Builder.bundle and read by Parser; renaming one stops the Parser from
     * reading intents built with the old name.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_PREVIEW_MODEL = "m_preview_model";

        String M_NODE = "m_node";

        String M_IS_DOWNLOADED = "m_is_downloaded";
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Class mClass;

        private PreviewModel mPreviewModel;

        private Node mNode;

        /**
         * Boxed so that an unset flag differs from false: the flag is written to the bundle only
         * when mIsDownloaded was called.
         */
        private Boolean mIsDownloaded;

        /**
         * Intent flags combined by OR; the value is 0 when none were added, and setFlags in intent
         * replaces any flags already on the new intent.
         */
        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mPreviewModel(PreviewModel mPreviewModel) {
            this.mPreviewModel = mPreviewModel;
            return this;
        }

        public Builder mNode(Node mNode) {
            this.mNode = mNode;
            return this;
        }

        public Builder mIsDownloaded(boolean mIsDownloaded) {
            this.mIsDownloaded = mIsDownloaded;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only non-null values are written, so a Parser's has* checks report exactly which setters
         * were called with non-null arguments.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mPreviewModel != null) {
                bundle.putParcelable(Keys.M_PREVIEW_MODEL, mPreviewModel);
            }
            if (mNode != null) {
                bundle.putParcelable(Keys.M_NODE, mNode);
            }
            if (mIsDownloaded != null) {
                bundle.putBoolean(Keys.M_IS_DOWNLOADED, mIsDownloaded);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context,FileDispatchShareActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Options, when set, are passed to startActivity. Afterwards an Activity context also gets
         * the transition; unset animation resources stay 0, which Android treats as no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context),options);
            }

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes,this.exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle makes every has* check false and every getter return null or its default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            return hasMClass() ? (Class) Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",null,TAG) : null;
        }

        public boolean hasMPreviewModel() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_MODEL);
        }

        /**
         * Unlike mClass, these getters read without a containsKey check and yield null when the
         * key is absent.
         */
        public PreviewModel mPreviewModel() {
            return isNull() ? null : (PreviewModel) bundle.getParcelable(Keys.M_PREVIEW_MODEL);
        }

        public boolean hasMNode() {
            return !isNull() && bundle.containsKey(Keys.M_NODE);
        }

        public Node mNode() {
            return isNull() ? null : (Node) bundle.getParcelable(Keys.M_NODE);
        }

        public boolean hasMIsDownloaded() {
            return !isNull() && bundle.containsKey(Keys.M_IS_DOWNLOADED);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is missing.
         */
        public boolean mIsDownloaded(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_DOWNLOADED,defaultValue) : defaultValue;
        }

        /**
         * Each field is assigned only when its key is present, so absent extras leave the
         * activity's existing values in place; the current mIsDownloaded serves as the fallback.
         */
        public void into(FileDispatchShareActivity object) {
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMPreviewModel()) {
                object.mPreviewModel = mPreviewModel();
            }
            if (hasMNode()) {
                object.mNode = mNode();
            }
            if (hasMIsDownloaded()) {
                object.mIsDownloaded = mIsDownloaded(object.mIsDownloaded);
            }
        }
    }

    /**
     * A null intent, or one without extras, gives a Parser over null, which reports every value as
     * missing.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
