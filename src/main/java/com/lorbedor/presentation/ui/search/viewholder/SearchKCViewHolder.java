/*
 * Shows one KC node search hit in a list row. The constructor inflates item_search_kc, binds the
 * five view fields and forwards row clicks to the listener. bind then fills the icon, title,
 * company, path and divider from an entity, and the one-argument bind delegates with the divider
 * shown. The fields are usable only after ButterKnife.bind has run in the constructor.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class SearchKCViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.v_divider)
    View mVDivider;

    public SearchKCViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_kc, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read with getLayoutPosition at click time rather than at construction,
        // so a recycled row reports where it is now. With a null listener, clicks do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity entity) {
        bind(entity, true);
    }

    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity entity, boolean hasDivider) {
        // A null entity leaves the row showing whatever the previous bind put there.
        if (entity != null) {
            // Only types 1 and 2 touch the icon, so any other type keeps the previous image. Type
            // 1 cancels the icon's image request and shows the folder drawable. Type 2 shows a
            // thumbnail of filePath when FileUtil treats the name as a picture; otherwise it
            // cancels and shows the file-type icon for the name.
            switch (entity.type) {
                case 1:
                    ImageLoader.cancelRequest(itemView.getContext(), mIvIcon);
                    mIvIcon.setImageResource(R.drawable.folder);
                    break;
                case 2:
                    if (FileUtil.isPicture(entity.name)) {
                        ImageLoader.displayThumbnail(itemView.getContext(), entity.filePath, mIvIcon);
                    } else {
                        ImageLoader.cancelRequest(itemView.getContext(), mIvIcon);
                        mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(entity.name));
                    }
                    break;
            }
            mTvTitle.setText(entity.name);
            mTvCompany.setText(entity.companyName);
            mTvPath.setText(entity.position);
            // false uses GONE rather than INVISIBLE, so the hidden divider takes no space.
            mVDivider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        }
    }
}
