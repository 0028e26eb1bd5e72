/*
 * Shows the launch screen: it requests a splash advert image and then decides how to leave the
 * screen. After the advert request succeeds or fails, check() either shows the privacy dialog, if
 * the user has not agreed yet, or starts a short countdown. The end of the countdown and the skip
 * button both call init(), which records the login time, opens MainActivity and finishes. The
 * isPassed flag makes that exit happen once, whichever path gets there first. Agreeing in the
 * privacy dialog also initialises the map and crash-report SDKs and stores the agreement, while
 * declining only starts the countdown.
 */
package com.norridor.gomyvillage.LoginManager.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.bugly.crashreport.CrashReport;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MainManager.model.HomeAdvModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.DatePickerUtil.CountDown3s;
import com.norridor.gomyvillage.Utils.DatePickerUtil.TimeUtils;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * APP开屏界面
 */
@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    @ViewInject(R.id.splish_img)
    private ImageView splish_img;
    @ViewInject(R.id.tvSplash_pass)
    private TextView tvSplash_pass;
    /**
     * Set by the first path to call init(), whether skip or countdown end. Later callers and
     * check() see it and do nothing.
     */
    private boolean isPassed = false;
    private CountDown3s timer3s;

    private static final int GO_HOME = 1000;

    @Override
    public void initView(String tittle) {
        super.initView("");

        // Skip is shown before the ad request returns, so the user can enter the app before
        // check() runs.
        tvSplash_pass.setVisibility(View.VISIBLE);
        requestAppHomeAdvApi();
        // OnMultiClickListener is the project's click listener; onMultiClick holds the skip
        // action.
        tvSplash_pass.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isPassed) {
                    isPassed = true;
                    init();
                }
            }
        });

    }

    /**
     * 是否同意隐私政策
     */
    private void check() {
        // After a skip the splash has already opened MainActivity and finished; it asks nothing.
        if (isPassed) {
            return;
        }
        if (!commonPreferences.getIsAgreement()) {
            showPrivacy();
        } else {
            startToCountDown();
        }
    }

    private void startToCountDown() {
        tvSplash_pass.setVisibility(View.GONE);
        // The countdown is created on a posted Runnable, which runs on the main thread after the
        // current message, and it is given the skip view to drive.
        tvSplash_pass.post(new Runnable() {
            @Override
            public void run() {
                timer3s = new CountDown3s(mContext, tvSplash_pass);
                timer3s.start();
                timer3s.setOnCountDownFinishListener(new CountDown3s.OnCountDownFinishListener() {
                    @Override
                    public void onCountDownFinish() {
                        if (!isPassed) {
                            isPassed = true;
                            init();
                        }
                    }
                });

            }
        });
    }

    /**
     * 隐私政策
     */
    private void showPrivacy() {
        // The dialog is shown before its window content is set, so dialog_privacy replaces the
        // dialog's own layout. setCancelable(false) means it closes only through the agree or
        // cancel handlers.
        AlertDialog dialogPrivacy = new AlertDialog.Builder(this).create();
        dialogPrivacy.show();
        dialogPrivacy.setCancelable(false);
        Window window = dialogPrivacy.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_privacy);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.MyDialog);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//这个根据需要更改宽高
            // Assigning flags replaces every existing window flag with dim-behind alone, and
            // dimAmount 0.5 darkens the screen behind the dialog by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;// 黑暗度
            window.setAttributes(lp);

            TextView tvPrivacyContent = window.findViewById(R.id.tvPrivacy_content);
            String privacyString = getResources().getString(R.string.privacy_tips);
            String privacyStringKey1 = getResources().getString(R.string.privacy_tips_key1);
            String privacyStringKey2 = getResources().getString(R.string.privacy_tips_key2);
            // Both key strings must occur inside privacy_tips. indexOf returns -1 otherwise, and
            // that start would give setSpan an invalid range.
            int startPrivacy = privacyString.indexOf(privacyStringKey1);
            int startService = privacyString.indexOf(privacyStringKey2);
            //设置点击区域内容
            SpannableString privacySpan = new SpannableString(privacyString);
            // Each key gets a red colour and a 14 dip size over start to start plus key length.
            // For example, a key of length 4 found at index 10 covers characters 10 to 13.
            privacySpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), startPrivacy, startPrivacy + privacyStringKey1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privacySpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), startService, startService + privacyStringKey2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privacySpan.setSpan(new AbsoluteSizeSpan(14, true), startPrivacy, startPrivacy + privacyStringKey1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privacySpan.setSpan(new AbsoluteSizeSpan(14, true), startService, startService + privacyStringKey2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置点击跳转网页
            privacySpan.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        if (HuiApp.isCanClick()) {
                                            Intent intent = new Intent(mContext, WebContentActivity.class);
                                            intent.putExtra("Tittle", "隐私政策");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        // Skipping super here drops the link's default colour and
                                        // underline, so the red ForegroundColorSpan stays visible.
                                        ds.setUnderlineText(false);
                                    }
                                }, startPrivacy, startPrivacy + privacyStringKey1.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privacySpan.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        if (HuiApp.isCanClick()) {
                                            Intent intent = new Intent(mContext, WebContentActivity.class);
                                            intent.putExtra("Tittle", "服务协议");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setUnderlineText(false);
                                    }
                                }, startService, startService + privacyStringKey2.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
            // highlight hides the pressed-link background.
            tvPrivacyContent.setHighlightColor(Color.TRANSPARENT);//点击高亮色
            tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivacyContent.setText(privacySpan);

            window.findViewById(R.id.tvPrivacy_agree).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initBaiDuMap();
                    dialogPrivacy.dismiss();
                    // Agreement is saved only on this path. Cancel leaves getIsAgreement false, so
                    // the dialog appears again on the next launch.
                    commonPreferences.setIsAgreement(true);
                    startToCountDown();
                }
            });

            window.findViewById(R.id.tvPrivacy_cancel).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dialogPrivacy.dismiss();
                    startToCountDown();
                }
            });

        }
    }

    /**
     * 隐私政策协议 设置百度地图
     */
    public void initBaiDuMap() {
        // The privacy-agreement flags are set before SDKInitializer.initialize, and the map
        // coordinates are then set to GCJ02. Crash reporting starts in the same step, so both SDKs
        // start only after agreement on this screen.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.GCJ02);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void init() {
        checkUserState();
    }

    /**
     * 记录登录时间并进入主页
     */
    private void checkUserState() {
        // The current time is saved as the login time before MainActivity starts, and finish()
        // removes the splash from the back stack.
        long time = TimeUtils.getCurrentTimeInLong();
        Intent intent = new Intent(this, MainActivity.class);
        commonPreferences.saveLoginTime(time);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result for request code 12 restarts the countdown. Other request codes are
            // ignored.
            case 12:
                startToCountDown();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops it from firing after the screen is gone.
        if (timer3s != null) {
            timer3s.cancel();
        }
    }

    /**
     * 开屏广告
     */
    public void requestAppHomeAdvApi() {
        request(CommonCode.REQUEST_SPLISH_ADV, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            case CommonCode.REQUEST_SPLISH_ADV:
                // The advert is fetched with a GET that passes an empty parameter string.
                action.requestUrlGetHttpData(asyncResult, "", CommonUrl.requestSplishAdvUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case CommonCode.REQUEST_SPLISH_ADV:
                journeTopAdvDataToBean(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Without the advert the splash goes on with the placeholder image.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
        check();
    }


    /**
     * 解析开屏广告并显示图片
     */
    public void journeTopAdvDataToBean(String resultInfo) {
        // Only the first advert entry is used, and only when the state is "success", the list is
        // not empty and the image URL is non-empty. Otherwise the layout's own image stays.
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeAdvModel advModel = JsonMananger.jsonToBean(resultInfo, HomeAdvModel.class);
                if (advModel != null && advModel.getState().equals("success") && advModel.getData().size() > 0) {
                    HomeAdvModel.DataDTO dataDTO = advModel.getData().get(0);
                    if(!TextUtils.isEmpty(dataDTO.getF_ImgUrl())){
                        Glide.with(mContext).load(dataDTO.getF_ImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.qidongimg)).into(splish_img);
                        // Glide loads the image asynchronously, showing the placeholder
                        // meanwhile.
                    }
                }
            }
        } catch (HttpException ignored) {
        }
        // The privacy prompt and countdown follow any answer, with or without an advert image.
        check();
    }
}
