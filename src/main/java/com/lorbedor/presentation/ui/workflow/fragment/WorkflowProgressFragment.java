/*
 * Shows the progress steps of one workflow for an app, with a header built from the app's name and
 * a title, the app icon, and a background tinted with the app's colour. Arguments come from
 * Bundler and the detail presenter from Dagger, both in initInjector. setView builds the header
 * and a WorkflowProgressAdapter over the workflow beans, keyed by the current user's contact id.
 * Clicking a step that has submitted fields passes the account name and fields to the
 * IProgressFragmentView listener through jumpToLog. setIsMyCreate may be called before or after
 * the adapter exists.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class WorkflowProgressFragment extends BaseFragmentV2 {

    @Arg
    String mTitle;
    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;
    @Arg
    HomeApp mApp;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_app)
    ImageView mIvApp;
    @BindView(R.id.rl_bg_app)
    RelativeLayout mRlBgApp;

    /**
     * The presenter is injected by Dagger in initInjector, returned from bindPresenter, and asked
     * for the current user when the adapter is built.
     */
    @Inject
    IWorkflowDetailPresenter mPresenter;
    private WorkflowProgressAdapter mAdapter;
    private IProgressFragmentView mProgressFragmentView;
    Unbinder unbinder;
    /**
     * The flag is stored here so that a value set before setView is applied when the adapter is
     * created.
     */
    private boolean mIsMyCreate;

    @Override
    protected int getLayoutId() {
        return R.layout.common_filter_fragment;
    }

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    public void setProgressFragmentView(IProgressFragmentView progressFragmentView) {
        mProgressFragmentView = progressFragmentView;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The back button is hidden on this screen even though its image is still swapped to the
        // close drawable.
        mIvBack.setVisibility(View.GONE);
        mIvBack.setImageResource(R.drawable.btn_close_dark);
        StringBuilder sb = new StringBuilder();
        try {
            // The try block covers both a null mApp and a loader exception; either one is logged,
            // and the icon is left unset.
            ImageLoader.displayImageWithGlide(mView.getContext(), mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvApp.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvApp, -1);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Color.parseColor throws on a null or malformed string, for example one without a
            // leading '#'; the catch then leaves the background colour unchanged.
            int intColor = Color.parseColor(mApp.iconColor);
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), intColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For an app name of "Leave" and a title of "Approval", the header reads "Leave ·
        // Approval". With mApp null it reads "Approval", and with mTitle null it reads "Leave · ".
        // A null app name shows as "null" because StringBuilder appends it that way.
        if (mApp != null) {
            sb.append(mApp.name).append(" · ");
        } else {
            sb.append("");
        }

        if (mTitle != null) {
            sb.append(mTitle);
        } else {
            sb.append("");
        }
        mTvTitle.setText(sb.toString());
        setShadow(mLlTitle);

        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The current user's contactId goes to the adapter together with the argument list, so the
        // presenter must already be injected by this point.
        mAdapter = new WorkflowProgressAdapter(getContext(), mPresenter.getCurUser().contactId, mWorkflowBeans);
        // This applies any flag stored earlier by setIsMyCreate.
        mAdapter.setIsMyCreate(mIsMyCreate);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new WorkflowProgressAdapter.ProgressItemClickListener() {
            @Override
            public void onItemClick(WorkItemEntity entity) {
                // Only steps with a log and at least one submitted field react to a click, and
                // setProgressFragmentView must have been called before such a click.
                if (entity.mWorkItemLog != null && entity.mWorkItemLog.mSubmitFields != null && !entity.mWorkItemLog.mSubmitFields.isEmpty()) {
                    mProgressFragmentView.jumpToLog(entity.mWorkItemAccount.fullName, entity.mWorkItemLog.mSubmitFields);
                }
            }
        });
    }

    /**
     * Nothing is loaded here, because all content comes from the arguments in setView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView so that the inflated views exist, and the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * The flag is stored for a later setView and also forwarded at once if the adapter already
     * exists, so the order of calls does not matter.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        this.mIsMyCreate = isMyCreate;
        if (mAdapter != null) {
            mAdapter.setIsMyCreate(isMyCreate);
        }
    }
}
