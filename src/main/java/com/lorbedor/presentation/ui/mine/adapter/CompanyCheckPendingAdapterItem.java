/*
 * Renders one member-approval row from a GetApprovalUserVM: name, department, job, avatar, email
 * and phone, then a status badge and action button chosen by the numeric status. Every optional
 * field is set both when present and when empty, so a reused row never shows another user's data.
 * The action button reports the row's bound position to an optional listener. A creation-date
 * header is shown on the first row and wherever the formatted date differs from the previous
 * row's.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class CompanyCheckPendingAdapterItem extends BaseAdapterItem<GetApprovalUserVM> {
    @BindView(R.id.tv_action_user)
    TextView mTvActionUser;
    @BindView(R.id.tv_check_status)
    TextView mTvCheckStatus;
    @BindView(R.id.iv_user_avatar)
    RoundedImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_branch)
    TextView mTvBranch;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_action_btn)
    TextView mTvActionBtn;
    @BindView(R.id.card_container)
    CardView mCardContainer;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    /**
     * Can be null; button taps are then ignored.
     */
    private OnActionApprovalListener mOnActionApprovalListener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_company_check_pending;
    }

    /**
     * No extra view setup is needed; all work happens in bind.
     */
    @Override
    public void setViews() {
    }

    /**
     * items is the whole list, which is needed to compare this row's date with the row above it.
     */
    @Override
    public void bind(List<GetApprovalUserVM> items, GetApprovalUserVM item, int position) {
        // A final copy is kept so the click callback can use it; it reports the position at bind
        // time, not at tap time.
        final int p = position;
        GetApprovalUser data = item.getData();

        if (!TextUtils.isEmpty(data.full_name)) {
            mTvUserName.setText(data.full_name);
        } else {
            mTvUserName.setText("");
        }
        // An empty department hides the view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(data.department_name)) {
            mTvBranch.setVisibility(View.VISIBLE);
            mTvBranch.setText(data.department_name);
        } else {
            mTvBranch.setText("");
            mTvBranch.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.job_name)) {
            mTvProfession.setText(data.job_name);
            mTvProfession.setVisibility(View.VISIBLE);
        } else {
            mTvProfession.setText("");
            mTvProfession.setVisibility(View.GONE);
        }

        ImageLoader.displayAvatar(mView.getContext(), data.avatar, mIvUserAvatar);
        // A null email or phone becomes an empty string before it is put into the format, so the
        // label still appears.
        mTvEmail.setText(ResUtil.getStringRes(R.string.email, data.email == null ? "" : data.email));
        mTvPhoneNum.setText(ResUtil.getStringRes(R.string.phone_num, data.mobile_phone == null ? "" : data.mobile_phone));
        //状态 2拒绝，3审核中，5已同意
        if (data.status == 2) {
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvActionBtn.setVisibility(View.VISIBLE);
            mTvCheckStatus.setText(ResUtil.getStringRes(R.string.schedule_refuse));
            mTvCheckStatus.setBackground(ResUtil.getDrawableRes(R.drawable.shape_refuse_company_pending));
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_re_approve));
            mTvActionUser.setVisibility(View.VISIBLE);
            // If the modifier is missing or has an empty name, the text is cleared, so a recycled
            // row never keeps the old name.
            if (data.last_modify_user != null && !TextUtils.isEmpty(data.last_modify_user.fullName)){
                mTvActionUser.setText(ResUtil.getStringRes(R.string.action_user, data.last_modify_user.fullName));
            } else {
                mTvActionUser.setText("");
            }
        } else if (data.status == 3) {
            mTvCheckStatus.setVisibility(View.GONE);
            mTvActionBtn.setVisibility(View.VISIBLE);
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_approve));
            mTvActionUser.setVisibility(View.GONE);
        } else if (data.status == 5) {
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvActionBtn.setVisibility(View.GONE);
            mTvCheckStatus.setText(ResUtil.getStringRes(R.string.company_user_accept));
            mTvCheckStatus.setBackground(ResUtil.getDrawableRes(R.drawable.shape_accept_company_pending));
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_re_approve));
            mTvActionUser.setVisibility(View.VISIBLE);
            if (data.last_modify_user != null && !TextUtils.isEmpty(data.last_modify_user.fullName)){
                mTvActionUser.setText(data.last_modify_user.fullName);
            } else {
                mTvActionUser.setText("");
            }
        }

        // The listener is read when the tap happens, so a listener set after binding still gets
        // taps.
        RxViewUtil.clicks(mTvActionBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionApprovalListener != null){
                    mOnActionApprovalListener.onApprove(p);
                }
            }
        });

        // create_time is parsed with the pattern yyyy-MM-dd HH:mm and then turned into the header
        // text.
        mTvCreateTime.setText(DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(data.create_time, "yyyy-MM-dd HH:mm")));
        // The first row has no row above it, so its header is always shown.
        if (p == 0){
            mTvCreateTime.setVisibility(View.VISIBLE);
        } else {
            // The header shows only when this row's text differs from the previous row's. For
            // example, if rows 3 and 4 give the same header string, row 4 hides it, which relies
            // on items being ordered by time.
            if (DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(data.create_time, "yyyy-MM-dd HH:mm")).equals(DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(items.get(p-1).getData().create_time, "yyyy-MM-dd HH:mm")))){
                mTvCreateTime.setVisibility(View.GONE);
            } else {
                mTvCreateTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set this before rows are bound or tapped; the field is read when a tap happens.
     */
    public void setOnActionApprovalListener(OnActionApprovalListener onActionApprovalListener) {
        mOnActionApprovalListener = onActionApprovalListener;
    }

    public interface OnActionApprovalListener {
        void onApprove(int position);
    }
}
