package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;

public class SelectFileFragmentBundler {
  public static final String TAG = "SelectFileFragmentBundler";

  public static Bundle saveState(SelectFileFragment target, Bundle state) {
    // Writes into the supplied state bundle when one is given, else a new one.
    Bundle bundle = state == null ? new Bundle() : state;
    // Only node is saved; a null node leaves no key, so restoreState keeps the current value.
    if (target.node != null) {
      bundle.putParcelable(Keys.NODE, target.node);
    }
    return bundle;
  }

  public static void restoreState(SelectFileFragment target, Bundle state) {
    if (state == null) return;

    {
      // Checking the key first keeps an existing node when nothing was saved.
      if (state.containsKey(Keys.NODE)) {
        target.node = state.getParcelable(Keys.NODE);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String COMPANY = "company";

    String NODE = "node";
  }

  public static class Builder {
    private Company company;
    private Node node;

    private Builder() {
      // Prevent instantiation from outside.
    }

    public Builder company(Company company) {
      this.company = company;
      return this;
    }

    public Builder node(Node node) {
      this.node = node;
      return this;
    }

    /**
     * Null fields are left out of the bundle, so the Parser's has-checks report them as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (company != null) {
        bundle.putParcelable(Keys.COMPANY, company);
      }
      if (node != null) {
        bundle.putParcelable(Keys.NODE, node);
      }
      return bundle;
    }

    public SelectFileFragment create() {
      SelectFileFragment target = new SelectFileFragment();
      target.setArguments(bundle());
      return target;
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

    /**
     * @return {@code true} if the bundle contains a value for {@link SelectFileFragment#company},
     * otherwise {@code false}.
     */
    public boolean hasCompany() {
      // A missing bundle counts as no value rather than throwing.
      return !isNull() && bundle.containsKey(Keys.COMPANY);
    }

    /**
     * @return the bundle value, or null if there is no bundle.
     */
    public Company company() {
      return isNull() ? null : (Company) bundle.getParcelable(Keys.COMPANY);
    }

    /**
     * @return {@code true} if the bundle contains a value for {@link SelectFileFragment#node},
     * otherwise {@code false}.
     */
    public boolean hasNode() {
      return !isNull() && bundle.containsKey(Keys.NODE);
    }

    /**
     * @return the bundle value, or null if there is no bundle.
     */
    public Node node() {
      return isNull() ? null : (Node) bundle.getParcelable(Keys.NODE);
    }

    /**
     * Copies every value present in the bundle into the target object.
     * The values will be replaced in the object.
     */
    public void into(SelectFileFragment target) {
      // Only keys present are copied, so absent arguments keep the fields' current values.
      if (hasCompany()) {
        target.company = company();
      }
      if (hasNode()) {
        target.node = node();
      }
    }
  }
}
