/*
 * Lists the video files in a fixed folder under the external storage root, filters them by a name
 * substring on demand, and opens the tapped file in VideoPreviewActivity. onCreate binds the
 * views, then init sets the folder path and listeners, then initData reads the folder and fills
 * the list. That order matters, because initData reads videoDownloadPath. mFiles holds the full
 * listing and mFilesSearch the last filter result. isSearch tells onItemClick which of the two
 * arrays a list position refers to, and clearing the search box brings back the full listing.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.VideoDownloadAdapter;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDownloadListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.lst_video)
    ListView mLstVideo;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;

    /**
     * Absolute folder path, assigned once in init before initData reads it.
     */
    private String videoDownloadPath;
    /**
     * Created only by initData when the folder has at least one entry, so it stays null otherwise.
     * search reaches setFiles only after checking that mFiles is non-empty, which is the same
     * condition under which this was created.
     */
    private VideoDownloadAdapter mVideoDownloadAdapter;
    private File[] mFiles;//全部文件
    private File[] mFilesSearch;//查找的文件
    /**
     * True after a search runs, even one with no matches, and false after the box is cleared. It
     * decides which array onItemClick indexes with the clicked position.
     */
    private boolean isSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download_list);
        // Binding must come before init, since init attaches listeners to mEdtSearch and
        // mLstVideo, which are null until bound.
        ButterKnife.bind(this);
        init();
        initData();
    }

    /**
     * Rebuilds the full listing. A new adapter is made on every call, so a reset drops any
     * filtered array the old adapter held. If the folder does not exist, neither view's visibility
     * is touched.
     */
    private void initData() {
        File file = new File(videoDownloadPath);
        if (file != null) {
            if (file.exists()) {
                // listFiles returns null when the path is not a directory or cannot be read, and
                // an empty array for an empty folder; both cases show the info text instead of the
                // list. The order of entries is not guaranteed.
                mFiles = file.listFiles();
                if (mFiles != null && mFiles.length != 0) {
                    mLstVideo.setVisibility(View.VISIBLE);
                    mTxtInfo.setVisibility(View.GONE);
                    mVideoDownloadAdapter = new VideoDownloadAdapter(mFiles);
                    mLstVideo.setAdapter(mVideoDownloadAdapter);
                } else {
                    mLstVideo.setVisibility(View.GONE);
                    mTxtInfo.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    private void init() {
        isSearch = false;
        // The root path plus a fixed subfolder; the folder is only read here, never created.
        videoDownloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppDownload";
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box does anything here; typing text does not filter, and
                // filtering waits for the search icon.
                if (TextUtils.isEmpty(s)) {
                    // With no adapter the folder had nothing to list, so there is nothing to
                    // restore and isSearch is left as it is.
                    if (mVideoDownloadAdapter != null) {
                        initData();
                        isSearch = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLstVideo.setOnItemClickListener(this);
    }

    @OnClick({R.id.lyt_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.img_search:
                search();
                break;
        }
    }

    /**
     * Matches are case-sensitive substrings found with String.contains. Example: with files
     * A123.mp4 and B456.mp4, searching "12" lists only A123.mp4 and sets isSearch. With no match
     * the list is hidden, the info text is shown, and the adapter is not updated.
     */
    private void search() {
        String search = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
        } else {
            if (mFiles != null && mFiles.length != 0) {
                List<File> filesList = new ArrayList<File>();
                for (File file : mFiles) {
                    if (file.getName() != null) {
                        if (file.getName().contains(search)) {
                            filesList.add(file);
                        }
                    }
                }
                isSearch = true;
                if (filesList.size() == 0) {
                    mLstVideo.setVisibility(View.GONE);
                    mTxtInfo.setVisibility(View.VISIBLE);
                } else {
                    // toArray fills the presized array in place and returns it.
                    mFilesSearch = new File[filesList.size()];
                    mFilesSearch = filesList.toArray(mFilesSearch);
                    mVideoDownloadAdapter.setFiles(mFilesSearch);
                    mLstVideo.setVisibility(View.VISIBLE);
                    mTxtInfo.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.getInstance(this).showToast("暂无搜索内容", false);
            }
        }
    }


    /**
     * The position indexes whichever array the adapter was last given. The file's absolute path is
     * passed under the "videoPath" key, which VideoPreviewActivity reads from its intent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSearch) {
            HashMap<String, String> paras = new HashMap<String, String>();
            paras.put("videoPath", mFilesSearch[position].getAbsolutePath());
            UIHelper.toActivity(this, VideoPreviewActivity.class, paras);
        } else {
            HashMap<String, String> paras = new HashMap<String, String>();
            paras.put("videoPath", mFiles[position].getAbsolutePath());
            UIHelper.toActivity(this, VideoPreviewActivity.class, paras);
        }

    }
}
