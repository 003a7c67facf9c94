/*
 * Shows one time zone as a row: its time, its GMT offset in parentheses, localized zone, country
 * and city names, and a selected mark. The inflated layout's views are bound in the constructor.
 * bind picks the name set from the app language setting, or from the system locale country when
 * that setting is 0. It then decides the mark from the selection flags and the search mode. Both
 * the main picker and the common-zone list create this holder.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.presentation.util.calendar.TimeZoneUtils;

public class SelectTimeZoneViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    /**
     * Set in bind before the name setters run, since each setter passes it on to
     * TimeZoneUtils.getCity.
     */
    private boolean mIsSearch;

    public SelectTimeZoneViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time_zone, null), onRecyclerItemClickListener, null);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LocalTimeZone localTimeZone, boolean isSearch) {
        LocalTimeZone mCurrentTimeZone = localTimeZone;
        this.mIsSearch = isSearch;
        mTvTime.setText(mCurrentTimeZone.hourMinute);
        // The offset is wrapped in parentheses, so an offset X shows as "(X)".
        mTvShortName.setText("(" + mCurrentTimeZone.GMTOffset + ")");
        // Type 1 uses the hans fields, type 2 the hant fields, type 3 the English fields. Type 0
        // follows the system locale country: "CN" maps like 1, "TW" like 2, anything else like 3.
        switch (LanguageUtil.getSetLanguageType()) {
            case 1:
                setSimplifiedName(mCurrentTimeZone);
                break;
            case 2:
                setComplexName(mCurrentTimeZone);
                break;
            case 3:
                setEnglishName(mCurrentTimeZone);
                break;
            case 0:
                // follow the system locale
                String country = LanguageUtil.getSystemLocale().getCountry();
                switch (country) {
                    case "CN":
                        setSimplifiedName(mCurrentTimeZone);
                        break;
                    case "TW":
                        setComplexName(mCurrentTimeZone);
                        break;
                    default:
                        setEnglishName(mCurrentTimeZone);
                        break;
                }
                break;
            // Any other type leaves all three name views untouched, so a recycled holder keeps the
            // previous row's names.
            default:
                break;
        }
        // Outside search the mark follows mIsSelected alone. In search mode a zone with
        // isSubSelected set hides the mark even when it is selected.
        if (!mIsSearch) {
            mIvSelected.setVisibility(mCurrentTimeZone.mIsSelected ? View.VISIBLE : View.GONE);
        } else {
            mIvSelected.setVisibility(mCurrentTimeZone.mIsSelected && !mCurrentTimeZone.isSubSelected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each setter passes getCity the same number that selects it in bind's switch.
     */
    private void setEnglishName(LocalTimeZone mCurrentTimeZone) {
        mTvName.setText(mCurrentTimeZone.enName);
        mTvCountry.setText(mCurrentTimeZone.countyEn);
        mTvCountryName.setText(TimeZoneUtils.getCity(mCurrentTimeZone, 3, mIsSearch));
    }

    private void setComplexName(LocalTimeZone mCurrentTimeZone) {
        mTvName.setText(mCurrentTimeZone.hantName);
        mTvCountry.setText(mCurrentTimeZone.countyHant);
        mTvCountryName.setText(TimeZoneUtils.getCity(mCurrentTimeZone, 2, mIsSearch));
    }

    private void setSimplifiedName(LocalTimeZone mCurrentTimeZone) {
        mTvName.setText(mCurrentTimeZone.hansName);
        mTvCountry.setText(mCurrentTimeZone.countyHans);
        mTvCountryName.setText(TimeZoneUtils.getCity(mCurrentTimeZone, 1, mIsSearch));
    }
}
