/*
 * Runs the sign-up screen. A phone number is checked and sent to the server for an SMS code, and a
 * server success answer starts a 60-second countdown on the code button. The form then checks each
 * field in a fixed order before it posts the phone, password and code as JSON. Both requests go
 * through the base class's request, doInBackground and onSuccess/onFailure cycle, keyed by request
 * code. A successful registration saves the returned user to preferences and shows a dialog whose
 * button closes the login screen, opens MainActivity and closes this screen.
 */
package com.norridor.gomyvillage.LoginManager.controller;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norridor.gomyvillage.BaseViewManager.AppManager;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.LoginManager.model.UserLoginModel;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.CommonUtils;
import com.norridor.gomyvillage.Utils.DatePickerUtil.CountDownTimer;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.DialogToast.SelfOneButtonDialog;
import com.norridor.huibase.Utils.JsonMananger;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 用户注册
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.llRegister_left)
    private LinearLayout llRegister_left;
    @ViewInject(R.id.etRegister_phone)
    private EditText etRegister_phone;
    @ViewInject(R.id.etRegister_code)
    private EditText etRegister_code;
    @ViewInject(R.id.tvRegister_code)
    private TextView tvRegister_code;
    @ViewInject(R.id.etRegister_pwd)
    private EditText etRegister_pwd;
    @ViewInject(R.id.ivRegister_pwd)
    private ImageView ivRegister_pwd;
    @ViewInject(R.id.llLogin_agree)
    private LinearLayout llLogin_agree;
    @ViewInject(R.id.ivLogin_agree)
    private ImageView ivLogin_agree;
    @ViewInject(R.id.tvLogin_agree)
    private TextView tvLogin_agree;

    @ViewInject(R.id.tvRegister_submit)
    private TextView tvRegister_submit;
    @ViewInject(R.id.tvRegister_login)
    private TextView tvRegister_login;

    /**
     * Holds the launching intent, whose "Phone" extra pre-fills the phone field.
     */
    private Intent intent;
    private LoginActivity loginActivity;
    private CountDownTimer timer;
    private UpdateUIValidationCode updateUIValidationCode;
    /**
     * loginPhone is the number that passed the format check when a code was requested, so the
     * submit step can compare it with the field's current text.
     */
    private String loginPhone="", messageCode="", loginPwd ="";
    /**
     * Set only when the server reports success for a code request, and never reset, so submitting
     * needs at least one successful send on this screen.
     */
    private boolean isSendCode = false; //是否发送验证码
    private boolean isAgree = false;
    private boolean isPwdOpen = false; //判断密码是否开启
    private boolean isSecondOpen = false; //二次密码
    /**
     * JSON body for the register call, built in registerSubmitUserInfo just before the request is
     * queued.
     */
    private String registerParams="";

    @Override
    public void initView(String tittle) {
        super.initView("");
        intent = getIntent();
        // A missing extra gives null, which leaves the field empty.
        etRegister_phone.setText(intent.getStringExtra("Phone"));
        initViewListener();
    }

    private void initViewListener() {
        View[] registerViews = {tvRegister_code, ivRegister_pwd, llLogin_agree,
                tvLogin_agree, tvRegister_submit, llRegister_left, tvRegister_login,tvLogin_agree};
        for (View view : registerViews) {
            view.setOnClickListener(this);
        }
        // gotoMainActivity calls finish() on this reference, so a LoginActivity instance must be
        // registered with AppManager by the time registration succeeds.
        loginActivity = (LoginActivity) AppManager.getAppManager().getActivity(LoginActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRegister_left:
                finish();
                break;
            case R.id.tvRegister_code:
                // The number is stored even when the format check fails, so loginPhone tracks the
                // last number typed before a code request.
                loginPhone =etRegister_phone.getText().toString();
                if(!CommonUtils.isTelPhoneNumber(loginPhone)){
                    ToastUtils.showAnimErrorToast("手机号格式不正确");
                }else {
                    sendPhoneMessageCode();
                }
                break;
            // Switching the input type between the password and visible-password variations masks
            // or shows the typed text, and the icon follows isPwdOpen.
            case R.id.ivRegister_pwd:
                if (isPwdOpen) {
                    isPwdOpen = false;
                    ivRegister_pwd.setImageResource(R.drawable.pwd_close);
                    etRegister_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPwdOpen = true;
                    ivRegister_pwd.setImageResource(R.drawable.pwd_open);
                    etRegister_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.llLogin_agree:
                if (isAgree) {
                    isAgree = false;
                    ivLogin_agree.setImageResource(R.mipmap.ic_agree);
                } else {
                    isAgree = true;
                    ivLogin_agree.setImageResource(R.mipmap.ic_agreed);
                }
                break;
            case R.id.tvLogin_agree:
                // The agreement page opens only when HuiApp.isCanClick() returns true.
                if (HuiApp.isCanClick()) {
                    Intent intent = new Intent(mContext, WebContentActivity.class);
                    intent.putExtra("Tittle", "注册协议");
                    startActivity(intent);
                }
                break;
            case R.id.tvRegister_submit:
                String phone = etRegister_phone.getText().toString();
                messageCode = etRegister_code.getText().toString();
                loginPwd = etRegister_pwd.getText().toString();

                // Checks run in this order and only the first failure is shown. For example, a
                // code sent to 13800000000 followed by an edit of the field to 13900000000 passes
                // the earlier checks but stops at the phone comparison. A 5-character password
                // stops earlier and also clears the password field.
                if (phone.equals("")) {
                    ToastUtils.showAnimErrorToast("请输入手机号");
                } else if (!isSendCode) {
                    ToastUtils.showAnimErrorToast("请发送验证码");
                } else if (TextUtils.isEmpty(messageCode)) {
                    ToastUtils.showAnimErrorToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(loginPwd)) {
                    ToastUtils.showAnimErrorToast("请输入密码");
                } else if (loginPwd.length() < 6) {
                    ToastUtils.showAnimErrorToast("密码格式不正确");
                    etRegister_pwd.setText("");
                } else if (!phone.equals(loginPhone)) {
                    ToastUtils.showAnimErrorToast("手机号不正确");
                } else if (!isAgree) {
                    showOneDialog("请先阅读并同意去俺村协议~");
                } else {
                    registerSubmitUserInfo();
                }
                break;
            case R.id.tvRegister_login:
                // Opens the login screen without finishing this one.
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendPhoneMessageCode() {
        requestMap = new HashMap<>();
        // requestMap is the base class's shared map, which doInBackground sends as GET parameters
        // for this request code.
        requestMap.put("phone", loginPhone);
        // REQUEST_SEND_CODE and REQUEST_REGISTER must match the cases in doInBackground and onSuccess, or the
        // response is silently dropped.
        request(CommonCode.REQUEST_SEND_CODE, true);
    }

    /**
     * 用户注册
     */
    public void registerSubmitUserInfo() {
        // The loading dialog is closed again by registerToData or onFailure.
        dialog.show();
        HashMap<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("phone",loginPhone);
        requestBodyMap.put("psd",loginPwd);
        requestBodyMap.put("yanzhengma",messageCode);
        // The body is serialized to JSON here and kept in registerParams because doInBackground
        // for REQUEST_REGISTER posts this string, not a map.
        registerParams = RequestParamsModel.commonRequestParamsToJson(requestBodyMap);
        request(CommonCode.REQUEST_REGISTER, true);
    }


    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            // The send-code call is a GET built from requestMap, and registration is a POST of the
            // prepared JSON string.
            case CommonCode.REQUEST_SEND_CODE:
                action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestSendMsgCodeUrl);
                break;
            case CommonCode.REQUEST_REGISTER:
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestLoginMesUrl);
                break;
        }
    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        // Each response is handed on as its string form. A null result would throw here, before
        // the parsers' own empty checks.
        switch (requestCode) {
            case CommonCode.REQUEST_SEND_CODE:
                getPhoneCodeToData(result.toString());
                break;
            case CommonCode.REQUEST_REGISTER:
                registerToData(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Any failure of either request closes the loading dialog, shows the same network toast and
        // leaves isSendCode and the countdown unchanged.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * Installs a listener and invokes it straight away, so the countdown starts synchronously
     * inside the success handler.
     */
    public void sendMessageCode() {
        setOnListener(new UpdateUIValidationCode() {
            @Override
            public void setUpdateUIValidationCode() {
                upDatePhoneVerificationCodeUI();
            }
        });
        requestVerificationCode();
    }


    private void requestVerificationCode() {
        updateUIValidationCode.setUpdateUIValidationCode();
    }

    private void upDatePhoneVerificationCodeUI() {
        // Posting to the button queues the timer start on the main thread. The timer gets the
        // button view, a 60000 ms span and a 1000 ms step, which makes 60 ticks.
        tvRegister_code.post(new Runnable() {
            @Override
            public void run() {
                timer = new CountDownTimer(mContext, tvRegister_code, 60000, 1000);
                timer.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen's button; it stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOnListener(UpdateUIValidationCode updateUIValidationCode) {
        this.updateUIValidationCode = updateUIValidationCode;
    }

    public interface UpdateUIValidationCode {
        void setUpdateUIValidationCode();
    }

    /**
     * Closes the loading dialog, then turns the response into a StatusMessage. Only a "success"
     * state marks the code as sent and starts the countdown. Any other state shows the server's
     * message, an empty or unparsable body shows the request-failed text, and a parse
     * HttpException shows the unusual-request text.
     */
    public void getPhoneCodeToData(String resultInfo) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                StatusMessage messageData = JsonMananger.jsonToBean(resultInfo, StatusMessage.class);
                if (messageData != null) {
                    if (messageData.getState().equals("success")) {
                        isSendCode = true;
                        sendMessageCode();
                        ToastUtils.showAnimSuccessToast(messageData.getMessage());
                    } else {
                        ToastUtils.showAnimErrorToast(messageData.getMessage());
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
     * Registration counts as successful only when the state is "success" and the data list has at
     * least one entry. The first entry's id, nickname, account and head icon are saved as the
     * logged-in user before the success dialog appears, and any other state shows the server's
     * message.
     */
    public void registerToData(String resultInfo) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                UserLoginModel loginModel = JsonMananger.jsonToBean(resultInfo, UserLoginModel.class);
                if (loginModel != null) {
                    if (loginModel.getState().equals("success") && loginModel.getData().size() > 0) {
                        UserLoginModel.DataDTO dataDTO = loginModel.getData().get(0);
                        commonPreferences.saveUserLoginInfo(dataDTO.getF_Id(), dataDTO.getF_NickName(), dataDTO.getF_Account(),dataDTO.getF_HeadIcon());
                        showRegisterSuccessDialog("注册成功");
                    } else {
                        ToastUtils.showAnimErrorToast(loginModel.getMessage());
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
     * 注册成功
     */
    private void showRegisterSuccessDialog(String message) {
        // This local dialog shadows the inherited loading dialog field, so the click handler
        // dismisses only itself.
        SelfOneButtonDialog dialog = new SelfOneButtonDialog(RegisterActivity.this);
        // Not cancelable, so the screen can be left only through the button, which always runs
        // gotoMainActivity.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setYesOnclickListener("确定", new SelfOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                gotoMainActivity();
            }
        });
        dialog.show();
    }

    private void gotoMainActivity() {
        loginActivity.finish();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
