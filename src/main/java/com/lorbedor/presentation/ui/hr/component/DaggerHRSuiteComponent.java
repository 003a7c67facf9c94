/*
 * Component that wires HRSuiteGuideActivity into dependency injection on top of an
 * ApplicationComponent. Builder requires the application component and fills in default
 * HRSuiteModule and ViewDataModule instances. The component keeps none of these, because
 * initialize does nothing, and inject leaves the activity unchanged since it has no injected
 * members.
 */
package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.module.HRSuiteModule;

import dagger.internal.MembersInjectors;

public final class DaggerHRSuiteComponent implements HRSuiteComponent {
  private DaggerHRSuiteComponent(Builder builder) {
    // This check runs only when Java assertions are enabled; otherwise a null builder reaches
    // initialize, which ignores it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(HRSuiteGuideActivity hrSuiteGuideActivity) {
    // The no-op members injector sets nothing on the activity, so calling this has no effect on
    // its fields.
    MembersInjectors.<HRSuiteGuideActivity>noOp().injectMembers(hrSuiteGuideActivity);
  }

  public static final class Builder {
    private HRSuiteModule hRSuiteModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules are replaced with new defaults before the application component is checked.
     * A builder without applicationComponent therefore throws IllegalStateException here, even
     * though its defaults were already made.
     */
    public HRSuiteComponent build() {
      if (hRSuiteModule == null) {
        this.hRSuiteModule = new HRSuiteModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHRSuiteComponent(this);
    }

    /**
     * Setters reject null with a NullPointerException naming the argument; to get a default
     * module, skip the call instead of passing null.
     */
    public Builder hRSuiteModule(HRSuiteModule hRSuiteModule) {
      if (hRSuiteModule == null) {
        throw new NullPointerException("hRSuiteModule");
      }
      this.hRSuiteModule = hRSuiteModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
