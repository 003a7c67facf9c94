/*
 * Shows one stage column of a board view: a header naming the stage, the stage's total record
 * count, and an inner list of record rows that can load more on demand. The constructor sizes the
 * column from screen width, or a fixed 324dp in landscape. It also wires a BaseItemAdapter with a
 * WorkSheetStageViewRecordDataRvManager for record entities. bind then sets edge margins from the
 * page position, pushes the stage's rows, enables load-more once per holder and rebuilds the
 * header according to the control's type. The stage from the latest bind is kept in mStage, which
 * the load-more callback reads, so a later bind redirects loading to the new stage.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.BaseLoadMoreHolderMnager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetRowStagePageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_stage_name_container)
    LinearLayout mLlStageNameContainer;
    @BindView(R.id.tv_row_count)
    TextView mTvRowCount;
    @BindView(R.id.recycler_view_row)
    RecyclerView mRecyclerViewRow;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    private final WorkSheetView mWorkSheetView;
    private final Context mContext;
    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;
    /**
     * The last stage given to bind; the load-more listener reads it when it fires, not when it is
     * created.
     */
    private WorkSheetRowStage mStage;
    private final BaseItemAdapter mAdapter;
    private final WorkSheetStageViewRecordDataRvManager mRvManager;
    /**
     * Set once load-more is enabled, so rebinding a recycled holder does not register a second
     * load-more manager. It is only set when a bound stage has more data, and never reset.
     */
    private boolean loadMoreIsSet;

    public WorkSheetRowStagePageViewHolder(@NonNull ViewGroup parent, WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, boolean isLandSpace,String appId,int outPos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_page, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The width is the screen width minus 24dp on each side. For example, if dp2Px(24) is
        // 72px, a 1080px screen gives 1080 - 144 = 936px; landscape overrides this just below.
        mRootLayout.getLayoutParams().width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
        this.mWorkSheetView = workSheetView;
        this.mOnRecordClickListener = onRecordClickListener;
        if (isLandSpace) {
            mRootLayout.getLayoutParams().width = DisplayUtil.dp2Px(324);
        }
        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseItemAdapter();
        // The page position is passed again through setOutPos on every bind, so the manager
        // follows the page this holder currently shows.
        mRvManager = new WorkSheetStageViewRecordDataRvManager(getLayoutPosition(),mContext, mWorkSheetView, onRecordClickListener, mRecyclerViewRow,appId,false);
        // Rows in rowDatas of this entity class are drawn by mRvManager.
        mAdapter.register(WorksheetRecordListEntity.class, mRvManager);
        mRecyclerViewRow.setAdapter(mAdapter);
    }

    /**
     * pagePos 0 gets an 18dp left margin, the last stage an 18dp right margin, and every other
     * page none. The final reset matters because holders are recycled. Example: a single stage at
     * pagePos 0 that is also flagged last gets only the left margin, since the first branch wins.
     */
    public void bind(WorkSheetRowStage workSheetRowStage, WorksheetTemplateControl control, int pagePos,boolean isLastStage) {
        mRvManager.setOutPos(pagePos);
        this.mStage = workSheetRowStage;

        //设置边距
        if (pagePos == 0){
            int dp2Px = DisplayUtil.dp2Px(18);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(dp2Px,0,0,0);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(dp2Px,0,0,0);
        }else if (isLastStage){ //尾部分页
            int dp2Px = DisplayUtil.dp2Px(18);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0,0,dp2Px,0);
        }else {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0,0,0,0);
        }


        //加入数据
        mAdapter.setDataItems(workSheetRowStage.rowDatas);
        try {
            // Any exception is caught and logged so binding continues. The same call is repeated
            // after load-more is enabled below, so the completed flag also applies once the
            // load-more manager exists.
            mAdapter.setLoadCompleted(!mStage.hasMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载更多 分页的加载时这里控制是否需要进行下一次加载
        if (mStage != null && mStage.hasMoreData && !loadMoreIsSet) {
            // The listener checks mStage.hasMoreData again when it fires, so a stage that has
            // since run out of data makes no request. Otherwise it asks the record listener to
            // load more for the current stage.
            mAdapter.enableLoadMore(new BaseLoadMoreHolderMnager(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (mOnRecordClickListener != null && mStage.hasMoreData) {
                        mOnRecordClickListener.onLoadMore(mStage);
                    }
                }
            }));
            loadMoreIsSet = true;
        }
        //在加载完数据之后也需要更新数据
        try {
            mAdapter.setLoadCompleted(!workSheetRowStage.hasMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置行数
        mTvRowCount.setText(String.valueOf(workSheetRowStage.totalNum));
        //设置标题
        if (control != null) {
            // The header is rebuilt on each bind. Inflating with attachToRoot true appends to the
            // container, so without this clear, old headers would stack up.
            mLlStageNameContainer.removeAllViews();
            TextView mTvName;
            // Types outside the handled cases leave the header empty. Each case first shows the
            // not-specified label when the stage key is "-1".
            switch (control.mType) {
                case 9://单选
                case 11:
                    if (isNotValueStage(workSheetRowStage)){//未选择
                        setNotSpecified();
                        break;
                    }
                    // Both lookups match the stage key against option keys. An unknown key yields
                    // an empty name and a null option, which falls to the no-color style.
                    String optionName = getOptionNameByKey(workSheetRowStage.kanBanKey, control.mOptions);
                    TaskProjectOption taskProjectOption = getOptionByKey(workSheetRowStage.kanBanKey, control.mOptions);
                    View view_TEXT_SINGLE_CHOOSE_RADIO = LayoutInflater.from(mContext)
                            .inflate(R.layout.layout_worksheet_stage_radio_option_name, mLlStageNameContainer, true);
                    mTvName = view_TEXT_SINGLE_CHOOSE_RADIO.findViewById(R.id.tv_name);
                    mTvName.setText(optionName);
                    mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_worksheet_option_value));
                    if (taskProjectOption != null) {
                        // The badge is tinted only when mEnumDefault2 is 1 and the option has a
                        // color string. The text then becomes text_main on light colors and white
                        // otherwise.
                        if (control.mEnumDefault2 == 1) {//有颜色
                            if (!TextUtils.isEmpty(taskProjectOption.color)) {//有设置颜色
                                mTvName.setTextColor(getColor(R.color.white));
                                Drawable background = mTvName.getBackground();
                                int color1 = Color.parseColor(taskProjectOption.color);
                                setHasColorOption(background, color1);
                                if (WorkSheetControlUtils.isLightColor(taskProjectOption.color)) {
                                    mTvName.setTextColor(mContext.getResources().getColor(R.color.text_main));
                                } else {
                                    mTvName.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                            } else {//设置的没有颜色
                                setNoColorOption(mTvName);
                            }
                        } else {//没有颜色
                            setNoColorOption(mTvName);
                        }
                    } else {
                        setNoColorOption(mTvName);
                    }
                    break;
                case 26://成员
                    if (isNotValueStage(workSheetRowStage)){//未选择
                        setNotSpecified();
                        break;
                    }
                    View view_TEXT_ACCOUNT_MEMBER = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_worksheet_stage_member_name, mLlStageNameContainer, true);
                    mTvName = view_TEXT_ACCOUNT_MEMBER.findViewById(R.id.tv_name);
                    ImageView mIvAvatar = view_TEXT_ACCOUNT_MEMBER.findViewById(R.id.iv_avatar);

                    if (!TextUtils.isEmpty(workSheetRowStage.stageName)) {
                        // For member stages stageName holds a JSON Contact whose fullName and
                        // avatar fill the header; an empty stageName leaves both as inflated.
                        Contact contact = new Gson().fromJson(workSheetRowStage.stageName, Contact.class);
                        if (contact != null) {
                            mTvName.setText(contact.fullName);
                            ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, contact.avatar, mIvAvatar);
                        }
                    }
                    break;
                case 28://等级
                    // mEnumDefault 1 draws one star per point of the key; for example, key "3"
                    // adds three star views. Other values show the number through the grade
                    // string.
                    if (control.mEnumDefault == 1) {//星级
                        if (isNotValueStage(workSheetRowStage)){//未选择
                            setNotSpecified();
                            break;
                        }
                        addStartByKeyNum(workSheetRowStage.kanBanKey);
                    } else {
                        if (isNotValueStage(workSheetRowStage)){//未选择
                            setNotSpecified();
                            break;
                        }
                        View view= LayoutInflater.from(mContext)
                                .inflate(R.layout.item_worksheet_stage_grade, mLlStageNameContainer, true);
                        TextView mTvGrade = view.findViewById(R.id.tv_grade);
                        // A non-numeric key is caught and logged, leaving the grade text as
                        // inflated.
                        try {
                            mTvGrade.setText(mContext.getString(R.string.relation_grade_seek_bar,
                                    Integer.parseInt(workSheetRowStage.kanBanKey)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 29://关联记录
                    if (isNotValueStage(workSheetRowStage)){//未选择
                        setNotSpecified();
                        break;
                    }
                    View view_RELATION_RELEVANCE = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_worksheet_stage_relevance_name, mLlStageNameContainer, true);
                    mTvName = view_RELATION_RELEVANCE.findViewById(R.id.tv_name);
                    mTvName.setText(workSheetRowStage.stageName);
                    break;

            }
        }

    }

    /**
     * Reuses the option layout but drops its background and uses the main text color, so the label
     * reads as plain text.
     */
    private void setNotSpecified() {
        View view_not_specified = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_worksheet_stage_radio_option_name, mLlStageNameContainer, true);
        TextView mTvName = view_not_specified.findViewById(R.id.tv_name);
        mTvName.setTextColor(getColor(R.color.text_main));
        mTvName.setText(R.string.not_specified);
        mTvName.setBackground(null);
    }


    /**
     * 没有选项值
     */
    private boolean isNotValueStage(WorkSheetRowStage workSheetRowStage) {
        // "-1" marks a stage with no value. kanBanKey must be non-null, since equals is called on
        // it.
        return workSheetRowStage.kanBanKey.equals("-1");
    }

    /**
     * Inflates each star without attaching it, then adds it itself. A key of zero or a negative
     * key adds nothing; a non-numeric key is caught and logged and also adds nothing.
     */
    private void addStartByKeyNum(String num) {
        try {
            Integer integer = Integer.parseInt(num);
            if (integer > 0) {
                for (int i = 0; i < integer; i++) {
                    View item_worksheet_stage_one_star = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_one_star, mLlStageNameContainer, false);
                    mLlStageNameContainer.addView(item_worksheet_stage_one_star);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the given drawable through ImageUtil; any failure is logged and ignored.
     */
    private void setHasColorOption(Drawable drawable1, int color) {
        try {
            ImageUtil.changeDrawableColor(drawable1, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Main-colored text on a transparent tint, so no option color shows on the badge.
     */
    private void setNoColorOption(TextView mTvName) {
        mTvName.setTextColor(getColor(R.color.text_main));
        setHasColorOption(mTvName.getBackground(), getColor(R.color.transparent));
    }

    /**
     * Linear scan that returns the first option whose key equals key, or null when none matches or
     * the list is null.
     */
    private TaskProjectOption getOptionByKey(String key, ArrayList<TaskProjectOption> mOptions) {
        if (mOptions != null) {
            for (TaskProjectOption option : mOptions) {
                if (option.key.equals(key)) {
                    return option;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Same scan as getOptionByKey but returns the option's value, falling back to an empty string.
     */
    private String getOptionNameByKey(String key, ArrayList<TaskProjectOption> mOptions) {
        if (mOptions != null) {
            for (TaskProjectOption option : mOptions) {
                if (option.key.equals(key)) {
                    return option.value;
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Resolves a color resource through the holder's context.
     */
    private int getColor(int colorId) {
        return mContext.getResources().getColor(colorId);
    }
}
