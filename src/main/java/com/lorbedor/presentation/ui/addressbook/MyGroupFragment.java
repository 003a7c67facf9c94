/*
 * Shows the user's groups in a list with pinned initial headers, a fast scroller, pull-to-refresh,
 * search and a create button, and routes a tapped group according to mSelectMode. initInjector
 * fills mMyGroupPresenter through Dagger, reads mSelectMode from the arguments and registers on
 * the event bus. setView builds the list around mGroupList, and initData starts the first refresh.
 * The presenter answers through update, showSearchResult, showLoading, hideLoading and
 * showGroupCreateDialog, which refill mGroupList in place or toggle views. Bus events for group
 * creation, renaming and selection trigger a refresh or a recheck of the list.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class MyGroupFragment extends BaseAddressBookFragment implements IMyGroupView {

    @BindView(R.id.rv_my_group)
    RecyclerView mRvMyGroup;
    @BindView(R.id.rfl_my_group)
    RefreshLayout mRflMyGroup;
    @BindView(R.id.btn_create_group)
    Button mBtnCreateGroup;
    @BindView(R.id.view_empty_group)
    LinearLayout mViewEmptyGroup;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.tv_empty_search_result)
    TextView mTvEmptySearchResult;
    @Inject
    IMyGroupPresenter mMyGroupPresenter;

    /**
     * Bundler.inject fills this from the fragment arguments. Mode 0 opens group details, 1 and 2
     * go to member selection, 3 toggles a selection in place, and any other value does nothing on
     * tap.
     */
    @Arg
    int mSelectMode;
    private GroupAdapter mGroupAdapter;

    /**
     * This same list object is handed to GroupAdapter in setView. update and showSearchResult
     * clear and refill it, then notify the adapter.
     */
    private List<Group> mGroupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_groups;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        // This copies mSelectMode from the fragment arguments. The bus registration on the next
        // line is paired with the unregister in onDestroyView.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mMyGroupPresenter;
    }

    @Override
    protected void setView() {
        // The add menu is offered only when this fragment is not in a selection mode.
        setHasOptionsMenu(!isSelect(mSelectMode));
        mRvMyGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        // The item decoration pins a header keyed on the tv_initial view in each row.
        mRvMyGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(com.lorbedor.R.id.tv_initial, 0).create());
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mRvMyGroup.setAdapter(mGroupAdapter);

        mFastScroller.setRecyclerView(mRvMyGroup);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is switched off while the fast scroller is dragging and turned
                // back on when it stops.
                mRflMyGroup.setEnabled(!isScrolling);
            }
        });

        RxSwipeRefreshLayout.refreshes(mRflMyGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mMyGroupPresenter.refresh();
            }
        });

        // The click subscription is bound to the destroy event so it ends with the fragment. The
        // options-menu add action takes the same getHasProject path.
        RxViewUtil.clicks(mBtnCreateGroup)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mMyGroupPresenter.getHasProject();
                    }
                });

        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                switch (mSelectMode) {
                    case 0:
                        Bundler.groupDetailActivity(group.groupId).start(mActivity);
                        break;
                    case 1:
                    case 2:
                        // Modes 1 and 2 share this route, and the mode is forwarded so the
                        // member-selection screen receives which one applies.
                        mFragmentListener.gotoNextFragment(Bundler.groupMemberSelectFragment(group.groupId, false, mSelectMode).create());
                        break;
                    case 3:
                        // The adapter's toString is passed along with the selection as a tag, and
                        // only the tapped row is redrawn. updateGroupList checks incoming events
                        // against the same tag.
                        selectGroup(group, mGroupAdapter.toString());
                        mGroupAdapter.notifyItemChanged(position);
                        break;
                    default:
                        //do nothing
                }
            }
        });
    }


    @Override
    protected void initData() {
        mMyGroupPresenter.refresh();
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void update(List<Group> groupList) {
        mGroupList.clear();
        mGroupList.addAll(groupList);
        // In a selection mode the list stays visible even when empty and checkGroupList runs on
        // the new items. Otherwise an empty result swaps the list for the empty-group view.
        if (isSelect(mSelectMode)) {
            checkGroupList(mGroupList);
            mRvMyGroup.setVisibility(View.VISIBLE);
        } else {
            if (mGroupList.size() > 0) {
                mViewEmptyGroup.setVisibility(View.GONE);
                mRvMyGroup.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyGroup.setVisibility(View.VISIBLE);
                mRvMyGroup.setVisibility(View.GONE);
            }
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_group, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result defaults to handled, and only unknown ids get their answer from the
        // superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                mMyGroupPresenter.getHasProject();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Subscribe
    @Override
    public void updateGroupList(SelectGroupEvent selectGroupEvent) {
        // When the event's check against this adapter's tag returns false, checkGroupList runs
        // again and the whole list is redrawn; otherwise nothing changes.
        if (!selectGroupEvent.check(mGroupAdapter.toString())) {
            checkGroupList(mGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    @Override
    public void onGroupCreateResult(CreateGroupResultEvent createGroupResultEvent) {
        // Creation and renaming both reload from the presenter rather than editing mGroupList
        // locally.
        mMyGroupPresenter.refresh();
    }


    @Subscribe
    @Override
    public void onGroupRenamed(EditGroupEvent eventGroupRenamed) {
        mMyGroupPresenter.refresh();
    }

    @Override
    public void showGroupCreateDialog(Boolean hasProject) {
        // With a project, a dialog lists the create_group strings, where position 0 starts group
        // creation with false and position 1 with true. Without a project, creation starts with
        // true at once.
        if (hasProject) {
            final String[] menuRes = mActivity.getResources().getStringArray(R.array.create_group);

            new MaterialDialog.Builder(mActivity)
                    .adapter(new DialogListAdapter(mActivity, menuRes.length) {
                        @Override
                        public void setText(int dialogPosition, TextView textView) {
                            textView.setText(menuRes[dialogPosition]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int dialogPosition, CharSequence charSequence) {
                            switch (dialogPosition) {
                                case 0:
                                    Bundler.groupCreateActivity(false).start(mActivity);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true).start(mActivity);
                                    break;
                                default:
                                    //do nothing
                            }
                            // The dialog is cancelled after any choice, including positions past
                            // 1.
                            materialDialog.cancel();
                        }
                    }).show();
        } else {
            Bundler.groupCreateActivity(true).start(mActivity);
        }
    }

    @Override
    public void showSearchResult(List<Group> groups) {
        mGroupList.clear();
        mGroupList.addAll(groups);
        // An empty search result shows the no-results text and still hides the empty-group view,
        // so the two empty states never show together.
        if (mGroupList.size() > 0) {
            mTvEmptySearchResult.setVisibility(View.GONE);
            mViewEmptyGroup.setVisibility(View.GONE);
            mRvMyGroup.setVisibility(View.VISIBLE);
        } else {
            mTvEmptySearchResult.setVisibility(View.VISIBLE);
            mViewEmptyGroup.setVisibility(View.GONE);
            mRvMyGroup.setVisibility(View.GONE);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        mRflMyGroup.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflMyGroup.postRefreshing(false);
    }

    @Override
    public void onHideSearch() {
        mTvEmptySearchResult.setVisibility(View.GONE);
        // Closing search hides the no-results text before calling the presenter's init, the same
        // steps onSearchClear takes.
        mMyGroupPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering happens after the super call and is paired with the register in
        // initInjector.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Debounced typing and an explicit submit both run searchJoinGroup with the query. Clearing
     * the text hides the no-results text and calls init, as onHideSearch does.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextDebounceSubmit(String query) {
            mMyGroupPresenter.searchJoinGroup(query);
        }

        @Override
        public void onSearchTextSubmit(String query) {
            mMyGroupPresenter.searchJoinGroup(query);
        }

        @Override
        public void onSearchClear() {
            if (mTvEmptySearchResult.getVisibility() == View.VISIBLE) {
                mTvEmptySearchResult.setVisibility(View.GONE);
            }
            mMyGroupPresenter.init();
        }
    };
}
