/*
 * Sets up the app's third-party services once per process and keeps a few process-wide statics.
 * attachBaseContext installs MultiDex before anything else runs. onCreate then configures Logger,
 * registers the WeChat API and stores itself in mContext. Push and JUtils start only in the
 * process named after the package, while WangYiIMHelper is initialised in every process. The push
 * tag callback writes its status and call count into the instance fields code and times.
 */
package com.lorletro.jinjin.pigeonracing.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jude.utils.JUtils;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lorletro.jinjin.pigeonracing.function.wangyi.CrashHandler;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.WangYiIMHelper;
import com.lorletro.jinjin.pigeonracing.function.wangyi.util.sys.SystemUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import java.util.HashSet;
import java.util.Set;

import org.litepal.LitePalApplication;

public class PigeonApp extends LitePalApplication {

    /**
     * Shared WeChat API handle, created in initWeiXin during onCreate; it stays null until the
     * Application has been created.
     */
    public static IWXAPI WeixinAPI;

    public static final String Weixin_id = "WEIXIN_APP_ID_PLACEHOLDER";

    public static final String Weixin_secret = "WEIXIN_SECRET_PLACEHOLDER";

    /**
     * Global context that holds this Application; it is assigned in onCreate after the WeChat
     * setup, so reads before then see null.
     */
    public static Context mContext;

    public static String deviceId;


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that Logger is configured before any later step logs.
        initLog();
        initWeiXin();
        mContext = this;

        // Every process of the app creates its own Application, so this guard keeps push and
        // JUtils to the main process; the WangYi init below still runs in every process.
        if (inMainProcess(this)) {
            initJPush();// 推送
            initJutils();
        }
        initWangYi();
        Logger.e("application : onCreate()");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.e("application : onLowMemory()");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.e("application : onTerminate()");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.e("application : onTrimMemory()" + level);
    }

    /**
     * True only when the current process name equals the package name, so a process named with a
     * suffix such as ':remote' returns false; a null process name also gives false, because
     * equals(null) is false.
     */
    public boolean inMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = SystemUtil.getProcessName(context);
        return packageName.equals(processName);
    }

    private void initWangYi() {
        WangYiIMHelper.getInstance().init(this);
    }

    private void initCrash() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());
    }

    private void initJutils() {
        JUtils.initialize(this);
        JUtils.setDebug(false, "DefaultTag");
    }

    private void initJPush() {
        JPushInterface.init(this);

        // The tag set holds the saved user id from key uidnew2 when it is non-empty, plus the
        // fixed tag push_tag; the HashSet removes a duplicate if the uid equals that tag.
        Set<String> set = new HashSet<>();
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (!TextUtils.isEmpty(uid)) {
            set.add(uid);
        }

        set.add("push_tag");
        // Reset before the call so that code = -1 and times = 0 mean no result has arrived yet;
        // each callback overwrites code with the returned status and adds one to times.
        code = -1;
        times = 0;
        JPushInterface.setTags(this, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                code = i;
                times++;
                Logger.e("push", "推送设置tag--1---i------>" + i);
                Logger.e("push", "推送设置tag--1---s------>" + s);
            }
        });
    }

    private int times;
    private int code;

    /**
     * 将资源配置恢复为默认值（如字体大小）
     */
    private void initFont() {
        // Applies a fresh default Configuration to this Application's resources, so a user font
        // scale of, say, 1.3 goes back to 1.0.
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * 初始化微信API
     */
    private void initWeiXin() {
        // Creates the handle with signature checking on; registerApp has to come after creation so
        // the app id is registered on that handle.
        WeixinAPI = WXAPIFactory.createWXAPI(this, Weixin_id, true);
        WeixinAPI.registerApp(Weixin_id);
    }


    private void initLog() {
        // Keeps two method lines per log entry and sets the level to NONE, which turns off Logger
        // output.
        Logger.init("my_tag")
                .setMethodCount(2)
                .setLogLevel(LogLevel.NONE);
    }

    /**
     * 启用MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached, and before onCreate so classes in
        // secondary dex files can load during the init steps.
        MultiDex.install(this);
    }
}
