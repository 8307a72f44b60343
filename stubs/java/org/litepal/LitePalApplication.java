// Stand-in for LitePal's application class (org.litepal.LitePalApplication): keeps the context that
// DataSupport opens its database with, from the moment the application object exists.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
