/*
 * Lets the user build a list of phone numbers or email addresses and send it from the finish menu
 * item. The presenter owns the list: the adapter is built over mPresenter.getData(), and the
 * presenter's add, replace and remove change the rows while refresh() only repaints. Tapping a
 * contact row opens a bottom sheet to edit or delete that entry. Tapping the add row opens an
 * empty input dialog. Both dialogs check the text before passing it to the presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.adapter.InviteOtherAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteOtherView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.OnRecyclerItemClickListener;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class InviteOtherActivity extends BaseActivityV2 implements IInviteOtherView {
    /**
     * Filled by DaggerAddressBookComponent in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IInviteOtherPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setView, so refresh() throws if it is called before setView has run.
     */
    private InviteOtherAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here. Bundler.inject then reads the launch extras, of which this
        // activity declares none.
        DaggerAddressBookComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.invite_other);
        // The adapter gets whatever getData() returns, and showBottomSheet later indexes getData()
        // with an adapter position, so the two must stay in step row for row.
        mAdapter = new InviteOtherAdapter(this, mPresenter.getData());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Each tap is routed by the tapped row's view type, so the add row and contact rows open
        // different dialogs.
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 0: an entered contact, 1: the "add" row
                switch (mAdapter.getItemViewType(vh.getLayoutPosition())) {
                    case 0:
                        showBottomSheet(vh);
                        break;
                    case 1:
                        showInputDialog();
                        break;
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Redraws every row rather than only the one that changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInputDialog() {
        new DialogBuilder(this)
            .input(getString(R.string.input_phone_or_email), "", false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    String inputStr = input.toString();
                    // The text must pass at least one of the two checks. Text that fails both
                    // shows a toast and leaves the dialog open for another try.
                    if (!StringUtil.isEmail(inputStr) && !StringUtil.isPhoneNumber(inputStr)) {
                        util().toastor()
                            .showToast(R.string.error_invalid_email_or_phone);
                        return;
                    }

                    // A value already in the list is turned away before add, so each address
                    // appears in the list only once.
                    if (mPresenter.checkIfExist(inputStr)) {
                        util().toastor()
                            .showToast(getString(R.string.phone_or_email_exit));
                        return;
                    }

                    mPresenter.add(inputStr);
                    // Dismissed here, and only on success, because autoDismiss(false) keeps the
                    // dialog open after an error toast.
                    dialog.dismiss();
                }
            })
            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .autoDismiss(false)
            .show();
    }

    @Override
    public void showEditDialog(final String text) {
        // Runs the same checks as showInputDialog, but the field starts with the row's current
        // text. That text is also the key later passed to replace.
        new DialogBuilder(this)
            .input(getString(R.string.input_phone_or_email), text, false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    String inputStr = input.toString();
                    if (!StringUtil.isEmail(inputStr) && !StringUtil.isPhoneNumber(inputStr)) {
                        util().toastor()
                                .showToast(R.string.error_invalid_email_or_phone);
                        return;
                    }

                    if (mPresenter.checkIfExist(inputStr)) {
                        util().toastor()
                                .showToast(getString(R.string.phone_or_email_exit));
                        return;
                    }

                    // The old text identifies which entry to change. It is final so that this
                    // callback can capture it.
                    mPresenter.replace(text, inputStr);
                    dialog.dismiss();
                }
            })
            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .autoDismiss(false)
            .show();
    }

    @Override
    public void showBottomSheet(final RecyclerView.ViewHolder vh) {
        new BottomSheet.Builder(this)
            .sheet(R.menu.menu_sheet_invite_other)
            .listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_sheet_edit:
                            // The position is read when the menu item is chosen, not when the row
                            // was tapped, and it indexes the presenter's list directly.
                            showEditDialog(mPresenter.getData().get(vh.getLayoutPosition()));
                            break;
                        case R.id.menu_sheet_delete:
                            // Removes the entry by value, looked up from the row's current
                            // position.
                            mPresenter.remove(mPresenter.getData().get(vh.getLayoutPosition()));
                            break;
                    }
                    // Returning false leaves the click unconsumed.
                    return false;
                }
            })
            .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                // Sending the list is left to the presenter, and super still runs afterwards.
                mPresenter.submit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
