// Stand-in for the NetEase IM UI kit's chat-room member cache (com.netease.nim.uikit.chatroom.helper.ChatRoomMemberCache).
package com.netease.nim.uikit.chatroom.helper;

import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomMemberCache {

    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();

    /** This client's own member, by room id. */
    private final Map<String, ChatRoomMember> myMembers = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    public void saveMyMember(ChatRoomMember member) {
        myMembers.put(member.getRoomId(), member);
    }

    public ChatRoomMember getMyMember(String roomId) {
        return myMembers.get(roomId);
    }

    /** Gives the member, or null when the account is not in the room. */
    public void fetchMember(String roomId, String account, final SimpleCallback<ChatRoomMember> callback) {
        // Unlike the NetEase UI kit, whose fetchMember also stores the fetched member in its
        // cache, this stub only hands the member to the callback, and myMembers changes only
        // through saveMyMember and clearRoomCache.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        callback.onResult(true, members.isEmpty() ? null : members.get(0));
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onResult(false, null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onResult(false, null);
                    }
                });
    }

    public void clearRoomCache(String roomId) {
        myMembers.remove(roomId);
    }
}
