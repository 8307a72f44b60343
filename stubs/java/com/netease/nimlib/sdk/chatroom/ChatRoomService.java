// Stand-in for the NetEase IM SDK's chat-room service (com.netease.nimlib.sdk.chatroom.ChatRoomService):
// chat rooms in process. A room exists once the app's backend has created it for its creator
// (createRoom), entering it needs the IM login or independent mode, a message sent to it reaches the
// observers registered for it, and logging out of the IM kicks this client out of the rooms it
// entered while logged in.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ChatRoomService {

    private static class Room {
        ChatRoomMember creator;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        ChatRoomMember me;
        boolean meByLogin;
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final ChatRoomServiceObserver observer;
    private final AuthService auth;

    public ChatRoomService(ChatRoomServiceObserver observer, AuthService auth, AuthServiceObserver authObserver) {
        this.observer = observer;
        this.auth = auth;
        authObserver.observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                if (status != StatusCode.UNLOGIN) {
                    return;
                }
                for (Room room : rooms.values()) {
                    if (room.me != null && room.meByLogin) {
                        leave(room);
                        observer.kickOut.post(new ChatRoomKickOutEvent(ChatRoomKickOutEvent.ChatRoomKickOutReason.IM_LOGOUT));
                    }
                }
            }
        }, true);
    }

    /**
     * Not the SDK's: the app's backend side, which creates a live stream's room with the stream's
     * owner as its creator.
     */
    public void createRoom(String roomId, String creator, String creatorNick) {
        Room room = new Room();
        room.creator = new ChatRoomMember(roomId, creator, creatorNick, null);
        rooms.put(roomId, room);
    }

    /**
     * Enters as the logged-in account, or in independent mode (where the app names no account) as a
     * new guest account. Fails with 404 for a room never created, and with 1000 when neither logged
     * in nor in independent mode.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(final EnterChatRoomData data, int retryCount) {
        return new AbortableFuture<>(new Callable<EnterChatRoomResultData>() {
            @Override
            public EnterChatRoomResultData call() throws AbortableFuture.Failed {
                Room room = rooms.get(data.getRoomId());
                String account = data.isIndependentMode() ? "guest" + System.currentTimeMillis() : auth.getAccount();
                int error = room == null ? 404 : account == null ? 1000 : 0;
                if (error != 0) {
                    enterErrors.put(data.getRoomId(), error);
                    throw new AbortableFuture.Failed(error);
                }
                enterErrors.remove(data.getRoomId());
                if (room.me != null) {
                    leave(room);
                }
                room.meByLogin = !data.isIndependentMode();
                String nick = data.getNick() != null ? data.getNick() : account;
                room.me = new ChatRoomMember(data.getRoomId(), account, nick, data.getAvatar());
                room.members.put(account, room.me);
                announce(room.me, NotificationType.ChatRoomMemberIn);
                observer.online.post(new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED));
                return new EnterChatRoomResultData(new ChatRoomInfo(data.getRoomId(), room.creator.getAccount()), room.me);
            }
        });
    }

    public void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        if (room != null && room.me != null) {
            leave(room);
            observer.online.post(new ChatRoomStatusChangeData(roomId, StatusCode.UNLOGIN));
        }
    }

    /** The code of the last entry into the room if it failed, else 0. */
    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    /** NORMAL lists the room's creator, in the room or not; GUEST everyone else in the room. */
    public AbortableFuture<List<ChatRoomMember>> fetchRoomMembers(final String roomId, final MemberQueryType type, long time, final int limit) {
        return new AbortableFuture<>(new Callable<List<ChatRoomMember>>() {
            @Override
            public List<ChatRoomMember> call() {
                List<ChatRoomMember> list = new ArrayList<>();
                Room room = rooms.get(roomId);
                if (room != null && type == MemberQueryType.NORMAL && limit > 0) {
                    list.add(room.creator);
                }
                if (room != null && type != MemberQueryType.NORMAL) {
                    for (ChatRoomMember member : room.members.values()) {
                        if (list.size() < limit && !member.getAccount().equals(room.creator.getAccount())) {
                            list.add(member);
                        }
                    }
                }
                return list;
            }
        });
    }

    /** The members among accounts who are in the room, and the room's creator. */
    public AbortableFuture<List<ChatRoomMember>> fetchRoomMembersByIds(final String roomId, final List<String> accounts) {
        return new AbortableFuture<>(new Callable<List<ChatRoomMember>>() {
            @Override
            public List<ChatRoomMember> call() {
                List<ChatRoomMember> list = new ArrayList<>();
                Room room = rooms.get(roomId);
                for (String account : accounts) {
                    if (room != null && room.members.containsKey(account)) {
                        list.add(room.members.get(account));
                    } else if (room != null && account.equals(room.creator.getAccount())) {
                        list.add(room.creator);
                    }
                }
                return list;
            }
        });
    }

    /** Sends as this client's member of the message's room; nothing is sent to a room not entered. */
    public void sendMessage(ChatRoomMessage message) {
        Room room = rooms.get(message.getRoomId());
        if (room != null && room.me != null) {
            message.setFrom(room.me);
            observer.deliver(message);
        }
    }

    private void leave(Room room) {
        room.members.remove(room.me.getAccount());
        announce(room.me, NotificationType.ChatRoomMemberExit);
        room.me = null;
    }

    private void announce(ChatRoomMember member, NotificationType type) {
        ChatRoomMessage message = new ChatRoomMessage(member.getRoomId(), MsgTypeEnum.notification, null,
                new ChatRoomNotificationAttachment(type), null);
        message.setFrom(member);
        observer.deliver(message);
    }
}
