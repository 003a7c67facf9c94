/*
 * Builds argument Bundles for ApkAppListFragment and reads them back into its fields. Builder
 * records the two optional values, bundle() writes only the ones that were set, and create()
 * attaches that Bundle as the new fragment's arguments. Parser wraps a Bundle that may be null,
 * and into copies only the keys that are present. saveState and restoreState keep nothing, since
 * no field is marked for saved state.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

/**
 * Auto-generated via {@link Bundler} APT from {@link ApkAppListFragment}.
 *
 * @see Bundler
 */
public class ApkAppListFragmentBundler {

  public static final String TAG = "ApkAppListFragmentBundler";

  /**
   * Bundle keys shared by Builder and Parser; renaming one breaks reading of arguments written
   * under the old name.
   */
  public interface Keys {
    String IS_FROM_LORBEDOR = "is_from_lorbedor";
    String M_APK_INFO = "m_apk_info";
  }

  /**
   * Writes nothing, so the result is the given Bundle, or a new empty one when target is null.
   */
  public static Bundle saveState(ApkAppListFragment injectable, Bundle target) {
    if (target == null) target = new Bundle();
    return target;
  }

  public static void restoreState(ApkAppListFragment injectable, Bundle source) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static class Builder {
    /**
     * Boxed so that an unset value stays null and is left out of the Bundle, which is different
     * from an explicit false.
     */
    private Boolean isFromLorbedor;

    private com.lorbedor.data.model.net.apk.ApkInfo mApkInfo;

    private Builder() {

    }
    public Builder isFromLorbedor(boolean val) {
      isFromLorbedor = val;
      return this;
    }

    public Builder mApkInfo(com.lorbedor.data.model.net.apk.ApkInfo val) {
      mApkInfo = val;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (isFromLorbedor != null) {
        bundle.putBoolean(Keys.IS_FROM_LORBEDOR, isFromLorbedor);
      }
      if (mApkInfo != null) {
        bundle.putParcelable(Keys.M_APK_INFO, mApkInfo);
      }
      return bundle;
    }

    /**
     * The fragment receives only the keys that were set, so any omitted field keeps its default
     * after Parser.into.
     */
    public ApkAppListFragment create() {
      ApkAppListFragment fragment = new ApkAppListFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasIsFromLorbedor() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_LORBEDOR);
    }

    /**
     * Returns defValue both when there is no Bundle and when the key is missing.
     */
    public boolean isFromLorbedor(boolean defValue) {
      return !isNull() ? bundle.getBoolean(Keys.IS_FROM_LORBEDOR, defValue) : defValue;
    }

    public boolean hasMApkInfo() {
      return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
    }

    public com.lorbedor.data.model.net.apk.ApkInfo mApkInfo() {
      // Returns null when there is no Bundle or when the key is absent.
      return isNull() ? null : (com.lorbedor.data.model.net.apk.ApkInfo) bundle.getParcelable(Keys.M_APK_INFO);
    }

    public void into(ApkAppListFragment injectable) {
      if (hasIsFromLorbedor()) {
        // The field's current value is passed as the default, so a stored value always overwrites
        // it.
        injectable.isFromLorbedor = isFromLorbedor(injectable.isFromLorbedor);
      }
      // With no stored ApkInfo, the field is left as it is, which is null on a fresh fragment.
      if (hasMApkInfo()) {
        injectable.mApkInfo = mApkInfo();
      }
    }
  }
}
