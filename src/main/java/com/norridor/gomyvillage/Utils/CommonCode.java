/*
 * Holds app-wide constants and small helpers. getInstance returns a shared instance that carries a
 * click throttle, tab title arrays and an initially empty addressJsonBeans list. The static
 * members are a bank-name list, integer codes for requests and settings returns, and Glide
 * placeholder options. The throttle keeps its last accepted time in the instance, so callers share
 * throttling only when they use the same CommonCode object. The three RequestOptions mirror the
 * placeholders that RcvBaseViewHolder builds on each image load.
 */
package com.norridor.gomyvillage.Utils;

import com.bumptech.glide.request.RequestOptions;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseModel.AddressJsonBean;

import java.util.ArrayList;

public class CommonCode {

    /**
     * Time of the last click that isFastDoubleClick accepted. It starts at 0, so the first call
     * sees a huge gap and returns false.
     */
    private long lastClickTime;
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click counts as fast when it comes 0 to 4999 ms after the last accepted one, and the
        // time is recorded only on a false result. Example: with a click accepted at 10000, clicks
        // at 13000 and 14999 return true, while one at 15000 returns false and becomes the new
        // mark. If the clock moved back, timeD is negative, so the click is accepted and the mark
        // is reset.
        if ( 0 <= timeD && timeD < 5000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static CommonCode code = null;
    /**
     * Creates the CommonCode on the first call and returns that object afterwards. Because code is
     * a public non-final field, whatever is assigned to it is what later calls return, and null
     * there makes the next call build a fresh instance.
     */
    public static CommonCode getInstance() {
        if (code == null) {
            code = new CommonCode();
        }
        return code;
    }

    /**
     * Instance arrays of tab titles. The collect and home-float arrays are separate objects
     * holding the same three labels. Arrays are mutable, so a write through the shared instance
     * shows up for every reader of that array.
     */
    public String[] titleNoticeList = {"我的消息","福利推送"};
    public String[] titleCollectList = {"精选路线","热门景点","特色店铺"};
    public String[] titleHomeFloat = {"精选路线","热门景点","特色店铺"};

    /**
     * Builds a new 18-entry list in a fixed order on every call, so a caller can sort or edit its
     * copy without affecting other callers.
     */
    public static ArrayList<String> getBankNameList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("中国银行");
        list.add("建设银行");
        list.add("交通银行");
        list.add("农业银行");
        list.add("邮政银行");
        list.add("招商银行");
        list.add("工商银行");
        list.add("华夏银行");
        list.add("民生银行");
        list.add("兴业银行");
        list.add("平安银行");
        list.add("浦发银行");
        list.add("青岛银行");
        list.add("北京银行");
        list.add("上海银行");
        list.add("广州银行");
        list.add("光大银行");
        list.add("中信银行");
        return list;
    }

    /** ---------解析省市区的三地联动-------------*/
    public ArrayList<AddressJsonBean> addressJsonBeans = new ArrayList<>();

    /**---------------- REQUEST CODE ------------------*/
    final public static int REQUESTCODE_Login = 4001;
    final public static int REQUESTCODE_Register = 4002;
    final public static int REQUESTCODE_MesLogin = 4003;
    final public static int REQUESTCODE_PwdReset = 4004;
    final public static int REQUESTCODE_Setting = 4005;
    final public static int REQUESTCODE_Personal = 4006;
    /**
     * The feedback codes 5030 and 5032 leave 5031 to REQUEST_APP_NOTIFY further down.
     */
    final public static int POST_FEED_BACK = 5030;//意见反馈
    final public static int POST_VIP_FEED_BACK = 5032;//定制旅程

    final public static int REQUEST_LOGIN = 1004;//密码登录
    final public static int REQUEST_LOGIN_MES = 1005;//验证码登录
    final public static int REQUEST_IS_REGISTER = 1001;//是否注册
    final public static int REQUEST_SEND_CODE = 1002;//发送验证码
    final public static int REQUEST_REGISTER = 1003;//注册
    final public static int REQUEST_EDIT_PWD = 1009;//修改密码
    final public static int REQUEST_EDIT_PHONE = 1011;//绑定手机
    final public static int REQUEST_LOGIN_TIMEOUT = 1014;//登录过期
    final public static int REQUEST_UPDATE_CODE = 1015;//更新
    final public static int REQUEST_DELETE_USER = 1016;//注销账户
    final public static int REQUEST_BIND_INVITE = 1012;//绑定邀请码

    final public static int REQUEST_HOME_CENTER_ADV = 5027;//获取轮播广告数据
    final public static int REQUEST_HOME_LUNBO = 5025;//轮播图
    final public static int REQUEST_HOME_NONG_CUN = 5026;//乡村旅游

    final public static int  REQUEST_HOME_HOT = 5003;//热门景点
    final public static int  REQUEST_HOME_HOT_DETAIL = 5006;//热门景点详情

    final public static int  REQUEST_HOME_ROUTE = 5002;//最近路线
    final public static int  REQUEST_HOME_ROUTE_DETAIL = 5005;//最近路线详情
    final public static int  REQUEST_HOME_ROUTE_START = 5008;//点赞
    final public static int  REQUEST_HOME_ROUTE_CANCEL_START = 5009;//取消点赞
    final public static int  REQUEST_HOME_ROUTE_COLLECT = 5010;//收藏
    final public static int  REQUEST_HOME_ROUTE_CANCEL_COLLECT = 5011;//取消收藏

    final public static int  REQUEST_MY_COLLECT_ROUTE = 5012;//我的收藏 路线
    final public static int  REQUEST_MY_COLLECT_FOOD = 5013;//我的收藏 美食
    final public static int  REQUEST_MY_COLLECT_SPOT = 5014;//我的收藏 店铺
    final public static int  REQUEST_EDIT_HEAD_PHOTO = 5015;//修改头像
    final public static int  REQUEST_PERSONAL_GET = 5016;//个人信息
    final public static int  REQUEST_NICK_NAME = 5017;//修改昵称
    final public static int  REQUEST_SEX_GET = 5018;//修改性别
    final public static int  REQUEST_PERSON_TAG = 5019;//修改个人标签

    /**
     * These are written in hex: 0xa0 is 160 and 0xa1 is 161, well below the four-digit request ids
     * here.
     */
    public static final int REQUEST_CODE_GALLERY = 0x000000a0;//相册
    public static final int REQUEST_CODE_CAMERA = 0x000000a1;//相机

    final public static int  REQUEST_HOME_FOOT = 5004;//美食列表
    final public static int  REQUEST_HOME_FOOT_DETAIL = 5007;//美食详情

    final public static int  REQUEST_MY_XINGCHENG = 5021;//我的行程
    final public static int  REQUEST_ADD_MYXINGCHENG = 5020;//添加行程
    final public static int  FIX_MY_XINGCHNEG = 5022;//修改行程
    final public static int  MY_XINGCHNEG_DETAIL = 5023;//行程详情
    final public static int  DELETE_MY_XINGCHNEG = 5024;//删除行程

    final public static int  REQUEST_APP_NOTIFY = 5031;//获取系统消息通知

    final public static int  REQUEST_JOURNER_ADV = 5028;//行程顶部数据
    final public static int  REQUEST_MY_CENTER_ADV = 5029;//获取个人中心顶部数据
    final public static int  REQUEST_SPLISH_ADV = 5033;//获启动页数据

    final public static int REQUEST_NOTICE_LIST = 1021;//公告（快讯）列表
    final public static int REQUEST_CITY_LIST = 1022;//城市列表的获取
    final public static int REQUEST_ADV_LIST = 1023;//广告列表的获取
    final public static int REQUEST_TYPE_LIST = 1024;//产品分类的获取
    final public static int REQUEST_HOT_LIST = 1025;//热销记录
    final public static int REQUEST_ADD_FEEDBACK = 1013;//意见反馈
    final public static int REQUEST_BANK_LIST = 1055;//收款明细
    final public static int REQUEST_BANK_EXIST = 1056;//查询是否存在银行卡
    final public static int REQUEST_BANK_ADD = 1057;//新增收款账号
    final public static int REQUEST_BANK_EDIT = 1058;//修改默认账号
    final public static int REQUEST_BANK_DELETE = 1059;//删除银行卡
    final public static int REQUEST_BANK_TOP = 1060;//设置默认银行卡
    final public static int REQUEST_MY_INCOME = 1060;//收益，余额

    final public static int REQUEST_ADV_INFO = 1023;//广告详情拉取
    final public static int REQUEST_SHOP_LIST = 1081;//商家列表



    /**-------------------- setting for return -------------------*/
    final public static int SETTINGS_APPLICATION_DETAILS = 12;//应用
    final public static int SETTINGS_LOCATION_PHONE_STATE = 13;//电话
    final public static int SETTINGS_LOCATION_O = 14;//android版本号
    final public static int SETTINGS_LOCATION_Q = 15;//android版本号
    final public static int SETTINGS_LOCATION_BACK = 16;//后台访问
    final public static int SETTINGS_LOCATION_FINE = 17;//精确定位
    final public static int SETTINGS_LOCATION_R = 18;//活动识别

    /**
     * The eight return codes fill 11 through 18 with no gaps; SETTINGS_LOCATION_SOURCE takes 11,
     * just ahead of the run that starts at 12.
     */
    final public static int SETTINGS_LOCATION_SOURCE = 11;//不要定位

    /**-------------------- optionsHead default -------------------*/
    final public static RequestOptions optionsHead =  new RequestOptions()
                                    .placeholder(R.drawable.ic_head);

    /**
     * Together with optionsHead, these reuse RcvBaseViewHolder's placeholders: ic_head for
     * setImageHead, ic_720x400 for setImageUrl and setBannerImageUrl, and ic_300x300 for
     * setTypeImage. Being static final, each is built once when the class loads.
     */
    final public static RequestOptions options720 =  new RequestOptions()
            .placeholder(R.mipmap.ic_720x400);

    final public static RequestOptions options300 =  new RequestOptions()
            .placeholder(R.mipmap.ic_300x300);


}
