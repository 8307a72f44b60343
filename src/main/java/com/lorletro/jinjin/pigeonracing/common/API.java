/*
 * Holds string constants for the app's server calls. BASE_URL is a single request endpoint whose
 * value ends with a query separator. Most of the other constants are operation name strings for
 * login, club, race, bet, auction, pigeon tracking and live-stream lookups. A smaller group are
 * absolute links for default images and share pages. Several of those links end in an open
 * parameter such as id= or atid=, so an identifier is appended directly to the value.
 */
package com.lorletro.jinjin.pigeonracing.common;

/**
 * Every member is a public static final String initialised with a literal, so each one is a
 * compile-time constant that gets inlined into the classes that use it. Changing a value therefore
 * requires those classes to be recompiled. No constructor is declared, so the default public one
 * exists, but the class holds no instance state.
 */
public class API {

    /**
     * 获取版本信息
     */
    public static final String GET_VERSION_METHOD = "GetVersion";

    /**
     * 域名地址
     */
    public static final String BASE_URL = "http://203.0.113.10:8090/API/Values/Post?";

    /**
     * 登录
     */
    public static final String LOGIN_METHOD = "Login";

    /**
     * 注册
     */
    public static final String REGISTER_METHOD = "Register";

    /**
     * 请求接口
     */
    public static final String GET_API = "IOther";
    /**
     * 绑定赛鸽
     */
    public static final String UPDATE_BING_RACING_NAME = "UpdateRIDByUID";
    /**
     * 第三方登陆
     */
    public static final String REGISTER_OR_LOGIN_METHOD = "ThirdPartyLoginOrRegister";

    /**
     * 获取用户信息
     */
    public static final String GET_USER_INFO_METHOD = "GetUserInfoByUID";

    /**
     * 修改用户信息
     */
    public static final String UPDATE_USER_INFO_METHOD = "UpdateUserInfo";

    /**
     * 添加建议
     */
    public static final String PUT_FEED_METHOD = "AddUserFeedBack";

    /**
     * 获取公告推送
     */
    public static final String GET_NOTICE_METHOD = "GetNoticeInfoListByType";

    /**
     * 获取最新公告
     */
    public static final String GET_NOTICE_HOME_METHOD = "GetIndexNoticeInfoListByType";

    /**
     * 获取轮播公告
     */
    public static final String GET_LUCKY_PRIZE_INFO_METHOD = "GetLuckyPrizeList";


    /**
     * 默认俱乐部头像
     */
    public static final String DEFAULT_MASTER_ICON = "http://203.0.113.10:8082/images/master.png";
    /**
     * 默认app的头像
     */
    public static final String DEFAULT_APP_ICON = "http://203.0.113.10:8082/images/logo.png";
    /**
     * 默认赛鸽头像
     */
    public static final String DEFAULT_RACING_ICON = "http://203.0.113.10:8082/images/racing.png";

    /**
     * 分享查看通知的url
     */
    public static final String NOTICE_INFO = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=";
    /**
     * 获取当前用户关注的俱乐部
     */
    public static final String GET_USER_FOCUS_METHOD = "GetUserAttentionClubRelationInfo";
    /**
     * 检查是否关注俱乐部
     */
    public static final String GET_IS_FOCUS_METHOD = "CheckUserIsAttentionClub";
    /**
     * 关注俱乐部
     */
    public static final String FOCUS_METHOD = "AddUserAttentionClubRelationInfo";
    /**
     * 取消关注俱乐部
     */
    public static final String CANCEL_FOCUS_METHOD = "DelUserAttentionClubRelationInfo";
    /**
     * 获取俱乐部前十
     */
    public static final String GET_CLUB_LIST_METHOD = "GetClubList";
    /**
     * 获取俱乐部基本信息
     */
    public static final String GET_CLUB_BASE_INFO_METHOD = "GetClubInfoByCIid";

    /**
     * 获取会长基本信息
     */
    public static final String GET_MASTER_INFO_METHOD = "GetClubInfoByRIid";
    /**
     * 获取俱乐部详情（按CID）
     */
    public static final String MASTER_DETAIL_METHOD = "GetClubInfoByCID";
    /**
     * 获取赛鸽信息
     */
    public static final String GET_RACING_INFO_METHOD = "GetRacingInfo";
    /**
     * 获取地段
     */
    public static final String GET_LOCATION_LIST_METHOD = "GetAreaList";
    /**
     * 搜索飞棚
     */
    public static final String SEARCH_CLUB_LIST_METHOD = "GetClubByName";
    /**
     * 获取鸽主列表
     */
    public static final String SEARCH_RACING_METHOD = "GetRacingInfoByRIRacingName";
    /**
     * 获取俱乐部赛鸽数量
     */
    public static final String GET_CLUB_RACING_LIST_METHOD = "GetClubRacingInfo";

    /**
     * 获取俱乐部新闻列表
     */
    public static final String GET_CLUB_NOTICE_LIST_METHOD = "GetClubNews";
    /**
     * 获取俱乐部详情
     */
    public static final String GET_CLUB_INFO_METHOD = "GetClubDetails";

    /**
     * 分享url地址
     */
    public static final String SHARE_MASTER_URL = "http://203.0.113.10:8082/Share/master_share.html";
    /**
     * 分享app地址
     */
    public static final String SHARE_APP_URL = "http://203.0.113.10:8082/Share/app_share.html";
    /**
     * 获取赛事
     */
    public static final String GET_RACING_LIST_METHOD = "GetRacingInfoListByDisplayID";
    /**
     * 获取赛事记录
     */
    public static final String GET_RACING_RECORD_METHOD = "GetRacingCompetitorInfoList";
    /**
     * 搜索记录
     */
    public static final String GET_RACING_SEARCH_RECORD_METHOD = "GetRacingCompetitorInfoListByRCIName";
    /**
     * 分享赛事url
     */
    public static final String SHARE_RACING_URL = "http://h5.pigeon-race.example/h5System/home/RacingInfo.aspx";
    /**
     * 获取当前期中鸽数量
     */
    public static final String GET_RRACING_RECORD_TYPE_METHOD = "GetGetNList";
    /**
     * 获取当前期中鸽数
     */
    public static final String GET_RACING_RECORD_COUNT_METHOD = "GetGetNPigeonList";
    /**
     * 获取当前期过N秒数量
     */
    public static final String GET_RRACING_RECORD_TYPE1_METHOD = "GetNGetOneList";
    /**
     * 获取当前期过N秒数
     */
    public static final String GET_RACING_RECORD_COUNT1_METHOD = "GetNGetOnePigeonList";
    /**
     * 获取当前期中鸽数量
     */
    public static final String GET_RACING_SEARCH_RECORD_COUNT_METHOD = "GetGetNPigeonListByName";
    /**
     * 获取当前期过N秒数
     */
    public static final String GET_RACING_SEARCH_RECORD_COUNT1_METHOD = "NGetOneGetOnePigeonListByName";

    /**
     * 获取赛鸽大奖
     */
    public static final String GET_RACING_LUCKY_PRIZE_METHOD = "GetGuanSaiLuckyPrizeByRIid";
    /**
     * 获取赛事现金大奖
     */
    public static final String GET_RACING_MONEY_METHOD = "GetGuanSaiMoney";
    /**
     * 获取赛事现金大奖人数
     */
    public static final String GET_RACING_MONEY_COUNT_METHOD = "GetGetNMoney";
    /**
     * 获取赛事现金大奖人数
     */
    public static final String GET_RACING_MONEY_COUNT1_METHOD = "GetNGetOneMoney";

    /**
     * 获取赛事多选多
     */
    public static final String GET_RACING_MULTI_MULTI_METHOD = "GetMultiFeatherSynthesize";

    /**
     * 获取赛事多选多记录
     */
    public static final String GET_RACING_MULTI_MULTI_RECORD_METHOD = "GetMultiFeatherSynthesizeRanking";

    /**
     * 获取赛事多选一SSID
     */
    public static final String GET_RACING_MULTI_SINGLE_RECORD_METHOD = "GetSingleSynthesizeBasicDataBySSID";

    /**
     * 获取赛事多选一排名SSBDID
     */
    public static final String GET_RACING_MULTI_SINGLE_RECORD_COMMENT_METHOD = "GetSingleSynthesizeBasicDataBySSBDID";

    /**
     * 获取赛事多选一CID
     */
    public static final String GET_RACING_MULTI_SINGLE_METHOD = "GetSingleSynthesizeByCID";

    /**
     * 获取大奖列表
     */
    public static final String GET_LUCKY_PRIZE_METHOD = "GetLuckyPrizeByRIid";

    /**
     * 图集列表
     */
    public static final String ALBUM_LIST_METHOD = "GetPhotoAlbumListByCID";

    /**
     * 获取图集详情
     */
    public static final String ALBUM_DETAIL_METHOD = "GetPhotoByPhotoAlbumID";

    /**
     * 收集活动列表
     */
    public static final String ACTIVITY_LIST_METHOD = "GetGatherPigeonActivityListByCID";

    /**
     * 获取收集活动详情
     */
    public static final String ACTIVITY_DETAIL_METHOD = "getClubActivityDetail";

    /**
     * 获取收集点列表
     */
    public static final String PIGEON_COLLECTION_LIST_METHOD = "GetGatherPigeonActivityRouteListByGPAID";

    /**
     * 获取站点列表数据
     */
    public static final String PIGEON_COLLECTION_DETAIL_LOCATION_METHOD = "GetGatherPigeonCarLocationLogByGPARID";

    /**
     * 获取收集数据列表
     */
    public static final String GET_PIGEON_COLLECTIONS_METHOD = "GetGatherPigeonData";


    /**
     * 获取收集点详情信息列表
     */
    public static final String PIGEON_COLLECTION_DETAIL_METHOD = "getClubActivityPigeonCollectionList";

    /**
     * 获取赛鸽近况列表
     */
    public static final String PIGEON_USER_STATE_LIST_METHOD = "GetPigeonDynamicBasicDataByUID";
    /**
     * 获取赛鸽近况详情基本信息
     */
    public static final String PIGEON_USER_STATE_DETAIL_BASE_METHOD = "GetPigeonDynamicBasicDataByPDBDID";
    /**
     * 获取赛鸽近况详情具体数据
     */
    public static final String PIGEON_USER_STATE_DETAIL_LOG_METHOD = "GetPigeonDynamicBasicDataLogByPDBDID";
    /**
     * 获取椎鸽详情
     */
    public static final String PIGEON_MASTER_STATE_LIST_METHOD = "GetPigeonDynamicBasicDataByCID";
    /**
     * 搜索赛鸽近况列表
     */
    public static final String SEARCH_PIGEON_USER_STATE_LIST_METHOD = "GetPigeonDynamicBasicDataByUIDAndLoopNo";
    /**
     * 搜索赛鸽详情
     */
    public static final String SEARCH_PIGEON_MASTER_STATE_LIST_METHOD = "GetPigeonDynamicBasicDataByLoopNo";
    /**
     * 搜索鸽子按钮
     */
    public static final String SEARCH_LOOP_NO_METHOD = "QueryLoopNo";
    /**
     * 搜索鸽子
     */
    public static final String SEARCH_LOOP_NO_BASE_METHOD = "GetLoopNoBasicData";

    /**
     * 关注赛鸽
     */
    public static final String PIGEON_FOCUS_METHOD = "FollowPigeon";
    /**
     * 取消关注赛鸽
     */
    public static final String PIGEON_UNFOCUS_METHOD = "unFollowPigeon";
    /**
     * 检查赛鸽是否关注
     */
    public static final String CHECK_PIGEON_FOCUS_METHOD = "GetPigeonFollowStaticByUIDAndPDBDID";



    /**
     * 发送验证码
     */
    public static final String GEN_MSG_CODE = "LorleTro_CreateCode";

    /**
     * 短信登录
     */
    public static final String LOGIN_BY_CODE = "LorleTro_CodeLogin";

    /**
     * 短信注册
     */
    public static final String REGISTER_BY_CODE = "LorleTro_CodeRegister";

    /**
     * 获取二维码
     */
    public static final String GET_CODE_METHOD = "GetQRCode";

    /**
     * 每日签到
     */
    public static final String IS_SIGN_METHOD = "IsSignIn";

    /**
     * 打赏
     */
    public static final String REWARD_METHOD = "Reward";
    /**
     * 分享记录
     */
    public static final String GET_SHARE_COUNT_METHOD = "ShareAmountByUID";


    /**
     * 获取和提交信息内容方法
     */
    public static final String GET_COMMIT_INFO_METHOD = "GetReceptionAndAppointment";
    /**
     * 提交信息方法
     */
    public static final String COMMIT_INFO_METHOD = "InsertAppointment";
    /**
     * 检查赛鸽押金是否缴纳
     */
    public static final String CHECK_PROMISE_METHOD = "CheckMargin";
    /**
     * 支付保证金
     */
    public static final String PAY_ORDER_WX_METHOD = "CommitMarginByUser";


    /**
     * 检测赛鸽押注支付方式
     */
    public static final String PAY__METHOD = "GetPayPlatform";


    /**
     * 中鸽记录
     */
    public static final String GET_WINNER_USER_METHOD = "GetWinningUserByBGID";
    /**
     * 提交押注
     */
    public static final String COMMIT_USER_BET_METHOD = "InsertUserBetLog";
    /**
     * 个人押注
     */
    public static final String GET_USER_BET_LOG_METHOD = "GetUserBetLogByUID";
    /**
     * 提交积分
     */
    public static final String COMMIT_SCORE_METHOD = "InsertUserIntegralLog";
    /**
     * 积分记录
     */
    public static final String GET_SCORE_LOG_METHOD = "GetUserIntegralLog";
    /**
     * 积分商品
     */
    public static final String GET_SCORE_STORE_METHOD = "GetCommodity";
    /**
     * 押注类别列表
     */
    public static final String GET_BET_GROUP_BY_METHOD = "GetBetGroupByType";
    /**
     * 押注规则列表
     */
    public static final String GET_BET_GROUP_RULE_METHOD = "GetBetGroupRuleByBGID";
    /**
     * 全部押注
     */
    public static final String GET_ALL_BET_METHOD = "GetAllBet";

    /**
     * 获取拍卖主题信息
     */
    public static final String GET_STORE_BASE_INFO_METHOD = "GetAuctionThemelByATID";
    /**
     * 拍卖天地菜单项
     */
    public static final String GET_STORE_LIST_METHOD = "GetAuctionThemelList";
    /**
     * 拍卖品列表
     */
    public static final String GET_STORE_GOODS_LIST_METHOD = "GetAuctionPigeoninfoListByATID";
    /**
     * 拍卖品详情
     */
    public static final String GET_STORE_GOODS_BASE_INFO_METHOD = "GetAuctionPigeoninfoByAPID";
    /**
     * 拍卖品记录
     */
    public static final String GET_STORE_GOODS_BUY_RECORD_METHOD = "GetAuctionPigeonBidLogByAPID";
    /**
     * 我的竞拍列表
     */
    public static final String MY_BID_METHOD = "GetAuctionPigeonBidLogByStatusAndUID";
    /**
     * 提交竞拍
     */
    public static final String BID_METHOD = "Auction";
    /**
     * 分享拍卖品地址
     */
    public static final String SHARE_STORE_URL = "http://h5.pigeon-race.example/H5System/Auction/AuctionPigeonList.aspx?atid=";
    /**
     * 获取天气
     */
    public static final String GET_WEATHER_METHOD = "GetWeather";
    /**
     * 会话获取AccessToken
     */
    public static final String HX_REGIOSTER_METHOD = "HX_Register";
    /**
     * 获取系统推送消息
     */
    public static final String NOTICE_LIST_METHOD = "GetNoticeInfoByType";

    /**
     * 获取进群地址
     */
    public static final String GET_ROOM_ADDRESS = "RequestAddr";


    /**
     * 获取直播点流列表
     */
    public static final String GET_VIDEO_STREAM_METHOD = "GetLiverStreamListByCID";

    /**
     * 获取当前会长直播流
     */
    public static final String GET_VIDEO_TOP_METHOD = "GetLiveVideoByCID";

    /**
     * 获取视频流信息
     */
    public static final String GET_VIDEO_INFO_METHOD = "GetLiverStreamInfoByRID";
    /**
     * 获取我的会长列表流
     */
    public static final String GET_MY_VIDEO_INFO_METHOD = "GetLiverStreamInfoByUID";
    /**
     * 获取会长录播列表
     */
    public static final String GET_VIDEO_LIST_METHOD = "GetVideoByCID";
    /**
     * 获取聊天室数据
     */
    public static final String GET_CHATROOM_INFO = "GetLiverStreamRoomInfoByChatroomID";
    /**
     * 直播房间名称
     */
    public static final String UPDATE_ROOM_NAME = "UpdateVideoLiveStreamName";

    /**
     * 获取礼物列表
     */
    public static final String GET_GIFT_LIST = "GetGiftBaseInfo";

    /**
     * 购买礼物
     */
    public static final String BUY_GIFT = "BuyGift";

    /**
     * 分享视频流地址
     */
    public static final String SHARE_VIDEO_URL = "http://h5.pigeon-race.example/h5system/Club/Video.aspx?";

    /**
     * 分享赛事直播地址
     */
    public static final String SHARE_RACING_LIVE_URL = "http://www.pigeon-race.example/H5System/Home/RacingInfoToLiveStream.aspx";

    /**
     * 修改密码，登录用
     */
    public static final String EDIT_PASSWORD_BY_PHONE = "UpdatePwdByCode";


    /**
     * 修改手机号
     */
    public static final String EDIT_PHONE = "UpdatePhoneByCode";

    /**
     * 修改密码,设置用
     */
    public static final String EDIT_PASSWORD_BY_OLD_PASSWORD = "UpdatePWDByOldPWD";


    /**
     * 设置账号
     */
    public static final String ACCOUNT_SET = "UserSetUserAccount";

    /**
     * 设置密码
     */
    public static final String PASSWORD_SET = "NewUserSetPWD";

}
