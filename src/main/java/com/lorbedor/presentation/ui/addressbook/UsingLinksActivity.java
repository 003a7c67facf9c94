/*
 * A load-more list of invitation links in use for the source given by mSourceId. It passes the id
 * to the presenter in onBeforeLoadData. Each row gets an UsingLinkAdapterItem wired to one shared
 * callback. Tapping delete on a row opens a confirmation dialog, and confirming shows loading and
 * hands the position and record to the presenter. The list row is removed only when the view's
 * delete(int) callback runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.UsingLinkAdapterItem;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IUsingLinksView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class UsingLinksActivity extends BaseLoadMoreActivity<InvitationEntityVM> implements IUsingLinksView {

    @Inject
    IUsingLinksPresenter mPresenter;

    @Arg
    public String mSourceId;

    /**
     * Shared by all rows. Positions outside mList are ignored, so a stale index cannot open a
     * dialog for a missing record.
     */
    private UsingLinkAdapterItem.UsingLinkItemCallback mLinkItemCallback = new UsingLinkAdapterItem.UsingLinkItemCallback() {
        @Override
        public void delete(int position) {
            if (position >= 0 && position < mList.size()) {
                showConfirmDialog(position, mList.get(position));
            }
        }
    };

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * The presenter gets the source id in this hook, before data is loaded.
     */
    @Override
    protected void onBeforeLoadData() {
        mPresenter.setSourceId(mSourceId);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.using_invite_link);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new UsingLinkAdapterItem(mLinkItemCallback);
    }

    @Override
    protected boolean isDataDistinct() {
        return true;
    }

    @Override
    public void showConfirmDialog(int position, InvitationEntityVM record) {
        new DialogBuilder(this).title(R.string.invite_using_link_cancel_title)
                .content(R.string.invite_using_link_cancel_content)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        showLoading();
                        mPresenter.delete(position, record);
                    }
                })
                .show();
    }

    /**
     * Dismisses the loading dialog, removes the record at the given position from mList and
     * refreshes the adapter. For example, deleting position 1 of [a, b, c] leaves [a, c].
     */
    @Override
    public void delete(int position) {
        hideLoading();
        mList.remove(position);
        mAdapter.notifyHFItemRemoved(position);
        mAdapter.notifyDataSetChanged();
    }
}
