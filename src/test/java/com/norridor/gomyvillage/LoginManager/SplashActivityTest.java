/*
 * Runs the app through its launch intent, which reaches the splash screen, and checks the privacy
 * dialog and the way on to the main screen. The privacy dialog is found among Robolectric's shown
 * dialogs by its agree button. start dismisses dialogs left from an earlier start, so each start
 * sees only its own dialog. awaitStarted peeks until a started activity is queued, then takes it
 * off the queue. The agree/cancel test starts the app three times in one test and relies on the
 * choice being remembered between starts.
 */
package com.norridor.gomyvillage.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Reassigned when a test restarts the server, so tearDown stops the instance that is current.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The privacy dialog comes with the splash advert until the user agrees; its links open the pages; the countdown opens the main screen. */
    @Test
    public void privacyIsAskedUntilAgreedThenTheCountdownOpensMain() throws Exception {
        Activity splash = start();
        Dialog privacy = privacy();
        assertNotNull(privacy);
        TextView content = privacy.findViewById(R.id.tvPrivacy_content);
        // The spans come back in text order: the first opens the privacy policy page and the
        // second the service agreement, as the page's Tittle extra shows.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals("隐私政策", openLink(links[0], content));
        assertEquals("服务协议", openLink(links[1], content));

        // Cancelling does not block the app. The countdown still opens the main screen.
        Host.tap(privacy.findViewById(R.id.tvPrivacy_cancel));
        assertEquals(MainActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());

        // cancelled: asked again on the next start; agreed: not asked any more
        Activity second = start();
        Host.tap(privacy().findViewById(R.id.tvPrivacy_agree));
        assertEquals(MainActivity.class.getName(), awaitStarted(second).getComponent().getClassName());
        Activity third = start();
        // After agreeing, no dialog is expected, so the wait is for the main screen's start. Only
        // then is the absence of the dialog checked.
        Host.runUntil(() -> shadowOf(third).peekNextStartedActivity() != null, 10);
        assertNull(privacy());
        assertEquals(MainActivity.class.getName(), awaitStarted(third).getComponent().getClassName());
    }

    /** Skip opens the main screen before the advert answers. */
    @Test
    public void skipOpensMain() throws Exception {
        // With the server down, the advert never arrives, so the skip works without it.
        server.stop();
        Activity splash = Host.open(launch());
        Host.tap(splash.findViewById(R.id.tvSplash_pass));
        // getNextStartedActivity takes the intent off the queue, unlike the peek used in start.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        server = Host.startServer();
    }

    /** When the advert cannot be had, the privacy dialog still comes. */
    @Test
    public void privacyIsAskedWhenTheAdvertFails() throws Exception {
        server.stop();
        Activity splash = Host.open(launch());
        // Waits until the advert request has its failed answer, so the dialog is checked after the
        // error path has run.
        assertTrue(Host.runUntil(() -> Host.answered(splash), 10));
        assertNotNull(privacy());
        server = Host.startServer();
    }

    /** An answer with no advert in it (an empty list) still brings the privacy dialog. */
    @Test
    public void privacyIsAskedWithoutAnAdvert() throws Exception {
        // The URL is a static field shared by all tests, so it is saved here and restored in
        // finally even if an assertion fails.
        String adverts = CommonUrl.requestSplishAdvUrl;
        // the favourites of no user: a success with an empty list
        CommonUrl.requestSplishAdvUrl = "api/JingQuLuXian/GetCollectJingQuList";
        try {
            Activity splash = Host.open(launch());
            assertTrue(Host.runUntil(() -> Host.answered(splash), 10));
            assertNotNull(privacy());
        } finally {
            CommonUrl.requestSplishAdvUrl = adverts;
        }
    }

    private static Intent launch() {
        // The launch intent of the package, so the test starts from whatever activity the app
        // declares as its entry.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static Activity start() throws Exception {
        // getShownDialogs also lists dialogs from earlier starts. Dismissing them stops privacy
        // from returning a stale one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        Activity splash = Host.open(launch());
        // Either outcome ends the wait, whether a dialog appears or a screen is started. Callers
        // check which one it was.
        Host.runUntil(() -> privacy() != null || shadowOf(splash).peekNextStartedActivity() != null, 10);
        return splash;
    }

    private static Dialog privacy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing skips dismissed dialogs, and the agree button marks the privacy one.
            if (dialog.isShowing() && dialog.findViewById(R.id.tvPrivacy_agree) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String openLink(ClickableSpan link, TextView content) throws Exception {
        Host.tap(content);
        // The span's onClick is called directly on the content view. The screen it starts is then
        // taken with openStarted.
        link.onClick(content);
        Activity page = Host.openStarted();
        assertTrue(page instanceof WebContentActivity);
        // The extra key is read exactly as spelled, "Tittle".
        return page.getIntent().getStringExtra("Tittle");
    }

    private static Intent awaitStarted(Activity splash) {
        // Peeking only waits without taking the intent. The following get takes it, so the next
        // wait sees a later start.
        Host.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10);
        return shadowOf(splash).getNextStartedActivity();
    }
}
