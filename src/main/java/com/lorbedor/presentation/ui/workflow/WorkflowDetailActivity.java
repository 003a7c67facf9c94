/*
 * Shows one work item of a workflow instance: it loads the detail through the presenter, shows the
 * worksheet form in the main container and the flow progress in a right-hand drawer, and decides
 * which actions the user may take. onWindowInitialized requests the detail, and the presenter
 * answers through renderInfo or showErrorView. renderInfo stores the entity, rebuilds both
 * fragments, sets button and menu visibility with refreshOptionByDetailInfo and paints the header
 * with refreshStatusShow. User actions go through validation, an optional member pick whose result
 * returns as a bus event, and the opinion dialog, before reaching the presenter. Each show*Result
 * callback reloads the screen on success and posts bus events for other screens. The menu item
 * fields exist only after onCreateOptionsMenu, which reapplies the action state if the detail
 * arrived first.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkflowDetailActivity extends BaseActivityV2 implements IWorkflowDetailInfoView {

    /**
     * Injected by the Dagger component in initInjector and handed to the base class through
     * bindPresenter; every server action in this screen goes through it.
     */
    @Inject
    IWorkflowDetailPresenter mPresenter;

    /**
     * Bound by ButterKnife.bind in onCreate; initToolbar passes it on to the base class as its
     * toolbar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.shadow_view)
    View mShadowView;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.tv_veto)
    DrawableBoundsTextView mTvVeto;

    @BindView(R.id.tv_pass)
    DrawableBoundsTextView mTvPass;

    @BindView(R.id.ll_approve)
    LinearLayout mLlApprove;

    @BindView(R.id.cl_root)
    CoordinatorLayout mClRoot;

    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    /**
     * A pull on this layout reloads the detail through initClick. Edit mode disables it, and
     * showLoading and hideLoading drive its spinner.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout mSwipeRefresh;

    /**
     * The values mCurrentItemStatus takes. refreshOptionByDetailInfo chooses among them, and
     * showMoreBottomSheet opens only for NEED_EDIT or NEED_APPROVE.
     */
    @IntDef({CurrentItemStatus.NEED_EDIT, CurrentItemStatus.EDITED, CurrentItemStatus.NEED_APPROVE, CurrentItemStatus.APPROVED, CurrentItemStatus.VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CurrentItemStatus {
        int NEED_EDIT = 0;
        int EDITED = 1;
        int NEED_APPROVE = 2;
        int APPROVED = 3;
        int VIEW = 4;
    }

    /**
     * Ids shared by the entities built in intMoreMenu and the cases of the more sheet's click
     * listener; each id must match on both sides.
     */
    @IntDef({MoreMenuId.TRANSFER, MoreMenuId.EDIT, MoreMenuId.REVIEW, MoreMenuId.SIGN, MoreMenuId.LOOK_ROW_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreMenuId {
        int TRANSFER = 0;
        int EDIT = 1;
        int REVIEW = 2;
        int SIGN = 3;
        int LOOK_ROW_DETAIL = 4;
    }

    /**
     * Sent as the instance id with every presenter call and passed into both worksheet fragments.
     */
    @Arg
    String mId;//流程ID
    @Arg
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
    /**
     * Work item id. It goes to every presenter call, tags the contact picker so its result event
     * can be matched back, and is looked up among the work items in renderInfo.
     */
    @Arg
    String mWorkId;
    /**
     * Overwritten by renderInfo with the current work item's node type, so a launch value holds
     * only until the detail loads.
     */
    @Arg
    @Required(false)
    int mNodeType;
    /**
     * Read only by renderFlowType, when both isMyCreate and mIsFinished are true, to choose the
     * header background and icon. Status 2 and 4 have their own drawables; any other value gets
     * the stopped background and no icon.
     */
    @Arg
    int status;
    /**
     * When true, renderFlowType draws the header in the gray finished style, and the finished
     * branch of refreshStatusShow is taken.
     */
    @Arg
    @Required(false)
    boolean mIsFinished;
    /**
     * Only when true does renderInfo show or hide the revoke menu item.
     */
    @Arg
    @Required(false)
    boolean mIsMyCreated;

    @BindView(R.id.ll_pass)
    LinearLayout mLlPass;

    @BindView(R.id.ll_vote)
    LinearLayout mLlVote;

    /**
     * The action type the opinion dialog is opened with. The pass button sets 0 and the vote
     * button 5; the more sheet sets 1 for transfer and 4 for review; the sign dialog sets 2 or 3.
     * It keeps its value while the member picker is open, so the contact result reuses it.
     */
    private int mMoreActionType;

    /**
     * Created in initFragment. The pass button, the vote button and the save item call it without
     * a null check, so they need initFragment to have run first.
     */
    private IWorkSheetRecordDetailFragmentView mWorkSheetRowFragment;
    private WorkSheetRecordDetailTabFragment mWorkSheetRowTabFragment;

    /**
     * The progress list shown in the drawer. The progress menu item opens the drawer only when
     * this exists, and closing the drawer resets it with gotoFist.
     */
    private WorkflowProgressFragmentContainer mProgressFragmentContainer;

    /**
     * The latest loaded detail. It is set in renderInfo and set to null by a successful showRrsult
     * and by onDestroy. Most methods below read its mFlowNode and mCurrentWorkItem directly, so
     * they run only after renderInfo.
     */
    private NewWorkflowDetailInfoEntity mDetailInfoEntity;

    /**
     * Starts at VIEW, so the more sheet stays closed until refreshOptionByDetailInfo records an
     * actionable state.
     */
    private int mCurrentItemStatus = CurrentItemStatus.VIEW;//当前任务的状态：编辑和审批

    @BindView(R.id.tv_status_and_type)
    DrawableBoundsTextView mTvStatusAndType;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Filled once by initData. showMoreBottomSheet passes it to every sheet it opens.
     */
    private ArrayList<TitleBottomSheetEntity> mMoreMenuList = new ArrayList<>();

    private List<Integer> mUpdateItemPositionList = new ArrayList<>();

    /**
     * mMenuProgress, mMenuMore and mMenuSave come from menu positions 1 to 3 in
     * onCreateOptionsMenu. They stay null until the options menu is created, and renderInfo and
     * refreshOptionByDetailInfo dereference them.
     */
    private MenuItem mMenuProgress, mMenuMore, mMenuSave, mMenuRevoke;

    /**
     * Contacts hidden from the member picker. onWindowInitialized appends the current user on
     * every load, including pull-to-refresh and reloads after an action, so the same user may be
     * added more than once.
     */
    private ArrayList<Contact> mContactArrayList = new ArrayList<>();

    /**
     * Cleared by renderInfo, so refreshHeaderShow shows the error header only until a later
     * successful load.
     */
    private APIException mApiException;

    /**
     * True while edit mode is on. onBackPressed checks it to discard form changes and leave edit
     * mode instead of closing the screen.
     */
    private boolean mIsEditApproval = false;

    /**
     * 异常错误码
     */
    //流程已删除
    private static final int WORK_FLOW_DELETED = 300010;
    //流程已关闭
    private static final int WORK_FLOW_CLOSED = 300020;
    //节点被停用
    private static final int WORK_FLOW_STOP = 300030;
    //节点已删除
    private static final int WORK_FLOW_NODE_DELETED = 300040;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The toolbar bound from this layout is assigned to the base class field before
        // super.initToolbar, so the base setup works on this toolbar.
        mToolbar = mToolBar;
        super.initToolbar();
    }

    @Override
    protected void initInjector() {
        // The Dagger injection fills mPresenter, and Bundler.inject then fills the launch
        // arguments; both must be done before bindPresenter and onWindowInitialized use them.
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Paired with unregister in onDestroy. Without this registration the contact picker's
        // result would never reach onContactSelectResultEvent.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        hideShadow();
        // No toolbar is passed, so the toggle serves only as a drawer listener here. Its close
        // callback returns the progress list to its first page.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // The drawer can open only through the progress item, which checks for the
                // container, or after renderInfo, which unlocks the drawer and builds the
                // container in the same call.
                mProgressFragmentContainer.gotoFist();
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
        // Locked closed so the drawer can't be swiped open before a detail is loaded; renderInfo
        // unlocks it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initClick();
    }

    private void initClick() {
        // A pull repeats the full load through onWindowInitialized, which re-requests the detail
        // and appends the current user to the hidden contacts again.
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWindowInitialized();
                    }
                });
        // checkMustInput runs first and checkRange only if it passes. The dialog then opens as a
        // pass (type 0) with no preselected account.
        RxViewUtil.clicks(mLlPass).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    mMoreActionType = 0;
                    showOpinionDialog(null);
                }
            }
        });
        // Type 5 is the only type for which showOpinionDialog may offer back targets.
        RxViewUtil.clicks(mLlVote).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    mMoreActionType = 5;
                    showOpinionDialog(null);
                }
            }
        });
        // Submits only after three gates: the required and range checks, a controls JSON other
        // than the literal "error", and the fragment's own row update reporting success. The same
        // JSON string is then sent to submitFiled. With no fragment, the tap does nothing.
        RxViewUtil.clicks(mTvSubmit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetRowFragment != null) {
                            if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {//必填校验
                                String json = mWorkSheetRowFragment.getUpdateControlsJson();
                                if (!json.equals("error")) {//控件校验
                                    mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                        @Override
                                        public void updateSuccess(boolean isSuccess) {
                                            if (isSuccess) {
                                                mPresenter.submitFiled(mId, mWorkId, json);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Lets another view supply the header. It replaces mTvStatusAndType, so all later header
     * painting goes to the supplied view. A stored error takes precedence over the normal status;
     * with neither an error nor a detail, nothing is drawn, and a null view changes nothing.
     */
    public void refreshHeaderShow(final DrawableBoundsTextView headerView) {
        if (headerView != null) {
            mTvStatusAndType = headerView;
            if (mApiException != null) {//流程被删除或者节点停用问题
                showErrorView(mApiException);
            } else if (mDetailInfoEntity != null) {//流程其他问题
                refreshStatusShow();
            }
        }
    }

    public RefreshLayout getmSwipeRefresh() {
        return mSwipeRefresh;
    }

    @Override
    protected void initData() {
        // intMoreMenu appends to the list rather than replacing it, so each call adds another set
        // of entries.
        intMoreMenu();
    }

    private void intMoreMenu(){
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.TRANSFER, getString(R.string.transfer_to_others), R.drawable.ic_examine_cccc));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.EDIT, getString(R.string.edit), R.drawable.ic_edit_gray2));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.REVIEW, getString(R.string.review), R.drawable.ic_examine_handle));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.SIGN, getString(R.string.sign), R.drawable.ic_examine_sign));
    }

    private void updateTheme(){
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        mContactArrayList.add(mPresenter.getCurUser());
        mPresenter.getDetailInfo(mId, mWorkId);
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity entity) {
        // Uses the incoming entity before it is stored, so the button labels are set even before
        // the rest of the screen updates.
        refreshBtnName(entity);
        // Clearing the error lets refreshHeaderShow and refreshStatusShow paint the normal status
        // again after an earlier failure.
        mApiException = null;
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDetailInfoEntity = entity;
        mDetailInfoEntity.parseOperationList();
        setTitle();
        // Each load builds new fragment instances and replaces the previous ones, so a reload
        // shows a fresh form and a fresh progress list.
        initFragment();

        // mNodeType follows the current work item from here on, whatever value came with the
        // launch.
        mNodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        updateTheme();

        int nodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;

        String opTime = null;
        int opType = -1;
        int action = -1;
        // Walks the work items from the last one down to index 1, looking for the one whose id
        // equals mWorkId, and reads its node type, operation time and type, and its log action
        // when a log exists.
        if (mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0) {
            for (int i = mDetailInfoEntity.mCurrentWork.mWorkItems.size() - 1; i > 0; i--) {
                WorkItemEntity item = mDetailInfoEntity.mCurrentWork.mWorkItems.get(i);
                if (TextUtils.equals(item.mWorkItemId, mWorkId)) {
                    nodeType = item.mNodeType;
                    opTime = item.mOperationTime;
                    opType = item.mOperationType;
                    if (item.mWorkItemLog != null) {
                        action = item.mWorkItemLog.mAction;
                    }
                    break;
                }
            }
        }

        // For a flow the user created, the revoke item becomes visible when any operation array
        // contains 3 and is hidden when none does. Example: [[1, 2], [3]] shows it, while [[1],
        // [2]] hides it. With a null or empty list, its visibility is left unchanged. This needs
        // mMenuRevoke, so it runs only after the options menu exists.
        if (mDetailInfoEntity != null) {
            if (mIsMyCreated) {
                if (mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
                    boolean show = false;
                    for (int[] array : mDetailInfoEntity.mOperationTypeList) {
                        if (array != null && array.length > 0) {
                            for (int i : array) {
                                if (i == 3) {//撤回
                                    show = true;
                                }
                            }
                        }
                    }
                    mMenuRevoke.setVisible(show);
                }
            }
        }

        // The actions are decided before the header is painted; both read the entity stored above.
        refreshOptionByDetailInfo();
        refreshStatusShow();
    }

    /**
     * Chooses which action controls are visible from the current work item's node type, operation
     * time, operation type and log action, and records the result in mCurrentItemStatus. It
     * touches mMenuMore, so it needs the options menu; onCreateOptionsMenu calls it again if the
     * detail arrived first.
     */
    private void refreshOptionByDetailInfo() {
        int nodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;

        String opTime = null;
        int opType = -1;
        int action = -1;
        /**
         * 在标题旁显示对应按钮
         * */
        if (TextUtils.isEmpty(opTime)) {
            // The locals start as "unknown", so opTime and opType always take the current work
            // item's values here, and action does whenever the item has a log.
            opTime = mDetailInfoEntity.mCurrentWorkItem.mOperationTime;
        }
        if (opType < 0) {
            opType = mDetailInfoEntity.mCurrentWorkItem.mOperationType;
        }
        if (action < 0 && mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog != null) {
            action = mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog.mAction;
        }
        switch (nodeType) {
            case 3://填值节点
                // && binds tighter than ||, so the item counts as done when it has an operation
                // time, or when its operation type is neither -1 nor 0. Example: empty time with
                // type 2 counts as done; empty time with type 0 falls through to the action check.
                if (!TextUtils.isEmpty(opTime) || opType != -1 && opType != 0) {
                    //操作时间不为空或者有操作类型,需要取消提交和审批
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.GONE);
                    mMenuMore.setVisible(false);
                    mCurrentItemStatus = CurrentItemStatus.EDITED;
                    mToolBar.setSubtitle("");
                } else {
                    // With no operation yet, actions 4 and 2 still lock the item the same way as a
                    // completed one.
                    if (action == 4 || action == 2) {//回退，不需要执行操作
                        mTvSubmit.setVisibility(View.GONE);
                        mLlApprove.setVisibility(View.GONE);
                        mMenuMore.setVisible(false);
                        mCurrentItemStatus = CurrentItemStatus.EDITED;
                        mToolBar.setSubtitle("");
                    } else {
                        mCurrentItemStatus = CurrentItemStatus.NEED_EDIT;
                        // The more item is turned on only when transfer is allowed. Otherwise it
                        // keeps its current visibility, which onCreateOptionsMenu sets to hidden.
                        if (mDetailInfoEntity.mFlowNode.mAllowTransfer) {//转交
                            mMenuMore.setVisible(true);
                        }
                        if (mWorkSheetRowFragment != null) {
                            mWorkSheetRowFragment.setCanEditable(true);
                        }
                        mTvSubmit.setVisibility(View.VISIBLE);
                        mLlApprove.setVisibility(View.GONE);
                    }
                }
                break;
            case 4://审批节点
                // Any of these six log actions makes the approval item read as handled, and it
                // shows no controls.
                if (action == 4 || action == 5 || action == 8 || action == 16 || action == 17 || action == 22) {
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.GONE);
                    mMenuMore.setVisible(false);
                    mCurrentItemStatus = CurrentItemStatus.APPROVED;
                } else {
                    mCurrentItemStatus = CurrentItemStatus.NEED_APPROVE;
                    // The more item is shown when forward, sign or task editing is allowed, which
                    // are the flags that enable the review, sign and edit entries of the more
                    // sheet.
                    mMenuMore.setVisible(mDetailInfoEntity.mFlowNode.mAllowForward
                            || mDetailInfoEntity.mFlowNode.mAllowSign || mDetailInfoEntity.mFlowNode.mUpdateAllowTask);
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.VISIBLE);

                }
                break;
            default://其他节点
                // For node type 5, the same EventTodoDetail that showRrsult posts after a
                // successful action is posted as soon as the detail is shown.
                if (mDetailInfoEntity.mCurrentWorkItem.mNodeType == 5) {
                    MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mId));
                }
                mTvSubmit.setVisibility(View.GONE);
                mLlApprove.setVisibility(View.GONE);
                // Any other node type is view-only: no submit bar, no approve bar and no more
                // item.
                mCurrentItemStatus = CurrentItemStatus.VIEW;
                mMenuMore.setVisible(false);
                break;
        }
    }

    /**
     * A non-zero flow node type takes precedence and is drawn with isMyCreate false. Otherwise the
     * current work item's node type is drawn with isMyCreate true. The finished and unfinished
     * branches differ only in the null check on mCurrentWorkItem.
     */
    private void refreshStatusShow() {
        if (mDetailInfoEntity.mFlowNode.mType != 0) {
            renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mFlowNode.mType, false);
        } else {
            if (mIsFinished) {
                renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem.mNodeType, true);
            } else {
                if (mDetailInfoEntity.mCurrentWorkItem != null) {
                    renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem.mNodeType, true);
                }
            }
        }
    }
    /**
     * Replaces a default label only with a non-empty name from the detail; an empty name keeps the
     * label already shown. Exceptions are printed and swallowed so renderInfo continues.
     */
    private void refreshBtnName(NewWorkflowDetailInfoEntity infoEntity) {
        try {
            if (infoEntity != null && infoEntity.mBtnMap != null) {
                if (!TextUtils.isEmpty(infoEntity.mBtnMap.mPassBtnName)) {
                    mTvPass.setText(infoEntity.mBtnMap.mPassBtnName);
                }
                if (!TextUtils.isEmpty(infoEntity.mBtnMap.mRefuseBtnName)) {
                    mTvVeto.setText(infoEntity.mBtnMap.mRefuseBtnName);
                }
                if (!TextUtils.isEmpty(infoEntity.mBtnMap.mSubmitName)) {
                    mTvSubmit.setText(infoEntity.mBtnMap.mSubmitName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorView(APIException apiException) {
        mApiException = apiException;
        mTvStatusAndType.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_disabled_9e), null, null, null);
        mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_error));
        mTvStatusAndType.setTextColor(res().getColor(R.color.text_gray_9e));
        String errorMessage = "";
        // Any other code leaves errorMessage empty, so the header shows the disabled style with no
        // text.
        switch (apiException.errorCode) {
            case WORK_FLOW_DELETED:
                errorMessage = getString(R.string.work_flow_deleted);
                // initFragment does nothing while mDetailInfoEntity is null, for example when the
                // first load fails.
                initFragment();
                break;
            case WORK_FLOW_CLOSED:
                errorMessage = getString(R.string.work_flow_closed);
                initFragment();
                break;
            case WORK_FLOW_STOP:
                errorMessage = getString(R.string.work_flow_stop);
                mLlEmpty.setVisibility(View.VISIBLE);
                mFragmentContainer.setVisibility(View.GONE);
                break;
            case WORK_FLOW_NODE_DELETED:
                errorMessage = getString(R.string.work_flow_node_deleted);
                initFragment();
                break;
        }
        mTvStatusAndType.setText(errorMessage);
    }

    /**
     * Returns -1 for statuses that have no icon; renderFlowType turns -1 into a null left
     * drawable.
     */
    private int getIconDrawableByStatus(int status){
        int drawableResId = -1;
        switch (status){
            case 2:
                drawableResId = R.drawable.btn_edit_ok3;
                break;
            case 4:
                drawableResId = R.drawable.btn_close_white;
                break;
        }
        return drawableResId;
    }
    /**
     * Every status other than 2 and 4 falls back to the stopped background.
     */
    private int getDrawableByStatus(int status){
        int drawableResId = R.drawable.bg_workflow_to_do_status_stoped;
        switch (status){
            case 2:
                drawableResId = R.drawable.bg_workflow_to_do_status_pass;
                break;
            case 4:
                drawableResId = R.drawable.bg_workflow_to_do_status_refuse;
                break;
        }
        return drawableResId;
    }
    /**
     * Paints the header's left icon, background and text color for the node type, then sets its
     * text to the flow node name. The parameter hides the field of the same name. A type outside
     * 0, 12, 3, 4 and 5 keeps the previous styling and changes only the text. Exceptions are
     * printed and swallowed.
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity mDetailInfoEntity, int nodeType, boolean isMyCreate) {
        try {
            // The progress list receives the same created-by-me flag that chooses the header
            // style.
            if (mProgressFragmentContainer != null){
                mProgressFragmentContainer.setIsMyCreate(isMyCreate);
            }
            // Every listed case replaces these starting values; they matter only through the catch
            // block and for unlisted types, where they go unused.
            int iconDrawableId = R.drawable.ic_workflow_approval_white;
            Drawable iconDrawable = getResources().getDrawable(iconDrawableId);
            int drawableId;
            switch (nodeType) {
                case 0:
                    iconDrawableId = R.drawable.bg_workflow_to_do_backmy_create;
                    drawableId = R.drawable.ic_workflow_worksheet;
                    iconDrawable = drawableId != -1 ? getResources().getDrawable(drawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(iconDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(iconDrawableId));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_notify_text));
                    break;
                case 12:
                    iconDrawableId = R.drawable.bg_workflow_to_do_delayed_my_create;
                    drawableId = R.drawable.ic_workflow_delay;
                    iconDrawable = drawableId != -1 ? getResources().getDrawable(drawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(iconDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(iconDrawableId));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_delayed_text));
                    break;
                case 3:
                    // Example: a finished item the user created with status 2 gets the pass
                    // background and the edit-ok icon; with status 3 it gets the stopped
                    // background and no icon.
                    if (isMyCreate && mIsFinished){
                        iconDrawableId = getDrawableByStatus(status);
                        drawableId =getIconDrawableByStatus(status);
                    }else {
                        if (mIsFinished){
                            iconDrawableId = R.drawable.bg_workflow_to_do_gray;
                        }else if (isMyCreate){
                            iconDrawableId = R.drawable.bg_workflow_to_do_input_my_create;
                        }else {
                            iconDrawableId = R.drawable.bg_workflow_to_do_input;
                        }
                        if (mIsFinished){
                            drawableId = R.drawable.ic_edit_gray2;
                        }else if (isMyCreate){
                            drawableId = R.drawable.ic_edit_blue;
                        }else {
                            drawableId = R.drawable.ic_edit_white;
                        }
                    }

                    iconDrawable = drawableId != -1 ? getResources().getDrawable(drawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(iconDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(iconDrawableId));
                    // Finished is checked first, so a finished item is gray even when the user
                    // created it; otherwise created-by-me picks the input color and anything else
                    // is white.
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : isMyCreate ? res().getColor(R.color.workflow_input_text) : res().getColor(R.color.white));
                    break;
                case 4:
                    if (isMyCreate && mIsFinished){
                        iconDrawableId = getDrawableByStatus(status);
                        drawableId =getIconDrawableByStatus(status);
                    }else {
                        if (mIsFinished){
                            iconDrawableId = R.drawable.bg_workflow_to_do_gray;
                        }else if (isMyCreate){
                            iconDrawableId = R.drawable.bg_workflow_to_do_approval_my_create;
                        }else {
                            iconDrawableId = R.drawable.bg_workflow_to_do_approval;
                        }

                        if (mIsFinished){
                            drawableId = R.drawable.ic_workflow_approval_gray;
                        }else if (isMyCreate){
                            drawableId = R.drawable.ic_workflow_approval_light;
                        }else {
                            drawableId = R.drawable.ic_workflow_approval_white;
                        }
                    }

                    iconDrawable = drawableId != -1 ? getResources().getDrawable(drawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(iconDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(iconDrawableId));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : isMyCreate ? res().getColor(R.color.workflow_approval_text) : res().getColor(R.color.white));
                    break;
                case 5:
                    if (isMyCreate && mIsFinished){
                        iconDrawableId = getDrawableByStatus(status);
                        drawableId =getIconDrawableByStatus(status);
                    }else {
                        if (mIsFinished){
                            iconDrawableId = R.drawable.bg_workflow_to_do_gray;
                        }else {
                            // Unlike types 3 and 4, type 5 uses one unfinished background whatever
                            // isMyCreate is; only the icon differs.
                            iconDrawableId = R.drawable.bg_workflow_to_do_notify;
                        }
                        if (mIsFinished){
                            drawableId = R.drawable.ic_workflow_notice_gray;
                        }else if (isMyCreate){
                            drawableId = R.drawable.ic_workflow_notice_yellow;
                        }else {
                            drawableId = R.drawable.ic_workflow_notice_white;
                        }
                    }

                    iconDrawable = drawableId != -1 ? getResources().getDrawable(drawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(iconDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(iconDrawableId));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : isMyCreate ? res().getColor(R.color.workflow_notify_text) : res().getColor(R.color.white));
                    break;
            }

            // The name is set after the styling, so unlisted node types still get their text.
            if (mDetailInfoEntity.mFlowNode != null) {
                mTvStatusAndType.setText(mDetailInfoEntity.mFlowNode.mName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps status 2, 3 and 4 to message strings; any other status gives an empty string.
     */
    private String getStringByStatus(int status){
        String msg = "";
        switch (status){
            case 2:
                msg = getString(R.string.work_flow_pass);
                break;
            case 3:
                msg = getString(R.string.work_flow_stop);
                break;
            case 4:
                msg = getString(R.string.work_flow_refuse);
                break;
        }
        return msg;
    }
    /**
     * The subtitle is set only when the entered-field count is positive; otherwise the subtitle
     * already shown stays. Example: a count of 3 formats entered_x_filed with 3.
     */
    private void setTitle() {
        setTitle(mDetailInfoEntity.mFlowNode.mName);
        if (mDetailInfoEntity.mFlowNode.mInputFiledCount > 0) {
            mToolBar.setSubtitle(getString(R.string.entered_x_filed, mDetailInfoEntity.mFlowNode.mInputFiledCount));
        }
    }

    @Override
    public void showTransferResult(Boolean result) {
        showRrsult(result);
    }

    /**
     * On success it notifies other screens, shows a message, drops the current detail, rebuilds
     * the menu and reloads. On false it does nothing. A null Boolean throws when it is unboxed.
     */
    private void showRrsult(Boolean result) {
        if (result) {
            MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mId));
            showMsg(R.string.execute_success);
            // Setting the detail to null before invalidateOptionsMenu makes onCreateOptionsMenu
            // skip refreshOptionByDetailInfo until the reload's renderInfo runs.
            mDetailInfoEntity = null;
            invalidateOptionsMenu();
            onWindowInitialized();
        }
    }

    @Override
    public void showForwardResult(Boolean result) {
        showRrsult(result);
    }

    @Override
    public void showVoteResult(Boolean result) {
        // showRrsult clears the detail info on success, so read the work id first
        String workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        showRrsult(result);
        //发送提交刷新eventbus
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(workId));
    }

    /**
     * Same order as showVoteResult; the approval-submit event is posted whether or not result is
     * true.
     */
    @Override
    public void showPassResult(Boolean result) {
        String workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        showRrsult(result);
        //发送提交刷新eventbus
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(workId));
    }

    @Override
    public void showSignResult(Boolean result) {
        showRrsult(result);
    }

    @Override
    public void showSubmitResult(Boolean result) {
        // The fill-in path posts EventFlowInputSubmit instead of the approval event, with the work
        // id read before showRrsult clears the detail.
        String workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        showRrsult(result);
        //发送重新提交刷新eventbus
        MDEventBus.getBus().post(new EventFlowInputSubmit(workId));
    }

    /**
     * Builds the worksheet detail fragment and a tab fragment that wraps it, both with the same
     * arguments, and shows the tab fragment in the main container. It then builds the progress
     * list and puts it in the drawer. Without a detail, nothing changes.
     */
    private void initFragment() {
        if (mDetailInfoEntity != null) {
            // Computed once, so both worksheet fragments get the same finished flag.
            boolean hasFinish = hasFinish();

            mWorkSheetRowFragment =
                    Bundler
                            .workSheetRecordDetailFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4)
                            .mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity)
                            .mInstanceId(mId)
                            .mWorkId(mWorkId)
                            .mProjectId(mDetailInfoEntity.mCompanyId)
                            .mWorkFlowFinish(hasFinish)
                            .mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties)
                            .create();
            mWorkSheetRowTabFragment = Bundler.workSheetRecordDetailTabFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4)
                    .mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity)
                    .mInstanceId(mId)
                    .mWorkId(mWorkId)
                    .mProjectId(mDetailInfoEntity.mCompanyId)
                    .mWorkFlowFinish(hasFinish)
                    .mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties)
                    .create();
            // The tab fragment is given the detail fragment directly, so both work on one form
            // instance; the cast needs the created fragment to be a WorkSheetRecordDetailFragment.
            mWorkSheetRowTabFragment.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRowFragment);
            // Editable right after creation. refreshOptionByDetailInfo and setEditStatus change
            // this later.
            mWorkSheetRowFragment.setCanEditable(true);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, mWorkSheetRowTabFragment)
                    .commit();

            mProgressFragmentContainer =
                    Bundler.workflowProgressFragmentContainer(WorkflowDetailActivity.class, null, mDetailInfoEntity.mProcessName, mDetailInfoEntity.mWorks, mDetailInfoEntity.mApp)
                            .create();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_drawer_container, mProgressFragmentContainer)
                    .commit();
        }
    }
    /**
     * True when the current item has a non-zero operation type or an operation time. Otherwise,
     * when the first item's log action is 16, it is true if any item before the current one
     * (matched by mId) has operation type 0. Example: [A type 2 with action 16, B type 0, C
     * current] gives true, and [A type 2 with action 16, C current] gives false. Any exception,
     * such as a first item without a log, gives false.
     */
    private boolean hasFinish() {
        try {
            if (mDetailInfoEntity != null) {
                // The two conditions are joined with ||; each checks mCurrentWorkItem for null on
                // its own side.
                if (mDetailInfoEntity.mCurrentWorkItem != null && mDetailInfoEntity.mCurrentWorkItem.mOperationType != 0 || (mDetailInfoEntity.mCurrentWorkItem != null && !TextUtils.isEmpty(mDetailInfoEntity.mCurrentWorkItem.mOperationTime))) {
                    return true;
                }
                //首项动作为退回时，当前节点之前已有提交操作（operationType 为 0）则视为已完成
                if (mDetailInfoEntity.mCurrentWork != null && mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0) {
                    WorkItemEntity entityFirst = mDetailInfoEntity.mCurrentWork.mWorkItems.get(0);
                    if (entityFirst.mWorkItemLog.mAction == 16) {
                        boolean result = false;
                        //退回的情况
                        for (WorkItemEntity item : mDetailInfoEntity.mCurrentWork.mWorkItems) {
                            if (TextUtils.equals(item.mId, mDetailInfoEntity.mCurrentWorkItem.mId)) {
                                //循环到当前节点就停止
                                break;
                            }
                            if (item.mOperationType == 0) {
                                result = true;
                            }
                        }
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The three fields below are taken by position 1 to 3, so reordering menu_workflow_detail
        // binds them to different items; the revoke item is found by id instead.
        getMenuInflater().inflate(R.menu.menu_workflow_detail, menu);
        mMenuRevoke = menu.findItem(R.id.menu_revoke);
        mMenuProgress = menu.getItem(1);
        mMenuMore = menu.getItem(2);
        mMenuSave = menu.getItem(3);
        // Hidden until refreshOptionByDetailInfo decides the more item may show.
        mMenuMore.setVisible(false);
        mMenuProgress.setIcon(R.drawable.ic_btn_workflow_9e);
        mMenuProgress.setTitle("");
        mMenuMore.setIcon(R.drawable.more_9e);
        mMenuMore.setTitle(R.string.more);
        RxViewUtil.menuClick(mMenuProgress)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The drawer opens only once a detail has built the progress list.
                        if (mProgressFragmentContainer != null) {
                            mDrawerLayout.openDrawer(Gravity.RIGHT);
                        }
                    }
                });

        RxViewUtil.menuClick(mMenuMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMoreBottomSheet();
                    }
                });
        // Saves and leaves edit mode only if the form validates; otherwise the screen stays in
        // edit mode.
        RxViewUtil.menuClick(mMenuSave)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                            mWorkSheetRowFragment.exitAndSaveLastData();
                            setEditStatus(false);
                        }
                    }
                });
        RxViewUtil.menuClick(mMenuRevoke)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showRevokeDialog();
                    }
                });
        // If the detail loaded before this menu existed, the action state is applied now;
        // otherwise renderInfo applies it when the detail arrives.
        if (mDetailInfoEntity != null) {
            refreshOptionByDetailInfo();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Revokes only after the user confirms; the outcome arrives in showRevokeResult.
     */
    private void showRevokeDialog() {
        DialogBuilder builder = new DialogBuilder(this);

        builder.title(R.string.revoke_work_flow)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.revote(mId, mWorkId);
                    }
                })
                .show();
    }

    /**
     * Opens only in NEED_APPROVE or NEED_EDIT, with each entry enabled by its flow node flag.
     * Transfer and review pick a member first and then open the opinion dialog with types 1 and 4.
     * Edit switches this screen into edit mode, and sign opens the sign choice dialog.
     */
    private void showMoreBottomSheet() {
        if (mCurrentItemStatus == CurrentItemStatus.NEED_APPROVE
                || mCurrentItemStatus == CurrentItemStatus.NEED_EDIT) {
            new TitleBottomSheet.Builder(this)
                    .setEntityList(mMoreMenuList)
                    .setBottomSheetItemStatus(MoreMenuId.TRANSFER, mDetailInfoEntity.mFlowNode.mAllowTransfer)
                    .setBottomSheetItemStatus(MoreMenuId.EDIT, mDetailInfoEntity.mFlowNode.mUpdateAllowTask)
                    .setBottomSheetItemStatus(MoreMenuId.REVIEW, mDetailInfoEntity.mFlowNode.mAllowForward)
                    .setBottomSheetItemStatus(MoreMenuId.SIGN, mDetailInfoEntity.mFlowNode.mAllowSign)
                    .setBottomSheetItemStatus(MoreMenuId.LOOK_ROW_DETAIL, mDetailInfoEntity.mFlowNode.mType == 4)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int itemId, BottomSheetDialog dialog) {
                            switch (itemId) {
                                case MoreMenuId.TRANSFER:
                                    mMoreActionType = 1;
                                    selectMember();
                                    break;
                                case MoreMenuId.EDIT:
                                    setEditStatus(true);
                                    break;
                                case MoreMenuId.REVIEW:
                                    mMoreActionType = 4;
                                    selectMember();
                                    break;
                                case MoreMenuId.SIGN:
                                    WorkflowDetailActivity.this.showSignDialog();
                                    break;
                                case MoreMenuId.LOOK_ROW_DETAIL:
                                    // Opens the source row in its own screen, using the detail's
                                    // app id and the template's source row id.
                                    String appId = mDetailInfoEntity.mFlowNode.mAppId;
                                    String rowId = mDetailInfoEntity.mTemplateEntity.mSourceId;
                                    Bundler.workSheetRecordDetailFragmentActivity(appId, 1, 2)
                                            .mRowId(rowId)
                                            .start(WorkflowDetailActivity.this);
                                    break;
                            }
                        }
                    }).show();
        }
    }

    /**
     * Edit mode disables pull-to-refresh and swaps the toolbar to a light style with a save item.
     * Leaving edit mode restores the title and re-applies the options for the current detail.
     */
    private void setEditStatus(boolean canEdit) {
        if (canEdit) {//进入编辑状态
            mSwipeRefresh.setEnabled(false);
            mIsEditApproval = true;
            mToolBar.setNavigationIcon(R.drawable.btn_back_gray);
            mToolBar.setTitleTextColor(Color.BLACK);
            mToolBar.setBackgroundColor(Color.WHITE);
            mToolBar.getContext().setTheme(R.style.ToolBarBlueTheme);
            mToolBar.setTitle(getString(R.string.editing) + "...");
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setCanEditable(true);
                mWorkSheetRowFragment.setIsFromWorkflow(false);
            }
            // In edit mode the save item replaces the progress and more items, and the approve bar
            // is hidden until editing ends.
            mMenuProgress.setVisible(false);
            mMenuMore.setVisible(false);
            mMenuSave.setVisible(true);
            mLlApprove.setVisibility(View.GONE);
            setStatusBar();
        } else {//退出编辑状态
            mSwipeRefresh.setEnabled(true);
            mIsEditApproval = false;
            updateTheme();
            // Restores the flow name as title; the subtitle is updated only when the entered-field
            // count is positive.
            setTitle();
            mMenuProgress.setVisible(true);
            mMenuSave.setVisible(false);
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setIsFromWorkflow(true);
                mWorkSheetRowFragment.setCanEditable(false);
            }
            if (mDetailInfoEntity != null) {
                // Re-decides the bars and the more item. For a node-type-3 item still awaiting
                // input, this also makes the form editable again right after it was locked above.
                refreshOptionByDetailInfo();
            }
        }
    }

    /**
     * Position 0 requires the form to validate when a fragment exists and sets type 2. Position 1
     * sets type 3 without validation. Any other position still opens the picker with the previous
     * type.
     */
    private void showSignDialog() {
        DialogBuilder builder = new DialogBuilder(this);

        builder.showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.sign_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                if (mWorkSheetRowFragment != null) {
                                    if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                                        mMoreActionType = 2;
                                    } else {
                                        // A failed validation skips the member picker entirely.
                                        return;
                                    }
                                } else {
                                    mMoreActionType = 2;
                                }


                                break;
                            case 1:
                                mMoreActionType = 3;
                                break;
                        }
                        selectMember();
                    }
                })
                .show();
    }

    /**
     * Launches the contact picker tagged with this class and mWorkId; onContactSelectResultEvent
     * accepts only results carrying the same pair. The contacts in mContactArrayList are passed to
     * be hidden from selection.
     */
    private void selectMember() {
        Bundler.addressBookSelectActivity(17, WorkflowDetailActivity.class , mWorkId)
                .mKnowledgeCompanyId(mDetailInfoEntity.mCompanyId)
                .mShieldContactList(mContactArrayList)
                .mSelectMode(1)
                .start(this);
    }

    /**
     * The dialog reports the chosen action id, the account and the opinion. Cases 0, 2 and 5 save
     * the form through the fragment first and call the presenter only when that save succeeds;
     * cases 1, 3 and 4 go straight to the presenter. When there is no fragment or the controls
     * JSON is "error", the form-backed cases do nothing.
     */
    private void showOpinionDialog(String accountId) {
        new OpinionBottomDialog.Builder(this)
                .setMoreActionType(mMoreActionType)
                .setCanBack(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack)//只有投票的时候才能有回退功能
                .setBackFlowNodes((mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack) ? mDetailInfoEntity.backFlowNodes : new ArrayList<WorkflowFlowNodeEntity>())
                .setAccountId(accountId)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int actionId, final String accountId, final String opinion, final WorkflowFlowNodeEntity selectedEntity) {
                        switch (actionId) {
                            case 0://同意
                                String json;
                                if (mWorkSheetRowFragment != null) {
                                    json = mWorkSheetRowFragment.getUpdateControlsJson();
                                    if (!json.equals("error")) {//控件校验
                                        // Copied to a final local so the anonymous listener can
                                        // capture it.
                                        final String finalJson = json;
                                        mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                            @Override
                                            public void updateSuccess(boolean isSuccess) {
                                                if (isSuccess) {
                                                    mPresenter.pass(mId, mWorkId, finalJson, opinion);
                                                }
                                            }
                                        });
                                    }
                                }
                                break;
                            case 1://转交
                                mPresenter.transfer(mId, mWorkId, accountId, opinion);
                                break;
                            case 2://加签
                                if (mWorkSheetRowFragment != null) {
                                    json = mWorkSheetRowFragment.getUpdateControlsJson();
                                    if (!json.equals("error")) {//控件校验
                                        final String finalJson2 = json;
                                        mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                            @Override
                                            public void updateSuccess(boolean isSuccess) {
                                                if (isSuccess) {
                                                    mPresenter.sign(mId, mWorkId, accountId, false, finalJson2, opinion);
                                                }
                                            }
                                        });
                                    }
                                }
                                break;
                            case 3://前加签
                                // Passes true and a null JSON, so this sign sends no form data and
                                // doesn't save the form first.
                                mPresenter.sign(mId, mWorkId, accountId, true, null, opinion);
                                break;
                            case 4://传阅
                                mPresenter.forward(mId, mWorkId, accountId, opinion);
                                break;
                            case 5://投票
                                if (mWorkSheetRowFragment != null) {
                                    String json1 = mWorkSheetRowFragment.getUpdateControlsJson();
                                    if (!json1.equals("error")) {//控件校验
                                        mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                            @Override
                                            public void updateSuccess(boolean isSuccess) {
                                                if (isSuccess) {
                                                    mPresenter.vote(mId, mWorkId, opinion, selectedEntity);
                                                }
                                            }
                                        });
                                    }
                                }
                                break;
                        }
                    }
                })
                .show();
    }


    @Override
    public void showLoading() {
        // Ties the pull-to-refresh spinner to the base loading state, so the spinner also shows
        // for loads that the pull did not start.
        super.showLoading();
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before dropping the detail and lists, so no contact event
        // reaches this activity after its lists are gone.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mDetailInfoEntity = null;
        mMoreMenuList.clear();
        mMoreMenuList = null;
        mUpdateItemPositionList.clear();
        mUpdateItemPositionList = null;
        mContactArrayList.clear();
        mContactArrayList = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes the progress dialog first, then discards edits and leaves edit mode, then
        // closes the drawer, and only after that leaves the screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else if (mIsEditApproval) {
            mWorkSheetRowFragment.giveUpChange();
            setEditStatus(false);
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Saving and giving up both leave edit mode; they differ only in whether the fragment keeps
     * the last data.
     */
    private void showEditExitDialog() {
        new DialogBuilder(this)
                .title(R.string.is_save_wk_field_data)
                .content(R.string.is_save_wk_field_data_tips)
                .positiveText(R.string.save)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.give_up)
                .negativeColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mWorkSheetRowFragment.exitAndSaveLastData();
                        setEditStatus(false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mWorkSheetRowFragment.giveUpChange();
                        setEditStatus(false);
                    }
                })
                .show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only results for this class and mWorkId are handled. The first selected contact's id
        // becomes the account for the opinion dialog, which reuses the mMoreActionType set before
        // picking. An empty selection throws IndexOutOfBoundsException.
        if (event.check(WorkflowDetailActivity.class, mWorkId)) {
            showOpinionDialog(event.mSelectedContactList.get(0).contactId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the bound fields stay null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If no detail is loaded, the lookup's exception is caught and the event carries an empty
        // work id.
        String workId = "";
        try {
            workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted every time the screen stops, so other screens can refresh their to-do counts.
        MDEventBus.getBus().post(new EventRefreshWorkFlowTodoCount(workId));
    }

    @Override
    public void showRevokeResult(Boolean result) {
        // Whatever the result, the approval-submit event is posted and the screen is finished; on
        // success showRrsult first starts a reload.
        String workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(workId));
        finishView();
    }

    /**
     * Passed to the worksheet fragment's row update. Every presenter call that sends form data
     * waits for this to report true.
     */
    public static interface OnWorkSheetRowSubmitListener {
        void updateSuccess(boolean isSuccess);
    }
}
