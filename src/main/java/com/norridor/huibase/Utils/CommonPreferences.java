/*
 * Reads and writes the app's settings in one private SharedPreferences file: the signed-in user,
 * the device id, the agreement and first-login flags, the last login time, the chosen map location
 * as names and as a point, and the search history. Each setter writes through apply, so reads see
 * the change at once while the disk write happens in the background. Grouped values, such as the
 * user fields or the point, are written in one edit, so they change together.
 */
package com.norridor.huibase.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one preferences file shared by every instance. Strings default
 * to "", the location to 0.0 (no location known), flags to false.
 */
public class CommonPreferences {

    /**
     * Values saved under a key are found only under that exact name, so renaming a key loses what
     * was stored under it.
     */
    private static final String PREFS_NAME = "common_preferences";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NICK_NAME = "user_nick_name";
    private static final String KEY_USER_LOGIN_NAME = "user_login_name";
    private static final String KEY_USER_HEAD_ICON = "user_head_icon";
    private static final String KEY_ANDROID_DEVICE_ID = "android_device_id";
    private static final String KEY_OTHER_DEVICE_LOGIN = "other_device_login";
    private static final String KEY_AGREEMENT = "agreement";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static final String KEY_PROVINCE = "map_province";
    private static final String KEY_CITY = "map_city";
    private static final String KEY_AREA = "map_area";
    private static final String KEY_LONGITUDE = "map_longitude";
    private static final String KEY_LATITUDE = "map_latitude";
    private static final String KEY_POI_NAME = "map_poi_name";
    private static final String KEY_LOCATION_TAG = "location_tag";
    private static final String KEY_HISTORY_SEARCH = "history_search";

    private final SharedPreferences preferences;

    public CommonPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Whether the user has agreed to location use; read back by getFistLoginTag. */
    public void setFirstLogin(boolean firstLogin) {
        preferences.edit().putBoolean(KEY_FIRST_LOGIN, firstLogin).apply();
    }

    public boolean getFistLoginTag() {
        // False until setFirstLogin(true) has been called, e.g. on a fresh install.
        return preferences.getBoolean(KEY_FIRST_LOGIN, false);
    }

    /** The account is read back by getUserLoginName. */
    public void saveUserLoginInfo(String userId, String nickName, String account, String headIcon) {
        preferences.edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NICK_NAME, nickName)
                .putString(KEY_USER_LOGIN_NAME, account)
                .putString(KEY_USER_HEAD_ICON, headIcon)
                .apply();
    }

    public String getUserId() {
        // Gives "" both before any login and after userLogoutApp.
        return getString(KEY_USER_ID);
    }

    public String getUserLoginName() {
        return getString(KEY_USER_LOGIN_NAME);
    }

    /** Forgets the signed-in user, so getUserId gives "". */
    public void userLogoutApp() {
        // Only the four user keys go; the device id, agreement, login time, location and history
        // are kept.
        preferences.edit()
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NICK_NAME)
                .remove(KEY_USER_LOGIN_NAME)
                .remove(KEY_USER_HEAD_ICON)
                .apply();
    }

    public void saveAndroidDeviceId(String deviceId) {
        preferences.edit().putString(KEY_ANDROID_DEVICE_ID, deviceId).apply();
    }

    public boolean getIsOtherDeviceLogin() {
        return preferences.getBoolean(KEY_OTHER_DEVICE_LOGIN, false);
    }

    public void setIsAgreement(boolean agreement) {
        preferences.edit().putBoolean(KEY_AGREEMENT, agreement).apply();
    }

    public boolean getIsAgreement() {
        return preferences.getBoolean(KEY_AGREEMENT, false);
    }

    /**
     * Stored as a long under its own key, in whatever unit the caller passes.
     */
    public void saveLoginTime(long time) {
        preferences.edit().putLong(KEY_LOGIN_TIME, time).apply();
    }

    /** The district is read back by getMapAreaName. */
    public void saveMapLocationNames(String province, String city, String district) {
        preferences.edit()
                .putString(KEY_PROVINCE, province)
                .putString(KEY_CITY, city)
                .putString(KEY_AREA, district)
                .apply();
    }

    public String getMapProvinceName() {
        return getString(KEY_PROVINCE);
    }

    public String getMapCityName() {
        return getString(KEY_CITY);
    }

    public String getMapAreaName() {
        return getString(KEY_AREA);
    }

    /** Longitude first. The doubles are kept exactly, as their long bits. */
    public void saveMapLocationPoint(double longitude, double latitude, String poiName) {
        // Raw bits keep all 64 bits of each double, which putFloat would cut down; e.g. 116.397128
        // comes back unchanged.
        preferences.edit()
                .putLong(KEY_LONGITUDE, Double.doubleToRawLongBits(longitude))
                .putLong(KEY_LATITUDE, Double.doubleToRawLongBits(latitude))
                .putString(KEY_POI_NAME, poiName)
                .apply();
    }

    public double getMapLongitude() {
        // The default 0L decodes to 0.0, the value for no known location.
        return Double.longBitsToDouble(preferences.getLong(KEY_LONGITUDE, 0L));
    }

    public double getMapLatitude() {
        return Double.longBitsToDouble(preferences.getLong(KEY_LATITUDE, 0L));
    }

    public void clearMapLocationPoint() {
        // Clears the point and its place name only; the province, city and district names stay.
        preferences.edit()
                .remove(KEY_LONGITUDE)
                .remove(KEY_LATITUDE)
                .remove(KEY_POI_NAME)
                .apply();
    }

    public boolean getLocationTag() {
        return preferences.getBoolean(KEY_LOCATION_TAG, false);
    }

    /** Searches joined by the caller's separator, oldest first. */
    public void saveHistorySearchTextInfo(String history) {
        // Replaces the whole stored string, so the caller passes the full joined history each
        // time.
        preferences.edit().putString(KEY_HISTORY_SEARCH, history).apply();
    }

    public String getHistorySearchTextInfo() {
        return getString(KEY_HISTORY_SEARCH);
    }

    private String getString(String key) {
        // A key stored with another type would throw ClassCastException here, so each key must
        // keep one type.
        return preferences.getString(key, "");
    }
}
