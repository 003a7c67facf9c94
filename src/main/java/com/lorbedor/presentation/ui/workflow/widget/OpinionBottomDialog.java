/*
 * Bottom-sheet dialog in which the user types an opinion for a workflow action and submits it.
 * Builder collects the settings, and create copies them into a new dialog before setting the
 * action type. Setting the type relabels the hint and the submit button and re-measures the sheet.
 * Submit passes the action type, the account id, the trimmed text and any chosen back node to the
 * listener, then dismisses. For action type 5 with going back allowed, a row opens a node picker.
 * The picked node returns over the event bus, where the dialog stays registered from construction
 * until it is dismissed or detached.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class OpinionBottomDialog extends BottomSheetDialog {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_cancel)
    DrawableBoundsTextView mTvCancel;
    @BindView(R.id.tv_submit)
    DrawableBoundsTextView mTvSubmit;
    @BindView(R.id.ll_approval_back_to)
    LinearLayout mLlApprovalBackTo;
    @BindView(R.id.tv_back_name)
    DrawableBoundsTextView mTvBackName;
    /**
     * Selects the labels in setStatus: 0 through 5 are handled, and any other value leaves the
     * layout's own text.
     */
    private int mMoreActionType = 0;
    private Context mContext;
    private SubmitClickListener mSubmitClickListener;
    /**
     * Only read for action type 5 and when a picked node arrives; otherwise the back row stays
     * hidden.
     */
    private boolean mCanBack;
    private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
    /**
     * Null until a node is picked; it is passed to the listener as next.
     */
    private WorkflowFlowNodeEntity mSelectedBackToEntity;
    private ViewGroup mContentView;
    private String mAccountId;

    /**
     * Registers on the event bus while being built; it is unregistered on dismiss or when the window
     * is detached.
     */
    private OpinionBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetEdit);
        this.mContext = context;
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_dialog_opinio, null);
        setContentView(mContentView);
        // Binding has to happen before init, because init and setStatus write to the bound views.
        ButterKnife.bind(this, mContentView);
        MDEventBus.getBus().register(this);
        // At this point the Builder has not set any fields, so init lays the sheet out for type 0;
        // create then applies the real type.
        init();
    }

    private void init() {
        RxViewUtil.clicks(mTvSubmit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is optional, but the dialog dismisses on submit either way.
                if (mSubmitClickListener != null) {
                    // The text is trimmed, so "  ok " is submitted as "ok" and whitespace-only
                    // input as an empty string.
                    mSubmitClickListener.onSubmitClick(mMoreActionType, mAccountId, mEtContent.getText().toString().trim(), mSelectedBackToEntity);
                }
                dismiss();
            }
        });
        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxViewUtil.clicks(mLlApprovalBackTo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the picker with the current node list; the selection arrives later in
                // onEventSelectApprovalBackNode.
                Bundler.selectApprovalBackNodeActivity(mBackFlowNodes).start(mContext);
            }
        });
        setStatus();
    }

    public void resetLp(View contentView) {
        // The parent is the bottom-sheet container that setContentView placed the content in, so
        // this only works after the content has been set.
        View parent = (View)contentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // MeasureSpec 0 is UNSPECIFIED, so the content measures at its natural height, which can
        // change as labels and the back row change.
        contentView.measure(0, 0);
        behavior.setPeekHeight(contentView.getMeasuredHeight());// 初始化预设为显示内容的高度

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(lp);

    }

    /**
     * Called from init and from every setMoreActionType, and it re-measures at the end because the
     * new labels can change the sheet's height.
     */
    private void setStatus() {
        switch (mMoreActionType) {
            case 0:
                mEtContent.setHint(R.string.approve_opinion_hint);
                mTvSubmit.setText(R.string.pass);
                mTvSubmit.setBackgroundColor(Color.parseColor("#04af50"));
                break;
            case 1:
                mEtContent.setHint(R.string.transfer_remark_hint);
                mTvSubmit.setText(R.string.transfer);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 2:
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.by_applying_and_signing);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 3:
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.sign);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 4:
                mEtContent.setHint(R.string.review_remark_hint);
                mTvSubmit.setText(R.string.review);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 5:
                mEtContent.setHint(R.string.vote_hint);
                mTvSubmit.setText(R.string.veto);
                mTvSubmit.setBackgroundColor(Color.parseColor("#ff0000"));
                // The back row is only shown here, and each call resets the selection to none and
                // shows the no-back label.
                if (mCanBack) {
                    mLlApprovalBackTo.setVisibility(View.VISIBLE);
                    refreshBackView(null);
                }
                break;
            default:
                break;
        }
        resetLp(mContentView);
    }

    /**
     * Can be called after creation to switch the action type; the sheet is relabelled and resized
     * at once.
     */
    public void setMoreActionType(int moreActionType) {
        this.mMoreActionType = moreActionType;
        setStatus();
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        this.mSubmitClickListener = submitClickListener;
    }

    @Subscribe
    public void onEventSelectApprovalBackNode(EventSelectApprovalBackNode event) {
        // Picks are ignored unless going back is allowed, so the stored selection stays null.
        if (mCanBack) {
            refreshBackView(event.mWorkflowFlowNodeEntity);
        }
    }

    private void refreshBackView(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        mSelectedBackToEntity = workflowFlowNodeEntity;
        // Null shows the no-back label. A node with a name shows that name. A node with an empty
        // name is still stored, but the previous label stays.
        if (workflowFlowNodeEntity == null) {
            mTvBackName.setText(mContext.getString(R.string.no_back));
        } else if (!TextUtils.isEmpty(workflowFlowNodeEntity.mName)) {
            mTvBackName.setText(workflowFlowNodeEntity.mName);
        }
    }

    @Override
    public void dismiss() {
        // Pairs with the register in the constructor; onDetachedFromWindow covers other ways of
        // closing.
        MDEventBus.getBus().unregister(this);
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Checked because dismiss may already have unregistered this dialog.
        if (MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Gathers the settings for a dialog; show builds a new dialog from them and displays it, so
     * every show registers a separate dialog on the bus.
     */
    public static class Builder {
        private WeakReferenceHandler mHandler;
        private Context mContext;
        private int mMoreActionType;
        private SubmitClickListener mSubmitClickListener;
        private boolean mCanBack;
        private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
        private String mAccountId;

        /**
         * Takes the context as the other constructor does, since create needs it to build the dialog.
         */
        public Builder(Context context, int moreActionType) {
            this(context);
            this.mMoreActionType = moreActionType;
        }

        public Builder(Context context) {
            mContext = context;
            // The context must be an Activity, or this cast throws.
            mHandler = new WeakReferenceHandler((Activity) mContext, null);
        }

        public Builder setCanBack(boolean canBack) {
            this.mCanBack = canBack;
            return this;
        }

        public Builder setBackFlowNodes(ArrayList<WorkflowFlowNodeEntity> backFlowNodes) {
            // create hands this same list to the dialog, and the picker is started with it.
            this.mBackFlowNodes = backFlowNodes;
            return this;
        }

        public Builder setAccountId(String accountId) {
            this.mAccountId = accountId;
            return this;
        }

        public Builder setMoreActionType(int moreActionType) {
            this.mMoreActionType = moreActionType;
            return this;
        }

        public Builder setSubmitClickListener(SubmitClickListener submitClickListener) {
            this.mSubmitClickListener = submitClickListener;
            return this;
        }

        /**
         * Private so that dialogs are only obtained through show.
         */
        private OpinionBottomDialog create() {
            OpinionBottomDialog opinionBottomDialog = new OpinionBottomDialog(mContext);
            opinionBottomDialog.mAccountId = this.mAccountId;
            // These fields are copied before setMoreActionType, because setStatus reads mCanBack
            // when it decides whether to show the back row.
            opinionBottomDialog.mCanBack = this.mCanBack;
            opinionBottomDialog.mBackFlowNodes = this.mBackFlowNodes;
            opinionBottomDialog.setSubmitClickListener(this.mSubmitClickListener);
            opinionBottomDialog.setMoreActionType(this.mMoreActionType);
            return opinionBottomDialog;
        }

        public void show() {
            OpinionBottomDialog opinionBottomDialog = create();
            opinionBottomDialog.show();
        }

    }

    public interface SubmitClickListener {
        /**
         * next is the back node picked in the dialog, or null if none was picked.
         */
        void onSubmitClick(int actionType, String accountId, String content, WorkflowFlowNodeEntity next);
    }
}
