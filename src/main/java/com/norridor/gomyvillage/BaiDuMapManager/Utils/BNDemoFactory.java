/*
 * Lazily created singleton for navigation car settings, whose init step does nothing.
 */
package com.norridor.gomyvillage.BaiDuMapManager.Utils;

/**
 * 导航的车辆设置
 */
public class BNDemoFactory {

    private static BNDemoFactory instance;

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized BNDemoFactory getInstance() {
        if (instance == null) {
            instance = new BNDemoFactory();
        }
        return instance;
    }

    /**
     * 本应用不保存车牌、车型等车辆信息，导航沿用默认的小汽车设置，这里没有要设置的
     */
    public void initCarInfo() {
    }
}
