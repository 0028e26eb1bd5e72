package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Baidu Navi SDK's route guide screen (the navigation engine is not served
 * here): a plain list of the last planned route's nodes, built in code, and a button that ends
 * the guide.
 */
public class BNGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("导航");
        title.setTextSize(20);
        layout.addView(title);

        List<BNRoutePlanNode> nodes = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanNodes();
        for (int i = 0; i < nodes.size(); i++) {
            String name = i == 0 ? "起点" : i == nodes.size() - 1 ? "终点" : "途经点" + i;
            TextView item = new TextView(this);
            item.setText(name + "  " + nodes.get(i).getLongitude() + ", " + nodes.get(i).getLatitude());
            item.setPadding(0, padding / 2, 0, 0);
            layout.addView(item);
        }

        Button end = new Button(this);
        end.setText("结束导航");
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(end);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }
}
