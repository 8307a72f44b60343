// Stand-in for the NetEase IM SDK's image attachment (com.netease.nimlib.sdk.msg.attachment.ImageAttachment); the in-process IM sends no images.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
}
