// Part of the NetEase IM SDK stand-in (com.netease.nimlib.sdk): the observers registered for one
// kind of event, told of each event on the main thread.
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.List;

public class ObserverList<T> {

    private final List<Observer<T>> observers = new ArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void post(final T event) {
        NIMClient.MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(observers)) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
