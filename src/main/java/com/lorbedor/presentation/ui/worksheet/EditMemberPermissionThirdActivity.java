/*
 * Lets the user pick one scope for a single worksheet permission of a member and hands the changed
 * PermissionType back to the caller. The PermissionType arrives as an @Arg extra. initData reads
 * its typeId to set the title, hide the radio buttons that do not apply and tick the button that
 * matches the current typePermissionId, then registers a listener on the radio group. The first
 * change the user makes maps the checked button to a permission id, rewrites the object's
 * sub-permissions and returns it as an OK result before closing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class EditMemberPermissionThirdActivity extends BaseActivityV2 {

    @BindView(R.id.rb_permission_all)
    DrawableBoundsRadioButton mRbPermissionAll;

    @BindView(R.id.rb_permission_visible)
    DrawableBoundsRadioButton mRbPermissionVisible;

    @BindView(R.id.rb_permission_mine)
    DrawableBoundsRadioButton mRbPermissionMine;

    @BindView(R.id.rb_permission_not)
    DrawableBoundsRadioButton mRbPermissionNot;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @Arg
    String mId;
    @Arg
    Class mClass;
    /**
     * setSubPermissionCheck changes this object in place and then puts it into the result intent,
     * so the caller receives the updated values under RESULT_SELECT_KEY.
     */
    @Arg
    PermissionType mPermissionType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_wk_permission_third;
    }

    /**
     * initData dereferences mPermissionType without a null check. The activity must therefore be
     * started with that extra, for example through
     * EditMemberPermissionThirdActivityBundler.build().mPermissionType(...), so that
     * Bundler.inject has a value to fill in.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    /**
     * There is no presenter; all logic on this screen works directly on mPermissionType.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    /**
     * Preselection happens before the listener is attached, so the setChecked calls here do not
     * trigger setSubPermissionCheck, and the screen stays open until the user changes the choice.
     * For a typeId outside the four cases, nothing is hidden, nothing is checked and the title is
     * left unchanged.
     */
    @Override
    protected void initData() {
        // Type ids: 301 visible, 302 edit, 303 share, 304 export
        switch (mPermissionType.typeId) {
            // For visibility only two choices remain, all and mine. Any typePermissionId other
            // than VISIBLE_MINE, including an unknown one, preselects all.
            case PermissionType.PermissionTypeId.VISIBLE:
                setTitle(getString(R.string.visible_permission));
                mRbPermissionNot.setVisibility(View.GONE);
                mRbPermissionVisible.setVisibility(View.GONE);
                switch (mPermissionType.typePermissionId) {
                    case PermissionType.PermissionId.VISIBLE_MINE:
                        mRbPermissionMine.setChecked(true);
                        break;
                    default:
                        mRbPermissionAll.setChecked(true);
                        break;
                }
                break;
            // Edit, share and export follow the same pattern. The all button is hidden and the not
            // button is relabelled for the action. A typePermissionId that matches neither the
            // visible id nor the not id falls back to mine.
            case PermissionType.PermissionTypeId.EDIT:
                setTitle(getString(R.string.editable));
                mRbPermissionAll.setVisibility(View.GONE);
                mRbPermissionNot.setText(R.string.worksheet_permission_not_editable);
                switch (mPermissionType.typePermissionId) {
                    case PermissionType.PermissionId.EDIT_VISIBLE:
                        mRbPermissionVisible.setChecked(true);
                        break;
                    case PermissionType.PermissionId.EDIT_NOT:
                        mRbPermissionNot.setChecked(true);
                        break;
                    default:
                        mRbPermissionMine.setChecked(true);
                        break;
                }
                break;
            case PermissionType.PermissionTypeId.SHARE:
                setTitle(getString(R.string.share));
                mRbPermissionAll.setVisibility(View.GONE);
                mRbPermissionNot.setText(R.string.worksheet_permission_not_share);
                switch (mPermissionType.typePermissionId) {
                    case PermissionType.PermissionId.SHARE_VISIBLE:
                        mRbPermissionVisible.setChecked(true);
                        break;
                    case PermissionType.PermissionId.SHARE_NOT:
                        mRbPermissionNot.setChecked(true);
                        break;
                    default:
                        mRbPermissionMine.setChecked(true);
                        break;
                }
                break;
            case PermissionType.PermissionTypeId.EXPORT:
                setTitle(getString(R.string.export_permission));
                mRbPermissionAll.setVisibility(View.GONE);
                mRbPermissionNot.setText(R.string.worksheet_permission_not_export);
                switch (mPermissionType.typePermissionId) {
                    case PermissionType.PermissionId.EXPORT_VISIBLE:
                        mRbPermissionVisible.setChecked(true);
                        break;
                    case PermissionType.PermissionId.EXPORT_NOT:
                        mRbPermissionNot.setChecked(true);
                        break;
                    default:
                        mRbPermissionMine.setChecked(true);
                        break;
                }
                break;
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The outer switch repeats initData's branching so that the same button id maps to
                // a different permission id for each type. For example, rb_permission_mine becomes
                // VISIBLE_MINE, EDIT_MINE, SHARE_MINE or EXPORT_MINE. For a typeId outside the
                // four cases neither switch acts, so the change is ignored and the screen stays
                // open.
                switch (mPermissionType.typeId) {
                    case PermissionType.PermissionTypeId.VISIBLE:
                        // Only all and mine can be checked here, because initData hid the other
                        // two buttons for this type.
                        switch (checkedId) {
                            case R.id.rb_permission_all:
                                setSubPermissionCheck(PermissionType.PermissionId.VISIBLE_ALL);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(PermissionType.PermissionId.VISIBLE_MINE);
                                break;
                        }
                        break;
                    case PermissionType.PermissionTypeId.EDIT:
                        switch (checkedId) {
                            case R.id.rb_permission_visible:
                                setSubPermissionCheck(PermissionType.PermissionId.EDIT_VISIBLE);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(PermissionType.PermissionId.EDIT_MINE);
                                break;
                            case R.id.rb_permission_not:
                                setSubPermissionCheck(PermissionType.PermissionId.EDIT_NOT);
                                break;
                        }
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        switch (checkedId) {
                            case R.id.rb_permission_visible:
                                setSubPermissionCheck(PermissionType.PermissionId.SHARE_VISIBLE);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(PermissionType.PermissionId.SHARE_MINE);
                                break;
                            case R.id.rb_permission_not:
                                setSubPermissionCheck(PermissionType.PermissionId.SHARE_NOT);
                                break;
                        }
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        switch (checkedId) {
                            case R.id.rb_permission_visible:
                                setSubPermissionCheck(PermissionType.PermissionId.EXPORT_VISIBLE);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(PermissionType.PermissionId.EXPORT_MINE);
                                break;
                            case R.id.rb_permission_not:
                                setSubPermissionCheck(PermissionType.PermissionId.EXPORT_NOT);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sets hasPermission on exactly the sub-permissions whose permissionId equals the chosen id
     * and clears it on the rest. It then records the id and its display name on the type, returns
     * the object to the caller and closes. Example: choosing mine under edit passes EDIT_MINE, so
     * only a sub-permission with that id ends with hasPermission true.
     */
    private void setSubPermissionCheck(int permissionId) {
        for (SubPermission subPermission : mPermissionType.subPermissions) {
            // Each entry is cleared before the match test, so no earlier selection survives the
            // loop. If no sub-permission carries the id, all of them end up false while
            // typePermissionId still changes.
            if (subPermission.hasPermission) subPermission.hasPermission = false;
            if (subPermission.permissionId == permissionId) subPermission.hasPermission = true;
        }
        mPermissionType.typePermissionId = permissionId;
        mPermissionType.typePermissionName = mPermissionType.getTypePermissionName(this);
        Intent data = new Intent();
        // The caller has to read EditMemberPermissionSecondActivity.RESULT_SELECT_KEY to pick up
        // the update. setResult runs before finish so that the result is attached when the
        // activity closes.
        data.putExtra(EditMemberPermissionSecondActivity.RESULT_SELECT_KEY, mPermissionType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Every call to finish, including the one in setSubPermissionCheck, passes through here. The
     * screen therefore leaves with no enter animation and the exit-to-bottom animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.window_exit_to_bottom);
    }

    /**
     * This runs after super.initToolbar, so mToolbar is set up before its navigation icon is
     * replaced with the close icon.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationIcon(R.drawable.btn_close);
    }
}
