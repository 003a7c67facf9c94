/*
 * A row for the view-more entry. The constructor inflates item_search_more and reports each click
 * to the listener with the row's layout position at click time; clicks are ignored when the
 * listener is null. It holds no view fields and has no bind method.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchViewMoreViewHolder extends RecyclerView.ViewHolder {

    public SearchViewMoreViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_more, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }
}
