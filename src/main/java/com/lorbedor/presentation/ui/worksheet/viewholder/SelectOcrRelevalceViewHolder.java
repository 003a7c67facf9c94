/*
 * Row holder for picking a related worksheet record. It inflates item_worksheet_histroy_v2, binds
 * its views through ButterKnife and forwards row clicks, with the current layout position, to an
 * optional listener. bind resets the root padding and hides label/value blocks according to the
 * record's line count. setCommonData then fills the title and up to three optional label/value
 * pairs. Finally bind previews the first cover attachment and paints the selection state.
 * Visibility, padding and background are written on each bind, so a recycled holder keeps nothing
 * from its last record.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectOcrRelevalceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;

    /**
     * Context of the parent RecyclerView, used for image loading, drawables and title formatting.
     */
    private final Context mContext;
    /**
     * Root padding from the layout, restored on each bind.
     */
    private final int[] mRootPadding;

    public SelectOcrRelevalceViewHolder(@NonNull ViewGroup parent,
                                        OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_v2, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Padding is captured right after inflation, before any bind can zero it. Later binds
        // restore it from these four values in left, top, right, bottom order.
        mRootPadding = new int[]{mClRoot.getPaddingLeft(), mClRoot.getPaddingTop(), mClRoot.getPaddingRight(), mClRoot.getPaddingBottom()};
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetRecordListEntity entity, String mWorkSheetId) {
        // Restore first, because a holder last bound to a one-line record still has zero padding.
        mClRoot.setPadding(mRootPadding[0], mRootPadding[1], mRootPadding[2], mRootPadding[3]);
        // Example: a line count of 2 hides the third and fourth blocks, and 1 also hides the
        // second block and zeroes the padding; any other value hides nothing here. setCommonData
        // runs next and sets each block VISIBLE whenever its control is non-null, so the final
        // visibility follows the controls present.
        switch (entity.mLines) {
            case 1:
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                // Padding is cleared only for one-line rows; other counts use the layout padding
                // restored above.
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                break;
            case 3:
                mLlFourControl.setVisibility(View.GONE);
                break;
        }
        setCommonData(entity);
        // With no cover control, the image area is removed (GONE). When a cover control exists but
        // yields no usable preview, the area keeps its space but stays empty (INVISIBLE).
        if (entity.coverControl != null) {
            if (!TextUtils.isEmpty(entity.coverControl.value)) {
                String json = entity.coverControl.value;
                Gson gson = new Gson();
                ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                // The helper may return null, which the check below treats like an empty list.
                datalist = WorkSheetControlUtils.handleConverControl(entity, json, gson, datalist);
                if (datalist != null && datalist.size() > 0) {
                    // Only the first attachment is previewed. Pictures use the large thumbnail,
                    // and files whose original name is a video use the thumbnail path. Anything
                    // else loads a URL built from the file id and the worksheet id.
                    AttachmentUploadInfo previewInfo = datalist.get(0);
                    //没有 fileId
                    if (TextUtils.isEmpty(previewInfo.fileID)) {
                        mLlImage.setVisibility(View.INVISIBLE);
                    }
                    //当前是否是图片
                    else if (previewInfo.isPic) {
                        mLlImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext,
                                previewInfo.largeThumbnailFullPath, mIvCover);
                    } else if (FileUtil.isVideo(previewInfo.originalFileName)) {//是否是视频
                        mLlImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext,
                                previewInfo.thumbnailPath, mIvCover);
                    } else {
                        mLlImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext,
                                ImageLoader.generateImageUrlByFileId(previewInfo.fileID, mWorkSheetId), mIvCover);
                    }
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.INVISIBLE);
            }
        } else {
            mLlImage.setVisibility(View.GONE);
        }
        // The selection mark is always shown; only its icon reflects the state.
        mIvSelected.setVisibility(View.VISIBLE);
        mIvSelected.setImageResource(entity.isSelected ? R.drawable.ic_row_selected_blue
                : R.drawable.ic_row_selected_gray);
        // Null clears the blue border on unselected rows, which recycling would otherwise carry
        // over.
        mClRoot.setBackground(entity.isSelected
                ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder)
                : null);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Each set*Value method passes its block's value, type, enum default and control to the
     * block's RecordListItemView.
     */
    public void setFourValue(WorksheetRecordListEntity entity) {
        mTvFourValue.setValue(entity.getFourValue(), entity.getFourType(),
                entity.getFourEnumDefault(), entity.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity entity) {
        mTvThirdValue.setValue(entity.getThirdValue(), entity.getThirdType(),
                entity.getThridEnumDefault(), entity.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity entity) {
        mTvSubValue.setValue(entity.getSubValue(), entity.getSubType(),
                entity.getSubEnumDefault(), entity.getSubControl());
    }

    /**
     * Fills the title, then the second, third and fourth blocks in turn. Each block is shown only
     * when its control exists. Its label is the system field name when checkIsSystemFiled accepts
     * the control id, otherwise the record's own title, and then its value is set.
     */
    private void setCommonData(WorksheetRecordListEntity entity) {
        // The title text comes from formatting the title control with the context, not from a raw
        // field.
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        setTitle(formatTitle);
        if (entity.getSubControl() != null) {
            mLlSubControl.setVisibility(View.VISIBLE);
            if (entity.checkIsSystemFiled(entity.getSubControlId())) {
                mTvSubTitle.setText(WorkSheetControlUtils.getSystemNameById(entity.getSubControlId()));
            } else {
                mTvSubTitle.setText(entity.getSubTitle());
            }
            setSecondValue(entity);
        } else {
            mLlSubControl.setVisibility(View.GONE);
        }
        if (entity.getThirdControl() != null) {
            mTvThirdTitle.setText(entity.getThirdTitle());
            if (entity.checkIsSystemFiled(entity.getThirdControlId())) {
                mTvThirdTitle.setText(WorkSheetControlUtils.getSystemNameById(entity.getThirdControlId()));
            } else {
                mTvThirdTitle.setText(entity.getThirdTitle());
            }
            setThirdValue(entity);
            mLlThirdControl.setVisibility(View.VISIBLE);
        } else {
            mLlThirdControl.setVisibility(View.GONE);
        }
        if (entity.getFourtControl() != null) {
            mTvFourTitle.setText(entity.getFourTitle());
            if (entity.checkIsSystemFiled(entity.getFourtControlId())) {
                mTvFourTitle.setText(WorkSheetControlUtils.getSystemNameById(entity.getFourtControlId()));
            } else {
                mTvFourTitle.setText(entity.getFourTitle());
            }
            setFourValue(entity);
            mLlFourControl.setVisibility(View.VISIBLE);
        } else {
            mLlFourControl.setVisibility(View.GONE);
        }
    }
}
