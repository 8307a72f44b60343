/*
 * Shows the list the signed-in user follows, fetched from the server each time the screen resumes.
 * The request goes through MineManager.getUserFocus with the stored user id. The decrypted reply
 * is parsed with Gson into MasterBean and fed to a new InfoAdapter on the pull-refresh list.
 * Tapping a row opens MasterDetailActivity with that row's ciId and HXGroupID, and the txt_focus
 * text opens MasterActivity. ButterKnife.bind in onCreate fills the view fields, so they can be
 * used only after that call.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.InfoAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.HashMap;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class FocusActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Used as the request tag for getUserFocus and equal to the value getNetTag returns.
     */
    public static final String TAG = FocusActivity.class.getSimpleName();

    @Bind(R.id.txt_focus)
    TextView mTxtFocus;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.pLst_focus)
    PullRefreshListView mPLstFocus;

    private MineManager mMineManager;
    private MasterBean mFocusMasterBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_focus);
        // Binding must come before initView, which uses mPLstFocus.
        ButterKnife.bind(this);

        init();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate refreshes the list after returning from
        // MasterActivity or a detail screen.
        initData();
    }

    private void init() {
        mMineManager = new MineManager();
    }

    private void initData() {
        String uid = SPUtil.getInstance(FocusActivity.this).getInfo("uidnew2");
        // Without a stored uid nothing is requested, and the list stays as it was.
        if (uid != null) {
            onNetWorkBegin(1);
            mMineManager.getUserFocus(TAG, uid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("关注的主办方列表：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        // Kept in a field because onItemClick reads rows from it by position.
                        mFocusMasterBean = new Gson().fromJson(info, MasterBean.class);
                        setMasterList();
                        onNetWorkSuccess();
                    } else {
                        onNetWorkError(info);
                    }
                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                }
            });
        }
    }

    private void setMasterList() {
        // Skips the update when the bean or the list is null; each load replaces the old adapter
        // with a new one.
        if (mFocusMasterBean != null && mPLstFocus != null) {
            InfoAdapter adapter = new InfoAdapter(FocusActivity.this, mFocusMasterBean.getResult_info());
            mPLstFocus.setAdapter(adapter);
            mPLstFocus.setEmptyInfo("暂未关注公棚");
            adapter.notifyDataSetChanged();
            mPLstFocus.setHasMoreData(true);
            mPLstFocus.onPullDownRefreshComplete();
        }
    }

    private void initView() {
        // Passes no header layout and disables pull-up and scroll loading, so each load shows one
        // whole result set with no paging.
        mPLstFocus.setHeaderLayout(null);
        mPLstFocus.setPullLoadEnabled(false);
        mPLstFocus.setScrollLoadEnabled(false);
        mPLstFocus.getRefreshableView().setOnItemClickListener(this);
    }

    @OnClick({R.id.lyt_back, R.id.txt_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_focus:
                UIHelper.toActivity(FocusActivity.this, MasterActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // The list position indexes result_info directly, e.g. the third row reads element 2. If
        // result_info is null, the detail screen opens with empty parameters.
        if (mFocusMasterBean.getResult_info() != null) {
            paras.put("ciId", mFocusMasterBean.getResult_info().get(position).getCIid());
            paras.put("HXGroupID", mFocusMasterBean.getResult_info().get(position).getHX_GroupID());
        }
        UIHelper.toActivity(FocusActivity.this, MasterDetailActivity.class, paras);
    }

    @Override
    public Object getNetTag() {
        return FocusActivity.class.getSimpleName();
    }
}
