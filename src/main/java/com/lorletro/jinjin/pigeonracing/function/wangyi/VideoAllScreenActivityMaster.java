package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * Full-screen live room of a club (opened by VideoTopFragmentMaster), as VideoAllScreenActivity is
 * the race room's: the same screen, its layout hosting VideoAllScreenFragmentMaster, which reads
 * roomId, memberCount, title and videoPath from this activity's intent.
 */
public class VideoAllScreenActivityMaster extends VideoAllScreenActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen_master);
    }
}
