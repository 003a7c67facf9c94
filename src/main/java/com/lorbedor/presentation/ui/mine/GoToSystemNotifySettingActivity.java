/*
 * Screen that guides the user to turn on system notifications: tapping the top row opens the
 * device's notification settings, and a vertical list shows step images chosen from the push ROM
 * name. ButterKnife fills the view fields in onCreate and Bundler.inject runs in initInjector;
 * setView then wires the click and fills the adapter. The screen has no presenter and loads no
 * data.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.PushGuideImageAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class GoToSystemNotifySettingActivity extends BaseActivityV2 {

    @BindView(R.id.rl_goto_system_setting)
    RelativeLayout mRlGotoSystemSetting;

    /**
     * Drawable ids that the adapter shows in order; filled only in setView.
     */
    private ArrayList<Integer> mImageIds = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PushGuideImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_to_system_notify;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void setView() {
        // Each click on the row calls NotificationUtil.gotoNotificationSetting with this activity.
        RxViewUtil.clicks(mRlGotoSystemSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NotificationUtil.gotoNotificationSetting(GoToSystemNotifySettingActivity.this);
            }
        });
        // Only "oppo" and "emui" are matched, giving six and five images with their own titles.
        // For any other name the list stays empty, no title is set here and the RecyclerView shows
        // nothing.
        if(SystemUtil.getPushRomName().equals("oppo")) {
            setTitle(R.string.oppo_setting);
            mImageIds.add(R.drawable.bg_oppo_push1);
            mImageIds.add(R.drawable.bg_oppo_push2);
            mImageIds.add(R.drawable.bg_oppo_push3);
            mImageIds.add(R.drawable.bg_oppo_push4);
            mImageIds.add(R.drawable.bg_oppo_push5);
            mImageIds.add(R.drawable.bg_oppo_push6);
        }else if (SystemUtil.getPushRomName().equals("emui")){
            setTitle(R.string.huawei_setting);
            mImageIds.add(R.drawable.bg_huawei_push_1);
            mImageIds.add(R.drawable.bg_huawei_push_2);
            mImageIds.add(R.drawable.bg_huawei_push_3);
            mImageIds.add(R.drawable.bg_huawei_push_4);
            mImageIds.add(R.drawable.bg_huawei_push_5);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the list only after it has been filled, so it shows exactly the
        // images added above.
        mAdapter = new PushGuideImageAdapter(mImageIds);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

}
