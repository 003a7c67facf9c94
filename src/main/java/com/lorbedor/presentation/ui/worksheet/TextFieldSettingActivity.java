package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;

/**
 * Named only by its generated TextFieldSettingActivityBundler, which takes no arguments; no screen
 * of the app opens it (text fields are set in TextFiledDetailFragment).
 */
public class TextFieldSettingActivity extends Activity {
}
