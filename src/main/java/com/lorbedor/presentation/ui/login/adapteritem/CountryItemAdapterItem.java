/*
 * Holds and fills one country row. The constructor inflates the row and binds its views, and bind
 * writes the country name, its dialing code and, for the first row of a letter group, the initial
 * letter.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

public class CountryItemAdapterItem extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_initial)
    public TextView mTvInitial;
    @BindView(R.id.tv_country_district_number)
    TextView mTvCountryDistrictNumber;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.divider)
    View mDivider;
    private boolean mIsShowEnglish;

    public CountryItemAdapterItem(boolean isShowEnglish, Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that its layout params are resolved.
        super(LayoutInflater.from(context).inflate(R.layout.item_country_content, parent, false));
        ButterKnife.bind(this, itemView);
        mIsShowEnglish = isShowEnglish;
    }

    /**
     * Bind view with data.
     */
    public void bind(CountryCodeVM countryCode, int itemViewType) {
        CountryCode data = countryCode.getData();
        if (mIsShowEnglish) {
            mTvCountryName.setText(data.en);
        } else {
            mTvCountryName.setText(data.zh);
        }
        // A code of 44 is shown as +44.
        mTvCountryDistrictNumber.setText("+" + data.code);
        if (itemViewType == 0) {
            mTvInitial.setText(countryCode.getFirstLetter());
        } else {
            // The letter is cleared explicitly because holders are recycled and would otherwise
            // keep the letter of an earlier header row.
            mTvInitial.setText("");
        }
    }
}
