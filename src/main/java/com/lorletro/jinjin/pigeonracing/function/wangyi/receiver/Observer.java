package com.lorletro.jinjin.pigeonracing.function.wangyi.receiver;

/**
 * Receives the events of the observers in this package.
 */
public interface Observer<T> {
    void onEvent(T t);
}
