/*
 * Builds ProjectFileFragment instances with mFolderId stored in their arguments under
 * "m_folder_id", and Parser reads it back. saveState and restoreState store nothing, so the folder
 * id lives only in the fragment arguments.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFileFragmentBundler {
  public static final String TAG = "ProjectFileFragmentBundler";

  public static Bundle saveState(ProjectFileFragment injected, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ProjectFileFragment injected, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public interface Keys {
    String M_FOLDER_ID = "m_folder_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle args) {
      this.bundle = args;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMFolderId() {
      return !isNull() && this.bundle.containsKey(Keys.M_FOLDER_ID);
    }

    public String mFolderId() {
      return isNull() ? null : this.bundle.getString(Keys.M_FOLDER_ID);
    }

    /**
     * mFolderId stays unchanged when the arguments are null or don't have the key.
     */
    public void into(ProjectFileFragment injected) {
      if (hasMFolderId()) {
        injected.mFolderId = mFolderId();
      }
    }
  }

  public static class Builder {
    private String mFolderId;

    private Builder() {
    }

    public Builder mFolderId(String mFolderId) {
      this.mFolderId = mFolderId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mFolderId != null) {
        bundle.putString(Keys.M_FOLDER_ID, this.mFolderId);
      }
      return bundle;
    }

    /**
     * The arguments are set before the fragment is returned. With no folder id the Bundle is
     * empty.
     */
    public ProjectFileFragment create() {
      ProjectFileFragment fragment = new ProjectFileFragment();
      Bundle args = bundle();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
