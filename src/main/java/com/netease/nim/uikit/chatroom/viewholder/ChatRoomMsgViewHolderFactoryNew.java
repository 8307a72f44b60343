/*
 * Chooses which chat room view holder class renders a message, based on the class of its
 * attachment. A static map links attachment classes to holder classes. The static block fills it,
 * and register can add more entries. getViewHolderByType sends every text message to the gift
 * holder. For other messages it climbs the attachment's MsgAttachment ancestry through
 * getSuperClass until a mapping matches, and it falls back to the unknown holder.
 * getAllViewHolders lists the holder classes an adapter may need.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天室新消息类型注册
 */
public class ChatRoomMsgViewHolderFactoryNew {

    /**
     * Registering the same attachment class twice keeps only the later holder, since put replaces
     * the value.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends ChatRoomMsgViewHolderBaseNew>> viewHolders
            = new HashMap<Class<? extends MsgAttachment>, Class<? extends ChatRoomMsgViewHolderBaseNew>>();

    static {
        // attachment or custom msg register
        register(ChatRoomNotificationAttachment.class, ChatRoomMsgViewHolderNotificationNew.class);
        register(RobotAttachment.class, ChatRoomMsgViewHolderRobotNew.class);
        register(ImageAttachment.class, ChatRoomMsgViewHolderPictureNew.class);
    }

    /**
     * 注册内置 MsgAttachment 消息展示模板
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends ChatRoomMsgViewHolderBaseNew> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /**
     * 内置消息和自定义消息获取的显示布局样式
     *
     */
    public static Class<? extends ChatRoomMsgViewHolderBaseNew> getViewHolderByType(ChatRoomMessage message) {
        Class<? extends ChatRoomMsgViewHolderBaseNew> viewHolder = null;

        // Text messages take the gift holder whatever their attachment, so the map is never
        // consulted for them.
        if (message.getMsgType() == MsgTypeEnum.text) {
            viewHolder = ChatRoomMsgViewHolderGiftNew.class;
        } else {
            if (message.getAttachment() != null) {
                Class<? extends MsgAttachment> clazz = message.getAttachment().getClass();
                // The loop stops at the first registered ancestor. For example, an unregistered
                // subclass of ImageAttachment misses once, then resolves to ImageAttachment and
                // gets the picture holder.
                while (viewHolder == null && clazz != null) {
                    viewHolder = viewHolders.get(clazz);
                    if (viewHolder == null) {
                        // 该消息类型（clazz）没有添加对应的 viewHolder，尝试查找父类
                        clazz = getSuperClass(clazz);
                    }
                }
            }
            // Reached with a null attachment, or when getSuperClass ran out of MsgAttachment
            // ancestors and returned null.
            if (viewHolder == null) {
                viewHolder = ChatRoomMsgViewHolderUnknownNew.class;
            }
        }

        return viewHolder;
    }

    /**
     * 获得该类的父类
     */
    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> derived) {
        // A superclass that is a MsgAttachment wins over interfaces. Otherwise the first directly
        // declared interface extending MsgAttachment is used, and null ends the caller's search.
        Class<?> sup = derived.getSuperclass();
        if (sup != null && MsgAttachment.class.isAssignableFrom(sup)) {
            return (Class<? extends MsgAttachment>) sup;
        } else {
            for (Class<?> itf : derived.getInterfaces()) {
                if (MsgAttachment.class.isAssignableFrom(itf)) {
                    return (Class<? extends MsgAttachment>) itf;
                }
            }
            return null;
        }
    }

    /**
     *获取所有消息类型显示布局
     */
    public static List<Class<? extends ChatRoomMsgViewHolderBaseNew>> getAllViewHolders() {
        // Adds the registered holders plus the fallback and text-message holders, which
        // getViewHolderByType can return without any map entry.
        List<Class<? extends ChatRoomMsgViewHolderBaseNew>> list = new ArrayList<>();
        list.addAll(viewHolders.values());
        list.add(ChatRoomMsgViewHolderUnknownNew.class);
        list.add(ChatRoomMsgViewHolderGiftNew.class);
        list.add(ChatRoomMsgViewHolderPictureNew.class);
        return list;
    }
}
