/*
 * Base activity that app screens extend to get a shared top bar, background requests, formatting
 * helpers and a location-permission flow. onCreate sets up the screen in a fixed order: xUtils
 * injects the layout and the bar views, then the presenter, request manager, preferences and
 * waiting dialog are created, then initView("") wires the back button. The permission flow runs
 * from initGPS to requestPermissions, then to the system prompt, then to
 * onRequestPermissionsResult, and can end in granted(), denied() or getGPSCancel(). Those hooks
 * are empty here so that subclasses can override them. Starting and finishing screens through this
 * class plays no transition animation.
 */
package com.norridor.gomyvillage.BaseViewManager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseAction.BaseDataListener;
import com.norridor.huibase.BaseAction.BasePresenter;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.AsyncTaskManager;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.ArithUtils;
import com.norridor.huibase.Utils.CommonPreferences;
import com.norridor.huibase.Utils.DialogToast.SelfOneButtonDialog;
import com.norridor.huibase.Utils.DialogToast.SweetAlertDialog;
import com.norridor.huibase.Utils.HandleBackUtil;
import com.norridor.huibase.Utils.StatusBarUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * When x.view().inject(this) runs in onCreate, xUtils sets this layout as the content view, so it
 * must contain every view id injected below.
 */
@ContentView(R.layout.layout_topbar_back)
public class BaseActivity<T> extends AppCompatActivity implements BaseDataListener, IBasePermission{

    /**
     * Created in onCreate with this activity as its argument; this class never reads it
     * afterwards.
     */
    protected BasePresenter action;
    /**
     * Keeps the bundle passed to onCreate, which Android passes as null on a fresh start.
     */
    protected Bundle mSavedInstanceState;
    protected Context mContext;
    protected HashMap<String, String> requestMap = new HashMap<>();
    protected Activity mActivity;
    protected String requestParams;
    protected RequestParamsModel requestParamsModel;
    /**
     * Fetched in onCreate from the application context. The request methods check it for null, so
     * calls made before onCreate do nothing.
     */
    public AsyncTaskManager mAsyncTaskManager;
    /**
     * Built by initDialog. Pressing the back key while it is showing finishes the whole activity.
     */
    protected SweetAlertDialog dialog;
    /**
     * Created lazily by the first showOneDialog call and reused after that.
     */
    public SelfOneButtonDialog oneDialog;
    protected CommonPreferences commonPreferences;
    protected boolean isFirstIn = true;//是否是第一次进入。（做onResume的时候加上防止刷新页面3次误差）

    /**
     * These fields stay null until x.view().inject(this) runs in onCreate; initView dereferences
     * two of them.
     */
    @ViewInject(R.id.ll_top)
    public LinearLayout ll_top;

    @ViewInject(R.id.ll_top_left)
    public LinearLayout ll_top_left;
    @ViewInject(R.id.tv_top_right)
    public TextView tv_top_right;

    @ViewInject(R.id.iv_top_left)
    public ImageView iv_top_left;
    @ViewInject(R.id.tv_top_center)
    public TextView tv_top_center;
    @ViewInject(R.id.iv_top_right)
    public ImageView iv_top_right;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of the steps below matters. Injection must come before initView because
        // initView uses ll_top_left and tv_top_center. mContext must be set before initDialog,
        // which builds its dialog from mContext.
        mSavedInstanceState = savedInstanceState;
        //适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, SHORT_EDGES lets the window draw into the display cutout area
            // along the short screen edges.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        StatusBarUtils.setStatusBar(this);
        x.view().inject(this);
        action = new BasePresenter(this);
        mContext = this;
        mActivity = this;
        // The application context is passed, so the manager is not built from this short-lived
        // activity's own context.
        mAsyncTaskManager = AsyncTaskManager.getInstance(this
                .getApplicationContext());
        commonPreferences = new CommonPreferences(mContext);

        initDialog();
        // Passing the empty string clears the title. A subclass that overrides initView loses the
        // back-button wiring unless it calls super.
        initView("");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here, before any view is inflated, so that ViewPump
        // interceptors apply to every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * 加载网络图片
     *
     * @param imgUrl
     * @return
     */
    public Bitmap netToLoacalBitmap(String imgUrl) {
        // Does blocking network I/O on the calling thread, so it must not run on the main thread,
        // where Android throws NetworkOnMainThreadException. A malformed URL or a read error
        // returns null. Bytes that are not a decodable image also return null, because that is
        // what decodeByteArray returns for them.
        Bitmap bitmap;
        try {
            URL url = new URL(imgUrl);
            BufferedInputStream in = new BufferedInputStream(url.openStream(),1024);// 使用BufferedInputStream在InputStream流的基础上建立缓冲区
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            //开辟一个字节数组输出流（内存流）
            BufferedOutputStream bos= new BufferedOutputStream(dataStream,1024);//使用BufferedOutputStream把数据转到流中
            try {
                copy(in,bos);//将inputStream中的数据转移到outputStream中
            } finally {
                // The input is closed in finally, so the connection is released even when copy
                // throws partway through.
                in.close();
            }
            // Without this flush, the last partial chunk stays in bos's 1024-byte buffer. For a
            // 1500-byte image, the final 476 bytes would never reach dataStream.
            bos.flush();
            byte[] buffer = dataStream.toByteArray();//将内存流转化为byte[]数组
            bitmap= BitmapFactory.decodeByteArray(buffer, 0, buffer.length);//将字节数组转化为Bitmap对象
            return bitmap ;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void copy(InputStream input,OutputStream output) throws IOException {
        // Reads up to 1024 bytes at a time until read returns -1. Only len bytes are written each
        // time, so a short final read does not copy stale bytes from the previous pass.
        int len = 0;//记录实际读取的字节长度
        byte[] assistByte = new byte[1024];
        while ((len = input.read(assistByte)) != -1) {
            output.write(assistByte, 0, len);
        }
    }


    //天数转化
    public String changeHourToDay(String hourNum) {
        String retuString;
        // Throws NumberFormatException for text that is not a number, and NullPointerException for
        // null.
        double hours = Double.parseDouble(hourNum);

        // A day here is 12 hours. The cast binds before the division, so fractions are dropped:
        // "30" or "30.5" gives 2 days plus 6 hours, which is "2天6小时", and "24" gives "2天".
        if (hours >= 12){
            int days = (int) hours / 12;
            int restHours = (int) hours % 12;
            if (restHours == 0){
                retuString = days + "天";
            }else {
                retuString = days + "天" + restHours + "小时";
            }

        }else {
            // Below 12, hours is concatenated as a double, so "5" yields "5.0小时".
            retuString = hours + "小时";
        }
        return retuString;
    }


    /**
     * 得到网络视频的封面
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Only IllegalArgumentException from setDataSource or getFrameAtTime is caught, and in
        // that case null is returned. The retriever is released in finally whatever happens.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据网络路径获取资源
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧的图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // release() 声明了受检异常，这里原样向上抛出
                throw sneakyThrow(e);
            }
        }
        return bitmap;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased at runtime, so this cast is unchecked and the original throwable is rethrown
        // as it is. The RuntimeException return type exists only so that callers can write "throw
        // sneakyThrow(e)"; the method never actually returns.
        throw (E) thrown;
    }


    public void initView(String title) {
        // Every subclass's top-left area closes the screen through the finish() override below, so
        // no animation plays.
        ll_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_top_center.setText(title);
    }


    //跳转界面的动画
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Both animations are anim_none, so every start made from this class or a subclass skips
        // the transition. This includes the settings screen opened by initGPS.
        this.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        this.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }
    //关闭界面的动画
    @Override
    public void finish() {
        super.finish();
        // finish() is also called from the dialog handlers in this class, so those exits skip the
        // animation too.
        this.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    /**
     * The next three methods are empty listener callbacks. The request methods pass this activity
     * as the listener, so subclasses override them to handle the results, matched by requestCode.
     */
    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult)
            throws HttpException {

    }

    @Override
    public void onSuccess(int requestCode, Object asyncResult) {

    }

    @Override
    public void onFailure(int requestCode, int state, Object errorMsg) {

    }

    public String updatePointDistance(int routeData) {
        // Each call overwrites distanceDrive with the latest distance.
        distanceDrive = routeData;
        String resultDistance;
        // Under 1000 the value is shown in metres, e.g. 850 gives "距您850m". From 1000 upward it is
        // converted to kilometres and formatted by getDistanceStr.
        if (distanceDrive < 1000) {
            resultDistance = "距您" + distanceDrive + "m";
        } else {
            double km = Double.parseDouble(ArithUtils.div(distanceDrive, 1000.0));
            resultDistance = "距您" + getDistanceStr(km);
        }
        return resultDistance;
    }

    public String updatePointDistanceNoStr(int routeData) {
        distanceDrive = routeData;
        String resultDistance;
        if (distanceDrive < 1000) {
            resultDistance = "" + distanceDrive;
        } else {
            double km = Double.parseDouble(ArithUtils.div(distanceDrive, 1000.0));
            // Both unit suffixes are stripped, so 850 returns "850" and 1500 returns "1.5". The
            // caller must know that 1000 is the threshold to tell metres from kilometres.
            resultDistance = getDistanceStr(km).replace("km","").replace("m","");
        }
        return resultDistance;
    }

    private String getDistanceStr(double data) {
        String distance_str;
        // Values below 1 are converted to whole metres by truncation, e.g. 0.5 gives "500m".
        if (data < 1) {
            double meters = Double.parseDouble(ArithUtils.mul(data, 1000.0));
            int wholeMeters = (int) meters;
            distance_str = wholeMeters + "m";
        } else {
            distance_str = String.valueOf(data);
            if (distance_str.contains(".")) {
                // The dot is escaped because split takes a regular expression. Decimals are cut,
                // not rounded: 12.345 gives "12.34km", while 1.5 stays "1.5km".
                String[] datas = distance_str.split("\\.");
                if (datas[1].length() > 2) {
                    distance_str = datas[0] + "." + datas[1].substring(0, 2);
                }
            }
            distance_str += "km";
        }
        return distance_str;
    }


    /**
     * 数据请求二个参数
     *
     * @param jsonParams
     * @param requestCode
     */
    public void request(String jsonParams, int requestCode) {
        // The null check makes calls issued before onCreate, when the manager is not yet set, do
        // nothing.
        if (null != mAsyncTaskManager) {
            mAsyncTaskManager.request(jsonParams, requestCode, this);
        }
    }

    public void request(int requestCode, boolean isShowLoad) {
        if (null != mAsyncTaskManager) {
            if (isShowLoad) {
                mAsyncTaskManager.request(requestCode, true, this);
            } else {
                mAsyncTaskManager.request(requestCode, false, this);
            }
        }
    }

    public void cancelRequest() {
        if (null != mAsyncTaskManager) {
            mAsyncTaskManager.cancelRequest();
        }
    }

    @Override
    public void onBackPressed() {
        // When handleBackPress returns true, the press counts as handled and the default back
        // behaviour is skipped.
        if (HandleBackUtil.handleBackPress(this)) {

        } else {
            super.onBackPressed();
        }
    }

    /**
     * 触摸键盘外屏幕隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (getCurrentFocus() != null
                && event.getAction() == MotionEvent.ACTION_UP) {
            // Activity.onTouchEvent only receives touches that no view consumed, such as taps on
            // empty space. On finger-up with a focused view, the keyboard is hidden and the result
            // of hideSoftInputFromWindow is returned instead of calling super.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }else{
            return super.onTouchEvent(event);
        }
    }

    public void initDialog() {
        dialog = new SweetAlertDialog(mContext);
        dialog.setTitleText(getResources().getString(R.string.dialog_wait));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves the key event unconsumed. The back key always dismisses
                // the waiting dialog and finishes the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });
    }

    //直接在activity中调用便可以显示
    public void showOneDialog(String showMsg) {
        if (oneDialog == null) {
            oneDialog = new SelfOneButtonDialog(this);
        }
        oneDialog.setMessage(showMsg);
        // The listeners are set again on every call because the dialog instance is reused between
        // messages.
        oneDialog.setYesOnclickListener("确定", new SelfOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                oneDialog.dismiss();
                setConfirmByOneDialog();
            }
        });

        // Confirming calls dismiss, which does not trigger this cancel listener. Cancelling calls
        // the hook directly. Either way, setConfirmByOneDialog runs exactly once per close.
        oneDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                setConfirmByOneDialog();
            }
        });
        oneDialog.show();
    }

    /**
     * 子类可以不用写，用来处理显示一行白的提示的
     */
    protected void setConfirmByOneDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * LocationManager提供了对系统定位服务的访问。 它会发送定期更新地理位置更新到设备定义侦听器。更新可以用的位置提供程序(通常是GPS或网络定位)类型、准则和最小时间间隔和距离之间的频率
     */
    public void initGPS() {
        //判断GPS是否已经开启
        LocationManager locationManager;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If GPS is off, the user is asked to enable it. If GPS is on, only ACCESS_FINE_LOCATION
        // is checked; if it is missing, all four permissions in permissionsLocation are requested.
        // Below API 23, granted() is called directly, because permissions there are granted at
        // install time.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断Android 是否是6.0以上版本
                int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mContext, permissionsLocation);
                } else {
                    granted();
                }
            } else {
                granted();
            }
        } else {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setCancelable(false)
                    .setTitle("获取位置失败")
                    .setMessage("系统检测到未开启GPS定位服务，请开启，否则无法获取当前位置信息")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining to enable GPS ends in the getGPSCancel hook, which is
                            // empty here.
                            getGPSCancel();
                        }
                    })
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 11 is not checked anywhere in this class. Any reaction
                            // to the user's return from settings belongs in a subclass's
                            // onActivityResult.
                            startActivityForResult(intent, 11); // 设置完成后返回到原来的界面
                        }
                    })
                    .show();
        }
    }

    /**
     * Empty hook that initGPS calls when the user refuses to open GPS settings.
     */
    public void getGPSCancel() {

    }

    //本地空间存储
    public String permissionsRecord[] = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //添加获取定位权限
    public String permissionsLocation[] = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    //定位和GPS服务开启状态
    private final int mRequestCode = 0x400;
    /**
     * Holds the most recent distance passed to updatePointDistance or updatePointDistanceNoStr.
     */
    public int distanceDrive = 0;

    public String[] permissionsLocationCheck = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public String[] permissionsLocationCheckO = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.FOREGROUND_SERVICE};
    public void showPermissionsSettingDialog(){
        // The dialog cannot be cancelled, so the user must pick one of the two buttons. "设置" opens
        // this app's details page in system settings and leaves the activity running. "取消" sets
        // the first-login preference to false, calls denied() and then finishes the activity.
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this)
                .setTitle("温馨提示")
                .setMessage("需要手动授权否则我们无法获取您的位置信息，向您准确的匹配附近的景点路线和美食哦，不允许开启定位将无法使用APP，APP自动退出")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri packageURI = Uri.parse("package:" + getApplicationContext().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commonPreferences.setFirstLogin(false);
                        denied();
                        finish();
                    }
                })
                .setCancelable(false)
                .show();

        // Button colours are set after show(), because AlertDialog creates its buttons only when
        // it is shown; getButton returns null before that.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.RED);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
    }
    //再次提示开启定位权限
    private AlertDialog.Builder locationAgainBuilder;
    public void alertOpenLocationPermissionAgain() {
        // The builder is created and shown only while the field is null, so this reminder appears
        // at most once per activity instance. Later calls do nothing.
        if (locationAgainBuilder == null) {
            locationAgainBuilder = new AlertDialog.Builder(this);
            locationAgainBuilder.setTitle("温馨提示: ");
            TextView tv = new TextView(this);
            tv.setText("如果您禁止去俺村访问您的位置信息，我们将无法将您附近的路线展示给您，非常抱歉，如果需要此功能您可以再应用设置中开启定位权限");
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setPadding(50, 30, 50, 10);
            locationAgainBuilder.setView(tv);
            locationAgainBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming stores true in the first-login preference, the opposite of what
                    // the settings dialog's cancel button stores.
                    commonPreferences.setFirstLogin(true);
                    dialog.cancel();
                }
            });
            locationAgainBuilder.setCancelable(false);
            locationAgainBuilder.show();
        }
    }

    public void requestPermissions(final Context context, final String[] permissions) {
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            sb.append(permission + "\r\n");
        }
        boolean flag = true;

        // Permissions are checked in order, and the loop stops at the first missing one. All of
        // the permissions are requested then, including ones already held. For example, with
        // coarse location granted and fine location missing, all four entries of
        // permissionsLocation are requested again. context must be an Activity, or the casts throw
        // ClassCastException.
        for (String permission : permissions) {
            //首先检测是否有相应的权限 ,PackageManager.PERMISSION_DENIED 为-1 ，被拒绝
            int grantedCode = ContextCompat.checkSelfPermission(context, permission);

            if (grantedCode != PackageManager.PERMISSION_GRANTED) {
                flag = false;
               /* 没有权限，说明用户没有同意或者是拒绝 ，第二中情况：用户同意，但是后来又撤销了 */
                // 在尝试请求权限之前调用 ActivityCompat.shouldShowRequestPermissionRationale(Activity, String)方法，
                // 该方法在权限被拒绝一次后返回true（也就是用户点击拒绝以后才返回true）。
                // 但如果用户之前拒绝了该权限请求且选择了“不再显示”，或者是设备策略禁用了该权限，则该方法返回 false。
                // 如果设备故障（比如从未授予任何权限），则该方法将返回false。
                // 当该方法在权限请求之前被调用并且返回 false时，说明用户已经拒绝了该权限请求，你应该明确地提示用户该功能不可用，
                // 或者关闭直接依赖于该权限的相关功能。

                // 返回值为真，说明用户已经拒绝了该权限请求，我们应该提示用户，该权限不可用；否则则是用户被拒绝的次数没达到上限，
                // 弹出请求权限弹框
                boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, permission);
                if (shouldShow){
                    // Climbs the getParent chain so that the dialog attaches to the top-level
                    // activity when this one is embedded as a child.
                    Activity baseActivity = this;
                    while (baseActivity.getParent() != null) {
                        baseActivity = baseActivity.getParent();
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(baseActivity)
                            .setTitle("权限许可提示")
                            .setMessage("您好！请允许该权限开通否则会影响正常功能的使用")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
                                }
                            })
                            .setCancelable(false)
                            .show()
                            .getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(Color.BLACK);
                }else{
                    // Returns here because the outcome arrives later in
                    // onRequestPermissionsResult, not in this call.
                    ActivityCompat.requestPermissions((Activity)context, permissions, mRequestCode);
                    return;
                }

                // After the explanation dialog is shown, the loop stops with flag false, so
                // granted() waits until the user confirms and the system reports the result.
                break;
            }
        }

        // 说明权限都已经通过，可以做你想做的事情去
        if (flag) {
            // Reached with flag still true only when every permission was already granted, so no
            // prompt was needed.
            granted();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            sb.append(permission + "\r\n");
        }
        // mRequestCode is final with a constant initializer, which makes it a compile-time
        // constant and lets it serve as a case label.
        switch (requestCode) {
            // Results for any other request code are ignored here.
            case mRequestCode:
                boolean flag = grantResults.length > 0;
                // If the request is interrupted the arrays arrive empty, and neither hook is
                // called. Only the first denied permission is examined; the loop breaks after the
                // settings dialog is shown once.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        flag = false;

                        // Both branches open the same settings dialog, so any denial leads there
                        // whatever the rationale flag says.
                        boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (shouldShow){
                            showPermissionsSettingDialog();
                        }else{
                            showPermissionsSettingDialog();
                        }
                        break;
                    }
                }

                if (flag) {
                    // Runs only when the result arrays are non-empty and every entry is
                    // PERMISSION_GRANTED.
                    granted();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Empty IBasePermission hooks. granted() is called from initGPS, requestPermissions and
     * onRequestPermissionsResult; denied() is called only from the settings dialog's cancel
     * button.
     */
    @Override
    public void granted() {
    }

    @Override
    public void denied() {
    }
}
