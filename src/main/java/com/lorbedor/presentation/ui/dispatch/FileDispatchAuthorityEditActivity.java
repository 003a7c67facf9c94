/*
 * Lets the user choose one of three visibility values for a file node through the close, member
 * and all rows, held as 1, 2 and 4 in mNodeShareType. The node, a class and an id arrive as
 * required arguments that Bundler injects, alongside Dagger, in initInjector. setView connects the
 * rows' click streams, which change the selection and move the check mark. initData shows the
 * node's current value and whom the member row refers to. On back, a changed value goes to the
 * presenter instead of closing the screen.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class FileDispatchAuthorityEditActivity extends BaseActivityV2 implements IFileDispatchAuthorityEditView {

    @Arg
    @Required
    @State
    Node mNode;
    @Arg
    @Required
    @State
    Class mClass;
    @Arg
    @Required
    @State
    String mId;

    @BindView(R.id.iv_file_dispatch_authority_close_selected)
    ImageView mIvFileDispatchAuthorityCloseSelected;
    @BindView(R.id.rl_file_dispatch_authority_close)
    RelativeLayout mRlFileDispatchAuthorityClose;
    @BindView(R.id.iv_file_dispatch_authority_member_selected)
    ImageView mIvFileDispatchAuthorityMemberSelected;
    @BindView(R.id.tv_file_dispatch_authority_member)
    TextView mTvFileDispatchAuthorityMember;
    @BindView(R.id.tv_file_dispatch_authority_status)
    TextView mTvFileDispatchAuthorityStatus;
    @BindView(R.id.rl_file_dispatch_authority_member)
    RelativeLayout mRlFileDispatchAuthorityMember;
    @BindView(R.id.iv_file_dispatch_authority_all_selected)
    ImageView mIvFileDispatchAuthorityAllSelected;
    @BindView(R.id.rl_file_dispatch_authority_all)
    RelativeLayout mRlFileDispatchAuthorityAll;

    @Inject
    IFileDispatchAuthorityEditPresenter mPresenter;

    /**
     * The value currently chosen on screen; initData starts it from mNode.visible_type, and
     * onBackPressed compares it with that value.
     */
    private int mNodeShareType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_authority_edit;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler.inject copies the intent arguments into mNode,
        // mClass and mId; both must run before setView and initData read those fields.
        DaggerDispatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.share_file_authority_title);
        // Each row's clicks are bound to the destroy event, so the subscriptions end with the
        // activity; a click sets the value and shows only that row's check mark.
        RxViewUtil.clicks(mRlFileDispatchAuthorityClose)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNodeShareType = 1;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.VISIBLE);
                    }
                });
        RxViewUtil.clicks(mRlFileDispatchAuthorityMember)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNodeShareType = 2;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.VISIBLE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.GONE);
                    }
                });
        RxViewUtil.clicks(mRlFileDispatchAuthorityAll)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNodeShareType = 4;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.VISIBLE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.GONE);
                    }
                });
        // For nodes of type 1 the member row is hidden, so only the close and all rows can be
        // tapped.
        if (mNode.type == 1) {
            mRlFileDispatchAuthorityMember.setVisibility(View.GONE);
        } else {
            mRlFileDispatchAuthorityMember.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The presenter gets the class and id first, whether or not a node is present.
        mPresenter.init(mClass, mId);
        if (mNode != null) {
            mNodeShareType = mNode.visible_type;
            // A value other than 1, 2 or 4 shows no check mark but is still kept in
            // mNodeShareType, so back posts an update only after a row is tapped.
            switch (mNode.visible_type) {
                case 1:
                    mIvFileDispatchAuthorityCloseSelected.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mIvFileDispatchAuthorityMemberSelected.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mIvFileDispatchAuthorityAllSelected.setVisibility(View.VISIBLE);
                    break;
            }
            //如果没有项目为好友可见
            if (TextUtils.isEmpty(mNode.project_id)) {
                mTvFileDispatchAuthorityMember.setText(mNode.getCreator().fullName);
                mTvFileDispatchAuthorityStatus.setText(R.string.share_file_authority_title_friend);
            } else {
                if (!TextUtils.isEmpty(mNode.project_name))
                    mTvFileDispatchAuthorityMember.setText(mNode.project_name);
                else
                    mTvFileDispatchAuthorityMember.setText(R.string.company);
                mTvFileDispatchAuthorityStatus.setText(R.string.share_file_preview_authority_member);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the selection differs from the node's stored value, the presenter is asked to update
        // it and this method does not close the screen. For example, stored 2, the user taps all,
        // so 4 is sent. An unchanged value falls through to the default back handling.
        if (mNode.visible_type != mNodeShareType) {
            mPresenter.updateNodeVisibleType(mNode, mNodeShareType);
        } else {
            super.onBackPressed();
        }
    }
}
