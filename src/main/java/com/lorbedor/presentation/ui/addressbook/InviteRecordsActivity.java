/*
 * Shows a paged list of invitation records for one company. Loading and paging are left to
 * BaseLoadMoreActivity and mPresenter. The company id arrives as a launch argument, is copied into
 * companyId by Bundler.inject during initInjector, and is handed to the presenter in
 * onBeforeLoadData.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.InviteRecordsAdapterItem;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class InviteRecordsActivity extends BaseLoadMoreActivity<InvitationEntityVM> implements IInviteRecordsView {
    @Inject
    IInviteRecordsPresenter mPresenter;

    /**
     * Stays null when the launch gave no company id, because the parser assigns it only when the
     * key is present.
     */
    @Arg
    public String companyId;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Dagger injection runs first and argument injection second, so both the presenter and
        // companyId are set once this method returns.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // Passes null if no company id was supplied at launch.
        mPresenter.setCompanyId(companyId);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.invite_records);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The type argument is ignored, so every row uses the same item class.
        return new InviteRecordsAdapterItem();
    }
}
