/*
 * Shows one pigeon's record and plays its video. onCreate binds the views, reads five strings from
 * the launching Intent into fields, hides parts of the player's chrome, fills the text views and
 * builds the video address from the loop number. A background thread grabs one frame for the
 * thumbnail and posts it back to the UI thread. share() reuses the same record fields to build a
 * query-string page link and hands it to the shared ShareDialog. onActivityResult later forwards
 * the share result to the Tencent SDK through that dialog's listener.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import java.net.URLEncoder;
import java.util.HashMap;

public class VideoDeatilActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_member_no)
    TextView mTxtMemberNo;
    @Bind(R.id.txt_master)
    TextView mTxtMaster;
    @Bind(R.id.txt_loop_no)
    TextView mTxtLoopNo;
    @Bind(R.id.txt_feather_color)
    TextView mTxtFeatherColor;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.txt_video)
    TextView mTxtVideo;
    @Bind(R.id.videoPlayer)
    MyJCVideoPlayer mVideoPlayer;
    @Bind(R.id.txt_share)
    TextView mTxtShare;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;


    /**
     * Filled once in initDataFromIntent from Intent extras; each one is null if the launching
     * Intent did not supply that extra.
     */
    private String memberNo ;
    private String pigeonMaster;
    private String loopNo ;

    private String  featherColor ;
    private String location ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_deatil);
        // Binding must come first, because initVideo and setInfo both use the bound views.
        ButterKnife.bind(this);
        // Must run before setInfo, which reads the fields filled here.
        initDataFromIntent();
        initVideo();
        setInfo();

    }

    private void setInfo() {
        mTxtMemberNo.setText(memberNo);
        mTxtMaster.setText(pigeonMaster);
        mTxtLoopNo.setText(loopNo);
        mTxtLocation.setText(location);
        mTxtFeatherColor.setText(featherColor);


        // Without a loop number no video address can be built, so the player is never set up and
        // no thumbnail thread starts.
        if (!TextUtils.isEmpty(loopNo)) {

            // Dashes are dropped to form the file name. For example, loop number 2017-01-1234
            // becomes 2017011234.mp4 on the video host.
            String loopNoNew = loopNo.replace("-", "");

            String path = "http://h5.pigeon-video.example/video/" + loopNoNew + ".mp4" ;

            mVideoPlayer.setUp(path,
                 0, "");
            final String finalPath = path;
            // MediaMetadataRetriever reads the video over the network, so the frame is fetched off
            // the UI thread. Any exception is only logged, leaving the thumbnail unset and
            // mTxtInfo still showing.
            new Thread(() -> {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(finalPath, new HashMap<String, String>());
                    final Bitmap bitmap = media.getFrameAtTime();
                    runOnUiThread(() -> {
                        //在主线程设置bitmap
                        mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                        // Once the frame has arrived, the info line is hidden.
                        mTxtInfo.setText("加载完成，请观看视频");
                        mTxtInfo.setVisibility(View.GONE);
                    });
                } catch (Exception e) {
                    Logger.e("设置视频源抛出异常，无法加载缩略图");
                } finally {
                    try {
                        media.release();
                    } catch (Exception ignored) {
                    }
                }
            }).start();

        }
    }

    private void initDataFromIntent() {
         memberNo = getIntent().getStringExtra("memberNo");
         pigeonMaster = getIntent().getStringExtra("pigeonMaster");
         loopNo = getIntent().getStringExtra("loopNo");

         featherColor = getIntent().getStringExtra("featherColor");
         location = getIntent().getStringExtra("location");



    }

    /**
     * Runs after binding so the player's child views exist. INVISIBLE keeps the fullscreen
     * button's layout space, while GONE removes the other views from layout.
     */
    private void initVideo() {
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        mVideoPlayer.backButton.setVisibility(View.GONE);
        mVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);

    }

    /**
     * The binder wires both layouts to this one handler, and the view id chooses the action.
     */
    @OnClick({R.id.lyt_back, R.id.lyt_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_share:
                share();
                break;
        }
    }

    private void share() {

        try {
            // Name, location and feather colour are URL-encoded, while member and loop numbers are
            // inserted as they are. A null among the encoded values makes URLEncoder throw; the
            // catch only prints the stack trace, so no dialog appears.
            String url =
                    "http://h5.pigeon-video.example/h5system/Club/Video.aspx?vipnumber=" + memberNo +
                            "&username=" +
                            URLEncoder.encode(pigeonMaster) + "&loopno=" + loopNo+"&membershipassociation=" +
                            URLEncoder.encode(location) + "&fc=" + URLEncoder.encode(featherColor);

            String title = "探视视频";

            String content = pigeonMaster + "  环号：" + loopNo;
            ShareDialog.getInstance()
                    .showShareDialog(
                            VideoDeatilActivity.this,
                            title,
                            content, url
                    );

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press itself, the activity is not finished.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the screen leaves the foreground, so playback does not
        // continue behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result is forwarded to the Tencent SDK only when ShareDialog currently holds a
        // listener.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    ShareDialog.getInstance().getBaseUiListener());
        }
    }
}
