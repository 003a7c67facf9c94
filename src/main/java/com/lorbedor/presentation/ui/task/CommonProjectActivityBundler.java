/*
 * Moves the four CommonProjectActivity fields pageType, title, companyId and folderId in and out
 * of Bundles along two separate paths. Callers build launch extras with Builder, which writes the
 * Keys names and starts the activity, and the activity reads them back with Parser.into. saveState
 * and restoreState copy the same fields to and from instance state under their own literal names.
 * Because the two paths use different key strings, a saved-state Bundle cannot be read by Parser,
 * and launch extras cannot be read by restoreState.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CommonProjectActivityBundler {

  public static final String TAG = "CommonProjectActivityBundler";

  /**
   * A null state is replaced by a fresh Bundle, and the Bundle written to is always returned. Null
   * strings are skipped rather than stored, so restoreState later leaves those fields untouched.
   */
  public static Bundle saveState(final CommonProjectActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    state.putInt("pageType", target.pageType);
    if (target.title != null) {
      state.putString("title", target.title);
    }
    if (target.companyId != null) {
      state.putString("companyId", target.companyId);
    }
    if (target.folderId != null) {
      state.putString("folderId", target.folderId);
    }
    return state;
  }

  public static void restoreState(final CommonProjectActivity target, Bundle state) {
    if (state == null) {
      return;
    }

    // The current field is the default, so pageType stays unchanged when the key is absent: a
    // target holding 3 and a Bundle without "pageType" still ends with 3.
    target.pageType = state.getInt("pageType", target.pageType);
    // containsKey guards each string, so a missing key never overwrites a field with null.
    if (state.containsKey("title")) {
      target.title = state.getString("title");
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("folderId")) {
      target.folderId = state.getString("folderId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent arg) {
    // A null Intent yields a Parser over null, and its getters then return their defaults.
    return arg == null ? new Parser(null) : parse(arg.getExtras());
  }

  /**
   * Interface class listing the keys for various values that can be sent to/from this Activity via a bundle.
   */
  public interface Keys {

    String PAGE_TYPE = "page_type";

    String TITLE = "title";

    String COMPANY_ID = "company_id";

    String FOLDER_ID = "folder_id";
  }

  /**
   * The builder class so that you can create {@code Bundle} easily.
   */
  public static class Builder {
    /**
     * Boxed so that an unset page type is left out of the Bundle instead of being written as 0.
     */
    private Integer pageType;

    private String title;

    private String companyId;

    private String folderId;

    /**
     * Accumulated by addFlag and applied in intent with setFlags, which replaces any flags the
     * Intent already had.
     */
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {

    }

    public Builder pageType(int val) {
      this.pageType = val;
      return this;
    }

    public Builder title(String val) {
      this.title = val;
      return this;
    }

    public Builder companyId(String val) {
      this.companyId = val;
      return this;
    }

    public Builder folderId(String val) {
      this.folderId = val;
      return this;
    }

    /**
     * Flags are OR-ed together, so repeated calls add up and none can be cleared.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int val) {
      this.enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      this.exitAnimRes = val;
      return this;
    }

    public Builder options(Bundle bundle) {
      this.options = bundle;
      return this;
    }

    /**
     * Only non-null values become extras, keyed by the Keys constants that Parser reads.
     */
    public Bundle bundle() {
        Bundle bundle = new Bundle();
        if (pageType != null) {
          bundle.putInt(Keys.PAGE_TYPE, pageType);
        }
        if (title != null) {
          bundle.putString(Keys.TITLE, title);
        }
        if (companyId != null) {
          bundle.putString(Keys.COMPANY_ID, companyId);
        }
        if (folderId != null) {
          bundle.putString(Keys.FOLDER_ID, folderId);
        }
        return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, CommonProjectActivity.class);
        intent.putExtras(bundle());
        intent.setFlags(flags);
        return intent;
    }

    /**
     * options, when set, go to startActivity as activity options. The transition override runs
     * only for an Activity context, and unset animation ids stay 0, which Android treats as no
     * animation.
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

  /**
   * The parser class for {@code Bundle} which can be used as extras of {@code android.content.Intent}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isNull() {
        return bundle == null;
    }

    public boolean hasPageType() {
        return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
    }

    public int pageType(int val) {
        // The caller's value is the fallback both for a null Bundle and for a missing key.
        return isNull() ? val : bundle.getInt(Keys.PAGE_TYPE, val);
    }

    public boolean hasTitle() {
        return !isNull() && bundle.containsKey(Keys.TITLE);
    }

    public String title() {
        return isNull() ? null : bundle.getString(Keys.TITLE);
    }

    public boolean hasCompanyId() {
        return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
        return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasFolderId() {
        return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
        return isNull() ? null : bundle.getString(Keys.FOLDER_ID);
    }

    /**
     * Each field is assigned only when its key is present, so absent extras keep whatever the
     * target already holds.
     */
    public void into(CommonProjectActivity target) {
        if (hasPageType()) {
          target.pageType = pageType(target.pageType);
        }
        if (hasTitle()) {
          target.title = title();
        }
        if (hasCompanyId()) {
          target.companyId = companyId();
        }
        if (hasFolderId()) {
          target.folderId = folderId();
        }
    }
  }
}
