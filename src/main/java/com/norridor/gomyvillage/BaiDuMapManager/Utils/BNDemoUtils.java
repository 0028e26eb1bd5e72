/*
 * Opens the SDK's guidance screen from a given activity and passes the extras through.
 */
package com.norridor.gomyvillage.BaiDuMapManager.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.adapter.BNGuideActivity;

/**
 * 导航页面跳转
 */
public class BNDemoUtils {

    /**
     * 算路成功后进入导航页面
     *
     * @param bundle 可以为null
     */
    public static void gotoNavi(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BNGuideActivity.class);
        // With a null bundle the intent goes out with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
