// Stand-in for the NetEase IM SDK entry point (com.netease.nimlib.sdk.NIMClient): an in-process IM
// whose services live in this class and call back on the Android main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        AuthServiceObserver authObserver = new AuthServiceObserver();
        AuthService auth = new AuthService(authObserver);
        services.put(AuthServiceObserver.class, authObserver);
        services.put(AuthService.class, auth);
        ChatRoomServiceObserver roomObserver = new ChatRoomServiceObserver();
        services.put(ChatRoomServiceObserver.class, roomObserver);
        services.put(ChatRoomService.class, new ChatRoomService(roomObserver, auth, authObserver));
    }

    /** Logs in with info when it is given; options (the SDK's options object) is not used. */
    public static void init(Context context, LoginInfo info, Object options) {
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(services.get(service));
    }

    public static StatusCode getStatus() {
        return getService(AuthService.class).getStatus();
    }
}
