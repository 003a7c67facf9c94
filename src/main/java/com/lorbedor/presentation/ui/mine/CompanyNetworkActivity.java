/*
 * Lists the user's companies as cards with pull-to-refresh, and offers ways to join or create one.
 * The presenter loads the list on start, on each pull, and whenever the event bus reports a card
 * update or a new company. It hands the results to renderCompanyList. The adapter's data-change
 * stream then switches between the list and the empty view and rebuilds the options menu. Editing
 * a card, joining and creating each start another activity. Bus registration happens during
 * injection and is undone in onDestroy, so events only trigger reloads while the activity exists.
 */
package com.lorbedor.presentation.ui.mine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardAdapter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardViewHolder;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CompanyNetworkActivity extends BaseActivityV2 implements ICompanyNetworkView
{
    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.v_join_company)
    TextView mVJoinCompany;
    @BindView(R.id.v_create_company)
    LinearLayout mVCreateCompany;
    @BindView(R.id.v_empty)
    View mVEmpty;
    @Inject
    ICompanyNetworkPresenter mPresenter;
    @BindView(R.id.v_footer)
    TextView mVFooter;

    /**
     * Created in setView with an empty list. The empty-view switch and onCreateOptionsMenu both
     * read its emptiness.
     */
    private CompanyCardAdapter mAdapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_company_network;
    }

    @Override
    protected void initInjector()
    {
        Bundler.inject(this);
        DaggerMineComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Pairs with the unregister in onDestroy. While registered, the @Subscribe methods reload
        // the list on CompanyCardUpdateEvent and CompanyCreateEvent.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected void setView()
    {
        setTitle(R.string.company_network);
        // Each pull gesture reloads the whole list. hideLoading stops the spinner it shows.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        mPresenter.loadCompanyList();
                    }
                });

        // Starts with an empty list and the current user's full name. The real data arrives later
        // through renderCompanyList.
        mAdapter = new CompanyCardAdapter(this, new ArrayList<Company>(), getApplicationComponent().globalEntity().getCurUser().fullName);
        mAdapter.setCompanyCardItemAction(new CompanyCardViewHolder.onCompanyCardItemAction()
        {
            @Override
            public void onEditClick(Company company, int pos)
            {
                // Opens the card editor with the card's id, card and code. A later
                // CompanyCardUpdateEvent reloads this list.
                Bundler.editCompanyCardActivity(2)
                        .companyId(company.companyId)
                        .companyCard(company.companyCard)
                        .companyCode(company.companyCode)
                        .start(CompanyNetworkActivity.this);
            }
        });

        mRvCompany.setAdapter(mAdapter);
        mRvCompany.setLayoutManager(new LinearLayoutManager(this));
        mRvCompany.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 8dp above and below, so neighbouring cards sit 16dp apart.
                outRect.top = DisplayUtil.dp2Px(8);
                outRect.bottom = DisplayUtil.dp2Px(8);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                super.onDraw(c, parent, state);
                // Fills the whole canvas gray before the items draw, so the 8dp gaps show as gray
                // strips.
                c.drawColor(util().res().getColor(R.color.bg_gray));

            }
        });
        // dataChanges also emits once on subscribe, so the empty view shows at once for the
        // initial empty adapter. After that, every setCompanyList runs this block.
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<CompanyCardAdapter>()
                {
                    @Override
                    public void call(CompanyCardAdapter adapter)
                    {
                        // The menu is rebuilt because the add item's visibility depends on whether
                        // the adapter is empty.
                        invalidateOptionsMenu();
                        if (adapter.isEmpty())
                        {
                            showEmptyView();
                        }
                        else
                        {
                            hideEmptyView();
                        }
                    }
                });

        // The footer under the list and the create button in the empty view both lead to the same
        // creation screen.
        RxViewUtil.clicks(mVFooter)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        onCreateCompany();
                    }
                });

        RxViewUtil.clicks(mVCreateCompany)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        onCreateCompany();
                    }
                });

        RxViewUtil.clicks(mVJoinCompany)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        onJoinCompany();
                    }
                });
    }

    @Override
    public void showEmptyView()
    {
        mRvCompany.setVisibility(View.GONE);
        mVFooter.setVisibility(View.GONE);
        mVEmpty.setVisibility(View.VISIBLE);
        // Private deployments hide company creation here, and hideEmptyView applies the same rule
        // to the footer. Joining stays available either way.
        if (OemTypeEnumBiz.isPrivate())
        {
            mVCreateCompany.setVisibility(View.GONE);
        }
        else
        {
            mVCreateCompany.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView()
    {
        mRvCompany.setVisibility(View.VISIBLE);
        if (OemTypeEnumBiz.isPrivate())
        {
            mVFooter.setVisibility(View.GONE);
        }
        else
        {
            mVFooter.setVisibility(View.VISIBLE);
        }
        mVEmpty.setVisibility(View.GONE);
    }

    @Override
    public void renderCompanyList(List<Company> list)
    {
        mAdapter.setCompanyList(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_add_company_network, menu);
        // Shown only when at least one company is listed and isWndOrHafu is false. For example, an
        // empty list hides it, while two companies on other builds show it.
        menu.findItem(R.id.action_add_company_network).setVisible(!mAdapter.isEmpty());
        if (OemTypeEnumBiz.isWndOrHafu())
        {
            menu.findItem(R.id.action_add_company_network).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_add_company_network:
                // Handled here, but still passed to super, whose result is returned.
                onJoinCompany();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onJoinCompany()
    {
        Bundler.joinCompanyActivity().start(this);
    }

    public void onCreateCompany()
    {
        Bundler.createCompanyActivity(false).start(this);
    }

    @Override
    protected void initData()
    {
        mPresenter.loadCompanyList();
    }

    @Override
    public void showLoading()
    {
        // Picks the indicator to fit the screen. It uses a dialog over the empty view, where the
        // list is gone and can't be pulled, and the swipe spinner otherwise.
        if (mVEmpty.getVisibility() == View.VISIBLE)
        {
            showLoadingDialog();
        }
        else
        {
            mRefreshLayout.postRefreshing(true);
        }
    }

    @Override
    public void hideLoading()
    {
        // Both indicators are hidden, because showLoading may have used either one.
        hideLoadingDialog();
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops the bus from calling reloads on a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onCompanyCardUpdate(CompanyCardUpdateEvent event)
    {
        mPresenter.loadCompanyList();
    }

    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent event)
    {
        mPresenter.loadCompanyList();
    }
}
