/*
 * Shows one worksheet record as a card: a one-line title, a badge with the child count, an
 * optional cover image and a list of the record's non-empty stage fields. The constructor inflates
 * the layout, binds the child views and registers the click, long-click and touch handlers once.
 * setData stores the record, the view settings and the app id, then refreshShow fills every part
 * from them. Clicks are passed to an OnActionListener, and the point, margin and last-item values
 * are only stored for the code that arranges these items. setData must run before the count badge
 * is tapped, because that handler reads entity.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * The root is a LinearLayout that the inflated layout is added into, so the bound views are all
 * descendants of this view.
 */
public class WorkSheetGradeViewItemView extends LinearLayout {
    private final Context mContext;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image_view)
    LinearLayout mLlImageView;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;
    @BindView(R.id.card_content)
    CardView mCardContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;

    private WorksheetRecordListEntity entity;
    private WorkSheetStageRowShowFiledAdapter mAdapter;
    private WorkSheetView mWorkSheetView;
    /**
     * A single instance is kept so that refreshShow can remove and re-add the same decoration on
     * every refresh.
     */
    private final ItemDecorationAlbumColumns itemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1);
    private Point mPoint;

    private boolean mMatchWidth;

    public Point getPoint() {
        return mPoint;
    }

    public WorksheetRecordListEntity getEntity() {
        return entity;
    }

    public boolean isLast() {
        return mIsLast;
    }

    /**
     * mMarginLeft and mMarginTop are written only by setMargin and are never read in this class;
     * they are public so that callers can read them back.
     */
    public int mMarginLeft;
    public int mMarginTop;
    private boolean mIsLast;
    private String mAppId;
    private OnActionListener mOnActionListener;

    public WorkSheetGradeViewItemView(Context context) {
        this(context, null);
    }

    public WorkSheetGradeViewItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkSheetGradeViewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the lookups need the layout's ids to be
     * present under this view.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_grade_view_record_list, this);
        ButterKnife.bind(this, this);
        RxViewUtil.clicks(mLlCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    // At level 10 the expand callback is not called; a toast is shown instead.
                    // Below that level, a tap on the count area asks the listener to expand.
                    if (entity.level != 10)
                        mOnActionListener.onTvExpendClick();
                    else
                        Toastor.showToast(mContext, R.string.expend_max_level);
                }
            }
        });
        // Taps on the item and on its field list both report onItemClick, so tapping anywhere on
        // the card opens the record.
        RxViewUtil.clicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });
        RxViewUtil.clicks(mRecyclerView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });
        RxViewUtil.longClicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemLongClick();
                }
            }
        });

        // Forward touches on the field list to this item view
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns this item's own onTouchEvent result, so press and long-press handling on
                // the list area behaves as it does on the item itself.
                return onTouchEvent(event);
            }
        });
    }

    /**
     * Uses the default card width (matchWidth false).
     */
    public void setData(WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId) {
        setData(entity, workSheetView, appId, false);
    }

    /**
     * Every call replaces all stored state and redraws the card, so the view can be reused for a
     * different record.
     */
    public void setData(WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, boolean matchWidth) {
        this.entity = entity;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        refreshShow();
    }

    /**
     * Applies the same badge background rule as refreshShow: grey at level 10, otherwise blue when
     * isShouqi is set and grey-circle when it is not. Lets the caller restyle the badge after a
     * toggle without redrawing the whole card.
     */
    public void changeCountShow(WorksheetRecordListEntity entity) {
        if (entity.level == 10) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        } else {
            if (entity.isShouqi)
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
            else
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
        }
    }

    private void refreshShow() {
        // Only widens the card: when matchWidth is false, a width set by an earlier call is left
        // as it was.
        if (mMatchWidth) {
            ViewGroup.LayoutParams params = mCardContent.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            mCardContent.setLayoutParams(params);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing the decoration before adding it keeps a reused view from stacking the same
        // spacing once per setData call.
        mRecyclerView.removeItemDecoration(itemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        setTitle(formatTitle);
        // A count of 0 hides the badge; otherwise the number is shown as text, for example 3 gives
        // "3".
        if (entity.mChidEntitiesCount == 0) {
            mTvCount.setVisibility(GONE);
        } else {
            mTvCount.setVisibility(VISIBLE);
            mTvCount.setText("" + entity.mChidEntitiesCount);
        }
        if (entity.level == 10) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        } else {
            if (entity.isShouqi)
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
            else
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
        }

        if (mWorkSheetView != null) {
            // Only types 0 and 1 change the scale type; any other value keeps the previous one.
            if (mWorkSheetView.coverType == 0) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER);
            } else if (mWorkSheetView.coverType == 1) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // An empty coverCid hides the image area. When mWorkSheetView is null, this whole
            // block is skipped and the image area keeps its earlier visibility.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImageView.setVisibility(GONE);
            } else {
                if (entity.coverControl != null) {
                    if (!TextUtils.isEmpty(entity.coverControl.value)) {
                        String json = entity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                        // The record's cover value is turned into a list of attachments, and only
                        // the first one is used as the cover.
                        datalist = WorkSheetControlUtils.handleConverControl(entity, json, gson, datalist);
                        if (!(datalist == null || datalist.size() <= 0)) {
                            final AttachmentUploadInfo previewInfo = datalist.get(0);
                            // A first attachment with no fileID counts as no cover.
                            if (TextUtils.isEmpty(previewInfo.fileID)) {
                                mLlImageView.setVisibility(View.GONE);
                            } else {
                                // Pictures load the large thumbnail and open the image previewer.
                                // Videos load their thumbnail, and other files get an image URL
                                // built from the file id. Both of those open the single-file
                                // preview.
                                if (previewInfo.isPic) {
                                    mLlImageView.setVisibility(View.VISIBLE);
                                    ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, previewInfo.largeThumbnailFullPath, mIvCover);
                                    ArrayList<AttachmentUploadInfo> finalDatalist = datalist;
                                    RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {

                                            String sourceId = "";
                                            String extendsId = "";
                                            try {
                                                // Builds ids joined by "|", for example worksheet
                                                // "w1" and row "r2" give "w1|r2". If this throws,
                                                // the ids stay empty and the preview still opens.
                                                sourceId = mWorkSheetView.worksheetId + "|" + entity.mRowId;
                                                extendsId = mAppId + "|" + mWorkSheetView.viewId;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String title = entity.getTitle();
                                            // previewInfo is element 0 of this same list, so
                                            // indexOf gives 0 and the previewer starts at the
                                            // cover image.
                                            PreviewUtil.previewNormalExtendsidImages(mContext, finalDatalist, finalDatalist.indexOf(previewInfo), 6,
                                                    sourceId, title, extendsId);
                                        }
                                    });

                                } else {
                                    if (FileUtil.isVideo(previewInfo.originalFileName)) {
                                        mLlImageView.setVisibility(View.VISIBLE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, previewInfo.thumbnailPath, mIvCover);
                                        RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                                            @Override
                                            public void call(Void aVoid) {
                                                PreviewUtil.previewFile(mContext, previewInfo);
                                            }
                                        });
                                    } else {
                                        mLlImageView.setVisibility(View.VISIBLE);
                                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, ImageLoader.generateImageUrlByFileId(previewInfo.fileID, mWorkSheetView != null ? mWorkSheetView.worksheetId : null), mIvCover);
                                        RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                                            @Override
                                            public void call(Void aVoid) {
                                                PreviewUtil.previewFile(mContext, previewInfo);
                                            }
                                        });
                                    }

                                }
                            }
                        } else {
                            mLlImageView.setVisibility(View.GONE);
                        }

                    } else {
                        mLlImageView.setVisibility(View.GONE);
                    }
                } else {
                    mLlImageView.setVisibility(View.GONE);
                }
            }
        }

        // Empty controls are dropped before the adapter is built. If every control is empty, the
        // list stays visible but has no rows.
        if (entity.mStageShowControls != null && !entity.mStageShowControls.isEmpty()) {
            mRecyclerView.setVisibility(VISIBLE);
            ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
            for (WorksheetTemplateControl control :
                    entity.mStageShowControls) {
                if (!control.isEmpty())
                    mControls.add(control);
            }
            // Reads showControlName from mWorkSheetView, so this branch expects a non-null
            // worksheet view.
            mAdapter = new WorkSheetStageRowShowFiledAdapter(mControls, mWorkSheetView.showControlName);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayUtil.dp2Px(288);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        mTvName.setText(replaceBlank(title));
    }

    /**
     * Replaces each "\n" with a space, so "a\nb" becomes "a b". A null source returns an empty
     * string, and "\r" is left in place.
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


    /**
     * Stored for callers through isLast; not used when drawing the card.
     */
    public void setIsLast(boolean last) {
        mIsLast = last;
    }

    /**
     * The first argument is stored as mMarginLeft even though it is named as a width.
     */
    public void setMargin(int parentItemWidth, int marginTop) {
        mMarginLeft = parentItemWidth;
        mMarginTop = marginTop;
    }

    public void setPoint(Point point) {
        mPoint = point;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    /**
     * All three callbacks run only after setOnActionListener has set a listener; before that, taps
     * are ignored.
     */
    public interface OnActionListener {
        void onTvExpendClick();

        void onItemClick();

        void onItemLongClick();
    }
}
