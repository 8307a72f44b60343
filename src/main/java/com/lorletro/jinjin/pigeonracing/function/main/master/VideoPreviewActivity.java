/*
 * Plays one local video whose path arrives in the "videoPath" intent extra, and shows a stored
 * record found from the file name. onCreate binds views, sets up the toolbar, reads the extra,
 * then runs setInfo and initVideo. Both of those read videoPath, so the extra must be read first.
 * A background thread pulls a thumbnail frame, and all player videos are released when the
 * activity pauses.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LocalVideoBean;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import java.util.List;

import org.litepal.crud.DataSupport;

public class VideoPreviewActivity extends AppCompatActivity {
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.videoPlayer)
    MyJCVideoPlayer mVideoPlayer;
    @Bind(R.id.txt_member_no)
    TextView mTxtMemberNo;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.txt_loop_no)
    TextView mTxtLoopNo;
    @Bind(R.id.txt_feather_color)
    TextView mTxtFeatherColor;
    @Bind(R.id.txt_master)
    TextView mTxtMaster;
    @Bind(R.id.txt_video)
    TextView mTxtVideo;

    /**
     * Absolute file path from the intent; initVideo skips player setup when it is null or empty.
     */
    private String videoPath;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ButterKnife.bind(this);
        initToolBar();
        initDataFromIntent();
        setInfo();
        initVideo();
    }

    private void setInfo() {
        // Takes the last path segment and removes ".mp4" to get the key. Example: ".../ABC123.mp4"
        // gives "ABC123". Every ".mp4" in the name is removed, not only a trailing one.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        String[] vs = videoPath.split("/");
        if (vs != null && vs.length != 0) {
            String loopNo = vs[vs.length - 1].replace(".mp4", "");
            // The "?" placeholder binds loopNo as a query argument. Only the first matching
            // LocalVideoBean row is shown, and with no match the text views keep their layout
            // values.
            List<LocalVideoBean> localVideoBeanList = DataSupport.where("LoopNo = ?", loopNo).find(LocalVideoBean.class);
            if (localVideoBeanList != null && localVideoBeanList.size() != 0) {
                LocalVideoBean bean = localVideoBeanList.get(0);
                mTxtMemberNo.setText(bean.getVIPNumber());
                mTxtMaster.setText(bean.getUserName());
                mTxtLoopNo.setText(bean.getLoopNo());
                mTxtLocation.setText(bean.getMembershipAssociation());
                mTxtFeatherColor.setText(bean.getFeatherColor());
            }
        }

    }

    private void initToolBar() {
        mToolbar.setTitle("");
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(mToolbar);
        // The navigation arrow closes the activity directly, without the player back handling in
        // onBackPressed.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDataFromIntent() {
        videoPath = getIntent().getStringExtra("videoPath");
    }

    private void initVideo() {
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(videoPath)) {
            // The player gets the path with an empty title, and its title view is already hidden
            // above.
            mVideoPlayer.setUp(videoPath, 0, "");
            // Frame extraction runs off the main thread. The bitmap is handed to runOnUiThread,
            // because thumbImageView may only be touched on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaMetadataRetriever media = null;
                    try {
                        media = new MediaMetadataRetriever();
                        media.setDataSource(videoPath);
                        final Bitmap bitmap = media.getFrameAtTime();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        Logger.e("设置视频源抛出异常，无法加载缩略图");
                    } finally {
                        if (media != null) {
                            try {
                                media.release();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }).start();
        }

    }


    @Override
    public void onBackPressed() {
        // When the player library reports it handled the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on every pause stops playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
