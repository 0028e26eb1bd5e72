/*
 * Shows nearby search results in three tabs. It reads the word from the "SearchWord" extra and
 * creates a route, a spot and a food fragment, each built with that word. The fragments are listed
 * with titles taken from CommonCode.titleHomeFloat and paged by a TablayoutAdapter linked to an
 * XTabLayout. The fragments must exist before getItemList runs, because the list stores their
 * references at that moment.
 */
package com.norridor.gomyvillage.HomeManager.controller.searchFragment;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.TabUtils.FragmentInfo;
import com.norridor.gomyvillage.Utils.TabUtils.TablayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search_nerby_result)
public class SearchNearyByResultActivity extends BaseActivity {

    @ViewInject(R.id.tab_type)
    private XTabLayout tab_layout;
    @ViewInject(R.id.vp_type)
    private ViewPager view_pager;
    @ViewInject(R.id.etSearch_words)
    private EditText etSearch_words;

    private List<FragmentInfo> fragmentInfos = new ArrayList<>();

    private FragmentSearchRoute searchRoute;
    private FragmentSearchFood searchFood;
    private FragmentSearchSpot searchSpot;

    private String searchWord = "";

    @Override
    public void initView(String titleName) {
        super.initView("周边推荐");
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // every fragment.
        searchWord = getIntent().getStringExtra("SearchWord");

        initViewPager();
    }

    /**
     * Filled only on the first call and reused after that. Tab order is route, spot, food, with
     * titles at indexes 0, 1 and 2 of titleHomeFloat.
     */
    public List<FragmentInfo> getItemList() {
        if (fragmentInfos.size() == 0) {
            String[] typeTitle = CommonCode.getInstance().titleHomeFloat;
            fragmentInfos.add(new FragmentInfo(typeTitle[0], searchRoute));
            fragmentInfos.add(new FragmentInfo(typeTitle[1], searchSpot));
            fragmentInfos.add(new FragmentInfo(typeTitle[2], searchFood));
        }
        return fragmentInfos;
    }

    private void initViewPager() {
        searchRoute = new FragmentSearchRoute(searchWord);
        searchFood = new FragmentSearchFood(searchWord);
        searchSpot = new FragmentSearchSpot(searchWord);

        // getItemList is called here, after the three fragments above exist; calling it earlier
        // would store null fragments.
        TablayoutAdapter tablayoutAdapter = new TablayoutAdapter(getSupportFragmentManager(), getItemList());
        view_pager.setAdapter(tablayoutAdapter);

        tab_layout.setupWithViewPager(view_pager);
        // MODE_FIXED lays out all three tabs across the bar without scrolling.
        tab_layout.setTabMode(XTabLayout.MODE_FIXED);

        view_pager.setCurrentItem(0);
    }

}
