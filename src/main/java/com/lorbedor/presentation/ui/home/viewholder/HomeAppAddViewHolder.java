/*
 * Shows the tile that lets the user add an app to a project's home list. The constructor inflates
 * the item layout and binds its views with ButterKnife. It wires a click on the whole tile to the
 * listener's addApp with the project id given at construction, and it tints the tile background
 * light grey. All of the tile's behaviour is set up at construction.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppAddViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private final Context mContext;

    public void bind(HomeApp homeApp) {

    }

    public HomeAppAddViewHolder(@NonNull ViewGroup parent, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener, String projectId) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_add, parent, false));
        // Binding must happen before mRlBg is used below; until then the field is still null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, and then a tap does nothing.
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.addApp(projectId);
                }
            }
        });

        // The background drawable is recoloured in place to #f5f5f5, the same grey the app tiles
        // fall back to when they have no colour of their own.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
    }
}
