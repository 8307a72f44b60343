package com.lorletro.jinjin.pigeonracing.function.wangyi;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * Full-screen live room of a club (opened by VideoTopFragmentMaster), as VideoAllScreenActivity is
 * the race room's: the same screen, its layout hosting VideoAllScreenFragmentMaster, which reads
 * roomId, memberCount, title and videoPath from this activity's intent.
 */
public class VideoAllScreenActivityMaster extends VideoAllScreenActivity {
    /** The race room's layout is never inflated here, so its fragment is not created. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_video_fullscreen_master);
    }
}
