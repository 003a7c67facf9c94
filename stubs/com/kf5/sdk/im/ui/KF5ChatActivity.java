// Stand-in for the KF5 support chat SDK's chat screen (com.kf5.sdk.im.ui.KF5ChatActivity), which no reachable registry serves.
// A plain stand-in: the support chat service is not reachable here, so the screen says so and closes.
package com.kf5.sdk.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class KF5ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Support chat is not available", Toast.LENGTH_SHORT).show();
        finish();
    }
}
