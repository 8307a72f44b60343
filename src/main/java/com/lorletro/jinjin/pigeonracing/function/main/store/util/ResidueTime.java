package com.lorletro.jinjin.pigeonracing.function.main.store.util;

/**
 * A remaining time, split into days, hours, minutes and seconds for the count-down texts.
 */
public class ResidueTime {

    private long timeMillons;

    public ResidueTime(long timeMillons) {
        this.timeMillons = timeMillons;
    }

    public void setTimeMillons(long timeMillons) {
        this.timeMillons = timeMillons;
    }

    public int getDay() {
        return (int) (timeMillons / 86400000L);
    }

    public int getHour() {
        return (int) (timeMillons / 3600000L % 24);
    }

    public int getMinute() {
        return (int) (timeMillons / 60000L % 60);
    }

    public int getSecond() {
        return (int) (timeMillons / 1000L % 60);
    }
}
