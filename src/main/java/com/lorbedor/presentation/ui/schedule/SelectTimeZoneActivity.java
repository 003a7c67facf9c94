/*
 * Lets the user pick one time zone from a grouped, searchable list and hands the choice back
 * through the event bus. setView loads every zone and copies the preset common zones into a second
 * list. It then calls handleRefreshAllTime, which stamps each zone's current time, sorts once and
 * folds zones sharing country, offset and name under the first of them to build mFilterDataList.
 * The adapter shows mFilterDataList normally and mSearchDataList while text is typed. Selection
 * lives in the mIsSelected/isSubSelected flags of shared LocalTimeZone objects, with
 * mSelectedTimeZone and mLastSelectZone tracking the current and previous pick, and the confirm
 * item posts the pick and closes the screen.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.util.calendar.TimeZoneUtils;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

@RequireBundler
public class SelectTimeZoneActivity extends BaseActivityV2 {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    /**
     * Incoming selection, filled from the launching intent's extras and left null when no zone was
     * passed; each click then replaces it, or sets it to null when the click deselects.
     */
    @Arg
    LocalTimeZone mSelectedTimeZone;

    /**
     * Every zone from TimeZoneUtils, grouped children included; search always filters this full
     * list, so a zone folded under a parent can still be found by name.
     */
    private ArrayList<LocalTimeZone> mDataList = new ArrayList<>();
    /**
     * Search results, shown only while mIsSearchMode is true and cleared when the search text
     * becomes empty.
     */
    private ArrayList<LocalTimeZone> mSearchDataList = new ArrayList<>();
    private SelectTimeZoneAdapter mAdapter;
    /**
     * True while the adapter shows mSearchDataList rather than mFilterDataList; it is passed to
     * the adapter with each list swap.
     */
    private boolean mIsSearchMode;
    //最近选择的时区
    private LocalTimeZone mLastSelectZone;
    //常用时区
    private String[] mCommonTimeZoneNames = new String[] {"Asia/Shanghai", "Europe/London", "Europe/Berlin", "Europe/Minsk",
            "Asia/Bangkok", "Asia/Tokyo", "Australia/Melbourne", "America/Chicago", "America/New_York", "America/Los_Angeles"};
    /**
     * Holds the same objects as mDataList, not copies, so toggling a common entry also changes its
     * row in the main list.
     */
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();
    /**
     * Zones that are not children of another zone; this is the list the adapter shows outside
     * search, rebuilt by handleRefreshAllTime.
     */
    private ArrayList<LocalTimeZone> mFilterDataList = new ArrayList<>();
    /**
     * Values 1 and 2 make the sort key the Chinese initial; any other value makes it the English
     * initial.
     */
    private int mCurrentLanguage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_timezone;
    }

    @Override
    protected void initInjector() {
        // Copies the m_selected_time_zone extra into mSelectedTimeZone when that key is present.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Seeding mLastSelectZone with the incoming zone lets the first click clear that zone's
        // selected flag.
        if(mSelectedTimeZone != null) {
            mLastSelectZone = mSelectedTimeZone;
        }
        setTitle(R.string.select_timezone);
        mCurrentLanguage = LanguageUtil.getTimeZoneShowLanguage();
        //读取全部时区
        mDataList = TimeZoneUtils.getLocalTimeZoneList(this);

        //添加常用时区
        for (String mCommonTimeZoneName : mCommonTimeZoneNames) {
            // Because the outer loop runs over the preset names, the common list keeps the preset
            // order; a name with no matching zone adds nothing.
            for (LocalTimeZone data : mDataList) {
                if(data.zoneName.equals(mCommonTimeZoneName)) {
                    mCommonDataList.add(data);
                }
            }
        }

        // The adapter starts on the full list, but handleRefreshAllTime below swaps in the grouped
        // mFilterDataList.
        mAdapter = new SelectTimeZoneAdapter(mDataList, mRecyclerView.getRecycledViewPool());
        mAdapter.setCommonDataList(mCommonDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);
        // Must run before the marking below, because the parent loop reads mFilterDataList, which
        // stays empty until this call builds it.
        handleRefreshAllTime(true);

        //默认加载选中数据时区勾选
        if (mSelectedTimeZone != null) {
            // Marks the incoming zone as a direct selection wherever it sits in the full list.
            for (LocalTimeZone data : mDataList) {
                if (mSelectedTimeZone.zoneName.equals(data.zoneName)) {
                    data.mIsSelected = true;
                    data.isSubSelected = false;
                    mAdapter.notifyDataSetChanged();
                }
            }

            // If the incoming zone was folded under a parent, the visible parent is flagged as
            // selected through a child (isSubSelected) so the grouped row shows the choice.
            for (LocalTimeZone data : mFilterDataList) {
                if (data.mSubZoneNmaes == null || data.mSubZoneNmaes.isEmpty()) {
                    continue;
                }
                if(data.mSubZoneNmaes.contains(mSelectedTimeZone.zoneName)){
                    data.mIsSelected = true;
                    data.isSubSelected = true;
                }
            }
        }

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for every editor action, not only search.
                KeyBoardUtils.hideKeyboard(mEtSearch);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a toast and consumes the action; otherwise the method
                    // returns false so the editor's default handling still runs.
                    if (TextUtils.isEmpty(mEtSearch.getText())) {
                        Toastor.showToast(SelectTimeZoneActivity.this, R.string.search_content_can_not_empty);
                        return true;
                    }
                    mSearchDataList.clear();
                    for (LocalTimeZone data : mDataList) {
                        if (data.searchContains(mEtSearch.getText().toString())) {
                            mSearchDataList.add(data);
                        }
                    }
                    mIsSearchMode = true;
                    mAdapter.setDataList(mSearchDataList, mIsSearchMode);
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns to the grouped list; any other text re-filters on
                // every keystroke, so the IME search action repeats the same filtering.
                if (s.length() == 0) {
                    clearSearchShowOrgin();
                } else {
                    mSearchDataList.clear();
                    for (LocalTimeZone data : mDataList) {
                        if (data.searchContains(mEtSearch.getText().toString())) {
                            mSearchDataList.add(data);
                        }
                    }
                    mIsSearchMode = true;
                    mAdapter.setDataList(mSearchDataList, mIsSearchMode);
                }
            }
        });

        //item click listener
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The adapter resolves the position, so it maps into whichever list is on screen,
                // grouped or search.
                LocalTimeZone mClickTimeZone = mAdapter.getItemData(position);
                refreshClickSelectTimeZone(mClickTimeZone);
            }
        });

        //常用时区 item click listener
        mAdapter.setOnCommonListItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions from the common list index mCommonDataList directly.
                LocalTimeZone mClickTimeZone = mCommonDataList.get(position);
                refreshClickSelectTimeZone(mClickTimeZone);
            }
        });
    }

    /**
     * Applies a click as a single-choice toggle: it updates the clicked zone, clears the previous
     * pick, syncs the parent rows of grouped zones, then records the click as mLastSelectZone and
     * refreshes the adapter.
     */
    private void refreshClickSelectTimeZone(LocalTimeZone mClickTimeZone) {

        // Example: a parent left with mIsSelected false but isSubSelected true by an earlier click
        // flips to true here, and the check below turns it into a plain direct selection.
        mClickTimeZone.mIsSelected = !mClickTimeZone.mIsSelected;
        if( !mClickTimeZone.mIsSelected) {
            mClickTimeZone.isSubSelected = false;
        }
        if(mClickTimeZone.isSubSelected) {
            mClickTimeZone.isSubSelected = false;
            mClickTimeZone.mIsSelected = true;
        }
        // A deselecting click leaves mSelectedTimeZone null, so confirming afterwards posts an
        // event with no zone.
        if (mClickTimeZone.mIsSelected) {
            mSelectedTimeZone = mClickTimeZone;
            //选中设置最近选中，清楚掉之前选中
            if (mLastSelectZone != null && !mLastSelectZone.zoneName.equals(mSelectedTimeZone.zoneName)) {
                // Clears the previous pick itself and any entry that indexOf finds for it in the
                // full and search lists; skipped when the same zone name is clicked again.
                mLastSelectZone.mIsSelected = false;
                if (mDataList.indexOf(mLastSelectZone) > -1) {
                    mDataList.get(mDataList.indexOf(mLastSelectZone)).mIsSelected = false;
                }
                if (mSearchDataList.indexOf(mLastSelectZone) > -1) {
                    mSearchDataList.get(mSearchDataList.indexOf(mLastSelectZone)).mIsSelected = false;
                }
            }
        } else {
            mSelectedTimeZone = null;
            if (mLastSelectZone != null) {
                mLastSelectZone.mIsSelected = false;
            }
        }

        // Only grouping parents, those with a non-empty mSubZoneNmaes, are touched. A parent
        // listing the clicked zone mirrors its state as a selection through a child, and a parent
        // listing the previous pick loses its selection unless it is or lists the clicked zone.
        for (LocalTimeZone data : mFilterDataList) {

            if (data.mSubZoneNmaes == null || data.mSubZoneNmaes.isEmpty()) {
                continue;
            }

            //如果点击的是子节点，那么父节点需要和子节点同一状态
            if(data.mSubZoneNmaes.contains(mClickTimeZone.zoneName)){
                data.mIsSelected = mClickTimeZone.mIsSelected;
                data.isSubSelected = mClickTimeZone.mIsSelected;
            }

            //如果上次选中的是此父节点的子节点，而此次点击的不是此父节点，则需要清除
            if(mLastSelectZone != null && !data.zoneName.equals(mClickTimeZone.zoneName) &&
                !data.mSubZoneNmaes.contains(mClickTimeZone.zoneName) &&
                data.mSubZoneNmaes.contains(mLastSelectZone.zoneName)){
                data.mIsSelected = false;
            }
        }

        // Recorded even on a deselecting click, so the next click's clearing step targets this
        // zone.
        mLastSelectZone = mClickTimeZone;
        mAdapter.notifyDataSetChanged();
    }

    private void clearLastSelect() {
    }

    /**
     * Returns to the grouped list; selection flags live on the shared objects, so they carry over
     * from the search view.
     */
    private void clearSearchShowOrgin() {
        mIsSearchMode = false;
        mSearchDataList.clear();
        mAdapter.setDataList(mFilterDataList, mIsSearchMode);
    }

    /**
     * 刷新所有时区的钟表更新
     */
    private void handleRefreshAllTime(boolean mFirst) {
        // With no zones there is nothing to time, sort or group.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        Date nowDate = new Date();
        for (LocalTimeZone data : mDataList) {

            // Current time formatted as HH:mm in each zone's own id, so every row shows its local
            // clock.
            String hourMinute = DateUtil.getStrByTimeZoneId(nowDate, "HH:mm", data.zoneName);
            data.hourMinute = hourMinute;
            // Initials and the sort key are derived only on the first pass, and the sort below
            // also runs only then.
            if (mFirst) {
                data.firstChineseChar = PinYinUtil.getInitial(data.hansName);
                data.firstEnChar = PinYinUtil.getInitial(data.enName);
                if (mCurrentLanguage == 1 || mCurrentLanguage == 2) {
                    data.compareToChar = data.firstChineseChar;
                } else {
                    data.compareToChar = data.firstEnChar;
                }
            }
        }
        if (mFirst) { // 第一次加载  排序
            Collections.sort(mDataList);
        }
        // Grouping is a pairwise scan in which every later zone j with equal countyHans, GMTOffset
        // and hansName becomes a child of zone i. Example: if sorted entries A and B match on all
        // three, B is marked isSub and added to A's mSubTimeZone and mSubZoneNmaes, and only A
        // enters mFilterDataList.
        mFilterDataList = new ArrayList<>();
        for(int i = 0; i < mDataList.size(); i++) {
            LocalTimeZone current = mDataList.get(i);
            for (int j = i + 1; j < mDataList.size(); j++) {
                LocalTimeZone next = mDataList.get(j);
                if (current.countyHans.equals(next.countyHans)
                        && current.GMTOffset.equals(next.GMTOffset)
                        && current.hansName.equals(next.hansName)) {
                    // Child lists are created only when a match is found, so zones without
                    // duplicates keep null lists; readers therefore check for null as well as
                    // empty.
                    if (current.mSubTimeZone == null ) {
                        current.mSubTimeZone = new ArrayList<>();
                    }
                    if(current.mSubZoneNmaes== null) {
                        current.mSubZoneNmaes = new ArrayList<>();
                    }
                    next.isSub = true;
                    current.mSubTimeZone.add(next);
                    current.mSubZoneNmaes.add(next.zoneName);
                }
            }
            // A zone already marked as a child during an earlier pass of i stays out of the
            // visible list.
            if(!current.isSub) {
                mFilterDataList.add(current);
            }
        }

        // Search mode is passed as false because the grouped list replaces whatever was showing.
        mAdapter.setDataList(mFilterDataList, false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Posts whatever is selected when confirm is tapped, which may be null, then
                // closes the screen.
                MDEventBus.getBus().post(new EventSelectTimeZone(mSelectedTimeZone));
                finishView();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
