/*
 * Carries the launch arguments of WorkSheetPublicShareActivity as Intent extras under fixed string
 * keys. A caller chains Builder setters, then calls bundle, intent or start. On the receiving
 * side, a Parser wraps the Intent or Bundle, and into copies each extra that is present onto the
 * activity's fields. Builder and Parser agree only through the Keys constants, so changing a key
 * string changes both sides together. Values never set on the Builder are not written, and into
 * then leaves the matching activity field as it was.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class WorkSheetPublicShareActivityBundler {

  public static final String TAG = "WorkSheetPublicShareActivityBundler";

  public static interface Keys {
    String M_IS_PUBLIC_OR_PRIVATE = "m_is_public_or_private";

    String M_SHARE_MESSAGE_TITLE = "m_share_message_title";

    String M_SHARE_DESC = "m_share_desc";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_VIEW_ID = "m_view_id";

    String M_WORK_SHEET_NAME = "m_work_sheet_name";

    String M_SHARE_OPENED = "m_share_opened";

    String M_PUBLIC_SHARE_URL = "m_public_share_url";

    String M_IS_ADMIND_OWNER = "m_is_admind_owner";
  }

  public static Bundle saveState(WorkSheetPublicShareActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorkSheetPublicShareActivity target, Bundle savedState) {
    if(savedState == null) {
      return;
    }

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * A null Intent and an Intent with no extras both end as a Parser over a null bundle, because
   * getExtras returns null when there are none. In that case every has check is false and every
   * getter falls back to null or its def argument.
   */
  public static Parser parse(Intent intent) {
    return intent == null? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMIsPublicOrPrivate() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PUBLIC_OR_PRIVATE);
    }

    /**
     * Returns def when the bundle is null or the key is absent. Bundle.getBoolean also returns def
     * when the key holds a non-boolean value, so hasMIsPublicOrPrivate can be true while this
     * still yields def.
     */
    public boolean mIsPublicOrPrivate(boolean def) {
      return !isNull()? bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.M_IS_PUBLIC_OR_PRIVATE, def) : def;
    }

    public boolean hasMShareMessageTitle() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_MESSAGE_TITLE);
    }

    /**
     * Returns null when the bundle is null, the key is absent, or the stored value is null or not
     * a String. Use hasMShareMessageTitle to tell an absent key from the other cases.
     */
    public String mShareMessageTitle() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_MESSAGE_TITLE);

    }

    public boolean hasMShareDesc() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_DESC);
    }

    public String mShareDesc() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_DESC);

    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_APP_ID);

    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_ID);

    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_VIEW_ID);

    }

    public boolean hasMWorkSheetName() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_NAME);
    }

    public String mWorkSheetName() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_NAME);

    }

    public boolean hasMShareOpened() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_OPENED);
    }

    public boolean mShareOpened(boolean def) {
      return !isNull()? bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_OPENED, def) : def;
    }

    public boolean hasMPublicShareUrl() {
      return !isNull() && bundle.containsKey(Keys.M_PUBLIC_SHARE_URL);
    }

    public String mPublicShareUrl() {
      return isNull()? null :
          bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_PUBLIC_SHARE_URL);

    }

    public boolean hasMIsAdmindOwner() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADMIND_OWNER);
    }

    public boolean mIsAdmindOwner(boolean def) {
      return !isNull()? bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.M_IS_ADMIND_OWNER, def) : def;
    }

    /**
     * Copies only the extras whose keys are present, so an absent key leaves the activity field
     * untouched instead of resetting it. Boolean fields pass their current value as the default,
     * so a key holding a non-boolean value also leaves the field as it was. String fields take
     * whatever getString returns, which is null for a non-string value.
     */
    public void into(WorkSheetPublicShareActivity target) {
      if(hasMIsPublicOrPrivate()) {
        target.mIsPublicOrPrivate = mIsPublicOrPrivate(target.mIsPublicOrPrivate);
      }
      if(hasMShareMessageTitle()) {
        target.mShareMessageTitle = mShareMessageTitle();
      }
      if(hasMShareDesc()) {
        target.mShareDesc = mShareDesc();
      }
      if(hasMAppId()) {
        target.mAppId = mAppId();
      }
      if(hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if(hasMViewId()) {
        target.mViewId = mViewId();
      }
      if(hasMWorkSheetName()) {
        target.mWorkSheetName = mWorkSheetName();
      }
      if(hasMShareOpened()) {
        target.mShareOpened = mShareOpened(target.mShareOpened);
      }
      if(hasMPublicShareUrl()) {
        target.mPublicShareUrl = mPublicShareUrl();
      }
      if(hasMIsAdmindOwner()) {
        target.mIsAdmindOwner = mIsAdmindOwner(target.mIsAdmindOwner);
      }
    }
  }

  /**
   * Holds values in boxed Boolean and String fields so that null means "not set", and bundle skips
   * those keys entirely. Example: build().mAppId("a").mShareOpened(false).bundle() holds exactly
   * two entries, m_app_id and m_share_opened. The parser then leaves the other eight target fields
   * alone.
   */
  public static class Builder {
    private Boolean mIsPublicOrPrivate;

    private String mShareMessageTitle;

    private String mShareDesc;

    private String mAppId;

    private String mWorkSheetId;

    private String mViewId;

    private String mWorkSheetName;

    private Boolean mShareOpened;

    private String mPublicShareUrl;

    private Boolean mIsAdmindOwner;

    /**
     * Starts at 0, so an Intent from a Builder with no addFlag calls carries no flags.
     */
    private int flags;

    /**
     * Both animation ids start at 0 and are passed to overridePendingTransition by start, where 0
     * means no animation for that side.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mIsPublicOrPrivate(boolean mIsPublicOrPrivate) {
      this.mIsPublicOrPrivate = mIsPublicOrPrivate;
      return this;
    }

    public Builder mShareMessageTitle(String mShareMessageTitle) {
      this.mShareMessageTitle = mShareMessageTitle;
      return this;
    }

    public Builder mShareDesc(String mShareDesc) {
      this.mShareDesc = mShareDesc;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mWorkSheetName(String mWorkSheetName) {
      this.mWorkSheetName = mWorkSheetName;
      return this;
    }

    public Builder mShareOpened(boolean mShareOpened) {
      this.mShareOpened = mShareOpened;
      return this;
    }

    public Builder mPublicShareUrl(String mPublicShareUrl) {
      this.mPublicShareUrl = mPublicShareUrl;
      return this;
    }

    public Builder mIsAdmindOwner(boolean mIsAdmindOwner) {
      this.mIsAdmindOwner = mIsAdmindOwner;
      return this;
    }

    /**
     * ORs into the running mask, so repeated calls combine: addFlag(0x1) then addFlag(0x4) leaves
     * flags at 0x5, and adding the same flag twice changes nothing.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resourceId) {
      this.enterAnimRes = resourceId;
      return this;
    }

    public Builder exitAnimRes(int resourceId) {
      this.exitAnimRes = resourceId;
      return this;
    }

    /**
     * Only start reads this; bundle and intent ignore it.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so the Builder can be reused and edits to one result do
     * not reach the next.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mIsPublicOrPrivate != null) {
        bundle.putBoolean(Keys.M_IS_PUBLIC_OR_PRIVATE, mIsPublicOrPrivate);
      }

      if(mShareMessageTitle != null) {
        bundle.putString(Keys.M_SHARE_MESSAGE_TITLE, mShareMessageTitle);
      }

      if(mShareDesc != null) {
        bundle.putString(Keys.M_SHARE_DESC, mShareDesc);
      }

      if(mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if(mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      if(mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }

      if(mWorkSheetName != null) {
        bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
      }

      if(mShareOpened != null) {
        bundle.putBoolean(Keys.M_SHARE_OPENED, mShareOpened);
      }

      if(mPublicShareUrl != null) {
        bundle.putString(Keys.M_PUBLIC_SHARE_URL, mPublicShareUrl);
      }

      if(mIsAdmindOwner != null) {
        bundle.putBoolean(Keys.M_IS_ADMIND_OWNER, mIsAdmindOwner);
      }

      return bundle;
    }


    /**
     * setFlags replaces rather than adds, so the Intent carries exactly the mask collected by
     * addFlag, aimed explicitly at WorkSheetPublicShareActivity.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetPublicShareActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Picks the startActivity overload by whether options were supplied. It then applies the
     * transition only when context is an Activity, since overridePendingTransition exists only
     * there; from any other Context the animation ids have no effect.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
