package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;

/**
 * Named only by its generated SelectBlueToothListActivityBundler, which takes no arguments; no
 * screen of the app opens it.
 */
public class SelectBlueToothListActivity extends Activity {
}
