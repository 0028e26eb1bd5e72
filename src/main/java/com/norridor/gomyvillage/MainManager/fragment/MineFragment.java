/*
 * Builds the personal-centre tab: a top bar with a notice icon, a profile header filled from one
 * server request, a five-row menu list and an advert image filled from a second request. initView
 * sets up the menu, starts both requests through onLoadData and then attaches click listeners.
 * onResume and onHiddenChanged start the same two requests again, so the header and advert refresh
 * whenever the tab is shown. Each request hands a request code to request(...), and doInBackground
 * and onSuccess switch on that same code to choose the URL and the parser. Taps on the header and
 * the menu first check the stored user id and send a logged-out user to LoginActivity.
 */
package com.norridor.gomyvillage.MainManager.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norridor.gomyvillage.BaseViewManager.BaseFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MainManager.model.HomeAdvModel;
import com.norridor.gomyvillage.MainManager.model.PersonModel;
import com.norridor.gomyvillage.MineManager.controller.CollectActivity;
import com.norridor.gomyvillage.MineManager.controller.FeedbackActivity;
import com.norridor.gomyvillage.MineManager.controller.NotifyMessageActivity;
import com.norridor.gomyvillage.MineManager.controller.PersonalDataActivity;
import com.norridor.gomyvillage.MineManager.controller.SettingActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.DialogPhoneService;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.DialogToast.SelfOneButtonDialog;
import com.norridor.huibase.Utils.ImageUtils.CircleImageView;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(R.id.ll_top_left)
    private LinearLayout ll_top_left;
    @ViewInject(R.id.iv_top_right)
    private ImageView iv_top_right;

    @ViewInject(R.id.llMine_top)
    private LinearLayout llMine_top;
    @ViewInject(R.id.ivMine_head)
    private CircleImageView ivMine_head;
    @ViewInject(R.id.tvMine_name)
    private TextView tvMine_name;
    @ViewInject(R.id.tvMine_tag)
    private TextView tvMine_tag;

    @ViewInject(R.id.tvMine_personal)
    private TextView tvMine_personal;

    @ViewInject(R.id.rvMine_part)
    private MyRecyclerView rvMine_part;
    private CommonAdapter adapterPart;
    private List listPart = new ArrayList();
    /**
     * titlePart and imgPart are parallel arrays indexed by adapter position, so they must keep the
     * same length and order. The position cases in the item click listener, from 0 for collect to
     * 4 for settings, follow this order too.
     */
    private String[] titlePart = {"我的收藏", "我的行程", "联系我们", "意见反馈", "平台设置"};
    private int[] imgPart = {
            R.mipmap.ic_mine_collection, R.mipmap.ic_mine_journey, R.mipmap.ic_mine_about,
            R.mipmap.ic_mine_about, R.mipmap.ic_mine_setting};

    @ViewInject(R.id.ivMine_adv)
    private ImageView ivMine_adv;

    /**
     * Created on the first call to showServiceDialog and reused on later calls.
     */
    private DialogPhoneService serviceDialog;    //联系客服

    private String requestParams = "";
    private Intent intent = null;

    /* 拨号权限 */
    private String[] permissionsPhone = {Manifest.permission.CALL_PHONE};

    @Override
    public int attachLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        ll_top_left.setVisibility(View.GONE);
        // The right-hand top icon becomes the notice bell; onClick opens NotifyMessageActivity
        // from it for a logged-in user.
        iv_top_right.setImageResource(R.mipmap.ic_notice_black);
        iv_top_right.setVisibility(View.VISIBLE);

        // onLoadData starts both network requests here on first setup, and onResume and
        // onHiddenChanged start them again later.
        initPartViews();
        onLoadData();
        initViewListener();
    }

    private void initViewListener() {
        // Only these four views use this fragment as listener. ivMine_head and tvMine_name have no
        // case in onClick, so for a logged-in user they do nothing, while a logged-out user is
        // sent to login.
        View[] views = new View[]{iv_top_right, ivMine_head, tvMine_name, tvMine_personal};
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for both null and "", so either counts as logged out, and a
        // tap on any view goes to LoginActivity. For a logged-in user, the tap is dropped when
        // HuiApp.isCanClick returns false.
        if (TextUtils.isEmpty(commonPreferences.getUserId())) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else if (HuiApp.isCanClick()) {
            switch (v.getId()) {
                case R.id.iv_top_right:
                    startActivity(new Intent(mContext, NotifyMessageActivity.class));
                    break;
                case R.id.tvMine_personal:
                    startActivity(new Intent(mContext, PersonalDataActivity.class));
                    break;
            }
        }
    }

    private void showServiceDialog() {
        if (serviceDialog == null)
            serviceDialog = new DialogPhoneService(mActivity);
        serviceDialog.showDialogView();
    }

    private void initPartViews() {
        // Arrays.asList gives a fixed-size list backed by titlePart, replacing the empty ArrayList
        // set at field initialisation; the adapter draws one row per title.
        listPart = Arrays.asList(titlePart);
        adapterPart = new CommonAdapter<String>(mContext, R.layout.item_mine_type, listPart) {
            @Override
            public void convert(BaseViewHolder viewHolder, int position) {
                // The same position indexes both arrays, e.g. position 2 shows imgPart[2] next to
                // the third title.
                viewHolder.setImageResource(R.id.ivMineType_img, imgPart[position]);
                viewHolder.setTitleText(R.id.tvMineType_title, listPart.get(position).toString());
            }
        };
        adapterPart.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The same login gate as onClick, but without the HuiApp.isCanClick check.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    switch (position) {
                        case 0:
                            startActivity(new Intent(mContext, CollectActivity.class));
                            break;
                        case 1:
                            // Case 1 starts MainActivity with the integer extra FLAG set to 1
                            // instead of opening a separate screen.
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("FLAG", 1);
                            startActivity(intent);
                            break;
                        case 2:
                            // Case 2 does not dial at once: it first shows an explanation dialog,
                            // and only that dialog's confirm button leads to the permission
                            // request and then the phone-service dialog.
                            showCallPermissionDialog("系统将调用您手机拨打电话的权限，为了您能通过我们设置的平台客服电话联系到我们的客服，为您解决问题，如果不同意获取您的拨打电话权限将无法进行客服电话联系");
                            break;
                        case 3:
                            startActivity(new Intent(mContext, FeedbackActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(mContext, SettingActivity.class));
                            break;
                    }
                }
            }
        });
        //设置布局管理器
        rvMine_part.setLayoutManager(new LinearLayoutManager(mContext));
        //设置Adapter
        rvMine_part.setAdapter(adapterPart);
        adapterPart.notifyDataSetChanged();
    }

    //电话拨打权限提示
    private void showCallPermissionDialog(String message) {
        SelfOneButtonDialog noticeDialog = new SelfOneButtonDialog(getActivity());
        // The dialog cannot be cancelled, so its one confirm button is the only way out, and that
        // button always goes on to the permission step.
        noticeDialog.setCancelable(false);
        noticeDialog.setMessage(message);
        noticeDialog.setYesOnclickListener("确定", new SelfOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                noticeDialog.dismiss();
                // Runtime permissions exist only from API 23 (M); on older versions the service
                // dialog opens directly. If permission is denied, a toast says customer service
                // cannot be reached and no dialog opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(mContext, permissionsPhone, new RequestPermissionCallBack() {
                        @Override
                        public void granted() {
                            showServiceDialog();
                        }

                        @Override
                        public void denied() {
                            ToastUtils.showAnimToast("获取权限失败，无法联系客服");
                        }
                    });
                } else {
                    showServiceDialog();
                }
            }
        });
        noticeDialog.show();
    }

    /**
     * 跳转广告链接详情
     */
    public void jumpToAdvWebDetail(String webId) {
        Intent intent = new Intent(mContext, WebContentActivity.class);
        intent.putExtra("Tittle", "广告详情");
        // The advert id from the parsed response is appended as the F_Id query value; "Tittle" and
        // "WebUrl" are the extra keys handed to WebContentActivity.
        intent.putExtra("WebUrl", "http://api.example/page/gerenadvnews.html?F_Id=" + webId);
        startActivity(intent);
    }

    /*******************************************************************************************/
    /*********************************** Request ***********************************************/
    /*******************************************************************************************/

    public void requestMyInformation() {
        // Each call builds a new map into the shared requestMap field, which doInBackground reads
        // for the personal request; only custID is sent.
        requestMap = new HashMap<>();
        requestMap.put("custID", commonPreferences.getUserId());//用户ID
        // Request codes REQUEST_PERSONAL_GET and REQUEST_MY_CENTER_ADV must stay the same in
        // doInBackground and onSuccess, which dispatch on them.
        request(CommonCode.REQUEST_PERSONAL_GET, true);
    }

    public void requestAppHomeAdvApi() {
        // The advert request sends no parameters; doInBackground passes an empty string for it.
        request(CommonCode.REQUEST_MY_CENTER_ADV, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        // Any code other than these two falls through without an HTTP call.
        switch (requestCode) {
            case CommonCode.REQUEST_PERSONAL_GET:
                action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestMyMessageUrl);
                break;
            case CommonCode.REQUEST_MY_CENTER_ADV:
                action.requestUrlGetHttpData(asyncResult, "", CommonUrl.requestMyCenterTopAdvUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The raw response text for each code goes to its own parser.
        switch (requestCode) {
            case CommonCode.REQUEST_PERSONAL_GET:
                getInfoBeanData(result.toString());
                break;
            case CommonCode.REQUEST_MY_CENTER_ADV:
                mineTopAdvDataToBean(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // One generic network-error toast serves both request codes; state and result are not
        // used.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * 我的页面顶部广告接口数据解析
     */
    public void mineTopAdvDataToBean(String resultInfo) {
        // If any nested check fails (non-empty text, parsed model, state "success", non-empty
        // data), the advert stays as it was. A HttpException from parsing is caught here without
        // any message.
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeAdvModel model = JsonMananger.jsonToBean(resultInfo, HomeAdvModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {
                        if (model.getData().size() > 0) {
                            // Only the first entry is shown; e.g. a data list of three adverts
                            // displays entry 0 and ignores the other two.
                            HomeAdvModel.DataDTO itemBean = model.getData().get(0);
                            if (!TextUtils.isEmpty(itemBean.getF_ImgUrl())) {
                                Glide.with(mContext).load(itemBean.getF_ImgUrl())
                                        .apply(new RequestOptions().placeholder(R.mipmap.ic_720x400)).into(ivMine_adv);
                                // The click listener is attached only when an image URL exists. It
                                // captures itemBean, so a tap opens the detail page for the advert
                                // from this response.
                                ivMine_adv.setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        jumpToAdvWebDetail(itemBean.getF_Id());
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (HttpException e) {
        }
    }

    public void getInfoBeanData(String resultInfo) {
        // Dismissed before parsing, so the loading dialog closes even when the response text is
        // empty or parsing fails.
        if (dialog.isShowing())
            dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                PersonModel model = JsonMananger.jsonToBean(resultInfo, PersonModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {
                        if (model.getData().size() > 0) {
                            PersonModel.DataDTO dataBean = model.getData().get(0);
                            Glide.with(mContext).load(dataBean.getF_HeadIcon())
                                    .apply(new RequestOptions().placeholder(R.mipmap.quancunlogo)).into(ivMine_head);
                            // Name and head icon are always overwritten from entry 0. The tag is
                            // replaced only when the server sends a non-empty one, so an empty tag
                            // leaves the earlier text on screen.
                            tvMine_name.setText(dataBean.getF_NickName());
                            if (!TextUtils.isEmpty(dataBean.getCustPersonalTag())) {
                                tvMine_tag.setText(dataBean.getCustPersonalTag());
                            }
                        }
                    }
                }
            }
        } catch (HttpException e) {
            // Unlike the advert parser, a parse failure here shows a toast.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /*******************************************************************************************/
    /********************************** Callback ***********************************************/
    /*******************************************************************************************/

    public void onLoadData() {
        // Each request updates its own views, so neither depends on the other's result.
        requestMyInformation();
        requestAppHomeAdvApi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the header show changes made on other screens, such as
        // after logging in or editing personal data.
        onLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only when the tab becomes visible again, not when it is hidden.
        if (!hidden) {
            onLoadData();
        }
    }

}
