/*
 * Carries the launch arguments of WorkFlowToDoFilterContainerFragment, an int filter type and a
 * WorkFlowFilter parcelable, through a Bundle and back into the fragment's fields. Builder
 * collects optional values and create() attaches bundle() as a new fragment's arguments. Parser
 * reads a bundle that may be null, and into() copies only the keys that are present, so the
 * writing and reading sides must use the same Keys.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowToDoFilterContainerFragmentBundler {
        public static final String TAG = "WorkFlowToDoFilterContainerFragmentBundler";
        public interface Keys {
                String M_FILTER_TYPE = "m_filter_type";
                String M_WORK_FLOW_FILTER = "m_work_flow_filter";
        }

        public static Bundle saveState(WorkFlowToDoFilterContainerFragment object, Bundle savedState) {
                // Reuses the caller's bundle when one is given and otherwise makes a new one; no
                // fragment field is written into it.
                Bundle bundle = savedState == null ? new Bundle() : savedState;
                return bundle;
        }

        public static void restoreState(WorkFlowToDoFilterContainerFragment object, Bundle savedState) {
        }

        public static Builder build() {
                return new Builder();
        }

        public static Parser parse(Bundle bundle) {
                return new Parser(bundle);
        }

        public static class Parser {
                private Bundle bundle;

                private Parser(Bundle bundle) {
                        this.bundle = bundle;
                }

                public boolean isNull() {
                        return bundle == null;
                }

                public boolean hasMFilterType() {
                        return (!isNull() && bundle.containsKey(Keys.M_FILTER_TYPE));
                }

                /**
                 * The fallback is returned when the bundle is null or lacks the key; for example,
                 * mFilterType(0) on an empty bundle yields 0.
                 */
                public int mFilterType(int $default) {
                        return (!isNull() ? bundle.getInt(Keys.M_FILTER_TYPE, $default) : $default);
                }

                public boolean hasMWorkFlowFilter() {
                        return (!isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER));
                }

                public WorkFlowFilter mWorkFlowFilter() {
                        return (isNull() ? null : (WorkFlowFilter)bundle.getParcelable(Keys.M_WORK_FLOW_FILTER));
                }

                /**
                 * Missing keys leave the fragment's fields as they were; the filter type passes
                 * the field's current value as its fallback, so it is never reset.
                 */
                public void into(WorkFlowToDoFilterContainerFragment object) {
                        if (hasMFilterType()) object.mFilterType = mFilterType(object.mFilterType);
                        if (hasMWorkFlowFilter()) object.mWorkFlowFilter = mWorkFlowFilter();
                }
        }

        public static class Builder {
                /**
                 * Boxed so that an unset type is left out of the bundle rather than written as 0.
                 */
                private Integer mFilterType;
                private WorkFlowFilter mWorkFlowFilter;

                private Builder() {
                }

                public Builder mFilterType(int value) {
                        mFilterType = value;
                        return this;
                }

                public Builder mWorkFlowFilter(WorkFlowFilter value) {
                        mWorkFlowFilter = value;
                        return this;
                }

                /**
                 * Writes only the values that were set; a Builder given only mFilterType(2) yields
                 * a bundle with just m_filter_type, and into() then leaves mWorkFlowFilter
                 * untouched.
                 */
                public Bundle bundle() {
                        Bundle bundle = new Bundle();
                        if (mFilterType != null) bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
                        if (mWorkFlowFilter != null) bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
                        return bundle;
                }

                /**
                 * Arguments are set on the fresh instance before it is attached to any
                 * FragmentManager.
                 */
                public WorkFlowToDoFilterContainerFragment create() {
                        WorkFlowToDoFilterContainerFragment fragment = new WorkFlowToDoFilterContainerFragment();
                        fragment.setArguments(bundle());
                        return fragment;
                }

        }

}
