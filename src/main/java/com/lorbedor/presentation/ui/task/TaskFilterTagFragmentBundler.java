/*
 * Packs the fragment's selected-tag list into an argument Bundle under a single key and reads it
 * back into the fragment. Builder.create makes the fragment with those arguments; Parser.into
 * copies the list onto the field only when the key is present, otherwise the field keeps its empty
 * default. saveState and restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

/**
 * Auto generated code
 */
public class TaskFilterTagFragmentBundler {
  public static final String TAG = "TaskFilterTagFragmentBundler";

  public static void restoreState(TaskFilterTagFragment target, Bundle savedState) {
  }

  public static Bundle saveState(TaskFilterTagFragment target, Bundle state) {
    // Hands back the caller's bundle unchanged, or a new empty one when given null.
    Bundle stateBundle = state != null ? state : new Bundle();
    return stateBundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public interface Keys {
    String M_SELECTED_TAG_LIST = "m_selected_tag_list";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectedTagList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
    }

    public ArrayList<TaskTagVM> mSelectedTagList() {
      // A null bundle yields null instead of throwing; a bundle without the key also yields null
      // from getParcelableArrayList.
      return isNull() ? null : bundle.<TaskTagVM>getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
    }

    public void into(TaskFilterTagFragment target){
      if(hasMSelectedTagList()) {
        target.mSelectedTagList =  mSelectedTagList();
      }
    }
  }

  public static class Builder {
    private ArrayList<TaskTagVM> mSelectedTagList;

    private Builder() {

    }

    public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
      this.mSelectedTagList = mSelectedTagList;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null list is left out, so hasMSelectedTagList is false later and Parser.into keeps the
      // fragment's default list.
      if(mSelectedTagList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
      }
      return bundle;
    }

    public TaskFilterTagFragment create() {
      TaskFilterTagFragment fragment = new TaskFilterTagFragment();
      Bundle bundle = bundle();
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
