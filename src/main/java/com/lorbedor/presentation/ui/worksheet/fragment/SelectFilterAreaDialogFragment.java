/*
 * Shows a tabbed pager of area pickers, one to three pages chosen by mSelectType, and steps the
 * user from province to city to county. onCreate registers on MDEventBus and injects the
 * arguments, onCreateView binds the views and onViewCreated builds the pages. Pages post selection
 * events on the bus, and each handler either passes the pick to the next page or tells the
 * container to finish. setContainerView must be called before any click or event, since the click
 * and event handlers call the container without a null check.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectFilterAreaDialogFragment extends BaseFragmentV2 {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.my_view_pager)
    ViewPager mMyViewPager;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Set in onCreateView and used once in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;

    @Arg
    public int mSelectType;
    @Arg
    public String mRowId;
    @Arg
    public Class mClass;
    @Arg
    @Required(false)
    boolean mShowBack;

    /**
     * Parallel lists: the title at index i labels page i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Read by the event handlers; only the pages created for the current mSelectType are non-null.
     */
    private SelectAreaFragment mProvinceFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mAreaFragment;
    private IAddWorkSheetFilterConditionContainer mContainerView;
    private OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_select_area;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Remove only asks the container to clear the cities; the pages and tab labels
                // here stay as they are.
                mContainerView.removeAllCitys();
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Navigates back first, then asks the container to clear its city value.
                mContainerView.goBack();
                mContainerView.clearCityValue();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * For example, type 23 creates a province page and a city page, so the pager gets two tabs and
     * an offscreen limit of 2. A type other than 19, 23 or 24 adds no pages, which leaves an empty
     * pager.
     */
    private void setData() {

        // 19: province only, 23: province and city, 24: province, city and county
        if (!mFragments.isEmpty()) {
            // Pages built for an earlier view of this fragment are reused as they are.
        } else if (mSelectType == 19) {
            String titleProvice = getString(R.string.province);
            // The second argument is 1 for the province page, 2 for the city page and 3 for the
            // county page.
            mProvinceFragment =
                    Bundler
                            .selectAreaFragment(mSelectType, 1, mClass, mRowId)
                            .create();
            mFragments.add(mProvinceFragment);
            mTitles.add(titleProvice);
        } else if (mSelectType == 23) {
            String titleProvice = getString(R.string.province);
            String titleCity = getString(R.string.city2);
            mProvinceFragment =
                    Bundler
                            .selectAreaFragment(mSelectType, 1, mClass, mRowId)
                            .create();
            mCityFragment =
                    Bundler
                            .selectAreaFragment(mSelectType, 2, mClass, mRowId)
                            .create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add(titleProvice);
            mTitles.add(titleCity);

        } else if (mSelectType == 24) {
            String titleProvice = getString(R.string.province);
            String titleCity = getString(R.string.city2);
            String titleArea = getString(R.string.county);
            mProvinceFragment =
                    Bundler
                            .selectAreaFragment(mSelectType, 1, mClass, mRowId)
                            .create();
            mCityFragment =
                    Bundler
                            .selectAreaFragment(mSelectType, 2, mClass, mRowId)
                            .create();
            mAreaFragment =
                    Bundler
                            .selectAreaFragment(mSelectType, 3, mClass, mRowId)
                            .create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add(titleProvice);
            mTitles.add(titleCity);
            mTitles.add(titleArea);
        }

        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);

        mMyViewPager.setAdapter(adapter);
        // The limit equals the page count, so no page's view is torn down while the user moves
        // between tabs.
        mMyViewPager.setOffscreenPageLimit(mFragments.size());

        // Tab texts come from the adapter's page titles, one tab per page.
        mTabLayout.setupWithViewPager(mMyViewPager);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();

        // These lists are cleared only here. A view rebuilt while the fragment lives on reuses
        // the pages already in them.
        mFragments.clear();
        mTitles.clear();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            // Type 19 is complete after a province. Otherwise tab 0 shows the chosen name, the
            // pager moves to page 1 and the city page receives the province.
            if (mSelectType == 19) {
                mContainerView.addCityValueAndDismiss();
            } else {
                mTabLayout.getTabAt(0).setText(event.mProvinceCity.name);
                mMyViewPager.setCurrentItem(1);
                mCityFragment.setProvince(event.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            // Type 23 is complete after a city. Otherwise tab 1 shows the city name, the pager
            // moves to page 2 and the county page receives the city.
            if (mSelectType == 23) {
                mContainerView.addCityValueAndDismiss();
            } else {
                mTabLayout.getTabAt(1).setText(event.mProvinceCity.name);
                mMyViewPager.setCurrentItem(2);
                mAreaFragment.setCity(event.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            // Only type 24 finishes on a county pick.
            if (mSelectType == 24) {
                mContainerView.addCityValueAndDismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has produced the view, so the @BindView fields are set before
        // onViewCreated uses them.
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound view fields; a later onCreateView binds them again with a new
        // unbinder.
        unbinder.unbind();
    }


    public interface OnDismissListener {
        void onDialogDismiss();
    }
}
