/*
 * Password login screen: the user enters an account and password and ticks the agreement, and the
 * credentials are sent as a JSON POST through the base class's request cycle. A success reply
 * stores the first user record in preferences and opens the main screen. The request is split in
 * steps: requestPwdLoginUrl builds the body into registerParams, doInBackground posts it under
 * REQUEST_LOGIN, and onSuccess or onFailure hands the reply to loginClassBeanData or shows a
 * network error. When registration, or request code 4004, returns RESULT_OK, startLogin fills the
 * fields from the result, marks the agreement accepted and runs the same login request.
 */
package com.norridor.gomyvillage.LoginManager.controller;

import android.content.Intent;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.LoginManager.model.UserLoginModel;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.CommonUtils;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.DialogToast.SelfOneButtonDialog;
import com.norridor.huibase.Utils.DialogToast.SelfTwoButtonDialog;
import com.norridor.huibase.Utils.GetDeviceId;
import com.norridor.huibase.Utils.JsonMananger;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.back_img)
    private ImageView back_img;
    @ViewInject(R.id.etLogin_name)
    private EditText etLogin_name;
    @ViewInject(R.id.etLogin_pwd)
    private EditText etLogin_pwd;
    @ViewInject(R.id.ivLogin_pwd)
    private ImageView ivLogin_pwd;
    @ViewInject(R.id.tvLogin_register)
    private TextView tvLogin_register;
    @ViewInject(R.id.tvLogin_login)
    private TextView tvLogin_login;
    @ViewInject(R.id.tvLogin_message)
    private TextView tvLogin_message;
    @ViewInject(R.id.ivLogin_agree)
    private ImageView ivLogin_agree;
    @ViewInject(R.id.llLogin_agree)
    private LinearLayout llLogin_agree;
    @ViewInject(R.id.tvLogin_agree)
    private TextView tvLogin_agree;

    /**
     * Tracks whether the password is shown in clear text; each tap on ivLogin_pwd flips it
     * together with the icon and the input type.
     */
    private boolean isPwdOpen = false;
    /**
     * Gates the login button; the agreement row flips it, and startLogin forces it to true.
     */
    private boolean isAgree = false;
    private GetDeviceId deviceIdUtils;
    /**
     * Written from a background thread by requestAndroidDeviceId, so it stays null until that
     * thread has finished.
     */
    public String deviceID;
    /**
     * Copied from the text fields on each login tap, or from the returned Intent in startLogin,
     * and then read by requestPwdLoginUrl.
     */
    private String loginName = "", loginPwd = "";
    /**
     * Holds the JSON body between requestPwdLoginUrl and doInBackground, which runs later under
     * request id REQUEST_LOGIN.
     */
    private String registerParams = "";
    /**
     * Used for the SMS login launch; the other branches build local Intents instead.
     */
    private Intent intent = null;

    @Override
    public void initView(String tittle) {
        // The base setup always receives an empty title, whatever argument is passed in.
        super.initView("");

        // Wires six views to this activity's onClick and underlines the register link.
        registerListener();

        // The Message extra selects a notice. The remote-login value shows a dialog only when
        // preferences flag an other-device login, the timeout value always shows one, and the
        // upgrade value does nothing. Any other value, or no value, is ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Message"))) {
            if (getIntent().getStringExtra("Message").equals("异地登录")) {//异地登录
                if (commonPreferences.getIsOtherDeviceLogin())
                    showOtherLoginDialog(getResources().getString(R.string.test_other_login));
            } else if (getIntent().getStringExtra("Message").equals("登录超时")) {//登录超时
                showOtherLoginDialog(getResources().getString(R.string.test_login_timeout));
            } else if (getIntent().getStringExtra("Message").equals("系统升级")) {//系统升级
            }
        }

        // back_img is not in registerListener's array; this listener closes the screen directly.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // -----------------------申请设备唯一标识-----------------------
    public void requestAndroidDeviceId() {
        // The id is read on a new thread, so the lookup stays off the UI thread. Any exception is
        // printed and leaves deviceID unchanged.
        deviceIdUtils = new GetDeviceId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deviceID = deviceIdUtils.getDeviceId(LoginActivity.this.mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //---------------------------------------------------------------------------
    private void registerListener() {
        // Every view in this array, including the agreement text, routes to onClick, which
        // dispatches by view id.
        View[] views = {
                ivLogin_pwd, tvLogin_message, llLogin_agree,
                tvLogin_login, tvLogin_register, tvLogin_agree
        };
        for (int i = 0, len = views.length; i < len; i++) {
            views[i].setOnClickListener(this);
        }

        // setFlags replaces all existing paint flags with the underline flag, which clears
        // anti-aliasing; the next line turns it back on.
        tvLogin_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLogin_register.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ivLogin_pwd:
                // The password variation masks the characters; the visible-password variation,
                // set without a class, shows them.
                if (isPwdOpen) {
                    isPwdOpen = false;
                    ivLogin_pwd.setImageResource(R.drawable.pwd_close);
                    etLogin_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPwdOpen = true;
                    ivLogin_pwd.setImageResource(R.drawable.pwd_open);
                    etLogin_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tvLogin_register:
                gotoRegisterActivity();
                break;
            // Both fields are read as they are, without trimming. A name made only of spaces
            // passes the empty check below.
            case R.id.tvLogin_login:
                loginName = etLogin_name.getText().toString();
                loginPwd = etLogin_pwd.getText().toString();

                // The checks run in order: empty name, then empty password, then agreement. Only
                // the first failing check is reported, and the request starts only when all three
                // pass.
                if (loginName.equals("")) {
                    ToastUtils.showAnimToast("请填写用户名/手机号");
                } else if (loginPwd.equals("")) {
                    ToastUtils.showAnimToast("请填写密码");
                } else if (!isAgree) {
                    showOneDialog("请先阅读并同意相关协议~");
                } else {
                    requestPwdLoginUrl();
                }
                break;
            case R.id.tvLogin_message:
                // The SMS login screen opens only when HuiApp.isCanClick() returns true. It is
                // launched for a result under REQUESTCODE_MesLogin.
                if (HuiApp.isCanClick()) {
                    intent = new Intent(mContext, LoginMessageActivity.class);
                    startActivityForResult(intent, CommonCode.REQUESTCODE_MesLogin);
                }
                break;

            case R.id.llLogin_agree:
                // Flips the agreement flag and swaps the checkbox icon so the icon matches the
                // flag.
                if (isAgree) {
                    isAgree = false;
                    ivLogin_agree.setImageResource(R.mipmap.ic_agree);
                } else {
                    isAgree = true;
                    ivLogin_agree.setImageResource(R.mipmap.ic_agreed);
                }
                break;
            case R.id.tvLogin_agree:
                if (HuiApp.isCanClick()) {
                    // Opens the agreement page, passing its title under the extra key Tittle.
                    Intent intent = new Intent(mContext, WebContentActivity.class);
                    intent.putExtra("Tittle", "注册协议");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Attaches an empty click listener to the given row, so taps on it do nothing; the image and
     * text arguments are not touched.
     */
    public void showPrivacy(ImageView iv_agree, LinearLayout ll_agree, TextView tv_agree) {

        ll_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // ---------------------------申请登录服务---------------------------
    /**
     * 记录用户每次使用APP的MacId
     */
    public void saveUserPhoneLoginMacId(String loginName) {
        // Saves, as the device id in preferences, the value that CommonUtils.getOrderTime derives
        // from the login name. requestPwdLoginUrl calls this before every password login.
        commonPreferences.saveAndroidDeviceId(CommonUtils.getOrderTime(loginName));
    }

    public void requestPwdLoginUrl() {
        // Shown here and dismissed at the start of loginClassBeanData, or in onFailure.
        dialog.show();
        saveUserPhoneLoginMacId(loginName);
        // Only account and psd go into the map; RequestParamsModel turns the map into the JSON
        // body.
        HashMap<String, String> variablePramMap = new HashMap<>();
        variablePramMap.put("account", loginName);
        variablePramMap.put("psd", loginPwd);
        registerParams = RequestParamsModel.commonRequestParamsToJson(variablePramMap);
        // REQUEST_LOGIN must match the branches in doInBackground and onSuccess, or the response is
        // dropped.
        request(CommonCode.REQUEST_LOGIN, true);
    }

    @Override
    public void doInBackground(int requestID, AsyncResult result) throws HttpException {
        if (requestID == CommonCode.REQUEST_LOGIN) {//登录接口请求
            // Posts the JSON saved by requestPwdLoginUrl to the password-login URL; any other
            // request id does nothing here.
            action.requestPostHttpData(result, registerParams, CommonUrl.requestLoginPasUrl);
        }
    }

    //异步请求成功返回
    @Override
    public void onSuccess(int requestID, Object result) {
        // Replies for other ids are ignored. The reply object is passed on as its string form.
        if (requestID == CommonCode.REQUEST_LOGIN) {
            loginClassBeanData(result.toString());
        }
    }

    //异步请求失败返回
    @Override
    public void onFailure(int requestID, int errorType, Object result) {
        // Every failed request, whatever its id or error type, closes the progress dialog and
        // shows the same network-error toast.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    //发送异步请求数据的处理
    public void loginClassBeanData(String result) {
        // The reply is handled in four ways. Empty text or a null model gives the request-failed
        // toast. A state other than success shows the server's message. An HttpException from the
        // parse gives the unusual-request toast. Success saves the first record and opens the main
        // screen.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                UserLoginModel model = JsonMananger.jsonToBean(result, UserLoginModel.class);
                if (model != null) {
                    // The comparison is case-sensitive, so only exactly success counts.
                    if (model.getState().equals("success")) {
                        // Only the first data record is used; its id, nickname, account and head
                        // icon are stored.
                        UserLoginModel.DataDTO loginData = model.getData().get(0);
                        commonPreferences.saveUserLoginInfo(loginData.getF_Id(), loginData.getF_NickName(), loginData.getF_Account(), loginData.getF_HeadIcon());
                        gotoMainActivity();
                    } else {
                        ToastUtils.showAnimErrorToast(model.getMessage());
                    }
                } else {
                    ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_failed));
                }
            } else {
                ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_failed));
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * 提示用户去注册
     */
    private void showTishi() {
        // Two-button prompt: confirming opens registration and clears both fields, while
        // cancelling only closes the dialog.
        final SelfTwoButtonDialog selfDialog = new SelfTwoButtonDialog(LoginActivity.this);
        selfDialog.setMessage("手机号不存在，立即去注册");
        selfDialog.setYesOnclickListener("确定", new SelfTwoButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                gotoRegisterActivity();
                etLogin_name.setText("");
                etLogin_pwd.setText("");
            }
        });

        selfDialog.setNoOnclickListener("取消", new SelfTwoButtonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    /**
     * 异地登录、登录超时
     */
    private void showOtherLoginDialog(String messageInfo) {
        // The account field is prefilled with the saved login name before the notice appears.
        etLogin_name.setText(commonPreferences.getUserLoginName());
        final SelfOneButtonDialog oneDialog = new SelfOneButtonDialog(LoginActivity.this);
        oneDialog.setMessage(messageInfo);
        oneDialog.setYesOnclickListener("知道了", new SelfOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                oneDialog.dismiss();
            }
        });
        oneDialog.show();
    }

    private void gotoRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // The result comes back to onActivityResult under REQUESTCODE_Register.
        startActivityForResult(intent, CommonCode.REQUESTCODE_Register);
    }

    /**
     * 进入主页的Activity
     */
    private void gotoMainActivity() {
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    //---------------------------------------------------------------------------
    private void startLogin(Intent data) {
        // data must be non-null and carry Phone and Password extras. Both fields and the agreement
        // state are set before the request, so the screen shows what is sent.
        loginName = data.getStringExtra("Phone");
        loginPwd = data.getStringExtra("Password");
        etLogin_name.setText(loginName);
        etLogin_pwd.setText(loginPwd);
        isAgree = true;
        ivLogin_agree.setImageResource(R.mipmap.ic_agreed);
        dialog.show();
        requestPwdLoginUrl();
    }

    //---------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes REQUESTCODE_Register and 4004 are acted on; other results pass through untouched.
        if (requestCode == CommonCode.REQUESTCODE_Register) {
            // RESULT_OK from registration logs in at once with the returned credentials. Result
            // code 1 only copies the returned phone into the account field.
            if (resultCode == RESULT_OK) {//注册成功时登陆
                startLogin(data);
            } else if (resultCode == 1) {
                etLogin_name.setText(data.getStringExtra("Phone"));
            }
        } else if (requestCode == 4004) {//验证码登录获取的身份信息
            if (resultCode == RESULT_OK) {
                startLogin(data);
            }
        }
    }
}
