/*
 * Builds the intent that launches the category editor and reads its one optional argument back
 * out. Callers chain the Builder setters, then call intent or start. On the activity side, Parser
 * reads the bundle, and into copies the category into the activity only when its key is present.
 * The category travels as a Parcelable under Keys.SCHEDULE_CATEGORY_VM.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

public class ScheduleCategoryEditActivityBundler {
  public static final String TAG = "ScheduleCategoryEditActivityBundler";

  public interface Keys {
    String SCHEDULE_CATEGORY_VM = "schedule_category_vm";
  }

  /*
   * Save state
   */
  public static Bundle saveState(ScheduleCategoryEditActivity activity, Bundle state) {
    // Creates a bundle when none is given but stores nothing in it, and restoreState is empty too.
    // No field is written to or read from saved state here.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(ScheduleCategoryEditActivity activity, Bundle state) {
  }

  /*
   * Builder
   */
  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private ScheduleCategoryVM scheduleCategoryVM;

    private int exitAnimRes;

    private int flags;

    private int enterAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder scheduleCategoryVM(ScheduleCategoryVM value) {
      scheduleCategoryVM = value;
      return this;
    }

    public Builder addFlag(int value) {
      // Flags accumulate by OR, so addFlag(A).addFlag(B) yields A|B. The intent method then
      // applies them with setFlags, which replaces any flags the intent already had.
      flags |= value;
      return this;
    }

    public Builder enterAnimRes(int value) {
      enterAnimRes = value;
      return this;
    }

    public Builder exitAnimRes(int value) {
      exitAnimRes = value;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null category leaves the key out entirely, so the parser later reports
      // hasScheduleCategoryVM as false.
      if (scheduleCategoryVM != null) {
        bundle.putParcelable(Keys.SCHEDULE_CATEGORY_VM, scheduleCategoryVM);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleCategoryEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions are applied only when starting from an Activity. Animation fields that were
      // never set stay 0, which Android treats as no animation.
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes,exitAnimRes);
      }
    }
  }

  /*
   * Parser
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over no bundle. Its getters then return null or false instead
    // of throwing.
    if (intent == null) {
      return new Parser(null);
    }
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

    public boolean hasScheduleCategoryVM() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_CATEGORY_VM);
    }

    public ScheduleCategoryVM scheduleCategoryVM() {
      return isNull() ? null : (ScheduleCategoryVM)bundle.getParcelable(Keys.SCHEDULE_CATEGORY_VM);
    }

    public void into(ScheduleCategoryEditActivity activity) {
      // Without the key the field keeps its current value, which is null in a fresh activity.
      if (hasScheduleCategoryVM()) {
        activity.scheduleCategoryVM = scheduleCategoryVM();
      }
    }
  }
}
