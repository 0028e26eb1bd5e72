/*
 * Hosts the app's three-tab main screen and runs the location consent flow. The tab bar is built
 * from the parallel arrays in MainTabBarController, and a handler is registered with the
 * application singleton. A stored first-login flag gates the flow: when it is set, the map SDK and
 * crash reporting start in initView. Otherwise judgementShowWaringAlertLocation either records
 * consent, when location permissions are already held, or shows a consent dialog. Accepting the
 * dialog initializes the SDKs and requests missing permissions, and onRequestPermissionsResult
 * saves the flag and starts the location service only when every result is granted.
 */
package com.norridor.gomyvillage.MainManager.controller;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.LocationServiceManager.ServiceUtil;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.Utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Set while the consent dialog is showing, or after it was declined, and used as a guard so a
     * second dialog is not stacked on the first.
     */
    private AlertDialog.Builder locationConsentBuilder;

    private FragmentTabHost mTabHost;
    private TabHost.TabSpec tabSpec;

    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private long startTime = 0;

    public OrderHandler myOrderHandler = null;

    /**
     * Created in appHandlerSet and passed to the application singleton, so code outside this
     * activity can post messages here; only the message code is read.
     */
    public class OrderHandler extends Handler {
        public OrderHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int tag = msg.what;
            if (tag == 291) {
            }
        }
    }

    public void appHandlerSet() {
        myOrderHandler = new OrderHandler();
        HuiApp.getInstance().setOrderHandler(myOrderHandler);
    }

    @Override
    public void initView(String tittle) {
        super.initView("");

        MultiDex.install(this);

        initLayout();
        appHandlerSet();

        // The flag is only set after location permissions were found granted, so on later launches
        // the SDKs start here without asking again.
        if (commonPreferences.getFistLoginTag()) {
            initBaiDuMap();
        }
    }

    /**
     * 9.0判断是否打开定位权限弹窗
     */
    public void judgementShowWaringAlertLocation() {
        // API 28 and up checks permissionsLocationCheckO, and older versions check
        // permissionsLocationCheck; otherwise both branches act the same. Without permission, the
        // dialog appears only if consent was never recorded; with permission, the flag is recorded
        // and the SDKs and location service are started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!PermissionsUtils.hasPermissions(mContext, permissionsLocationCheckO)) {
                //没有权限
                if (!commonPreferences.getFistLoginTag()) {
                    alertWaringWindowOpenLocationPermissionOnStart();
                }
            } else {
                commonPreferences.setFirstLogin(true);

                initBaiDuMap();
                startOpenLocationService();
            }
        } else {
            if (!PermissionsUtils.hasPermissions(mContext, permissionsLocationCheck)) {
                //没有权限
                if (!commonPreferences.getFistLoginTag()) {
                    alertWaringWindowOpenLocationPermissionOnStart();
                }
            } else {
                commonPreferences.setFirstLogin(true);

                initBaiDuMap();
                startOpenLocationService();
            }
        }
    }

    /**
     * 初始化百度地图授权和Bugly崩溃上报
     */
    public void initBaiDuMap() {
        //百度地图API参数传递
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(getApplicationContext());
        // Map coordinates use the GCJ02 system for the whole app.
        SDKInitializer.setCoordType(CoordType.GCJ02);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * init
     */
    private void initLayout() {
        mTabHost = findViewById(R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
        mTabHost.getTabWidget().setDividerDrawable(null);

        // Text, icon and fragment arrays are read by the same index i, so they must keep equal
        // length and order; the tab text also serves as each tab's tag.
        String[] tabTextArray = MainTabBarController.getTabText();
        for (int i = 0; i < tabTextArray.length; i++) {
            tabSpec = mTabHost.newTabSpec(tabTextArray[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, MainTabBarController.getFragments()[i], null);

            mTabHost.setTag(i);
        }
    }

    private View getTabView(int i) {
        // Inflated without a parent, so the indicator gets its layout params from the tab widget
        // when the tab is added.
        View view = LayoutInflater.from(this).inflate(R.layout.tabitem_havetext, null);
        TextView textView = view.findViewById(R.id.itemTextView);
        ImageView imageView = view.findViewById(R.id.itemImgView);

        textView.setText(MainTabBarController.getTabText()[i]);
        imageView.setImageDrawable(getResources().getDrawable(MainTabBarController.getTabImg()[i]));
        return view;
    }

    private void gotoNewLogin() {
        commonPreferences.userLogoutApp();

        finish();
        return;
    }

    /**
     * Fills the caller's list with the location permissions not yet granted, plus
     * FOREGROUND_SERVICE on API 28 and up, and reports whether any were added; below API 23
     * addPermission adds nothing, so this returns false.
     */
    private boolean isNeedRequestPermissions(List<String> permissions) {
        // 定位精确位置
        addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION);
        addPermission(permissions, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            addPermission(permissions, Manifest.permission.FOREGROUND_SERVICE);

        return permissions.size() > 0;
    }

    private void addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
    }

    /**
     * 获取定位服务权限弹窗动作
     */
    public void alertWaringWindowOpenLocationPermissionOnStart() {
        // While a dialog built here is pending, repeat calls do nothing. Accepting clears the
        // builder; declining leaves it set, so later calls in this activity instance show nothing.
        if (locationConsentBuilder == null) {
            locationConsentBuilder = new AlertDialog.Builder(this);

            locationConsentBuilder.setTitle("温馨提示(重要): 请认真阅读");

            TextView msg = new TextView(this);
            msg.setText(R.string.privacy_permission_desc);
            msg.setMovementMethod(LinkMovementMethod.getInstance());
            msg.setPadding(50, 30, 50, 10);
            locationConsentBuilder.setView(msg);

            locationConsentBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.cancel();
                    // SDKs are initialized on acceptance, before the permission answer and
                    // whatever it turns out to be.
                    initBaiDuMap();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //申请尚未授予的定位权限
                        List<String> permissions = new ArrayList<String>();
                        if (isNeedRequestPermissions(permissions)) {
                            // Uses request code 0; the result handler below does not check the
                            // code.
                            requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
                        }
                    }

                    locationConsentBuilder = null;
                }
            });
            locationConsentBuilder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                }
            });

            // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one
            // of the two buttons.
            locationConsentBuilder.setCancelable(false);
            locationConsentBuilder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = this.getIntent();
        if (intent != null) {
            // A caller that wants the second tab (index 1) puts FLAG=1. Removing the extra stops
            // later resumes of the same intent from switching tabs again.
            int flag = intent.getIntExtra("FLAG", 0);
            intent.removeExtra("FLAG");
            if (flag == 1) {
                mTabHost.setCurrentTab(1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        StringBuilder permissionTag = new StringBuilder();
        for (String str : permissions) {
            permissionTag.append(str + "\r\n");
        }

        boolean boolPermission = grantResults.length > 0;
        // Stops at the first denied permission; both branches show the same prompt. With an empty
        // grantResults (an interrupted request) nothing is saved or started.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // 有权限被拒绝时，无论是否勾选了不再提醒，都再次提示打开定位权限
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //已勾选不再提醒
                    alertOpenLocationPermissionAgain();
                } else {
                    //未勾选不再提醒
                    alertOpenLocationPermissionAgain();
                }

                boolPermission = false;
                break;
            }
        }

        // Example: results [granted, denied] stop at index 1 and show the prompt, so nothing is
        // saved; results [granted, granted] record consent and start the service.
        if (boolPermission) {
            commonPreferences.setFirstLogin(true);

            startOpenLocationService();
        }
    }

    public void startOpenLocationService() {
        // Checks first so that repeated calls do not start the location service twice.
        boolean islocationService = ServiceUtil.isServiceRunning(this);
        if (!islocationService) {
            ServiceUtil.startLocationService(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at 5000 ms after one at 3800 ms gives a gap of
        // 1200 and finishes. A gap of 2000 or more only shows the toast again and restarts the
        // window.
        if ((currentTime - startTime) >= 2000) {
            ToastUtils.showAnimToast("再按一次退出");
            startTime = currentTime;
        } else {
            finish();
        }
    }
}
