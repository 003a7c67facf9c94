/*
 * Renders one worksheet record as a selectable row in a list of related records. bind reads the
 * record's line count, the related control's display setting and the record's cover field, then
 * fills the title and up to three label and value rows and marks the row as selected or not. Two
 * pieces of state persist across binds of a reused row: the root padding captured from the layout,
 * and mHideControlsShow. bind sets mHideControlsShow before it calls setCommonData, which reads
 * it, so that order must hold. The views come from the ButterKnife bindings and must be bound
 * before bind runs.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectRelevanceRowAdapterItem extends BaseAdapterItem<WorksheetRecordListEntityVM> {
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
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    /**
     * The related control whose advance setting decides whether the cover image and the extra rows
     * are hidden; it may be null, and then nothing is hidden on its account.
     */
    private final WorksheetTemplateControl mRelevanceControl;
    /**
     * Used only to build a thumbnail URL from a file id, for cover files that are neither pictures
     * nor videos.
     */
    private final String mWorkSheetId;
    /**
     * Recomputed on every bind: true only when the related control's show type is 3 and isDdSet is
     * false. setCommonData then hides rows two to four whatever the record holds.
     */
    private boolean mHideControlsShow;
    /**
     * Root padding from the layout, captured on the first bind and restored on each later bind.
     */
    private int[] mRootPadding;

    public SelectRelevanceRowAdapterItem(WorksheetTemplateControl relevancedControl, String workSheetId) {
        this.mRelevanceControl = relevancedControl;
        this.mWorkSheetId = workSheetId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_histroy_v2;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<WorksheetRecordListEntityVM> listEntityss, WorksheetRecordListEntityVM worksheetRecordListEntities, int pos) {
        WorksheetRecordListEntity item =worksheetRecordListEntities.getData();

        // Capture happens before the one-line case below zeroes the padding, so the layout's own
        // values are stored. Restoring them on each bind undoes a zeroing left behind by an
        // earlier one-line record on this reused row.
        if (mRootPadding == null) {
            mRootPadding = new int[]{mClRoot.getPaddingLeft(), mClRoot.getPaddingTop(), mClRoot.getPaddingRight(), mClRoot.getPaddingBottom()};
        }
        mClRoot.setPadding(mRootPadding[0], mRootPadding[1], mRootPadding[2], mRootPadding[3]);

        // Hides the rows beyond the record's line count; for example 2 hides the third and fourth
        // rows. Counts outside 1 to 3 hide nothing here. setCommonData runs afterwards and sets
        // each row's visibility again from whether its control is present.
        switch (item.mLines) {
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


        // Show type 3 without the dd setting removes the image area entirely with GONE and flags
        // the detail rows as hidden.
        if (mRelevanceControl != null && mRelevanceControl.mWorkSheetRowAdvanceSetting !=null && mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype ==3 &&!mRelevanceControl.mWorkSheetRowAdvanceSetting.isDdSet()) {
            mHideControlsShow =true;
            mLlImage.setVisibility(View.GONE);
        } else {
            mHideControlsShow =false;
            // With no cover control the image area takes no space (GONE). A cover control whose
            // value is empty, parses to no files, or whose first file has no id keeps the area's
            // space but leaves it INVISIBLE.
            if (item.coverControl != null) {
                if (!TextUtils.isEmpty(item.coverControl.value)) {
                    String coverValue = item.coverControl.value;
                    Gson gson = new Gson();
                    ArrayList<AttachmentUploadInfo> listfile = new ArrayList<>();
                    // The cover value is parsed into attachment entries, and only the first one
                    // decides what is shown.
                    listfile = WorkSheetControlUtils.handleConverControl(item, coverValue, gson, listfile);
                    // An empty or null list keeps the image area's space but shows nothing.
                    if (listfile != null && listfile.size() > 0) {
                        AttachmentUploadInfo info = listfile.get(0);
                        if (TextUtils.isEmpty(info.fileID)) {
                            mLlImage.setVisibility(View.INVISIBLE);
                        } else if (info.isPic) {
                            mLlImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), info.largeThumbnailFullPath, mIvCover);
                        } else {
                            // A video is recognised by its original file name and shows its
                            // thumbnailPath.
                            if (FileUtil.isVideo(info.originalFileName)) {
                                //显示视频
                                mLlImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), info.thumbnailPath, mIvCover);
                            } else {
                                mLlImage.setVisibility(View.VISIBLE);
                                // Any other file shows an image URL built from its file id and
                                // this worksheet's id.
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), ImageLoader.generateImageUrlByFileId(info.fileID, mWorkSheetId), mIvCover);
                            }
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
        }


        setCommonData(item);
        // The marker is always visible and only its drawable changes: blue when selected, gray
        // otherwise.
        mIvSelected.setVisibility(View.VISIBLE);
        mIvSelected.setImageResource(worksheetRecordListEntities.isSelected() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
        // The border background is set only for selected rows; otherwise it is cleared to null, so
        // a reused row does not keep a previous selection's border.
        mClRoot.setBackground(worksheetRecordListEntities.isSelected() ? mView.getContext().getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
    }




    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setFourValue(WorksheetRecordListEntity entity) {
        // Passes the fourth field's value, type, enum default and control together so the value
        // view can render it for that control.
        mTvFourValue.setValue(entity.getFourValue(), entity.getFourType(), entity.getFourEnumDefault(), entity.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity entity) {
        mTvThirdValue.setValue(entity.getThirdValue(), entity.getThirdType(), entity.getThridEnumDefault(), entity.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity entity) {
        mTvSubValue.setValue(entity.getSubValue(), entity.getSubType(), entity.getSubEnumDefault(), entity.getSubControl());
    }


    /**
     * The title is formatted from the title control. Each of the three lower rows appears only
     * when its control exists and mHideControlsShow is false. Its label is the system name when
     * the control id is a system field, and otherwise the entity's own title.
     */
    private void setCommonData(WorksheetRecordListEntity item) {
        //标题控件
        final String title = WorkSheetControlUtils.formatControlTitleValue(item.getTitleControl(),mView.getContext());
        setTitle(title);

        //副标题（二级层级）
        if (item.getSubControl() != null && !mHideControlsShow) {
            mLlSubControl.setVisibility(View.VISIBLE);
            // System-field ids get their label from WorkSheetControlUtils rather than from the
            // record's stored title.
            if (item.checkIsSystemFiled(item.getSubControlId())){
                mTvSubTitle.setText(WorkSheetControlUtils.getSystemNameById(item.getSubControlId()));
            }else{
                mTvSubTitle.setText(item.getSubTitle());
            }
            setSecondValue(item);
        } else {
            mLlSubControl.setVisibility(View.GONE);
        }

        //3级层级
        if (item.getThirdControl() != null && !mHideControlsShow) {
            mTvThirdTitle.setText(item.getThirdTitle());
            if (item.checkIsSystemFiled(item.getThirdControlId())){
                mTvThirdTitle.setText(WorkSheetControlUtils.getSystemNameById(item.getThirdControlId()));
            }else{
                mTvThirdTitle.setText(item.getThirdTitle());
            }
            setThirdValue(item);
            // Visibility here overrides the line-count switch in bind, which ran earlier.
            mLlThirdControl.setVisibility(View.VISIBLE);
        } else {
            mLlThirdControl.setVisibility(View.GONE);
        }


        //四级层级
        if (item.getFourtControl() != null && !mHideControlsShow) {
            mTvFourTitle.setText(item.getFourTitle());
            if (item.checkIsSystemFiled(item.getFourtControlId())){
                mTvFourTitle.setText(WorkSheetControlUtils.getSystemNameById(item.getFourtControlId()));
            }else{
                mTvFourTitle.setText(item.getFourTitle());
            }
            setFourValue(item);
            mLlFourControl.setVisibility(View.VISIBLE);
        } else {
            mLlFourControl.setVisibility(View.GONE);
        }


    }


}
