/*
 * Header row for a RecyclerView list. It inflates item_api_header, binds its views and shows a
 * fixed title chosen by the numeric type. A click on the add icon is passed to the listener along
 * with that same type. The type is fixed at construction, so each holder instance serves one
 * header kind.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ApiHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    @SuppressLint("SetTextI18n")
    public ApiHeaderViewHolder(ViewGroup parent, int type, final ActionListener actionListener) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is used only for layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api_header, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribed once in the constructor, and the type captured here is reported on every
        // click. A null listener makes clicks do nothing.
        RxViewUtil.clicks(mIvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onAddClick(type);
                }
            }
        });
        // Any type not listed here keeps whatever text the layout defines.
        switch (type) {
            case 0:
                mTvTitle.setText("API");
                break;
            case 1:
                mTvTitle.setText("CHAT");
                break;
            case 2:
                mTvTitle.setText("HOST");
                break;
            case 3:
                mTvTitle.setText("APPROVAL_API");
                break;
            case 4:
                mTvTitle.setText("CHECK_API");
                break;
            case 10:
                mTvTitle.setText("UPLOAD_API");
                break;
        }
    }

    public interface ActionListener {
        void onAddClick(int type);
    }

}
