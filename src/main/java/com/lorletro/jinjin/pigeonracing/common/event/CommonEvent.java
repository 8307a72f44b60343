package com.lorletro.jinjin.pigeonracing.common.event;

/**
 * The event posted on PigeonBus: an id saying what happened and its text payload.
 */
public class CommonEvent {
    private final int id;
    private final String msg;

    public CommonEvent(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
