/*
 * Shows an HR home card: the current company with a switcher, approval counts (my applications and
 * to-do), attendance figures (leave days and abnormalities), and entry points to the approval,
 * application and check-in screens. After injection, initData asks the presenter to load
 * companies, and the IHrView render methods are the presenter's path back into the views.
 * mCurrentCompany and mCompanies are shared by these callbacks to drive the red dot and the
 * permission overlay, and mHrCanClick gates the navigation clicks. Event-bus events re-run
 * initData, and an overflow menu can pin approval or attendance as launcher shortcuts.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.apk.widget.ApprovalBottomDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.utils.BitmapUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * HRFragmentBundler.build().create() constructs this fragment with an empty arguments bundle.
 */
@RequireBundler
public class HRFragment extends BaseFragmentV2 implements IHrView {

    /**
     * Injected in initInjector and returned from bindPresenter, which yields null if it is called
     * before initInjector has run.
     */
    @Inject
    IHrPresenter mPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.iv_dot)
    ImageView mIvDot;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.ic_approval_bg)
    ImageView mIcApprovalBg;
    @BindView(R.id.tv_my_application)
    TextView mTvMyApplication;
    @BindView(R.id.tv_todo)
    TextView mTvTodo;
    @BindView(R.id.ic_attendance_bg)
    ImageView mIcAttendanceBg;
    @BindView(R.id.tv_leave_days)
    TextView mTvLeaveDays;
    @BindView(R.id.tv_abnormalities)
    TextView mTvAbnormalities;
    @BindView(R.id.cd_attendance)
    CardView mCardAttendance;
    @BindView(R.id.cd_approval)
    CardView mCardApproval;
    @BindView(R.id.textView5)
    TextView mTvApproval;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.tv_my_application_title)
    TextView mTvMyApplicationTitle;
    @BindView(R.id.tv_todo_title)
    TextView mTvTodoTitle;
    @BindView(R.id.ll_no_permission_hr)
    LinearLayout mLlNoPermissionHr;
    Unbinder unbinder;

    //审批\考勤添加到桌面的弹窗
    private FloatMenu mFloatMenu;

    /**
     * Company list from the presenter. renderApprovalCount writes unread counts into its entries,
     * and onDestroy empties and drops it.
     */
    private ArrayList<Company> mCompanies;
    /**
     * Null until renderCompany or a pick in the dialog sets it; onResume, renderApprovalCount,
     * updateUndoStatus and the company dialog all check it for null before reading it.
     */
    private Company mCurrentCompany;

    //是否可以进入人事的App
    private boolean mHrCanClick = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hr;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // The isRegistered guard keeps a repeated call from registering the same subscriber twice,
        // which greenrobot EventBus rejects with an exception; onDestroy does the matching
        // unregister.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Runs before any render callback fills the counters, so all four show the placeholder
        // until real values replace them.
        setApprovalLoadStatus();
        // The menu must exist before initClick, which attaches its item listener and opens it from
        // the more-action icon.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.setOutsideTouchable(true);
        mFloatMenu.inflate(R.menu.menu_add_hr_to_screen);
        mFloatMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        initClick();
    }

    /**
     * 人事审批数据加载的状态
     */
    private void setApprovalLoadStatus() {
        mTvMyApplication.setText("--");
        mTvTodo.setText("--");
        mTvAbnormalities.setText("--");
        mTvLeaveDays.setText("--");
    }

    private void initClick() {
        RxViewUtil.clicks(mLlCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectBottomDialog();
            }
        });
        //考勤
        RxViewUtil.clicks(mCardAttendance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mHrCanClick is set by refreshPermissionView; while it is false, the
                // no-permission overlay is visible and clicks on the attendance card, approval
                // background and application text are ignored.
                if (mHrCanClick) {
                    jumpToCheck();
                }
            }
        });
        //审批
        RxViewUtil.clicks(mIcApprovalBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mHrCanClick) {
                    jumpToApprovalHome();
                }
            }
        });
        //申请
        RxViewUtil.clicks(mTvApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mHrCanClick) {
                    jumpToApproval();
                }
            }
        });
        //添加到桌面
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                } else {
                    // The menu opens at the icon's window position shifted down by the icon's
                    // height, so it sits just below the icon; for example, an icon at (600, 120)
                    // with height 48 opens the menu at (600, 168).
                    int[] location = new int[2];
                    mIvMoreAction.getLocationInWindow(location);
                    mFloatMenu.show(mIvMoreAction, location[0], location[1] + mIvMoreAction.getHeight());
                }
            }
        });

        // 1 = 审批, 2 = 考勤
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            // Only the two shortcut item ids map to a type (1 or 2); any other id falls through
            // with no action.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_approval_to_screen:
                        addApprovalAttendanceToScreen(1);
                        break;
                    case R.id.add_attendance_to_screen:
                        addApprovalAttendanceToScreen(2);
                        break;
                }
                return false;
            }
        });
    }

    //添加考勤或审批到桌面
    private void addApprovalAttendanceToScreen(int typeShortCut) {
        //桌面图标
        int mDrawableID = R.mipmap.ic_approval_launcher;

        //快捷方式的启动Intent
        Bundle mBundle = new Bundle();
        // The type, 1 or 2, is carried on the shortcut intent under this key, and it is the only
        // difference between the two shortcuts' intents.
        mBundle.putInt("mApprovalOrAttendance", typeShortCut);
        Intent shortCutIntent = new Intent(Intent.ACTION_MAIN);
        shortCutIntent.setClass(getActivity(), OldHomeActivity.class);
        shortCutIntent.putExtras(mBundle);
        shortCutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Types 1 and 2 select the title and icon; any other value keeps the initial empty title
        // and the approval icon.
        String mTitle = "";
        if (typeShortCut == 1) {
            mTitle = getString(R.string.approval);
        } else if (typeShortCut == 2) {
            mTitle = getString(R.string.attendance);
        }

        if (typeShortCut == 1) {
            mDrawableID = R.mipmap.ic_approval_launcher;
        } else if (typeShortCut == 2) {
            mDrawableID = R.mipmap.ic_attendance_launcher;
        }
        Drawable mDrawable = ContextCompat.getDrawable(getContext(), mDrawableID);
        Bitmap mBitmap = BitmapUtil.drawableToBitmap2(mDrawable);

        // String.valueOf(typeShortCut) gives "1" or "2" and is passed next to the title; the icon
        // is passed both as a resource id and as a bitmap converted from the drawable.
        LauncherUtil.addShortCut(getActivity(), mTitle, String.valueOf(typeShortCut), shortCutIntent, mDrawableID, mBitmap);
    }

    //进入审批界面
    private void jumpToApprovalHome() {
        // The current company is read from preferences under "company_current". An empty value
        // shows a message and opens nothing. jumpToApproval and jumpToCheck repeat this check and
        // differ only in the route string passed to RNIntentUtil.
        String organization = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(organization)) {
            showMsg(R.string.join_company_punch);
            return;
        }
        RNIntentUtil.jumpToRN(this.getContext(), util(), organization, "Approval/ApprovalHome");
    }

    //进入申请界面
    private void jumpToApproval() {
        String organization = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(organization)) {
            showMsg(R.string.join_company_punch);
            return;
        }

        RNIntentUtil.jumpToRN(this.getContext(), util(), organization, "Approval/ChooseApplication");
    }

    //进入考勤界面
    private void jumpToCheck() {
        String organization = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(organization)) {
            showMsg(R.string.join_company_punch);
            return;
        }

        RNIntentUtil.jumpToRN(this.getContext(), util(), organization, "Check/Home");
    }

    private void showSelectBottomDialog() {
        // The dialog receives the list and the current id (an empty id when no company is current)
        // to mark the selection; picking the current company again does nothing.
        new ApprovalBottomDialog.Builder(getContext())
                .setCompanies(mCompanies)
                .setCurrentCompanyId(mCurrentCompany != null ? mCurrentCompany.companyId : "")
                .setItemClickListener(new ApprovalBottomDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(Company company) {
                        // With no current company set yet, any pick counts as a switch.
                        if (mCurrentCompany == null || !TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                            // Order matters here: the counters reset to placeholders, the choice
                            // is saved through the presenter, and the header, red dot and
                            // permission overlay update. Only then is the new company's to-do
                            // count requested, so its result lands on views that were already
                            // reset.
                            setApprovalLoadStatus();
                            mPresenter.saveSelectCompany(company);
                            setCurrentCompany(company);
                            mPresenter.getApprovalTodoCount(company.companyId);
                        }
                    }
                }).show();
    }

    /**
     * 刷新人事权限操作
     */
    private void refreshPermissionView(Company company) {
        // A company without license data is handled like one without approval rights: the overlay
        // is shown and navigation is blocked.
        if (company.mLicenseVersion == null || !company.mLicenseVersion.isHaveApproval) {
            mLlNoPermissionHr.setVisibility(View.VISIBLE);
            mHrCanClick = false;
        } else {
            mHrCanClick = true;
            mLlNoPermissionHr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Both event-bus handlers also call this, so every refresh goes through the presenter's
        // company load.
        mPresenter.initCompany();
    }

    @Override
    public void renderCompany(Company suggestCompany) {
        setCurrentCompany(suggestCompany);
    }

    /**
     * mCurrentCompany is assigned before updateUndoStatus runs, because that method leaves the
     * current company out when deciding on the red dot; the permission overlay then follows the
     * new company's license.
     */
    private void setCurrentCompany(Company suggestCompany) {
        mTvCompany.setText(suggestCompany.companyName);
        mCurrentCompany = suggestCompany;
        updateUndoStatus();
        refreshPermissionView(suggestCompany);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the to-do count each time the fragment resumes once a company is known; before
        // the first company is set, nothing is requested.
        if (mCurrentCompany != null) {
            mPresenter.getApprovalTodoCount(mCurrentCompany.companyId);
        }
    }

    @Override
    public void renderApprovalCount(ApprovalTodoEntity todoEntity) {
        // The to-do count is cached as unreadCount on the matching entry of mCompanies, and
        // updateUndoStatus reads it after another company becomes current; the dot itself is not
        // recomputed here.
        if (mCompanies != null && mCurrentCompany != null) {
            for (Company company : mCompanies) {
                if (TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                    company.unreadCount = todoEntity.mTodoCount;
                    break;
                }
            }
        }
        // Counts above 99 are capped for display: 150 shows as "99+", and 99 shows as "99".
        mTvMyApplication.setText(todoEntity.mMyApplyCount > 99 ? "99+" : String.valueOf(todoEntity.mMyApplyCount));
        mTvTodo.setText(todoEntity.mTodoCount > 99 ? "99+" : String.valueOf(todoEntity.mTodoCount));
    }


    /**
     * 渲染公司列表
     */
    @Override
    public void renderCompanies(List<Company> companies) {
        // This cast requires the list to be an ArrayList. The switcher row appears only with two
        // or more companies; with one, none or a null list it is hidden.
        mCompanies = (ArrayList<Company>) companies;
        mLlCompany.setVisibility((mCompanies != null && mCompanies.size() > 1) ? View.VISIBLE : View.GONE);
        updateUndoStatus();
    }

    /**
     * 更新切换公司处的小红点
     */
    private void updateUndoStatus() {
        // The dot shows when any company other than the current one has unreadCount above zero.
        // For example, with current A at 5 and B at 0 it is hidden, and with B at 2 it shows. It
        // returns early until both the list and the current company exist.
        if (mCurrentCompany == null || mCompanies == null) {
            return;
        }
        boolean isShow = false;
        for (Company company : mCompanies) {
            if (!TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                if (company.unreadCount > 0) {
                    isShow = true;
                    break;
                }
            }
        }
        mIvDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 渲染请假天数和考勤异常次数
     */
    @Override
    public void renderAttendance(int leaveDays, int abnormalTimes) {
        // Shown as plain integers, without the 99+ cap used for the approval counts.
        mTvLeaveDays.setText(String.valueOf(leaveDays));
        mTvAbnormalities.setText(String.valueOf(abnormalTimes));
    }

    /**
     * 项目列表更新时刷新数据
     */
    @Subscribe
    public void eventUpdateProjectFinished(EventUpdateProjectList event) {
        initData();
    }

    @Subscribe
    public void onEventNewNotify(EventNewNotify eventNewNotify) {
        // Only notifications with type 5 trigger a reload; other types are ignored here.
        if (eventNewNotify.type == 5) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is emptied before the reference is dropped, and the bus unregistration pairs
        // with the guarded register in initInjector.
        if (mCompanies != null) {
            mCompanies.clear();
        }
        mCompanies = null;
        mCurrentCompany = null;
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view built by the base onCreateView, so it comes after the super call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @BindView field; a second unbind without a new onCreateView in between would
        // throw.
        unbinder.unbind();
    }

}
