/*
 * Lets the user manage six lists of server addresses: api, socket, host, hr api, check api and
 * upload. The injected presenter owns the lists, and this activity only renders them and collects
 * input. The presenter's lists reach the adapter through renderData. A tap selects an entry. A
 * long tap offers edit or delete for entries outside the defaults. The header add buttons open
 * input dialogs. Every add and edit dialog first checks the presenter's matching list with
 * contains, and shows a message instead of calling the presenter when the address is already
 * there. The options menu either saves through the presenter or asks for confirmation and then
 * resets.
 */
package com.lorbedor.presentation.ui.other;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ApiSettingActivity extends BaseActivityV2 implements IApiSettingView {

    /**
     * Shown by every add and edit dialog when the entered address is already in the list it would
     * join. In that case the presenter is not called.
     */
    private static final String API_ADDRESS_ALREADY_EXIST = "地址已存在";
    private static final String API_PREFILL = "";

    /**
     * Filled by the Dagger component in initInjector. It stays null before then, so nothing may
     * use it earlier.
     */
    @Inject
    IApiSettingPresenter mPresenter;

    /**
     * Set from R.id.recycler_view by the view binder and set back to null when the bindings are
     * cleared.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in setView. Every listener, renderData and refreshView go through it, so they all
     * need setView to have run first.
     */
    private ApiAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_api_setting;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs before anything else here so that bindPresenter can return a
        // non-null presenter.
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Gives the base activity the injected presenter. It is null if this runs before
        // initInjector.
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle("API Setting");
        // The layout manager is set along with the adapter because a RecyclerView without one does
        // not lay out its rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApiAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Item view types: 5 api, 6 socket, 7 host, 8 hr api, 9 check api, 11 upload
        mAdapter.setActionListener(new ApiViewHolder.ActionListener() {
            // A tap passes the entry at that position to the presenter's select method for its
            // section. The view type decides the section. View types not listed in the switch fall
            // through and do nothing.
            @Override
            public void onItemClick(final int position) {
                final APIEntity apiEntity = mAdapter.getItem(position);
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        mPresenter.selectApi(apiEntity);
                        break;
                    case 6:
                        mPresenter.selectApiSocket(apiEntity);
                        break;
                    case 7:
                        mPresenter.selectHost(apiEntity);
                        break;
                    case 8:
                        mPresenter.selectHrApi(apiEntity);
                        break;
                    case 9:
                        mPresenter.selectCheckApi(apiEntity);
                        break;
                    case 11:
                        mPresenter.selectUpload(apiEntity);
                        break;
                }
            }

            // A long tap opens an edit/delete sheet for the entry. Entries found in that section's
            // default list return early and show nothing, so built-in addresses can't be edited or
            // removed here.
            @Override
            public void onItemLongClick(final int position) {
                final APIEntity apiEntity = mAdapter.getItem(position);
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        // The default check uses APIEntity equality through contains, so a user
                        // entry that equals a default entry is protected as well.
                        if (mPresenter.getDefaultApiList().contains(apiEntity)) return;
                        // The sheet's items come from R.menu.menu_api_item. Edit opens the dialog
                        // prefilled with the entry's url. Delete removes the entry through the
                        // presenter at once, with no confirmation.
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_edit:
                                                showApiEditDialog(apiEntity);
                                                break;
                                            case R.id.menu_delete:
                                                mPresenter.removeApi(apiEntity);
                                                break;
                                        }
                                        // Returns false after either choice. All handling is done
                                        // by the switch above.
                                        return false;
                                    }
                                }).show();
                        break;
                    case 6:
                        // Same guard and sheet as the api case, tested against the socket
                        // defaults, with edit and delete going to the socket methods.
                        if (mPresenter.getDefaultApiSocketList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_edit:
                                                showApiSocketEditDialog(apiEntity);
                                                break;
                                            case R.id.menu_delete:
                                                mPresenter.removeApiSocket(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                }).show();
                        break;
                    case 7:
                        // Same pattern, tested against the host defaults, with edit and delete
                        // going to the host methods.
                        if (mPresenter.getDefaultHostList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_edit:
                                                showHostEditDialog(apiEntity);
                                                break;
                                            case R.id.menu_delete:
                                                mPresenter.removeHost(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                }).show();
                        break;
                    case 8:
                        // Same pattern, tested against the hr api defaults, with edit and delete
                        // going to the hr api methods.
                        if (mPresenter.getDefaultHrApiList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_edit:
                                                showHrApiEditDialog(apiEntity);
                                                break;
                                            case R.id.menu_delete:
                                                mPresenter.removeHrApi(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                }).show();
                        break;
                    case 9:
                        // Same pattern, tested against the check api defaults, with edit and
                        // delete going to the check api methods.
                        if (mPresenter.getDefaultCheckApiList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_edit:
                                                showCheckApiEditDialog(apiEntity);
                                                break;
                                            case R.id.menu_delete:
                                                mPresenter.removeCheckApi(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                }).show();
                        break;
                    case 11:
                        // Entries found in the default upload list get no sheet.
                        if (mPresenter.getDefaultUploadList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_edit:
                                                showUploadApiEditDialog(apiEntity);
                                                break;
                                            case R.id.menu_delete:
                                                mPresenter.removeUploadApi(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                }).show();
                        break;
                }
            }
        });
        // The header add buttons report their own type codes, 0 to 4 and 10, which are separate
        // from the item view types used above. Each code opens the matching add dialog, and any
        // other code does nothing.
        mAdapter.setAddClickListener(new ApiHeaderViewHolder.ActionListener() {
            @Override
            public void onAddClick(int type) {
                switch (type) {
                    case 0:
                        showApiAddDialog();
                        break;
                    case 1:
                        showApiSocketAddDialog();
                        break;
                    case 2:
                        showHostAddDialog();
                        break;
                    case 3:
                        showHrApiAddDialog();
                        break;
                    case 4:
                        showCheckApiAddDialog();
                        break;
                    case 10:
                        showUploadApiDialog();
                        break;
                }
            }
        });
    }

    /**
     * Adds an upload address. If the entered text builds an entity already in the presenter's
     * upload list, the message is shown; otherwise addUploadApi receives it. Unlike the other add
     * dialogs, it passes true as the third input argument.
     */
    private void showUploadApiDialog() {
        new DialogBuilder(this)
                .input(null, null, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Nothing here trims or validates the text, so whatever the APIEntity
                        // constructor does with it is all that is applied.
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getUploadList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.addUploadApi(entity);
                        }
                    }
                }).show();
    }

    /**
     * Edits an upload address: the duplicate test uses getUploadList, and editUploadApi receives
     * the original entity and the new text. Like the upload add dialog, it passes true as the third
     * input argument.
     */
    private void showUploadApiEditDialog(final APIEntity entity) {
        new DialogBuilder(this)
                .input(null, entity.url, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity _entity = new APIEntity(input.toString());
                        if (mPresenter.getUploadList().contains(_entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.editUploadApi(entity, input.toString());
                        }
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // Asks the presenter to load the lists. The screen receives them through renderData.
        mPresenter.initData();
    }

    /**
     * Passes all six lists to the adapter in one call. The adapter builds its sections from them,
     * so the argument order must match setData's parameter order.
     */
    @Override
    public void renderData(
            List<APIEntity> apiList,
            List<APIEntity> apiSocketList,
            List<APIEntity> hostList,
            List<APIEntity> hrApiList,
            List<APIEntity> checkApiList,
            List<APIEntity> uploadList
    ) {
        mAdapter.setData(
                apiList,
                apiSocketList,
                hostList,
                hrApiList,
                checkApiList,
                uploadList
        );
    }

    @Override
    public void showApiAddDialog() {
        // Opens an input for a new api address. A duplicate of an existing api entry shows the
        // message; otherwise addApi receives the new entity.
        new DialogBuilder(this)
                .input("", API_PREFILL, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getApiList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.addApi(entity);
                        }
                    }
                }).show();
    }

    @Override
    public void showApiSocketAddDialog() {
        // Same flow for socket addresses: a duplicate is checked against getApiSocketList, and
        // addApiSocket receives the new entry.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getApiSocketList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.addApiSocket(entity);
                        }
                    }
                }).show();
    }

    @Override
    public void showHostAddDialog() {
        // Same flow for host addresses: a duplicate is checked against getHostList, and addHost
        // receives the new entry.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getHostList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.addHost(entity);
                        }
                    }
                }).show();
    }

    @Override
    public void showHrApiAddDialog() {
        // Same flow for hr api addresses. Duplicates are checked against getApprovalApiList, and
        // the new entry goes to addHrApi.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getApprovalApiList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.addHrApi(entity);
                        }
                    }
                }).show();
    }

    @Override
    public void showCheckApiAddDialog() {
        // Same flow for check api addresses: a duplicate is checked against getCheckApiList, and
        // addCheckApi receives the new entry.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getCheckApiList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.addCheckApi(entity);
                        }
                    }
                }).show();
    }

    @Override
    public void showApiEditDialog(final APIEntity entity) {
        // Prefills the input with the entry's current url. The edited text is wrapped in a new
        // entity only to test for a duplicate in the api list. When none is found, editApi
        // receives the original entity and the new text, not the new entity.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // _entity exists only for the contains check and is not passed on.
                        APIEntity _entity = new APIEntity(input.toString());
                        if (mPresenter.getApiList().contains(_entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.editApi(entity, input.toString());
                        }
                    }
                }).show();
    }

    @Override
    public void showApiSocketEditDialog(final APIEntity entity) {
        // Same edit flow for socket entries: the duplicate test uses getApiSocketList, and
        // editApiSocket receives the original entity and the new text.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity _entity = new APIEntity(input.toString());
                        if (mPresenter.getApiSocketList().contains(_entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.editApiSocket(entity, input.toString());
                        }
                    }
                }).show();
    }

    @Override
    public void showHostEditDialog(final APIEntity entity) {
        // Same edit flow for host entries: the duplicate test uses getHostList, and editHost
        // receives the original entity and the new text.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity _entity = new APIEntity(input.toString());
                        if (mPresenter.getHostList().contains(_entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.editHost(entity, input.toString());
                        }
                    }
                }).show();
    }

    @Override
    public void showHrApiEditDialog(final APIEntity entity) {
        // Same edit flow for hr api entries. The duplicate test uses getApprovalApiList, and
        // editHrApi receives the original entity and the new text.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity _entity = new APIEntity(input.toString());
                        if (mPresenter.getApprovalApiList().contains(_entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.editHrApi(entity, input.toString());
                        }
                    }
                }).show();
    }

    @Override
    public void showCheckApiEditDialog(final APIEntity entity) {
        // Same edit flow for check api entries: the duplicate test uses getCheckApiList, and
        // editCheckApi receives the original entity and the new text.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity _entity = new APIEntity(input.toString());
                        if (mPresenter.getCheckApiList().contains(_entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        } else {
                            mPresenter.editCheckApi(entity, input.toString());
                        }
                    }
                }).show();
    }

    @Override
    public void showResetConfirmDialog() {
        // reset runs only from the positive button. Dismissing the dialog calls nothing on the
        // presenter.
        new DialogBuilder(this)
                .content(R.string.reset_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.reset();
                    }
                }).show();
    }

    @Override
    public void refreshView() {
        // Redraws every row from the adapter's current data, with no per-item change animations.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_api, which supplies the reset and confirm items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_api, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reset must be confirmed first, while confirm saves through the presenter at once. super
        // runs for every item, including the ones handled here, so the base class still sees each
        // selection.
        switch (item.getItemId()) {
            case R.id.menu_reset:
                showResetConfirmDialog();
                break;
            case R.id.menu_confirm:
                mPresenter.save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
