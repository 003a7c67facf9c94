/*
 * Shows one shared chat file as a list row: an icon chosen by file type, the name, a formatted
 * size, a date and the creator's name. A click on the creator is reported to an optional listener.
 * setViews attaches the click handler, while each bind replaces mVM, so a click passes the item
 * most recently bound to this row.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class ChatFileAdapterItem extends BaseAdapterItem<ChatFileEntityVM> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;
    private String dateInfo = "";
    private String lastDateInfo = "";
    /**
     * Optional; while it is null, clicks on the creator do nothing.
     */
    private ActionListener mActionListener;
    private ChatFileEntityVM mVM;

    public interface ActionListener {
        void onCreatorClick(ChatFileEntityVM mVM);
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_file;
    }

    @Override
    public void setViews() {
        // The handler reads mVM and mActionListener when the click happens rather than when it is
        // registered, so it follows later bind and setActionListener calls.
        RxViewUtil.clicks(mTvCreator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onCreatorClick(mVM);
                }
            }
        });
    }

    @Override
    public void bind(List<ChatFileEntityVM> datas, ChatFileEntityVM data, int position) {
        mVM = data;
        ChatFileEntity chatFileEntity = data.getData();
        // 2: image, 3/4: file, 7: video
        switch (chatFileEntity.type) {
            case 3:
            case 4:
                // Types 3 and 4 show a fixed icon picked from the file name; cancelRequest runs
                // first so that a thumbnail load started by an earlier bind of this row is stopped
                // before the icon is set.
                ImageLoader.cancelRequest(mIvIcon.getContext(), mIvIcon);
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(chatFileEntity.name));
                break;
            case 2:
                ImageLoader.displayImage(mIvIcon.getContext(), chatFileEntity.thumb_url, mIvIcon);
                break;
            // Type 7 reads video.thumbnail, so a video entity needs a non-null video; a type that
            // matches no case leaves whatever icon the previous bind set.
            case 7:
                ImageLoader.displayImageWithGlide(mIvIcon.getContext(), chatFileEntity.video.thumbnail, mIvIcon);
                break;
        }
        mTvName.setText(chatFileEntity.name);
        mTvSize.setText(FileUtil.getFormatSize(chatFileEntity.size));
        // The raw time value is parsed separately for the month-day text shown here and for
        // dateInfo on the next line.
        mTvTime.setText(DateUtil.getFormattedDateMonthDayStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(chatFileEntity.time)));
        dateInfo = DateUtil.getFormattedDateStage(LorbedorApp.getContext(), DateUtil.getDateFromAPI(chatFileEntity.time));
        // createAccount has to be non-null, or this line throws a NullPointerException.
        mTvCreator.setText(chatFileEntity.createAccount.fullName);
    }
}
