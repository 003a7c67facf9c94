/*
 * Checks the language setting. The screen first shows Follow system. Picking the second row of its
 * list dialog and confirming must store LanguageUtil.TYPE_SIMPLIFIED_CHINESE under key_language
 * and switch the application's resources to Locale.CHINA. It must also start NewHomeActivity with
 * FLAG_ACTIVITY_CLEAR_TASK. A settings screen built afterwards must carry the new locale and show
 * the language's own name as its label.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The language switch: the choice is stored, the app's resources take its locale, and the app starts over. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    @Test
    public void choosingSimplifiedChineseStoresItAndRestartsTheAppInIt() {
        LorbedorApp app = (LorbedorApp) RuntimeEnvironment.getApplication();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class,
                Bundler.systemSettingActivity().intent(app)).setup().get();
        assertEquals("Follow system", ((TextView) settings.findViewById(R.id.tv_language)).getText().toString());

        settings.findViewById(R.id.rl_set_language).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // A dialog's list has no row views until it is measured and laid out; a pass exactly 1000
        // px wide and at most 1600 px tall creates the rows, so getChildAt(1) returns the second
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 1600);
        // performItemClick needs the row view, its position and its id; position 1 is the entry
        // that the asserts below tie to simplified Chinese.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // The choice is read back through the same preference manager the app uses, with 0 as the
        // default when nothing is stored.
        assertEquals(LanguageUtil.TYPE_SIMPLIFIED_CHINESE, app.getApplicationComponent().preferenceManager().get("key_language", 0));
        assertEquals(Locale.CHINA, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals(LanguageUtil.TYPE_SIMPLIFIED_CHINESE, LanguageUtil.getTimeZoneShowLanguage());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is checked as a single bit, because the intent may carry other
        // flags as well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // a screen opened from now on is in the chosen language, and shows it as the setting
        SystemSettingActivity again = Robolectric.buildActivity(SystemSettingActivity.class,
                Bundler.systemSettingActivity().intent(app)).setup().get();
        assertEquals(Locale.CHINA, again.getResources().getConfiguration().getLocales().get(0));
        // The label text comes from resources resolved in the new locale, so it shows the
        // language's own name.
        assertEquals("简体中文", ((TextView) again.findViewById(R.id.tv_language)).getText().toString());
    }
}
