/*
 * Settings screen for the knowledge center: it shows storage usage against the account limit and a
 * "transform only on Wi-Fi" switch. initData asks the presenter for usage and loads the switch
 * state from preferences. The presenter answers through loadUsage, which replaces the loading
 * panel with the usage panel. Changes to the switch are written straight back to the same
 * preference, and tapping the row toggles the switch so it goes through that same path.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigfat.numberprogressbar.NumberProgressBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.SizeTextView;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class KnowledgeSettingActivity extends BaseActivityV2 implements IKnowledgeSettingView {
    /**
     * Preference key for the switch: read in initData with default false, written by the
     * checked-change listener.
     */
    public static final String KNOWLEDGE_CENTER_ONLY_WIFI = "knowledge_center_only_wifi";
    @BindView(R.id.tv_data_usage)
    TextView mTvFileCenterSettingDataUsage;
    @BindView(R.id.tv_data_usage_num)
    SizeTextView stvDataUsage;
    @BindView(R.id.pb_data_usage)
    NumberProgressBar npbDataUsage;
    @BindView(R.id.rl_data_usage)
    RelativeLayout rlDataUsage;
    @BindView(R.id.tv_data_usage_loading)
    TextView tvDataUsageLoadingFailed;
    @BindView(R.id.rl_data_usage_loading)
    RelativeLayout rlDataUsageLoading;
    @BindView(R.id.sw_transform_only_on_wifi)
    SwitchButton swTransformOnlyOnWifi;
    @BindView(R.id.rl_transform_only_on_wifi)
    RelativeLayout rlTransformOnlyOnWifi;
    @BindView(R.id.foot_text)
    TextView mFootText;
    @Inject
    IKnowledgeSettingPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_setting;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        setTitle(getString(R.string.setting));
        // A row tap only toggles the switch, and the checked-change listener below does the
        // saving, so the row and the switch itself behave alike.
        RxViewUtil.clicks(rlTransformOnlyOnWifi).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                swTransformOnlyOnWifi.toggle();
            }
        });
        // The setChecked call in initData also reaches this listener when it changes the state,
        // which writes back the value it just read.
        swTransformOnlyOnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put(KNOWLEDGE_CENTER_ONLY_WIFI, isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAccountUsage();
        // A missing key reads as false, so the switch starts off until the user turns it on.
        swTransformOnlyOnWifi.setChecked(util().preferenceManager().get(KNOWLEDGE_CENTER_ONLY_WIFI,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadUsage(KcAccountUsage usage) {
        // The loading panel is swapped for the usage panel only once usage data arrives.
        rlDataUsageLoading.setVisibility(View.GONE);
        rlDataUsage.setVisibility(View.VISIBLE);
        // The maximum is set before the progress so the progress is measured against the account
        // limit; usage 250 with limit 1000 fills a quarter of the bar.
        npbDataUsage.setMax(usage.limit);
        npbDataUsage.setProgress(usage.usage);
        stvDataUsage.setSize(usage.usage);
        // The footer shows the used and limit values, each passed through FileUtil.getFormatSize
        // and joined with "/".
        mFootText.setText(FileUtil.getFormatSize(usage.usage) + "/" + FileUtil.getFormatSize(usage.limit));
    }
}
