/*
 * Shows one location field of a worksheet record inside a RecyclerView row. The constructor
 * inflates the row, binds its views and wires three click streams to the adapter's listeners. Each
 * stream reports the row position, and the description icon also passes the control last given to
 * bind. bind fills the row from a WorksheetTemplateControl: updateRequired sets the title and
 * required state. The control's value, JSON for a WorkSheetLocation, is parsed to show the address
 * card, an optional map image and optional coordinates, or an empty prompt when the value is
 * absent or cannot be parsed.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkSheetLocationFiledViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent and used to start the address detail screen and to load the map image.
     */
    private final Context mContext;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.iv_start_location)
    ImageView mIvStartLocation;
    @BindView(R.id.ll_not_set_address)
    LinearLayout mLlNotSetAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.layout_address_result)
    CardView mLayoutAddressResult;
    @BindView(R.id.tv_lng)
    TextView mTvLng;
    @BindView(R.id.tv_lat)
    TextView mTvLat;
    @BindView(R.id.ll_lat_longt)
    LinearLayout mLlLatLongt;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Set by the latest bind and read by the description click handler, so that handler passes
     * null if the icon is tapped before any bind.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Title colours read from the inflated layout before any bind, so later rows can restore them
     * after a custom or red title.
     */
    private final ColorStateList mDefaultTitleColors;

    public WorkSheetLocationFiledViewHolder(@NonNull ViewGroup parent,final WorkSheetRecordDetailControlAdapter.OnLocationClickListener onLocationClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_row_location_filed, parent, false));
        // Binding must come before mTvControlName is read for its colours below.
        ButterKnife.bind(this,itemView);
        mContext = parent.getContext();
        mDefaultTitleColors = mTvControlName.getTextColors();

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onNormalOtherClickListener != null){
                    // getLayoutPosition is read at click time, so the reported position follows
                    // the row as items move.
                    onNormalOtherClickListener.onDescClick(itemView,getLayoutPosition(),mControl);
                }
            }
        });

        // A tap anywhere on the row asks the adapter to start locating for this position.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onLocationClickListener != null){
                    onLocationClickListener.onStartLocation(getLayoutPosition());
                }
            }
        });

        // The delete icon can be tapped only when bind made it visible, which happens when editing
        // is permitted.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onLocationClickListener != null){
                    onLocationClickListener.onDeleteLocation(getLayoutPosition());
                }
            }
        });
    }

    /**
     * mHasPermissionEdit switches the hint text and shows or hides both the delete and the
     * start-location icons.
     */
    public void bind(final WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        mControl = customControl;
        updateRequired(customControl);

        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc)?View.GONE:View.VISIBLE);
        mEtControlValue.setHint(mHasPermissionEdit?R.string.location_current:R.string.not_location);
        mIvDelete.setVisibility(mHasPermissionEdit?View.VISIBLE:View.GONE);
        mIvStartLocation.setVisibility(mHasPermissionEdit?View.VISIBLE:View.GONE);
        // An empty value shows the "not set" prompt and hides the address card, and nothing is
        // parsed.
        if(TextUtils.isEmpty(customControl.value)){
            mLlNotSetAddress.setVisibility(View.VISIBLE);
            mLayoutAddressResult.setVisibility(View.GONE);
        }else{
            mLlNotSetAddress.setVisibility(View.GONE);
            mLayoutAddressResult.setVisibility(View.VISIBLE);
            mIvMap.setVisibility(customControl.mEnumDefault == 1 ?View.VISIBLE:View.GONE);// 为 1 时才显示地图
            // A value that is not valid JSON for WorkSheetLocation is logged, and the card is
            // hidden with the empty prompt shown instead.
            try {
                // Gson fills title, address, x and y from the stored value. Further down, x is
                // shown as longitude and y as latitude, so y is passed first to the detail screen
                // and to the map loader.
                final WorkSheetLocation location = new Gson().fromJson(customControl.value,WorkSheetLocation.class);
                mTvAddressName.setText(location.title);
                mTvAddressDetail.setText(location.address);
                // Tapping the card opens the address detail screen with the parsed coordinates,
                // title and address.
                RxViewUtil.clicks(mLayoutAddressResult).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.addressDetailinfoActivity(location.y,location.x,location.title,location.address).start(mContext);
                    }
                });

                if(customControl.mEnumDefault == 1){
                    // For example, with a 1080-pixel screen and dp2Px(16) giving 48, width is 1080
                    // - 96 = 984. The image is then requested at 492 wide and at half of the 94dp
                    // height.
                    int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16)*2;
                    int height = DisplayUtil.dp2Px(94);
                    ImageLoader.displayChatMapView(mContext, String.valueOf(location.y), String.valueOf(location.x),location.title, mIvMap,width/2,height/2);
                }

                if(customControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.mShowXy) && "1".equals(customControl.mWorkSheetRowAdvanceSetting.mShowXy)) { //高级设置 showxy 为 1 时显示经纬度
                    mLlLatLongt.setVisibility(View.VISIBLE);
                    mTvLng.setText(ResUtil.getStringRes(R.string.location_lng_s,String.valueOf(location.x)));
                    mTvLat.setText(ResUtil.getStringRes(R.string.location_lat_s,String.valueOf(location.y)));
                } else {
                    // The coordinates row is hidden when the advanced setting is absent or holds
                    // anything but "1", which also resets it for a recycled row.
                    mLlLatLongt.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception in the block, from parsing or from image loading, lands here.
                // Address texts set before the failure may already be applied.
                e.printStackTrace();
                mLayoutAddressResult.setVisibility(View.GONE);
                mLlNotSetAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A non-empty value other than "0" clears mShowMustInputError on the control model itself, so
     * the flag stays cleared on later binds of the same control.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if(!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)){
            customControl.mShowMustInputError = false;
        }
        // 处理必填
        if(!TextUtils.isEmpty(customControl.mControlName)){
            if(customControl.mRequired){
                if(customControl.mShowMustInputError){
                    // For example, the name "Site" is shown as "Site " followed by the not_empty
                    // string, all of it in red.
                    SpannableStringBuilder style=new SpannableStringBuilder(customControl.mControlName+" "+ ResUtil.getStringRes(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED),0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }else{
                    // A zero title colour means none is set and the layout's default text colour is used.
                    if(customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    } else {
                        mTvControlName.setTextColor(mDefaultTitleColors);
                    }
                    SpannableStringBuilder style=new SpannableStringBuilder(customControl.mControlName);
                    style.setSpan(new ForegroundColorSpan(Color.RED),style.length(),style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            }else{
                // A field that is not required gets the layout's default colour back, so a custom
                // or red colour from a recycled row does not carry over.
                mTvControlName.setTextColor(mDefaultTitleColors);
                mTvControlName.setText(customControl.mControlName);
            }
        }

        // Called after the title text is set, with the control and the no-permission icon,
        // required marker, custom layout and title views.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl,mIvNoPermissionEdit,mTvRequiredInput,mCustomLayout,mTvControlName);
    }

}
