package com.baidu.navisdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu Navi SDK's BaiduNaviManagerFactory (the SDK and its navigation engine are
 * not served here): init, the settings the app makes, and a route plan that keeps its nodes for
 * the plain guide screen, BNGuideActivity.
 */
public class BaiduNaviManagerFactory {

    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final CommonSettingManager COMMON_SETTING_MANAGER = new CommonSettingManager();
    private static final CruiserManager CRUISER_MANAGER = new CruiserManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static CommonSettingManager getCommonSettingManager() {
        return COMMON_SETTING_MANAGER;
    }

    public static CruiserManager getCruiserManager() {
        return CRUISER_MANAGER;
    }

    public static RoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    private static class NaviManager implements IBaiduNaviManager {
        private boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName,
                         final INaviInitListener listener) {
            inited = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.initSuccess();
                }
            });
        }
    }

    /** The plain guide screen draws no map, so the via-point limit and map images are not used. */
    public static class CommonSettingManager {
        public void setViaPointCount(int count) {
        }

        public void setDIYImageToMap(List<Bitmap> bitmaps, int[] indexes) {
        }

        public void setDIYImageToMap(Bitmap bitmap, int type) {
        }
    }

    /** No cruise (free driving without a route) is ever started here. */
    public static class CruiserManager {
        public boolean isCruiserStarted() {
            return false;
        }

        public void stopCruise() {
        }
    }

    public static class RoutePlanManager {
        public static final int MSG_PLAN_START = 1000;
        public static final int MSG_PLAN_SUCCESS = 1002;
        public static final int MSG_PLAN_FAILED = 1003;
        public static final int MSG_READY_TO_NAVI = 8000;

        private List<BNRoutePlanNode> nodes = Collections.emptyList();

        /**
         * Tells the handler 1000, then 1002 and 8000, or 1003 when the plan has fewer than two
         * nodes or a node off the earth or at (0, 0), where no location is known.
         */
        public boolean routePlanToNavi(List<BNRoutePlanNode> nodeList, int preference, Bundle bundle,
                                       Handler handler) {
            boolean valid = nodeList != null && nodeList.size() >= 2;
            if (valid) {
                for (BNRoutePlanNode node : nodeList) {
                    valid &= Math.abs(node.getLatitude()) <= 90 && Math.abs(node.getLongitude()) <= 180
                            && (node.getLatitude() != 0 || node.getLongitude() != 0);
                }
            }
            handler.sendEmptyMessage(MSG_PLAN_START);
            if (!valid) {
                handler.sendEmptyMessage(MSG_PLAN_FAILED);
                return false;
            }
            nodes = new ArrayList<>(nodeList);
            handler.sendEmptyMessage(MSG_PLAN_SUCCESS);
            handler.sendEmptyMessage(MSG_READY_TO_NAVI);
            return true;
        }

        /** The nodes of the last plan that succeeded. */
        public List<BNRoutePlanNode> getRoutePlanNodes() {
            return nodes;
        }
    }
}
