/*
 * Tests the app detail screen and the screens it opens: its roles, a role's people and the
 * description editor. serve() starts a mock server that logs every request into mRequests. It
 * answers app info, roles with users and app edits for app-1, using the navigation style and
 * sections each test supplies. When mRefused is set, an edit is answered with a failure body. Each
 * screen is built from the intent the previous screen recorded, then laid out with laidOut or
 * advanced with frames(), and findText locates text by its value.
 */
package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * An app opened from home shows its worksheets, and its members entry opens its roles with their people; in
 * bottom-guide style it shows its name and a way back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Depth-first search for a TextView whose text equals the given string and whose height is
     * above zero, so views not yet laid out are skipped. Returns the first match in child order,
     * or null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.getHeight() > 0 && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles the main looper, then measures and lays out the whole window at exactly 1080 by 1920
     * px so that findText sees non-zero heights.
     */
    private static View laidOut(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return screen;
    }

    /**
     * Every request the server receives, in arrival order. JUnit makes a new instance per test, so
     * each test starts with an empty list.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    /** Whether the server refuses an edit of the app. */
    private boolean mRefused;

    /**
     * Advances the main looper ten times by the Choreographer's frame delay, so up to ten frames
     * of posted work run.
     */
    private static void frames() {
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    /**
     * One section, sec-1 named Main, holding a single worksheet ws-1 named Orders.
     */
    private static final String SECTIONS = "[{\"appSectionId\":\"sec-1\",\"name\":\"Main\","
            + "\"workSheetInfo\":[{\"workSheetId\":\"ws-1\",\"workSheetName\":\"Orders\",\"iconColor\":\"#2196F3\"}]}]";

    private void serve(final int style) throws Exception {
        // Uses the one-section list above.
        serve(style, SECTIONS);
    }

    /** Serves the app "Purchasing" in the given navigation style, with the given sections and its roles. */
    private void serve(final int style, final String sections) throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Logged before matching, so mRequests also holds requests the server answers with
                // null.
                mRequests.add(request);
                String path = request.getPath();
                if (path.startsWith("/api/V1/AppManage/GetAppInfo?") && "app-1".equals(request.getRequestUrl().queryParameter("appId"))) {
                    // The navigation style comes from the style argument, and the sections are
                    // inserted raw, so any JSON array can be served.
                    return SignedInServer.ok("{\"id\":\"app-1\",\"projectId\":\"c-1\",\"name\":\"Purchasing\",\"iconColor\":\"#2196F3\","
                            + "\"permissionType\":200,\"description\":\"<p>Buy</p>\",\"appNaviStyle\":" + style + ",\"appSections\":" + sections + "}");
                }
                if (path.startsWith("/api/V1/AppManage/GetRolesWithUsers?") && "app-1".equals(request.getRequestUrl().queryParameter("appId"))) {
                    // Three roles: Buyers with Ada (u-2), Approvers with an empty users list, and
                    // Reviewers with only the Finance department.
                    return SignedInServer.ok("[{\"roleId\":\"r-1\",\"name\":\"Buyers\",\"users\":[{\"accountId\":\"u-2\",\"fullname\":\"Ada\"}]},"
                            + "{\"roleId\":\"r-2\",\"name\":\"Approvers\",\"users\":[]},"
                            + "{\"roleId\":\"r-3\",\"name\":\"Reviewers\",\"departmentsInfos\":[{\"departmentId\":\"d-1\",\"departmentName\":\"Finance\"}]}]");
                }
                if (path.startsWith("/api/V1/AppManage/EditApp")) {
                    // The refusal is a body with success false on MockResponse's default 200
                    // status, not an HTTP error code.
                    return mRefused ? new MockResponse().setBody("{\"success\":false}") : SignedInServer.ok("null");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAppShowsItsWorksheetsAndItsRolesWithTheirMembers() throws Exception {
        serve(0);
        HomeApp app = new HomeApp("app-1");

        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = laidOut(detail);
        // Orders, from the single section, must be on screen after layout.
        assertNotNull(findText(screen, "Orders"));

        // The members menu item starts the roles screen, and its recorded intent is used to build
        // that screen.
        shadowOf(detail).clickMenuItem(R.id.menu_member);
        Intent roles = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppRolesActivity.class.getName(), roles.getComponent().getClassName());
        AppRolesActivity rolesScreen = Robolectric.buildActivity(AppRolesActivity.class, roles).setup().get();
        View rolesShown = laidOut(rolesScreen);
        assertNotNull(findText(rolesShown, "Buyers"));
        assertNotNull(findText(rolesShown, "Approvers"));

        // a role's people: a tap on Ada's row level with its actions mark opens Ada; only the mark offers the actions
        SignedInServer.fingerTap(findText(rolesShown, "Buyers"));
        shadowOf(Looper.getMainLooper()).idle();
        AppRoleMembersListActivity people = Robolectric.buildActivity(AppRoleMembersListActivity.class,
                shadowOf(rolesScreen).getNextStartedActivity()).setup().get();
        // Ada's row is the parent of her name's text view.
        View ada = (View) findText(laidOut(people), "Ada").getParent();
        View mark = ada.findViewById(R.id.iv_action);
        // The intent returned by startedBeside for Ada's row and mark must carry u-2 as the
        // contact id.
        Intent opened = SignedInServer.startedBeside(people, ada, mark);
        assertEquals("u-2", ContactDetailActivityBundler.parse(opened.getExtras()).mContactId());
        SignedInServer.fingerTap(mark);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the mark shows a popup menu.
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anEmptySectionLeavesTheOtherSectionsWorksheetsShownAndOpenToTheOwner() throws Exception {
        // substring(1) drops the opening bracket of SECTIONS, so the body becomes a two-element
        // array. The first element is Drafts (sec-0) with no workSheetInfo, and the second is Main
        // with Orders.
        serve(0, "[{\"appSectionId\":\"sec-0\",\"name\":\"Drafts\"}," + SECTIONS.substring(1));
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(new HomeApp("app-1")).intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView orders = findText(laidOut(detail), "Orders");
        assertNotNull("Orders is not shown", orders);
        SignedInServer.fingerTap(orders);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must start the worksheet view screen even with an empty section listed before
        // it.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull("tapping Orders opens nothing", opened);
        assertEquals(NewWorkSheetViewTabActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anAppInBottomGuideStyleShowsItsNameAndAWayBack() throws Exception {
        serve(2);
        HomeApp app = new HomeApp("app-1");
        // mShowMode 2 on the HomeApp goes with appNaviStyle 2 from the server.
        app.mShowMode = 2;
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(detail.findViewById(R.id.tv_app_name));
        View back = detail.findViewById(R.id.ll_back_click);
        SignedInServer.assertOnScreen(back);
        back.performClick();
        // The back row finishes the activity.
        assertTrue(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDescriptionEditorSettlesAndSendsTheSavedDescription() throws Exception {
        serve(0);
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(new HomeApp("app-1")).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // iv_desc is looked up inside fr_container rather than across the whole window.
        View help = detail.findViewById(R.id.fr_container).findViewById(R.id.iv_desc);
        SignedInServer.assertOnScreen(help);
        help.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the help tap opened.
        View edit = ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit);
        SignedInServer.assertOnScreen(edit);
        edit.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditAppDescriptionActivity.class.getName(), opened.getComponent().getClassName());

        // frame by frame, as the screen draws: the editor's layout settles and its page loads on screen
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, the editor's frames run only as frames() advances the
        // clock.
        EditAppDescriptionActivity editor = Robolectric.buildActivity(EditAppDescriptionActivity.class, opened).setup().get();
        frames();
        // No pending layout request after ten frames means the layout has settled.
        assertFalse(editor.getWindow().getDecorView().isLayoutRequested());
        WebView page = editor.findViewById(R.id.re_editor);
        // Robolectric measures no WebView (0x0); the frame it fills is checked instead
        SignedInServer.assertOnScreen(editor.findViewById(R.id.rl_root));
        // The editor page is the app's bundled asset index.html.
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());

        // Confirm in the toolbar's ⋮ list asks the page for its content; the page answers with Android.Save
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's overflow button is found by its content description.
        editor.findViewById(R.id.base_toolbar).findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SignedInServer.assertOnScreen(found.get(0));
        found.get(0).performClick();
        frames();
        // The overflow list shows as a popup window whose content view is a ListView.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        found.clear();
        items.findViewsWithText(found, "Confirm", View.FIND_VIEWS_WITH_TEXT);
        // The matched view is climbed to the ListView's direct child, which performItemClick needs
        // along with its position.
        View item = found.get(0);
        while (item.getParent() != items) item = (View) item.getParent();
        assertTrue(item.isShown() && item.getHeight() > 0);
        items.performItemClick(item, items.getPositionForView(item), 0);
        frames();
        // Confirm makes the editor load the sendContent() script into the page.
        assertEquals("javascript:sendContent()", shadowOf(page).getLastLoadedUrl());
        // The page's answer carries the new description <p>Buy in bulk</p>.
        SignedInServer.pageSaves(page, "<p>Buy in bulk</p>");
        frames();

        // A saved edit closes the editor.
        assertTrue(editor.isFinishing());
        String sent = null;
        for (RecordedRequest request : mRequests) {
            // clone() reads a copy of the body buffer, leaving the recorded body unread. If there
            // are several EditApp requests, the last one is kept.
            if (request.getPath().startsWith("/api/V1/AppManage/EditApp")) sent = request.getBody().clone().readUtf8();
        }
        assertNotNull(sent);
        // The description arrives form-encoded: <p>Buy in bulk</p> becomes
        // %3Cp%3EBuy%20in%20bulk%3C%2Fp%3E, with %20 for each space.
        assertTrue(sent, sent.contains("appId=app-1") && sent.contains("description=%3Cp%3EBuy%20in%20bulk%3C%2Fp%3E"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRoleWithOnlyADepartmentListsItAndOpensThePickerToAddPeople() throws Exception {
        serve(0);
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(new HomeApp("app-1")).intent(RuntimeEnvironment.getApplication())).setup().get();
        laidOut(detail);
        shadowOf(detail).clickMenuItem(R.id.menu_member);
        AppRolesActivity rolesScreen = Robolectric.buildActivity(AppRolesActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Reviewers has departmentsInfos but no users list.
        SignedInServer.fingerTap(findText(laidOut(rolesScreen), "Reviewers"));
        shadowOf(Looper.getMainLooper()).idle();
        AppRoleMembersListActivity people = Robolectric.buildActivity(AppRoleMembersListActivity.class,
                shadowOf(rolesScreen).getNextStartedActivity()).setup().get();
        // Finance, the role's only department, is listed on its people screen.
        assertNotNull(findText(laidOut(people), "Finance"));

        shadowOf(people).clickMenuItem(R.id.menu_members_add);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opened by the add menu item offers Add member as one of its items.
        View addMember = SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add member");
        while (!(addMember.getParent() instanceof AdapterView)) addMember = (View) addMember.getParent();
        // After the climb above, addMember is the AdapterView's direct child.
        SignedInServer.assertOnScreen(addMember);
        AdapterView<?> items = (AdapterView<?>) addMember.getParent();
        int at = items.getPositionForView(addMember);
        // performItemClick needs the row's position and id, and both are taken from the
        // AdapterView.
        items.performItemClick(addMember, at, items.getItemIdAtPosition(at));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddressBookSelectActivity.class.getName(),
                shadowOf(people).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDescriptionTheServerRefusesKeepsItsEditorOpen() throws Exception {
        // Set before serve, so every EditApp answer is the failure body.
        mRefused = true;
        serve(0);
        AppDetailData app = new AppDetailData();
        app.appId = "app-1";
        app.projectId = "c-1";
        app.name = "Purchasing";
        // The editor is opened directly with a minimal AppDetailData instead of through the detail
        // screen.
        EditAppDescriptionActivity editor = Robolectric.buildActivity(EditAppDescriptionActivity.class,
                Bundler.editAppDescriptionActivity(app, true).intent(RuntimeEnvironment.getApplication())).setup().get();
        frames();
        SignedInServer.pageSaves((WebView) editor.findViewById(R.id.re_editor), "<p>Buy in bulk</p>");
        frames();

        boolean sent = false;
        for (RecordedRequest request : mRequests) {
            // Becomes true once any EditApp request has been recorded.
            sent |= request.getPath().startsWith("/api/V1/AppManage/EditApp");
        }
        assertTrue(sent);
        // The save was sent but refused, and the editor stays open.
        assertFalse(editor.isFinishing());
    }
}
