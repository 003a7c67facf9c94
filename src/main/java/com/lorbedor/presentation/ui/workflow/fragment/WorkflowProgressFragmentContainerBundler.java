/*
 * Moves the container's five arguments in and out of an Android Bundle under fixed string keys.
 * Builder collects values and either packs them into a Bundle or creates a container whose
 * arguments are that Bundle. Parser reads a Bundle back and copies the values that are present
 * into a container's fields. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkflowProgressFragmentContainerBundler {
    /**
     * Used as the tag argument of Utils.silentCast when reading mClass.
     */
    public static final String TAG = WorkflowProgressFragmentContainerBundler.class.getSimpleName();

    /**
     * Reads nothing; the container keeps no state through this class.
     */
    public static void restoreState(WorkflowProgressFragmentContainer fragment, Bundle state) {
    }

    public static Bundle saveState(WorkflowProgressFragmentContainer fragment, Bundle bundle) {
        // A null bundle is replaced by an empty one, so the caller always gets a non-null Bundle
        // back; no fields are written into it.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static WorkflowProgressFragmentContainerBundler.Builder build() {
        return new WorkflowProgressFragmentContainerBundler.Builder();
    }

    public static WorkflowProgressFragmentContainerBundler.Parser parse(Bundle bundle) {
        return new WorkflowProgressFragmentContainerBundler.Parser(bundle);
    }

    /**
     * Builder writes and Parser reads under these keys. Renaming one makes bundles written
     * earlier, such as arguments restored by the system, read as absent.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_TITLE = "m_title";

        String M_WORKFLOW_BEANS = "m_workflow_beans";

        String M_APP = "m_app";
    }

    /**
     * Chained setters return the same builder; fields not set stay null.
     */
    public static class Builder {

        private Class mClass;
        private String mId;
        private String mTitle;
        private ArrayList<WorkflowBean> mWorkflowBeans;
        private HomeApp mApp;

        /**
         * Reached only through build().
         */
        private Builder() {
        }

        public WorkflowProgressFragmentContainerBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorkflowProgressFragmentContainerBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorkflowProgressFragmentContainerBundler.Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public WorkflowProgressFragmentContainerBundler.Builder mWorkflowBeans(ArrayList<WorkflowBean> mWorkflowBeans) {
            this.mWorkflowBeans = mWorkflowBeans;
            return this;
        }

        public WorkflowProgressFragmentContainerBundler.Builder mApp(HomeApp mApp) {
            this.mApp = mApp;
            return this;
        }


        /**
         * Null values are skipped, so their keys are absent rather than mapped to null. Example:
         * build().mTitle("A").bundle() holds only m_title, so Parser.hasMId() is false and into
         * leaves mId alone.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(WorkflowProgressFragmentContainerBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(WorkflowProgressFragmentContainerBundler.Keys.M_ID, mId);
            }
            if (mTitle != null) {
                bundle.putString(WorkflowProgressFragmentContainerBundler.Keys.M_TITLE, mTitle);
            }
            if (mWorkflowBeans != null) {
                // This compiles only because WorkflowBean is Parcelable; the list goes in as it is
                // under m_workflow_beans.
                bundle.putParcelableArrayList(WorkflowProgressFragmentContainerBundler.Keys.M_WORKFLOW_BEANS, mWorkflowBeans);
            }
            if (mApp != null) {
                bundle.putParcelable(WorkflowProgressFragmentContainerBundler.Keys.M_APP, mApp);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a freshly built bundle, so one builder can create
         * several containers.
         */
        public WorkflowProgressFragmentContainer create() {
            WorkflowProgressFragmentContainer fragment = new WorkflowProgressFragmentContainer();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    /**
     * The wrapped bundle may be null; every getter checks isNull first and then returns null.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(WorkflowProgressFragmentContainerBundler.Keys.M_CLASS);
        }

        public Class mClass() {
            // This is the only getter that checks hasMClass; the stored value passes through
            // Utils.silentCast before the cast to Class.
            return !hasMClass() ? null : ((Class) Utils.silentCast("mClass", bundle.getSerializable(WorkflowProgressFragmentContainerBundler.Keys.M_CLASS), "java.lang.Class", null, WorkflowProgressFragmentContainerBundler.TAG));
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(WorkflowProgressFragmentContainerBundler.Keys.M_ID);
        }

        public String mId() {
            // A missing key also yields null here, since Bundle.getString returns null for an
            // absent key.
            return isNull() ? null : bundle.getString(WorkflowProgressFragmentContainerBundler.Keys.M_ID);
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(WorkflowProgressFragmentContainerBundler.Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(WorkflowProgressFragmentContainerBundler.Keys.M_TITLE);
        }

        public boolean hasMWorkflowBeans() {
            return !isNull() && bundle.containsKey(WorkflowProgressFragmentContainerBundler.Keys.M_WORKFLOW_BEANS);
        }

        public ArrayList<WorkflowBean> mWorkflowBeans() {
            return isNull() ? null : bundle.<WorkflowBean>getParcelableArrayList(WorkflowProgressFragmentContainerBundler.Keys.M_WORKFLOW_BEANS);
        }

        public boolean hasMApp() {
            return !isNull() && bundle.containsKey(WorkflowProgressFragmentContainerBundler.Keys.M_APP);
        }

        public HomeApp mApp() {
            // A Parcelable of another type stored under m_app would make this cast throw
            // ClassCastException.
            return isNull() ? null : (HomeApp) bundle.getParcelable(WorkflowProgressFragmentContainerBundler.Keys.M_APP);
        }

        /**
         * Each field is assigned only when its key is present, so absent keys, or a null bundle,
         * leave the fragment's current values in place.
         */
        public void into(WorkflowProgressFragmentContainer fragment) {
            if (hasMClass()) {
                fragment.mClass = mClass();
            }
            if (hasMId()) {
                fragment.mId = mId();
            }
            if (hasMTitle()) {
                fragment.mTitle = mTitle();
            }
            if (hasMWorkflowBeans()) {
                fragment.mWorkflowBeans = mWorkflowBeans();
            }
            if (hasMApp()) {
                fragment.mApp = mApp();
            }
        }
    }
}
