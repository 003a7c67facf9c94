/*
 * Lets the user choose Wi-Fi networks from the device's scan results and sends the chosen ones,
 * with uniqueId, to the presenter for upload. initData asks for location permission. Once it is
 * granted, it fetches the WifiManager, registers a WifiListener for Wi-Fi state changes and runs a
 * first scan. onResume rescans after that. startScanWifi refills the two result lists in place and
 * preselects the connected network. Row clicks toggle selections, and the isUpload flag, set by
 * selectedwifi and cleared elsewhere, decides whether the upload menu action calls the presenter
 * or shows an error. Two step indicators, send_wifi_first and send_wifi_second, turn green or gray
 * to track Wi-Fi on/off and whether anything is selected.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.adapter.WifiAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 添加考勤wifi
 */
@RequireBundler
public class SendWifiActivity extends BaseActivityV2 implements ISendWifiView {

    /**
     * Filled by the Dagger component in initInjector and returned from bindPresenter; the upload
     * menu action sends the selection through it.
     */
    @Inject
    ISendWifiPresenter mPersenter;


    @BindView(R.id.send_wifi_first)
    TextView send_wifi_first;
    @BindView(R.id.send_wifi_second)
    TextView send_wifi_second;
    @BindView(R.id.wifi_open_relativelayout)
    RelativeLayout wifi_open_relativelayout;
    @BindView(R.id.wifi_hasselect_relativelayout)
    RelativeLayout wifi_hasselect_relativelayout;
    @BindView(R.id.wifi_refresh_textview)
    TextView wifi_refresh;
    @BindView(R.id.wifi_list_relativelayout)
    RelativeLayout wifi_list_relativelayout;
    @BindView(R.id.wifi_none_textview)
    TextView wifi_none;
    @BindView(R.id.wifi_recyclerview)
    RecyclerView wifi_recyclerview;

    private WifiAdapter wifiAdapter;
    /**
     * Latest scan results shown in the list; the field is never reassigned, only cleared and
     * refilled by startScanWifi and clearScanResult, followed by an adapter notify.
     */
    private List<ScanResult> listScanResult = new ArrayList<>();
    /**
     * Networks chosen for upload: toggled by row clicks, seeded with the connected network by
     * startScanWifi, and passed as-is to uploadwifi.
     */
    private List<ScanResult> selectedResult = new ArrayList<>();
    private WifiListener listener;
    /**
     * Null until location permission is granted; startScanWifi dereferences it, which is why
     * onResume waits for isPermited.
     */
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    private MaterialDialog mCreatingDialog;
    /**
     * True only after selectedwifi runs; every path that empties the selection sets it back to
     * false.
     */
    private boolean isUpload = false; //是否是绑定后的状态

    @Arg
    String uniqueId;
    /**
     * Empty when handed to the adapter at construction; startScanWifi later gives the adapter the
     * connected BSSID instead.
     */
    private String bssid = "";
    private boolean isPermited = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_wifi;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the uniqueId extra from the launching intent into the @Arg field; it stays null
        // if the extra is absent.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPersenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.upload_wifi);
        listener = new WifiListener(this);
        wifiAdapter = new WifiAdapter(listScanResult, this, bssid, selectedResult);
        // Toggles the clicked result in selectedResult and redraws only that row. For example,
        // selecting A and then B gives size 2 and a green second indicator, while deselecting both
        // brings the size to 0, which grays the indicator and disables upload.
        wifiAdapter.setOnWifiItemClickListener((position, view, scanResult) -> {
            if (selectedResult.contains(scanResult)){
                selectedResult.remove(scanResult);
                wifiAdapter.notifyItemChanged(position); //为了刷新选中的,还可以采用数据刷新
            }
            else{
                selectedResult.add(scanResult);
                wifiAdapter.notifyItemChanged(position); //为了刷新选中的,还可以采用数据刷新
            }
            Log.i("selectList",""+selectedResult.size());
            if (selectedResult.size() > 0){
                selectedwifi();
            }
            else{
                send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                selectedResult.clear();
                isUpload = false;
            }
        });
        wifi_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        wifi_recyclerview.setAdapter(wifiAdapter);
        // Manual refresh runs the same scan-and-preselect path used on resume and when Wi-Fi turns
        // on.
        RxViewUtil.clicks(wifi_refresh).subscribe(aVoid -> {
            if (isPermited){
                startScanWifi();
            }
        });
        // Sends the user to system Wi-Fi settings; on return, onResume rescans and the listener
        // reports the new state.
        RxViewUtil.clicks(wifi_open_relativelayout).subscribe(aVoid -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        });
    }

    /**
     * Reads the system's most recent scan results rather than starting a new scan. When Wi-Fi is
     * on it rebuilds both lists and may preselect one entry; when Wi-Fi is off it routes to
     * closeWifi, which empties everything.
     */
    private void startScanWifi(){
        if (wifiManager.isWifiEnabled())
        {
            SendWifiActivity.this.openWifi();
            wifiInfo = wifiManager.getConnectionInfo();
            // The BSSID can be null when no network is connected, so the preselection below is
            // skipped in that case.
            String bid = wifiInfo.getBSSID();
            listScanResult.clear();
            selectedResult.clear();
            listScanResult.addAll(wifiManager.getScanResults());
            // Preselects the first scan result whose BSSID matches the connected one and stops at
            // it, so at most one entry is seeded. For example, a match at index 2 gives
            // selectedResult = [result 2].
            if (bid != null && listScanResult.size() > 0){
                for (int i = 0; i < listScanResult.size(); i++){
                    if (bid.equals(listScanResult.get(i).BSSID)){
                        selectedResult.add(listScanResult.get(i));
                        break;
                    }
                }
                if (selectedResult.size() > 0){
                    selectedwifi();
                }
                else {
                    send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                    isUpload = false;
                }
            }
            else {
                send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                isUpload = false;
            }
            // The adapter gets the current BSSID before the full refresh, so the redraw uses the
            // new lists and the connected network together.
            wifiAdapter.setBssid(bid);
            wifiAdapter.notifyDataSetChanged();
        }else{
            closeWifi();
        }
    }

    @Override
    protected void initData() {
        // The callback gets a Permission object; the outcome depends on its granted flag.
        requestPermission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // The order matters: the flag and manager are set before the listener can
                        // fire and before the first scan, because startScanWifi needs wifiManager.
                        if (permission.granted) {
                            SendWifiActivity.this.isPermited = true;
                            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                            listener.register(new WifiListener.WLANStateListener() {
                                @Override
                                public void onStateUnknow() {
                                }

                                @Override
                                public void onStateEnabling() {
                                }

                                @Override
                                public void onStateEnabled() {
                                    // Wi-Fi was switched on while this screen exists, so the list
                                    // is rebuilt.
                                    startScanWifi();
                                    Log.i("wifi_open", "open_wifi");
                                }

                                @Override
                                public void onStateDisabling() {
                                }

                                @Override
                                public void onStateDisabled() {
                                    // Wi-Fi was switched off, so the lists, selection and
                                    // indicators are reset.
                                    SendWifiActivity.this.closeWifi();
                                    Log.i("wifi_close", "close_wifi");
                                }

                                @Override
                                public void onStateChanged() {
                                }
                            });
                            startScanWifi();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped before permission is granted, because wifiManager is still unset.
        if (isPermited){
            startScanWifi();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wifi_upload, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
           case R.id.action_upload_wifi:
               // Upload runs only after a selection has turned isUpload on; otherwise an error
               // with the "select wifi" message is shown and the presenter is not called.
               if (isUpload){
                   showLoading();
                   mPersenter.uploadwifi(selectedResult, uniqueId);
               }
               else{
                   showError(new CustomException(getString(R.string.select_wifi_notnull)));
               }
                    break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. With autoDismiss off and outside touches ignored,
        // it stays up until hideLoading dismisses it.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading_attance_config)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    @Override
    public void openWifi() {
        send_wifi_first.setBackgroundResource(R.drawable.ovl_textview_green);
        wifi_hasselect_relativelayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both lists first, so the refresh that follows shows an empty list. Both indicators
     * end gray and the selection area is hidden.
     */
    @Override
    public void closeWifi() {
        clearScanResult();
        wifiAdapter.notifyDataSetChanged();
        send_wifi_first.setBackgroundResource(R.drawable.ovl_textview_gray);
        wifi_hasselect_relativelayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void selectedwifi() {
        send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_green);
        isUpload = true;
    }

    @Override
    public void clearScanResult() {
        send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
        selectedResult.clear();
        listScanResult.clear();
        isUpload = false;
    }

    /**
     * Confirming the success dialog finishes the activity; outside touches do not close it.
     */
    @Override
    public void showSuccessMsg() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getResources().getString(R.string.upload_success));
        builder.content(getResources().getString(R.string.attance_config_upload_success));
        builder.canceledOnTouchOutside(false);
        builder.positiveText(getResources().getString(R.string.complete));
        builder.onPositive((dialog, which) -> finish());
        builder.show();
    }

    @Override
    public void showFailMsg(String msg) {
        Toastor.showToast(this, msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Wi-Fi state callbacks once the activity is destroyed, so the listener no longer
        // calls into its views.
        if (listener != null){
            listener.unregister();
        }
    }
}
