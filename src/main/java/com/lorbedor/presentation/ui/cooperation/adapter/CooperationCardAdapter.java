/*
 * Supplies views for a card stack from a list of Card models. getView takes the ViewHolder from
 * the old view's tag when there is one, and otherwise inflates item_cooperation_card through a new
 * ViewHolder. It then binds the card at that position and tags the view with its holder so later
 * calls can reuse it. getOrder reports each card's mOrder to the stack.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import me.brucezz.cardstackview.CardAdapter;

public class CooperationCardAdapter extends CardAdapter {

    /**
     * This may be null, in which case getItemCount reports 0, but getView and getOrder index into
     * it directly.
     */
    private List<Card> mCards;

    public CooperationCardAdapter(List<Card> cards) {
        mCards = cards;
    }

    @Override
    public View getView(View oldView, int position, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A view whose tag is anything other than a ViewHolder, including no tag, is not reused,
        // and a fresh layout is inflated instead.
        if (oldView != null && oldView.getTag() instanceof ViewHolder) {
            view = oldView;
            holder = (ViewHolder) oldView.getTag();

        } else {
            holder = new ViewHolder(parent);
            view = holder.itemView;
        }
        holder.bind(mCards.get(position));
        // Reused views already carry this tag, but newly inflated ones need it so a later call can
        // recover their holder.
        view.setTag(holder);

        return view;
    }

    @Override
    public int getItemCount() {
        return mCards != null ? mCards.size() : 0;
    }

    @Override
    public int getOrder(int position) {
        return mCards.get(position).mOrder;
    }

    public static class ViewHolder {
        @BindView(R.id.card_image)
        ImageView mCardImage;
        @BindView(R.id.card_title)
        TextView  mCardTitle;
        @BindView(R.id.tv_beta)
        TextView  mTvBeta;
        @BindView(R.id.card_desc)
        DrawableBoundsTextView mCardDescription;
        @BindView(R.id.card_sub_desc)
        TextView  mCardSubDesc;
        @BindView(R.id.card)
        CardView  mCard;

        View itemView;

        public ViewHolder(ViewGroup parent) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_card, parent, false);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Card card) {
            // An empty or null sub-description means a single line of text, so the description
            // gets a 16dp top margin instead of 12dp.
            boolean singleLine = TextUtils.isEmpty(card.mSubDescription);
            RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams)mCardDescription.getLayoutParams());
            lp.topMargin = DisplayUtil.dp2Px(singleLine ? 16f : 12f);
            mCardTitle.setText(card.mTitle);
            mCardImage.setImageResource(card.mImage);
            // New cards show a white dot to the right of the description with 8dp padding. Other
            // cards clear both the drawable and the padding, so a reused view never keeps an old
            // dot.
            Drawable drawableRight = card.mNew ? itemView.getContext().getResources().getDrawable(R.drawable.white_dot) : null;
            mCardDescription.setCompoundDrawables(null, null, drawableRight, null);
            mCardDescription.setCompoundDrawablePadding(card.mNew ? DisplayUtil.dp2Px(8f) : 0);
            mCardDescription.setText(card.mDescription);
            mCardSubDesc.setText(card.mSubDescription);

            // The background colour from mBgColor is applied only below Lollipop, and newer
            // versions keep whatever background the card view already has.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCard.setCardBackgroundColor(ResUtil.getColorRes(card.mBgColor));
            }
            // Requests a layout pass so the changed top margin takes effect.
            mCard.requestLayout();
        }
    }
}
