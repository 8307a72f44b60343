package com.lorletro.jinjin.pigeonracing.jpush;

import android.app.Activity;

/**
 * The plain screen MyJPushReceiver opens, with no extras, when a custom push message arrives.
 */
public class TestActivity extends Activity {
}
