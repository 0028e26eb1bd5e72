/*
 * Resets the account password with an SMS code. The code button checks the phone format and
 * requests a code. A successful reply sets isSendCode and starts a 60000 ms CountDownTimer on the
 * button. Submit checks the fields in a fixed order, then posts the account, new password and
 * code. On success the phone and password go back to the caller through setResult(RESULT_OK) and
 * the screen finishes. doInBackground sends requestMap or requestFixPsw, each filled just before
 * request(what), and onSuccess passes each reply to its parser.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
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
 * Described ：修改密码界面
 */

@ContentView(R.layout.activity_pwd_edit)
public class PwdEditActivity extends BaseActivity implements View.OnClickListener {

    private CountDownTimer timer;

    @ViewInject(R.id.etPwdEdit_phone)
    private EditText etPwdEdit_phone;
    @ViewInject(R.id.etPwdEdit_code)
    private EditText etPwdEdit_code;
    @ViewInject(R.id.etPwdEdit_pwd)
    private EditText etPwdEdit_pwd;
    @ViewInject(R.id.tvPwdEdit_code)
    private TextView tvPwdEdit_code;
    @ViewInject(R.id.ivPwdEdit_pwd)
    private ImageView ivPwdEdit_pwd;
    @ViewInject(R.id.etPwdEdit_second)
    private EditText etPwdEdit_second;
    @ViewInject(R.id.ivPwdEdit_second)
    private ImageView ivPwdEdit_second;
    @ViewInject(R.id.tvPwdEdit_submit)
    private TextView tvPwdEdit_submit;

    /**
     * Holds only one callback; sendMessageCode sets it before each use.
     */
    private UpdateUIValidationCode updateUIValidationCode;
    /**
     * loginPhone is the number the code was requested for, and submit requires the phone field to
     * still match it. pwdNew and messageCode are taken at submit and used in the request and the
     * returned result.
     */
    private String loginPhone = "", messageCode = "", pwdNew = "";
    /**
     * isSendCode turns true only on a successful code reply, and nothing here resets it. The other
     * two flags record whether each password field is shown as plain text.
     */
    private boolean isSendCode = false, isPwdOpen = false, isSecondOpen = false;
    private boolean isAgree = true;

    @Override
    public void initView(String title) {
        super.initView("修改密码");
        // The code button, both eye icons and submit all go to this class's onClick.
        registerListener();
    }

    private void registerListener() {
        View[] views = {tvPwdEdit_code, ivPwdEdit_pwd, ivPwdEdit_second, tvPwdEdit_submit};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPwdEdit_code:
                // Stored before the format check, so even a rejected number replaces loginPhone.
                loginPhone = etPwdEdit_phone.getText().toString();
                // CommonUtils decides what counts as a valid phone number; only a number that
                // passes sends a request.
                if (CommonUtils.isTelPhoneNumber(loginPhone)) {
                    sendPhoneMessageCode();
                } else {
                    ToastUtils.showAnimErrorToast("手机号格式不正确");
                }
                break;

            case R.id.ivPwdEdit_pwd:
                if (isPwdOpen) {
                    isPwdOpen = false;
                    ivPwdEdit_pwd.setImageResource(R.drawable.pwd_close);
                    // The password variation masks the text; the visible-password variation,
                    // set without a class, shows it. The flag, icon and input type must change
                    // together.
                    etPwdEdit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPwdOpen = true;
                    ivPwdEdit_pwd.setImageResource(R.drawable.pwd_open);
                    etPwdEdit_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.ivPwdEdit_second:
                // Same toggle as above, for the confirmation field, with its own flag and icon.
                if (isSecondOpen) {
                    isSecondOpen = false;
                    ivPwdEdit_second.setImageResource(R.drawable.pwd_close);
                    etPwdEdit_second.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isSecondOpen = true;
                    ivPwdEdit_second.setImageResource(R.drawable.pwd_open);
                    etPwdEdit_second.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;

            case R.id.tvPwdEdit_submit:
                String phone = etPwdEdit_phone.getText().toString();
                messageCode = etPwdEdit_code.getText().toString();
                pwdNew = etPwdEdit_pwd.getText().toString();
                String secondPWD = etPwdEdit_second.getText().toString();

                // The checks run in order and the first one that fails shows a toast and stops.
                // For example, a five-character password gives the format toast and clears only
                // the first password field; the confirmation keeps its text.
                if (phone.equals("")) {
                    ToastUtils.showAnimErrorToast("请输入手机号");
                } else if (!isSendCode) {
                    ToastUtils.showAnimToast("请发送验证码");
                } else if (TextUtils.isEmpty(messageCode)) {
                    ToastUtils.showAnimToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(pwdNew)) {
                    ToastUtils.showAnimToast("请输入新密码");
                } else if (pwdNew.length() < 6) {
                    ToastUtils.showAnimToast("新密码格式不正确");
                    etPwdEdit_pwd.setText("");
                } else if (!pwdNew.equals(secondPWD)) {
                    ToastUtils.showAnimToast("两次输入的密码不一致");
                } else if (!phone.equals(loginPhone)) {
                    ToastUtils.showAnimErrorToast("手机号码不正确");
                } else if (!isAgree) {
                    showOneDialog("请先阅读并同意相关协议~");
                } else {
                    editPasswordInfo();
                }
                break;
        }
    }

    /**
     * 验证码发送成功后启动倒计时
     */
    public void sendMessageCode() {
        // The listener must be set before requestVerificationCode, which calls it at once on the
        // updateUIValidationCode field.
        setOnListener(new UpdateUIValidationCode() {
            @Override
            public void setupdateUIValidationCode() {
                upDatePhoneVerificationCodeUI();
            }
        });
        requestVerificationCode();
    }

    private void requestVerificationCode() {
        //回调接口，执行验证码倒计时的界面更新
        updateUIValidationCode.setupdateUIValidationCode();
    }

    /**
     * 更新当前界面UI:验证码倒计时功能
     */
    private void upDatePhoneVerificationCodeUI() {
        // Posting to the button's queue builds and starts the timer on the UI thread. It is given
        // the context, the code button, 60000 ms in all and a 1000 ms step.
        tvPwdEdit_code.post(new Runnable() {
            @Override
            public void run() {
                timer = new CountDownTimer(mContext, tvPwdEdit_code, 60000, 1000);
                timer.start(); //开启验证码的倒计时；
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
     * 设置回调接口
     *
     * @param myListener
     */
    public void setOnListener(UpdateUIValidationCode myListener) {
        // Replaces any listener stored earlier.
        updateUIValidationCode = myListener;
    }

    /**
     * 验证码发送成功后执行的回调
     */
    public interface UpdateUIValidationCode {
        void setupdateUIValidationCode();
    }

    /**
     * 发送验证码
     */
    public void sendPhoneMessageCode() {
        requestMap = new HashMap<String, String>();
        // doInBackground sends requestMap for REQUEST_SEND_CODE, so the map must be filled before the request.
        requestMap.put("phone", loginPhone);
        request(CommonCode.REQUEST_SEND_CODE, true);
    }

    /**
     * editPasswordInfo fills this before request(REQUEST_EDIT_PWD) because doInBackground posts this string,
     * not a map.
     */
    private String requestFixPsw = "";

    /**
     * 修改/重置密码
     */
    public void editPasswordInfo() {
        dialog.show();
        // A local map, turned into JSON below; requestMap is not touched, so the last code
        // request's map stays.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", commonPreferences.getUserId());
        // The account is read from the phone field again; submit has already checked that it
        // equals loginPhone.
        params.put("account", etPwdEdit_phone.getText().toString());
        params.put("psd", pwdNew);
        params.put("yanzhengma", messageCode);
        requestFixPsw = RequestParamsModel.commonRequestParamsToJson(params);
        request(CommonCode.REQUEST_EDIT_PWD, true);
    }

    @Override
    public void doInBackground(int what, AsyncResult result) throws HttpException {
        // The code request is a GET with requestMap; the password change is a POST with the
        // prebuilt JSON string.
        switch (what) {
            case CommonCode.REQUEST_SEND_CODE: //发送验证码
                action.requestGetHttpData(result, requestMap, CommonUrl.requestSendMsgCodeUrl);
                break;

            case CommonCode.REQUEST_EDIT_PWD: //修改/重置密码
                action.requestPostHttpData(result, requestFixPsw, CommonUrl.requestForgetPasswordUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object resultObj) {
        switch (what) {
            case CommonCode.REQUEST_SEND_CODE:
                getPhoneCodeToData(resultObj.toString());
                break;
            case CommonCode.REQUEST_EDIT_PWD:
                editPwdBeanData(resultObj.toString());
                break;
        }
    }

    @Override
    public void onFailure(int what, int errorNo, Object strMsg) {
        // Shared by both requests, so a failed code request and a failed password change show the
        // same toast.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * 获取验证码数据    resultString
     *
     * @param resultString
     */
    public void getPhoneCodeToData(String resultString) {
        dialog.dismiss();

        try {
            if (!TextUtils.isEmpty(resultString)) {
                StatusMessage infoBean = JsonMananger.jsonToBean(resultString, StatusMessage.class);
                if (infoBean != null) {
                    // The flag is set before the countdown starts. A failed reply leaves it as it
                    // was, so an earlier successful send still counts at submit.
                    if (infoBean.getState().equals("success")) {
                        isSendCode = true;
                        sendMessageCode();
                        ToastUtils.showAnimSuccessToast(infoBean.getMessage());
                    } else {
                        ToastUtils.showAnimErrorToast(infoBean.getMessage());
                    }
                } else {
                    // A null bean and an empty reply give the same request-failed toast.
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
     * 修改密码数据   resultString
     *
     * @param resultString
     */
    public void editPwdBeanData(String resultString) {
        dialog.dismiss();

        try {
            if (!TextUtils.isEmpty(resultString)) {
                StatusMessage infoBean = JsonMananger.jsonToBean(resultString, StatusMessage.class);
                if (infoBean != null) {
                    // Only a "success" state closes the screen; any other state toasts the server
                    // message and keeps the form.
                    if (infoBean.getState().equals("success")) {
                        ToastUtils.showAnimSuccessToast(infoBean.getMessage());
                        gotoLoginActivity();
                    } else {
                        ToastUtils.showAnimErrorToast(infoBean.getMessage());
                    }
                } else {
                    //失败
                    ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_failed));
                }
            } else {
                ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_failed));
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    private void gotoLoginActivity() {
        Intent intent = new Intent();
        // Extras "Phone" and "Password" hand the verified number and the new password back to the
        // activity that started this one.
        intent.putExtra("Phone", loginPhone);
        intent.putExtra("Password", pwdNew);
        setResult(RESULT_OK, intent);
        finish();
    }

}
