/*
 * Shows the pigeon details passed in the launching Intent and plays the pigeon's video. The video
 * comes from a file in the external AppDownload folder when one exists, and otherwise from a
 * remote URL built from the ring number with its dashes removed. DownloadHelper is the shared
 * record of loop numbers that have a download pending, and checkDownload, the options menu and
 * download all consult it. A one-second Timer asks DownUtil for the percentage and switches the
 * menu title between 下载, 下载中 and 已下载. Sharing and the Tencent result callback go through the
 * ShareDialog singleton.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.common.helper.DownloadHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LocalVideoBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.util.DownUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import java.io.File;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class VideoDeatilActivity1 extends AppCompatActivity {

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
    @Bind(R.id.txt_info)
    TextView mTxtInfo;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_download)
    TextView mTxtDownload;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.txt_content)
    TextView mTxtContent;
    @Bind(R.id.lyt_progress)
    LinearLayout mLytProgress;

    /**
     * These are copied from the Intent extras, and any of them is null when its extra is missing;
     * checkDownload and onCreateOptionsMenu call loopNo.replace without a check, so loopNo must be
     * present.
     */
    private String memberNo;
    private String pigeonMaster;
    private String loopNo;
    private String featherColor;
    private String location;
    /**
     * This is kept so the timer callbacks can retitle the download entry; it stays null until
     * onCreateOptionsMenu runs, which is why every use is null-checked.
     */
    private MenuItem mMenuItemDownload;
    private Timer mCheckTimer;
    private Timer mDownloadTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_deatil1);
        ButterKnife.bind(this);

        // initDataFromIntent must run before checkDownload and setInfo, because both read loopNo;
        // bind must come before all of them because they touch the views.
        initToolBar();
        initDataFromIntent();
        checkDownload();
        initVideo();
        setInfo();
    }

    /**
     * Resumes progress polling when DownloadHelper still records a download for this loop number,
     * and otherwise hides the progress row and the download label.
     */
    private void checkDownload() {
        // Dashes are stripped so the key matches download and setInfo, for example "12-345-678"
        // becomes "12345678".
        String loopNoNew = loopNo.replace("-", "");
        if (DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)) {
            final DownUtil downUtil = new DownUtil();
            final String downloadId = DownloadHelper.getInstance().getDownloadId(loopNoNew);
            // The first run fires at once (new Date()) and then every 1000 ms on the timer's own
            // thread, so all view updates are posted through runOnUiThread.
            final Timer timer = new Timer();
            mCheckTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The id was saved as a string by addDownloadId, so it is parsed back into the
                    // long that DownUtil expects.
                    final int progress = downUtil.genDownloadProgress(VideoDeatilActivity1.this, Long.parseLong(downloadId));
                    if (progress == 100) {
                        timer.cancel();
                    }
                    VideoDeatilActivity1.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setProgress(progress);
                            mTxtContent.setText(progress + "%");
                            // Only an exact 100 counts as finished; any other value, including 0,
                            // keeps the title at 下载中.
                            if (progress == 100) {
                                mLytProgress.setVisibility(View.GONE);
                                mTxtDownload.setVisibility(View.GONE);
                                if (mMenuItemDownload != null) {
                                    mMenuItemDownload.setTitle("已下载");
                                }
                            } else {
                                if (mMenuItemDownload != null) {
                                    mMenuItemDownload.setTitle("下载中");
                                }
                            }
                        }
                    });
                }
            }, new Date(), 1000);
        } else {
            // No download is recorded, so there is no progress to show.
            mLytProgress.setVisibility(View.GONE);
            mTxtDownload.setVisibility(View.GONE);
        }
    }

    private void initToolBar() {
        mToolbar.setTitle("");
        // -1 is the int 0xFFFFFFFF, which is opaque white.
        mToolbar.setTitleTextColor(-1);
        mToolbar.setNavigationIcon(R.mipmap.back);//设置导航栏图标
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the text fields, then picks the video source; nothing is loaded when loopNo is empty.
     */
    private void setInfo() {
        mTxtMemberNo.setText(memberNo);
        mTxtMaster.setText(pigeonMaster);
        mTxtLoopNo.setText(loopNo);
        mTxtLocation.setText(location);
        mTxtFeatherColor.setText(featherColor);
        if (!TextUtils.isEmpty(loopNo)) {
            String loopNoNew = loopNo.replace("-", "");
            final String path = "http://h5.video-host.example/video/" + loopNoNew + ".mp4";

            // Downloads are written to this folder (see download), so a matching file here means
            // the video is already cached.
            String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppDownload";
            File file = new File(videoPath);
            if (file != null && file.exists()) {
                File[] files = file.listFiles();
                if (files != null && files.length != 0) {
                    String localPath = null;
                    for (File file1 : files) {
                        // A name matches when it is <loopNoNew>.mp4, the path played, and it is
                        // used only while no download is recorded for that number, so an
                        // unfinished download is not played.
                        if (file1.getName() != null && file1.getName().equals(loopNoNew + ".mp4")) {
                            if (!DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)) {
                                localPath = videoPath + "/" + loopNoNew + ".mp4";
                                setLocalPath(localPath);
                            }
                        }
                    }
                    // Falls back to the remote URL when nothing matched, and also when a matching
                    // file exists but its download is still recorded.
                    if (localPath == null) {
                        setServerPath(path);
                    }
                } else {
                    setServerPath(path);
                }
            } else {
                setServerPath(path);
            }
        }
    }

    /**
     * Hands the file path to the player at once, then grabs a frame on a worker thread because
     * MediaMetadataRetriever reads the whole source. On any exception only a log line is written,
     * so the thumbnail stays empty and mTxtInfo stays visible.
     */
    private void setLocalPath(final String path) {
        mVideoPlayer.setUp(path, 0, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(path);
                    // With no time argument the retriever picks a representative frame itself.
                    final Bitmap bitmap = media.getFrameAtTime();
                    VideoDeatilActivity1.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view changes go back to the UI thread because the Bitmap was
                            // produced off it.
                            mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            mTxtInfo.setText("加载完成，请观看视频");
                            mTxtInfo.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception s) {
                    Logger.e("设置视频源抛出异常，无法加载缩略图");
                } finally {
                    try {
                        media.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as setLocalPath, but for the remote URL; the two-argument setDataSource with an
     * empty header map is the overload that accepts a network URL.
     */
    private void setServerPath(final String path) {
        mVideoPlayer.setUp(path, 0, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(path, new HashMap<String, String>());
                    final Bitmap bitmap = media.getFrameAtTime();
                    VideoDeatilActivity1.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            mTxtInfo.setText("加载完成，请观看视频");
                            mTxtInfo.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception s) {
                    Logger.e("设置视频源抛出异常，无法加载缩略图");
                } finally {
                    try {
                        media.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }

    /**
     * The title follows the state: 下载中 if a download is recorded, 已下载 if a file matches, and 下载 if
     * the folder is missing or empty. If the folder has files but none match, the title inflated
     * from the menu resource is kept.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // This is kept for the timer callbacks in checkDownload and download.
        mMenuItemDownload = menu.findItem(R.id.download);

        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppDownload";
        String loopNoNew = loopNo.replace("-", "");
        File file = new File(videoPath);
        if (file != null && file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                if (DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)) {
                    menu.findItem(R.id.download).setTitle("下载中");
                } else {
                    for (File file1 : files) {
                        if (file1.getName() != null && file1.getName().equals(loopNoNew + ".mp4")) {
                            menu.findItem(R.id.download).setTitle("已下载");
                        }
                    }
                }
            } else {
                menu.findItem(R.id.download).setTitle("下载");
            }
        } else {
            menu.findItem(R.id.download).setTitle("下载");
        }
        return true;
    }

    /**
     * Returns true for every item, including unknown ones, so no item is passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.download:
                download(item);
                break;
            case R.id.share:
                share();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * First brings the item title up to date by the same rules as onCreateOptionsMenu, and then
     * starts a download only if the title reads exactly 下载. A pending download or a cached file
     * only shows a toast.
     */
    private void download(final MenuItem item) {
        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppDownload";
        File file = new File(videoPath);
        if (file != null && file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                String loopNoNew = loopNo.replace("-", "");
                if (DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)) {
                    ToastUtils.getInstance(this).showToast("视频正在下载", false);
                } else {
                    for (File file1 : files) {
                        if (file1.getName() != null && file1.getName().equals(loopNoNew + ".mp4")) {
                            item.setTitle("已下载");
                            ToastUtils.getInstance(this).showToast("视频已经缓存过", false);
                        }
                    }
                }
            } else {
                item.setTitle("下载");
            }
        } else {
            item.setTitle("下载");
        }
        // When the folder has files but none match, the title is whatever the item already showed,
        // so a stale 下载中 or 已下载 blocks a new download.
        if ((!TextUtils.isEmpty(item.getTitle())) && (item.getTitle().equals("下载"))) {
            String loopNoNew = loopNo.replace("-", "");
            if (file == null || !file.exists()) {
                file.mkdirs();
            }
            String path = "http://h5.video-host.example/video/" + loopNoNew + ".mp4";
            final DownUtil downUtil = new DownUtil();
            // The target path videoPath/<loopNoNew>.mp4 is the same name that setInfo and the menu
            // look for. The returned id is the key used for progress polling.
            final long downloadId = downUtil.download(VideoDeatilActivity1.this, path, "", "缓存小视频" + loopNoNew + ".mp4", videoPath + "/" + loopNoNew + ".mp4");
            // Stores the pigeon details with the stripped loop number next to the started
            // download.
            LocalVideoBean localVideoBean = new LocalVideoBean();
            localVideoBean.setFeatherColor(featherColor);
            localVideoBean.setLoopNo(loopNoNew);
            localVideoBean.setUserName(pigeonMaster);
            localVideoBean.setMembershipAssociation(location);
            localVideoBean.setVIPNumber(memberNo);
            localVideoBean.save();
            // Registering the id marks the loop number as pending, so checkDownload, the menu and
            // setInfo treat it as in progress from now on.
            DownloadHelper.getInstance().addDownloadId(loopNoNew, downloadId + "");
            Logger.e("添加下载的ID：" + downloadId);
            mLytProgress.setVisibility(View.VISIBLE);
            mTxtDownload.setVisibility(View.VISIBLE);
            // This is the same one-second polling as in checkDownload, using the id held in memory
            // instead of the stored string.
            final Timer timer = new Timer();
            mDownloadTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final int progress = downUtil.genDownloadProgress(VideoDeatilActivity1.this, downloadId);
                    if (progress == 100) {
                        timer.cancel();
                    }
                    VideoDeatilActivity1.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setProgress(progress);
                            mTxtContent.setText(progress + "%");
                            if (progress == 100) {
                                mLytProgress.setVisibility(View.GONE);
                                mTxtDownload.setVisibility(View.GONE);
                                if (mMenuItemDownload != null) {
                                    mMenuItemDownload.setTitle("已下载");
                                }
                            } else {
                                if (mMenuItemDownload != null) {
                                    mMenuItemDownload.setTitle("下载中");
                                }
                            }
                        }
                    });
                }
            }, new Date(), 1000);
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
     * Hides the player's own title bar and battery/time bar, since the activity shows its own
     * fields.
     */
    private void initVideo() {
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the share dialog with a link whose query carries the pigeon details. Name, location
     * and colour are URL-encoded with the one-argument URLEncoder.encode, which uses the platform
     * default charset; member and loop numbers are inserted as they are. Any exception is only
     * printed.
     */
    private void share() {
        try {
            ShareDialog.getInstance().showShareDialog(VideoDeatilActivity1.this, "探视视频", pigeonMaster + "  环号：" + loopNo, "http://h5.video-host.example/h5system/Club/Video.aspx?vipnumber=" + memberNo + "&username=" + URLEncoder.encode(pigeonMaster) + "&loopno=" + loopNo + "&membershipassociation=" + URLEncoder.encode(location) + "&fc=" + URLEncoder.encode(featherColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back is consumed when the player library handles it itself, so the activity is not
        // finished at the same time.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the activity is paused, so playback stops when it leaves
        // the screen.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCheckTimer != null) {
            mCheckTimer.cancel();
        }
        if (mDownloadTimer != null) {
            mDownloadTimer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the Tencent SDK only when ShareDialog holds a listener to
        // receive it.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
    }
}
