/*
 * Builds the launch intent for EditShareFolderActivity, reads it back, and saves the activity's
 * folderId across recreation. The intent path (Builder, Parser, Keys) uses the key "folder_id",
 * while saveState and restoreState use "folderId". The two bundles are therefore separate, and
 * neither key finds the other's value. A null folder id is never written, and reading a missing
 * one either returns null or leaves the field unchanged.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditShareFolderActivityBundler {
  public static final String TAG = "EditShareFolderActivityBundler";

  /**
   * Reuses the given state bundle when there is one, so other entries saved in it are kept.
   */
  public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (target.folderId != null) {
      bundle.putString("folderId", target.folderId);
    }
    
    return bundle;
  }

  /**
   * A missing bundle or key leaves the current folderId in place.
   */
  public static void restoreState(EditShareFolderActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("folderId")) {
      target.folderId = state.getString("folderId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser whose isNull is true and whose folderId() returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Keys for EditShareFolderActivity
   */
  public interface Keys {
    String FOLDER_ID = "folder_id";
  }

  /**
   * This is to get the fields from the Bundle
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasFolderId() {
      return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
      return isNull() ? null : bundle.getString(Keys.FOLDER_ID);
    }

    /**
     * Overwrites the field only when the key is present, so an existing value survives an intent
     * without it.
     */
    public void into(EditShareFolderActivity target) {
      if (hasFolderId()) {
        target.folderId = folderId();
      }
    }
  }

  /**
   * Builder class for EditShareFolderActivity
   */
  public static class Builder {
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private String folderId;

    private int flags;

    private Builder() {}

    public Builder folderId(String folderId) {
      this.folderId = folderId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate: addFlag(a) followed by addFlag(b) gives a | b. intent() then sets that
      // value on the Intent, replacing any flags it already had.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (folderId != null) {
        bundle.putString(Keys.FOLDER_ID, folderId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditShareFolderActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Start activity by using the context that is passed
     *
     * @param context the context used to start the activity
     */
    public void start(Context context) {
      // The options bundle is passed to startActivity only when one has been set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transition overrides need an Activity. With the default of 0 for both, no animation is
      // requested.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
