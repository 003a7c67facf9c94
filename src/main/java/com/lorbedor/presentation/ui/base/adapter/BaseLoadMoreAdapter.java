/*
 * Adds a loading footer and an empty-state header on top of a header/footer adapter, and supplies
 * sticky date-group headers for chat file items. showLoadMore and hideLoadMore attach and detach
 * one LoadMoreView as the footer, and showEmpty and hideEmpty do the same with a CommonEmptyLayout
 * as the header. getHeaderId computes a date-stage label for each item and stores it in the
 * entity's letter field. onBindHeaderViewHolder only reads that stored field back, so it relies on
 * getHeaderId having run for the same position. Both header methods cast every list item to
 * ChatFileEntityVM.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.StickyHeaderAdapter;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.view.LoadMoreView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreAdapter<T extends IListItem> extends BaseHeaderAndFooterAdapter<T>
    implements StickyHeaderAdapter<BaseLoadMoreAdapter.HeaderHolder> {

    /**
     * The single footer view; it is replaced with a new instance only when its parent turns out
     * not to be a ViewGroup.
     */
    private LoadMoreView mLoadMoreView;
    private CommonEmptyLayout mEmptyLayout;
    private Context mContext;
    /**
     * Same list reference handed to the superclass, so the header methods see any change made to
     * that list.
     */
    private List<T> mList;
    private CommonEmptyLayout.EmptyOption mEmptyOption;
    private EmptyClickListener mEmptyClickListener;

    public BaseLoadMoreAdapter(Context context, List<T> dataList) {
        super(context, dataList);
        mContext = context;
        mLoadMoreView = new LoadMoreView(context);
        mList = dataList;
    }

    /**
     * Puts the view into its loading state first, then, if no footer is set but the view still has
     * a parent from an earlier attachment, detaches it or creates a fresh one, so addFooterView
     * gets a view with no parent.
     */
    public void showLoadMore() {
        mLoadMoreView.showLoading();
        if (getFooterView() == null && mLoadMoreView.getParent() != null) {
            if (mLoadMoreView.getParent() instanceof ViewGroup)
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            else mLoadMoreView = new LoadMoreView(mContext);
        }
        // Only one footer is kept: if any footer is already set, even a different view, the
        // loading view is not added.
        if (getFooterView() == null) addFooterView(mLoadMoreView);
    }

    public void hideLoadMore() {
        // Runs only while a footer is set; it removes the view from the adapter and also from any
        // ViewGroup still holding it, so a later showLoadMore starts from a detached view.
        if (getFooterView() != null && mLoadMoreView != null) {
            removeFooterView(mLoadMoreView);
            if (mLoadMoreView.getParent() != null && mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
        }
    }

    /**
     * 设置自定义空数据页面配置
     */
    public void setEmptyOption(CommonEmptyLayout.EmptyOption emptyOption) {
        this.mEmptyOption = emptyOption;
    }

    /**
     * 空数据页面点击监听
     */
    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.mEmptyClickListener = emptyClickListener;
    }

    /**
     * The empty layout is created once and reused; its click handler reads mEmptyClickListener at
     * click time, so the listener may be set before or after this call.
     */
    public void showEmpty() {
        if (mEmptyLayout == null) {
            mEmptyLayout = new CommonEmptyLayout(mContext);
            RxViewUtil.clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mEmptyClickListener != null)
                            mEmptyClickListener.emptyClick();
                    }
                });
            // -1 is MATCH_PARENT for both width and height, so the empty page fills the list area.
            mEmptyLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }
        // A custom option, when set, is applied on every call; otherwise the default no-data
        // title, icon and an offset of minus 48dp in pixels are used.
        if (mEmptyOption != null) {
            mEmptyLayout.setEmptyOption(mEmptyOption);
        } else {
            mEmptyLayout.setTitle(mContext.getString(R.string.common_no_data));
            mEmptyLayout.setIconDrawableId(R.drawable.ic_content_null);
            mEmptyLayout.setOffset(-DisplayUtil.dp2Px(48.0F));
        }
        // Added only when no header exists, so any existing header, including this layout from an
        // earlier call, prevents a second add.
        View headView = getHeaderView();
        if (headView == null) {
            addHeaderView(mEmptyLayout);
        }
    }

    /**
     * Nulls the layout after removing it, so the next showEmpty builds a new one and subscribes
     * its clicks again.
     */
    public void hideEmpty() {
        if (mEmptyLayout != null) {
            removeHeaderView(mEmptyLayout);
            mEmptyLayout = null;
        }
    }

    /**
     * The finished state shows nothing extra; it only removes the loading footer.
     */
    public void showLoadMoreFinished() {
        hideLoadMore();
    }

    /**
     * An empty list or a position equal to the list size gives an empty id. Otherwise it parses
     * the item's time as yyyy-MM-dd, converts the date to a stage label, stores that label in
     * letter and returns it as the id.
     */
    @Override
    public String getHeaderId(int position) {
        if (mList == null || mList.size() == 0) {
            return "";
        }
        if (position == mList.size()) {
            return "";
        }
        ChatFileEntityVM chatFileEntityVM = (ChatFileEntityVM) mList.get(position);
        ChatFileEntity chatFileEntity = chatFileEntityVM.getData();
        Date date = DateUtil.getDateFromAPI(chatFileEntity.time, "yyyy-MM-dd");
        chatFileEntity.letter = DateUtil.getFormattedDateStage(mContext, date);
        return chatFileEntity.letter;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_decoration, parent, false));
    }

    /**
     * Uses the same guards as getHeaderId and shows the stored letter without recomputing it, so
     * the text is whatever getHeaderId last wrote for that item.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (position == mList.size()) {
            return;
        }
        ChatFileEntityVM chatFileEntityVM = (ChatFileEntityVM) mList.get(position);
        ChatFileEntity chatFileEntity = chatFileEntityVM.getData();
        viewholder.header.setText(chatFileEntity.letter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name);
        }

    }

    /**
     * The inflated item_decoration root is cast directly, so that layout's root must itself be a
     * TextView.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView;
        }
    }

    /**
     * Invoked when the empty page is clicked, if a listener has been set.
     */
    public interface EmptyClickListener {
        void emptyClick();
    }
}
