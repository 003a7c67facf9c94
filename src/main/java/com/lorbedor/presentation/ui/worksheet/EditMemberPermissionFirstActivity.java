/*
 * Shows a summary of a role's permissions on a worksheet and opens the second editing step.
 * initInjector injects the presenter and the launch arguments. onWindowInitialized then asks the
 * presenter for the permissions of mWorksheetId. The role arrives through loadSummaryRole, and
 * loadRolePermissions marks its sub-permissions and writes the summary text; it does nothing while
 * no role has been set. Tapping the edit text starts the second step with the role, and a
 * RESULT_OK reply replaces the role and redraws the summary.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetMemberPermissionView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 工作表成员权限设置第一步
 */
@RequireBundler
public class EditMemberPermissionFirstActivity extends BaseActivityV2 implements IWorksheetMemberPermissionView {

    /**
     * Request code for the second step; onActivityResult acts only on this code.
     */
    private final int RESULT_EDIT_PERMISSION = 0;
    /**
     * Extra key under which the returned role is read in onActivityResult.
     */
    public static String RESULT_EDIT_PERMISSION_KEY = "summaryRole";

    @BindView(R.id.tv_edit_permission)
    TextView mTvEditPermission;

    @BindView(R.id.tv_tips_of_member_permission)
    TextView mTvTipsOfMemberPermission;

    @Inject
    IWorksheetMemberPermissionPresenter mPresenter;

    @Arg
    String mWorksheetId;

    @Arg
    Class mClass;

    @Arg
    String mId;

    /**
     * Null until loadSummaryRole or a result sets it; while null, taps on the edit text start
     * nothing and loadRolePermissions returns early.
     */
    private SummaryRole mSummaryRole;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ws_permission_first;
    }

    @Override
    protected void initInjector() {
        // Dagger injection fills mPresenter, then Bundler.inject copies the launch arguments into
        // the @Arg fields that later calls use.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mTvEditPermission.setVisibility(View.VISIBLE);

        RxViewUtil.clicks(mTvEditPermission).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSummaryRole != null) {
                    // Passes this class, a null id, the worksheet id and the current role as the
                    // second step's arguments.
                    Intent intent = Bundler.editMemberPermissionSecondActivity(EditMemberPermissionFirstActivity.class, null, mWorksheetId, mSummaryRole)
                            .intent(EditMemberPermissionFirstActivity.this);
                    startActivityForResult(intent, RESULT_EDIT_PERMISSION);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.edit_role_permissions));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, keeps the current role and text.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_EDIT_PERMISSION:
                    // The returned role replaces the current one entirely before the summary is
                    // rebuilt.
                    mSummaryRole = data.getParcelableExtra(RESULT_EDIT_PERMISSION_KEY);
                    updatePermission();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        this.mSummaryRole = summaryRole;
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Relies on mWorksheetId having been injected from the launch arguments in initInjector.
        mPresenter.getMemberPermission(mWorksheetId);
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> rolePermissions) {
        if (mSummaryRole == null) {
            return;
        }
        for (PermissionType p : mSummaryRole.permissionTypes) {
            for (SubPermission s : p.subPermissions) {
                if (rolePermissions.contains(s.permissionId)) {
                    s.hasPermission = true;
                    p.typePermissionId = s.permissionId;
                    p.typePermissionName = p.getTypePermissionName(this);
                }
            }
        }

        // Types still without a permission fall back to their default sub-permission
        for (PermissionType p : mSummaryRole.permissionTypes) {
            // A typePermissionId of 0 means the first pass matched nothing. Only EDIT, SHARE and
            // EXPORT types get their *_NOT sub-permission; any other type stays at 0.
            if (p.typePermissionId == 0) {
                switch (p.typeId) {
                    case PermissionType.PermissionTypeId.EDIT:
                        for (SubPermission s : p.subPermissions) {
                            if (s.permissionId == PermissionType.PermissionId.EDIT_NOT) {
                                s.hasPermission = true;
                                p.typePermissionId = s.permissionId;
                                p.typePermissionName = p.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;

                    case PermissionType.PermissionTypeId.SHARE:
                        for (SubPermission s : p.subPermissions) {
                            if (s.permissionId == PermissionType.PermissionId.SHARE_NOT) {
                                s.hasPermission = true;
                                p.typePermissionId = s.permissionId;
                                p.typePermissionName = p.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;

                    case PermissionType.PermissionTypeId.EXPORT:
                        for (SubPermission s : p.subPermissions) {
                            if (s.permissionId == PermissionType.PermissionId.EXPORT_NOT) {
                                s.hasPermission = true;
                                p.typePermissionId = s.permissionId;
                                p.typePermissionName = p.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        }

        updatePermission();

    }

    @Deprecated
    @Override
    public void showActionResult(Boolean result) {
    }

    /**
     * Joins each type's selected permission name, followed by a one-character separator, then
     * drops the final separator. For example, names A and B give "A、B、", which becomes "A、B".
     */
    private void updatePermission() {
        StringBuilder tips = new StringBuilder();

        for (PermissionType p : mSummaryRole.permissionTypes) {
            tips.append(PermissionType.getPermissionNameFromId(this, p.typePermissionId));
            tips.append("、");
        }

        mTvTipsOfMemberPermission.setText(tips.subSequence(0, tips.length() - 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSummaryRole = null;
        RESULT_EDIT_PERMISSION_KEY = null;
    }
}
