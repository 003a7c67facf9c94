/*
 * Shows the empty state of the home app list, with buttons to create or to join a company. The
 * constructor binds the views. A tap on the create button starts the create-company screen,
 * passing false, and a tap on the join button starts the join-company screen. bind sets the root
 * container's height and the divider's visibility from onlyHasExtenal, then chooses which of the
 * two buttons are visible.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class MyHomeAppEmptyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_iv_tv)
    RelativeLayout mLlIvTv;
    @BindView(R.id.rl_root_container)
    PercentRelativeLayout mRlRootContainer;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_join_company)
    TextView mTvJoinCompany;
    @BindView(R.id.tv_create_company)
    TextView mTvCreateCompany;


    public MyHomeAppEmptyViewHolder(@NonNull ViewGroup parent, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_epmty, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mTvCreateCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The screen is started from the parent's context, which the handler captures
                // because the holder keeps no context field.
                Bundler.createCompanyActivity(false).start(parent.getContext());
            }
        });

        RxViewUtil.clicks(mTvJoinCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.joinCompanyActivity().start(parent.getContext());
            }
        });
    }

    public void bind(boolean onlyHasExtenal) {
        // params is the root container's own LayoutParams object, and its height field is changed
        // directly on it.
        ViewGroup.LayoutParams params = mRlRootContainer.getLayoutParams();
        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
        if (onlyHasExtenal) {
            // When onlyHasExtenal is true, the root height is 400 dp converted to pixels and the
            // divider is shown. Otherwise the root fills its parent and the divider is hidden.
            params.height = DisplayUtil.dp2Px(400);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mDivider.setVisibility(View.GONE);
        }

        // fixed selector: the default branch shows both entries
        switch (11) {
            // Cases 1 and 5 would show only the create button; with the selector at 11 they are
            // never reached.
            case 1:
                mTvCreateCompany.setVisibility(View.VISIBLE);
                mTvJoinCompany.setVisibility(View.GONE);
                break;
            case 5:
                mTvCreateCompany.setVisibility(View.VISIBLE);
                mTvJoinCompany.setVisibility(View.GONE);
                break;
            // 11 matches neither case label, so this branch runs on every bind.
            default:
                mTvCreateCompany.setVisibility(View.VISIBLE);
                mTvJoinCompany.setVisibility(View.VISIBLE);
                break;
        }
    }
}
