/*
 * Edits a string of the digits 1 to 7, one per list row, and sends it back over the event bus when
 * the user leaves. setView sets the switch and the list from the passed mWorkDataStr and hands
 * that string to the adapter; initClick then attaches the listeners, and each list click toggles
 * one digit in mWorkDataStr. onBackPressed normalizes the string and posts it with mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarOnlyShowWorkAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SelectCalendarOnlyShowWorkActivity extends BaseActivityV2 {

    @BindView(R.id.sb_show_work_day)
    SwitchButton mSbShowWorkDay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    String mWorkDataStr;
    @Arg
    String mEventBusId;
    private SelectCalendarOnlyShowWorkAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar_only_show_work;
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
        setTitle(R.string.only_show_work_day);
        // An empty string means the option is off, so the switch is unchecked and the list hidden;
        // this runs before initClick attaches the listener, so the listener is not triggered here.
        if (TextUtils.isEmpty(mWorkDataStr)) {
            mSbShowWorkDay.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCalendarOnlyShowWorkAdapter(mWorkDataStr);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mSbShowWorkDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Turning the switch on with no digits stored sets mWorkDataStr to "67" and passes
                // it to the adapter. Turning it off keeps the digits, and onBackPressed then sends
                // an empty string instead.
                if (isChecked && TextUtils.isEmpty(mWorkDataStr)) {
                    mWorkDataStr = "67";
                    mAdapter.setSelectWeekStr(mWorkDataStr);
                }
            }
        });

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row position p maps to digit p+1. Example: with "135", clicking position 2 gives
                // "3", found at index 2, leaving "15"; clicking position 3 then appends "4",
                // giving "154". An exception is printed and leaves the string unchanged.
                String clickStr = String.valueOf(position + 1);
                try {
                    if (mWorkDataStr.contains(clickStr)) {
                        int index = mWorkDataStr.indexOf(clickStr);
                        mWorkDataStr = mWorkDataStr.substring(0, index) + mWorkDataStr.substring(index + 1, mWorkDataStr.length());
                    } else {
                        mWorkDataStr += clickStr;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onBackPressed() {
        // When the switch is off, an empty string is sent.
        if (mSbShowWorkDay.isChecked()) {
            // all seven days selected is stored as empty
            if (!TextUtils.isEmpty(mWorkDataStr) && mWorkDataStr.length() == 7) {
                mWorkDataStr = "";
            }
        } else {
            mWorkDataStr = "";
        }
        // The event carries mEventBusId so the receiver can match it, and it is posted before the
        // screen finishes.
        MDEventBus.getBus().post(new EventSelectCalendarWorkString(mEventBusId, mWorkDataStr));
        L.d("日历视图：不显示周几" + mWorkDataStr);
        super.onBackPressed();
    }
}
