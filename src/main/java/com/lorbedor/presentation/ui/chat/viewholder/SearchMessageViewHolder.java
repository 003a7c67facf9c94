/*
 * Inflates one chat row of the global search results and fills it from a search chat message
 * entity. The constructor inflates the layout, binds the annotated fields and installs the row
 * click handler, so the fields are ready before bind runs. As the recycler reuses the holder, bind
 * is called again for each position and overwrites the name, message and time, while the avatar is
 * replaced only for known message types.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.NewBadgeView;
import com.dalteza.utils.DateUtil;

import java.util.Date;

public class SearchMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.mbtv_unread_count)
    NewBadgeView mMbtvUnreadCount;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_message)
    MyTextViewEx mTvMessage;
    @BindView(R.id.iv_not_push)
    ImageView mIvNotPush;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private final Context mContext;

    public SearchMessageViewHolder(ViewGroup parent, final ActionListener actionListener) {
        // RecyclerView attaches item views itself, so the row is inflated against parent only for
        // its layout params and is not added to it.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_chat, parent, false));
        mContext = parent.getContext();
        // Until this runs the annotated fields are null, so it must come before mLlRoot is used
        // below.
        ButterKnife.bind(this, itemView);
        mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and clicks are then ignored; getLayoutPosition reports
                // the row's position as currently laid out.
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity msgEntity) {
        bind(msgEntity, true);
    }

    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity msgEntity, boolean showDivider) {
        mIvNotPush.setVisibility(View.GONE);
        // With a null entity nothing besides the mute icon changes, so a recycled holder keeps the
        // name, message and time from its previous row.
        if (msgEntity != null) {
            if (msgEntity.from != null) {
                if (!TextUtils.isEmpty(msgEntity.from.name)) {
                    mTvName.setText(msgEntity.from.name);
                } else {
                    mTvName.setText("");
                }
                // Type 1 uses ic_default and type 2 ic_discussion_group_loading as the
                // placeholder; for any other type the avatar view keeps whatever it showed before.
                switch (msgEntity.messageType) {
                    case 1:
                        ImageLoader.displayCircleImage(mContext, msgEntity.from.avatar, R.drawable.ic_default, mIvAvatar);
                        break;
                    case 2:
                        ImageLoader.displayCircleImage(mContext, msgEntity.from.avatar, R.drawable.ic_discussion_group_loading, mIvAvatar);
                        break;
                }
            } else {
                mTvName.setText("");
            }
            if (!TextUtils.isEmpty(msgEntity.message)) {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(msgEntity.message);
                String isoDate = "";
                if (!TextUtils.isEmpty(msgEntity.time)) {
                    isoDate = msgEntity.time;
                }
                String timeStr = "";

                // The raw time is parsed by DateUtil with the pattern yyyy-MM-dd HH:mm and the
                // parsed date is then formatted for this context; an empty raw time skips both
                // steps and shows an empty time.
                if (!TextUtils.isEmpty(isoDate)) {
                    Date date = DateUtil.getDateFromAPI(isoDate, "yyyy-MM-dd HH:mm");
                    timeStr = DateUtil.getFormattedDateStr(itemView.getContext(), date);
                }

                if (TextUtils.isEmpty(timeStr)) {
                    timeStr = "";
                }
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(timeStr);
            } else {
                // Without message text both the message and the time are hidden, even when a time
                // is present.
                mTvMessage.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
            }
        }
    }
}
