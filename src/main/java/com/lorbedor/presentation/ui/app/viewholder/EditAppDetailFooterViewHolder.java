/*
 * The footer row of the app edit list, with two actions: delete the app and add a section. The
 * constructor inflates and binds the row, then forwards each action's clicks to the listener,
 * which may be null. bind only decides which of the two actions are visible. The subscriptions are
 * made once per holder, so calling bind again on a recycled row adds no further handlers.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditAppDetailFooterViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.ll_delete_app)
    LinearLayout mLlDeleteApp;
    @BindView(R.id.ll_add_section)
    LinearLayout mLlAddSection;

    public EditAppDetailFooterViewHolder(@NonNull ViewGroup parent, EditAppDetailAdapter.OnEditAppFooterListener onEditAppFooterListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_footer, parent, false));
        ButterKnife.bind(this, itemView);

        // A click on the add-section layout calls onAddSectionClick. The listener is captured at
        // construction, so it cannot be changed by a later bind.
        RxViewUtil.clicks(mLlAddSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppFooterListener != null) {
                    onEditAppFooterListener.onAddSectionClick();
                }
            }
        });
        RxViewUtil.clicks(mLlDeleteApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppFooterListener != null) {
                    onEditAppFooterListener.onDeleteAppClick();
                }
            }
        });
    }

    public void bind(boolean isDeleteApp,AppDetailData appDetailData){
        // A false isDeleteApp sets the delete action to GONE, so it takes no space.
        mLlDeleteApp.setVisibility(isDeleteApp ? View.VISIBLE : View.GONE);
        // Add section is hidden when the app is locked or expired, and either one is enough. For
        // example, lock false and expire true gives GONE. It is visible only when both are false.
        mLlAddSection.setVisibility(appDetailData.isLock()||appDetailData.isExpire()?View.GONE:View.VISIBLE);
    }
}
