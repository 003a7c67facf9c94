/*
 * Passes CopyTemplateSelectActivity its single launch argument, the template list, through Intent
 * extras. Builder stores the list as a parcelable ArrayList under Keys.M_DATA_LIST only when one
 * was set, then builds an explicit Intent or starts the activity with the collected flags, options
 * and transition. Parser reads the extras back, and into assigns the list to the activity's
 * mDataList when the key is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class CopyTemplateSelectActivityBundler {
  public static final String TAG = "CopyTemplateSelectActivityBundler";

  public interface Keys {
    String M_DATA_LIST = "m_data_list";
  }

  /**
   * Returns the given bundle, or a new empty one when it is null; the list is not written here.
   */
  public static Bundle saveState(CopyTemplateSelectActivity instance, Bundle state) {
    Bundle state_ = state;
    if ( state == null ) {
      state_ = new Bundle();
    }

    return state_;
  }

  public static void restoreState(CopyTemplateSelectActivity instance, Bundle state) {
    
  }

  public static Builder build() { return new Builder(); }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * A null intent gives a Parser over a null bundle, for which hasMDataList() is false.
   */
  public static Parser parse(Intent intent) {
    Bundle state = null;
    if ( intent != null ) {
      state = intent.getExtras();
    }
    return parse(state);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle state) {
      this.bundle = state;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    /**
     * Returns null when the bundle is missing or has no such key.
     */
    public ArrayList<WorksheetTemplateControl> mDataList() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    /**
     * A missing key leaves the activity's existing mDataList untouched instead of setting it to
     * null.
     */
    public void into(CopyTemplateSelectActivity instance) {
      if (hasMDataList()) {
        instance.mDataList = mDataList();
      }
    }
  }

  public static class Builder {
    private ArrayList<WorksheetTemplateControl> mDataList;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder mDataList(ArrayList<WorksheetTemplateControl> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    /**
     * Flags are combined with bitwise OR, so adding 1 and then 4 leaves 5, and intent() applies
     * the total with setFlags.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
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
      // A null list writes no key at all, so the receiving Parser reports hasMDataList() as false.
      if (mDataList != null) {
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CopyTemplateSelectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Options reach startActivity only when they are non-null, and the transition is overridden
     * only for an Activity context; 0 for an animation means none.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
