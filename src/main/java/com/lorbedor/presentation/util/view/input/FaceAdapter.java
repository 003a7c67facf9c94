/*
 * Fills a grid page with emoji cells. Each cell is an ImageView that is built on first use, then
 * reused and refilled from the ChatEmoji at its position. The cell's size depends on the page
 * type. A cell whose emoji has id 0 is cleared and disabled.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

/**
 * One page of the emoji panel's grid. Type 1 shows the small emoji, type 2 the larger bear
 * stickers. A page may end with blank cells, which show nothing.
 */
public class FaceAdapter extends BaseAdapter {

    public static final int TYPE_EMOJI = 1;
    public static final int TYPE_BEAR = 2;

    private final Context mContext;
    private final List<ChatEmoji> mData;
    private final int mType;

    public FaceAdapter(Context context, List<ChatEmoji> data, int type) {
        mContext = context;
        mData = data;
        mType = type;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty page.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled cell keeps the size and padding it was built with.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(mContext);
            // Bear cells are 64dp tall with 6dp padding and emoji cells 40dp with 8dp; the width
            // fills the column.
            int size = DisplayUtil.dp2Px(mContext, mType == TYPE_BEAR ? 64 : 40);
            int padding = DisplayUtil.dp2Px(mContext, mType == TYPE_BEAR ? 6 : 8);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ChatEmoji emoji = mData.get(position);
        // Id 0 marks a blank cell. Clearing the image matters, because a reused cell may still
        // show an earlier emoji; disabling it keeps a blank cell from acting on taps.
        if (emoji.getId() != 0) {
            imageView.setImageResource(emoji.getId());
            imageView.setEnabled(true);
        } else {
            imageView.setImageDrawable(null);
            imageView.setEnabled(false);
        }
        return imageView;
    }
}
