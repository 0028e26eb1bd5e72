/*
 * Runs a foreground service that takes a location fix about once a minute and stores it in
 * CommonPreferences. onCreate registers a receiver for a private broadcast action and sets an
 * alarm for that action to fire at once. Each alarm tick re-creates the location client through
 * initBaiduMapLocation and, on API 19 and up, arms the next one-shot alarm 60 seconds later.
 * onStartCommand posts the ongoing notification, creates the preferences wrapper the listener
 * writes to, and requests a first fix. onDestroy unregisters the receiver, cancels the alarm and
 * stops the client.
 */
package com.norridor.gomyvillage.LocationServiceManager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseHttpRequest.OpenApiClient;
import com.norridor.huibase.Utils.CommonPreferences;

import java.util.HashMap;
import java.util.List;

public class BackGroundMapService extends Service {

    /**
     * On API 26 and up this id names the channel created in onStartCommand; the compat builder
     * also receives it below that level, where channels do not exist.
     */
    private static final String PUSH_CHANNEL_ID = "LOCATION_SERVICE_ID";
    private static final String PUSH_CHANNEL_NAME = "LOCATION_SERVICE_DJ";
    public final String TAG = "LocationService";
    private LocService mLocService;
    private CommonPreferences commonPreferences;

    private static final String ALARM_ACTION = "SAVE_HISTORY_DATA_ACTION";
    /**
     * Added to SystemClock.elapsedRealtime() each time the alarm is re-armed, so a tick at elapsed
     * 500000 ms schedules the next for 560000 ms.
     */
    private static final int TIME_INTERVAL = 60 * 1000;//定时时间间隔 60秒
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    private OpenApiClient openApiClient = new OpenApiClient();

    private Handler mHandler = new Handler();

    protected HashMap<String, String> requestMap = new HashMap<>();

    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * Exact alarms fire only once, so the minute-by-minute chain continues only because each
     * delivery schedules the next; before KITKAT neither branch runs, because setRepeating in
     * onCreate already repeats.
     */
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initBaiduMapLocation();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so changes to the
                // wall clock do not shift the schedule; the AllowWhileIdle variant also fires
                // during Doze.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        //动态注册广播接收者
        IntentFilter filter = new IntentFilter(ALARM_ACTION);
        // Registered at runtime, so the receiver lives only as long as the service and must be
        // unregistered in onDestroy.
        registerReceiver(alarmReceiver, filter);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Intent pushIntent = new Intent(ALARM_ACTION);
        // alarmManager.cancel in onDestroy matches on this same action and request code 0, which
        // is what stops the chain.
        pendingIntent = PendingIntent.getBroadcast(this, 0, pushIntent, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A trigger time of the current elapsed time makes the first tick fire right away
            // rather than after one interval.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), TIME_INTERVAL, pendingIntent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // This runs on every start request, so the notification, the channel and the preferences
        // wrapper are all rebuilt each time.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent mainIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0应用是否在前台的适配
            if (notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notification = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("\"去俺村\"我来啦")
                    .setContentText("景点路线随时随地为您推荐")
                    .setSmallIcon(R.mipmap.quancunlogo)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setContentIntent(contentIntent)
                    .build();
        } else {
            // android 8.0以下应用是否在前台
            notification = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("\"去俺村\"我来啦")
                    .setContentText("景点路线随时随地为您推荐")
                    .setSmallIcon(R.mipmap.quancunlogo)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MAX) //设置该通知优先级
                    .setContentIntent(contentIntent)
                    .setAutoCancel(false)
                    .build();
        }
        // startForeground needs a nonzero id; reusing 1 replaces the same notification on later
        // starts.
        startForeground(1, notification);// 开始前台服务

        // The listener reads and writes through this field, so a fix that arrives before
        // onStartCommand has run finds it still null.
        commonPreferences = new CommonPreferences(getApplicationContext());

        initBaiduMapLocation();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stopping the previous client first leaves only one client and one listener registration
     * active after each tick.
     */
    private void initBaiduMapLocation() {
        // The client of the previous tick is stopped before its successor starts.
        destroyLocation();
        mLocService = new LocService(this);
        mLocService.registerListener(mListener); // 注册监听
        mLocService.start();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        /**
         * 定位结果回调
         *
         * @param location 定位结果
         */

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Returns before anything is stored when there is no result or the result type is one
            // of the three failure types listed, so the saved point keeps its last value.
            if (location == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == 67
                    || location.getLocType() == BDLocation.TypeCriteriaException) {
                return;
            }

            // Seconds since the epoch, used only in the log line.
            long timeStamp = System.currentTimeMillis() / 1000;

            if (location != null) {

                // A non-empty city is what counts as a usable fix here.
                if (!TextUtils.isEmpty(location.getCity())) {

                    Log.i(TAG, "经度：" + location.getLongitude() + "，纬度：" + location.getLatitude() + ",时间戳 " + timeStamp);

                    String nameString = "暂无定位信息";
                    List<Poi> poiList = location.getPoiList();
                    // With an empty POI list the placeholder name is saved; with several POIs only
                    // the name of the first is kept.
                    if (poiList.size() > 0) {
                        Poi venues = poiList.get(0);
                        nameString = venues.getName();
                    }
                    commonPreferences.saveMapLocationNames(location.getProvince(), location.getCity(), location.getDistrict());
                    commonPreferences.saveMapLocationPoint(location.getLongitude(), location.getLatitude(), nameString);

                } else {

                    // An empty city clears the stored point only when the preference tag is set;
                    // otherwise the last saved point remains.
                    if (commonPreferences.getLocationTag()) {
                        commonPreferences.clearMapLocationPoint();
                    }
                }
            }
        }

        // Builds a text message for each known pair of location type and diagnostic type; any
        // other pair, such as a network fix with diagnostic type 3, leaves only the "locType:"
        // prefix and the number.
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);

            StringBuffer sb = new StringBuffer(256);
            sb.append("locType:" + locType);
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好\n").append(diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好\n").append(diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态\n").append(diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据\n").append(diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位\n").append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试\n").append(diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试\n").append(diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据\n").append(diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限\n").append(diagnosticMessage);
                }
            }
        }
    };

    /**
     * A raw map, because its values mix a String user id, double coordinates and float accuracy
     * and speed.
     */
    private HashMap mapListening = new HashMap<>();

    /**
     * Clears the shared map and then refills it, so entries from the previous fix do not carry
     * over; altitude and direction are always sent as "0".
     */
    private void requestListenOrderDataApi(BDLocation location) {

        mapListening.clear();
        mapListening.put("driverId", commonPreferences.getUserId());
        mapListening.put("latitude", location.getLatitude());
        mapListening.put("longitude", location.getLongitude());
        mapListening.put("altitude", "0"); //高度
        mapListening.put("accuracy", location.getRadius()); //精度
        mapListening.put("direction", "0");  //方向角
        mapListening.put("speed", location.getSpeed()); //速度
    }


    /**
     * 停止定位
     */
    public void destroyLocation() {
        // Holds the LocService from the latest initBaiduMapLocation call, or null if none has
        // run yet.
        if (null != mLocService) {
            /**
             * 终止定位服务
             */
            mLocService.unregisterListener(mListener); // 注销掉监听
            // Runs after the listener is removed, so the stopping client no longer calls back into
            // mListener.
            mLocService.stop(); // 停止定位服务
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before the alarm is cancelled, so a tick that fires in between
        // cannot reach the receiver and re-arm the alarm.
        super.onDestroy();

        unregisterReceiver(alarmReceiver);
        //取消AlarmManager的定时唤醒服务
        alarmManager.cancel(pendingIntent);

        //服务结束后，停止接收定位数据
        destroyLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
