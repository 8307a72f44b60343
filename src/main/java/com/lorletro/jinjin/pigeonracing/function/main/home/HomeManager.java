/*
 * Builds parameter maps for race, score, search and lucky-prize queries and posts them to one
 * fixed endpoint through the shared OkHttpUtil instance. Most methods hand the response to an
 * OkHttpHandler and pick the doPost overload with or without a tag, depending on whether the
 * caller supplies one. getRacingRecordSyn and getRacingRecordCommentSyn instead return the string
 * from doPostSyn. Several public methods reach the same server operation with different fixed
 * values, such as the type sent to GetRacingCompetitorInfoListByRCIName. The class keeps no
 * fields, so calls are independent of one another.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class HomeManager {

    /**
     * 获取天气
     *
     * @param httpHandler
     */
    public void getWeather(OkHttpHandler httpHandler) {
        // Passes null in place of a parameter map, so no arguments are supplied for GetWeather.
        String url = JsonUtil.genPostString("IOther", "GetWeather", null);
        try {
            // Uses the three-argument doPost with no tag; any IOException is printed and
            // swallowed, so httpHandler hears nothing from this method.
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 赛事列表请求网络
     *
     * @param racingMasterType 赛事分类
     * @param racingStartTime  开始时间
     * @param racingEndTime    结束时间
     * @param pageIndex        页码
     */
    public void getRacingList(int racingMasterType, String racingStartTime, String racingEndTime,
                              String pageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // racingMasterType is an int converted to decimal text, so 2 becomes "2"; the two time
        // strings and pageIndex are joined with "", so a null becomes the text "null".
        parameterMap.put("racingMasterType", racingMasterType + "");
        parameterMap.put("racingStartTime", racingStartTime + "");
        parameterMap.put("racingEndTime", racingEndTime + "");
        // The map key is "PageIndex" even though the Java parameter is pageIndex; genPostString
        // receives the key, not the variable name.
        parameterMap.put("PageIndex", pageIndex + "");
        // Reaches the same server method as HomeLocalManager.getRacingList but with a different
        // set of keys and no tag.
        String url = JsonUtil.genPostString("IOther", "GetRacingInfoListByDisplayID", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取赛事信息
     *
     * @param racingId    赛事id
     * @param httpHandler
     */
    public void getRacingInfo(Object tag, String racingId, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("racingId", racingId + "");
        String url = JsonUtil.genPostString("IOther", "GetRacingInfo", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 赛事列表请求网络
     *
     * @param racingId  赛事id
     * @param method    方法名
     * @param pageIndex 页码
     */
    public void getRacingRecordList(String racingId, String method, String gid, String pageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // The keys depend on the method name. Only GetRacingCompetitorInfoList gets riid, only
        // GetGetNPigeonList gets gid, and pageindex is always sent. For example, method
        // "GetGetNPigeonList", gid "7" and page "1" yield {pageindex:"1", gid:"7"}, and racingId
        // is ignored.
        if ("GetRacingCompetitorInfoList".equals(method)) {
            parameterMap.put("riid", racingId + "");
        }
        // The lowercase "pageindex" is a different HashMap key from the "PageIndex" used
        // elsewhere, because keys compare case-sensitively.
        parameterMap.put("pageindex", pageIndex + "");
        if ("GetGetNPigeonList".equals(method)) {
            parameterMap.put("gid", gid + "");
        }
        // The caller's method name becomes the server operation directly, so any name matching
        // none of the checks above is sent with pageindex alone.
        String url = JsonUtil.genPostString("IOther", method, parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 赛事列表请求网络
     *
     * @param racingId  赛事id
     * @param method    方法名
     * @param pageIndex 页码
     */
    public void getRacingRecordList(Object tag, String racingId, String method, String gid, String ngoid, String pageIndex, OkHttpHandler httpHandler) {
        // Follows the same key rules as the untagged overload, plus an ngoid key only for
        // GetNGetOnePigeonList. gid and ngoid are never read for other method names, so a null
        // passed for them is not converted to "null".
        HashMap<String, String> parameterMap = new HashMap<>();
        if ("GetRacingCompetitorInfoList".equals(method)) {
            parameterMap.put("riid", racingId + "");
        }
        parameterMap.put("pageindex", pageIndex + "");
        if ("GetGetNPigeonList".equals(method)) {
            parameterMap.put("gid", gid + "");
        }
        if ("GetNGetOnePigeonList".equals(method)) {
            parameterMap.put("ngoid", ngoid + "");
        }
        String url = JsonUtil.genPostString("IOther", method, parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 赛事列表请求网络
     *
     * @param racingId  赛事id
     * @param method    方法名
     * @param pageIndex 页码
     */
    public String getRacingRecordSyn(String racingId, String method, String gid, String ngoid, String pageIndex, Object tag) {
        // Builds the same map as the tagged getRacingRecordList but returns doPostSyn's result
        // string instead of using a handler.
        HashMap<String, String> parameterMap = new HashMap<>();
        if ("GetRacingCompetitorInfoList".equals(method)) {
            parameterMap.put("riid", racingId + "");
        }
        parameterMap.put("pageindex", pageIndex + "");
        if ("GetGetNPigeonList".equals(method)) {
            parameterMap.put("gid", gid + "");
        }
        if ("GetNGetOnePigeonList".equals(method)) {
            parameterMap.put("ngoid", ngoid + "");
        }
        String url = JsonUtil.genPostString("IOther", method, parameterMap);
        // result starts as "", so on IOException the caller receives an empty string, whereas
        // getRacingRecordCommentSyn returns null in the same case.
        String result = "";
        try {
            result = OkHttpUtil.getInstance().doPostSyn("http://203.0.113.1:8090/API/Values/Post?", url, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 比赛成绩-关赛评分
     *
     * @param riid
     * @param rciid
     * @param cid
     * @param httpHandler
     */
    public void getRacingRecordComment(Object tag, String riid, String rciid, String cid, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // Sends all three ids as given text to GetGuanSaiMoney; a null id becomes the text "null".
        parameterMap.put("riid", riid + "");
        parameterMap.put("rciid", rciid + "");
        parameterMap.put("cid", cid + "");
        String url = JsonUtil.genPostString("IOther", "GetGuanSaiMoney", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 赛事成绩的大赛评分
     */
    public String getRacingRecordCommentSyn(String riid, String rciid, Object tag) {
        // Reaches GetGuanSaiMoney like getRacingRecordComment, but cid is fixed to an empty string
        // instead of taken from the caller.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        parameterMap.put("rciid", rciid + "");
        parameterMap.put("cid", "");
        String url = JsonUtil.genPostString("IOther", "GetGuanSaiMoney", parameterMap);
        // result starts as null, so callers must handle a null return when doPostSyn throws
        // IOException, unlike getRacingRecordSyn, which yields "".
        String result = null;
        try {
            result = OkHttpUtil.getInstance().doPostSyn("http://203.0.113.1:8090/API/Values/Post?", url, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 比赛成绩的单羽评分
     *
     * @param tag
     * @param mingci
     * @param pagnrid
     * @param gid
     * @param rciid
     * @param httpHandler
     */
    public void getRacingRecordCommentCount(Object tag, String mingci, String pagnrid, String gid, String rciid, OkHttpHandler httpHandler) {
        // The order of the put calls sets no order in the map, since HashMap iteration follows
        // hashing, not insertion.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("rciid", rciid + "");
        parameterMap.put("pagnrid", pagnrid + "");
        parameterMap.put("mingci", mingci + "");
        parameterMap.put("gid", gid + "");
        String url = JsonUtil.genPostString("IOther", "GetGetNMoney", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * [N归O]比赛成绩的单羽评分
     *
     * @param tag
     * @param ngoid
     * @param rciid
     * @param httpHandler
     */
    public void getRacingRecordCommentCount1(Object tag, String ngoid, String rciid, OkHttpHandler httpHandler) {
        // Counterpart of getRacingRecordCommentCount for GetNGetOneMoney, keyed by ngoid and rciid
        // instead of mingci, pagnrid and gid.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("rciid", rciid + "");
        parameterMap.put("ngoid", ngoid + "");
        String url = JsonUtil.genPostString("IOther", "GetNGetOneMoney", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * GetRacingCompetitorInfoListByRCIName搜索鸽会
     *
     * @param RCIName     鸽会编码
     * @param riid        赛事id
     * @param PageIndex   页码
     * @param httpHandler
     */
    public void searchRacingRecordComment(String RCIName, String riid, String PageIndex, OkHttpHandler httpHandler) {
        // Three methods call GetRacingCompetitorInfoListByRCIName and differ in the fixed type
        // value: "1" here, "3" in searchRacingRecordCommentMorePigeon and "2" in
        // searchRacingPigeonCollections. Of those three, only the type "3" method sends a tag.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("RCIName", RCIName + "");
        parameterMap.put("riid", riid + "");
        parameterMap.put("type", "1");
        // PageIndex is stored without appending "", so a null page stays a null map value instead
        // of becoming the text "null" as the other fields do.
        parameterMap.put("PageIndex", PageIndex);
        String url = JsonUtil.genPostString("IOther", "GetRacingCompetitorInfoListByRCIName", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 【大赛评分】——对比其他鸽会
     *
     * @param tag         取消标志
     * @param RCIName     鸽会名
     * @param riid        比赛id
     * @param PageIndex   页数
     * @param httpHandler
     */
    public void searchRacingRecordCommentMorePigeon(Object tag, String RCIName, String riid, String PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("RCIName", RCIName + "");
        parameterMap.put("riid", riid + "");
        parameterMap.put("type", "3");
        // As in searchRacingRecordComment, PageIndex goes in unconverted; the type value "3" is
        // what separates this request from that one.
        parameterMap.put("PageIndex", PageIndex);
        String url = JsonUtil.genPostString("IOther", "GetRacingCompetitorInfoListByRCIName", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * GetGetNPigeonListByName搜索子级
     *
     * @param pigeonmaster 鸽会编码
     * @param gid          赛事分组id
     * @param PageIndex    页码
     * @param httpHandler
     */
    public void searchRacingRecordCommentCount(String pigeonmaster, String gid, String PageIndex, OkHttpHandler httpHandler) {
        // Sends pigeonmaster, PageIndex and gid to GetGetNPigeonListByName through the untagged
        // doPost.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pigeonmaster", pigeonmaster + "");
        parameterMap.put("PageIndex", PageIndex + "");
        parameterMap.put("gid", gid + "");
        String url = JsonUtil.genPostString("IOther", "GetGetNPigeonListByName", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * NGetOneGetOnePigeonListByName搜索子级[N归O]
     *
     * @param pigeonmaster 鸽会编码
     * @param ngoid        归鸽id
     * @param PageIndex    页码
     * @param httpHandler
     */
    public void searchRacingRecordCommentCount1(String pigeonmaster, String ngoid, String PageIndex, OkHttpHandler httpHandler) {
        // Same shape as searchRacingRecordCommentCount, but keyed by ngoid and sent to
        // NGetOneGetOnePigeonListByName.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pigeonmaster", pigeonmaster + "");
        parameterMap.put("PageIndex", PageIndex + "");
        parameterMap.put("ngoid", ngoid + "");
        String url = JsonUtil.genPostString("IOther", "NGetOneGetOnePigeonListByName", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 搜索赛事列表
     *
     * @param RCIName   鸽会编码
     * @param riid      赛事id
     * @param PageIndex 页码
     */
    public void searchRacingPigeonCollections(String RCIName, String riid, String PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("RCIName", RCIName + "");
        parameterMap.put("PageIndex", PageIndex + "");
        parameterMap.put("riid", riid + "");
        // The type value "2" distinguishes this from the other two
        // GetRacingCompetitorInfoListByRCIName searches; unlike them, PageIndex is joined with ""
        // here, so a null page is sent as "null".
        parameterMap.put("type", "2");
        String url = JsonUtil.genPostString("IOther", "GetRacingCompetitorInfoListByRCIName", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 集藏鸽
     */
    public void getRacingPigeonCollections(Object tag, String riid, String PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // Sends riid and PageIndex to GetGatherPigeonData with the caller's tag.
        parameterMap.put("riid", riid + "");
        parameterMap.put("PageIndex", PageIndex + "");
        String url = JsonUtil.genPostString("IOther", "GetGatherPigeonData", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 比赛名次类型
     *
     * @param tag
     * @param riid
     * @param httpHandler
     */
    public void getRacingRecordType(Object tag, String riid, OkHttpHandler httpHandler) {
        // getRacingRecordType and getRacingRecordType1 take the same riid and differ only in the
        // server method, GetGetNList versus GetNGetOneList.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        String url = JsonUtil.genPostString("IOther", "GetGetNList", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * [N归O]比赛名次类型
     *
     * @param tag
     * @param riid
     * @param httpHandler
     */
    public void getRacingRecordType1(Object tag, String riid, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        String url = JsonUtil.genPostString("IOther", "GetNGetOneList", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据赛事id获取鸽会信息
     *
     * @param tag
     * @param riid
     * @param httpHandler
     */
    public void getMasterInfoByRacingId(Object tag, String riid, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // Sends a single riid key to GetClubInfoByRIid.
        parameterMap.put("riid", riid + "");
        String url = JsonUtil.genPostString("IOther", "GetClubInfoByRIid", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询大赛幸运奖列表[N归O]
     *
     * @param tag
     * @param riid
     * @param httpHandler
     */
    public void getLuckyPrizeInfoByRiid(Object tag, String riid, OkHttpHandler httpHandler) {
        // This method and getGuaiSaiLuckyPrizeByRiid each send only riid, to GetLuckyPrizeList and
        // GetGuanSaiLuckyPrizeByRIid respectively; getLuckyPrizeByRiid below adds lpid, bonus and
        // ranking.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        String url = JsonUtil.genPostString("IOther", "GetLuckyPrizeList", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询大赛幸运奖信息[N归N]
     *
     * @param tag
     * @param riid
     * @param httpHandler
     */
    public void getGuaiSaiLuckyPrizeByRiid(Object tag, String riid, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        String url = JsonUtil.genPostString("IOther", "GetGuanSaiLuckyPrizeByRIid", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询大赛幸运奖信息
     *
     * @param tag
     * @param riid
     * @param httpHandler
     */
    public void getLuckyPrizeByRiid(Object tag, String riid, String lpid, String bonus, String ranking, OkHttpHandler httpHandler) {
        // All four values are strings joined with "", so an absent lpid, bonus or ranking reaches
        // the map as "null" rather than being left out.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        parameterMap.put("lpid", lpid + "");
        parameterMap.put("bonus", bonus + "");
        parameterMap.put("ranking", ranking + "");
        String url = JsonUtil.genPostString("IOther", "GetLuckyPrizeByRIid", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
