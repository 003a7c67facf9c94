/*
 * One page of the area picker: a vertical list of ProvinceCity items. A tap highlights the row and
 * posts a selection event for this page's level, carrying mClass and mRowId. Only the province
 * page loads data by itself. City and area pages stay empty until the dialog calls setProvince or
 * setCity, which ask the presenter for children by id. Results come back through setProvinceData,
 * so setView must already have created mAdapter.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectAreaAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class SelectAreaFragment extends BaseFragmentV2 implements ISelectAreaView {

    /**
     * The generated ViewBinder assigns this field, and its unbinder sets it back to null.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ISelectAreaPresenter mPresenter;

    /**
     * These are the values of mCurrentType. Any value other than 1 or 2 is treated as the area
     * level, both in the click handler and in confirmSelect.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_AREA = 3;

    @Arg
    int mSelectType;

    @Arg
    int mCurrentType;

    @Arg
    Class mClass;

    @Arg
    String mRowId;

    private SelectAreaAdapter mAdapter;

    private ArrayList<ProvinceCity> mDataList = new ArrayList<>();

    /**
     * -1 means no row is highlighted. setProvinceData resets the selection to -1 whenever new data
     * arrives.
     */
    private int mSelectPosition = -1;

    private ProvinceCity mProvince;

    private ProvinceCity mCity;

    private ProvinceCity mArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Arguments are injected after Dagger. initData needs mCurrentType set here so it can
        // decide whether to load provinces.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectAreaAdapter();
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener(){
            @Override
            public void onItemClick(View v, int position) {
                // The row is highlighted before the event is posted. The chosen item is stored for
                // confirmSelect after posting, at the same index.
                mSelectPosition = position;
                mAdapter.setSelectPos(mSelectPosition);
                if(mCurrentType == TYPE_PROVINCE) {
                    MDEventBus.getBus().post(new EventSelectedProvince(mDataList.get(position), mClass, mRowId));
                    mProvince = mDataList.get(position);
                } else if(mCurrentType == TYPE_CITY) {
                    MDEventBus.getBus().post(new EventSelectedCity(mDataList.get(position), mClass, mRowId));
                    mCity = mDataList.get(position);
                } else {
                    MDEventBus.getBus().post(new EventSelectedArea(mDataList.get(position), mClass, mRowId));
                    mArea = mDataList.get(position);
                }
            }
        });
    }

    /**
     * The last tapped item for this level is posted again. If nothing was tapped, the item is
     * null, and the dialog's handlers ignore null selections.
     */
    public void confirmSelect(){
        if(mCurrentType == TYPE_PROVINCE) {
            MDEventBus.getBus().post(new EventSelectedProvince(mProvince, mClass, mRowId));
        } else if(mCurrentType == TYPE_CITY) {
            MDEventBus.getBus().post(new EventSelectedCity(mCity, mClass, mRowId));
        } else {
            MDEventBus.getBus().post(new EventSelectedArea(mArea, mClass, mRowId));
        }
    }

    @Override
    protected void initData() {
        // City and area pages skip loading here. They wait for setProvince or setCity.
        if(mCurrentType == TYPE_PROVINCE) {
            mPresenter.loadProvice();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setProvinceData(ArrayList<ProvinceCity> data) {
        // The previous city and area choices are cleared, so picking a new province cannot leave a
        // stale lower-level item for confirmSelect.
        mDataList.clear();
        mDataList.addAll(data);
        mSelectPosition = -1;
        mAdapter.setSelectPos(mSelectPosition);
        mCity = null;
        mArea = null;
        mAdapter.notifyDataSetChanged();
        mRecyclerView.requestLayout();
        // An empty result, such as a province with no cities, posts EventSelectAreaDismiss, and
        // the dialog closes itself.
        if(mDataList.isEmpty()){
            MDEventBus.getBus().post(new EventSelectAreaDismiss());
        }
    }

    public void setProvince(ProvinceCity provinceCity) {
        // setProvince and setCity make the same call. The page's level comes from mCurrentType,
        // not from which method was used.
        mPresenter.loadAreaById(provinceCity.id);
    }

    public void setCity(ProvinceCity provinceCity) {
        mPresenter.loadAreaById(provinceCity.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataList.clear();
        // After this, mDataList is null, so a late setProvinceData would fail on clear().
        mDataList = null;
        mProvince = null;
        mCity = null;
        mArea = null;
    }
}
