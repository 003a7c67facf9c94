/*
 * Fills one work sheet log row with an icon picked by log type, the log message as formatted
 * clickable text, and its time. bind reads everything from the WorkSheetLog inside the given
 * WorkSheetLogVm, and setViews needs no setup.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.DateUtil;

import java.util.List;

public class WorkSheetLogAdapterItem extends BaseAdapterItem<WorkSheetLogVm> {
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
    public void bind(List<WorkSheetLogVm> items, WorkSheetLogVm item, int position) {
        WorkSheetLog taskLog = item.getData();
        // The image comes from TaskBiz by the log's type code, not from any user picture.
        mIvAvatar.setImageResource(TaskBiz.getActImgResByType(taskLog.type));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Removes anchor tags but keeps their inner text, so "<a href=\"x\">note</a> edited"
        // becomes "note edited".
        String message = taskLog.message.replaceAll("<a href[^>]*>", "").replaceAll("</a>", "");
        spannableStringBuilder.append(new MDStringFormatter(message).addEvent(true, mView.getContext()).format());
        mTvMessage.insertGif(spannableStringBuilder);
        // Without LinkMovementMethod, clickable spans in the text would not respond to taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // The API time string is formatted by DateUtil using the yyyy-MM-dd HH:mm pattern.
        mTvTime.setText(DateUtil.getDateStrFromAPI(taskLog.cTime, "yyyy-MM-dd HH:mm"));
    }
}
