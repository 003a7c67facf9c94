/*
 * Drives the header row of the app edit screen: an icon type switch, the app name field, a colour
 * grid, a paged icon picker with an indicator, and a description preview. The constructor inflates
 * and binds the views and wires three clicks. One click opens the description editor with the data
 * from the last bind; the other two report icon type 0 or 1 to the listener. It also attaches a
 * single ViewPagerAdapter that is backed by mIconList. bind can run many times. Each run refills
 * that same list in place, installs a fresh colour adapter, and swaps in new text and page
 * listeners. mCurrentPos is shared between bind and the page listener, which overwrites it on
 * every swipe.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.adapter.AppColorAdapter;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.adapter.ViewPagerAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DisplayUtil;
import com.rd.PageIndicatorView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class EditAppDetailHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_icon_type)
    TextView mTvIconType;
    @BindView(R.id.et_app_name)
    EditText mEtAppName;
    @BindView(R.id.recycler_view_color)
    RecyclerView mRecyclerViewColor;
    @BindView(R.id.view_pager_icon)
    ViewPager mViewPagerIcon;
    @BindView(R.id.view_pager_indicator)
    PageIndicatorView mViewPagerIndicator;
    @BindView(R.id.re_description)
    TextView mReDescription;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_desc)
    LinearLayout mLlDesc;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_desc_empty)
    DrawableBoundsTextView mTvDescEmpty;
    @BindView(R.id.rl_desc)
    RelativeLayout mRlDesc;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.rl_system_bg)
    RelativeLayout mRlSystemBg;
    @BindView(R.id.rl_custom_bg)
    RelativeLayout mRlCustomBg;
    @BindView(R.id.ll_select_icon_page)
    LinearLayout mLlSelectIconPage;

    /**
     * The constructor hands this one list instance to mIconadapter, so the adapter and the holder
     * share it. bind only clears it and refills it, and never replaces it.
     */
    private ArrayList<ArrayList<AppIcon>> mIconList = new ArrayList<>();
    private AppDetailData mAppDetailData;
    private int mCurrentPos;
    /**
     * The decoration is created once, in the constructor, so that bind can remove this exact
     * instance before it adds it again.
     */
    private final ItemDecorationAlbumColumns colorItemDecoration;
    private final ViewPagerAdapter mIconadapter;
    /**
     * This is still null when the constructor passes it to the adapter. The real colour reaches
     * the adapter only through setDataList in bind.
     */
    private String mBgColor;
    private final Context mContext;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
    private TextWatcher mNameWatcher;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public EditAppDetailHeaderViewHolder(@NonNull ViewGroup parent, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        // Inflating with attachToRoot set to false leaves adding the row to the RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_header, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        colorItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(mContext, 8.0F), 8);
        mOnEditAppHeaderListener = onEditAppHeaderListener;

        // The handler reads mAppDetailData at click time, so it uses whatever the most recent bind
        // stored.
        RxViewUtil.clicks(mLlDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.editAppDescriptionActivity(mAppDetailData, false)
                        .start(mContext);
            }
        });

        // Choosing the system background reports type 0, and the custom background reports type 1.
        // The adapter cache is cleared only when a listener was supplied.
        RxViewUtil.clicks(mRlSystemBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppHeaderListener != null) {
                    onEditAppHeaderListener.onIconTypeChange(0);
                    mIconadapter.clearCache();
                }
            }
        });

        RxViewUtil.clicks(mRlCustomBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppHeaderListener != null) {
                    onEditAppHeaderListener.onIconTypeChange(1);
                    mIconadapter.clearCache();
                }
            }
        });
        // The click handlers above read mIconadapter only when a click arrives, which is after
        // this assignment. The adapter starts out with an empty mIconList and a null colour.
        mIconadapter = new ViewPagerAdapter(mIconList, mContext, mBgColor, onEditAppHeaderListener);
        mViewPagerIcon.setAdapter(mIconadapter);
    }

    /**
     * Called again on every rebind. The TextWatcher and page listener of the previous call are
     * replaced, so they do not stack on the same views. appDetailData must not be null, because
     * description and name are read without a check.
     */
    public void bind(AppDetailData appDetailData, ArrayList<AppColor> colorList, ArrayList<ArrayList<AppIcon>> iconList,
                     String bgColor, int currentIconPos, boolean isCustomIconPage, boolean noCustomIconList) {
        // The system and custom page switcher is hidden when there is no custom icon list.
        mLlSelectIconPage.setVisibility(noCustomIconList ? View.GONE : View.VISIBLE);
        // Exactly one of the two tabs gets the selection shape. For example, when isCustomIconPage
        // is true, the custom tab is highlighted and the system tab's background is cleared.
        mRlSystemBg.setBackground(isCustomIconPage ? null : ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
        mRlCustomBg.setBackground(isCustomIconPage ? ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page) : null);
        mTvIconType.setText(isCustomIconPage ? R.string.app_custom_icon : R.string.app_default_icon);

        mAppDetailData = appDetailData;
        mCurrentPos = currentIconPos;
        mBgColor = bgColor;

        // A new layout manager and colour adapter are installed on every bind, so the grid always
        // shows the colorList that was passed in last.
        mRecyclerViewColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        AppColorAdapter colorAdapter = new AppColorAdapter(colorList, mOnEditAppHeaderListener);
        mRecyclerViewColor.setAdapter(colorAdapter);
        // Removing before adding keeps exactly one copy of the decoration, however many times bind
        // runs. Adding twice would double the spacing.
        mRecyclerViewColor.removeItemDecoration(colorItemDecoration);
        mRecyclerViewColor.addItemDecoration(colorItemDecoration);

        // A null or empty description shows the placeholder and hides both the preview and the
        // look more link.
        if (TextUtils.isEmpty(appDetailData.description)) {
            mTvDescEmpty.setVisibility(View.VISIBLE);
            mRlDesc.setVisibility(View.GONE);
            mTvLookMore.setVisibility(View.GONE);
        } else {
            mTvDescEmpty.setVisibility(View.GONE);
            mRlDesc.setVisibility(View.VISIBLE);
            // The text first passes through replaceImageText and is then parsed as HTML. It is
            // flattened with toString, so the preview shows plain text without markup or spans.
            mReDescription.setText(Html.fromHtml(ImageUtil.replaceImageText(appDetailData.description)).toString());
            mTvLookMore.setVisibility(View.VISIBLE);
        }

        // Set before this call's watcher is added, but the watcher from the previous bind still
        // fires and reports the name through onNameChange.
        mEtAppName.setText(appDetailData.name);
        mLlName.setFocusable(true);
        mLlName.setFocusableInTouchMode(true);
        mEtAppName.removeTextChangedListener(mNameWatcher);
        mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mOnEditAppHeaderListener != null) {
                    mOnEditAppHeaderListener.onNameChange(editable.toString());
                }
            }
        };
        mEtAppName.addTextChangedListener(mNameWatcher);

        // The list is cleared even when iconList is null. In that case mIconList stays empty and
        // setDataList is skipped.
        mIconList.clear();
        if (iconList != null) {
            mIconList.addAll(iconList);
            // The call passes mBgColor as set earlier in this same bind, so the icons pick up the
            // current background colour.
            mIconadapter.setDataList(mIconList, mBgColor);
        }

        // Removing the previous listener keeps one page listener on the pager across rebinds.
        mViewPagerIcon.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This keeps mCurrentPos in step with the page the user has swiped to.
                mCurrentPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPagerIcon.addOnPageChangeListener(mPageChangeListener);

        // The pager moves only when it is out of step. For example, with currentIconPos 2 and the
        // pager on page 0, it moves to page 2, and onPageSelected(2) on the new listener leaves
        // mCurrentPos at 2.
        if (mViewPagerIcon.getCurrentItem() != mCurrentPos) {
            mViewPagerIcon.setCurrentItem(mCurrentPos);
        }
        // The indicator is attached after the adapter data and the page have been settled, so it
        // reflects the final position.
        mViewPagerIndicator.setViewPager(mViewPagerIcon);
    }
}
