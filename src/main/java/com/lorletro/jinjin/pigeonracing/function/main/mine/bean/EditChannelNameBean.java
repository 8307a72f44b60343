package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

/**
 * The UpdateVideoLiveStreamName answer: code "200" means renamed.
 */
public class EditChannelNameBean extends BindRacingBean {
}
