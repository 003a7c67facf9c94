/*
 * Exercises WifiAdapter directly, without an activity, using two scan results. The guest BSSID is
 * given as the current connection, and office is the only chosen network. Each row is created and
 * bound by hand against a plain FrameLayout parent, then its name, BSSID, check box and
 * current-connection marker are read. A click on the second row must reach the listener with the
 * guest ScanResult itself.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.viewholder.WifiViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The attendance Wi-Fi list: its row layout is inflated and bound through the row's ButterKnife binder. */
@RunWith(RobolectricTestRunner.class)
public class WifiAdapterTest {

    /**
     * Builds a bare ScanResult with only SSID and BSSID set.
     */
    private static ScanResult network(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        return result;
    }

    @Test
    public void rowsShowTheNetworkItsSelectionAndTheCurrentConnection() {
        Context context = RuntimeEnvironment.getApplication();
        ScanResult office = network("office", "00:11:22:33:44:55");
        ScanResult guest = network("guest", "66:77:88:99:aa:bb");
        // The arguments are the shown list, a context, the BSSID of the current connection and the
        // list of chosen networks.
        WifiAdapter adapter = new WifiAdapter(Arrays.asList(office, guest), context, guest.BSSID,
                Collections.singletonList(office));
        final List<ScanResult> clicked = new ArrayList<>();
        adapter.setOnWifiItemClickListener((position, view, scanResult) -> clicked.add(scanResult));

        FrameLayout parent = new FrameLayout(context);
        // The parent only supplies layout params for inflation, and view type 0 is used for both
        // rows.
        WifiViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("office", ((TextView) first.itemView.findViewById(R.id.item_wifi_name)).getText().toString());
        // The item_wifi_ssid view shows the BSSID.
        assertEquals(office.BSSID, ((TextView) first.itemView.findViewById(R.id.item_wifi_ssid)).getText().toString());
        assertTrue(((CheckBox) first.itemView.findViewById(R.id.item_wifi_checkbox)).isChecked());
        // Office is chosen but not connected, so its box is checked and its marker is INVISIBLE,
        // which keeps the marker's space.
        assertEquals(View.INVISIBLE, first.itemView.findViewById(R.id.item_wifi_current_connect).getVisibility());

        WifiViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        assertFalse(((CheckBox) second.itemView.findViewById(R.id.item_wifi_checkbox)).isChecked());
        // Guest matches the current BSSID, so its marker is VISIBLE. Its box stays unchecked
        // because guest is not in the chosen list.
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.item_wifi_current_connect).getVisibility());

        second.itemView.performClick();
        assertEquals(1, clicked.size());
        // assertSame requires the listener to receive the very object in the adapter's list.
        assertSame(guest, clicked.get(0));
    }
}
