/*
 * Row holder for a section header in the country list: it inflates item_country_header, shows the
 * header title and hides the top divider on the first row of the list.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class CountryHeaderAdapterItem extends BaseAdapterItem<HeaderListItem> {

    @BindView(R.id.tv_country_header_prefix)
    TextView mTvCountryHeaderPrefix;
    @BindView(R.id.top_divider)
    View mTopDivider;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;

    @Override
    public int getLayoutResId() {
        return R.layout.item_country_header;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<HeaderListItem> list, HeaderListItem object, int position) {
        if (object != null) {
            mTvCountryHeaderPrefix.setText(object.getTitle());
        }
        // Both branches set the visibility because a recycled view keeps whatever visibility it
        // was last given.
        if (position == 0) {
            mTopDivider.setVisibility(View.GONE);
        } else {
            mTopDivider.setVisibility(View.VISIBLE);
        }
    }
}
