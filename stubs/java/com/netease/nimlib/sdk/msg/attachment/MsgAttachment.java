// Stand-in for the NetEase IM SDK's message attachment type (com.netease.nimlib.sdk.msg.attachment.MsgAttachment).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
