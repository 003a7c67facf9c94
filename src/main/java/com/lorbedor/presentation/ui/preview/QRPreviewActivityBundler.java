/*
 * Passes the QR preview's arguments through an intent and back into the activity's fields. Builder
 * collects the URL, title, type, avatar URL, flags, options and animations, writes only the values
 * that were set into a Bundle, and starts the activity. On the other end, Parser reads that Bundle
 * from the intent and into() copies each key that is present onto the activity. saveState and
 * restoreState keep no fields, so nothing extra goes into saved instance state.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class QRPreviewActivityBundler {

  public static final String TAG = "QRPreviewActivityBundler";

  /**
   * Only ensures a non-null Bundle; no fields of the activity are saved.
   */
  public static Bundle saveState(QRPreviewActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(QRPreviewActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static QRPreviewActivityBundler.Builder build() {
    return new QRPreviewActivityBundler.Builder();
  }

  /**
   * Bundle keys; Builder.bundle and Parser must use the same strings or the arguments are lost in
   * transit.
   */
  public interface Keys {
    public static final String M_URL = "m_url";
    public static final String M_TITLE = "m_title";
    public static final String M_QR_TYPE = "m_qr_type";
    public static final String M_AVATAR_URL = "m_avatar_url";
  }

  public static class Builder {
    private int flags;
    private Bundle options;
    private String mUrl;
    private String mTitle;
    /**
     * Boxed, so that an unset type can be told apart from type 0 (SCHEDULE) and left out of the
     * bundle.
     */
    private Integer mQRType;
    private String mAvatarUrl;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mUrl(String key) {
      this.mUrl = key;
      return this;
    }

    public Builder mTitle(String key) {
      this.mTitle = key;
      return this;
    }

    public Builder mQRType(int key) {
      this.mQRType = key;
      return this;
    }

    public Builder mAvatarUrl(String key) {
      this.mAvatarUrl = key;
      return this;
    }

    public Builder addFlag(int flag) {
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

    /**
     * Writes only the values that are non-null; a missing key later leaves the activity's field at
     * its default.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mUrl != null) {
        bundle.putString(Keys.M_URL, mUrl);
      }

      if (mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }

      if (mQRType != null) {
        bundle.putInt(Keys.M_QR_TYPE, mQRType);
      }

      if (mAvatarUrl != null) {
        bundle.putString(Keys.M_AVATAR_URL, mAvatarUrl);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, QRPreviewActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces all intent flags with the ones OR'ed together by addFlag; with none
      // added it is 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed to startActivity only when supplied.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden from an Activity; if neither animation was set, both
      // resources are 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static QRPreviewActivityBundler.Parser parse(Bundle bundle) {
    return new QRPreviewActivityBundler.Parser(bundle);
  }

  public static QRPreviewActivityBundler.Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, which reports isNull and makes into()
    // change nothing.
    return intent == null ? new QRPreviewActivityBundler.Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    public boolean isNull() {
      return bundle == null;
    }
    public boolean hasMUrl() {
      return !isNull() && bundle.containsKey(Keys.M_URL);
    }
    public String mUrl() {
      return isNull() ? null : bundle.getString(Keys.M_URL);
    }
    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }
    public String mTitle() {
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }
    public boolean hasMQRType() {
      return !isNull() && bundle.containsKey(Keys.M_QR_TYPE);
    }
    public int mQRType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_QR_TYPE, defaultValue);
    }
    public boolean hasMAvatarUrl() {
      return !isNull() && bundle.containsKey(Keys.M_AVATAR_URL);
    }
    public String mAvatarUrl() {
      return isNull() ? null : bundle.getString(Keys.M_AVATAR_URL);
    }

    /**
     * Copies only keys present in the bundle, so absent arguments keep the values the activity
     * already had.
     */
    public void into(QRPreviewActivity target) {
      if (hasMUrl()) {
        target.mUrl = mUrl();
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMQRType()) {
        // The current field value is the fallback, so a key whose value is not an int leaves
        // mQRType unchanged.
        target.mQRType = mQRType(target.mQRType);
      }
      if (hasMAvatarUrl()) {
        target.mAvatarUrl = mAvatarUrl();
      }
    }
  }

}
