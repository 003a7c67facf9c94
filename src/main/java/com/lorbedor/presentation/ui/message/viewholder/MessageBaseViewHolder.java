/*
 * Base RecyclerView holder for one message row. The constructor inflates the shared item_message
 * layout, binds its views through ButterKnife, and routes clicks on the row, the content text and
 * the star to an ActionListener by layout position. bind fills the parts shared by every message
 * type, namely the favorite star and the creation time. Subclasses override bind, calling super
 * first, to fill the title, avatar and content, and use either displayAvatar variant to show a
 * resource or a URL.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

/**
 * T ties each subclass to the message model it renders, so bind receives a typed argument.
 */
public abstract class MessageBaseViewHolder<T extends MessageBase> extends RecyclerView.ViewHolder {

    /**
     * Unlike the other bound fields this one is public, so code outside the package can reach the
     * avatar view.
     */
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.ngl_images)
    NineGridLayout mNglImages;
    @BindView(R.id.ll_other_container)
    LinearLayout mLlOtherContainer;
    @BindView(R.id.tv_origin_content)
    MyTextViewEx mTvOriginContent;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.tv_origin)
    TextView mTvOrigin;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;

    /**
     * Taken from the inflated row and used for string resources, date formatting and image
     * loading.
     */
    protected final Context mContext;

    public MessageBaseViewHolder(ViewGroup parent, final ActionListener actionListener) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the row
        // still takes its layout params from parent.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
        // Must run before anything touches the bound fields below, because they stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // Makes link spans inside the content text respond to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The position is read at click time with getLayoutPosition, so it follows the row after
        // moves; with a null listener every click does nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });

        // The content text has its own item-click subscription in addition to the row's, so
        // tapping the text also reports the row.
        RxViewUtil.clicks(mTvContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });

        // Star taps go to onStarClick rather than onItemClick; this holder only reflects the
        // favorite state in bind and never toggles it itself.
        RxViewUtil.clicks(mIvStar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onStarClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(T messageBase) {
        // The selected state is set on every bind, so a recycled row never keeps the previous
        // message's star state.
        mIvStar.setSelected(messageBase.isFavorite);

        // createTime is parsed as an API string in the yyyy-MM-dd HH:mm:ss pattern, and DateUtil
        // then formats the resulting date for display using the context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(messageBase.createTime, "yyyy-MM-dd HH:mm:ss")));
    }

    /**
     * Local drawable variant, used by message types that have a fixed icon.
     */
    public void displayAvatar(int imageResId) {
        mIvAvatar.setImageResource(imageResId);
    }

    /**
     * Remote variant: passes the URL to ImageLoader's circle display, with default_avatar as the
     * fallback resource.
     */
    public void displayAvatar(String imageUrl) {
        ImageLoader.displayCircleImage(mContext, imageUrl, R.drawable.default_avatar, mIvAvatar);
    }

    /**
     * Callbacks receive the row's layout position; subclasses extend this interface for their own
     * extra clicks.
     */
    public interface ActionListener {
        void onItemClick(int position);

        void onStarClick(int position);
    }
}
