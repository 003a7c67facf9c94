// Stand-in for the KF5 support chat SDK's feedback list screen (com.kf5.sdk.ticket.ui.LookFeedBackActivity), which no reachable registry serves.
// A plain stand-in: the support ticket service is not reachable here, so the screen says so and closes.
package com.kf5.sdk.ticket.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class LookFeedBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Feedback is not available", Toast.LENGTH_SHORT).show();
        finish();
    }
}
