/*
 * Collects a phone number and free-text feedback, posts them as JSON, and shows the server's reply
 * in a toast. The submit click checks the two fields. submitUserFeedBackInfo then shows the
 * progress dialog, stores the serialized body in registerParams and starts the request.
 * doInBackground later reads that field, and onSuccess and onFailure both end by dismissing the
 * dialog.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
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
 * 意见反馈界面
 */
@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {

    @ViewInject(R.id.feed_back_phone)
    private EditText feed_back_phone;
    @ViewInject(R.id.feed_back_content)
    private EditText feed_back_content;
    @ViewInject(R.id.feed_back_submit)
    private Button feed_back_submit;

    @Override
    public void initView(String title) {
        super.initView("意见反馈");
        feed_back_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both the phone and the content must be non-empty; a blank in either shows an
                // error toast and nothing is sent.
                if (!TextUtils.isEmpty(feed_back_phone.getText().toString()) &&
                    !TextUtils.isEmpty(feed_back_content.getText().toString())){
                    submitUserFeedBackInfo();
                }else{
                    ToastUtils.showAnimErrorToast("请填写反馈信息");
                }
            }
        });
    }

    /**
     * Holds the JSON body between submitUserFeedBackInfo and doInBackground; it must be assigned
     * before request runs, or the post sends the previous or empty value.
     */
    private String registerParams = "";
    public void submitUserFeedBackInfo() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("f_CustId", commonPreferences.getUserId());
        map.put("f_Phone", feed_back_phone.getText().toString());
        map.put("f_Memo", feed_back_content.getText().toString());
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);
        request(CommonCode.POST_FEED_BACK, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        if (requestCode == CommonCode.POST_FEED_BACK) {
            action.requestPostHttpData(asyncResult, registerParams, CommonUrl.postFeedBackUrl);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == CommonCode.POST_FEED_BACK) {
            requestFeedBackMessage(result.toString());
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Runs for any request code, so the dialog opened in submitUserFeedBackInfo is closed
        // whichever call failed.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void requestFeedBackMessage(String resultInfo){
        // The dialog is dismissed first, so it closes even when the reply is empty or fails to
        // parse.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                StatusMessage statusModel = JsonMananger.jsonToBean(resultInfo, StatusMessage.class);
                if (statusModel != null) {
                    // The server's message is shown as it is, whether it reports success or not;
                    // an empty reply shows nothing.
                    ToastUtils.showAnimToast(statusModel.getMessage());
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }
}
