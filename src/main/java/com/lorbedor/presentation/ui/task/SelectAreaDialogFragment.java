/*
 * Shows a bottom-anchored, full-screen dialog where the user picks a province, then a city, then a
 * county on tabbed pages, with the number of pages set by mSelectType. Each page is a
 * SelectAreaFragment, and pages talk to the dialog only through the event bus. A page posts a
 * selection event; the dialog then renames the tab, moves the pager on and tells the next page to
 * load children, or it dismisses once the last page for the type is reached. The dialog registers
 * on the bus in onCreate and unregisters in onDestroy. The remove button posts
 * EventRemoveCityValue and then closes the dialog.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectAreaDialogFragment extends DialogFragment {

    /**
     * Bundler.inject fills these arguments in onCreate. setData reads mSelectType: 19 builds one
     * page, 23 builds two and 24 builds three; any other value leaves the pager with no pages.
     */
    @Arg
    public int mSelectType;
    @Arg
    public String mRowId;
    /**
     * mClass and mRowId are passed unchanged to every page and to EventRemoveCityValue, so each
     * posted event carries them back out.
     */
    @Arg
    public Class mClass;

    /**
     * These are parallel lists, so the title at index i labels page i. onDestroy clears both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * mCityFragment and mAreaFragment stay null unless mSelectType creates them. The event
     * handlers reach them only after the earlier-level dismiss checks have ruled out the shorter
     * types.
     */
    private SelectAreaFragment mProvinceFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mAreaFragment;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mView;

    /**
     * 空白区域，避免点击触发dismiss监听
     */
    private boolean mIsEmptyClick;
    /**
     * This listener is called from onDismiss for every dismissal except one started by the
     * blank-area tap.
     */
    private OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog registers before the arguments are injected, so a bus event arriving during
        // this window would see default field values.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout params from XML are not
        // applied. onStart sizes the window instead.
        View mFilterView = inflater.inflate(R.layout.fragment_control_select_area, null);
        findView(mFilterView);
        return mFilterView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Removing the decor padding and setting MATCH_PARENT width and height with bottom gravity
        // makes the content fill the screen. The ColorDrawable with color 0 is fully transparent,
        // so the half-screen blank view shows what lies behind the dialog.
        final Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        ColorDrawable colorDrawable = new ColorDrawable(0);
        window.setBackgroundDrawable(colorDrawable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData needs mViewPager and mTabLayout, which findView assigned during onCreateView.
        setData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nothing ever resets mIsEmptyClick to false. Once the blank view is tapped, this instance
        // never notifies the listener again.
        if(!mIsEmptyClick && mOnDismissListener != null) {
            mOnDismissListener.onDialogDismiss();
        }

        super.onDismiss(dialog);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    private void findView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.my_view_pager);
        mView = view.findViewById(R.id.view);
        // The cast requires the blank view's parent to be a LinearLayout. Its height becomes half
        // the screen, so a 1920-pixel-tall screen gives 960 pixels and leaves the lower half for
        // the tabs and pages.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
        layoutParams.height = DisplayUtil.getScreenHeightPixel() / 2;
        mView.setLayoutParams(layoutParams);
        /*空白区域被点击*/
        RxViewUtil.clicks(mView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        mIsEmptyClick = true;
                        dismiss();
                    }
                });
        /*移除地址*/
        RxViewUtil.clicks(view.findViewById(R.id.btn_remove))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        // mIsEmptyClick stays false on this path, so the dismiss that follows
                        // still notifies the listener.
                        MDEventBus.getBus().post(new EventRemoveCityValue(mClass, mRowId));
                        dismiss();
                    }
                });
    }

    private void setData() {
        // The branches build the pages in level order: province, then city, then county. The event
        // handlers rely on this order when they switch to page index 1 or 2.
        if (mSelectType == 19) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mTitles.add(getString(R.string.province));
        } else if (mSelectType == 23) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_CITY, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
        } else if(mSelectType == 24) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_CITY, mClass, mRowId).create();
            mAreaFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_AREA, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
            mTitles.add(getString(R.string.county));
        }
        // The child fragment manager ties the pages to this dialog's lifecycle. Setting the
        // offscreen limit to the page count keeps every page alive, so the city and county pages
        // exist before the pager reaches them.
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void onEventSelectAreaDismiss(EventSelectAreaDismiss eventSelectAreaDismiss) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // The dialog unregisters before the lists are cleared, so no later event can reach a
        // half-destroyed dialog.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        mFragments.clear();
        mTitles.clear();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince eventSelectedProvince) {
        // A null selection is ignored; confirmSelect can post one. For type 19 the province is the
        // last level, so the dialog closes. Otherwise tab 0 shows the chosen name, the pager moves
        // to page 1, and the city page loads that province's children.
        if(eventSelectedProvince.mProvinceCity != null) {
            if (mSelectType == 19) {
                dismiss();
                return;
            }
            mTabLayout.getTabAt(0).setText(eventSelectedProvince.mProvinceCity.name);
            mViewPager.setCurrentItem(1);
            mCityFragment.setProvince(eventSelectedProvince.mProvinceCity);
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity eventSelectedCity) {
        // Same flow one level down. Type 23 stops at the city; type 24 renames tab 1, moves to
        // page 2 and passes the city to the county page.
        if(eventSelectedCity.mProvinceCity != null) {
            if (mSelectType == 23) {
                dismiss();
                return;
            }
            mTabLayout.getTabAt(1).setText(eventSelectedCity.mProvinceCity.name);
            mViewPager.setCurrentItem(2);
            mAreaFragment.setCity(eventSelectedCity.mProvinceCity);
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea eventSelectedArea) {
        // Only type 24 closes on a county choice. Any other type ignores this event.
        if(eventSelectedArea.mProvinceCity != null) {
            if (mSelectType == 24){
                dismiss();
                return;
            }
        }
    }

    public interface OnDismissListener {
        void onDialogDismiss();
    }
}
