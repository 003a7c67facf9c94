/*
 * Shows extra information about one contact card in a swipeable pager with a tab strip.
 * initInjector supplies the presenter through the address book component, then has Bundler fill
 * the @Arg field mContactCard from the launch extras. setView reads that card, so the card must be
 * set before setView runs. setView inflates two pages from the same recycler layout, one for the
 * card's projects and one for detail info, and puts only the pages that have content into
 * mViewList. MoreInfoPagerAdapter then attaches and detaches those prebuilt views as the pager
 * asks; initData is empty, so all content comes from the passed card.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactCompanyCardAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactDetailInfoCardAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 包名：com.lorbedor.presentation.ui.addressbook<br/>
 * 更多信息页
 */
@RequireBundler
public class ContactMoreInfoActivity extends BaseActivityV2 implements IContactMoreInfoView {

    @Inject
    IContactMoreInfoPresenter mContactMoreInfoPresenter;

    @BindView(R.id.tab_more_info)
    SlidingTabLayout mTabMoreInfo;

    @BindView(R.id.vp_more_info)
    ViewPager mVpMoreInfo;

    /**
     * setView dereferences this without a null check. It arrives as a Parcelable extra under the
     * key in ContactMoreInfoActivityBundler.Keys.
     */
    @Arg
    ContactCard mContactCard;

    private MoreInfoPagerAdapter mPagerAdapter;

    /**
     * Holds the pages in display order, and its size sets the page count: one entry when the card
     * has no projects, two otherwise.
     */
    private List<View> mViewList = new ArrayList<>();

    //企业名片
    private View mEnterPriseCardView;
    private RecyclerView mRvEnterPriseCard;

    //详细资料
    private View mDetailInfoView;
    private RecyclerView mRvDetailInfo;

    private ContactCompanyCardAdapter mCompanyCardAdapter;
    private ContactDetailInfoCardAdapter mDetailInfoCardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_more_info;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);

        // This runs after the component injection, so both the presenter and the card argument are
        // set by the end of initInjector.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactMoreInfoPresenter;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setView() {
        setTitle(R.string.more_info);

        LayoutInflater inflater = LayoutInflater.from(this);

        mEnterPriseCardView = inflater.inflate(R.layout.layout_only_recycler_view, null);
        // Both pages come from the same layout, so each recycler_view must be found under its own
        // root view.
        mDetailInfoView = inflater.inflate(R.layout.layout_only_recycler_view, null);

        mRvEnterPriseCard = (RecyclerView) mEnterPriseCardView.findViewById(R.id.recycler_view);
        mRvDetailInfo = (RecyclerView) mDetailInfoView.findViewById(R.id.recycler_view);

        // With null or empty projects, only the detail page is shown and the tab strip is hidden,
        // since a single page needs no tabs. Otherwise the enterprise card page comes first, at
        // position 0, and detail info second.
        if (mContactCard.projects == null || mContactCard.projects.size() <= 0) {
            mViewList.add(mDetailInfoView);

            mTabMoreInfo.setVisibility(View.GONE);
        } else {
            mViewList.add(mEnterPriseCardView);
            mViewList.add(mDetailInfoView);
        }

        mPagerAdapter = new MoreInfoPagerAdapter(mViewList);
        mVpMoreInfo.setAdapter(mPagerAdapter);

        mTabMoreInfo.setBackground(getResources().getColor(R.color.white));
        mTabMoreInfo.setDefTabTextColor(ResUtil.getColorRes(R.color.text_gray_3));
        mTabMoreInfo.setSelectedTabTextColor(ResUtil.getColorRes(R.color.text_dark));
        mTabMoreInfo.setCustomTabView(R.layout.tab_view_wrap_content, R.id.tab_tv_name);
        mTabMoreInfo.setBackgroundResource(R.color.white);
        mTabMoreInfo.setSelectedIndicatorColors(ResUtil.getColorRes(R.color.blue_lorbedor));
        mTabMoreInfo.setDividerColors(0);
        mTabMoreInfo.setViewPager(mVpMoreInfo);

        // Only null is checked here, so an empty project list still gets an adapter even though
        // its page was not added to the pager.
        if (mContactCard.projects != null) {
            mCompanyCardAdapter = new ContactCompanyCardAdapter(this, mContactCard.projects, mContactCard.fullName);
            mRvEnterPriseCard.setLayoutManager(new LinearLayoutManager(this));
            mRvEnterPriseCard.setAdapter(mCompanyCardAdapter);
        }
        mRvDetailInfo.setBackgroundColor(getResources().getColor(R.color.bg_gray));

        mDetailInfoCardAdapter = new ContactDetailInfoCardAdapter(this, mContactCard);
        mRvDetailInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvDetailInfo.setAdapter(mDetailInfoCardAdapter);
    }

    @Override
    protected void initData() {
    }

    private static class MoreInfoPagerAdapter extends PagerAdapter {

        private List<View> mViewList;

        public MoreInfoPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are prebuilt and kept in the list, so instantiation only attaches the view and
            // returns it as its own key. isViewFromObject compares that key by identity.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching does not discard the view; the list keeps it for the next instantiateItem
            // at that position.
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            // Titles follow the two-page order: position 0 is the enterprise card and 1 is the
            // detail info. Any other position gets an empty title.
            switch (position) {
                case 0:
                    title = ResUtil.getStringRes(R.string.enterprise_card);
                    break;
                case 1:
                    title = ResUtil.getStringRes(R.string.detail_info);
                    break;
            }
            return title;
        }
    }
}
