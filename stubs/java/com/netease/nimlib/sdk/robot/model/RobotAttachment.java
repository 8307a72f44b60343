// Stand-in for the NetEase IM SDK's robot attachment (com.netease.nimlib.sdk.robot.model.RobotAttachment); the in-process IM has no robots.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RobotAttachment implements MsgAttachment {
}
