/*
 * Shows the search entry screen: a keyword box, a saved search history and a list of hot routes
 * fetched from the server. The history is stored as one preferences string whose entries are
 * joined by a separator, oldest first. It is loaded into a newest-first list that backs a
 * flow-layout adapter. Starting a search, from the keyboard, the button or a tapped history entry,
 * first saves the word to that history and then opens SearchResultActivity. The hot routes arrive
 * through the base activity's request callbacks and fill the RecyclerView's list in place.
 */
package com.norridor.gomyvillage.HomeManager.controller.searchFragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.HomeRouteModel;
import com.norridor.huibase.FlowlayoutManaget.FlowLayoutAdapter;
import com.norridor.huibase.FlowlayoutManaget.FlowLayoutScrollView;
import com.norridor.huibase.Utils.JsonMananger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.llSearch_left)
    public LinearLayout llSearch_left;
    @ViewInject(R.id.etSearch_words)
    private EditText etSearch_words;
    @ViewInject(R.id.ivSearch_cancel)
    public ImageView ivSearch_cancel;
    @ViewInject(R.id.tvSearch_search)
    public TextView tvSearch_search;

    @ViewInject(R.id.llSearch_hot)
    public LinearLayout llSearch_hot;
    @ViewInject(R.id.rvSearch_hot)
    public RecyclerView rvSearch_hot;

    @ViewInject(R.id.llSearch_history)
    public LinearLayout llSearch_history;
    @ViewInject(R.id.llSearch_delete)
    public LinearLayout llSearch_delete;
    @ViewInject(R.id.flow_history)
    public FlowLayoutScrollView flow_history;

    private CommonAdapter commonAdapter;
    private FlowLayoutAdapter<String> flowLayoutAdapter;

    /**
     * The current query, shared by keyboard search, the search button, history taps and
     * transferFromSearchResult. saveSearchHistoryText always writes this field, so it must be set
     * before that method is called.
     */
    private String searchWord = "";
    /**
     * Joins history entries in the stored string, e.g. "a,,,b". It is also passed to String.split,
     * which reads it as a regex; it contains no regex metacharacters.
     */
    private String historySeparator = ",,,";

    /**
     * Backs the hot-route adapter. It is cleared and refilled in place, never reassigned, so the
     * adapter keeps seeing the same list.
     */
    private List<HomeRouteModel.DataDTO> listProduct = new ArrayList<>();
    protected HashMap<String, String> requestRouteMap = new HashMap<>();

    private Intent intent = null;
    /**
     * History words, newest first. It is the same instance handed to flowLayoutAdapter, which is
     * why getHistorySearchList clears and refills it instead of replacing it.
     */
    private List<String> listHistory = new ArrayList<>();

    @Override
    public void initView(String titleName) {
        super.initView("");
        initViewListener();
        initListView();
        // Must run before showSearchHistoryView, which calls notifyDataSetChanged on
        // flowLayoutAdapter; the adapter is null until this method creates it.
        initHistoryListViews();
        showSearchHistoryView();
        requestAppHomeRouteApi();
    }

    private void initViewListener() {

        View[] views = {llSearch_left, ivSearch_cancel, tvSearch_search, llSearch_delete};
        for (View view: views) {
            view.setOnClickListener(this);
        }

        //输入框监听
        etSearch_words.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchWord();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch_left:
                finish();
                break;
            case R.id.ivSearch_cancel:
                etSearch_words.setText("");
                break;
            case R.id.tvSearch_search:
                getSearchWord();
                break;
            case R.id.llSearch_delete:
                // Clears both the stored string and the in-memory list, so a later save starts
                // fresh from the empty-list branch.
                llSearch_history.setVisibility(View.GONE);
                commonPreferences.saveHistorySearchTextInfo("");
                listHistory.clear();
                break;
        }
    }

    private void getSearchWord() {
        searchWord = etSearch_words.getText().toString();
        // Only an exact empty string is rejected; a word made only of spaces passes and is saved
        // and searched.
        if (searchWord.equals("")) {
            ToastUtils.showAnimToast("请输入要搜索的信息");
        } else {
            showSearchWord();
        }
    }

    private void showSearchWord() {
        // The word is saved before the result screen opens, so it is already the newest history
        // entry when the user returns.
        saveSearchHistoryText();
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra("SearchWord", searchWord);
        startActivity(intent);
    }

    /**
     * Called by SearchResultActivity when a new search is run there. It records the word in this
     * screen's history without opening another result screen.
     */
    public void transferFromSearchResult(String resultWord) {
        searchWord = resultWord;
        saveSearchHistoryText();
    }

    /**
     * With no history, the word alone is stored. Otherwise every copy of the word is removed, the
     * rest is joined oldest-first and the word is appended as newest. Example: stored "a,,,b"
     * loads as [b,a]; searching "a" leaves [b], saves "b,,,a" and reloads as [a,b].
     */
    private void saveSearchHistoryText() {
        if (listHistory.size() == 0) {
            commonPreferences.saveHistorySearchTextInfo(searchWord);
        } else {
            for (int i = 0; i < listHistory.size(); ++i) {
                if (listHistory.get(i).equals(searchWord)) {
                    // Stepping i back after a removal keeps the element that shifted into slot i
                    // from being skipped.
                    listHistory.remove(i--);
                }
            }
            // This can be empty when the only entry was the word itself, which was just removed.
            // The branch below then stores the word alone instead of a leading separator.
            String historyText = getSearchHistoryText();
            if (historyText.equals("")) {
                commonPreferences.saveHistorySearchTextInfo(searchWord);
            } else {
                commonPreferences.saveHistorySearchTextInfo(historyText + historySeparator + searchWord);
            }
        }

        // Reloads the list from preferences, so the display follows the stored order rather than
        // the edited list.
        showSearchHistoryView();
        flowLayoutAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses the newest-first list to oldest-first, joins with a trailing separator, restores
     * the order the adapter relies on, then cuts the last separator. Example: [b,a] gives
     * "a,,,b,,," and then "a,,,b".
     */
    private String getSearchHistoryText() {
        if (listHistory.size() == 0) {
            return "";
        }

        Collections.reverse(listHistory);
        StringBuffer stringBuffer = new StringBuffer();
        for (String text : listHistory) {
            stringBuffer.append(text).append(historySeparator);
        }
        String result = stringBuffer.toString();
        Collections.reverse(listHistory);
        return result.substring(0, result.lastIndexOf(historySeparator));
    }


    //历史搜索文本
    private void showSearchHistoryView() {
        //获取新的搜索词汇
        getHistorySearchList();
        if (listHistory.size() > 0) {
            flowLayoutAdapter.notifyDataSetChanged();
            llSearch_history.setVisibility(View.VISIBLE);
        } else {
            llSearch_history.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds listHistory from the stored string. The reverse turns the stored oldest-first order
     * into newest-first for display.
     */
    private void getHistorySearchList() {
        if (listHistory.size() > 0) {
            listHistory.clear();
        }
        String historySearchTextInfo = commonPreferences.getHistorySearchTextInfo();
        if (historySearchTextInfo.equals("") || historySearchTextInfo == null) {
            llSearch_history.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so a stored value ending in the separator yields
            // no empty chip at the end.
            String[] searchInfo = historySearchTextInfo.split(historySeparator);
            Collections.addAll(listHistory, searchInfo);
            Collections.reverse(listHistory);
        }
    }


    private void initHistoryListViews() {
        flowLayoutAdapter = new FlowLayoutAdapter<String>(listHistory) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String bean) {
                viewHolder.setText(R.id.tvSearch_history, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // A tapped chip becomes the query: it fills the box, puts the cursor at the end
                // and runs the same save-and-open path as a typed search, moving the word to
                // newest.
                searchWord = listHistory.get(position);
                etSearch_words.setText(searchWord);
                etSearch_words.setSelection(searchWord.length());
                showSearchWord();
            }
            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.item_history;
            }
        };
        flow_history.setAdapter(flowLayoutAdapter);
    }

    /*
     *  列表视图相关
     */
    public void initListView() {
        commonAdapter = new CommonAdapter<HomeRouteModel.DataDTO>(mContext, R.layout.item_route_list, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                HomeRouteModel.DataDTO product = listProduct.get(position);

                holder.setImageUrl(R.id.route_img, product.getF_MainImg());
                holder.setTitleText(R.id.route_name, product.getF_FullName());
                // Builds a line such as "<converted play time>/总长<mileage>公里/<count>个景点" from the
                // route's fields.
                String contentInfo = changeHourToDay(product.getF_PlayTime()) + "/" + "总长" + product.getF_SumMileage()
                        + "公里/" + product.getF_JingQuNum() + "个景点";
                holder.setTitleText(R.id.route_content, contentInfo);

            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // Without a stored user id the tap opens login instead of the route details.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RouteDetailsActivity.class);
                    // The route id is passed under the extra key "ROUTEID".
                    intent.putExtra("ROUTEID", listProduct.get(position).getF_LuXianId());
                    startActivity(intent);
                }
            }
        });
        rvSearch_hot.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch_hot.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }


    /*
     *  网络请求相关
     */
    public void requestAppHomeRouteApi() {
        // Cleared first so that no keys from an earlier call stay in the shared map.
        requestRouteMap.clear();
        requestRouteMap.put("F_Proname", commonPreferences.getMapProvinceName());
        requestRouteMap.put("F_Cityname", commonPreferences.getMapCityName());
        requestRouteMap.put("listtype", "3");
        requestRouteMap.put("userID", commonPreferences.getUserId());
        requestRouteMap.put("tagId", "");
        requestRouteMap.put("keyword", "");
        requestRouteMap.put("PageIndex", "");
        // Request code REQUEST_HOME_ROUTE links this call to the matching branches in
        // doInBackground and onSuccess.
        request(CommonCode.REQUEST_HOME_ROUTE, true);
    }

    @Override
    public void doInBackground(int code, AsyncResult result) throws HttpException {
        // Runs off the main thread; the fetched result goes to onSuccess under the same code.
        if (code == CommonCode.REQUEST_HOME_ROUTE) {
            action.requestGetHttpData(result, requestRouteMap, CommonUrl.requestHomeRouteyUrl);
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        if (code == CommonCode.REQUEST_HOME_ROUTE) {
            requestAppHomeRoutData(result.toString());
        }
    }

    @Override
    public void onFailure(int code, int errorNo, Object result) {
        // Every request code ends here on failure and shows the same network error toast.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }


    /**
     * Parses the route JSON and fills listProduct. An empty string, a null bean or a state other
     * than "success" leaves the current list and the view unchanged.
     */
    public void requestAppHomeRoutData(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                HomeRouteModel homeRouteModel = JsonMananger.jsonToBean(json, HomeRouteModel.class);
                if (homeRouteModel != null) {
                    if (homeRouteModel.getState().equals("success")) {
                        listProduct.clear();
                        // Items are copied into the existing list rather than assigning the
                        // returned one, keeping the adapter's reference valid.
                        for (HomeRouteModel.DataDTO itemData : homeRouteModel.getData()) {
                            listProduct.add(itemData);
                        }
                        updateListViews();
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    private void updateListViews() {
        // The hot section is hidden when the server returns no routes.
        if (listProduct.size() > 0) {
            llSearch_hot.setVisibility(View.VISIBLE);
        } else {
            llSearch_hot.setVisibility(View.GONE);
        }
        commonAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
