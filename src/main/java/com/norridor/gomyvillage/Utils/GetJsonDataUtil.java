/*
 * Loads the bundled address list into the shared list held by CommonCode; later calls return at
 * once while that list is non-empty.
 */
package com.norridor.gomyvillage.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norridor.huibase.BaseModel.AddressJsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads the province/city/district tree from assets/province.json (a JSON array of
 * AddressJsonBean) into CommonCode.addressJsonBeans.
 */
public class GetJsonDataUtil {

    public static void initJsonData(Context context) {
        ArrayList<AddressJsonBean> beans = CommonCode.getInstance().addressJsonBeans;
        if (beans.size() > 0) {
            return;
        }
        // Try-with-resources closes the reader on both paths; on IOException the list stays empty,
        // so the next call tries again.
        try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            ArrayList<AddressJsonBean> list = new Gson().fromJson(reader, new TypeToken<ArrayList<AddressJsonBean>>() {
            }.getType());
            beans.addAll(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
