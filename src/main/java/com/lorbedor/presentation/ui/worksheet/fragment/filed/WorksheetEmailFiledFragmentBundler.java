package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

/**
 * Argument bundler for the email fragment, with the same keys and rules as the department one.
 */
public class WorksheetEmailFiledFragmentBundler {

  public static final String TAG = "WorksheetEmailFiledFragmentBundler";

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  /**
   * Nothing is persisted; a null state is replaced by an empty bundle.
   */
  public static Bundle saveState(WorksheetEmailFiledFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetEmailFiledFragment target, Bundle state) {
    
  }

  @SuppressWarnings("unused")
  public static Builder build() {
    return new Builder();
  }

  @SuppressWarnings("unused")
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    
    private Class mClass;
    
    private String mId;
    
    private WorksheetTemplateControl mTemplateControl;
    

    private Builder() {
    }
    
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }
    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }
    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }
    

    /**
     * Null fields are omitted, so Parser.into leaves the matching target fields untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      
      return bundle;
    }

    public WorksheetEmailFiledFragment create() {
      WorksheetEmailFiledFragment fragment = new WorksheetEmailFiledFragment();
      fragment.setArguments(this.bundle());
      return fragment;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Parser {
    
    private Bundle bundle;


    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * Method returns true if bundle has property with key {@link Keys#M_CLASS}
     */
    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * returns mClass, or null if bundle has no such property
     */
    @SuppressWarnings("unchecked") 
    public Class mClass() {
      // A stored value that is not a Class becomes null instead of throwing.
      return hasMClass() ?
          Utils.<Class>silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG)
          : null;
    }

    /**
     * Method returns true if bundle has property with key {@link Keys#M_ID}
     */
    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    /**
     * returns mId. Method does not check if bundle has property
     * so if you want to check property in bundle use {@link Parser#hasMId()}
     */
    public String mId() {
      // A missing key returns null. Use hasMId to tell a missing key from a stored null.
      if (isNull()) {
         return null;
       }
       
      return this.bundle.getString(Keys.M_ID);
    }

    /**
     * Method returns true if bundle has property with key {@link Keys#M_TEMPLATE_CONTROL}
     */
    public boolean hasMTemplateControl() {
      return !isNull() && this.bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * returns mTemplateControl. Method does not check if bundle has property
     * so if you want to check property in bundle use {@link Parser#hasMTemplateControl()}
     */
    public WorksheetTemplateControl mTemplateControl() {
      // The parcelable is read straight from the bundle. Call hasMTemplateControl first to tell
      // whether it exists.
      if (isNull()) {
         return null;
       }
       
      return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Assigns only fields whose keys are present, keeping defaults for the rest.
     */
    public void into(WorksheetEmailFiledFragment target) {
      
      if (hasMClass()) {
        target.mClass = mClass();
      }
      
      if (hasMId()) {
        target.mId = mId();
      }
      
      if (hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
    }
  }

}
