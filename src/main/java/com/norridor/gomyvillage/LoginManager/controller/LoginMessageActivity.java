/*
 * SMS-code login screen: the user enters a phone number, requests a code, then submits phone and
 * code, with the agreement checkbox as a gate. Two requests go through the base request cycle.
 * REQUEST_SEND_CODE sends the phone as GET parameters; on success it sets isSendCode and starts a
 * 60-second timer on the code button. 1003 posts phone, empty password and code as JSON; on
 * success it stores the first user record and opens the main screen. Submit requires the phone
 * field to still match loginPhone, the number the code was sent to. The LoginActivity instance is
 * looked up at setup so it can be finished along with this screen.
 */
package com.norridor.gomyvillage.LoginManager.controller;

import android.content.Intent;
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
import com.norridor.huibase.Utils.JsonMananger;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Layout and views are bound by the xUtils annotations, each field to the view with its id.
 */
@ContentView(R.layout.activity_login_message)
public class LoginMessageActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.back_img)
    private ImageView back_img;
    @ViewInject(R.id.ll_top_left)
    private LinearLayout ll_top_left;
    @ViewInject(R.id.etMessage_phone)
    private TextView etMessage_phone;
    @ViewInject(R.id.etMessage_code)
    private EditText etMessage_code;
    @ViewInject(R.id.tvMessage_code)
    private TextView tvMessage_code;
    @ViewInject(R.id.tvMessage_submit)
    private TextView tvMessage_submit;
    @ViewInject(R.id.tvMessage_register)
    private TextView tvMessage_register;
    @ViewInject(R.id.ivLogin_agree)
    private ImageView ivLogin_agree;
    @ViewInject(R.id.llLogin_agree)
    private LinearLayout llLogin_agree;
    @ViewInject(R.id.tvLogin_agree)
    private TextView tvLogin_agree;

    /**
     * Set by sendMessageCode just before it is invoked, so it is null until the first successful
     * code response.
     */
    private UpdateUIValidationCode updateUIValidationCode;
    /**
     * Created on each successful code response; onDestroy cancels whichever timer is held last.
     */
    private CountDownTimer timer;
    /**
     * loginPhone is the number the latest code was requested for; messageCode is read from the
     * field at submit.
     */
    private String loginPhone = "", messageCode = "";
    /**
     * isSendCode becomes true after a successful code response and is never reset in this class,
     * so later submits need only a code and a matching phone.
     */
    private boolean isSendCode = false, isAgree = false;

    /**
     * Found through AppManager at setup. gotoMainActivity finishes it, so it must be present there
     * when login succeeds.
     */
    private LoginActivity loginActivity;

    /**
     * Holds the JSON body between registerSubmitUserInfo and doInBackground for request 1003.
     */
    private String registerParams = "";

    @Override
    public void initView(String title) {
        // The base setup receives an empty title, whatever argument is passed in.
        super.initView("");
        initViewListener();
    }

    // ---------------------------------------------------------------------------------------------
    private void initViewListener() {
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // ll_top_left closes the screen through onClick, while back_img has its own listener
        // above.
        View[] views = {
                tvMessage_code, tvMessage_submit, llLogin_agree,
                tvLogin_agree, ll_top_left, tvMessage_register
        };
        for (int i = 0, len = views.length; i < len; i++) {
            views[i].setOnClickListener(this);
        }

        // The cast assumes AppManager returns the registered LoginActivity, or null when none is
        // registered.
        loginActivity = (LoginActivity) AppManager.getAppManager().getActivity(LoginActivity.class);
    }

    /**
     * 监听器
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tvMessage_code:
                // The phone is captured only when a code is requested, and a request is sent only
                // if CommonUtils.isTelPhoneNumber accepts it.
                loginPhone = etMessage_phone.getText().toString();
                if (CommonUtils.isTelPhoneNumber(loginPhone)) {
                    sendPhoneMessageCode();
                } else {
                    ToastUtils.showAnimErrorToast("手机号格式不正确");
                }
                break;
            case R.id.tvMessage_submit:
                String messagePhone = etMessage_phone.getText().toString();
                messageCode = etMessage_code.getText().toString();
                // The checks run in order: phone, code sent, code entered, phone unchanged,
                // agreement. If the number is edited after the code was sent, it no longer equals
                // loginPhone and submit is refused.
                if (messagePhone.equals("")) {
                    ToastUtils.showAnimErrorToast("请输入手机号");
                } else if (!isSendCode) {
                    ToastUtils.showAnimErrorToast("请发送验证码");
                } else if (TextUtils.isEmpty(messageCode)) {
                    ToastUtils.showAnimErrorToast("请输入短信验证码");
                } else if (!messagePhone.equals(loginPhone)) {
                    ToastUtils.showAnimErrorToast("手机号不正确");
                } else if (!isAgree) {
                    showOneDialog("请先阅读并同意相关协议~");
                } else {
                    registerSubmitUserInfo();
                }
                break;
            case R.id.tvMessage_register:
                // Registration is started without a result and this screen closes, so no result
                // from it reaches the password screen.
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                finish();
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
                if (HuiApp.isCanClick()) {
                    Intent agreementIntent = new Intent(mContext, WebContentActivity.class);
                    agreementIntent.putExtra("Tittle", "注册协议");
                    startActivity(agreementIntent);
                }
                break;
        }
    }


    // ---------------------------------------------------------------------------------------------
    //--短信接口验证
    public void sendPhoneMessageCode() {
        // requestMap is sent as GET parameters by doInBackground under REQUEST_SEND_CODE.
        requestMap = new HashMap<>();
        // Replaces the inherited requestMap on each code request, with the phone as its only
        // parameter.
        requestMap.put("phone", loginPhone);
        request(CommonCode.REQUEST_SEND_CODE, true);
    }

    // ---------------------------------------------------------------------------------------------
    public void registerSubmitUserInfo() {
        // Shown here and dismissed in registerToData or onFailure.
        dialog.show();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("phone", loginPhone);
        // Only phone and code carry values; psd is sent as an empty string.
        parameterMap.put("psd", "");
        parameterMap.put("yanzhengma", messageCode);
        registerParams = RequestParamsModel.commonRequestParamsToJson(parameterMap);
        // 1003 must match the branches in doInBackground and onSuccess, or the reply is dropped.
        request(1003, true);
    }

    //---------------------------------------------------------------------------
    @Override
    public void doInBackground(int requestID, AsyncResult result) throws HttpException {
        // REQUEST_SEND_CODE is a GET with requestMap. 1003 is a POST with the JSON in registerParams.
        if (requestID == CommonCode.REQUEST_SEND_CODE) {
            action.requestGetHttpData(result, requestMap, CommonUrl.requestSendMsgCodeUrl);
        } else if (requestID == 1003) {
            action.requestPostHttpData(result, registerParams, CommonUrl.requestLoginMesUrl);
        }
    }

    //异步请求成功返回
    @Override
    public void onSuccess(int requestID, Object result) {
        // Each id has its own handler, and the reply object is passed on as its string form.
        if (requestID == CommonCode.REQUEST_SEND_CODE) {
            getPhoneCodeToData(result.toString());
        } else if (requestID == 1003) {
            registerToData(result.toString());
        }
    }

    //异步请求失败返回
    @Override
    public void onFailure(int requestID, int errorType, Object result) {
        // Every failed request, for either id, closes the dialog and shows the same network-error
        // toast.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    //发送验证码
    public void sendMessageCode() {
        // Installs the listener and fires it at once, so the countdown starts right after a
        // successful code response.
        setOnListener(new UpdateUIValidationCode() {
            @Override
            public void setupdateUIValidationCode() {
                upDatePhoneVerificationCodeUI();
            }
        });
        requestVerificationCode();
    }

    private void requestVerificationCode() {
        // Needs setOnListener to have run first; sendMessageCode always sets the listener before
        // calling this.
        updateUIValidationCode.setupdateUIValidationCode();
    }

    /**
     * 接口回调，更新验证码UI
     */
    public interface UpdateUIValidationCode {
        void setupdateUIValidationCode();
    }

    /**
     * 通过View.post在主线程中启动验证码倒计时
     */
    private void upDatePhoneVerificationCodeUI() {
        tvMessage_code.post(new Runnable() { // 内部通过Handler处理Runnable
            @Override
            public void run() {
                // The timer is given the code button, a 60000 ms total and 1000 ms ticks, which
                // makes 60 one-second steps.
                timer = new CountDownTimer(mContext, tvMessage_code, 60000, 1000);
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

    /**
     * Stores the listener that requestVerificationCode later calls; only the most recently set
     * listener is kept.
     */
    public void setOnListener(UpdateUIValidationCode myListener) {
        updateUIValidationCode = myListener;
    }

    //发送异步请求数据的处理
    public void getPhoneCodeToData(String result) {
        // Empty text or a null status gives the request-failed toast, and an HttpException from
        // the parse gives the unusual-request toast.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                StatusMessage status = JsonMananger.jsonToBean(result, StatusMessage.class);
                if (status != null) {
                    // Only an exact success state sets isSendCode, starts the countdown and shows
                    // the server message as a success toast; any other state shows it as an error.
                    if (status.getState().equals("success")) {
                        isSendCode = true;
                        sendMessageCode();
                        ToastUtils.showAnimSuccessToast(status.getMessage());
                    } else {
                        ToastUtils.showAnimErrorToast(status.getMessage());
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


    //发送异步请求数据的处理
    public void registerToData(String result) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                UserLoginModel model = JsonMananger.jsonToBean(result, UserLoginModel.class);
                if (model != null) {
                    // Success needs both the exact success state and at least one data record;
                    // otherwise the server's message is shown.
                    if (model.getState().equals("success") && model.getData().size() > 0) {
                        // Only the first record is used; its id, nickname, account and head icon
                        // go into preferences.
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
     * 关闭登录页并进入主页的Activity
     */
    private void gotoMainActivity() {
        // The password screen is finished first, so pressing back on the main screen skips both
        // login screens.
        loginActivity.finish();
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
