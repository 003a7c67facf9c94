/*
 * Edits a worksheet template field whose only visible preview is a styled title, with an empty
 * default title and value. Bundler injects the arguments in initInjector. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView. setView hides the base value row and
 * value preview and sets the tip text. It restyles mTvTitlePreview as a padded gray-background
 * label, centered vertically with side margins inside its RelativeLayout parent.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetLinFiledFragment extends BaseFiledFragment  {

    /**
     * Bundler.inject fills these fields from the arguments. getTemplateControl returns
     * mTemplateControl as received, since nothing here changes it.
     */
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    Class mClass;

    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;
    /**
     * Set in onCreateView and used in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_line;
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
        mTvValuePreview.setVisibility(View.GONE);
        // The tip label shows the landline_title string resource.
        mTvFiledNameTip.setText(R.string.landline_title);
        mTvTitlePreview.setBackgroundResource(R.drawable.shape_gray_bg3);
        mTvTitlePreview.setPadding(DisplayUtil.dp2Px(8f), DisplayUtil.dp2Px(4f), DisplayUtil.dp2Px(8f),  DisplayUtil.dp2Px(4f));
        // The cast assumes the title preview's parent is a RelativeLayout; any other parent would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitlePreview.getLayoutParams();
        // RelativeLayout.LayoutParams.removeRule exists only from API 17. On older devices
        // ALIGN_PARENT_TOP stays set alongside the CENTER_VERTICAL added next.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = DisplayUtil.dp2Px(16f);
        layoutParams.rightMargin = DisplayUtil.dp2Px(16f);
        // Setting the params again makes the view lay out with the changed rules and margins.
        mTvTitlePreview.setLayoutParams(layoutParams);
    }


    @Override
    protected void initData() {
        // Adds nothing to the base initData.
        super.initData();
    }

    @Override
    public String getDefaultFiledTitle() {
        // Empty default title and value, unlike the level field, which defaults its title to the
        // grade string.
        return "";
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so the inflated view exists to search.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}
