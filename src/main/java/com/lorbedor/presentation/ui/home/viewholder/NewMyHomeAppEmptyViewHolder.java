/*
 * Shows the empty state of the home app list, with actions to create or join a company. The
 * constructor inflates the layout, binds its views and sets up both click handlers once. bind then
 * chooses between the tip text that mentions creating and the tip without it, depending on the
 * deployment type.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class NewMyHomeAppEmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_create)
    TextView mTvCreate;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.rl_create)
    RelativeLayout mRlCreate;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    public NewMyHomeAppEmptyViewHolder(@NonNull final ViewGroup parent, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_my_home_app_empty, parent, false));
        ButterKnife.bind(this, itemView);

        // The click handlers do not depend on bound data, so they are set up once here and not on
        // every bind; both start their screens with the parent's context.
        RxViewUtil.clicks(mTvCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.createCompanyActivity(false).start(parent.getContext());
            }
        });

        RxViewUtil.clicks(mTvJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.joinCompanyActivity().start(parent.getContext());

            }
        });
    }

    public void bind() {
        // In private deployment the create row is hidden and the tip text that leaves out creating
        // is used; otherwise the row is shown again, which matters when the holder is reused.
        if (OemTypeEnumBiz.isPrivate()) {
            mRlCreate.setVisibility(View.GONE);
            mTvTips.setText(R.string.new_my_home_app_empty_tips_no_create);
        } else {
            mTvTips.setText(R.string.new_my_home_app_empty_tips);
            mRlCreate.setVisibility(View.VISIBLE);
        }
    }
}
