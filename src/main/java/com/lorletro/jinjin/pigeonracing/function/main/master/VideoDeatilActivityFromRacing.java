/*
 * Shows one pigeon's video along with its owner details, lets the user share a link to it, and
 * downloads the mp4 into the AppDownload folder on external storage. onCreate first reads the
 * fields from the Intent. It then starts an asynchronous list query whose first result overwrites
 * those fields and the header texts. loopNo with its dashes removed is the key for both the local
 * file name and the DownloadHelper record of a started download. The player plays a matching local
 * file when one exists and no download is recorded for that key, and the server URL otherwise.
 * Download state drives the progress row and the menu title, polled once a second by a Timer.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.common.helper.DownloadHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LocalVideoBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.VideoListBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DownUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import java.io.File;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class VideoDeatilActivityFromRacing extends AppCompatActivity {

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
    /**
     * Set from the Intent, then replaced by the first search result if one arrives. checkDownload,
     * onCreateOptionsMenu and download call replace on it, so the "loopNo" extra must be present.
     */
    private String loopNo;
    private String pigeonMaster;
    private String memberNo;
    private MasterLocalManager mMasterLocalManager;
    private String masterCiId;
    private String featherColor;
    private String location;
    @Bind(R.id.txt_download)
    TextView mTxtDownload;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.txt_content)
    TextView mTxtContent;
    @Bind(R.id.lyt_progress)
    LinearLayout mLytProgress;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Captured in onCreateOptionsMenu and null until the menu is created, which is why the timer
     * callbacks check it before changing the title.
     */
    private MenuItem mMenuItemDownload;
    private Timer mCheckTimer;
    private Timer mDownloadTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_deatil1);
        ButterKnife.bind(this);
        initToolBar();
        init();
        initDataFromIntent();
        initData();
        checkDownload();
        initVideo();
        setInfo();
    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
    }


    private void initData() {
        // Queries by masterCiId and loopNo, with the other literal arguments passed as they stand.
        // A failure is ignored, so the header keeps whatever the Intent supplied.
        mMasterLocalManager.getVideoList("", masterCiId, "1", "2", loopNo, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw response is normalised by JsonPraserUtil first and parsed into
                // VideoListBean only when JsonUtil.isActiveReturn accepts it.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("搜索信息："+info);
                if (JsonUtil.isActiveReturn(info)) {

                    VideoListBean bean = new Gson().fromJson(info,VideoListBean.class);
                    setTopInfo(bean);

                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


    private void setTopInfo(VideoListBean bean) {

        // Only the first entry of result_info is used. An empty list leaves both the fields and
        // the texts unchanged. The fields are overwritten here, so later share and download calls
        // send the searched values.
        if(bean != null && bean.getResult_info().size() != 0){

            loopNo = bean.getResult_info().get(0).getLoopNo();
            pigeonMaster = bean.getResult_info().get(0).getUserName();
            memberNo = bean.getResult_info().get(0).getVIPNumber();
            location = bean.getResult_info().get(0).getMembershipAssociation();
            featherColor = bean.getResult_info().get(0).getFeatherColor();

            mTxtMemberNo.setText(bean.getResult_info().get(0).getVIPNumber());
            mTxtMaster.setText(bean.getResult_info().get(0).getUserName());
            mTxtLoopNo.setText(bean.getResult_info().get(0).getLoopNo());
            mTxtLocation.setText(bean.getResult_info().get(0).getMembershipAssociation());
            mTxtFeatherColor.setText(bean.getResult_info().get(0).getFeatherColor());

        }
    }

    private void checkDownload() {

        // Strips the dashes to form the key, e.g. "2019-01-123" becomes "201901123", which is the
        // form stored in DownloadHelper.
        final String loopNoNew = loopNo.replace("-","");
        boolean isDownload = DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew);

        // A recorded download id means a download was started on an earlier visit, so polling
        // resumes; otherwise the progress row and download label are hidden.
        if(isDownload){

            DownUtil downUtil = new DownUtil();
            final String downloadId = DownloadHelper.getInstance().getDownloadId(loopNoNew);
            final Timer timer = new Timer();
            mCheckTimer = timer;
            // schedule(task, new Date(), 1000) runs the task at once and then every 1000 ms on the
            // Timer's own thread, so view updates are posted back with runOnUiThread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The id is stored as a string and parsed back to long here. The returned
                    // progress is treated as a percentage, where 100 means finished.
                    final int progress = downUtil.genDownloadProgress(VideoDeatilActivityFromRacing.this,Long.parseLong(downloadId));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setProgress(progress);
                            mTxtContent.setText(progress+"%");

                            // At 100 the progress row and label disappear and the menu reads 已下载;
                            // any other value keeps the menu at 下载中.
                            if(progress == 100){
                                timer.cancel();
                                mLytProgress.setVisibility(View.GONE);
                                mTxtDownload.setVisibility(View.GONE);
                                if(mMenuItemDownload != null){
                                    mMenuItemDownload.setTitle("已下载");
                                }
                            }else{
                                if(mMenuItemDownload != null){
                                    mMenuItemDownload.setTitle("下载中");
                                }
                            }
                        }
                    });

                }
            },new Date(),1000l);

        }else{
            mLytProgress.setVisibility(View.GONE);
            mTxtDownload.setVisibility(View.GONE);
        }
    }

    private void initToolBar() {
        mToolbar.setTitle("");
        mToolbar.setTitleTextColor(Color.WHITE);
        // Tapping the navigation icon finishes the activity, which serves as the back button.
        mToolbar.setNavigationIcon(R.mipmap.back);//设置导航栏图标
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {//左上角图标的监听
            @Override
            public void onClick(View v) {
                VideoDeatilActivityFromRacing.this.finish();
            }
        });
    }

    private void setInfo() {

        // Without a loopNo there is no file name or URL to build, so the player is left unset.
        if(TextUtils.isEmpty(loopNo)){
            return;
        }
        final String loopNoNew = loopNo.replace("-","");
        // The remote mp4 is named by the dash-free key, the same name download() saves it under.
        final String path = "http://h5.app.example/video/"+ loopNoNew+".mp4";
        final String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/AppDownload";
        // 查询下是否有本地文件
        File targetFile = new File(videoPath);
        if(targetFile != null && targetFile.exists()){
            // 说明下载文件夹存在，判断里面是否有文件
            File[] files = targetFile.listFiles();
            if(files != null && files.length != 0){
                // 有文件，则判断是否有loopNo命名的文件
                String localPath = null;
                // A file matches only when its name is exactly <key>.mp4, the path that is played.
                for(File file:files){
                    if(file.getName() != null && file.getName().equals(loopNoNew+".mp4")){
                        // 不是正在下载的刚建立的文件
                        if(!DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)){
                            localPath = videoPath+"/"+loopNoNew+".mp4";
                            setLocalPath(localPath);
                        }
                    }
                }
                // localPath is still null when no name matched or a download is recorded, and then
                // the server URL is used.
                if(localPath == null){
                    setServerPath(path);
                }
            }else{
                setServerPath(path);
            }

        }else{
            setServerPath(path);
        }

    }

    private void setLocalPath(final String path) {
        // The source is set at once, and only the thumbnail waits for the background thread,
        // because MediaMetadataRetriever decoding can block.
        mVideoPlayer.setUp(path,0,"");   //第一个参数为视频地址，第二个参数暂时不了解干嘛的，第三个参数为视频标题
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    //根据本地路径获取缩略图
                    media.setDataSource(path);
                    // Any exception from the retriever is only logged, so the thumbnail stays
                    // empty and mTxtInfo stays visible.
                    final Bitmap bitmap = media.getFrameAtTime();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //成功加载到视频第一帧数据之后在主线程中给ImageView加载
                            mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            mTxtInfo.setText("加载完成，请观看视频");
                            mTxtInfo.setVisibility(View.GONE);
                        }
                    });

                } catch (Exception e) {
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

    private void setServerPath(final String path) {
        mVideoPlayer.setUp(path,0,"");   //第一个参数为视频地址，第二个参数暂时不了解干嘛的，第三个参数为视频标题
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    //根据url获取缩略图
                    media.setDataSource(path,new HashMap());
                    final Bitmap bitmap = media.getFrameAtTime();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //成功加载到网络视频第一帧数据之后在主线程中给ImageView加载
                            mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            mTxtInfo.setText("加载完成，请观看视频");
                            mTxtInfo.setVisibility(View.GONE);
                        }
                    });

                } catch (Exception e) {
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
     * Chooses the initial download title. With a recorded download it is 下载中, with a file named
     * <key>.mp4 it is 已下载, and with an empty or missing folder it is 下载. When the folder
     * has files but none match, the title from menu_video stays.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //创建菜单
        getMenuInflater().inflate(R.menu.menu_video,menu);
        mMenuItemDownload = menu.findItem(R.id.download);
        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/AppDownload";
        String loopNoNew = loopNo.replace("-","");
        File file = new File(videoPath);
        if(file != null && file.exists()){
            File[] files = file.listFiles();
            if(files != null && files.length != 0){
                // 如果存在下载文件夹，则再判断该环号是否下载过
                // 如果在下载中，则显示下载中
                if(DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)){
                    menu.findItem(R.id.download).setTitle("下载中");
                }else{
                    for(File file2:files){
                        if(file2.getName() != null && file2.getName().equals(loopNoNew+".mp4")){
                            // 如果下载过，则显示已下载
                            menu.findItem(R.id.download).setTitle("已下载");
                        }
                    }

                }
            }else{
                menu.findItem(R.id.download).setTitle("下载");
            }
        }else{
            menu.findItem(R.id.download).setTitle("下载");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so even unknown ids are reported as handled.
        switch (item.getItemId()){
            case R.id.share:
                share();
                break;
            case R.id.download:
                download(item);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Re-derives the title the same way onCreateOptionsMenu does, then starts a download only when
     * the title is exactly 下载. A recorded download or a matching file leaves 下载中 or 已下载, which
     * blocks a second start.
     */
    private void download(final MenuItem item) {
        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/AppDownload";
        File file = new File(videoPath);

        if(file != null && file.exists()){
            File[] files = file.listFiles();
            if(files != null && files.length != 0){
                // 如果存在下载文件夹，则再判断该环号是否下载过
                // 如果在下载中，则不再重复下载
                String loopNoNew = loopNo.replace("-","");
                if(DownloadHelper.getInstance().checkDownloadLoopNoExist(loopNoNew)){
                    ToastUtils.getInstance(this).showToast("视频正在下载",false);
                }else{
                    for(File file2:files){
                        if(file2.getName() != null && file2.getName().equals(loopNoNew+".mp4")){
                            // 如果下载过，则不再下载
                            item.setTitle("已下载");
                            ToastUtils.getInstance(this).showToast("视频已经缓存过",false);
                        }
                    }

                }
            }else{
                item.setTitle("下载");
            }
        }else{
            item.setTitle("下载");
        }

        // Guards the equals check below against an empty title.
        if(TextUtils.isEmpty(item.getTitle())){
            return;
        }

        if(item.getTitle().equals("下载")){
            final String loopNoNew = loopNo.replace("-","");
            if(file ==null || !file.exists()){
                file.mkdirs();
            }
            final String path = "http://h5.app.example/video/"+ loopNoNew+".mp4";


            final DownUtil downUtil = new DownUtil();
            // Saves to <folder>/<key>.mp4, the exact path setInfo plays locally, and returns the
            // id that the progress polling needs.
            final long downloadId = downUtil.download(VideoDeatilActivityFromRacing.this, path,"","缓存小视频"+loopNoNew+".mp4", videoPath+"/"+loopNoNew+".mp4");
            // Stores the pigeon details under the dash-free key with save(), using the current
            // fields, which may come from the search result.
            LocalVideoBean bean = new LocalVideoBean();
            bean.setFeatherColor(featherColor);
            bean.setLoopNo(loopNoNew);
            bean.setUserName(pigeonMaster);
            bean.setMembershipAssociation(location);
            bean.setVIPNumber(memberNo);
            bean.save();
            // This record is what checkDownloadLoopNoExist finds. Later visits resume progress
            // polling, and download() refuses to start twice.
            DownloadHelper.getInstance().addDownloadId(loopNoNew,downloadId+"");
            Logger.e("添加下载的ID："+downloadId);

            mLytProgress.setVisibility(View.VISIBLE);
            mTxtDownload.setVisibility(View.VISIBLE);

            // Same once-a-second polling as checkDownload, but it uses the long id directly
            // instead of parsing it from DownloadHelper.
            final Timer timer = new Timer();
            mDownloadTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final int progress = downUtil.genDownloadProgress(VideoDeatilActivityFromRacing.this,downloadId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setProgress(progress);
                            mTxtContent.setText(progress+"%");

                            if(progress == 100){
                                timer.cancel();
                                mLytProgress.setVisibility(View.GONE);
                                mTxtDownload.setVisibility(View.GONE);
                                if(mMenuItemDownload != null){
                                    mMenuItemDownload.setTitle("已下载");
                                }
                            }else{
                                if(mMenuItemDownload != null){
                                    mMenuItemDownload.setTitle("下载中");
                                }
                            }
                        }
                    });

                }
            },new Date(),1000l);
        }


    }


    /**
     * A missing extra leaves its field null, and initData may later overwrite these values.
     */
    private void initDataFromIntent() {
        memberNo = getIntent().getStringExtra("memberNo");
        pigeonMaster = getIntent().getStringExtra("pigeonMaster");
        loopNo = getIntent().getStringExtra("loopNo");
        masterCiId = getIntent().getStringExtra("masterCiId");
        featherColor = getIntent().getStringExtra("featherColor");
        location = getIntent().getStringExtra("location");
    }

    private void initVideo() {
        // Hides the player's own title and battery or time overlay, since the page shows the
        // details itself.
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);

    }

    private void share() {
        try {
            // Sends the owner and loop number as the description. Name, association and feather
            // colour are URL-encoded with the one-argument URLEncoder.encode, which uses the
            // platform default charset; memberNo and loopNo go in unencoded. A null value makes
            // encode throw, and then the exception is only printed and no dialog appears.
            ShareDialog.getInstance().showShareDialog(this,
                    "探视视频", pigeonMaster + "  环号：" + loopNo,
                    "http://h5.app.example/h5system/Club/Video.aspx?vipnumber="+memberNo+"&username="+ URLEncoder.encode(pigeonMaster)+"&loopno="+loopNo+"&membershipassociation="+URLEncoder.encode(location)+"&fc="+URLEncoder.encode(featherColor));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example by leaving fullscreen, the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player on pause so playback does not go on while the activity is hidden.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCheckTimer != null){
            mCheckTimer.cancel();
        }
        if(mDownloadTimer != null){
            mDownloadTimer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards results to the Tencent SDK with the share dialog's listener so share callbacks
        // reach it; nothing is forwarded when no listener is set.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }

    }
}
