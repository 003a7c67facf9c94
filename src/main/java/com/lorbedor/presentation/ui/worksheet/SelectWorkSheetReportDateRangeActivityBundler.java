/*
 * Carries a WorkSheetReport to SelectWorkSheetReportDateRangeActivity in intent extras and reads
 * it back on the receiving side. Builder collects the report, intent flags, transition animations
 * and start options, then turns them into an Intent and starts the activity. Parser wraps the
 * received extras bundle and copies the report into the activity's field. Writer and reader find
 * the report under the single key in Keys, so both must use that constant.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

@SuppressWarnings({
    "unused",
    "WeakerAccess",
})
public class SelectWorkSheetReportDateRangeActivityBundler {
  public static final String TAG = "SelectWorkSheetReportDateRangeActivityBundler";

  public interface Keys {
    String M_WORK_SHEET_REPORT = "m_work_sheet_report";
  }

  // Only makes sure a non-null bundle comes back: a null state is replaced by a fresh empty
  // Bundle, otherwise the same bundle is returned unchanged and target is not read.
  public static Bundle saveState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkSheetReportDateRangeActivity target,
      Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, so isNull() is true and the getters return null or
    // false instead of throwing; an intent without extras ends the same way, since getExtras()
    // then returns null.
    if(intent != null) {
      return parse(intent.getExtras());
    }
    return new Parser(null);
  }

  public static class Builder {
    private WorkSheetReport mWorkSheetReport;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorkSheetReport(WorkSheetReport mWorkSheetReport) {
      this.mWorkSheetReport = mWorkSheetReport;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are combined by bitwise OR, so two addFlag calls with different flags keep both; the
      // total replaces whatever flags the Intent had when intent() calls setFlags.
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
      Bundle bundler = new Bundle();
      // A null report is left out of the bundle, so on the receiving side hasMWorkSheetReport() is
      // false and into() leaves the target field as it was.
      if(mWorkSheetReport != null)  {
        bundler.putParcelable(Keys.M_WORK_SHEET_REPORT, mWorkSheetReport);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetReportDateRangeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // The transition is applied right after startActivity and only when the caller is an
      // Activity; with both ids left at their default 0, no animation is requested.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetReport() {
      // Checks only that the key is present, so a key stored with a null value still counts as
      // present.
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_REPORT);
    }

    public WorkSheetReport mWorkSheetReport() {
      if(!isNull())
        return bundle.getParcelable(Keys.M_WORK_SHEET_REPORT);
      else return null;
    }

    public void into(SelectWorkSheetReportDateRangeActivity target) {
      // The field is assigned only when the key exists, so a missing report never overwrites a
      // value the target already holds.
      if (hasMWorkSheetReport()) {
        target.mWorkSheetReport = (WorkSheetReport) mWorkSheetReport();
      }
    }
  }
}
