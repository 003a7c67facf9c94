/*
 * Draws one record card in a stage list. The card shows a title, an optional abstract line, an
 * optional cover image taken from an attachment field, and an inner list of the record's non-empty
 * display fields. onBindViewHolder binds the annotated view fields onto this manager, not onto the
 * holder, so they always point at the most recently bound item's views. It then derives every
 * visible state from the record and the shared WorkSheetView settings. Taps go to the listener as
 * a record click, long presses go to it as a drag, and cover taps open a gallery or file preview.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class WorkSheetStageViewRecordDataRvManager extends BaseViewHolderManager<WorksheetRecordListEntity> {

    /**
     * These view fields are set again on every onBindViewHolder. Between binds they refer to the
     * last bound item's views only.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;
    @BindView(R.id.ll_image_view)
    LinearLayout mLlImageView;

    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;


    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;

    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;

    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;

    /**
     * Replaced on each bind by a new adapter that holds only the record's non-empty stage
     * controls.
     */
    private WorkSheetStageRowShowFiledAdapter mAdapter;

    private final Context mContext;

    private final WorkSheetView mWorkSheetView;

    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;

    /**
     * One instance is built in the constructor so that the bind can remove it before adding it
     * again on a reused inner list.
     */
    private ItemDecorationAlbumColumns itemDecoration;

    /**
     * The outer list that holds the cards. It is handed to the listener when a drag starts.
     */
    private final RecyclerView mRecyclerViewRow;

    private final String mAppId;
    private final boolean mIsPreview;

    /**
     * Not final, because setOutPos can change it. The long-click action reads this field at click
     * time, so an update also reaches listeners attached earlier.
     */
    private int mOutPos;

    public WorkSheetStageViewRecordDataRvManager(final int outPos, Context context, WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener listener, RecyclerView recyclerViewRow, String appId, boolean isPreview) {
        mContext = context;
        mWorkSheetView = workSheetView;
        mOnRecordClickListener = listener;
        itemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1);
        mRecyclerViewRow = recyclerViewRow;
        mAppId = appId;
        mIsPreview = isPreview;
        mOutPos = outPos;
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final WorksheetRecordListEntity data) {
        // Points every view field at this holder's views. Each field access in the rest of the
        // method depends on this running first.
        ButterKnife.bind(this, holder.itemView);

        // A tap on the whole card reports this record to the listener, if one is set.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecordClickListener != null) {
                    mOnRecordClickListener.onRecordClick(data);
                }
            }
        });
        // A long press passes the holder, the outer list, the card view and the current outer
        // position to the listener's onDrag.
        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecordClickListener != null) {
                    mOnRecordClickListener.onDrag(holder, mRecyclerViewRow, holder.itemView, mOutPos);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing before adding keeps a reused inner list from collecting the same spacing
        // decoration twice.
        mRecyclerView.removeItemDecoration(itemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);

        // The abstract control is looked up by the id in the view's advanced settings and cached
        // on the record. If the lookup finds nothing, any abstract control the record already had
        // is kept.
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()
                && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(data.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (control != null) {
                data.abstractControl = control;
            }
        }
        // There are three cases. With an abstract control, the line shows its formatted value, or
        // "-" when the raw value or the formatted text is empty. Without one, preview mode shows a
        // hint string. Otherwise the line is hidden.
        if (data.abstractControl != null) {
            mTvAbstract.setVisibility(View.VISIBLE);
            String abstractStr = WorkSheetControlUtils.formatControlTitleValue(data.abstractControl, mContext);
            if (TextUtils.isEmpty(data.abstractControl.value) || TextUtils.isEmpty(abstractStr)) {
                mTvAbstract.setText("-");
            } else {
                mTvAbstract.setText(abstractStr);
            }
        } else {
            if (mIsPreview) {
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            } else {
                mTvAbstract.setVisibility(View.GONE);
            }
        }


        // Touches on the inner list are forwarded to the card view, so the inner list still
        // triggers the card's tap and long-press handling. The card view's result is returned as
        // whether the touch was handled.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });

        // The title control's value is formatted first. setTitle then turns any newlines into
        // spaces.
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(data.getTitleControl(), mContext);
        setTitle(formatTitle);
        // The count badge is hidden at the start of every bind. Only the top-cover branches show
        // it again, and only when there is more than one attachment.
        mLlAttachmentCount.setVisibility(View.GONE);
        if (mWorkSheetView != null) {
            // coverType 0 gives CENTER and 1 gives CENTER_INSIDE. The scale type is set only on
            // the image for the current layout, and any other coverType leaves it unchanged.
            if (mWorkSheetView.coverType == 0) {
                if (mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else if (mWorkSheetView.coverType == 1) {
                if (mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
            // With no cover field configured, both cover layouts are hidden.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImageView.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            } else {

                // The cover control is resolved once and cached on the record, so later binds of
                // the same record skip the lookup.
                if (data.coverControl == null) {
                    data.coverControl = WorkSheetControlUtils.getControlById(data.mAllControls, mWorkSheetView.coverCid);
                }
                if (data.coverControl != null) {
                    if (!TextUtils.isEmpty(data.coverControl.value)) {
                        String json = data.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                        //图片+其他文件
                        datalist = WorkSheetControlUtils.handleConverControl(data, json, gson, datalist);
                        // If the parsed list is null or empty, both cover layouts are hidden.
                        if (datalist != null && datalist.size() > 0) {
                            // Only the first attachment is drawn. If its fileID is empty, both
                            // cover layouts are hidden even when other attachments follow.
                            final AttachmentUploadInfo previewInfo = datalist.get(0);
                            if (TextUtils.isEmpty(previewInfo.fileID)) {
                                mLlImageView.setVisibility(View.GONE);
                                mLlImageTop.setVisibility(View.GONE);
                            } else {
                                // For a picture the large thumbnail is drawn. With the top layout,
                                // the badge shows the total attachment count, for example "3" when
                                // there are three.
                                if (previewInfo.isPic) {
                                    if (mWorkSheetView.isCoverTop()) {
                                        mLlImageView.setVisibility(View.GONE);
                                        mLlImageTop.setVisibility(View.VISIBLE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, previewInfo.largeThumbnailFullPath, mIvTop);
                                        if (datalist.size() > 1) {
                                            mLlAttachmentCount.setVisibility(View.VISIBLE);
                                            mTvAttachmentCount.setText(String.valueOf(datalist.size()));
                                        }
                                    } else {
                                        mLlImageView.setVisibility(View.VISIBLE);
                                        mLlImageTop.setVisibility(View.GONE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, previewInfo.largeThumbnailFullPath, mIvCover);
                                    }
                                    // A final reference is made so the click actions below can
                                    // capture the list.
                                    final ArrayList<AttachmentUploadInfo> finalDatalist = datalist;
                                    // Both cover views get the picture action whichever one is
                                    // visible. The gallery opens at the preview item's position in
                                    // the full list.
                                    RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            picClick(data, finalDatalist, previewInfo);
                                        }
                                    });
                                    RxViewUtil.clicks(mIvTop).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            picClick(data, finalDatalist, previewInfo);
                                        }
                                    });
                                } else if (FileUtil.isVideo(previewInfo.originalFileName)) {
                                    // For a video the plain thumbnail path is drawn. The layout
                                    // and badge choice is the same as for pictures.
                                    if (mWorkSheetView.isCoverTop()) {
                                        mLlImageView.setVisibility(View.GONE);
                                        mLlImageTop.setVisibility(View.VISIBLE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, previewInfo.thumbnailPath, mIvTop);
                                        if (datalist.size() > 1) {
                                            mLlAttachmentCount.setVisibility(View.VISIBLE);
                                            mTvAttachmentCount.setText(String.valueOf(datalist.size()));
                                        }

                                    } else {
                                        mLlImageView.setVisibility(View.VISIBLE);
                                        mLlImageTop.setVisibility(View.GONE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, previewInfo.thumbnailPath, mIvCover);
                                    }
                                    // A video opens a single-file preview instead of the gallery.
                                    RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            PreviewUtil.previewFile(mContext, previewInfo);
                                        }
                                    });
                                    RxViewUtil.clicks(mIvTop).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            PreviewUtil.previewFile(mContext, previewInfo);
                                        }
                                    });
                                } else {
                                    // For any other file type, the image URL is built from the
                                    // file id and the worksheet id.
                                    if (mWorkSheetView.isCoverTop()) {
                                        mLlImageView.setVisibility(View.GONE);
                                        mLlImageTop.setVisibility(View.VISIBLE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext,
                                                ImageLoader.generateImageUrlByFileId(previewInfo.fileID, mWorkSheetView != null ? mWorkSheetView.worksheetId : null),
                                                mIvTop);
                                        if (datalist.size() > 1) {
                                            mLlAttachmentCount.setVisibility(View.VISIBLE);
                                            mTvAttachmentCount.setText(String.valueOf(datalist.size()));
                                        }

                                    } else {
                                        mLlImageView.setVisibility(View.VISIBLE);
                                        mLlImageTop.setVisibility(View.GONE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext,
                                                ImageLoader.generateImageUrlByFileId(previewInfo.fileID, mWorkSheetView != null ? mWorkSheetView.worksheetId : null),
                                                mIvCover);
                                    }
                                    // Other files also open a single-file preview of the first
                                    // attachment.
                                    RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            PreviewUtil.previewFile(mContext, previewInfo);
                                        }
                                    });
                                    RxViewUtil.clicks(mIvTop).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            PreviewUtil.previewFile(mContext, previewInfo);
                                        }
                                    });
                                }
                            }
                        } else {
                            mLlImageView.setVisibility(View.GONE);
                            mLlImageTop.setVisibility(View.GONE);
                        }
                    } else {
                        mLlImageView.setVisibility(View.GONE);
                        mLlImageTop.setVisibility(View.GONE);
                    }
                } else {
                    mLlImageView.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.GONE);
                }
            }
        }
        // Controls whose isEmpty() is true are dropped. For example, a record with four stage
        // controls of which one is empty gives an inner list of three rows.
        if (data.mStageShowControls != null && !data.mStageShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
            for (WorksheetTemplateControl control : data.mStageShowControls) {
                if (!control.isEmpty()) {
                    mControls.add(control);
                }
            }
            mAdapter = new WorkSheetStageRowShowFiledAdapter(mControls, mWorkSheetView.showControlName);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // The top cover is 2/3 as tall as the screen width minus 64 dp, and the width is first
        // divided by 3 as an integer. For example, a width of 1000 px gives 333 * 2 = 666 px.
        if (mWorkSheetView != null && mWorkSheetView.isCoverTop()) {
            int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(64);
            ViewGroup.LayoutParams params = mLlImageTop.getLayoutParams();
            params.height = width / 3 * 2;
            mLlImageTop.setLayoutParams(params);
        }
    }

    /**
     * Builds the ids for the picture gallery. sourceId is "worksheetId|rowId" and extendsId is
     * "appId|viewId". If the concatenation throws, the exception is printed and both ids stay
     * empty.
     */
    private void picClick(WorksheetRecordListEntity entity, ArrayList<AttachmentUploadInfo> finalDatalist, AttachmentUploadInfo previewInfo) {
        String sourceId = "";
        String extendsId = "";
        try {
            sourceId = mWorkSheetView.worksheetId +
                    "|" + entity.mRowId;
            extendsId = mAppId + "|" + mWorkSheetView.viewId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = entity.getTitle();
        // indexOf finds the tapped attachment's position in the list, so the gallery starts on
        // that picture.
        PreviewUtil.previewNormalExtendsidImages(mContext, finalDatalist, finalDatalist.indexOf(previewInfo)
                , 6, sourceId, title, extendsId);
    }

    /**
     * replaceBlank keeps a multi-line title value to a single line of text.
     */
    public void setTitle(String title) {
        mTvName.setText(replaceBlank(title));
    }


    /**
     * Replaces each "\n" with a space, so "a\nb" becomes "a b". A carriage return is left as it
     * is, and null input gives an empty string.
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll(" ");
        }
        return dest;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worksheet_stage_record_list;
    }

    /**
     * Updates the position that later long presses report. See mOutPos.
     */
    public void setOutPos(int outPos) {
        mOutPos = outPos;
    }

}
