/*
 * Collects the server endpoint paths the app requests. Each is a relative path with no host, so a
 * caller must join it with a base address. Three forms appear: handler paths ending in .ashx,
 * api/Controller/Action routes, and page paths ending in "?" so that a query string can follow
 * directly. Every api/ route falls under one of four controllers: Customer, Img, JingQuLuXian or
 * Other, and two driver paths start with "/" unlike the rest. The fields are public static and not
 * final, so any code can reassign one and every later reader sees the new path.
 */
package com.norridor.gomyvillage.Utils;

/**
 * Only static String fields with initial values and no methods, so reading a field yields a path
 * and sends nothing. The detail, update and delete paths that have no comment of their own sit
 * directly under the list or add path they pair with.
 */
public class CommonUrl {

    // 注册手机号码是否存在
    public static String requestPhoneHasExist = "User/IsExistUserTel.ashx";
    // 发送验证码
    public static String requestSendMsgCodeUrl = "api/Customer/GetVerification";
    // 密码登录
    public static String requestLoginPasUrl = "api/Customer/AccountCustLogin";
    // 验证码登录
    public static String requestLoginMesUrl = "api/Customer/YanzhengmaCustLogin";
    // 获取用户信息
    public static String getUserInfoUrl = "Customer/GetCustInfo.ashx";
    //注销用户
    public static String requestZhuXiaoUserUrl = "api/Customer/ZhuXiaoCust";
    // 忘记密码
    public static String requestForgetPasswordUrl = "api/Customer/EditCustPassword";
    // 绑定邀请码
    public static String requestBindInviteCodeUrl = "User/BindInviteCode.ashx";
    //安卓更新接口
    public static String updateAndroidVersionCodeUrl = "Business/GetNewAndriod.ashx";

    //获取轮播图列表
    public static String getHomeAdvUrl = "Article/GetSYLBT.ashx";
    //获取推荐拼购列表
    public static String getHomePinGroupsListUrl = "Shop/GetISTuiActiveGroups.ashx";
    //获取拼购列表（我要分享）
    public static String getGoodActiveGroupsListUrl = "Shop/GetActiveGroups.ashx";
    //获取团主信息
    public static String getGroupsInformationUrl = "Shop/GetOneGroupInfo.ashx";
    //获取商品列表接口
    public static String getHomeGoodsListUrl = "Shop/GetGoodsList.ashx";
    //获取商品详情接口
    public static String getHomeGoodDetailUrl = "goodDetail.html?";
    //下单
    public static String requestAddGoodPinOrderUrl = "Shop/AddShopOrder.ashx";
    //支付宝独立支付
    public static String requestAloneAlipayUrl = "Shop/CallBackAlipay_ShopOrder.ashx";
    //微信独立支付
    public static String requestAloneWxchatUrl = "Shop/CallBackWxchat_ShopOrder.ashx";

    //获取订单列表接口
    public static String getOrderListUrl = "My/GetMyOrderList.ashx";
    //获取订单详情接口
    public static String getOrderDetailsUrl = "HBShop/GetOneOrderInfoByOrderId.ashx";
    //查看物流接口
    public static String requestOrderLogisticsUrl = "My/GetMyOrderDeliveryProgress.ashx";
    //删除订单接口
    public static String requestOrderDeleteUrl = "My/DoDelMyOrder.ashx";
    //取消订单接口
    public static String requestOrderCancelUrl = "My/DoCancelMyOrder.ashx";
    //签收订单接口
    public static String requestOrderSignUrl = "My/DoQianShouMyOrder.ashx";

    //我的邀请（个人）
    public static String requestInviteGeRenUrl = "fenxiangGeRen.cshtml?";
    //我的邀请（商家）
    public static String requestInviteShangJiaUrl = "fenxiangShangJia.cshtml?";
    //我要开店
    public static String requestShopOpeningUrl = "shangjiaruzhu.cshtml?";
    //我要通证
    public static String requestTongZhengUrl = "tongzheng.cshtml?";
    //用户协议（隐私政策）
    public static String userProtectAgreementUrl = "yinsi.html?";
    //邀请好友分享（拼购分享跳转）
    public static String requestShareGroupUrl = "xinstallthree.cshtml?";

    //获取默认地址接口
    public static String requestDefaultAddressUrl = "User/GetDefaultAddr.ashx";
    //地址列表接口
    public static String getAddressListUrl = "User/GetAddressList.ashx";
    //删除地址接口
    public static String requestDeleteAddressUrl = "User/DelAddress.ashx";
    //修改默认地址接口
    public static String requestEditAddressUrl = "User/EditAddress.ashx";
    //添加新地址接口
    public static String requestAddAddressUrl = "User/AddAddress.ashx";
    //查询是否存在银行卡接口
    public static String requestIsExistBankCardUrl = "User/IsExistCustomerBankCard.ashx";
    //收款账号列表接口
    public static String getBankCardsListUrl = "User/GetBankList.ashx";
    //新增收款账号接口
    public static String requestAddBankCardUrl = "User/AddBank.ashx";
    //修改收款账号接口
    public static String requestEditBankCardUrl = "User/EditBank.ashx";
    //设置默认银行卡接口
    public static String requestEditBankDefaultUrl = "User/DoDefaultBank.ashx";
    //删除银行卡
    public static String requestDeleteBankcardUrl = "User/DelBank.ashx";
    //获取返利记录
    public static String requestProfitsRecordUrl = "My/GetMyYuEList.ashx";
    //提现记录
    public static String requestWithdrawalRecordUrl = "My/GetMyTXList.ashx";
    //提现申请
    public static String requestAddWithdrawalUrl = "My/AddTX.ashx";
    //提现设置
    public static String requestWithdrawalSettingUrl = "My/GetTXSetting.ashx";
    //收益列表
    public static String requestMyIncomeUrl = "My/GetMyZiChan.ashx";
    //验证实名是否存在
    public static String requestEditRealNameUrl = "User/EditRealName.ashx";
    //获取登录设备标识
    public static String requestGetLoginMacIdUrl = "User/GetLoginMacId.ashx";
    //获取余额
    public static String requestGetBalanceUrl = "My/GetMyYuE.ashx";
    //省市区联动列表
    public static String requestGetAreaListUrl = "GetAreaList.ashx";
    //地区列表
    public static String requestGetQuListUrl = "GetQuList.ashx";

    //意见反馈
    public static String requestAddFeedBackUrl = "My/AddFeedBack.ashx";
    //修改头像
    public static String editAvatarUrl = "User/EditUserAvatar.ashx";
    //修改手机号码
    public static String changeAccountPhoneUrl = "User/EditAccount.ashx";
    //修改密码
    public static String requestEditPasswordUrl = "User/EditPassword.ashx";

    //首页通知（产品通知）
    public static String getNoticeListUrl = "Article/GetNoticeList.ashx";
    //终端推送消息
    public static String requestAppNotifyUrl = "api/Img/GetNotice";

    //分类型获取商品列表（热门栏目）
    public static String getHomeTypeListUrl = "Shop/GetShouYeTypes.ashx";
    //提交审核信息
    public static String requestUploadInformationUrl = "/driver/driverApp/account/submitCheckInfo";
    //人脸与身份证比对
    public static String requestFaceCompareUrl = "/driver/driverApp/account/faceIdcardCompare";

    //获取首页轮播广播图
    public static String requestLunBoUrl = "api/Img/GetLunBoTuList";
    //获取首页中部广告
    public static String requestHomeCenterAdvUrl = "api/Img/GetAdvList";
    //我的页中部广告
    public static String requestMyCenterTopAdvUrl = "api/Img/GetMyAdvList";
    //行程页头部广告
    public static String requestJourneyTopAdvUrl = "api/Img/GetXingChengAdvList";
    //特色页头部广告
    public static String requestTeSeHomeUrl = "api/Img/GetTeSeAdvList";
    //启动页广告
    public static String requestSplishAdvUrl = "api/Img/GetQiDongAdvList";

    //首页国内的分类介绍
    public static String requestHomeCategoryUrl = "api/JingQuLuXian/GetTagList";
    //首页热门景点的查询
    public static String requestHomeHotUrl = "api/JingQuLuXian/GetJingQuList";
    /**
     * Detail path for a hot scenic spot, formed from the list action above by inserting One:
     * GetJingQuList becomes GetOneJingQuList under the same api/JingQuLuXian controller.
     * CommonCode's REQUEST_HOME_HOT_DETAIL (5006) carries the matching label.
     */
    public static String requestHomeHotDetailUrl = "api/JingQuLuXian/GetOneJingQuList";
    //首页最近路线的查询
    public static String requestHomeRouteyUrl = "api/JingQuLuXian/GetLuXianList";
    /**
     * Route detail follows the same rule: GetLuXianList becomes GetOneLuXianList. CommonCode gives
     * its route detail code, REQUEST_HOME_ROUTE_DETAIL, the value 5005.
     */
    public static String requestHomeRouteDetailUrl = "api/JingQuLuXian/GetOneLuXianList";
    //首页我的行程查询
    public static String requestMyXingChengUrl = "api/JingQuLuXian/GetMyXingChengList";
    /**
     * Itinerary detail breaks the pattern: the list action GetMyXingChengList drops My as well as
     * gaining One, giving GetOneXingChengList. So this detail name cannot be derived by inserting
     * One alone. CommonCode's matching code is MY_XINGCHNEG_DETAIL (5023).
     */
    public static String requestMyXingChengDetailUrl = "api/JingQuLuXian/GetOneXingChengList";
    //首页最近美食的查询
    public static String requestHomeFoodUrl = "api/JingQuLuXian/GetMeiShiList";
    /**
     * Food detail follows the insert-One rule again: GetMeiShiList becomes GetOneMeiShiList.
     * CommonCode's REQUEST_HOME_FOOT_DETAIL (5007) carries the food detail label.
     */
    public static String requestHomeFoodDetailUrl = "api/JingQuLuXian/GetOneMeiShiList";

    //点赞路线
    public static String requestRouteStartUrl = "api/JingQuLuXian/AddThumb";
    //取消点赞
    public static String requestRouteCancelStartUrl = "api/JingQuLuXian/DeleteThumb";
    //该路线下是否收藏
    public static String requestRouteCollectUrl = "api/JingQuLuXian/AddCollect";
    //取消收藏
    public static String requestRouteCancelCollectUrl = "api/JingQuLuXian/DeleteCollect";

    //获取用户收藏路线的列表（含热门路线）
    public static String requestMyRouteCollectUrl = "api/JingQuLuXian/GetCollectLuXianList";
    //获取用户收藏景点的列表
    public static String requestMySpotCollectUrl = "api/JingQuLuXian/GetCollectJingQuList";
    //获取用户收藏美食列表
    public static String requestMyFoodCollectUrl = "api/JingQuLuXian/GetCollectMeiShiList";

    //获取用户信息
    public static String requestMyMessageUrl = "api/Customer/GetOneCustInfo";
    //修改头像地址
    public static String requestUpdateHeaderUrl = "api/Customer/UpdateCustHeadIcon";
    //修改微信之名
    public static String requestUpdateNameUrl = "api/Customer/UpdateCustNickName";
    //修改性别
    public static String requestMySexUrl = "api/Customer/UpdatePersonalInfo";
    //添加个人标签
    public static String requestMyTagUrl = "api/Customer/UpdatePersonalTag";
    
    //用户添加行程
    public static String addMyXingChengUrl = "api/JingQuLuXian/AddXingCheng";
    /**
     * Update and delete (this path and the next) sit beside AddXingCheng under api/JingQuLuXian.
     * CommonCode numbers the add, update and delete itinerary codes 5020, 5022 and 5024.
     */
    public static String fixMyXingChengUrl = "api/JingQuLuXian/UpdateXingCheng";
    /**
     * Deleting uses its own action rather than a flag on the update path, so adding, updating and
     * deleting an itinerary are three separate calls, with GetOneXingChengList above serving its
     * detail.
     */
    public static String deleteMyXingChengUrl = "api/JingQuLuXian/DeleteXingCheng";

    //意见反馈
    public static String postFeedBackUrl = "api/Other/AddFeedBack";
    //定制旅程
    public static String postVipFeedBackUrl = "api/Other/AddDingZhi";
    
}
