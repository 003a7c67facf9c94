/*
 * Builds the rows of a RecyclerView that lists a worksheet template's configured controls, one row
 * per WorksheetTemplateControl. Each control's mType is used as its view type, so createView
 * builds one row shell per holder and fills its rl_content area with a type-specific layout, hint
 * text, unit label or icons. onBindViewHolder then hands the control to
 * ConfigedFieldViewHolder.bind and connects long presses on the filter image and on the row root
 * to the ItemClickListener. The list stays null until setDataList supplies one, and the adapter
 * reports zero rows until then.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ConfigedFieldAdapter extends RecyclerView.Adapter<ConfigedFieldViewHolder> {

    /**
     * Public and null until setDataList runs; getItemCount treats null as empty, and
     * getItemViewType and onBindViewHolder index it directly, which only happens when the count is
     * above zero.
     */
    public ArrayList<WorksheetTemplateControl> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Given to each holder when it is created, and read again by the long-press handlers at the
     * moment of each press.
     */
    private ConfigedFieldViewHolder.ItemClickListener mItemClickListener;

    public ConfigedFieldAdapter(Context context, ConfigedFieldViewHolder.ItemClickListener itemClickListener){
        mItemClickListener=itemClickListener;
        mContext=context;
        mInflater =LayoutInflater.from(mContext);
    }

    @Override
    public ConfigedFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the listener value current at creation; a later
        // setOnConfigedFieldActionListener call changes what the long-press handlers below call,
        // but holders created earlier keep the value they were given.
        return new ConfigedFieldViewHolder(createView(viewType, parent), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ConfigedFieldViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
        // Both handlers read the listener and getLayoutPosition when the press happens, not at
        // bind time, so they report the row's current position and honour a listener set after
        // binding; with a null listener a press does nothing.
        RxViewUtil.longClicks(holder.mImageFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mItemClickListener!=null){
                    mItemClickListener.menuClick(holder.getLayoutPosition(),holder);
                }
            }
        });
        // A long press on the whole row root goes to itemLongClick, while the one on mImageFilter
        // above goes to menuClick.
        RxViewUtil.longClicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mItemClickListener!=null){
                    mItemClickListener.itemLongClick(holder.getLayoutPosition(),holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is created or bound before setDataList supplies
        // data.
        return mDataList!=null?mDataList.size():0;
    }

    /**
     * Keeps the caller's list reference without copying it and redraws every row; passing null
     * empties the view.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> list){
        mDataList=list;
        notifyDataSetChanged();
    }

    public void setOnConfigedFieldActionListener(ConfigedFieldViewHolder.ItemClickListener listener){
        mItemClickListener=listener;
    }

    @Override
    public int getItemViewType(int position) {
        WorksheetTemplateControl field=mDataList.get(position);
        // Because the control type is the view type, the recycler pool only reuses a holder for
        // rows of the same type, and the content built in createView matches the row it is bound
        // to.
        return field.mType;
    }


    private View createView(int viewType, ViewGroup parent) {
        // Every row starts from the same shell; the switch below only fills its rl_content
        // container and, for some types, resizes it, clears its background or changes
        // image_arrow's visibility.
        View viewGroup=mInflater.inflate(R.layout.item_worksheet_eidt_filed,parent,false);
        RelativeLayout layout=viewGroup.findViewById(R.id.rl_content);
        ImageView mIvArrow = viewGroup.findViewById(R.id.image_arrow);
        // Each inflate call attaches to layout and therefore returns layout itself, so
        // findViewById on the returned view searches the content just added inside rl_content.
        switch (viewType){
            //单行文本
            case 1:
            //文本（多行）
            case 2:{
                mInflater.inflate(R.layout.item_worksheet_filed_text,layout,true);
            }
            break;
            //发送短信 邮件 电话
            case 3:
            case 4:{
                mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
            }
            break;
            case 5:{
                View view=mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText("e.g. 8888@mail.example");
            }
            break;
            case 6:{
                View view=mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                TextView mTvUnit=view.findViewById(R.id.tv_unit);
                // Types 6 and 8 are the only cases that make tv_unit visible and fill it from a
                // string resource.
                mTvUnit.setVisibility(View.VISIBLE);
                mTvHint.setText("e.g. 32");
                mTvUnit.setText(parent.getContext().getString(R.string.individual));
            }
            break;
            case 7:{
                mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
            }
            break;
            //金额
            case 8:{
                View view=mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                TextView mTvUnit=view.findViewById(R.id.tv_unit);
                mTvUnit.setVisibility(View.VISIBLE);
                mTvHint.setText("e.g. 300");
                mTvUnit.setText(parent.getContext().getString(R.string.yuan));
            }
            break;
            //单选项
            case 9://平铺
            {
                View view=mInflater.inflate(R.layout.item_worksheet_filed_option2,layout,true);
                // Types 9 and 11 hide view_option2, so only view_option1 remains, while type 10
                // keeps both.
                view.findViewById(R.id.view_option2).setVisibility(View.GONE);
            }
            break;
            //多选
            case 10://平铺
            {
                mInflater.inflate(R.layout.item_worksheet_filed_option2,layout,true);
            }
            break;
            //下拉框
            case 11:
            {
                View view=mInflater.inflate(R.layout.item_worksheet_filed_option2,layout,true);
                view.findViewById(R.id.view_option2).setVisibility(View.GONE);
                ImageView mImgArrow=view.findViewById(R.id.img_arrow);
                // Type 11 swaps in the drop-down arrow and narrows view_option1 to 62 dp; the cast
                // requires view_option1 to sit inside a RelativeLayout in the option layout.
                mImgArrow.setImageResource(R.drawable.btn_task_detail_drop_down2);
                View view1=view.findViewById(R.id.view_option1);
                ViewGroup.LayoutParams layoutParams=view1.getLayoutParams();
                RelativeLayout.LayoutParams relLp=(RelativeLayout.LayoutParams) layoutParams;
                relLp.width= DisplayUtil.dp2Px(62.0F);
                view1.setLayoutParams(relLp);
            }
            break;
            //文件
            case 14:{
                // Types 14, 21, 26, 28 and 36 clear rl_content's background before inflating their
                // content.
                layout.setBackground(null);
                mInflater. inflate(R.layout.item_worksheet_filed_attachment,layout,true);
            }
            break;
            // Like types 3, 4 and 7, types 15, 16, 19, 22, 23 and 24 take the number layout with
            // no further changes.
            case 15:
            case 16:{
                mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
            }
            break;
            case 19:
            case 23:
            case 24:{
                mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
            }
            break;
            case 22:{
                mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
            }
            break;
            // Type 41 inflates nothing, so its rl_content stays empty and image_arrow keeps the
            // shell's visibility.
            case 41:{

            }
            break;
                //备注
            case 10010:{
                // The cast requires rl_content's parent to be a ConstraintLayout; the content area
                // is set to 42 dp and the whole row cl_root to 100 dp before the remark layout is
                // added.
                ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.height=DisplayUtil.dp2Px(42.0F);
                layout.setLayoutParams(layoutParams);
                ConstraintLayout mClRoot=viewGroup.findViewById(R.id.cl_root);
                ViewGroup.LayoutParams layoutParams1=mClRoot.getLayoutParams();
                layoutParams1.height=DisplayUtil.dp2Px(100.0F);
                mClRoot.setLayoutParams(layoutParams1);
                mInflater.inflate(R.layout.item_worksheet_filed_remark,layout,true);
            }
            break;
            //日期及时间
            case 17:
            //时间段
            case 18:{
                // Date and time-range rows resize the same two views, to 36 dp for the content
                // area and 94 dp for cl_root, and then replace the time-range layout's hint text.
                ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.height=DisplayUtil.dp2Px(36.0F);
                layout.setLayoutParams(layoutParams);
                ConstraintLayout mClRoot=viewGroup.findViewById(R.id.cl_root);
                ViewGroup.LayoutParams layoutParams1=mClRoot.getLayoutParams();
                layoutParams1.height=DisplayUtil.dp2Px(94.0F);
                mClRoot.setLayoutParams(layoutParams1);
                View view=mInflater. inflate(R.layout.item_worksheet_filed_time_range,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText("e.g.");
            }
            break;
            //地点
            case 40:{
                View view=mInflater. inflate(R.layout.item_worksheet_filed_location,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText(parent.getContext().getString(R.string.location_current));
            }
            break;
            case 21:{
                layout.setBackground(null);
                View view=mInflater. inflate(R.layout.item_worksheet_filed_attachment,layout,true);
                // Type 21 reuses the attachment layout and only swaps the drawables of its four
                // images.
                ImageView mIv1=view.findViewById(R.id.image1);
                ImageView mIv2=view.findViewById(R.id.image2);
                ImageView mIv3=view.findViewById(R.id.image3);
                ImageView mIv4=view.findViewById(R.id.image4);
                mIv1.setImageResource(R.drawable.ic_btn_task_bc);
                mIv2.setImageResource(R.drawable.ic_connection_p);
                mIv3.setImageResource(R.drawable.btn_calendar_calendar_bc);
                mIv4.setImageResource(R.drawable.ic_connection_f);
            }
            break;
            //多级联动
            case 28:{
                layout.setBackground(null);
                mInflater. inflate(R.layout.item_worksheet_filed_level,layout,true);
            }
            break;
            //签名
            case 42:{
                View view=mInflater. inflate(R.layout.item_worksheet_filed_signature,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText(parent.getContext().getString(R.string.add_signature_filed));
            }
            break;
            case 26:{
                layout.setBackground(null);
                View view=mInflater. inflate(R.layout.item_worksheet_filed_attachment,layout,true);
                // Type 26 hides the fourth image and strips background and padding from the other
                // three, so their drawables stretch to fill each view under FIT_XY.
                View view4=view.findViewById(R.id.image4);
                view4.setVisibility(View.GONE);
                ImageView mIv1=view.findViewById(R.id.image1);
                ImageView mIv2=view.findViewById(R.id.image2);
                ImageView mIv3=view.findViewById(R.id.image3);
                mIv1.setBackground(null);
                mIv2.setBackground(null);
                mIv3.setBackground(null);

                mIv1.setPadding(0,0,0,0);
                mIv2.setPadding(0,0,0,0);
                mIv3.setPadding(0,0,0,0);

                mIv1.setScaleType(ImageView.ScaleType.FIT_XY);
                mIv2.setScaleType(ImageView.ScaleType.FIT_XY);
                mIv3.setScaleType(ImageView.ScaleType.FIT_XY);
                mIv1.setImageResource(R.drawable.ic_invite_contact);
                mIv2.setImageResource(R.drawable.ic_invite_contact);
                mIv3.setImageResource(R.drawable.btn_message_add_group_members_new);
            }
            break;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 37:
            case 38:{
                // Types 29 to 33, 37 and 38 use the number layout with the shell's arrow hidden.
                mIvArrow.setVisibility(View.GONE);
                mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
            }
            break;
            case 25:{
                View view=mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText("e.g. "+parent.getContext().getString(R.string.three_hundred_capital));
            }
            break;
            case 27:{
                View view=mInflater.inflate(R.layout.item_worksheet_filed_number,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText("e.g. "+parent.getContext().getString(R.string.product_department));
            }
            break;
            case 36:{
                layout.setBackground(null);
                // Type 36 forces image_arrow visible before adding the checkbox layout.
                mIvArrow.setVisibility(View.VISIBLE);
                mInflater.inflate(R.layout.item_worksheet_filed_checkbox,layout,true);
            }
            break;

            default:{
                // Any type without its own case, such as 12, 13, 20, 34, 35 or 39, gets the number
                // layout with the arrow hidden and the edit_in_web string as its hint.
                mIvArrow.setVisibility(View.GONE);
                View view=mInflater. inflate(R.layout.item_worksheet_filed_number,layout,true);
                TextView mTvHint=view.findViewById(R.id.tv_hint);
                mTvHint.setText(parent.getContext().getString(R.string.edit_in_web));
            }

        }
        // Returns the shell rather than the inflated content, so the holder wraps the full row,
        // including cl_root and image_arrow.
        return viewGroup;
    }
}
