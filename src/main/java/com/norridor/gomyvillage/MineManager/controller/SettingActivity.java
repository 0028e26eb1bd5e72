/*
 * Settings screen that fills in the version and cache-size labels, then routes row taps to web
 * pages, password change, cache clearing, or a confirm dialog for account deletion or logout.
 * Account deletion uses the base activity's request cycle: requestDeleteUserUrl stores JSON in
 * requestParams and calls request with REQUEST_DELETE_USER, doInBackground posts it, and onSuccess
 * or onFailure close the inherited dialog. A confirmed logout and a successful deletion both end
 * in settingExitUser. The confirm dialog is built once and reused, with its text and yes action
 * reset on each show.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.AppUtils;
import com.norridor.huibase.Utils.CleanDataUtils;
import com.norridor.huibase.Utils.DialogToast.SelfTwoButtonDialog;
import com.norridor.huibase.Utils.JsonMananger;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent = null;

    @ViewInject(R.id.llSet_agreement)
    private LinearLayout llSet_agreement;
    @ViewInject(R.id.llSet_edit_pwd)
    private LinearLayout llSet_edit_pwd;
    @ViewInject(R.id.llSet_about)
    private LinearLayout llSet_about;
    @ViewInject(R.id.llSet_version)
    private LinearLayout llSet_version;
    @ViewInject(R.id.llSet_clear)
    private LinearLayout llSet_clear;
    @ViewInject(R.id.llSet_delete)
    private LinearLayout llSet_delete;
    @ViewInject(R.id.llSet_person_data)
    private LinearLayout llSet_person_data;
    @ViewInject(R.id.tvSet_exit)
    private TextView tvSet_exit;
    @ViewInject(R.id.tvSet_version)
    private TextView tvSet_version;
    @ViewInject(R.id.tvSet_clear)
    private TextView tvSet_clear;

    /**
     * Created on the first showConformDialog call and reused afterwards, so the cancel listener is
     * bound only once.
     */
    private SelfTwoButtonDialog conformDialog;

    @Override
    public void initView(String tittle) {
        // The passed title is ignored; the fixed "设置" title goes to the base class.
        super.initView("设置");

        getInformation();

        initViewListener();
    }


    /**
     * Opens WebContentActivity with the given title and an empty WebUrl extra, so in the intent
     * only the title tells the three calling rows apart.
     */
    public void jumpToAdvWebDetail(String title){
        Intent intent = new Intent(mContext, WebContentActivity.class);
        intent.putExtra("Tittle", title);
        intent.putExtra("WebUrl", "");
        startActivity(intent);
    }

    /*
     * 获取信息
     */
    private void getInformation() {

        //软件版本
        String versionName = AppUtils.getAppName(mContext);
        // The version text is the app name plus the fixed suffix " V1.0.0", not a value read from
        // the package; a name "X" shows "X V1.0.0".
        tvSet_version.setText(versionName+" V1.0.0");

        //程序内存
        try {
            // Any exception while measuring the cache only prints a stack trace, and the label
            // keeps whatever text it had.
            String cacheSize = CleanDataUtils.getTotalCacheSize(HuiApp.getInstance());
            tvSet_clear.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 初始化视图控件监听
     */
    private void initViewListener() {

        //XUtils 批量控件初始化后进行监听
        View[] views = {llSet_agreement, llSet_edit_pwd, llSet_about, llSet_clear, llSet_delete, tvSet_exit, llSet_person_data};
        // llSet_version is not in the array, so that row gets no listener; every listed view must
        // already be injected, or this loop throws on a null.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {

        // When isCanClick returns false the whole tap is dropped, whichever row it came from.
        if (HuiApp.isCanClick()) {//防止重复点击多次
            switch (view.getId()) {

                case R.id.llSet_agreement://隐私政策
                    jumpToAdvWebDetail("隐私政策");
                    break;
                case R.id.llSet_about://关于我们
                    jumpToAdvWebDetail("关于我们");
                    break;
                case R.id.llSet_person_data://个人信息清单
                    jumpToAdvWebDetail("个人信息清单");
                    break;

                case R.id.llSet_edit_pwd://修改密码
                    startActivity(new Intent(mContext, PwdEditActivity.class));
                    break;
                case R.id.llSet_clear://清除缓存
                    // The inherited dialog stays up for a fixed 2000 ms; clearing, re-measuring
                    // and dismissing all run later on the handler from getOrderHandler, on that
                    // handler's thread.
                    dialog.show();
                    HuiApp.getInstance().getOrderHandler().postDelayed(new Runnable() {
                        public void run() {
                            CleanDataUtils.clearAllCache(mContext);
                            // The size is read again after clearing, so the label shows what is
                            // left.
                            String cacheSize = CleanDataUtils.getTotalCacheSize(mContext);
                            tvSet_clear.setText(cacheSize);
                            dialog.dismiss();
                        }
                    }, 2000);
                    break;
                case R.id.llSet_delete://注销账号
                    // Type 1 picks the delete-account text and action; type 2 below picks logout.
                    showConformDialog(1);
                    break;
                case R.id.tvSet_exit://退出登录
                    showConformDialog(2);
                    break;
            }
        }
    }

    /*
     * 确认弹框
     *
     */
    private void showConformDialog(final int type) {

        // Any type other than 1 or 2 gets an empty message and a yes button that only dismisses.
        String messageStr;
        String yesStr;
        if (type == 1) {//注销账号
            messageStr = "确定要注销当前所登录的账号？";
            yesStr = "注销账号";
        } else if (type == 2) {//退出登录
            messageStr = "确定要退出当前所登录的账号？";
            yesStr = "退出登录";
        } else {
            messageStr = "";
            yesStr = "确定";
        }

        // On the first call the message is set through setMessage and the yes text through
        // setYesOnclickListener below; later calls update the reused dialog with setMessageStr and
        // setYesStr.
        if (conformDialog == null) {
            conformDialog = new SelfTwoButtonDialog(mContext);
            conformDialog.setMessage(messageStr);
            conformDialog.setNoOnclickListener("取消", new SelfTwoButtonDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    conformDialog.dismiss();
                }
            });
        } else {
            conformDialog.setMessageStr(messageStr);
            conformDialog.setYesStr(yesStr);
        }

        // The yes listener is replaced on every call so it captures the current type; without this
        // a reused dialog would run the previous action.
        conformDialog.setYesOnclickListener(yesStr, new SelfTwoButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {

                // The dialog is closed before acting, so it is already gone when logout finishes
                // all activities.
                conformDialog.dismiss();
                if (type == 1) {//注销账号
                    requestDeleteUserUrl();
                } else if (type == 2) {//退出登录
                    settingExitUser();
                }
            }
        });
        conformDialog.show();
    }


    /**
     * 用户注销
     */
    private void settingExitUser() {

        // Clears the stored login, finishes every activity tracked by appManager (this one
        // included), then starts LoginActivity; startActivity still works here because finish only
        // schedules the close.
        commonPreferences.userLogoutApp();
        HuiApp.appManager.finishAllActivity();

        startActivity(new Intent(mContext, LoginActivity.class));
    }


    /**
     * 注销账号请求接口
     */
    private void requestDeleteUserUrl() {

        // The shared requestMap is cleared first so keys from earlier requests are not sent; the
        // JSON goes into requestParams, which doInBackground reads later.
        dialog.show();
        requestMap.clear();
        requestMap.put("userId", commonPreferences.getUserId());
        requestParams = RequestParamsModel.commonRequestParamsToJson(requestMap);
        // REQUEST_DELETE_USER must match the checks in doInBackground and onSuccess.
        request(CommonCode.REQUEST_DELETE_USER, true);
    }

    /**
     * 网络访问
     */
    @Override
    public void doInBackground(int code, AsyncResult asyncResult) throws HttpException {

        if (code == CommonCode.REQUEST_DELETE_USER) {
            // Any other code does nothing here.
            action.requestPostHttpData(asyncResult, requestParams, CommonUrl.requestZhuXiaoUserUrl);
        }
    }

    @Override
    public void onSuccess(int code, Object result) {

        if (code == CommonCode.REQUEST_DELETE_USER) {
            getDeleteDataToBean(result.toString());
        }
    }

    @Override
    public void onFailure(int code, int status, Object result) {

        // Code and status are ignored: every failure closes the dialog and shows the network-error
        // toast.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * 注销账号
     *
     * @param resultInfo
     */
    public void getDeleteDataToBean(String resultInfo) {

        // Dismissed first so the dialog is closed on every path below.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                StatusMessage statusMessage = JsonMananger.jsonToBean(resultInfo, StatusMessage.class);
                if (statusMessage != null) {
                    // Only a state of exactly "success" logs out; any other state, an empty reply
                    // or a null bean ends with no toast and the user still signed in.
                    if (statusMessage.getState().equals("success")) {
                        settingExitUser();
                        return;
                    }
                }
            }
        } catch (HttpException e) {
            // A parse failure reported as HttpException shows the unusual-request toast instead.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
