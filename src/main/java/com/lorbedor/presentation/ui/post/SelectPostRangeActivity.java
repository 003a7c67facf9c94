/*
 * Lets the user pick where a post is shared. The presenter loads the selectable ranges, then
 * updateSelectableRange pre-selects items from the launch arguments and installs the list. After
 * that, taps in the list or in the selected-items dialog edit mSelectedGroupList, which is the
 * single shared selection. Every change is followed by updateSelectedView,
 * updateBottomSelectedView and invalidateOptionsMenu, so item flags, the bottom bar and the
 * confirm button agree. Confirming splits the selection into group and project ids and posts a
 * SelectRangeResultEvent on the bus. Backing out with nothing selected posts
 * EventSelectRangeCancel instead.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lorbedor.R;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.SendRangeAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectPostRangeActivity extends BaseActivityV2 implements ISelectPostRangeView {

    /**
     * Group that is pre-selected and that no click handler here can toggle off; null or empty
     * means there is none.
     */
    @Arg
    @Required(value = false)
    String mDefaultSharGroupId;
    /**
     * Group ids to pre-select, matched against each child's getId().
     */
    @Arg
    @Required(value = false)
    ArrayList<String> mSelectGroupIdList;
    /**
     * Project ids to pre-select; only children with an empty group id are matched against these.
     */
    @Arg
    @Required(value = false)
    ArrayList<String> mSelectProjectIdList;
    /**
     * When true, the first child in each non-due range that has neither a group id nor a project
     * id is pre-selected.
     */
    @Arg
    @Required(value = false)
    boolean mIsSelectMySelf;

    @BindView(R.id.rv_send_range)
    RecyclerView mRvSendRange;
    @BindView(R.id.tv_selected_title)
    TextView mTvSelectedTitle;
    @BindView(R.id.tv_selected_count)
    TextView mTvSelectedCount;
    @BindView(R.id.ll_bottom_selected)
    LinearLayout mLlBottomSelected;

    /**
     * Backing list for the adapter; updateSelectableRange clears and refills this same instance
     * rather than replacing it.
     */
    private List<SetRange> mSetRangeList = new ArrayList<>();
    /**
     * Current selection in click order, also handed to SendRangeSelectedDialog so both edit the
     * same list. A sole entry of type 2 is the myself choice, which isSelectedMySelf checks.
     */
    private List<PostGroupVM> mSelectedGroupList = new ArrayList<>();
    private SendRangeAdapter mSendRangeAdapter;
    // Set on the placeholder adapter and on each adapter that replaces it.
    private final ExpandCollapseListener mExpandCollapseListener = new ExpandCollapseListener() {
        @Override
        public void onListItemExpanded(int position) {
            // Maps the expanded item's flat index to its parent position so the expanded
            // header scrolls into view.
            mRvSendRange.smoothScrollToPosition(mSendRangeAdapter.getParentPositionByIndex(position));
        }

        @Override
        public void onListItemCollapsed(int position) {

        }
    };

    @Inject
    ISelectPostRangePresenter mSelectPostRangePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_range;
    }

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Copies launch extras into the @Arg fields; keys missing from the intent leave the
        // defaults, null or false.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSelectPostRangePresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_share_area);
        // Starts over an empty list so the view can render before the presenter answers;
        // updateSelectableRange later installs a fresh adapter.
        mSendRangeAdapter = new SendRangeAdapter(this, mSetRangeList);
        mRvSendRange.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        mRvSendRange.setAdapter(mSendRangeAdapter);
        mSendRangeAdapter.setExpandCollapseListener(mExpandCollapseListener);
        // Bound to the destroy event so the click subscription ends with the activity.
        RxViewUtil.clicks(mLlBottomSelected)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSelectedGroups();
                    }
                });
        // Draws the empty-selection state before any data arrives.
        updateBottomSelectedView();
    }

    @Override
    protected void initData() {
        // The presenter answers through updateSelectableRange.
        mSelectPostRangePresenter.getSelectableRange();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        // Confirm shows only when at least one item is selected; the invalidateOptionsMenu calls
        // elsewhere re-run this check.
        menu.findItem(R.id.action_confirm).setVisible(mSelectedGroupList != null && mSelectedGroupList.size() > 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            confirmSelectResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void confirmSelectResult() {
        // With myself selected, both id lists stay empty and the flag is true. Otherwise items are
        // split by type and any other type is dropped. Example: a selection of group g1 and a
        // project entry p1 gives groupIds [g1's id] and projectIds [p1's project id].
        ArrayList<String> selectedGroupIds = new ArrayList<>();
        ArrayList<String> selectedProjectIds = new ArrayList<>();
        ArrayList<PostGroupVM> selectedGroupVmList = new ArrayList<>();
        ArrayList<PostGroupVM> selectedProjectVmList = new ArrayList<>();
        if (!isSelectedMySelf()) {
            for (PostGroupVM groupVM : mSelectedGroupList) {
                // type 1: project, type 0: group
                if (groupVM.getType() == 1) {
                    selectedProjectIds.add(groupVM.getProjectId());
                    selectedProjectVmList.add(groupVM);
                } else if (groupVM.getType() == 0) {
                    selectedGroupIds.add(groupVM.getId());
                    selectedGroupVmList.add(groupVM);
                }
            }
        }
        // The result goes out on the event bus, then the screen closes.
        MDEventBus.getBus().post(new SelectRangeResultEvent(selectedGroupIds, selectedProjectIds
                , selectedGroupVmList
                , selectedProjectVmList, isSelectedMySelf()));
        finish();
    }

    @Override
    public void updateSelectableRange(List<SetRange> setRangeList) {
        // Refills the shared list in place so mSetRangeList keeps the identity that
        // updateSelectedView relies on.
        mSetRangeList.clear();
        mSetRangeList.addAll(setRangeList);
        // Pre-selection runs in four passes: myself, group ids, project ids, then the default
        // group. Ranges with isDue set are skipped in every pass, and the contains checks keep an
        // item from entering the list twice when several passes match it.
        if (mIsSelectMySelf) {
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM groupVM : setRange.getChildItemList()) {
                        if (TextUtils.isEmpty(groupVM.getId())
                                && TextUtils.isEmpty(groupVM.getProjectId())) {
                            groupVM.setSelected(true);
                            if (!mSelectedGroupList.contains(groupVM)) {
                                mSelectedGroupList.add(groupVM);
                            }
                            // Only the first such child in each range is taken.
                            break;
                        }
                    }
                }
            }
        }
        if (mSelectGroupIdList != null && !mSelectGroupIdList.isEmpty()) {
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM groupVM : setRange.getChildItemList()) {
                        for (String selectGroupId : mSelectGroupIdList) {
                            // Null ids never match. Example: with ids [a] and children a and b,
                            // only a is flagged and added.
                            if (groupVM.getId() != null && groupVM.getId().equals(selectGroupId)) {
                                groupVM.setSelected(true);
                                if (!mSelectedGroupList.contains(groupVM)) {
                                    mSelectedGroupList.add(groupVM);
                                }
                                // Leaves only the id loop, so the next child is still checked.
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (mSelectProjectIdList != null && !mSelectProjectIdList.isEmpty()) {
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM groupVM : setRange.getChildItemList()) {
                        for (String selectProjectId : mSelectProjectIdList) {
                            // Requiring an empty group id keeps group entries that also carry a
                            // project id from matching here.
                            if (TextUtils.isEmpty(groupVM.getId()) && groupVM.getProjectId() != null &&
                                    groupVM.getProjectId().equals(selectProjectId)) {
                                groupVM.setSelected(true);
                                if (!mSelectedGroupList.contains(groupVM)) {
                                    mSelectedGroupList.add(groupVM);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(mDefaultSharGroupId)) {
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM groupVM : setRange.getChildItemList()) {
                        if (groupVM.getId() != null && groupVM.getId().equals(mDefaultSharGroupId)) {
                            groupVM.setSelected(true);
                            if (!mSelectedGroupList.contains(groupVM)) {
                                mSelectedGroupList.add(groupVM);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // A new adapter over the filled list replaces the placeholder from setView.
        mSendRangeAdapter = new SendRangeAdapter(this, mSetRangeList);
        mSendRangeAdapter.setExpandCollapseListener(mExpandCollapseListener);
        mSendRangeAdapter.setGroupItemClickListener(new OnGroupRangeItemClickListener() {
            @Override
            public void onGroupItemClick(int childPosition, PostGroupVM postGroupVM) {
                // Clicks on the default group are ignored so it stays selected; entries with an
                // empty id always pass.
                if (TextUtils.isEmpty(postGroupVM.getId())// 我自己
                        || !postGroupVM.getId().equals(mDefaultSharGroupId)) {// 可以选择圈子
                    if (postGroupVM.isSelected()) {
                        // type 2: myself
                        if ((postGroupVM.getType() == 2) || isSelectedMySelf()) {
                            mSelectedGroupList.clear();
                        }
                        mSelectedGroupList.add(postGroupVM);
                    } else {
                        mSelectedGroupList.remove(postGroupVM);
                    }
                    // Re-derives every child flag from the list; the bar and menu then follow.
                    updateSelectedView();
                    updateBottomSelectedView();
                    invalidateOptionsMenu();
                }
            }
        });
        mRvSendRange.setAdapter(mSendRangeAdapter);
        updateBottomSelectedView();
        invalidateOptionsMenu();
    }

    @Override
    public void updateBottomSelectedView() {
        // Three states: nothing selected, myself alone, or a count. Only the count state makes the
        // bar clickable to open the dialog.
        if (mSelectedGroupList.size() <= 0) {
            mLlBottomSelected.setClickable(false);
            mTvSelectedTitle.setText(getString(R.string.already_selected));
            mTvSelectedCount.setVisibility(View.GONE);
        } else if (isSelectedMySelf()) {
            mLlBottomSelected.setClickable(false);
            mTvSelectedTitle.setText(getString(R.string.myself));
            mTvSelectedCount.setVisibility(View.GONE);
        } else {
            mLlBottomSelected.setClickable(true);
            mTvSelectedTitle.setText(getString(R.string.already_selected));
            mTvSelectedCount.setVisibility(View.VISIBLE);
            mTvSelectedCount.setText(String.valueOf(mSelectedGroupList.size()));
        }
    }

    private boolean isSelectedMySelf() {
        // True only for exactly one item of type 2; a type 2 item among others does not count.
        return mSelectedGroupList.size() == 1 && mSelectedGroupList.get(0).getType() == 2;
    }

    @Override
    public void showSelectedGroups() {
        // The dialog receives mSelectedGroupList itself, so edits made here show in the dialog's
        // count after updateCountView.
        SendRangeSelectedDialog rangeSelectedDialog = new SendRangeSelectedDialog(this, mSelectedGroupList, new SendRangeSelectedDialog.OnSelectChangeCallback() {
            @Override
            public void onGroupSelectStatusChanged(SendRangeSelectedDialog dialog, int id, PostGroupVM postGroupVM) {
                if (TextUtils.isEmpty(postGroupVM.getId())// 我自己
                        || !postGroupVM.getId().equals(mDefaultSharGroupId)) {// 可以选择圈子
                    // Unlike the list click handler, this one flips the flag itself before
                    // updating the list.
                    postGroupVM.setSelected(!postGroupVM.isSelected());
                    dialog.updateCountView();
                    if (postGroupVM.isSelected()) {
                        mSelectedGroupList.add(postGroupVM);
                    } else {
                        mSelectedGroupList.remove(postGroupVM);
                    }
                    updateSelectedView();
                    updateBottomSelectedView();
                    invalidateOptionsMenu();
                }
            }
        });
        rangeSelectedDialog.show();
    }

    @Override
    public void updateSelectedView() {
        // Every child in every range, due ones included, takes its flag from list membership; then
        // the whole adapter redraws.
        for (SetRange setRange : mSetRangeList) {
            for (PostGroupVM groupVM : setRange.getChildItemList()) {
                if (mSelectedGroupList.contains(groupVM)) {
                    groupVM.setSelected(true);
                } else {
                    groupVM.setSelected(false);
                }
            }
        }
        mSendRangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Cancel is reported only when nothing at all is selected; backing out with any selection
        // posts nothing.
        if (!isSelectedMySelf() && mSelectedGroupList.isEmpty()) {
            MDEventBus.getBus().post(new EventSelectRangeCancel());
        }
        super.onBackPressed();
    }
}
