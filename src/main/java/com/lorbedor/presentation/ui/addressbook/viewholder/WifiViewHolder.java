/*
 * Shows one scanned Wi-Fi network and reports taps on the row to an optional listener. The
 * listener receives the position, the row view and the ScanResult. bind sets the name and BSSID
 * text, ticks the checkbox when the result is in the caller's selected list, and shows the
 * current-connection label when the row's BSSID equals the one passed in. Both the checkbox and
 * the label are set on every bind, so a reused holder does not keep another row's state.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WifiViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_wifi_checkbox)
    CheckBox item_wifi_checkbox;

    @BindView(R.id.item_wifi_name)
    TextView item_wifi_name;

    @BindView(R.id.item_wifi_ssid)
    TextView item_wifi_ssid;

    @BindView(R.id.item_wifi_current_connect)
    TextView item_wifi_current_connect;

    private OnWifiItemClickListener mOnWifiItemClickListener;


    public WifiViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * bssid identifies the network to mark as currently connected. selectedList decides the
     * checkbox state.
     */
    public void bind(final ScanResult scanResult, String bssid, int position, List<ScanResult> selectedList) {
        // The row view is passed along with the result, so the listener can act on the tapped item
        // directly. The position is read at tap time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWifiItemClickListener != null) {
                    mOnWifiItemClickListener.onWifiItemClick(getLayoutPosition(),itemView,scanResult);
                }
            }
        });

        item_wifi_name.setText(scanResult.SSID);
        item_wifi_ssid.setText(scanResult.BSSID);

        // Selection is tested with List.contains, which compares with equals on ScanResult
        // objects.
        if (selectedList.contains(scanResult)){
            item_wifi_checkbox.setChecked(true);
        }else{
            item_wifi_checkbox.setChecked(false);
        }

        // If bssid is null, equals returns false and no row is marked as current. INVISIBLE keeps
        // the label's space, so every row has the same width whether or not it is marked.
        if (scanResult.BSSID.equals(bssid)) {
            item_wifi_current_connect.setVisibility(View.VISIBLE);

        }else{
            item_wifi_current_connect.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener onWifiItemClickListener) {
        mOnWifiItemClickListener = onWifiItemClickListener;
    }
}
