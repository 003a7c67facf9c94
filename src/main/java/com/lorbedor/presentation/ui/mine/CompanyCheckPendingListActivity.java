/*
 * Lists users waiting for approval in one project; paging and the empty view come from the base
 * load-more activity. Bundler.inject reads the project id from the intent, and initData passes it
 * to the presenter before the base class's initData runs. Tapping approve on a row records its
 * position and opens the card editing screen. The decision made there comes back as a
 * RefuseAgreeApprovalEvent on the event bus and updates that recorded row in place.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCheckPendingAdapterItem;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class CompanyCheckPendingListActivity extends BaseLoadMoreActivity<GetApprovalUserVM> implements ICompanyCheckPendingListView {
    @Inject
    ICompanyCheckPendingListPresenter mPresenter;
    @Arg
    String mProjectId;
    /**
     * Index in mList of the row last sent for approval. The bus handler writes to this index, so
     * it must still point to the same user when the event arrives.
     */
    private int mUpdatePosition;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.company_check_pending);
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_gray));
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mTitle(res().getString(R.string.no_check_pending_user))
                .mIconDrawableId(R.drawable.ic_contacts_me));
    }

    @Override
    protected void initData() {
        // The id is set before super.initData, so the presenter already holds it during the base
        // class's initialisation.
        mPresenter.setProjectId(mProjectId);
        super.initData();
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        CompanyCheckPendingAdapterItem adapterItem = new CompanyCheckPendingAdapterItem();
        adapterItem.setOnActionApprovalListener(new CompanyCheckPendingAdapterItem.OnActionApprovalListener() {
            @Override
            public void onApprove(int position) {
                mUpdatePosition = position;
                //审核
                Bundler.editCompanyCardActivity(3)
                        .mApprovalUser(mList.get(position).getData())
                        .companyId(mProjectId)
                        .start(CompanyCheckPendingListActivity.this);
            }
        });
        return adapterItem;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler.inject fills mProjectId from the intent. Registering here is paired with
        // unregistering in onDestroy, so the bus stops delivering events to this activity once it
        // is destroyed.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onAgreeRefuseEvent(RefuseAgreeApprovalEvent event) {
        // Agreement sets status 5 and asks the presenter to refresh the contact list for the
        // event's project. Refusal sets status 2. Both record the current user's name and contact
        // id as last modifier, then redraw the whole list.
        if (event.isAgree) {
            mList.get(mUpdatePosition).getData().status = 5;
            mList.get(mUpdatePosition).getData().last_modify_user.fullName = mPresenter.getCurUser().fullName;
            mList.get(mUpdatePosition).getData().last_modify_user.contactId = mPresenter.getCurUser().contactId;
            //刷新用户列表
            mPresenter.updateContactlist(event.projectId);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.get(mUpdatePosition).getData().status = 2;
            mList.get(mUpdatePosition).getData().last_modify_user.fullName = mPresenter.getCurUser().fullName;
            mList.get(mUpdatePosition).getData().last_modify_user.contactId = mPresenter.getCurUser().contactId;
            mAdapter.notifyDataSetChanged();
        }

    }
}
