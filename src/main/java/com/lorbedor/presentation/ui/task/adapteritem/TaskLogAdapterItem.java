/*
 * Fills one row of a task activity log. The row shows an icon chosen from the entry's type, the
 * author's full name followed by the formatted message text, and the creation time. The views come
 * from `item_task_log` and are bound by the companion binder before `bind` is called for each row.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.DateUtil;

import java.util.List;

public class TaskLogAdapterItem extends BaseAdapterItem<TaskLogVM> {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_message)
    MyTextViewEx mTvMessage;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_log;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<TaskLogVM> list, TaskLogVM data, int position) {
        TaskLog vo = data.getData();

        // `vo.type` is held as a string; `Integer.parseInt` throws `NumberFormatException` when it
        // is not numeric.
        mIvAvatar.setImageResource(TaskBiz.getActImgResByType(Integer.parseInt(vo.type)));

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The name and message are joined by one space, for example "Ann" + " " + formatted
        // message, in a single builder.
        ssb.append(vo.account.fullName).append(" ").append(new MDStringFormatter(vo.message)
                .addEvent(true, mView.getContext()).format());
        // `insertGif` receives the whole builder, so the name and message are handled as one text.
        mTvMessage.insertGif(ssb);

        // Without `LinkMovementMethod`, clickable spans in the text would not react to taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        mTvTime.setText(DateUtil.getDateStrFromAPI(vo.create_time, "yyyy-MM-dd HH:mm"));

    }
}
