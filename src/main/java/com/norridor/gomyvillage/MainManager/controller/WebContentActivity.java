/*
 * Shows a web page chosen by the "Tittle" intent extra. An empty or missing title closes the
 * activity. The about-us, privacy policy, registration agreement, service agreement and personal
 * information list titles map to fixed pages. Any other title loads the page given in the "WebUrl"
 * extra.
 */
package com.norridor.gomyvillage.MainManager.controller;

import android.text.TextUtils;

import com.norridor.gomyvillage.BaseViewManager.BaseWebContentActivity;
import com.norridor.gomyvillage.R;

import org.xutils.view.annotation.ContentView;

/**
 * 网页内容展示
 */
@ContentView(R.layout.activity_web_content)
public class WebContentActivity extends BaseWebContentActivity {

    private String webUrl = "";

    @Override
    public void initView(String tittle) {
        String webTittle = getIntent().getStringExtra("Tittle");
        // The title is passed to the base view before it is checked, so the header is set even in
        // the empty case that finishes right after.
        super.initView(webTittle);

        if (TextUtils.isEmpty(webTittle)) {
            finish();
            return;
        } else {
            if (webTittle.equals("关于我们")) {
                webUrl = "https://content.example/page/aboutusnews.html?F_Id=08dab277-3b48-4061-8963-81a8f8a78aa7";
            } else if (webTittle.equals("隐私政策")) {
                webUrl = "https://content.example/page/yinsinews.html";
            } else if (webTittle.equals("注册协议")) {
                webUrl = "https://content.example/page/zhucenews.html?F_Id=08dab65b-3105-41c9-89a4-3189bb668785";
            } else if (webTittle.equals("服务协议")) {
                // The registration and service agreement titles open the same page.
                webUrl = "https://content.example/page/zhucenews.html?F_Id=08dab65b-3105-41c9-89a4-3189bb668785";
            } else if (webTittle.equals("个人信息清单")) {
                webUrl = "https://content.example/page/xinxi.html";
            } else {
                webUrl = getIntent().getStringExtra("WebUrl");
            }
        }

        showWebViews(webUrl);
    }
}
