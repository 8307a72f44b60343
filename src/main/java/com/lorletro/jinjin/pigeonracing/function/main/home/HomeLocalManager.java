/*
 * Sends home-screen queries and bet submissions to one fixed POST endpoint, with one public method
 * per server operation. Each method copies its arguments into a fresh HashMap of strings and
 * passes "IOther", a server method name and that map to JsonUtil.genPostString. It then hands the
 * result, together with the caller's tag and httpHandler, to the shared OkHttpUtil instance. The
 * class keeps no fields, so calls share no state and may be made in any order.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class HomeLocalManager {
    /**
     * Type decides whether paging applies: PageIndex is added only when Type is 1, so
     * getRacingList(tag, 2, 5, h) sends just Type "2" and the page number is dropped.
     */
    public void getRacingList(Object tag, int Type, int PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // Appending "" turns the int into its decimal text, so 1 becomes "1", because the map
        // holds only strings.
        parameterMap.put("Type", Type + "");
        if (Type == 1) {
            parameterMap.put("PageIndex", PageIndex + "");
        }
        String url = JsonUtil.genPostString("IOther", "GetRacingInfoListByDisplayID", parameterMap);
        // Logs the generated string at error level, as every method down to commitBet does;
        // getAllBet and getVideoInfoByRid post without logging.
        Logger.e(url);
        // An IOException from doPost is printed and swallowed, and this method returns normally
        // without calling httpHandler itself, so a caller waiting on the handler gets no signal
        // from here.
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getMasterList(Object tag, int Type, int Group, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Type", Type + "");
        parameterMap.put("Group", Group + "");
        String url = JsonUtil.genPostString("IOther", "GetClubList", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getNoticeList(Object tag, int Type, String CID, int PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Type", Type + "");
        parameterMap.put("PageIndex", PageIndex + "");
        // Joining with "" means a null CID is sent as the text "null" rather than being left out;
        // the same holds for every String argument below that is joined this way.
        parameterMap.put("CID", CID + "");
        String url = JsonUtil.genPostString("IOther", "GetNoticeInfoByType", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getBetGroup(Object tag, String riid, int PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("PageIndex", PageIndex + "");
        parameterMap.put("riid", riid + "");
        String url = JsonUtil.genPostString("IOther", "GetBetGroupByType", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getBetGroupRule(Object tag, String bgid, int PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("bgid", bgid + "");
        parameterMap.put("PageIndex", PageIndex + "");
        String url = JsonUtil.genPostString("IOther", "GetBetGroupRuleByBGID", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getUserBet(Object tag, String bgid, int PageIndex, String uid, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("bgid", bgid + "");
        parameterMap.put("PageIndex", PageIndex + "");
        parameterMap.put("uid", uid + "");
        String url = JsonUtil.genPostString("IOther", "GetUserBetLogByUID", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getWinningUser(Object tag, String bgid, int PageIndex, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("bgid", bgid + "");
        parameterMap.put("PageIndex", PageIndex + "");
        String url = JsonUtil.genPostString("IOther", "GetWinningUserByBGID", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void commitBet(Object tag, String bgid, String uid, String betamount, int multiple, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // The bgid argument is stored under the key "bgrid", while the other bet methods in this
        // class use "bgid".
        parameterMap.put("bgrid", bgid + "");
        parameterMap.put("uid", uid + "");
        // betamount is passed through as the caller's text, while multiple is an int converted to
        // decimal, so 3 becomes "3".
        parameterMap.put("betamount", betamount + "");
        parameterMap.put("multiple", multiple + "");
        String url = JsonUtil.genPostString("IOther", "InsertUserBetLog", parameterMap);
        Logger.e(url);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getAllBet(Object tag, String riid, String rciid, String ranking, String rciloopno, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("riid", riid + "");
        parameterMap.put("rciid", rciid + "");
        parameterMap.put("ranking", ranking + "");
        parameterMap.put("rciloopno", rciloopno + "");
        // All four identifiers arrive as strings, so no numeric conversion happens; each is still
        // joined with "", so a null one becomes "null".
        String url = JsonUtil.genPostString("IOther", "GetAllBet", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getVideoInfoByRid(Object tag, String rid, OkHttpHandler httpHandler) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // Sends the single key rid to GetLiverStreamInfoByRID and, like getAllBet, skips logging
        // the generated string.
        parameterMap.put("rid", rid + "");
        String url = JsonUtil.genPostString("IOther", "GetLiverStreamInfoByRID", parameterMap);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", url, httpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
