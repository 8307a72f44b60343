package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen MineLiveSettingActivity opens to broadcast one's own room, with the extras roomId,
 * pushUrl, roomName and, for a race broadcast, riid. Capturing the camera and pushing the stream
 * to pushUrl are not part of this build, so the screen shows the room and its push address.
 */
public class ConfigActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("roomName") + "\n" + getIntent().getStringExtra("pushUrl"));
        setContentView(view);
    }
}
