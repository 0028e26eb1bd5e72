/*
 * Checks changing the password, logging out and deleting the account from the settings screen.
 * Each test logs in through Shown.mineTab and reaches settings through the settings helper. Codes
 * are sent from the edit screen first and then read back from the stub server. The password form
 * refuses a short password and then a mismatched confirmation before it sends anything. The
 * failure test stops the server after every field is valid, then starts a new one for tearDown.
 */
package com.norridor.gomyvillage.MineManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.Shown;
import com.norridor.gomyvillage.MineManager.controller.PwdEditActivity;
import com.norridor.gomyvillage.MineManager.controller.SettingActivity;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.CommonPreferences;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reassigned when the failure test restarts it, so tearDown stops the current instance.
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

    /** Settings change the password with an SMS code (a short one or a differing confirmation is refused), log out, and the new password logs in. */
    @Test
    public void changePasswordThenLogOut() throws Exception {
        Activity settings = settings();
        Host.tap(settings.findViewById(R.id.llSet_edit_pwd));
        Activity edit = Host.openStarted();
        assertTrue(edit instanceof PwdEditActivity);
        ((EditText) edit.findViewById(R.id.etPwdEdit_phone)).setText("13800000000");
        Host.tap(edit.findViewById(R.id.tvPwdEdit_code));
        assertTrue(Shown.toasted("验证码已发送"));
        ((EditText) edit.findViewById(R.id.etPwdEdit_code)).setText(server.verificationCode("13800000000"));
        EditText password = edit.findViewById(R.id.etPwdEdit_pwd);
        // "abc" has three characters and is refused. "newpass", with seven, passes below.
        password.setText("abc");
        Host.tap(edit.findViewById(R.id.tvPwdEdit_submit));
        assertEquals("新密码格式不正确", Shown.toast());
        password.setText("newpass");
        EditText second = edit.findViewById(R.id.etPwdEdit_second);
        // The confirmation "newpas" is one character short of "newpass", so the match check
        // refuses it.
        second.setText("newpas");
        Host.tap(edit.findViewById(R.id.tvPwdEdit_submit));
        assertEquals("两次输入的密码不一致", Shown.toast());
        second.setText("newpass");
        Host.tap(edit.findViewById(R.id.tvPwdEdit_submit));
        assertTrue(Shown.toasted("密码修改成功"));
        // The edit screen finishes only after the success toast has been awaited.
        assertTrue(edit.isFinishing());

        Host.tap(settings.findViewById(R.id.tvSet_exit));
        // The exit needs confirming in a dialog. Confirming it clears the user id to an empty
        // string and opens the login screen.
        Shown.tapInDialog("退出登录");
        assertEquals("", new CommonPreferences(settings).getUserId());
        assertTrue(settings.isFinishing());
        assertTrue(Host.openStarted() instanceof LoginActivity);
        // The final login uses the new password, not the old "123456".
        Host.login("13800000000", "newpass");
    }

    /** Deleting the account logs out, and the account no longer logs in. */
    @Test
    public void deletedAccountNoLongerLogsIn() throws Exception {
        Activity settings = settings();
        Host.tap(settings.findViewById(R.id.llSet_delete));
        Shown.tapInDialog("注销账号");
        // Deletion finishes settings only after the server answers, so it is awaited.
        assertTrue(Host.runUntil(settings::isFinishing, 10));
        assertEquals("", new CommonPreferences(settings).getUserId());
        Activity login = Host.openStarted();
        ((EditText) login.findViewById(R.id.etLogin_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etLogin_pwd)).setText("123456");
        Host.tap(login.findViewById(R.id.llLogin_agree));
        Host.tap(login.findViewById(R.id.tvLogin_login));
        // The old number and password now get the server's "账号不存在" answer.
        assertTrue(Shown.toasted("账号不存在"));
    }

    /** When the server cannot be reached, the password change and the account deletion close their wait; the user stays logged in. */
    @Test
    public void failedRequestsCloseTheirWait() throws Exception {
        Activity settings = settings();
        Host.tap(settings.findViewById(R.id.llSet_edit_pwd));
        Activity edit = Host.openStarted();
        ((EditText) edit.findViewById(R.id.etPwdEdit_phone)).setText("13800000000");
        Host.tap(edit.findViewById(R.id.tvPwdEdit_code));
        assertTrue(Shown.toasted("验证码已发送"));
        ((EditText) edit.findViewById(R.id.etPwdEdit_code)).setText(server.verificationCode("13800000000"));
        ((EditText) edit.findViewById(R.id.etPwdEdit_pwd)).setText("newpass");
        ((EditText) edit.findViewById(R.id.etPwdEdit_second)).setText("newpass");
        server.stop();
        Shown.tapFailsAndClosesItsWait(edit, edit.findViewById(R.id.tvPwdEdit_submit));
        // A failed change leaves the edit screen open.
        assertFalse(edit.isFinishing());

        Host.tap(settings.findViewById(R.id.llSet_delete));
        Shown.tapInDialog("注销账号");
        // With the server still down, the deletion only gets its failed answer. Settings does not
        // finish.
        assertTrue(Host.runUntil(() -> Host.answered(settings), 10));
        assertNull(Shown.dialog("请稍候…"));
        // The stored user id is still "u1", so the failures did not log the user out.
        assertEquals("u1", new CommonPreferences(settings).getUserId());
        server = Host.startServer();
    }

    /**
     * Logs in, opens the 平台设置 row from the 我的 tab and returns the settings screen it started.
     */
    private static Activity settings() throws Exception {
        Activity main = Shown.mineTab();
        Shown.tapRow(main.getWindow().getDecorView(), "平台设置");
        Activity settings = Host.openStarted();
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }
}
