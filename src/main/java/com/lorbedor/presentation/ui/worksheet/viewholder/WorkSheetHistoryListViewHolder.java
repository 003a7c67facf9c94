/*
 * Renders one worksheet record as a card row in a RecyclerView, styled for table, stage or gallery
 * views. The constructor inflates one of two row layouts, binds the widgets, hides value rows
 * beyond controlCount and gives the inner list its own show-controls adapter. bind or
 * bindSearchData then fills the title, shown controls, abstract and cover from the record. They
 * read the WorkSheetView stored in mWorkSheetView, which the helpers and posted runnables also
 * read. Steps that need measured sizes are posted to run after layout, and computed lists and
 * control lookups are written back onto the record entity.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetHistoryListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor and null until that call. These fields must
     * not be private, since the binder in this package assigns them directly.
     */
    @BindView(R.id.cb_chekbox)
    CheckBox mCbChekbox;
    @BindView(R.id.ll_check_box_control)
    LinearLayout mLlCheckBoxControl;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * Row body with two children; bind swaps their order so the cover sits before or after the
     * text container.
     */
    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;
    /**
     * Not annotated: it is looked up with findViewById, so it can be null when the inflated layout
     * lacks tv_record_size, and every use checks for that.
     */
    TextView mTvRecordSize;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.card)
    CardView mCard;

    private final Context mContext;
    /**
     * Cover sizes in pixels for coverType 2 and 3: the padding is 10dp and the image side is 92dp
     * minus twice that, which is 72dp. mRootMinHeight (96dp) is applied as the row's minimum
     * height for those two types.
     */
    private final int mIvCirclePadding;
    private final int mIvCircleWidth;
    private final int mRootMinHeight;
    /**
     * Replaced on every bind. bindSearchData does not set it, so a search row reuses the view from
     * the constructor or from the last bind.
     */
    private WorkSheetView mWorkSheetView;
    /**
     * Receives clicks on the card checkbox; it is subscribed in the runnable posted from bind only
     * when the checkbox control is editable.
     */
    private final WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;
    private final WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;

    /**
     * True in selection mode; it drives the selection icon, the selected border and whether the
     * cover keeps its click listener.
     */
    private boolean mShowCheck;

    /**
     * Passed to WorkSheetControlUtils.loadImageClick with each cover load.
     */
    private final String mAppId;

    /**
     * 1dp inner padding for circle and square covers (coverType 2 and 3).
     */
    final int ivpadding = DisplayUtil.dp2Px(1);

    /**
     * showTitle picks item_worksheet_title_histroy_v2 over item_worksheet_histroy_v2, and
     * controlCount decides which value rows stay visible. The WorkSheetView given here is only a
     * starting value until bind replaces it.
     */
    public WorkSheetHistoryListViewHolder(ViewGroup parent, boolean showTitle, int controlCount, WorkSheetView workSheetView, String appId, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener onCardCheckBoxClickListener) {
        super(showTitle ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_title_histroy_v2, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_v2, parent, false));
        // Must run before any annotated field is used; mRlShowControls is touched a few steps
        // below.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mWorkSheetView = workSheetView;
        mIvCirclePadding = DisplayUtil.dp2Px(10);
        mIvCircleWidth = DisplayUtil.dp2Px(92) - mIvCirclePadding * 2;
        mRootMinHeight = DisplayUtil.dp2Px(96);
        mOnCardCheckBoxClickListener = onCardCheckBoxClickListener;
        mTvRecordSize = (TextView) itemView.findViewById(R.id.tv_record_size);
        // getLayoutPosition is read at long-click time, not captured now, so the reported position
        // follows the holder as it is recycled or moved. A null listener makes long clicks do
        // nothing here.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
        // Starts as a horizontal list. setCommonData may swap in a vertical or grid manager on
        // each bind, while the same adapter instance stays for the holder's lifetime.
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter();
        mRlShowControls.setAdapter(mShowControlsAdapter);
        // Example: controlCount 2 keeps the sub row and hides the third and fourth rows; 1 also
        // hides the sub row and strips mClRoot's padding. Any other value, such as 0 or 4, leaves
        // all three rows visible. These visibilities are set once here and are not reset on bind.
        switch (controlCount) {
            case 1:
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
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

        mAppId = appId;
    }

    /**
     * size feeds the record-count label and check turns on selection mode. isPreview switches
     * gallery cards to their preview variants: stage controls, the abstract hint and card margins.
     * The WorkSheetView argument replaces the stored one before anything reads it.
     */
    public void bind(final WorksheetRecordListEntity mWorksheetRecordListEntity, int size, boolean check, WorkSheetView workSheetView, boolean isPreview) {
        mWorkSheetView = workSheetView;
        // Gallery cards outside preview get no card margins; everything else gets 12dp on both
        // sides and 8dp below.
        if (mWorkSheetView != null && mWorkSheetView.isGallery() && !isPreview) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(8));
        }
        try {
            // Children 0 and 1 are told apart by id rather than by position, because an earlier
            // bind of this recycled holder may have swapped them. left1 always ends up as
            // ll_container and right1 as the other child, whichever way round they were.
            View left = mClRoot.getChildAt(0);
            View right = mClRoot.getChildAt(1);
            View left1;
            View right1;
            if (left.getId() == R.id.ll_container) {
                left1 = left;
                right1 = right;
            } else {
                left1 = right;
                right1 = left;
            }
            // The divider line and cover container inside mLlImage are reordered to match: cover
            // then line when coverposition is "1", line then cover otherwise.
            View line = mLlImage.findViewById(R.id.view_line);
            View iv = mLlImage.findViewById(R.id.rl_cover);

            mClRoot.removeAllViews();
            // coverposition "1" puts the non-container child first. Any other value, an empty
            // value or a missing advance setting puts the container first.
            if (mWorkSheetView.hasWorkSheetAdvanceSetting()
                    && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition)
                    && mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("1")) {
                mClRoot.addView(right1);
                mClRoot.addView(left1);


                mLlImage.removeAllViews();
                mLlImage.addView(iv);
                mLlImage.addView(line);
            } else {
                mClRoot.addView(left1);
                mClRoot.addView(right1);


                mLlImage.removeAllViews();
                mLlImage.addView(line);
                mLlImage.addView(iv);
            }
        } catch (Exception e) {
            // Any exception in the reorder, including one from a null mWorkSheetView, is printed,
            // and the rest of bind still runs.
            e.printStackTrace();
        }
        // Hidden up front so a recycled row does not show a stale checkbox; the posted runnable
        // below shows it again only when a checkbox control applies.
        mLlCheckBoxControl.setVisibility(View.GONE);
        // Posted so it runs after the current layout pass. It reads mWorkSheetView when it runs
        // and uses the entity captured from this bind.
        mIvCover.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView != null) {
                    refreshIvParams();
                    if (mWorkSheetView.hasWorkSheetAdvanceSetting()
                            && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid)) {
                        // checkradioid names the control that drives the card checkbox; if the
                        // record has no such control, the checkbox stays hidden.
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mWorksheetRecordListEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid);
                        if (control != null) {
                            mLlCheckBoxControl.setVisibility(View.VISIBLE);
                            // Field permissions are parsed before mCanEditable is read. A
                            // read-only control gets a disabled checkbox and no click
                            // subscription.
                            control.parseFiledPermission(2);
                            mCbChekbox.setEnabled(control.mCanEditable);
                            mLlCheckBoxControl.setEnabled(control.mCanEditable);
                            // Only the exact value "1" checks the box; null, empty, "0" or
                            // anything else clears it, which also resets a recycled row.
                            if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                                mCbChekbox.setChecked(true);
                            } else {
                                mCbChekbox.setChecked(false);
                            }
                            if (control.mCanEditable) {
                                RxViewUtil.clicks(mLlCheckBoxControl).subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        if (mOnCardCheckBoxClickListener != null) {
                                            // Reports the current position together with the
                                            // control and the record; the box itself is not
                                            // flipped here.
                                            mOnCardCheckBoxClickListener.onCardCheckBoxClick(getLayoutPosition(), control, mWorksheetRecordListEntity);
                                        }
                                    }
                                });
                            }
                        } else {
                            mLlCheckBoxControl.setVisibility(View.GONE);
                        }
                    } else {
                        mLlCheckBoxControl.setVisibility(View.GONE);
                    }
                }
            }
        });

        mShowCheck = check;
        mWorkSheetView = workSheetView;
        // bind always hides mLlValue, and no code in this class shows it again.
        mLlValue.setVisibility(View.GONE);
        if (mTvRecordSize != null) {
            // The count is passed as a string, e.g. size 12 becomes "12" in num_record.
            mTvRecordSize.setText(itemView.getContext().getString(R.string.num_record, size + ""));
        }
        setCommonData(mWorksheetRecordListEntity, isPreview);
        mIvSelected.setVisibility(check ? View.VISIBLE : View.GONE);
        // The border and the blue icon need both selection mode and a checked record. With check
        // true and the record unchecked, the icon shows gray with no border; with check false, the
        // icon is hidden.
        mClRoot.setBackground(check && mWorksheetRecordListEntity.isChecked() ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
        mIvSelected.setImageResource(check && mWorksheetRecordListEntity.isChecked() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);

    }

    /**
     * Fills everything shared by normal and search binds, using mWorkSheetView, which must already
     * be set.
     */
    private void setCommonData(WorksheetRecordListEntity mWorksheetRecordListEntity, boolean isPreview) {
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(mWorksheetRecordListEntity.getTitleControl(), mContext);
        // The entity keeps the raw formatted title, possibly empty; only the displayed text falls
        // back to the unnamed string.
        mWorksheetRecordListEntity.formatTitle = formatTitle;
        if (TextUtils.isEmpty(formatTitle)) {
            formatTitle = ResUtil.getStringRes(R.string.unnamed);
        }
        setTitle(formatTitle);
        // Table and stage views pick the inner list's layout manager from the app card show type.
        // Gallery views always use a vertical list. Other view kinds keep whatever manager the
        // holder already had.
        if (mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
            if (TextUtils.isEmpty(getWorkSheetViewAppShowMode()) || getWorkSheetViewAppShowMode().equals("0")) {
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            String mAppShowModel = getWorkSheetViewAppShowMode();
            if (TextUtils.isEmpty(mAppShowModel)) {
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            } else {
                switch (mAppShowModel) {
                    case "":
                    case "0":
                        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        break;
                    case "1":
                        // GridLayoutManager extends LinearLayoutManager, so
                        // GridLayoutManager.VERTICAL is the same orientation constant and this is
                        // a plain vertical list.
                        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, GridLayoutManager.VERTICAL, false));
                        break;
                    // A value other than empty, "0", "1" or "2" matches no case and keeps the
                    // previous manager.
                    case "2":
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                        mRlShowControls.setLayoutManager(gridLayoutManager);
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // In the two-column grid, the last item spans both columns when it
                                // sits at an even index, which is when it would be alone in its
                                // row. With 5 items, position 4 is last and even, so it takes span
                                // 2; with 4 items the last is position 3, so every item takes 1.
                                return position == mShowControlsAdapter.getItemCount() - 1 && position % 2 == 0 ? 2 : 1;
                            }
                        });
                        break;
                }
            }
        } else if (mWorkSheetView.isGallery()) {
            mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }
        // Gallery preview works on mStageShowControls, and every other case on mShowControls; the
        // filtered list replaces the entity's own field. The measured width passed now can be 0
        // before the first layout, which is why the posted runnable sets the width again.
        if (mWorkSheetView != null && mWorkSheetView.isGallery() && isPreview) {
            mWorksheetRecordListEntity.mStageShowControls = WorkSheetControlUtils.handleShowControls(mWorksheetRecordListEntity.mStageShowControls, mWorkSheetView, mWorksheetRecordListEntity.mAllControls, mWorksheetRecordListEntity);
            mShowControlsAdapter.setDataList(mWorksheetRecordListEntity.mStageShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
        } else {
            mWorksheetRecordListEntity.mShowControls = WorkSheetControlUtils.handleShowControls(mWorksheetRecordListEntity.mShowControls, mWorkSheetView, mWorksheetRecordListEntity.mAllControls, mWorksheetRecordListEntity);
            mShowControlsAdapter.setDataList(mWorksheetRecordListEntity.mShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);

        }

        // After layout, the list is filtered again and the adapter receives the real measured
        // width together with the show mode. Touches on the inner list are handed to itemView, so
        // the row's own touch handling still runs when the touch lands on the controls.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView != null && mWorkSheetView.isGallery() && isPreview) {
                    mWorksheetRecordListEntity.mStageShowControls = WorkSheetControlUtils.handleShowControls(mWorksheetRecordListEntity.mStageShowControls, mWorkSheetView, mWorksheetRecordListEntity.mAllControls, mWorksheetRecordListEntity);
                    mShowControlsAdapter.setWidth(mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode());
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                } else {
                    mWorksheetRecordListEntity.mShowControls = WorkSheetControlUtils.handleShowControls(mWorksheetRecordListEntity.mShowControls, mWorkSheetView, mWorksheetRecordListEntity.mAllControls, mWorksheetRecordListEntity);
                    mShowControlsAdapter.setWidth(mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode());
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                }
            }
        });
        // Title styling follows four entity flags: unread makes it bold, unread discussions add an
        // icon, deleted strikes it through and edited shows the edit tag.
        setReadStatus(mWorksheetRecordListEntity.isUnread);
        setDiscussStatus(mWorksheetRecordListEntity.mDiscussUnreads);
        setDeleted(mWorksheetRecordListEntity.mIsDeleted);
        setEdited(mWorksheetRecordListEntity.mIsEdited);

        // A found abstract control is cached on the entity. If the id matches nothing, whatever
        // abstractControl the entity already held is kept and shown.
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()
                && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
            WorksheetTemplateControl abstractControl = WorkSheetControlUtils.getControlById(mWorksheetRecordListEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (abstractControl != null) {
                mWorksheetRecordListEntity.abstractControl = abstractControl;
            }
        }
        if (mWorksheetRecordListEntity.abstractControl != null) {
            mTvAbstract.setVisibility(View.VISIBLE);
            String abstractValue = WorkSheetControlUtils.formatControlTitleValue(mWorksheetRecordListEntity.abstractControl, mContext);
            L.d(formatTitle + "--abstract:" + abstractValue);
            // A dash stands in when either the raw value or its formatted form is empty.
            if (TextUtils.isEmpty(mWorksheetRecordListEntity.abstractControl.value) || TextUtils.isEmpty(abstractValue)) {
                mTvAbstract.setText("-");
            } else {
                mTvAbstract.setText(abstractValue);
            }
            // Gallery cards reserve three lines for the abstract; other views reserve one.
            if (mWorkSheetView != null && mWorkSheetView.isGallery()) {
                mTvAbstract.setMinLines(3);
            } else {
                mTvAbstract.setMinLines(1);
            }
        } else {
            // With no abstract control, preview cards show a hint in its place and normal cards
            // hide it.
            if (isPreview) {
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            } else {
                mTvAbstract.setVisibility(View.GONE);
            }
        }
        // Both attachment-count badges start hidden; only gallery cards with more than one
        // attachment show one of them.
        mLlAttachmentCount.setVisibility(View.GONE);
        mLlAttachmentCountLeftRight.setVisibility(View.GONE);
        if (mWorkSheetView != null) {
            // Cover size and style are applied before any image or placeholder is loaded into the
            // cover.
            refreshIvParams();
            // An empty coverCid hides both image containers. A missing cover control, or one with
            // an empty value, shows the placeholder instead.
            if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                // The cover control is looked up once per entity and then cached on it.
                if (mWorksheetRecordListEntity.coverControl == null) {
                    mWorksheetRecordListEntity.coverControl = WorkSheetControlUtils.getControlById(mWorksheetRecordListEntity.mAllControls, mWorkSheetView.coverCid);
                }
                if (mWorksheetRecordListEntity.coverControl != null) {
                    if (!TextUtils.isEmpty(mWorksheetRecordListEntity.coverControl.value)) {
                        String strValue = mWorksheetRecordListEntity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> listDatasource = new ArrayList<>();
                        new TypeToken<List<TaskpreviewImagesModel>>() {
                        }.getType();
                        // Parses the cover control's value into the attachment list that the
                        // loaders and badges use.
                        listDatasource = WorkSheetControlUtils.handleConverControl(mWorksheetRecordListEntity, strValue, gson, listDatasource);
                        if (mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
                            mLlImageTop.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            // Touch forwarding set by renderEmptyImage on a recycled row is
                            // removed before real images are loaded.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(mWorksheetRecordListEntity, listDatasource, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover);
                        } else if (mWorkSheetView.isGallery()) {
                            if (mWorkSheetView.isCoverTop()) {
                                mLlImageTop.setVisibility(View.VISIBLE);
                                mLlImage.setVisibility(View.GONE);
                                // Example: three attachments show "3" in the top badge; a single
                                // attachment shows no badge.
                                if (listDatasource != null && listDatasource.size() > 1) {
                                    mLlAttachmentCount.setVisibility(View.VISIBLE);
                                    mLlAttachmentCountLeftRight.setVisibility(View.GONE);
                                    mTvAttachmentCount.setText(String.valueOf(listDatasource.size()));
                                }
                                mIvCover.setOnTouchListener(null);
                                mIvTop.setOnTouchListener(null);
                                WorkSheetControlUtils.loadImageClick(mWorksheetRecordListEntity, listDatasource, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop);
                            } else {
                                mLlImageTop.setVisibility(View.GONE);
                                mLlImage.setVisibility(View.VISIBLE);
                                // Side covers use the left-right badge instead of the top one,
                                // under the same more-than-one rule.
                                if (listDatasource != null && listDatasource.size() > 1) {
                                    mLlAttachmentCount.setVisibility(View.GONE);
                                    mLlAttachmentCountLeftRight.setVisibility(View.VISIBLE);
                                    mTvAttachmentCountLeftRight.setText(String.valueOf(listDatasource.size()));
                                }
                                mIvCover.setOnTouchListener(null);
                                mIvTop.setOnTouchListener(null);
                                WorkSheetControlUtils.loadImageClick(mWorksheetRecordListEntity, listDatasource, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover);
                            }
                        }

                    } else {
                        renderEmptyImage();
                    }
                } else {
                    renderEmptyImage();
                }
            } else {
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            }
        } else {
            renderEmptyImage();
        }

        // Runs after layout because it needs mRootView's measured width. The integer division
        // happens first: width 1000 gives 333 * 2 = 666, and width 900 gives 600. Both the top
        // container and its image get that height.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView.isCoverTop()) {
                    int width = mRootView.getMeasuredWidth();
                    ViewGroup.LayoutParams iamgeLayoutParams = mLlImageTop.getLayoutParams();
                    ViewGroup.LayoutParams imageLayoutParams = mIvTop.getLayoutParams();
                    iamgeLayoutParams.height = width / 3 * 2;
                    imageLayoutParams.height = width / 3 * 2;
                    mLlImageTop.setLayoutParams(iamgeLayoutParams);
                    mIvTop.setLayoutParams(imageLayoutParams);
                }
            }
        });
        // In selection mode, the cover's click listener is dropped so a tap on it is not handled
        // by the cover.
        if (mShowCheck) {
            mIvCover.setOnClickListener(null);
        }
    }

    /**
     * Sizes and styles the cover by mWorkSheetView.coverType. Types 0 and 1 fill the row height
     * without margins, and 1 also shows the divider line. Type 2 is a 72dp circle with 10dp
     * margins and 1dp padding; type 3 keeps its width but is 72dp tall with a square background.
     * Only type 2 sets the width, and any other coverType value changes nothing before the params
     * are reapplied.
     */
    private void refreshIvParams() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mIvCover.getLayoutParams();
        if (mWorkSheetView.coverType == 0) {
            marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            marginLayoutParams.setMargins(0, 0, 0, 0);
            mClRoot.setMinimumHeight(0);
            mViewLine.setVisibility(View.INVISIBLE);
            mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_bg));
            mIvCover.setPadding(0, 0, 0, 0);
        } else if (mWorkSheetView.coverType == 1) {
            marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            marginLayoutParams.setMargins(0, 0, 0, 0);
            mClRoot.setMinimumHeight(0);
            mViewLine.setVisibility(View.VISIBLE);
            mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_bg));
            mIvCover.setPadding(0, 0, 0, 0);
        } else if (mWorkSheetView.coverType == 2) {
            marginLayoutParams.width = mIvCircleWidth;
            marginLayoutParams.height = mIvCircleWidth;
            marginLayoutParams.setMargins(mIvCirclePadding, mIvCirclePadding, mIvCirclePadding, mIvCirclePadding);
            // Circle and square covers set mRootMinHeight on the row; types 0 and 1 reset it to 0.
            mClRoot.setMinimumHeight(mRootMinHeight);
            mViewLine.setVisibility(View.INVISIBLE);
            mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_circle_bg));
            mIvCover.setPadding(ivpadding, ivpadding, ivpadding, ivpadding);
        } else if (mWorkSheetView.coverType == 3) {
            marginLayoutParams.height = mIvCircleWidth;
            marginLayoutParams.setMargins(mIvCirclePadding, mIvCirclePadding, mIvCirclePadding, mIvCirclePadding);
            mClRoot.setMinimumHeight(mRootMinHeight);
            mViewLine.setVisibility(View.INVISIBLE);
            mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_square_bg));
            mIvCover.setPadding(ivpadding, ivpadding, ivpadding, ivpadding);
        }
        // The params object was edited in place, so it is set back, and both the image and its
        // container are laid out and redrawn again.
        mIvCover.setLayoutParams(marginLayoutParams);
        mIvCover.requestLayout();
        mIvCover.postInvalidate();
        mRlCover.requestLayout();
        mRlCover.postInvalidate();
    }

    /**
     * Shows the placeholder cover in whichever image the view type uses and forwards its touches
     * to itemView so the row still reacts. Views that are neither table, stage nor gallery are
     * left untouched.
     */
    private void renderEmptyImage() {
        if (mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
            mLlImage.setVisibility(View.VISIBLE);
            mLlImageTop.setVisibility(View.GONE);
            loadEmptyImage(mIvCover);
            mIvCover.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return itemView.onTouchEvent(event);
                }
            });
        } else if (mWorkSheetView.isGallery()) {
            // The placeholder is loaded into the visible image: mIvTop for the top-cover layout,
            // mIvCover otherwise.
            if (mWorkSheetView.isCoverTop()) {
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.VISIBLE);
                loadEmptyImage(mIvTop);
                mIvTop.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return itemView.onTouchEvent(event);
                    }
                });
            } else {
                mLlImage.setVisibility(View.VISIBLE);
                loadEmptyImage(mIvCover);
                mLlImageTop.setVisibility(View.GONE);
                mIvCover.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return itemView.onTouchEvent(event);
                    }
                });
            }
        }
    }

    /**
     * Circle covers (coverType 2) load the placeholder rounded; other types load it unchanged.
     */
    private void loadEmptyImage(ImageView imageView) {
        if (mWorkSheetView != null && mWorkSheetView.coverType == 2) {
            ImageLoader.displayImageRound(mContext, R.drawable.ic_worksheet_cover_empty, imageView);
        } else {
            ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, imageView);
        }
    }

    /**
     * Returns the app card show type, or "0" when the view or its advance setting is missing.
     * Callers test the result with TextUtils.isEmpty, so an empty or null setting falls back to
     * the horizontal list.
     */
    private String getWorkSheetViewAppShowMode() {
        return mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null ? mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType : "0";
    }

    public void setEdited(boolean isEdited) {
        mFlEditTag.setVisibility(isEdited ? View.VISIBLE : View.GONE);
    }

    /**
     * Pushes the fourth row's value, type, enum default and control into its RecordListItemView;
     * setThirdValue and setSecondValue do the same for their rows.
     */
    public void setFourValue(WorksheetRecordListEntity entity) {
        mTvFourValue.setValue(entity.getFourValue(),
                entity.getFourType(),
                entity.getFourEnumDefault(),
                entity.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity entity) {
        mTvThirdValue.setValue(entity.getThirdValue(),
                entity.getThirdType(),
                entity.getThridEnumDefault(),
                entity.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity entity) {
        mTvSubValue.setValue(entity.getSubValue(),
                entity.getSubType(),
                entity.getSubEnumDefault(),
                entity.getSubControl());
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Bold for unread and the default typeface otherwise, so a recycled row loses any earlier
     * bold.
     */
    public void setReadStatus(boolean unread) {
        if (unread) {
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * An unread discussion puts the new-icon to the right of the title; otherwise all compound
     * drawables are cleared.
     */
    public void setDiscussStatus(boolean unread) {
        if (unread) {
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Deleted replaces the paint flags with strike-through plus anti-alias; not deleted clears
     * only the strike-through bit and keeps the rest. Example: flags ANTI_ALIAS | STRIKE_THRU
     * become ANTI_ALIAS alone.
     */
    public void setDeleted(boolean isDeleted) {
        mTvTitle.getPaint().setFlags(isDeleted ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG : (mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Search rows reuse the shared fill without preview and label the result count. They skip
     * bind's cover reordering, checkbox and selection steps, and keep the stored mWorkSheetView.
     */
    public void bindSearchData(WorksheetRecordListEntity worksheetRecordListEntity, int searchResultSize) {
        mLlValue.setVisibility(View.GONE);
        if (mTvRecordSize != null) {
            mTvRecordSize.setText(itemView.getContext().getString(R.string.x_search_result, "" + searchResultSize));
        }
        setCommonData(worksheetRecordListEntity, false);
    }
}
