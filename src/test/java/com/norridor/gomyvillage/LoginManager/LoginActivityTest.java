/*
 * Drives the login screen and the SMS-code and registration screens it opens, each test against a
 * fresh stub AppServer started in setUp and stopped in tearDown. The tap and type helpers reach
 * views on the login screen by id, while views on screens opened later are reached through the
 * Activity that Host.openStarted returns. Toasts and dialogs are read through Shown, and answers
 * from the server arrive later, so such checks poll with Host.runUntil or Shown.toasted. A code
 * has to be sent from the screen before server.verificationCode can supply it. The tests without a
 * server stop it only after every field is filled, then start a new one for tearDown to stop.
 */
package com.norridor.gomyvillage.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginMessageActivity;
import com.norridor.gomyvillage.LoginManager.controller.RegisterActivity;
import com.norridor.gomyvillage.MainManager.Shown;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.CommonPreferences;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Reassigned by the tests that stop and restart the server, so tearDown stops the instance
     * that is current.
     */
    private AppServer server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Opened once per test and kept, so later checks can ask whether the SMS or registration
        // path also finished it.
        login = Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Each missing input has its message, a wrong password the server's; then the login opens the main screen whose 我的 tab shows the user. */
    @Test
    public void passwordLoginChecksItsInputThenShowsTheUser() throws Exception {
        // With both fields empty, the name is checked first. The steps below clear each check in
        // turn: name, password, agreement, then the server's answer.
        tap(R.id.tvLogin_login);
        assertEquals("请填写用户名/手机号", Shown.toast());
        type(R.id.etLogin_name, "13800000000");
        tap(R.id.tvLogin_login);
        assertEquals("请填写密码", Shown.toast());
        type(R.id.etLogin_pwd, "123456");
        tap(R.id.tvLogin_login);
        // The agreement box is not yet ticked, so a dialog stops the login. It has to be closed
        // before llLogin_agree is tapped.
        assertNotNull(Shown.dialog("请先阅读并同意相关协议~"));
        Shown.tapInDialog("确定");
        tap(R.id.llLogin_agree);
        // This time the request reaches the server, and its refusal comes back later, so the toast
        // is awaited rather than read at once.
        type(R.id.etLogin_pwd, "654321");
        tap(R.id.tvLogin_login);
        assertTrue(Shown.toasted("密码错误"));

        type(R.id.etLogin_pwd, "123456");
        tap(R.id.tvLogin_login);
        // The login screen finishes only after the server accepts the login. openStarted is called
        // after that so it picks up the screen the login started.
        Host.runUntil(login::isFinishing, 10);
        Activity main = Host.openStarted();
        assertTrue(main instanceof MainActivity);
        // Index 2 is the 我的 tab, as mapped in Shown.tab.
        Shown.tab(main, 2);
        TextView name = main.findViewById(R.id.tvMine_name);
        // The name is filled in only after the user's data arrives, so it is polled.
        assertTrue(Host.runUntil(() -> "乡村游客".contentEquals(name.getText()), 10));
        assertEquals("爱旅行", ((TextView) main.findViewById(R.id.tvMine_tag)).getText().toString());
    }

    /** When the server cannot be reached the login closes its wait and says so. */
    @Test
    public void passwordLoginWithoutTheServerClosesItsWait() throws Exception {
        type(R.id.etLogin_name, "13800000000");
        type(R.id.etLogin_pwd, "123456");
        tap(R.id.llLogin_agree);
        // Stopped after all input is valid, so the only failure left is the request itself.
        server.stop();
        Shown.tapFailsAndClosesItsWait(login, login.findViewById(R.id.tvLogin_login));
        // A server that is running again gives tearDown something to stop.
        server = Host.startServer();
    }

    /** An SMS code is sent only to a well-formed phone, the button counts down, and the code logs in. */
    @Test
    public void smsCodeLogin() throws Exception {
        tap(R.id.tvLogin_message);
        Activity sms = Host.openStarted();
        assertTrue(sms instanceof LoginMessageActivity);
        ((EditText) sms.findViewById(R.id.etMessage_phone)).setText("1380000");
        // "1380000" has only seven digits, so the format check refuses it before any code is
        // requested.
        Host.tap(sms.findViewById(R.id.tvMessage_code));
        assertEquals("手机号格式不正确", Shown.toast());
        ((EditText) sms.findViewById(R.id.etMessage_phone)).setText("13800000000");
        // The submit button is pressed with a valid phone but no code sent, which shows that
        // sending comes before submitting.
        Host.tap(sms.findViewById(R.id.tvMessage_submit));
        assertEquals("请发送验证码", Shown.toast());
        Host.tap(sms.findViewById(R.id.tvMessage_code));
        assertTrue(Shown.toasted("验证码已发送"));
        TextView code = sms.findViewById(R.id.tvMessage_code);
        // After a send, the code button is disabled and shows a countdown whose text contains "s".
        assertFalse(code.isClickable());
        assertTrue(code.getText().toString().contains("s"));
        ((EditText) sms.findViewById(R.id.etMessage_code)).setText(server.verificationCode("13800000000"));
        // The SMS screen reuses the login screen's llLogin_agree id for its agreement box.
        Host.tap(sms.findViewById(R.id.llLogin_agree));
        Host.tap(sms.findViewById(R.id.tvMessage_submit));
        assertTrue(Host.runUntil(sms::isFinishing, 10));
        // A successful code login also finishes the login screen behind it and stores user id "u1"
        // in the shared preferences.
        assertTrue(login.isFinishing());
        assertEquals("u1", new CommonPreferences(sms).getUserId());
        assertTrue(Host.openStarted() instanceof MainActivity);
    }

    /** When the server cannot be reached after the code was sent, the code login closes its wait and says so. */
    @Test
    public void smsCodeLoginWithoutTheServerClosesItsWait() throws Exception {
        tap(R.id.tvLogin_message);
        Activity sms = Host.openStarted();
        ((EditText) sms.findViewById(R.id.etMessage_phone)).setText("13800000000");
        Host.tap(sms.findViewById(R.id.tvMessage_code));
        assertTrue(Shown.toasted("验证码已发送"));
        ((EditText) sms.findViewById(R.id.etMessage_code)).setText(server.verificationCode("13800000000"));
        Host.tap(sms.findViewById(R.id.llLogin_agree));
        server.stop();
        Shown.tapFailsAndClosesItsWait(sms, sms.findViewById(R.id.tvMessage_submit));
        server = Host.startServer();
    }

    /** Registration wants a password of at least 6 characters, then logs the new user in. */
    @Test
    public void registerNewPhone() throws Exception {
        // The registration screen is reached from the login screen and shares the same flow of
        // sending a code and then submitting.
        tap(R.id.tvLogin_register);
        Activity register = Host.openStarted();
        assertTrue(register instanceof RegisterActivity);
        ((EditText) register.findViewById(R.id.etRegister_phone)).setText("13911112222");
        Host.tap(register.findViewById(R.id.tvRegister_code));
        assertTrue(Shown.toasted("验证码已发送"));
        ((EditText) register.findViewById(R.id.etRegister_code)).setText(server.verificationCode("13911112222"));
        EditText password = register.findViewById(R.id.etRegister_pwd);
        password.setText("12345");
        Host.tap(register.findViewById(R.id.tvRegister_submit));
        // "12345" has five characters and is refused, and the password field is cleared. "abcdef",
        // with six, passes below.
        assertEquals("密码格式不正确", Shown.toast());
        assertEquals("", password.getText().toString());
        password.setText("abcdef");
        Host.tap(register.findViewById(R.id.llLogin_agree));
        Host.tap(register.findViewById(R.id.tvRegister_submit));
        // The success dialog appears only after the server answers. Its 确定 button finishes both
        // the registration and login screens and starts the main screen.
        assertTrue(Host.runUntil(() -> Shown.dialog("注册成功") != null, 10));
        Shown.tapInDialog("确定");
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(Host.openStarted() instanceof MainActivity);
        // The phone number entered is stored as the login name.
        assertEquals("13911112222", new CommonPreferences(register).getUserLoginName());
    }

    /** When the server cannot be reached after the code was sent, registration closes its wait and says so. */
    @Test
    public void registerWithoutTheServerClosesItsWait() throws Exception {
        tap(R.id.tvLogin_register);
        Activity register = Host.openStarted();
        ((EditText) register.findViewById(R.id.etRegister_phone)).setText("13911112222");
        Host.tap(register.findViewById(R.id.tvRegister_code));
        assertTrue(Shown.toasted("验证码已发送"));
        ((EditText) register.findViewById(R.id.etRegister_code)).setText(server.verificationCode("13911112222"));
        ((EditText) register.findViewById(R.id.etRegister_pwd)).setText("abcdef");
        Host.tap(register.findViewById(R.id.llLogin_agree));
        server.stop();
        Shown.tapFailsAndClosesItsWait(register, register.findViewById(R.id.tvRegister_submit));
        server = Host.startServer();
    }

    /**
     * Looks ids up on the login screen only. Other screens call Host.tap on their own views.
     */
    private void tap(int id) {
        Host.tap(login.findViewById(id));
    }

    /**
     * Sets the text directly with setText, with no key events.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }
}
