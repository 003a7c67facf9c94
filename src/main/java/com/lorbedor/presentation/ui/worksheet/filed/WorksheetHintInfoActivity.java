/*
 * Shows a hint text handed in by whoever starts the screen: the hint arrives in the @Arg field,
 * and initData copies it into the tv_value TextView. The screen has no presenter.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetHintInfoActivity extends BaseActivityV2 {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    @Arg
    String mHitInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hint_info;
    }

    @Override
    protected void setView() {

    }

    @Nullable
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Fills mHitInfo from the launching intent, so initData sees the passed hint only after
        // this has run.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        // A null or empty hint leaves the TextView showing whatever the layout sets.
        if (!TextUtils.isEmpty(mHitInfo)) {
            mTvValue.setText(mHitInfo);
        }

    }

}
