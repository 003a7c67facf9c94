/*
 * Builds and reads the argument Bundle for ProjectFilterTagFragment under the fixed keys in Keys.
 * Builder collects optional values and writes only the non-null ones, so an unset value leaves its
 * key out; create attaches that bundle as the fragment's arguments. Parser wraps a possibly null
 * bundle, each getter falls back to null or a caller-given default, and into copies only the keys
 * present, leaving the fragment's field initializers in place otherwise. saveState and
 * restoreState keep no state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class ProjectFilterTagFragmentBundler {

    public static final String TAG = ProjectFilterTagFragmentBundler.class.getSimpleName();

    /**
     * The single set of key strings read by both Builder and Parser; changing one changes the
     * format on both sides at once.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String IS_SELECT_COLOR = "is_select_color";
        String M_COMPANY_ID = "m_company_id";
        String M_SELECTED_TAG_LIST = "m_selected_tag_list";
        String M_SELECTED_CUSTOM_OPTION_LIST = "m_selected_custom_option_list";
    }

    /**
     * Writes nothing: returns the given bundle unchanged, or a new empty one when it is null.
     */
    public static Bundle saveState(ProjectFilterTagFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ProjectFilterTagFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private String mProjectId;
        private String mCompanyId;
        private ArrayList<TaskTagVM> mSelectedTagList;
        private ArrayList<TaskProjectOption> mSelectedCustomOptionList;
        /**
         * Boxed so that "never set" (null) is distinct from false, letting bundle() omit the key
         * entirely.
         */
        private Boolean isSelectColor;

        private Builder() {}

        public Builder isSelectColor(boolean isSelectColor){
            this.isSelectColor = isSelectColor;
            return this;
        }

        public Builder mProjectId(String mProjectId){
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mCompanyId(String mCompanyId){
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList){
            this.mSelectedTagList = mSelectedTagList;
            return this;
        }

        public Builder mSelectedCustomOptionList(ArrayList<TaskProjectOption> mSelectedCustomOptionList){
            this.mSelectedCustomOptionList = mSelectedCustomOptionList;
            return this;
        }

        /**
         * Example: build().isSelectColor(true).mProjectId("p").create() gives arguments with just
         * the IS_SELECT_COLOR and M_PROJECT_ID keys, so the fragment keeps its empty list defaults
         * and a null company id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isSelectColor != null) {
                bundle.putBoolean(Keys.IS_SELECT_COLOR, isSelectColor);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mSelectedTagList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
            }
            if (mSelectedCustomOptionList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_CUSTOM_OPTION_LIST, mSelectedCustomOptionList);
            }
            return bundle;
        }

        public ProjectFilterTagFragment create(){
            ProjectFilterTagFragment fragment = new ProjectFilterTagFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this first, so a Parser over a fragment with no arguments returns
         * defaults instead of failing.
         */
        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasIsSelectColor(){
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_COLOR);
        }

        public boolean isSelectColor(boolean defaultVal){
            // Returns defaultVal when the bundle or the key is missing; into passes the field's
            // current value, so an absent key leaves it unchanged.
            return isNull() ? defaultVal : bundle.getBoolean(Keys.IS_SELECT_COLOR, defaultVal);
        }

        public boolean hasMProjectId(){
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId(){
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMCompanyId(){
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId(){
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMSelectedTagList(){
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
        }

        public ArrayList<TaskTagVM> mSelectedTagList(){
            // Null when the bundle is null or the key is absent; into avoids that case by checking
            // hasMSelectedTagList first.
            return isNull() ? null : bundle.<TaskTagVM>getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
        }

        public boolean hasMSelectedCustomOptionList(){
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CUSTOM_OPTION_LIST);
        }

        public ArrayList<TaskProjectOption> mSelectedCustomOptionList(){
            return isNull() ? null : bundle.<TaskProjectOption>getParcelableArrayList(Keys.M_SELECTED_CUSTOM_OPTION_LIST);
        }

        /**
         * Only keys present in the bundle overwrite fields. Because Builder never writes null
         * values, a list field either receives the passed list or keeps its initial empty
         * ArrayList.
         */
        public void into(ProjectFilterTagFragment target){
            if(hasIsSelectColor()){
                target.isSelectColor = isSelectColor(target.isSelectColor);
            }
            if(hasMProjectId()){
                target.mProjectId = mProjectId();
            }
            if(hasMCompanyId()){
                target.mCompanyId = mCompanyId();
            }
            if(hasMSelectedTagList()){
                target.mSelectedTagList = mSelectedTagList();
            }
            if(hasMSelectedCustomOptionList()){
                target.mSelectedCustomOptionList = mSelectedCustomOptionList();
            }
        }
    }
}
