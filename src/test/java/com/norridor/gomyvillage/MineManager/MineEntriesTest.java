/*
 * Drives the entry screens of the 我的 tab end to end under Robolectric, against a local app server
 * that is started before each test and stopped after it. Each test opens a screen through the Host
 * and Shown helpers, taps rows by their visible text, takes the activity that the tap started, and
 * waits (with a limit of 10) until an expected view, toast or server answer appears. The
 * favourites tests first write collections straight to the server through collect, so the list has
 * data without going through the UI. The failure test stops the server and starts a new one before
 * returning, so tearDown always finds a running server in the field.
 */
package com.norridor.gomyvillage.MineManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norridor.gomyvillage.HomeManager.HomeTest;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.MainManager.Shown;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MineManager.controller.CollectActivity;
import com.norridor.gomyvillage.MineManager.controller.FeedbackActivity;
import com.norridor.gomyvillage.MineManager.controller.VipAppMessageFeedActivity;
import com.norridor.gomyvillage.R;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The entries of the 我的 tab: favourites, feedback, notifications, customer service, settings; the custom-trip form. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    /**
     * Reassigned by failedSubmissionsCloseTheirWait, so tearDown stops whichever server is current
     * rather than the one setUp made.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so collections written by one test do not reach another.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // Any test that stops the server itself must start a new one before it ends, so this call
        // has a running server to stop.
        server.stop();
    }

    /** My favourites list the collected route, spots and food in their three tabs. */
    @Test
    public void favouritesShowEachKindInItsTab() throws Exception {
        // The type code and the tab do not share a number: the assertions below expect type "2"
        // (route r1) in tab 0, type "1" (spots s1, s2) in tab 1 and type "3" (food m1) in tab 2.
        collect("2", "r1");
        collect("1", "s1");
        collect("1", "s2");
        collect("3", "m1");
        // Every entry test starts from the main activity with the 我的 tab shown.
        Activity main = Shown.mineTab();
        Shown.tapRow(main.getWindow().getDecorView(), "我的收藏");
        Activity collects = Host.openStarted();
        // All three favourite lists live as pages of this pager, so names are looked for inside
        // it.
        ViewPager pager = collects.findViewById(R.id.vp_type);
        // Indexed by tab, so names[1] holds both collected spots and that tab must show both.
        String[][] names = {{"泰山经典一日游"}, {"岱庙", "泰山"}, {"泰山煎饼铺"}};
        for (int tab = 0; tab < 3; tab++) {
            // Each tab is selected before its names are looked for.
            pager.setCurrentItem(tab);
            for (String name : names[tab]) {
                // The name is the assertion message, so a failure says which entry never appeared.
                assertTrue(name, Host.runUntil(() -> Shown.view(pager, name) != null, 10));
            }
        }
        // A route that was never collected must appear in no tab.
        assertNull(Shown.view(pager, "泰安乡村研学游"));
    }

    /** Loading more of the favourites, which come whole, shows each collected route once. */
    @Test
    public void favouritesLoadMoreShowsEachOnce() throws Exception {
        collect("2", "r1");
        Activity main = Shown.mineTab();
        Shown.tapRow(main.getWindow().getDecorView(), "我的收藏");
        // Cast so that getItemList can reach the fragment behind each tab.
        CollectActivity collects = (CollectActivity) Host.openStarted();
        ViewPager pager = collects.findViewById(R.id.vp_type);
        // Both the row and a finished answer are waited for, so the first load is over before the
        // pull starts a second one.
        assertTrue(Host.runUntil(() -> Shown.view(pager, "泰山经典一日游") != null && Host.answered(collects), 10));
        // Item 0 is the routes tab; its fragment view holds the refresh layout and the list.
        View routes = collects.getItemList().get(0).fragment.getView();
        // A drag of -400 is the pull this test uses to ask for the next page.
        HomeTest.pull(routes.findViewById(R.id.refresh_list), -400);
        assertTrue(Host.runUntil(() -> Host.answered(collects), 10));
        // The same single route coming back again must not be appended: one collection, one row.
        assertEquals(1, ((RecyclerView) routes.findViewById(R.id.rv_list_refresh)).getAdapter().getItemCount());
    }

    /** Feedback wants a phone and a text, then is sent. */
    @Test
    public void feedbackIsSent() throws Exception {
        Activity main = Shown.mineTab();
        Shown.tapRow(main.getWindow().getDecorView(), "意见反馈");
        Activity feedback = Host.openStarted();
        // The first submit goes with both fields empty and must be refused with a toast.
        Host.tap(feedback.findViewById(R.id.feed_back_submit));
        assertEquals("请填写反馈信息", Shown.toast());
        ((EditText) feedback.findViewById(R.id.feed_back_phone)).setText("13800000000");
        ((EditText) feedback.findViewById(R.id.feed_back_content)).setText("希望多一些泰安的路线");
        Host.tap(feedback.findViewById(R.id.feed_back_submit));
        // Only after phone and text are filled does the submit reach the server and show the
        // success toast.
        assertTrue(Shown.toasted("提交成功，感谢您的反馈"));
    }

    /** The home page's 定制游 category opens the custom-trip form, which wants phone, text and theme. */
    @Test
    public void customTripIsRequested() throws Exception {
        // The custom-trip entry is on the home page, not the 我的 tab, so the main activity is
        // opened through login with these permissions granted beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE);
        // The activity that the login starts is taken as the main page.
        Host.login("13800000000", "123456");
        Activity main = Host.openStarted();
        // The categories come from the server, so the 定制游 row is waited for before it is tapped.
        assertTrue(Host.runUntil(() -> Shown.view(main.getWindow().getDecorView(), "定制游") != null, 10));
        Shown.tapRow(main.getWindow().getDecorView(), "定制游");
        Activity form = Host.openStarted();
        assertTrue(form instanceof VipAppMessageFeedActivity);
        Host.tap(form.findViewById(R.id.feed_back_submit));
        // An empty form is refused with its own message, distinct from the feedback screen's.
        assertEquals("请填写定制信息", Shown.toast());
        ((EditText) form.findViewById(R.id.feed_back_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.feed_back_content)).setText("两个大人一个孩子");
        // The theme is not typed: tapping the field opens a dialog, and the chosen entry is
        // written back into the field, as the next assertion checks.
        Host.tap(form.findViewById(R.id.feed_back_zhuti));
        Shown.tapInDialog("亲子游");
        assertEquals("亲子游", ((TextView) form.findViewById(R.id.feed_back_zhuti)).getText().toString());
        Host.tap(form.findViewById(R.id.feed_back_submit));
        assertTrue(Shown.toasted("提交成功，我们会尽快与您联系"));
        // On success the form closes itself; on failure it stays open, as
        // failedSubmissionsCloseTheirWait checks.
        assertTrue(form.isFinishing());
    }

    /** When the server cannot be reached, feedback and the custom-trip form close their wait and say so; the form stays. */
    @Test
    public void failedSubmissionsCloseTheirWait() throws Exception {
        // Stopped before either screen opens, so every request from both screens fails.
        server.stop();
        // Both screens are opened directly by intent, so no server answer is needed to reach them.
        Activity feedback = Host.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.feed_back_phone)).setText("13800000000");
        ((EditText) feedback.findViewById(R.id.feed_back_content)).setText("希望多一些泰安的路线");
        Shown.tapFailsAndClosesItsWait(feedback, feedback.findViewById(R.id.feed_back_submit));

        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), VipAppMessageFeedActivity.class));
        ((EditText) form.findViewById(R.id.feed_back_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.feed_back_content)).setText("两个大人一个孩子");
        ((TextView) form.findViewById(R.id.feed_back_zhuti)).setText("亲子游");
        // The theme was set on the field directly, skipping the dialog, so this submit passes the
        // checks and reaches the stopped server.
        Host.tap(form.findViewById(R.id.feed_back_submit));
        assertTrue(Host.runUntil(() -> Host.answered(form), 10));
        // No waiting dialog may be left on screen once the failure has been answered.
        assertNull(Shown.dialog("请稍候…"));
        assertFalse(form.isFinishing());
        // A new server, so tearDown has one to stop.
        server = Host.startServer();
    }

    /** The bell lists the system notifications; a notice opens its page. */
    @Test
    public void notificationsOpenTheirPage() throws Exception {
        Activity main = Shown.mineTab();
        // The bell is the top-right icon in the view of the 我的 tab itself.
        Host.tap(Shown.mine(main).findViewById(R.id.iv_top_right));
        Activity notices = Host.openStarted();
        assertTrue(Host.runUntil(() -> Shown.view(notices.getWindow().getDecorView(), "系统维护通知") != null, 10));
        Shown.tapRow(notices.getWindow().getDecorView(), "系统维护通知");
        // The started intent is only inspected; the web page is not opened.
        Intent page = Shown.started();
        assertEquals(WebContentActivity.class.getName(), page.getComponent().getClassName());
        // The page address must end with the notice's id, n2, as F_Id.
        assertTrue(page.getStringExtra("WebUrl").endsWith("F_Id=n2"));
    }

    /** Customer service explains the call permission, asks for it, then its phone dialog calls. */
    @Test
    public void customerServiceCalls() throws Exception {
        Activity main = Shown.mineTab();
        Shown.tapRow(main.getWindow().getDecorView(), "联系我们");
        // Confirming the explanation dialog is what triggers the system permission request.
        Shown.tapInDialog("确定");
        // Robolectric only records the request, so the test grants the permission and delivers the
        // result itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // 0 is PackageManager.PERMISSION_GRANTED, so the result reports the single permission as
        // granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        // The phone dialog is found by its 取消 button.
        assertNotNull(Shown.dialog("取消"));
        TextView phone = Shown.dialog("取消").findViewById(R.id.tvService_phone);
        Host.tap(phone);
        Intent call = Shown.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to exactly the number shown in the dialog, for example "tel:" followed by
        // the text of tvService_phone.
        assertEquals("tel:" + phone.getText(), call.getData().toString());
    }

    /** Settings show the version and the cache size, and clear the cache. */
    @Test
    public void settingsClearTheCache() throws Exception {
        Activity main = Shown.mineTab();
        // A 300 KiB file in the cache directory ensures the size shown is not "0K" before
        // clearing.
        try (OutputStream out = new FileOutputStream(new File(main.getCacheDir(), "old.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        Shown.tapRow(main.getWindow().getDecorView(), "平台设置");
        Activity settings = Host.openStarted();
        assertTrue(((TextView) settings.findViewById(R.id.tvSet_version)).getText().toString().endsWith(" V1.0.0"));
        TextView cache = settings.findViewById(R.id.tvSet_clear);
        // The current text is the assertion message, so a failure shows what size was displayed.
        assertFalse(cache.getText().toString(), "0K".contentEquals(cache.getText()));
        Host.tap(settings.findViewById(R.id.llSet_clear));
        // Clearing finishes after the tap, so the label is waited for until it reads "0K".
        assertTrue(Host.runUntil(() -> "0K".contentEquals(cache.getText()), 10));
        // The seeded file must be gone as well, not only the label reset.
        assertEquals(0, main.getCacheDir().listFiles().length);
    }

    /**
     * Writes one collection for user u1 straight to the server, bypassing the UI; for example
     * collect("2", "r1") posts {"f_CustId":"u1","f_Type":"2","f_ProId":"r1"}.
     */
    private void collect(String type, String id) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/JingQuLuXian/AddCollect").openConnection();
        // Enabling output makes the connection send a POST with this body.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"f_CustId\":\"u1\",\"f_Type\":\"" + type + "\",\"f_ProId\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for it; anything but 200 fails the
        // test before the UI is touched.
        assertEquals(200, post.getResponseCode());
    }
}
