/*
 * Moves SelectFolderFragment's arguments and saved state in and out of Bundles. Builder collects
 * optional values and writes only the ones that were set into an arguments Bundle; create attaches
 * that Bundle to a new fragment. Parser reads such a Bundle back, and into copies only the keys
 * that are present onto a fragment. saveState and restoreState carry the five @State fields across
 * recreation under camelCase keys, apart from the snake_case argument keys. They do not carry
 * mShowChangeFileName or mSaveFileName.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;

public class SelectFolderFragmentBundler {
  public static final String TAG = "SelectFolderFragmentBundler";

  /**
   * Builder.bundle and Parser both use these names; renaming one stops Bundles built under the old
   * name from being read.
   */
  public interface Keys {
    String COMPANY = "company";

    String NODE = "node";

    String LOCATION_TYPE = "location_type";

    String IS_MOVE = "is_move";

    String COMPANY_ID = "company_id";

    String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";

    String M_SAVE_FILE_NAME = "m_save_file_name";

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Writes into the given Bundle, or into a new one when it is null. Object fields are skipped
   * when null, while locationType and isMove are always written.
   */
  public static Bundle saveState(SelectFolderFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (target.company != null) bundle.putParcelable("company", target.company);
    if (target.node != null) bundle.putParcelable("node", target.node);
    bundle.putInt("locationType", target.locationType);
    bundle.putBoolean("isMove", target.isMove);
    if (target.companyId != null) bundle.putString("companyId", target.companyId);
    return bundle;
  }

  /**
   * A null state leaves the fragment untouched. When a key is absent, a primitive keeps its
   * current value: locationType stays 3 if it was 3 and no locationType key is saved.
   */
  public static void restoreState(SelectFolderFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("company")) {
      target.company = (Company) state.getParcelable("company");
    }
    if (state.containsKey("node")) {
      target.node = (Node) state.getParcelable("node");
    }
    target.locationType = state.getInt("locationType", target.locationType);
    target.isMove = state.getBoolean("isMove", target.isMove);
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every other method checks this first, so on a null Bundle the has methods return false and
     * the getters return null or the supplied default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompany() {
      return !isNull() && bundle.containsKey("company");
    }

    public Company company() {
      return isNull() ? null : (Company) bundle.getParcelable("company");
    }

    public boolean hasNode() {
      return !isNull() && bundle.containsKey("node");
    }

    public Node node() {
      return isNull() ? null : (Node) bundle.getParcelable("node");
    }

    public boolean hasLocationType() {
      return !isNull() && bundle.containsKey("location_type");
    }

    public int locationType(int defaultVal) {
      return isNull() ? defaultVal : bundle.getInt("location_type", defaultVal);
    }

    public boolean hasIsMove() {
      return !isNull() && bundle.containsKey("is_move");
    }

    public boolean isMove(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean("is_move", defaultVal);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey("company_id");
    }

    public String companyId() {
      return isNull() ? null : bundle.getString("company_id");
    }

    public boolean hasMShowChangeFileName() {
      return !isNull() && bundle.containsKey("m_show_change_file_name");
    }

    public boolean mShowChangeFileName(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean("m_show_change_file_name", defaultVal);
    }

    public boolean hasMSaveFileName() {
      return !isNull() && bundle.containsKey("m_save_file_name");
    }

    public String mSaveFileName() {
      return isNull() ? null : bundle.getString("m_save_file_name");
    }

    /**
     * Absent keys leave the fragment's fields as they were, so defaults and earlier values
     * survive.
     */
    public void into(SelectFolderFragment target) {
      if (hasCompany()) {
        target.company = company();
      }
      if (hasNode()) {
        target.node = node();
      }
      if (hasLocationType()) {
        target.locationType = locationType(target.locationType);
      }
      if (hasIsMove()) {
        target.isMove = isMove(target.isMove);
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasMShowChangeFileName()) {
        target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
      }
      if (hasMSaveFileName()) {
        target.mSaveFileName = mSaveFileName();
      }
    }
  }

  public static class Builder {
    private Company company;

    private Node node;

    /**
     * Boxed so that an unset value stays null and is left out of the Bundle, which keeps "not
     * given" apart from 0 or false.
     */
    private Integer locationType;

    private Boolean isMove;

    private String companyId;

    private Boolean mShowChangeFileName;

    private String mSaveFileName;

    private Builder() {
    }

    public Builder company(Company company) {
      this.company = company;
      return this;
    }

    public Builder node(Node node) {
      this.node = node;
      return this;
    }

    public Builder locationType(int locationType) {
      this.locationType = locationType;
      return this;
    }

    public Builder isMove(boolean isMove) {
      this.isMove = isMove;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder mShowChangeFileName(boolean mShowChangeFileName) {
      this.mShowChangeFileName = mShowChangeFileName;
      return this;
    }

    public Builder mSaveFileName(String mSaveFileName) {
      this.mSaveFileName = mSaveFileName;
      return this;
    }

    /**
     * Only values that were set are written: a Builder given just isMove(true) yields a Bundle
     * holding only is_move.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (company != null) {
        bundle.putParcelable("company", company);
      }
      if (node != null) {
        bundle.putParcelable("node", node);
      }
      if (locationType != null) {
        bundle.putInt("location_type", locationType);
      }
      if (isMove != null) {
        bundle.putBoolean("is_move", isMove);
      }
      if (companyId != null) {
        bundle.putString("company_id", companyId);
      }
      if (mShowChangeFileName != null) {
        bundle.putBoolean("m_show_change_file_name", mShowChangeFileName);
      }
      if (mSaveFileName != null) {
        bundle.putString("m_save_file_name", mSaveFileName);
      }
      return bundle;
    }

    /**
     * The arguments are attached right after construction, before the fragment can be added
     * anywhere.
     */
    public SelectFolderFragment create() {
      SelectFolderFragment fragment = new SelectFolderFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
