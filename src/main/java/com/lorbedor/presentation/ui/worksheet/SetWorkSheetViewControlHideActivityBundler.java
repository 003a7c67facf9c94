/*
 * Moves this screen's two arguments through an Intent: a template entity as a Parcelable and a
 * list of hidden control ids as a string list. Builder writes only the non-null ones to the extras
 * and starts the activity. Parser reads them back, and into() assigns each field only when its key
 * is present. saveState and restoreState keep nothing, so the fields always come from the
 * launching intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;

public class SetWorkSheetViewControlHideActivityBundler {

  public static final String TAG = "SetWorkSheetViewControlHideActivityBundler";

  public interface Keys {
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
  }

  /**
   * Returns the given state, or a new empty Bundle for null; no field is saved.
   */
  public static Bundle saveState(SetWorkSheetViewControlHideActivity Bundler_target, Bundle state) {
    Bundle bundle = new Bundle();
    if (state != null) {
      bundle = state;
    }
    return bundle;
  }

  public static void restoreState(SetWorkSheetViewControlHideActivity Bundler_target, Bundle savedInstanceState) {
    if(savedInstanceState == null) return;

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, whose has-checks are false and getters
    // null.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {

    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }
    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      // Missing key or missing bundle both give null; the activity's setView needs this value to
      // be present.
      return isNull() ? null : ((WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY));
    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }
    public ArrayList<String> mHideControlIds() {
      // A null list reaching the activity means each control keeps its incoming isHide flag,
      // instead of all being shown.
      return isNull() ? null : bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
    }

    /**
     * Each field is written only when its key exists, so an absent extra leaves the field as it
     * was rather than setting it to null.
     */
    public void into(SetWorkSheetViewControlHideActivity Bundler_target) {
      if (hasMWorksheetTemplateEntity()) {
        Bundler_target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMHideControlIds()) {
        Bundler_target.mHideControlIds = mHideControlIds();
      }
    }
  }

  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;
    private ArrayList<String> mHideControlIds;
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }
    /**
     * The list reference itself is stored; it goes into the bundle only when bundle() is called.
     */
    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }
    public Builder addFlag(int flag) {
      // Flags accumulate by OR across calls; intent() then sets them on the Intent with setFlags.
      this.flags |= flag;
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
      if(mWorksheetTemplateEntity != null) bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      // Skipping null keeps the key absent, so hasMHideControlIds is false on the receiving side.
      if(mHideControlIds != null) bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SetWorkSheetViewControlHideActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts with the options bundle only when one was supplied, then overrides the transition
     * when the context is an Activity.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity)
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
    }
  }

}
