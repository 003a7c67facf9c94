/*
 * Shows a checkbox control in a worksheet by supplying its title, an empty default value and its
 * layout to BaseFiledFragment, and it hides the base value row. Its three @Arg fields are filled
 * from the fragment arguments by Bundler.inject in initInjector. Views are bound with ButterKnife
 * in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorkSheetCheckboxFieldFragment extends BaseFiledFragment  {

   @BindView(R.id.tv_filed_text_value_title)
   TextView mTvFiledTextValueTitle;
   @BindView(R.id.sb_input_must)
   SwitchButton mSbInputMust;
   Unbinder unbinder;

   @Arg
   Class mClass;
   @Arg
   String mId;
   @Arg
   WorksheetTemplateControl mTemplateControl;

   @Override
   public String getDefaultFiledTitle() {
      return getString(R.string.checkbox_control);
   }

   @Override
   public String getDefaultFiledValue() {
      return "";
   }

   /**
    * Returns the injected argument, which stays null if the fragment was created without a
    * template control.
    */
   @Override
   public WorksheetTemplateControl getTemplateControl() {
      return mTemplateControl;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_worksheet_filed_checkbox;
   }

   @Override
   protected void initInjector() {
      Bundler.inject(this);
   }

   @Override
   protected IPresenter bindPresenter() {
      return null;
   }

   @Override
   protected void setView() {
      super.setView();
      mLlValue.setVisibility(View.GONE);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Binding happens after super returns the view, so the annotated views exist; the unbinder
      // is kept for onDestroyView.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      unbinder = ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Expects onCreateView to have run, since unbinder is only assigned there.
      unbinder.unbind();
   }
}
