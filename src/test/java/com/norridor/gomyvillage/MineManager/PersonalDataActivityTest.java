/*
 * Tests the personal-data screen against the local app server: nickname and tag saving, the
 * failure path, and the avatar pipeline from permission request through image chooser, uCrop and
 * upload. The activity result of each step is handed back by hand through Robolectric's shadow,
 * since no real chooser or system dialog runs. The personal helper opens the screen from the 我的
 * tab and waits until the user's data has loaded, so later edits are not overwritten by that load.
 */
package com.norridor.gomyvillage.MineManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.MainManager.Shown;
import com.norridor.gomyvillage.MineManager.controller.PersonalDataActivity;
import com.norridor.gomyvillage.R;
import com.norridor.stubserver.AppServer;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Native graphics mode makes Bitmap encoding, decoding and cropping do real pixel work, which the
 * avatar test relies on when it checks the cropped size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataActivityTest {

    /**
     * Reassigned by failedSaveClosesItsWait, so tearDown stops the current server.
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

    /** Nickname and tag are saved, and the 我的 tab shows them on return. */
    @Test
    public void nicknameAndTagAreSaved() throws Exception {
        Activity main = Shown.mineTab();
        // Returns only after the loaded nickname is shown, so the setText calls below are not
        // replaced by the load.
        Activity personal = personal(main);
        ((EditText) personal.findViewById(R.id.my_message_name)).setText("山里人");
        ((EditText) personal.findViewById(R.id.my_message_tag)).setText("爱爬山");
        Host.tap(personal.findViewById(R.id.submitInfo));
        assertTrue(Shown.toasted("修改成功"));
        TextView name = main.findViewById(R.id.tvMine_name);
        // Switching to tab 0 and back to tab 2 (the 我的 tab) makes the tab show the user again, so
        // the saved values are looked for there.
        Shown.tab(main, 0);
        Shown.tab(main, 2);
        assertTrue(Host.runUntil(() -> "山里人".contentEquals(name.getText()), 10));
        assertEquals("爱爬山", ((TextView) main.findViewById(R.id.tvMine_tag)).getText().toString());
    }

    /** When the server cannot be reached, saving closes its wait and says so. */
    @Test
    public void failedSaveClosesItsWait() throws Exception {
        Activity personal = Host.open(new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        // The screen's first load must finish while the server is up; only the save should meet
        // the stopped server.
        assertTrue(Host.runUntil(() -> Host.answered(personal), 10));
        server.stop();
        Shown.tapFailsAndClosesItsWait(personal, personal.findViewById(R.id.submitInfo));
        // A new server, so tearDown has one to stop.
        server = Host.startServer();
    }

    /** A tap on the avatar asks for the permissions, picks an image, crops it 1:1 and uploads it. */
    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        Activity personal = personal(Shown.mineTab());
        Host.tap(personal.findViewById(R.id.my_message_header));
        ShadowActivity.PermissionsRequest asked = shadowOf(personal).getLastRequestedPermission();
        shadowOf(personal.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported granted.
        int[] granted = new int[asked.requestedPermissions.length];
        personal.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // The chooser intent is kept, because receiveResult must be given the intent that was
        // started.
        Intent chooser = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picked = new File(personal.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300 by 200 picture is not square, so a square result at the end shows that the 1:1
            // crop took place.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(personal).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Peeked, not taken, so Host.openStarted can still open the crop screen it describes.
        Intent cropRequest = shadowOf(personal).peekNextStartedActivityForResult().intent;
        Activity crop = Host.openStarted();
        assertTrue(crop instanceof UCropActivity);
        // the crop screen loads the picture, then its toolbar's crop action crops and saves it
        ImageView picture = ((UCropView) crop.findViewById(com.yalantis.ucrop.R.id.ucrop)).getCropImageView();
        // The crop view loads the picture after the activity opens, so cropping waits until it has
        // a drawable.
        assertTrue(Host.runUntil(() -> picture.getDrawable() != null, 10));
        crop.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        // The crop activity finishes only once the cropped file is written.
        assertTrue(Host.runUntil(crop::isFinishing, 10));
        // The crop's own result code and intent are passed back to the personal screen, which then
        // uploads the image.
        shadowOf(personal).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(Shown.toasted("头像修改成功"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) personal.findViewById(R.id.my_message_header)).getDrawable()).getBitmap();
        // Example: the 300 by 200 source must come out with equal width and height after the 1:1
        // crop.
        assertEquals(shown.getWidth(), shown.getHeight());

        // the server now serves the uploaded avatar as the user's
        String info;
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/api/Customer/GetOneCustInfo?custID=u1").openStream()) {
            info = new String(in.readAllBytes(), "UTF-8");
        }
        // The whole answer is the message, so a failure shows what the server returned for u1.
        assertTrue(info, info.contains("head-u1-"));
    }

    private static Activity personal(Activity main) throws Exception {
        Host.tap(main.findViewById(R.id.tvMine_personal));
        Activity personal = Host.openStarted();
        assertTrue(personal instanceof PersonalDataActivity);
        EditText name = personal.findViewById(R.id.my_message_name);
        // The test expects the server to give this user the nickname 乡村游客.
        assertTrue(Host.runUntil(() -> "乡村游客".contentEquals(name.getText()), 10));
        return personal;
    }
}
