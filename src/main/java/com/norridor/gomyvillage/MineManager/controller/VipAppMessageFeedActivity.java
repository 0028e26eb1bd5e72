/*
 * Form for requesting a VIP custom tour: the user picks a theme and a duration from bottom-sheet
 * lists, an address from a wheel popup, and types a phone number, content and sightseeing area.
 * Submit requires phone, content and theme, then builds a parameter map, stores its JSON in
 * registerParams and calls request with POST_VIP_FEED_BACK; doInBackground posts it and onSuccess
 * hands the reply to requestFeedBackMessage. initView calls GetJsonDataUtil.initJsonData before
 * the address popup reads the shared province list from CommonCode.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.GetJsonDataUtil;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.AddressJsonBean;
import com.norridor.huibase.Utils.DialogToast.BottomDialog;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.wheelview.ChangeAddressPopwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_vip_feedback)
public class VipAppMessageFeedActivity extends BaseActivity {

    @ViewInject(R.id.feed_back_zhuti)
    private TextView feed_back_zhuti;
    @ViewInject(R.id.edit_play_time)
    private TextView edit_play_time;

    @ViewInject(R.id.chose_play_city)
    private TextView chose_play_city;
    @ViewInject(R.id.edit_play_area)
    private EditText edit_play_area;

    @ViewInject(R.id.feed_back_phone)
    private EditText feed_back_phone;
    @ViewInject(R.id.feed_back_content)
    private EditText feed_back_content;

    @ViewInject(R.id.feed_back_submit)
    private Button feed_back_submit;

    private ChangeAddressPopwindow mChangeAddressPopwindow;
    /**
     * Replaced in initAddressWheelView by the shared CommonCode list; the empty list here is only
     * the starting value.
     */
    private ArrayList<AddressJsonBean> listProvince = new ArrayList<AddressJsonBean>();
    /**
     * Last picked address, passed to setAddress on each open of the popup; before any pick it
     * holds "北京市" with an empty city and area.
     */
    private String provinceName = "北京市";
    private String cityName = "";
    private String areaName = "";

    /**
     * Theme and duration choices, filled in initView; a chosen value lives only in its label's
     * text.
     */
    List<String> zhuTiAry = new ArrayList<>();
    List<String> playTimeAry = new ArrayList<>();

    /**
     * JSON built by submitUserFeedBackInfo and read by doInBackground, so it must be set before
     * request is called.
     */
    private String registerParams = "";

    @Override
    public void initView(String tittle) {
        // The passed title is ignored; "VIP定制游" is used instead.
        super.initView("VIP定制游");

        // Runs before initAddressWheelView reads the shared province list.
        GetJsonDataUtil.initJsonData(mContext);
        initAddressWheelView();

        feed_back_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only phone, content and the theme label are checked; time, city and sightseeing
                // area may be empty and are still sent.
                if ((!TextUtils.isEmpty(feed_back_phone.getText().toString())) && (!TextUtils.isEmpty(feed_back_content.getText().toString())) && (!TextUtils.isEmpty(feed_back_zhuti.getText().toString()))) {
                    submitUserFeedBackInfo();
                } else {
                    ToastUtils.showAnimErrorToast("请填写定制信息");
                }
            }
        });

        zhuTiAry.add("亲子游");
        zhuTiAry.add("红游");
        zhuTiAry.add("乡村游");
        zhuTiAry.add("文化游");
        zhuTiAry.add("综合游");
        feed_back_zhuti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new BottomDialog is built on each tap; picking an item copies its text into
                // the label, and the index is unused.
                BottomDialog bottomDialog = new BottomDialog(VipAppMessageFeedActivity.this);
                bottomDialog.showBottomDialogView(zhuTiAry, "请选择游玩主题");
                bottomDialog.setOnItemClickListener(new BottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(String infoStr, int index) {
                        feed_back_zhuti.setText(infoStr);
                    }
                });
            }
        });

        // Duration options, used the same way as the theme list.
        playTimeAry.add("1小时");
        playTimeAry.add("3小时");
        playTimeAry.add("5小时");
        playTimeAry.add("8小时");
        playTimeAry.add("1天");
        playTimeAry.add("2天");
        playTimeAry.add("3天");
        playTimeAry.add("时间不定");
        edit_play_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog bottomDialog = new BottomDialog(VipAppMessageFeedActivity.this);
                bottomDialog.showBottomDialogView(playTimeAry, "请选择游玩时间");
                bottomDialog.setOnItemClickListener(new BottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(String infoStr, int index) {
                        edit_play_time.setText(infoStr);
                    }
                });
            }
        });

        chose_play_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the province list is empty.
                if (listProvince.size() > 0) {
                    mChangeAddressPopwindow.setAddress(chose_play_city, provinceName, cityName, areaName);
                }
            }
        });
    }

    private void initAddressWheelView() {

        // The null check builds the popup and its listener only once.
        if (mChangeAddressPopwindow == null) {
            listProvince = CommonCode.getInstance().addressJsonBeans;
            mChangeAddressPopwindow = new ChangeAddressPopwindow(VipAppMessageFeedActivity.this, listProvince);
            mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
                @Override
                public void onClick(String province, String city, String area) {
                    // The parts are joined with no separator, so "北京市", "北京市", "东城区" gives
                    // "北京市北京市东城区"; this text is what f_city later sends.
                    chose_play_city.setText(province + city + area);
                    provinceName = province;
                    cityName = city;
                    areaName = area;
                }
            });
        }
    }

    /*
     * 1、上传Vip信息
     *
     */
    public void submitUserFeedBackInfo() {

        // Keys are the server's field names; every value is raw label or field text.
        dialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("f_CustId", commonPreferences.getUserId());
        hashMap.put("f_Phone", feed_back_phone.getText().toString());
        hashMap.put("f_Memo", feed_back_content.getText().toString());
        hashMap.put("f_Title", feed_back_zhuti.getText().toString());
        hashMap.put("f_jingdian", edit_play_area.getText().toString());
        hashMap.put("f_time", edit_play_time.getText().toString());
        hashMap.put("f_city", chose_play_city.getText().toString());

        registerParams = RequestParamsModel.commonRequestParamsToJson(hashMap);
        // POST_VIP_FEED_BACK must match the checks in doInBackground and onSuccess.
        request(CommonCode.POST_VIP_FEED_BACK, true);
    }

    /**
     * 网络访问
     */
    @Override
    public void doInBackground(int code, AsyncResult asyncResult) throws HttpException {

        if (code == CommonCode.POST_VIP_FEED_BACK) {
            // Any other code does nothing here.
            action.requestPostHttpData(asyncResult, registerParams, CommonUrl.postVipFeedBackUrl);
        }
    }

    @Override
    public void onSuccess(int code, Object result) {

        if (code == CommonCode.POST_VIP_FEED_BACK) {
            requestFeedBackMessage(result.toString());
        }
    }

    @Override
    public void onFailure(int code, int state, Object result) {

        // Every failure closes the dialog and shows the network-error toast, whatever the code.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /*
     * 反馈意见提交
     *
     * @param resultInfo
     */
    public void requestFeedBackMessage(String resultInfo) {

        // Dismissed first so the dialog is closed on every path below.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                StatusMessage statusMessage = JsonMananger.jsonToBean(resultInfo, StatusMessage.class);
                if (statusMessage != null) {
                    // The server message is shown whatever its state.
                    ToastUtils.showAnimToast(statusMessage.getMessage());
                }
                // Any non-empty reply closes the screen, even when no bean was parsed; an empty
                // reply leaves it open with no message.
                finish();
            }
        } catch (HttpException e) {
            // A parse failure reported as HttpException shows the unusual-request toast and keeps
            // the screen open.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

}
