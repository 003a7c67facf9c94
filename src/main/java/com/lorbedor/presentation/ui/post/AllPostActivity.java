/*
 * Shows a list of posts in the main container and a filter panel in an end-side drawer, and both
 * are built from the same PostFilter instance, which can optionally be supplied by the launch
 * bundle. Fragments in the drawer change that instance through the PostFilterListener setters
 * here, and each setter posts an event-bus message so views can redraw. The list is asked to
 * reload only when the drawer closes and the filter differs from a snapshot taken when the drawer
 * opened. The activity registers on the event bus during injection and unregisters in onDestroy,
 * and it also starts the post, vote, search and group-creation screens.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.component.PostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IAllPostView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

@RequireBundler
public class AllPostActivity extends BaseModuleActivity implements IAllPostView, PostFilterListener
{

    /**
     * Starts as a fresh filter, so it is non-null unless the launch argument supplies a null
     * value; every getter and setter below dereferences it without a check.
     */
    @Arg @Required(false)
    public PostFilter mPostFilter = new PostFilter();
    @Inject
    IAllPostPresenter mPresenter;
    FloatingActionButton mFabSendPost;
    FloatingActionButton mFabSendVote;

    private PostListFragment mPostListFragment;
    /**
     * Snapshot of the filter taken in onDrawerOpened; onDrawerClosed compares against it to decide
     * whether the post list must reload.
     */
    private PostFilter mTempFilter;
    private PostFilterContainerFragment mFilterContainerFragment;

    @Override
    protected void initInjector() {
        // Dagger injection fills mPresenter before bindPresenter can return it; the launch
        // arguments are injected next, so mPostFilter holds its final value before onLoadContent
        // passes it on.
        PostComponent component = DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        Bundler.inject(this);
        // Registration is needed for onGroupCreated to receive events, and it is balanced by the
        // unregister call in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoadContent() {
        // The list fragment and the filter container both receive mPostFilter, so the drawer and
        // the list start from the same filter.
        mPostListFragment = Bundler.postListFragment(1, null)
                .mPostFilter(mPostFilter)
                .hasBackground(false)
                .create();
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, mPostListFragment)
                .commitAllowingStateLoss();

        mPostListFragment.setOnFilterClickListener(new PostListFragment.OnFilterClickListener() {
            @Override
            public void onFilterClick() {
                // Opening the drawer this way also fires onDrawerOpened, which takes the snapshot
                // used on close.
                mDrawerLayout.openDrawer(GravityCompat.END);
            }

            @Override
            public void onTypeChanged(int type) {
                // setFilterType already clears the selected group and posts one FilterChangeEvent,
                // and this posts a second. This path does not go through the drawer-close
                // comparison, so no UpdatePostEvent is posted here.
                setFilterType(type);
                MDEventBus.getBus().post(new FilterChangeEvent());
            }
        });

        mFilterContainerFragment = Bundler.postFilterContainerFragment()
                .mPostFilter(mPostFilter)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(getDrawerContainerId(), mFilterContainerFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onGuideCreate() {
        mPresenter.getHasProject();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_post_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_post_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_group);
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void initContentView() {
        // The detector is given the toolbar, 1000L and 2; each emission posts an UpdatePostEvent
        // with the current filter. The subscription is bound to the destroy event so it ends with
        // the activity.
        RxViewUtil.multiClickDetector(mToolbar, 1000L, 2)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter));
                    }
                });

        setTitle(R.string.trend);

        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // mTempFilter is set whenever the drawer opens, so by the time it closes it holds
                // the state from that opening. The list reloads only when the filter really
                // changed. invalidateOptionsMenu re-runs onCreateOptionsMenu so the filter icon
                // follows the new state.
                if (!mPostFilter.checkSame(mTempFilter)) {
                    MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter));
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The setters change mPostFilter in place, so the comparison on close needs a
                // separate copy and not the same reference.
                mTempFilter = mPostFilter.copy();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_container;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_post;
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_post);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_post_pressed);
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public void initFAB() {
        // Both buttons open the same send screen with this class as the caller; they differ only
        // in the first argument, 5 for the vote button and 1 for the post button.
        mFabSendVote = makeFAB(R.drawable.btn_vote, R.string.create_vote, new Action0() {
            @Override
            public void call() {
                Bundler.newSendPostActivity(5, null, null, AllPostActivity.class)
                        .start(AllPostActivity.this);
            }
        });

        mFabSendPost = makeFAB(R.drawable.btn_post, R.string.create_trend, new Action0() {
            @Override
            public void call() {
                Bundler.newSendPostActivity(1, null, null, AllPostActivity.class)
                        .start(AllPostActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_list, menu);
        // Uses the finished-filter icon only when the filter exists and is not at its default
        // state; otherwise it uses the plain filter icon.
        menu.findItem(R.id.action_filter)
                .setIcon(mPostFilter != null && !mPostFilter.checkIsDefault() ? R.drawable.btn_filter_finish : R.drawable.btn_filter);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Bundler.searchActivity(3)
                        .start(this);
                break;
            case R.id.action_filter:
                mDrawerLayout.openDrawer(GravityCompat.END);
                break;
        }
        // Both handled items still fall through to the superclass, as do any other items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the end drawer is open, back first asks the filter container to return to its
        // previous page. Default back handling runs only if the drawer is closed, the container is
        // missing, or gotoPreviousPage returns false.
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.END)
                || mFilterContainerFragment == null
                || !mFilterContainerFragment.gotoPreviousPage()) {
            super.onBackPressed();
        }
    }

    @Override
    public String getSPKey() {
        return "onboard_group_created";
    }

    @Override
    public String getModuleName() {
        return getString(R.string.trend);
    }

    @Override
    public int getCardType() {
        return 4;
    }

    @Override
    public boolean needDrawer() {
        return true;
    }

    @Override
    public PostFilter getPostFilter() {
        return mPostFilter;
    }

    @Override
    public Calendar getStartDate() {
        return mPostFilter.mStartDate;
    }

    @Override
    public void setStartDate(Calendar startDate) {
        // Each date setter changes the shared filter and posts only FilterTimeChangeEvent; the
        // list reloads later, when the drawer closes.
        mPostFilter.mStartDate = startDate;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public Calendar getEndDate() {
        return mPostFilter.mEndDate;
    }

    @Override
    public void setEndDate(Calendar endDate) {
        mPostFilter.mEndDate = endDate;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public int getType() {
        return mPostFilter.mType;
    }

    @Override
    public void setType(int type) {
        // A change of post type is reported with its own event type, separate from
        // FilterChangeEvent and FilterTimeChangeEvent.
        mPostFilter.mType = type;
        MDEventBus.getBus().post(new PostTypeChangeEvent());
    }

    @Override
    public PostGroupVM getSelectedPostGroup() {
        return mPostFilter.mSelectedGroupVM;
    }

    @Override
    public void setSelectedPostGroup(PostGroupVM postGroupVM) {
        mPostFilter.mSelectedGroupVM = postGroupVM;
        // Group selection and filter type are tied together: a group forces filter type 5 and no
        // group forces -1, while setFilterType clears the group. So after setSelectedPostGroup(g)
        // then setFilterType(2), the group is null and the type is 2.
        if (postGroupVM != null) {
            mPostFilter.mFilterType = 5;
        }
        else {
            mPostFilter.mFilterType = -1;
        }
        MDEventBus.getBus().post(new FilterChangeEvent());
    }

    @Override
    public int getFilterType() {
        return mPostFilter.mFilterType;
    }

    @Override
    public void setFilterType(int filterType) {
        mPostFilter.mSelectedGroupVM = null;
        mPostFilter.mFilterType = filterType;
        MDEventBus.getBus().post(new FilterChangeEvent());
    }

    @Override
    public void clearAllFilter() {
        // Resets in order: group and filter type, then post type through setType, which posts
        // PostTypeChangeEvent, then FilterChangeEvent, then the dates and FilterTimeChangeEvent.
        // One call therefore posts three events.
        mPostFilter.mSelectedGroupVM = null;
        mPostFilter.mFilterType = -1;
        setType(-1);
        MDEventBus.getBus().post(new FilterChangeEvent());

        mPostFilter.mStartDate = null;
        mPostFilter.mEndDate = null;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public void confirm() {
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void showGroupCreateDialog(Boolean hasProject) {
        if (hasProject) {
            final String[] menuRes = res().getStringArray(R.array.create_group);
            new MaterialDialog.Builder(this)
                    .adapter(new DialogListAdapter(this, menuRes.length) {
                        @Override
                        public void setText(int dialogPosition, TextView textView) {
                            textView.setText(menuRes[dialogPosition]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                            // List position 0 starts group creation with false and position 1 with
                            // true; any other position only closes the dialog.
                            switch (i) {
                                case 0:
                                    Bundler.groupCreateActivity(false).start(AllPostActivity.this);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true).start(AllPostActivity.this);
                                    break;
                            }
                            materialDialog.cancel();
                        }
                    })
                    .show();
        }
        else {
            // Without projects no choice is offered, and group creation starts directly with true.
            Bundler.groupCreateActivity(true).start(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so no bus event reaches a destroyed
        // activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onGroupCreated(CreateGroupResultEvent event) {
        // A group-creation result ends the guide state, whichever screen created the group.
        exitGuide();
    }
}
