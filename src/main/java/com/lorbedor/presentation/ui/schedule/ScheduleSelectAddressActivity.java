package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.LocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Lets the user type the place of a schedule, or pick it on the map, and hands it back as a
 * ScheduleLocationSelectEvent tagged with the class of the screen that opened this one.
 */
@RequireBundler
public class ScheduleSelectAddressActivity extends BaseActivityV2 {

    @Arg
    @Required(false)
    Class mClass;

    @Arg
    @Required(false)
    String mId;

    private EditText mEtAddress;
    private TextView mTvMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_select_address;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; the map page answers through the bus.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_address);
        mEtAddress = (EditText) findViewById(R.id.et_schedule_address);
        mTvMap = (TextView) findViewById(R.id.tv_schedule_address_map);
        RxViewUtil.clicks(mTvMap).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The map page tags its answer with this class, so only this page takes it.
                Bundler.locationActivity(mId, ScheduleSelectAddressActivity.class)
                        .start(ScheduleSelectAddressActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mEtAddress.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_schedule_create_finish) {
            String address = mEtAddress.getText().toString().trim();
            if (!TextUtils.isEmpty(address)) {
                sendAddress(address);
            } else {
                finishView();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A place picked on the map: its name, or its street address when it has no name.
     */
    @Subscribe
    public void subscribeLocationSelect(LocationSelectEvent event) {
        if (event == null || event.mLocation == null
                || !ScheduleSelectAddressActivity.class.equals(event.mClass)) {
            return;
        }
        Location location = event.mLocation;
        String address = !TextUtils.isEmpty(location.getTitle()) ? location.getTitle() : location.getPosition();
        sendAddress(address);
    }

    private void sendAddress(String address) {
        MDEventBus.getBus().post(new ScheduleLocationSelectEvent(mClass, address));
        finishView();
    }
}
