/*
 * A RecyclerView row for one push-permission check. The constructor inflates item_push_check_list
 * and binds its views. bind writes the description and uses the status to choose between a
 * spinner, a result icon or neither. Holders are reused across rows, so bind sets both views
 * explicitly in every handled case.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.PushPermission;

public class PushPermissionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_check_list)
    TextView mTvCheckList;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.iv_result)
    ImageView mIvResult;

    public PushPermissionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_check_list, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(PushPermission pushPermission) {
        // pushPermission must not be null. A null or empty desc is shown as an empty string.
        if (!TextUtils.isEmpty(pushPermission.desc)) {
            mTvCheckList.setText(pushPermission.desc);
        } else {
            // Setting the text explicitly matters for recycled holders: without it, a row with no
            // desc would keep the previous row's text.
            mTvCheckList.setText("");
        }
        // status: 0 loading, 1 passed, 2 failed, 3 no result shown
        switch (pushPermission.status) {
            case 0:
                mPbLoading.setVisibility(View.VISIBLE);
                mIvResult.setVisibility(View.GONE);
                break;
            case 1:
                mPbLoading.setVisibility(View.GONE);
                mIvResult.setVisibility(View.VISIBLE);
                // Status 1 shows the ic_choose_svg_gray icon. Status 2 below shows ic_exit_record
                // instead, and both hide the spinner.
                mIvResult.setImageResource(R.drawable.ic_choose_svg_gray);
                break;
            case 2:
                mPbLoading.setVisibility(View.GONE);
                mIvResult.setVisibility(View.VISIBLE);
                mIvResult.setImageResource(R.drawable.ic_exit_record);
                break;
            case 3:
                mPbLoading.setVisibility(View.GONE);
                mIvResult.setVisibility(View.GONE);
                break;
        }
    }
}
