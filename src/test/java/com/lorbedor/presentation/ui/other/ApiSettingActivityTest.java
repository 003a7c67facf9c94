/*
 * Drives the server address screen, with addresses put into preferences before it opens. The first
 * test stores one API address under api_list, finds its row, taps it and confirms, and then
 * expects NetConstant.API to hold that address. The other two tests store one upload address under
 * private_upload_url_list. They long-tap its row, pick Edit or Delete in the sheet, and read the
 * list back from preferences. openWithUploadAddress starts the server and the screen,
 * chooseInLongTapSheet does the long tap and the sheet choice, and rowOf finds a row by the
 * address it shows; every test leaves mServer set, so tearDown can stop it.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.net.common.NetConstant;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The server address list: a tap on a row's middle chooses its address, and Confirm saves it. */
@RunWith(RobolectricTestRunner.class)
public class ApiSettingActivityTest {

    /**
     * Set by each test, directly or through openWithUploadAddress, and stopped after each test.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTapOnARowsMiddleChoosesItsAddress() throws Exception {
        mServer = SignedInServer.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets 404; the checks read preferences and NetConstant, not server
                // replies.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The stored address is the mock server's /api2/ URL, so the row text and NetConstant.API
        // can both be compared with it exactly.
        String other = mServer.url("/api2/").toString();
        SignedInServer.app().preferenceManager().put("api_list", "[{\"url\":\"" + other + "\"}]");
        ApiSettingActivity screen = Robolectric.buildActivity(ApiSettingActivity.class,
                Bundler.apiSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        View row = rowOf(screen, other);
        SignedInServer.assertOnScreen(row);
        SignedInServer.fingerTap(row);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(screen).clickMenuItem(R.id.menu_confirm);
        // Confirm applies the chosen row's address to the static NetConstant.API.
        assertEquals(other, NetConstant.API);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void editFromAnUploadAddressesLongTapSheetStoresTheNewAddressInTheUploadList() throws Exception {
        ApiSettingActivity screen = openWithUploadAddress("https://files.example/up");
        chooseInLongTapSheet(screen, "https://files.example/up", R.string.edit);
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens with the current address already filled in.
        assertEquals("https://files.example/up", edit.getInputEditText().getText().toString());
        edit.getInputEditText().setText("https://files.example/up2");
        edit.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String stored = SignedInServer.app().preferenceManager().get("private_upload_url_list", "");
        // The quotes make the check match a whole stored url value; the stored text serves as the
        // failure message.
        assertTrue(stored, stored.contains("\"https://files.example/up2\""));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void deleteFromAnUploadAddressesLongTapSheetRemovesItFromTheUploadList() throws Exception {
        ApiSettingActivity screen = openWithUploadAddress("https://files.example/up");
        chooseInLongTapSheet(screen, "https://files.example/up", R.string.delete);

        String stored = SignedInServer.app().preferenceManager().get("private_upload_url_list", "");
        // Matching the quoted url checks that this exact entry is gone; a longer address that
        // merely starts with it would not match.
        assertFalse(stored, stored.contains("\"https://files.example/up\""));
    }

    /** Opens the screen with one upload address of the user's own stored. */
    private ApiSettingActivity openWithUploadAddress(String url) throws Exception {
        // The address is stored before the screen is built, so the screen's list includes it.
        mServer = SignedInServer.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        SignedInServer.app().preferenceManager().put("private_upload_url_list", "[{\"url\":\"" + url + "\"}]");
        return Robolectric.buildActivity(ApiSettingActivity.class,
                Bundler.apiSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
    }

    /** Long-taps the row of the address, on screen, and taps the sheet's item of the given title. */
    private static void chooseInLongTapSheet(ApiSettingActivity screen, String url, int title) {
        View row = rowOf(screen, url);
        SignedInServer.assertOnScreen(row);
        // The long tap opens the sheet; idling lets it be shown before
        // ShadowDialog.getLatestDialog reads it.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // findText gives the label view; the loop below climbs its parents until the parent is an
        // AdapterView, which yields the list row that performItemClick expects, so the label must
        // sit inside such a list.
        View item = SignedInServer.findText(sheet.getWindow().getDecorView(), screen.getString(title));
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        SignedInServer.assertOnScreen(item);
        AdapterView<?> items = (AdapterView<?>) item.getParent();
        // The row's position is asked of the list itself, so the item is found by its title rather
        // than by a fixed index.
        items.performItemClick(item, items.getPositionForView(item), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the address list until the row that shows url is laid out, and gives that row. */
    private static View rowOf(ApiSettingActivity screen, String url) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = null;
        // Only laid-out rows exist as children, so the list is scrolled one position at a time;
        // the loop stops at the first match or after the last item, and returns null if no row
        // shows url.
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // One scroll can lay out several rows, so every current child is checked, not only the
            // one at position i.
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView shown = list.getChildAt(c).findViewById(R.id.tv_title);
                // A child without tv_title is skipped.
                if (shown != null && url.equals(shown.getText().toString())) row = list.getChildAt(c);
            }
        }
        return row;
    }
}
