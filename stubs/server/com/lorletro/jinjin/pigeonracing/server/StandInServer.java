// Stand-in for the app's backend (the "IOther" API posted to 203.0.113.10:8090 and 203.0.113.1:8090, and the files on
// 203.0.113.10:8082), written from the app's calls. The app reaches it through the standard
// Java proxy setting, so requests arrive with the full original URL; only the path is matched. Data lives in memory, seeded
// from seed.json beside this class; answers are computed from it and the request. SMS codes are printed on standard output.
// On start it creates its live streams' chat rooms in the in-process IM (stubs/java/com/netease/nimlib), as the backend
// does in the IM service.
package com.lorletro.jinjin.pigeonracing.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StandInServer implements HttpHandler {
    private static final byte[] KEY = "12345678".getBytes(StandardCharsets.UTF_8);
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final int PAGE = 10;

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port (see {@link #port()}). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    private StandInServer(int port) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/com/lorletro/jinjin/pigeonracing/server/seed.json");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        createChatRooms();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /** The live data (the seed plus every change requests made). */
    public JsonObject data() {
        return data;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "text/plain; charset=utf-8";
        byte[] body = null;
        if ("POST".equals(exchange.getRequestMethod()) && "/API/Values/Post".equals(path)) {
            body = encrypt(answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/images/")) {
            type = "image/png";
            body = avatars.containsKey(path) ? avatars.get(path) : PNG;
        } else if ("/H5Page/NoticeInfoContent.aspx".equals(path)) {
            // type 1 shows a notice (NID), type 2 a pigeon-collection activity (GPAID).
            boolean notice = "1".equals(query(exchange, "type"));
            JsonObject page = notice ? find("notices", "NID", query(exchange, "id"))
                    : "2".equals(query(exchange, "type")) ? find("gatherActivities", "GPAID", query(exchange, "id")) : null;
            if (page != null) {
                type = "text/html; charset=utf-8";
                body = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + s(page, notice ? "NoticeTittle" : "ActivityName")
                        + "</h3>" + s(page, notice ? "NoticeContext" : "ActivityContent") + "</body></html>").getBytes(StandardCharsets.UTF_8);
            }
        } else if ("/apk/pigeonracing.apk".equals(path)) {
            type = "application/vnd.android.package-archive";
            body = updatePackage();
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private String answer(String request) {
        String m = "";
        try {
            JsonObject req = new JsonParser().parse(request).getAsJsonObject();
            m = s(req, "m");
            JsonObject p = new JsonObject();
            if (req.has("p")) {
                p = new JsonParser().parse(URLDecoder.decode(decrypt(s(req, "p")), "UTF-8"))
                        .getAsJsonArray().get(0).getAsJsonObject();
            }
            System.out.println("[stand-in] " + m + " " + p);
            switch (m) {
                case "GetVersion": return getVersion(p).toString();
                case "Login": return login(p).toString();
                case "Register": return register(p).toString();
                case "LorleTro_CreateCode": return createCode(p).toString();
                case "LorleTro_CodeLogin": return codeLogin(p).toString();
                case "LorleTro_CodeRegister": return codeRegister(p).toString();
                case "NewUserSetPWD": return newUserSetPwd(p).toString();
                case "UpdatePwdByCode": return updatePwdByCode(p).toString();
                case "GetUserInfoByUID": return getUserInfoByUid(p).toString();
                case "GetIndexNoticeInfoListByType": return getIndexNoticeInfoListByType(p).toString();
                case "GetNoticeInfoListByType": return getNoticeInfoListByType(p).toString();
                case "GetRacingInfoListByDisplayID": return getRacingInfoListByDisplayId(p).toString();
                case "GetClubList": return getClubList(p).toString();
                case "GetAuctionThemelList": return getAuctionThemelList().toString();
                case "GetLiverStreamInfoByUID": return getLiverStreamInfoByUid(p).toString();
                case "UpdateUserInfo": return updateUserInfo(p).toString();
                case "UserSetUserAccount": return userSetUserAccount(p).toString();
                case "UpdatePWDByOldPWD": return updatePwdByOldPwd(p).toString();
                case "UpdatePhoneByCode": return updatePhoneByCode(p).toString();
                case "AddUserFeedBack": return addUserFeedBack(p).toString();
                case "GetAuctionThemelByATID": return getAuctionThemelByAtid(p).toString();
                case "GetAuctionPigeoninfoListByATID": return getAuctionPigeoninfoListByAtid(p).toString();
                case "GetAuctionPigeoninfoByAPID": return getAuctionPigeoninfoByApid(p).toString();
                case "GetAuctionPigeonBidLogByAPID": return getAuctionPigeonBidLogByApid(p).toString();
                case "Auction": return auction(p).toString();
                case "CheckMargin": return checkMargin(p).toString();
                case "GetAuctionPigeonBidLogByStatusAndUID": return getAuctionPigeonBidLogByStatusAndUid(p).toString();
                case "GetPayPlatform": return ok(objects("payPlatforms")).toString();
                case "CommitMarginByUser": return commitMarginByUser(p).toString();
                case "GetCommodity": return page(objects("commodities"), s(p, "PageIndex"), PAGE).toString();
                case "GetPigeonDynamicBasicDataByUID": return page(followedPigeons(p, ""), s(p, "Pageindex"), PAGE).toString();
                case "GetPigeonDynamicBasicDataByUIDAndLoopNo": return page(followedPigeons(p, s(p, "Loopno")), s(p, "Pageindex"), PAGE).toString();
                case "GetPigeonDynamicBasicDataByPDBDID": return getPigeonDynamicBasicDataByPdbdid(p).toString();
                case "GetPigeonDynamicBasicDataLogByPDBDID": return ok(rows("pigeonLogs", "PDBDID", s(p, "pdbdid"))).toString();
                case "GetPigeonFollowStaticByUIDAndPDBDID": return focus(pigeonFollow(p) != null ? "Exist" : "NoExist").toString();
                case "FollowPigeon": return followPigeon(p).toString();
                case "unFollowPigeon": return unFollowPigeon(p).toString();
                case "QueryLoopNo": return queryLoopNo(p).toString();
                case "GetLoopNoBasicData": return ok(rows("loopNos", "LoopNo", s(p, "loopno"))).toString();
                case "InsertAppointment": return insertAppointment(p).toString();
                case "GetLiverStreamInfoByRID": return ok(rows("liveStreams", "RID", s(p, "rid"))).toString();
                case "GetClubByName": return getClubByName(p).toString();
                case "GetClubInfoByCIid": return getClubInfoByCIid(p).toString();
                case "CheckUserIsAttentionClub": return ok(follows(p)).toString();
                case "AddUserAttentionClubRelationInfo": return follow(p, true).toString();
                case "DelUserAttentionClubRelationInfo": return follow(p, false).toString();
                case "GetUserAttentionClubRelationInfo": return getUserAttentionClubRelationInfo(p).toString();
                case "GetNoticeInfoByType": return getNoticeInfoByType(p).toString();
                case "GetClubRacingInfo": return getClubRacingInfo(p).toString();
                case "GetPhotoAlbumListByCID": return getPhotoAlbumListByCid(p).toString();
                case "GetPhotoByPhotoAlbumID": return ok(rows("albumPhotos", "AlbumID", s(p, "id"))).toString();
                case "GetLiveVideoByCID": return ok(rows("clubVideoLinks", "CID", s(p, "cid"))).toString();
                case "GetVideoByCID": return getVideoByCid(p).toString();
                case "GetRacingInfoByRIRacingName": return getRacingInfoByRIRacingName(p).toString();
                case "GetRacingInfo": return getRacingInfo(p).toString();
                case "GetRacingCompetitorInfoList": return getRacingCompetitorInfoList(p).toString();
                case "GetRacingCompetitorInfoListByRCIName": return getRacingCompetitorInfoListByRciName(p).toString();
                case "GetGuanSaiLuckyPrizeByRIid": return getGuanSaiLuckyPrizeByRiid(p).toString();
                case "GetGuanSaiMoney": return getGuanSaiMoney(p).toString();
                case "GetAllBet": return getAllBet(p).toString();
                case "GetGetNList": return ok(where("topNGroups", "RIid", s(p, "riid"))).toString();
                case "GetNGetOneList": return ok(where("nGetOneGroups", "RIid", s(p, "riid"))).toString();
                case "GetLuckyPrizeList": return ok(where("luckyPrizes", "RIid", s(p, "riid"))).toString();
                case "GetLuckyPrizeByRIid": return getLuckyPrizeByRiid(p).toString();
                case "GetGetNPigeonList": return groupPage(find("topNGroups", "GID", s(p, "gid")), "GetNRanking", p).toString();
                case "GetNGetOnePigeonList": return groupPage(find("nGetOneGroups", "NGOID", s(p, "ngoid")), "NGetOneRanking", p).toString();
                case "GetGetNMoney": return groupRow(find("topNGroups", "GID", s(p, "gid")), "GetNRanking", p).toString();
                case "GetNGetOneMoney": return groupRow(find("nGetOneGroups", "NGOID", s(p, "ngoid")), "NGetOneRanking", p).toString();
                case "GetSingleSynthesizeByCID": return ok(synthesizes(s(p, "cid"), true, "")).toString();
                case "GetMultiFeatherSynthesize": return ok(synthesizes(s(p, "cid"), false, s(p, "year"))).toString();
                case "GetSingleSynthesizeBasicDataBySSID": return page(synthesizeBirds(s(p, "ssid")), s(p, "pageindex"), PAGE).toString();
                case "GetSingleSynthesizeBasicDataBySSBDID": return getSingleSynthesizeBasicDataBySsbdid(p).toString();
                case "GetMultiFeatherSynthesizeRanking": return page(sort(where("synthesizeTeams", "MFSID", s(p, "mfsid")), "GroupTotalMinuteSpeed", -1), s(p, "pageindex"), PAGE).toString();
                case "GetGatherPigeonData": return page(where("competitors", "RIid", s(p, "riid")), s(p, "PageIndex"), PAGE).toString();
                case "GetBetGroupByType": return getBetGroupByType(p).toString();
                case "GetBetGroupRuleByBGID": return page(where("betRules", "BGID", s(p, "bgid")), s(p, "PageIndex"), PAGE).toString();
                case "InsertUserBetLog": return insertUserBetLog(p).toString();
                case "GetUserBetLogByUID": return getUserBetLogByUid(p).toString();
                case "GetWinningUserByBGID": return getWinningUserByBgid(p).toString();
                case "Reward": return reward(p).toString();
                case "RequestAddr": return requestAddr(p).toString();
                case "GetGiftBaseInfo": return ok(objects("gifts")).toString();
                case "BuyGift": return buyGift(p).toString();
                case "GetLiverStreamListByCID": return ok(streamRows("CID", s(p, "cid"))).toString();
                case "GetLiverStreamRoomInfoByChatroomID": return ok(streamRows("ChatroomID", s(p, "chatroomid"))).toString();
                case "UpdateVideoLiveStreamName": return updateVideoLiveStreamName(p).toString();
                case "UpdateRIDByUID": return updateRidByUid(p).toString();
                default: return error("Error", "未知方法：" + m).toString();
            }
        } catch (Exception e) {
            return error("ParameterError", "参数错误：" + e).toString();
        }
    }

    // ---- A. account ----

    private JsonObject getVersion(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject version = data.getAsJsonObject("version");
        if (s(version, "v_Type").equals(s(p, "Type"))) {
            rows.add(version);
        }
        return ok(rows);
    }

    private JsonObject login(JsonObject p) {
        JsonObject user = userByName(s(p, "username"));
        if (user == null || s(user, "UserPassword").isEmpty() || !s(user, "UserPassword").equals(s(p, "password"))) {
            return error("UserAccountOrPwdFormatError", "用户名或密码错误");
        }
        return one(user);
    }

    private JsonObject register(JsonObject p) {
        String name = s(p, "username");
        for (JsonElement word : data.getAsJsonArray("sensitiveWords")) {
            if (name.contains(word.getAsString())) {
                return error("UserNameSensitivity", "内容包含敏感字符");
            }
        }
        if (userByName(name) != null) {
            return error("UserAccountRepeat", "该用户已存在");
        }
        JsonObject user = newUser();
        user.addProperty("UserAccount", name);
        user.addProperty("UserPassword", s(p, "password"));
        user.addProperty("NickName", name);
        return one(user);
    }

    private JsonObject createCode(JsonObject p) {
        String tel = s(p, "tel");
        boolean known = find("users", "Phone", tel) != null;
        if ("0".equals(s(p, "type")) && !known) {
            return error("UserNothingness", "手机号码不存在");
        }
        if ("1".equals(s(p, "type")) && known) {
            return error("UserExist", "手机号码已存在");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(tel, code);
        System.out.println("[stand-in SMS] to " + tel + ": " + code);
        return ok(Collections.<JsonObject>emptyList());
    }

    private JsonObject codeLogin(JsonObject p) {
        JsonObject user = find("users", "Phone", s(p, "tel"));
        if (user == null) {
            return error("UserNothingness", "手机号码不存在");
        }
        return useCode(p) ? one(user) : error("CodeError", "验证码错误");
    }

    private JsonObject codeRegister(JsonObject p) {
        String tel = s(p, "tel");
        if (find("users", "Phone", tel) != null) {
            return error("UserExist", "手机号码已存在");
        }
        if (!useCode(p)) {
            return error("CodeError", "验证码错误");
        }
        JsonObject user = newUser();
        user.addProperty("Phone", tel);
        user.addProperty("NickName", "鸽友" + tel.substring(Math.max(0, tel.length() - 4)));
        return one(user);
    }

    private JsonObject newUserSetPwd(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        if (user == null) {
            return error("UserNothingness", "用户不存在");
        }
        user.addProperty("UserPassword", s(p, "password"));
        return ok(Collections.<JsonObject>emptyList());
    }

    private JsonObject updatePwdByCode(JsonObject p) {
        JsonObject user = find("users", "Phone", s(p, "tel"));
        if (user == null) {
            return error("UserNothingness", "手机号码不存在");
        }
        if (!useCode(p)) {
            return error("CodeError", "验证码错误");
        }
        user.addProperty("UserPassword", s(p, "password"));
        return one(user);
    }

    private JsonObject getUserInfoByUid(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        return user == null ? error("UserNothingness", "用户不存在") : one(user);
    }

    // ---- D. notices ----

    private JsonObject getIndexNoticeInfoListByType(JsonObject p) {
        return page(notices(s(p, "typeid")), s(p, "pageIndex"), PAGE);
    }

    private JsonObject getNoticeInfoListByType(JsonObject p) {
        return page(notices(s(p, "typeid")), s(p, "PageIndex"), 100);
    }

    /** Notices of a type, newest first; type -1 means every type but the home banners (4). */
    private List<JsonObject> notices(String typeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : objects("notices")) {
            String type = s(notice, "TypeID");
            if ("-1".equals(typeId) ? !"4".equals(type) : type.equals(typeId)) {
                rows.add(notice);
            }
        }
        return sort(rows, "NID", -1);
    }

    // ---- E. races ----

    /** Type 0: the hot races; 1: all races, paged; 2: the races still to start, soonest first. */
    private JsonObject getRacingInfoListByDisplayId(JsonObject p) {
        String type = s(p, "Type");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject race : objects("races")) {
            if ("0".equals(type) && !"1".equals(s(race, "IsHot"))
                    || "2".equals(type) && s(race, "RIRacingStartTime").compareTo(now) <= 0) {
                continue;
            }
            JsonObject row = race.deepCopy();
            row.addProperty("CIClubName", s(find("clubs", "CIid", s(race, "CIid")), "CIClubName"));
            row.addProperty("BetGroupCount", String.valueOf(count("betGroups", "RIid", s(race, "RIid"))));
            rows.add(row);
        }
        sort(rows, "RIRacingStartTime", "2".equals(type) ? 1 : -1);
        return "1".equals(type) ? page(rows, s(p, "PageIndex"), PAGE) : ok(rows);
    }

    // ---- B. clubs ----

    /** Type 2 spring, 3 autumn (clubs of type 4 are both), 7 all; Group 1 the hot clubs with follower counts, 0 all by initial. */
    private JsonObject getClubList(JsonObject p) {
        String type = s(p, "Type");
        boolean hot = "1".equals(s(p, "Group"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject club : objects("clubs")) {
            String shed = s(club, "CIShedTypeID");
            if (!"7".equals(type) && !shed.equals(type) && !"4".equals(shed) || hot && !"1".equals(s(club, "IsHot"))) {
                continue;
            }
            JsonObject row = club.deepCopy();
            if (hot) {
                row.addProperty("ConcernAmount", String.valueOf(count("clubFollows", "CIid", s(club, "CIid"))));
            }
            rows.add(row);
        }
        return ok(hot ? rows : sort(rows, "initial", 1));
    }

    // ---- H. auction ----

    private JsonObject getAuctionThemelList() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject theme : objects("auctionThemes")) {
            rows.add(themeRow(theme));
        }
        return ok(rows);
    }

    /** A theme with its counters summed over its pigeons. */
    private JsonObject themeRow(JsonObject theme) {
        int pigeons = 0, bids = 0, browses = 0;
        for (JsonObject pigeon : objects("auctionPigeons")) {
            if (s(pigeon, "ATID").equals(s(theme, "ATID"))) {
                pigeons++;
                bids += pigeon.get("BidAmount").getAsInt();
                browses += pigeon.get("BrowseAmount").getAsInt();
            }
        }
        JsonObject row = theme.deepCopy();
        row.addProperty("PigeonAmount", String.valueOf(pigeons));
        row.addProperty("BidAmount", String.valueOf(bids));
        row.addProperty("BrowseAmount", String.valueOf(browses));
        return row;
    }

    // ---- J. live ----

    private JsonObject getLiverStreamInfoByUid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stream : objects("liveStreams")) {
            if (!s(p, "uid").isEmpty() && s(stream, "UID").equals(s(p, "uid"))) {
                rows.add(stream);
            }
        }
        return ok(rows);
    }

    // ---- data helpers ----

    private List<JsonObject> objects(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : objects(name)) {
            if (!value.isEmpty() && s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private int count(String name, String key, String value) {
        int n = 0;
        for (JsonObject o : objects(name)) {
            if (s(o, key).equals(value)) {
                n++;
            }
        }
        return n;
    }

    /** Login names are the account name or the bound phone. */
    private JsonObject userByName(String name) {
        JsonObject user = find("users", "UserAccount", name);
        return user != null ? user : find("users", "Phone", name);
    }

    private JsonObject newUser() {
        int max = 0;
        for (JsonObject user : objects("users")) {
            max = Math.max(max, Integer.parseInt(s(user, "UID")));
        }
        JsonObject user = data.getAsJsonObject("newUser").deepCopy();
        user.addProperty("UID", String.valueOf(max + 1));
        user.addProperty("Token", "t-" + (max + 1));
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /** True, and the code is spent, when it is the last code sent to the phone. */
    private boolean useCode(JsonObject p) {
        return codes.remove(s(p, "tel"), s(p, "code"));
    }

    /** A string field; absent, null and the text "null" (a Java null the app wrote with "" + x) read as "". */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || "null".equals(e.getAsString()) ? "" : e.getAsString();
    }

    /** Sorts by a field, numbers by value (shorter digit strings first), ascending (1) or descending (-1). */
    private static List<JsonObject> sort(List<JsonObject> rows, final String key, final int direction) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Integer.compare(s(a, key).length(), s(b, key).length());
                return direction * (c != 0 ? c : s(a, key).compareTo(s(b, key)));
            }
        });
        return rows;
    }

    // ---- answers ----

    private static JsonObject ok(List<JsonObject> rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result_code", 100);
        answer.addProperty("result_msg", "ok");
        JsonArray info = new JsonArray();
        for (JsonObject row : rows) {
            info.add(row);
        }
        answer.add("result_info", info);
        return answer;
    }

    private static JsonObject one(JsonObject row) {
        return ok(Collections.singletonList(row));
    }

    private static JsonObject page(List<JsonObject> rows, String index, int size) {
        int from = Math.min(rows.size(), (Math.max(1, index.isEmpty() ? 1 : Integer.parseInt(index)) - 1) * size);
        JsonObject answer = ok(rows.subList(from, Math.min(rows.size(), from + size)));
        answer.addProperty("PageSize", size);
        return answer;
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Error", code);
        JsonObject answer = ok(Collections.singletonList(error));
        answer.addProperty("result_code", 101);
        answer.addProperty("result_msg", message);
        return answer;
    }

    // ---- transport ----

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)), new IvParameterSpec(KEY));
        return cipher;
    }

    private static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static String query(HttpExchange exchange, String key) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(key + "=")) {
                    return pair.substring(key.length() + 1);
                }
            }
        }
        return "";
    }

    // --- profile, account security and feedback ---

    /** Uploaded avatars by their path on the image host. */
    private final Map<String, byte[]> avatars = new HashMap<>();

    /** Type NC nickname, AD address (both refused when they hold a sensitive word), XB sex, TX avatar as Base64. */
    private JsonObject updateUserInfo(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        String type = s(p, "type");
        String value = s(p, "value");
        if (user == null) {
            return error("UserNothingness", "用户不存在");
        }
        if (("NC".equals(type) || "AD".equals(type)) && sensitive(value)) {
            return error("UserNameSensitivity", "内容包含敏感字符");
        }
        if ("TX".equals(type)) {
            String path = "/images/u" + s(user, "UID") + "-" + (avatars.size() + 1) + ".png";
            avatars.put(path, Base64.getMimeDecoder().decode(value));
            user.addProperty("Img", "http://203.0.113.10:8082" + path);
        } else if ("NC".equals(type) || "AD".equals(type) || "XB".equals(type)) {
            user.addProperty("NC".equals(type) ? "NickName" : "AD".equals(type) ? "Address" : "Sex", value);
        } else {
            return error("ParameterError", "参数错误：type");
        }
        return ok(Collections.<JsonObject>emptyList());
    }

    /** The account name can be set once, must be free and hold no sensitive word. */
    private JsonObject userSetUserAccount(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        String name = s(p, "useraccount");
        if (user == null) {
            return error("UserNothingness", "用户不存在");
        }
        if (!s(user, "UserAccount").isEmpty()) {
            return error("Error", "用户名只能设置一次");
        }
        if (sensitive(name)) {
            return error("UserNameSensitivity", "内容包含敏感字符");
        }
        if (userByName(name) != null) {
            return error("UserAccountRepeat", "该用户已存在");
        }
        user.addProperty("UserAccount", name);
        return ok(Collections.<JsonObject>emptyList());
    }

    private JsonObject updatePwdByOldPwd(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        if (user == null) {
            return error("UserNothingness", "用户不存在");
        }
        if (s(user, "UserPassword").isEmpty() || !s(user, "UserPassword").equals(s(p, "password"))) {
            return error("PwdError", "原密码错误");
        }
        user.addProperty("UserPassword", s(p, "newpassword"));
        return ok(Collections.<JsonObject>emptyList());
    }

    /** Binds the phone to the user; a phone bound to another user is refused with the lower-case code the app checks. */
    private JsonObject updatePhoneByCode(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        JsonObject owner = find("users", "Phone", s(p, "tel"));
        if (user == null) {
            return error("UserNothingness", "用户不存在");
        }
        if (owner != null && owner != user) {
            return error("userexist", "手机号码已存在");
        }
        if (!useCode(p)) {
            return error("CodeError", "验证码错误");
        }
        user.addProperty("Phone", s(p, "tel"));
        return ok(Collections.<JsonObject>emptyList());
    }

    private JsonObject addUserFeedBack(JsonObject p) {
        data.getAsJsonArray("feedbacks").add(p);
        return ok(Collections.<JsonObject>emptyList());
    }

    private boolean sensitive(String text) {
        for (JsonElement word : data.getAsJsonArray("sensitiveWords")) {
            if (text.contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // --- auction specials and bidding, my auctions, deposit and coin orders, the bean store ---

    private JsonObject getAuctionThemelByAtid(JsonObject p) {
        JsonObject theme = find("auctionThemes", "ATID", s(p, "atid"));
        return theme == null ? error("Error", "拍卖专场已下架") : one(themeRow(theme));
    }

    private JsonObject getAuctionPigeoninfoListByAtid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pigeon : objects("auctionPigeons")) {
            if (s(pigeon, "ATID").equals(s(p, "atid"))) {
                rows.add(pigeon);
            }
        }
        return ok(rows);
    }

    /** One pigeon; every read counts as a browse. */
    private JsonObject getAuctionPigeoninfoByApid(JsonObject p) {
        JsonObject pigeon = find("auctionPigeons", "APID", s(p, "APID"));
        if (pigeon == null) {
            return error("Error", "拍卖鸽已下架");
        }
        pigeon.addProperty("BrowseAmount", pigeon.get("BrowseAmount").getAsInt() + 1);
        return one(pigeon);
    }

    private JsonObject getAuctionPigeonBidLogByApid(JsonObject p) {
        return ok(bids(s(p, "APID")));
    }

    /** A bid while the auction runs: it must come from a user with enough deposit who is not leading, and reach the
     *  starting price (first bid) or the current price plus the increment. */
    private JsonObject auction(JsonObject p) {
        JsonObject pigeon = find("auctionPigeons", "APID", s(p, "apid"));
        if (pigeon == null || auctionState(pigeon) != 2) {
            return error("AuctionPigeonInfoFail", "拍卖鸽信息错误");
        }
        JsonObject user = find("users", "UID", s(p, "uid"));
        if (user == null || !s(p, "bidamount").matches("\\d+")) {
            return error("ParameterError", "参数错误");
        }
        if (marginShort(user, pigeon)) {
            return refusal("UserMarginuUnder", "保证金不足，请先充值", "UserMarginQuota", s(user, "Margin"));
        }
        List<JsonObject> bids = bids(s(pigeon, "APID"));
        if (!bids.isEmpty() && s(bids.get(0), "UID").equals(s(user, "UID"))) {
            return error("UIDSame", "您已经领先 不需要再次出价");
        }
        int amount = Integer.parseInt(s(p, "bidamount"));
        if (bids.isEmpty() ? amount < pigeon.get("StartingPrice").getAsInt()
                : amount < Integer.parseInt(s(pigeon, "NowBid")) + pigeon.get("BidIncrement").getAsInt()) {
            return refusal("MoneyError", "当前价已过时，请重新提交", "BidAmount",
                    bids.isEmpty() ? s(pigeon, "StartingPrice") : s(pigeon, "NowBid"));
        }
        int id = 0;
        for (JsonObject bid : objects("auctionBids")) {
            id = Math.max(id, bid.get("APBLID").getAsInt());
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("APBLID", id + 1);
        bid.add("APID", pigeon.get("APID"));
        bid.addProperty("UID", s(user, "UID"));
        bid.addProperty("BidAmount", String.valueOf(amount));
        bid.addProperty("BidTime", "/Date(" + System.currentTimeMillis() + ")/");
        bid.addProperty("Phone", s(user, "Phone"));
        data.getAsJsonArray("auctionBids").add(bid);
        pigeon.addProperty("NowBid", String.valueOf(amount));
        pigeon.addProperty("BidAmount", pigeon.get("BidAmount").getAsInt() + 1);
        return one(bid);
    }

    /** 100 when the user's deposit covers the pigeon's; otherwise the user's deposit. */
    private JsonObject checkMargin(JsonObject p) {
        JsonObject pigeon = find("auctionPigeons", "APID", s(p, "apid"));
        if (pigeon == null) {
            return error("AuctionPigeonInfoFail", "拍卖鸽信息错误");
        }
        JsonObject user = find("users", "UID", s(p, "uid"));
        if (user == null || marginShort(user, pigeon)) {
            return refusal("UserMarginuUnder", "保证金不足，请先充值", "UserMarginQuota", s(user, "Margin"));
        }
        return ok(Collections.<JsonObject>emptyList());
    }

    /** The pigeons the user bid on: type 1 still running, 2 ended with the user leading (won), 3 ended and lost. */
    private JsonObject getAuctionPigeonBidLogByStatusAndUid(JsonObject p) {
        String uid = s(p, "uid"), type = s(p, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pigeon : objects("auctionPigeons")) {
            List<JsonObject> bids = bids(s(pigeon, "APID"));
            boolean bid = false;
            for (JsonObject b : bids) {
                bid |= s(b, "UID").equals(uid);
            }
            int state = auctionState(pigeon);
            if (bid && ("1".equals(type) ? state == 2
                    : state == 3 && s(bids.get(0), "UID").equals(uid) == "2".equals(type))) {
                rows.add(pigeon);
            }
        }
        return ok(rows);
    }

    /** Records a WeChat-pay order (paymoney in fen; type 1 deposit, 2 coins) and answers its pay fields. No payment
     *  completes here, so the order stays unpaid and no balance changes. */
    private JsonObject commitMarginByUser(JsonObject p) throws Exception {
        if (find("users", "UID", s(p, "uid")) == null || !s(p, "paymoney").matches("\\d+")) {
            return error("ParameterError", "参数错误");
        }
        JsonArray orders = data.getAsJsonArray("payOrders");
        JsonObject order = new JsonObject();
        for (String key : new String[]{"uid", "paymoney", "ppid", "type"}) {
            order.addProperty(key, s(p, key));
        }
        order.addProperty("Paid", "0");
        order.addProperty("PartnerId", s(data.getAsJsonObject("wxPay"), "PartnerId"));
        order.addProperty("Transaction_id", "wx" + (orders.size() + 1));
        order.addProperty("NonceStr", Integer.toHexString(random.nextInt()));
        order.addProperty("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is an upper-case MD5 hex of this order's JSON text followed by the seed's key,
        // not WeChat Pay's documented scheme of signing the sorted key=value pairs joined with
        // "&key=". WeChat Pay would therefore not verify these pay fields, and the order can only
        // be handed to the app, never paid.
        order.addProperty("SecondSign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
                (order.toString() + s(data.getAsJsonObject("wxPay"), "Key")).getBytes(StandardCharsets.UTF_8)))));
        orders.add(order);
        return one(order);
    }

    /** The bids on a pigeon, newest first. */
    private List<JsonObject> bids(String apid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bid : objects("auctionBids")) {
            if (s(bid, "APID").equals(apid)) {
                rows.add(bid);
            }
        }
        return sort(rows, "APBLID", -1);
    }

    /** 1 before the start, 2 running, 3 ended (times are /Date(ms)/). */
    private static int auctionState(JsonObject pigeon) {
        long now = System.currentTimeMillis();
        return now < millis(pigeon, "StartAuctionTime") ? 1 : now < millis(pigeon, "EndAuctionTime") ? 2 : 3;
    }

    private static long millis(JsonObject o, String key) {
        return Long.parseLong(s(o, key).replace("/Date(", "").replace(")/", ""));
    }

    private static boolean marginShort(JsonObject user, JsonObject pigeon) {
        return Double.parseDouble(s(user, "Margin")) < pigeon.get("MarginQuota").getAsDouble();
    }

    /** An error whose record also carries the value the app reads for it. */
    private static JsonObject refusal(String code, String message, String key, String value) {
        JsonObject answer = error(code, message);
        answer.getAsJsonArray("result_info").get(0).getAsJsonObject().addProperty(key, value.isEmpty() ? "0" : value);
        return answer;
    }

    // --- pigeon status and following, ring-number lookup, event sign-up, race messages ---

    /** The pigeons the user follows (Uid) whose ring number contains the text, in follow order. */
    private List<JsonObject> followedPigeons(JsonObject p, String loopNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : rows("pigeonFollows", "UID", s(p, "Uid"))) {
            JsonObject pigeon = find("pigeons", "PDBDID", s(follow, "PDBDID"));
            if (pigeon != null && s(pigeon, "LoopNo").contains(loopNo)) {
                rows.add(pigeon);
            }
        }
        return rows;
    }

    private JsonObject getPigeonDynamicBasicDataByPdbdid(JsonObject p) {
        JsonObject pigeon = find("pigeons", "PDBDID", s(p, "pdbdid"));
        if (pigeon == null) {
            return ok(Collections.<JsonObject>emptyList());
        }
        JsonObject row = pigeon.deepCopy();
        row.addProperty("CIClubName", s(find("clubs", "CIid", s(pigeon, "CID")), "CIClubName"));
        return one(row);
    }

    private JsonObject pigeonFollow(JsonObject p) {
        for (JsonObject follow : rows("pigeonFollows", "UID", s(p, "Uid"))) {
            if (s(follow, "PDBDID").equals(s(p, "pdbdid"))) {
                return follow;
            }
        }
        return null;
    }

    private JsonObject followPigeon(JsonObject p) {
        if (s(p, "Uid").isEmpty() || find("pigeons", "PDBDID", s(p, "pdbdid")) == null || pigeonFollow(p) != null) {
            return focus("Error");
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("UID", s(p, "Uid"));
        follow.addProperty("PDBDID", s(p, "pdbdid"));
        data.getAsJsonArray("pigeonFollows").add(follow);
        return focus("Success");
    }

    private JsonObject unFollowPigeon(JsonObject p) {
        return data.getAsJsonArray("pigeonFollows").remove(pigeonFollow(p)) ? focus("Success") : focus("Error");
    }

    /** The follow answers carry their outcome in result_info[0].Error. */
    private static JsonObject focus(String outcome) {
        JsonObject row = new JsonObject();
        row.addProperty("Error", outcome);
        return one(row);
    }

    /** The ring's race history from the race results, or the NoData row. */
    private JsonObject queryLoopNo(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject result : rows("results", "RCILoopNo", s(p, "loopno"))) {
            JsonObject race = find("races", "RIid", s(result, "RIid"));
            JsonObject row = new JsonObject();
            row.addProperty("Ranking", s(result, "Ranking"));
            row.addProperty("PigeonInfo", s(race, "RIRacingName"));
            row.addProperty("Distance", s(race, "Ullage"));
            row.addProperty("Speed", s(result, "Speed"));
            row.addProperty("StartTime", s(race, "RIRacingStartTime"));
            row.addProperty("HomingTime", s(result, "HomingTime"));
            row.addProperty("ClubName", s(find("clubs", "CIid", s(race, "CIid")), "CIClubName"));
            row.addProperty("ReturnAmount", s(race, "ReturnAmount"));
            rows.add(row);
        }
        return rows.isEmpty() ? focus("NoData") : ok(rows);
    }

    /** Type 1 adds the user's one appointment, type 2 edits it (aid); a second add is refused. */
    private JsonObject insertAppointment(JsonObject p) {
        JsonObject appointment = find("appointments", "UID", s(p, "uid"));
        if ("1".equals(s(p, "type")) && appointment != null) {
            return refusal("AppointmentExistence", "不能重复提交");
        }
        if ("2".equals(s(p, "type")) && (appointment == null || !s(appointment, "AID").equals(s(p, "aid")))) {
            return refusal("AppointmentNothingness", "预约不存在");
        }
        if (appointment == null) {
            appointment = new JsonObject();
            appointment.addProperty("AID", String.valueOf(data.getAsJsonArray("appointments").size() + 1));
            appointment.addProperty("UID", s(p, "uid"));
            data.getAsJsonArray("appointments").add(appointment);
        }
        String[][] fields = {{"UserName", "username"}, {"Phone", "phone"}, {"PeopleNumber", "peoplenumber"},
                {"TrafficMode", "trafficmode"}, {"ArrivalTime", "arrivaltime"}, {"FlightNumber", "flightnumber"},
                {"DepartTime", "departtime"}, {"DepartTrafficMode", "departtrafficmode"}, {"Remark", "remark"},
                {"Starting", "starting"}};
        for (String[] field : fields) {
            appointment.addProperty(field[0], s(p, field[1]));
        }
        return ok(Collections.<JsonObject>emptyList());
    }

    /** A refusal that names its reason in result_info[0].ReturnStr. */
    private static JsonObject refusal(String reason, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("ReturnStr", reason);
        JsonObject answer = one(row);
        answer.addProperty("result_code", 101);
        answer.addProperty("result_msg", message);
        return answer;
    }

    private List<JsonObject> rows(String name, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : objects(name)) {
            if (s(o, key).equals(value)) {
                rows.add(o);
            }
        }
        return rows;
    }

    // --- clubs — search, a club's home and following it, its notices, races, albums and videos ---

    /** A club as the search and follow lists show it, with its race, notice and follower counts. */
    private JsonObject clubRow(JsonObject club) {
        String id = s(club, "CIid");
        JsonObject row = club.deepCopy();
        row.addProperty("RacingInfoAmount", String.valueOf(count("races", "CIid", id)));
        row.addProperty("NoticeInfoAmount", String.valueOf(count("notices", "CID", id)));
        row.addProperty("ConcernAmount", String.valueOf(count("clubFollows", "CIid", id)));
        return row;
    }

    private JsonObject getClubByName(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject club : objects("clubs")) {
            if (!s(p, "name").isEmpty() && s(club, "CIClubName").contains(s(p, "name"))) {
                rows.add(clubRow(club));
            }
        }
        return ok(rows);
    }

    private JsonObject getClubInfoByCIid(JsonObject p) {
        JsonObject club = find("clubs", "CIid", s(p, "id"));
        if (club == null) {
            return error("NoData", "主办方不存在");
        }
        JsonObject row = club.deepCopy();
        row.addProperty("AttentionAmount", String.valueOf(count("clubFollows", "CIid", s(club, "CIid"))));
        return one(row);
    }

    /** The user's follow record of the club: one row when followed, none otherwise. */
    private List<JsonObject> follows(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : rows("clubFollows", "UID", s(p, "uid"))) {
            if (s(follow, "CIid").equals(s(p, "cid"))) {
                rows.add(follow);
            }
        }
        return rows;
    }

    /** Follows (add) or unfollows the club; Error "Success", or "Failed" when already followed or not followed. */
    private JsonObject follow(JsonObject p, boolean add) {
        List<JsonObject> found = follows(p);
        boolean done = find("clubs", "CIid", s(p, "cid")) != null && found.isEmpty() == add;
        if (done && add) {
            JsonObject follow = new JsonObject();
            follow.addProperty("UID", s(p, "uid"));
            follow.addProperty("CIid", s(p, "cid"));
            data.getAsJsonArray("clubFollows").add(follow);
        } else if (done) {
            data.getAsJsonArray("clubFollows").remove(found.get(0));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", done ? "Success" : "Failed");
        return one(answer);
    }

    private JsonObject getUserAttentionClubRelationInfo(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : rows("clubFollows", "UID", s(p, "uid"))) {
            rows.add(clubRow(find("clubs", "CIid", s(follow, "CIid"))));
        }
        return ok(rows);
    }

    /** Notices of a type for one club, or for every club with CID -1; newest first, ten a page. */
    private JsonObject getNoticeInfoByType(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : rows("notices", "TypeID", s(p, "Type"))) {
            if ("-1".equals(s(p, "CID")) || s(notice, "CID").equals(s(p, "CID"))) {
                rows.add(notice);
            }
        }
        return page(sort(rows, "NID", -1), s(p, "PageIndex"), PAGE);
    }

    /** A club's races, latest start first, PageSize a page (0: the usual ten). */
    private JsonObject getClubRacingInfo(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject race : rows("races", "CIid", s(p, "ciid"))) {
            JsonObject row = race.deepCopy();
            row.addProperty("CIClubName", s(find("clubs", "CIid", s(race, "CIid")), "CIClubName"));
            rows.add(row);
        }
        int size = s(p, "PageSize").isEmpty() ? 0 : Integer.parseInt(s(p, "PageSize"));
        return page(sort(rows, "RIRacingStartTime", -1), s(p, "PageIndex"), size > 0 ? size : PAGE);
    }

    private JsonObject getPhotoAlbumListByCid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject album : rows("albums", "CID", s(p, "CID"))) {
            JsonObject row = album.deepCopy();
            row.addProperty("PhotoAmount", String.valueOf(count("albumPhotos", "AlbumID", s(album, "ID"))));
            rows.add(row);
        }
        return ok(rows);
    }

    /** Type 1: a club's pigeons with videos; type 2: those whose ring number holds the key. Ten a page, with the hit count. */
    private JsonObject getVideoByCid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pigeon : objects("clubPigeons")) {
            if (s(pigeon, "CID").equals(s(p, "cid"))
                    && (!"2".equals(s(p, "type")) || s(pigeon, "LoopNo").contains(s(p, "key")))) {
                rows.add(pigeon);
            }
        }
        JsonObject answer = page(rows, s(p, "PageIndex"), PAGE);
        answer.addProperty("Count", String.valueOf(rows.size()));
        return answer;
    }

    // --- the race centre, its arrival ranking with prizes, and the pigeons' videos ---

    private JsonObject getLiverStreamInfoByRid(JsonObject p) {
        return ok(where("liveStreams", "RID", s(p, "rid")));
    }

    /** The races whose name holds the text; the date window the app sends is not applied. */
    private JsonObject getRacingInfoByRIRacingName(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject race : objects("races")) {
            if (s(race, "RIRacingName").contains(s(p, "riracingname"))) {
                rows.add(raceRow(race));
            }
        }
        return ok(sort(rows, "RIRacingStartTime", -1));
    }

    /** Always one row; an unknown race gives a row with its id only. */
    private JsonObject getRacingInfo(JsonObject p) {
        JsonObject race = find("races", "RIid", s(p, "racingId"));
        if (race != null) {
            return one(raceRow(race));
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("RIid", s(p, "racingId"));
        return one(unknown);
    }

    private JsonObject raceRow(JsonObject race) {
        JsonObject row = race.deepCopy();
        row.addProperty("CIClubName", s(find("clubs", "CIid", s(race, "CIid")), "CIClubName"));
        row.addProperty("BetGroupCount", String.valueOf(count("betGroups", "RIid", s(race, "RIid"))));
        return row;
    }

    private JsonObject getRacingCompetitorInfoList(JsonObject p) {
        List<JsonObject> rows = ranking(s(p, "riid"));
        JsonObject answer = page(rows, s(p, "pageindex"), PAGE);
        answer.addProperty("MaxRanking", String.valueOf(count("prizes", "RIid", s(p, "riid"))));
        answer.addProperty("Amount", String.valueOf(rows.size()));
        return answer;
    }

    /** Types 1 and 2 match the text in the owner, the name or the ring number, paged; type 3 is one owner's birds. */
    private JsonObject getRacingCompetitorInfoListByRciName(JsonObject p) {
        String text = s(p, "RCIName");
        boolean owner = "3".equals(s(p, "type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ranking(s(p, "riid"))) {
            if (owner ? s(row, "PigeonMaster").equals(text) : s(row, "PigeonMaster").contains(text)
                    || s(row, "RCIName").contains(text) || s(row, "RCILoopNo").contains(text)) {
                rows.add(row);
            }
        }
        for (JsonObject row : rows) {
            row.addProperty("Amount", String.valueOf(rows.size()));
        }
        JsonObject answer = page(rows, s(p, "PageIndex"), PAGE);
        answer.addProperty("MaxRanking", String.valueOf(count("prizes", "RIid", s(p, "riid"))));
        return answer;
    }

    private JsonObject getGuanSaiLuckyPrizeByRiid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject prize : where("luckyPrizes", "RIid", s(p, "riid"))) {
            JsonObject row = new JsonObject();
            row.addProperty("Ranking", s(prize, "Ranking"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** One bird's result with its prize money; IsShow "1" when the club (cid) holds a video of its ring. */
    private JsonObject getGuanSaiMoney(JsonObject p) {
        for (JsonObject row : ranking(s(p, "riid"))) {
            if (s(row, "RCIid").equals(s(p, "rciid"))) {
                JsonObject prize = prize(s(row, "RIid"), s(row, "Ranking"));
                row.addProperty("Money", s(prize, "Money"));
                if (prize != null && prize.has("PrizeName")) {
                    row.addProperty("PrizeName", s(prize, "PrizeName"));
                }
                row.addProperty("IsShow", videos(s(p, "cid"), s(row, "RCILoopNo")).isEmpty() ? "0" : "1");
                return one(row);
            }
        }
        return error("NoData", "没有该赛鸽的成绩");
    }

    /** The prizes a bird won: the race prize of its place and any lucky prize on its place. */
    private JsonObject getAllBet(JsonObject p) {
        String ranking = s(p, "ranking");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject prize = prize(s(p, "riid"), ranking);
        if (prize != null) {
            rows.add(bet("关赛奖金", ranking, s(prize, "Money")));
        }
        for (JsonObject lucky : where("luckyPrizes", "RIid", s(p, "riid"))) {
            if (s(lucky, "Ranking").equals(ranking)) {
                rows.add(bet("幸运奖", ranking, s(lucky, "Bonus")));
            }
        }
        return ok(rows);
    }

    private List<JsonObject> videos(String cid, String loopNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : where("clubPigeons", "CID", cid)) {
            if (s(video, "LoopNo").contains(loopNo)) {
                rows.add(video);
            }
        }
        return rows;
    }

    private static JsonObject bet(String name, String ranking, String bonus) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("BetRanking", ranking);
        row.addProperty("Bonus", bonus);
        return row;
    }

    private JsonObject prize(String riid, String ranking) {
        for (JsonObject prize : where("prizes", "RIid", riid)) {
            if (s(prize, "Ranking").equals(ranking)) {
                return prize;
            }
        }
        return null;
    }

    /**
     * A race's birds in order of arrival: the homed ones by homing time, ranked 1..n, with the distance and the speed in
     * metres per minute since the release; then the birds not homed, with an empty rank.
     */
    private List<JsonObject> ranking(String riid) {
        JsonObject race = find("races", "RIid", riid);
        List<JsonObject> homed = new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject competitor : where("competitors", "RIid", riid)) {
            JsonObject row = competitor.deepCopy();
            row.addProperty("Ullage", s(race, "Ullage"));
            row.addProperty("Ranking", "");
            (s(row, "HomingTime").isEmpty() ? out : homed).add(row);
        }
        sort(homed, "HomingTime", 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < homed.size(); i++) {
            JsonObject row = homed.get(i);
            row.addProperty("Ranking", String.valueOf(i + 1));
            try {
                double minutes = (format.parse(s(row, "HomingTime")).getTime()
                        - format.parse(s(race, "RIRacingStartTime")).getTime()) / 60000.0;
                row.addProperty("MinuteSpeed", String.format("%.4f", Double.parseDouble(s(race, "Ullage")) * 1000 / minutes));
            } catch (java.text.ParseException e) {
                row.addProperty("MinuteSpeed", "");
            }
        }
        homed.addAll(out);
        return homed;
    }

    /** The records of a list whose field equals the value; none for an empty value. */
    private List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : objects(name)) {
            if (!value.isEmpty() && s(o, key).equals(value)) {
                rows.add(o);
            }
        }
        return rows;
    }

    // --- prize rankings, multi-race totals, the collection list, guessing and tipping ---

    /** The birds on the lucky prize's place, with its bonus. */
    private JsonObject getLuckyPrizeByRiid(JsonObject p) {
        JsonObject lucky = find("luckyPrizes", "LPID", s(p, "lpid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ranking(s(p, "riid"))) {
            if (lucky != null && s(row, "Ranking").equals(s(lucky, "Ranking"))) {
                row.addProperty("Bonus", s(lucky, "Bonus"));
                row.addProperty("LPRanking", s(lucky, "Ranking"));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /**
     * A prize group's homed entries in order of arrival in its race, ranked 1..n under the key, each with the group's
     * prize for its place ("0" past the prizes); a bird not homed has no place.
     */
    private List<JsonObject> groupRanking(JsonObject group, String key) {
        List<String> entries = java.util.Arrays.asList(s(group, "Entries").split(","));
        String[] prizes = s(group, "Prizes").split(",");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ranking(s(group, "RIid"))) {
            if (entries.contains(s(row, "RCIid")) && !s(row, "Ranking").isEmpty()) {
                int place = rows.size() + 1;
                row.addProperty(key, String.valueOf(place));
                row.addProperty("Money", place <= prizes.length ? prizes[place - 1] : "0");
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject groupPage(JsonObject group, String key, JsonObject p) {
        JsonObject answer = page(group == null ? new ArrayList<JsonObject>() : groupRanking(group, key), s(p, "pageindex"), PAGE);
        answer.addProperty("MaxRanking", String.valueOf(s(group, "Prizes").split(",").length));
        return answer;
    }

    private JsonObject groupRow(JsonObject group, String key, JsonObject p) {
        if (group != null) {
            for (JsonObject row : groupRanking(group, key)) {
                if (s(row, "RCIid").equals(s(p, "rciid"))) {
                    return one(row);
                }
            }
        }
        return error("NoData", "没有该赛鸽的成绩");
    }

    /** A club's single-bird totals (SSID set), or its multi-bird totals (no SSID) of the year. */
    private List<JsonObject> synthesizes(String cid, boolean single, String year) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : where("synthesizes", "CID", cid)) {
            if (single ? !s(row, "SSID").isEmpty() : s(row, "SSID").isEmpty() && s(row, "Year").equals(year)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static final String[] STAGES = {"One", "Two", "Three", "Four", "Five"};

    /**
     * A total's birds, fastest first: each flown stage's minute speed (ullage km x 1000 / flight minutes), their sum
     * as the total and the whole distance over the whole flight time as the combined speed.
     */
    private List<JsonObject> synthesizeBirds(String ssid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bird : where("synthesizeBirds", "SSID", ssid)) {
            JsonObject row = bird.deepCopy();
            double total = 0, ullage = 0, minutes = 0;
            for (String stage : STAGES) {
                if (!s(row, stage + "FlightTime").isEmpty()) {
                    double speed = Double.parseDouble(s(row, stage + "Ullage")) * 1000 / Double.parseDouble(s(row, stage + "FlightTime"));
                    row.addProperty(stage + "MinuteSpeed", String.format("%.4f", speed));
                    total += speed;
                    ullage += Double.parseDouble(s(row, stage + "Ullage"));
                    minutes += Double.parseDouble(s(row, stage + "FlightTime"));
                }
            }
            row.addProperty("TotalMinuteSpeed", String.format("%.4f", total));
            row.addProperty("SynthesizeMinuteSpeed", String.format("%.6f", ullage * 1000 / minutes));
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Double.parseDouble(s(b, "TotalMinuteSpeed")), Double.parseDouble(s(a, "TotalMinuteSpeed")));
            }
        });
        return rows;
    }

    private JsonObject getSingleSynthesizeBasicDataBySsbdid(JsonObject p) {
        JsonObject bird = find("synthesizeBirds", "SSBDID", s(p, "ssbdid"));
        for (JsonObject row : bird == null ? new ArrayList<JsonObject>() : synthesizeBirds(s(bird, "SSID"))) {
            if (s(row, "SSBDID").equals(s(p, "ssbdid"))) {
                return one(row);
            }
        }
        return error("NoData", "没有该赛鸽的成绩");
    }

    /** A race's guess groups; a group's Amount is the bets placed on all its options. */
    private JsonObject getBetGroupByType(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject group : where("betGroups", "RIid", s(p, "riid"))) {
            JsonObject row = group.deepCopy();
            int amount = 0;
            for (JsonObject rule : where("betRules", "BGID", s(group, "BGID"))) {
                amount += s(rule, "Amount").isEmpty() ? 0 : Integer.parseInt(s(rule, "Amount"));
            }
            row.addProperty("Amount", String.valueOf(amount));
            rows.add(row);
        }
        return page(rows, s(p, "PageIndex"), PAGE);
    }

    /** Costs betamount x multiple coins; "Overdue" after the group's deadline, "IntegralInadequate" on a low balance. */
    private JsonObject insertUserBetLog(JsonObject p) {
        JsonObject rule = find("betRules", "BGRID", s(p, "bgrid"));
        JsonObject user = find("users", "UID", s(p, "uid"));
        if (rule == null || user == null) {
            return error("NoData", "没有该竞猜或用户");
        }
        JsonObject group = find("betGroups", "BGID", s(rule, "BGID"));
        int multiple = Integer.parseInt(s(p, "multiple"));
        int cost = Integer.parseInt(s(p, "betamount")) * multiple;
        int money = Integer.parseInt(s(user, "PigeonMoney"));
        JsonObject row = new JsonObject();
        if (!"0".equals(s(group, "LotteryStatus")) || date(s(group, "OverTime")) < System.currentTimeMillis()) {
            row.addProperty("ReturnStr", "Overdue");
        } else if (money < cost) {
            row.addProperty("ReturnStr", "IntegralInadequate");
        } else {
            money -= cost;
            user.addProperty("PigeonMoney", String.valueOf(money));
            rule.addProperty("Amount", String.valueOf((s(rule, "Amount").isEmpty() ? 0 : Integer.parseInt(s(rule, "Amount"))) + multiple));
            JsonObject log = new JsonObject();
            log.addProperty("BGID", s(rule, "BGID"));
            log.addProperty("BGRID", s(rule, "BGRID"));
            log.addProperty("UID", s(user, "UID"));
            log.addProperty("Multiple", String.valueOf(multiple));
            log.addProperty("InsertTime", "/Date(" + System.currentTimeMillis() + ")/");
            log.addProperty("LotteryStatus", "0");
            data.getAsJsonArray("betLogs").add(log);
            row.addProperty("ReturnStr", "Success");
        }
        row.addProperty("PigeonMoney", String.valueOf(money));
        return one(row);
    }

    private static long date(String netDate) {
        return Long.parseLong(netDate.replaceAll("[^0-9]", ""));
    }

    private JsonObject getUserBetLogByUid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : where("betLogs", "BGID", s(p, "bgid"))) {
            if (s(log, "UID").equals(s(p, "uid"))) {
                JsonObject row = log.deepCopy();
                row.addProperty("RuleName", s(find("betRules", "BGRID", s(log, "BGRID")), "RuleName"));
                rows.add(row);
            }
        }
        return page(rows, s(p, "PageIndex"), PAGE);
    }

    /** The group's winning bets with the winner's phone. */
    private JsonObject getWinningUserByBgid(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : where("betLogs", "BGID", s(p, "bgid"))) {
            if ("1".equals(s(log, "LotteryStatus"))) {
                JsonObject row = log.deepCopy();
                row.addProperty("Phone", s(find("users", "UID", s(log, "UID")), "Phone"));
                rows.add(row);
            }
        }
        return page(rows, s(p, "PageIndex"), PAGE);
    }

    /** code "2" and the new balance after the tip is paid; "1" and the balance when it is too low. */
    private JsonObject reward(JsonObject p) {
        JsonObject user = find("users", "UID", s(p, "uid"));
        if (user == null) {
            return error("NoData", "没有该用户");
        }
        int money = Integer.parseInt(s(user, "PigeonMoney"));
        int price = Integer.parseInt(s(p, "price"));
        JsonObject row = new JsonObject();
        if (money < price) {
            row.addProperty("code", "1");
        } else {
            money -= price;
            user.addProperty("PigeonMoney", String.valueOf(money));
            JsonObject tip = new JsonObject();
            for (String key : new String[] {"uid", "price", "rid", "loopno"}) {
                tip.addProperty(key, s(p, key));
            }
            data.getAsJsonArray("rewards").add(tip);
            row.addProperty("code", "2");
        }
        row.addProperty("PigeonMoney", String.valueOf(money));
        return one(row);
    }

    // --- live rooms of races and clubs, their chat-room address, gifts, broadcasting my room ---

    /** A guest's link address of an existing room's chat room. */
    private JsonObject requestAddr(JsonObject p) {
        boolean room = find("liveStreams", "ChatroomID", s(p, "roomid")) != null;
        return code(room ? "200" : "404", room ? s(data, "chatRoomAddr") : "");
    }

    /** Takes the gift's price from the sender's coins: 1 too few coins, 2 sent, 3 failed. */
    private JsonObject buyGift(JsonObject p) {
        JsonObject sender = find("users", "UID", s(p, "senduid"));
        JsonObject gift = find("gifts", "GBIID", s(p, "gbiid"));
        if (sender == null || gift == null) {
            return code("3", "");
        }
        BigDecimal price = new BigDecimal(s(gift, "Price"));
        BigDecimal money = new BigDecimal(s(sender, "PigeonMoney"));
        if (money.compareTo(price) < 0) {
            return code("1", "");
        }
        sender.addProperty("PigeonMoney", money.subtract(price).toPlainString());
        JsonObject answer = code("2", "");
        answer.getAsJsonArray("result_info").get(0).getAsJsonObject().addProperty("PigeonMoney", s(sender, "PigeonMoney"));
        return answer;
    }

    /** The streams whose field equals the value, each with its owner's nickname and avatar. */
    private List<JsonObject> streamRows(String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stream : where("liveStreams", key, value)) {
            JsonObject row = stream.deepCopy();
            JsonObject owner = find("users", "UID", s(stream, "UID"));
            row.addProperty("NickName", s(owner, "NickName"));
            row.addProperty("Img", s(owner, "Img"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject updateVideoLiveStreamName(JsonObject p) {
        JsonObject stream = find("liveStreams", "N_CID", s(p, "cid"));
        if (stream == null || s(p, "name").isEmpty()) {
            return code("0", "");
        }
        stream.addProperty("RoomName", s(p, "name"));
        return code("200", "");
    }

    /** Binds the user's stream to the race: 1 bound, -1 another stream has the race, 0 the user has no stream. */
    private JsonObject updateRidByUid(JsonObject p) {
        JsonObject stream = find("liveStreams", "UID", s(p, "uid"));
        JsonObject other = find("liveStreams", "RID", s(p, "rid"));
        if (other != null && other != stream) {
            return code("-1", "");
        }
        if (stream == null) {
            return code("0", "");
        }
        stream.addProperty("RID", s(p, "rid"));
        return code("1", "");
    }

    /** The live answers carry their outcome in result_info[0].code. */
    private static JsonObject code(String code, String addr) {
        JsonObject row = new JsonObject();
        row.addProperty("code", code);
        if (!addr.isEmpty()) {
            row.addProperty("addr", addr);
        }
        return one(row);
    }

    // --- the update package at the version's download address ---

    /** The file the version's v_Update_Url names: 20 000 generated bytes, more than one read of the download. */
    private static byte[] updatePackage() {
        // The bytes count up from 0 and wrap every 256. They do not start with a ZIP header, so
        // unlike an update package Android can install, this download fails to parse as an APK.
        // Only its length and content type matter when it is served.
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        return apk;
    }

    // --- each live stream's chat room, created in the IM for its owner ---

    /** As the backend does in the IM service: each stream's chat room, with the stream's owner as its creator. */
    private void createChatRooms() {
        for (JsonObject stream : objects("liveStreams")) {
            NIMClient.getService(ChatRoomService.class).createRoom(s(stream, "ChatroomID"), s(stream, "UID"),
                    s(find("users", "UID", s(stream, "UID")), "NickName"));
        }
    }
}
