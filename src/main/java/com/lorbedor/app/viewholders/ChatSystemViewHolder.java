/*
 * Holds the text view of a system message in the chat list. Its only behaviour is to report a tap
 * on the row to the listener with the row's current layout position. The parent gets no click
 * listeners, and a null listener makes the tap do nothing.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatSystemViewHolder extends ChatBaseViewHolder {

    @BindView(R.id.chat_tv_xiaomi)
    public TextView chat_tv_xiaomi;

    public ChatSystemViewHolder(View itemView,final ChatActivityAdapter.ActionListener actionListener) {
        super(itemView, null, null);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(actionListener!=null)
                actionListener.onItemClick(getLayoutPosition());
            }
        });
    }
}
