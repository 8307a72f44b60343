// Stand-in for JUtils (com.jude.utils.JUtils): the app only initialises it and turns its logging off,
// and uses none of its helpers, so both calls do nothing.
package com.jude.utils;

import android.app.Application;

public class JUtils {

    public static void initialize(Application application) {
    }

    public static void setDebug(boolean debug, String tag) {
    }
}
