/*
 * Shows the entries returned by getMasterList with a side index: onCreateView inflates and binds
 * the views, then onActivityCreated runs init followed by initView. init either redraws from lists
 * kept from an earlier load or resets state and calls initData, whose response is appended to the
 * normal list before setLView runs. setLView joins the hot and normal lists into mResultInfoBeen,
 * builds the index labels and sets the adapter; index touches go to changeSelect and item taps
 * open MasterDetailActivity. onDestroyView clears only the views, so if this instance builds its
 * view again, init finds hasInit set and reuses the lists.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.MasterListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterBeanNew;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.widget.SlideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class AllMasterFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = AllMasterFragment.class.getSimpleName();
    @Bind(R.id.pLst_all)
    PullRefreshListView mPLstAll;
    @Bind(R.id.txt_dialog)
    TextView mTxtDialog;
    @Bind(R.id.sv_all)
    SlideView mSvAll;
    private HomeLocalManager mHomeLocalManager;

    /**
     * The merged list the adapter shows, hot entries first; its positions are what changeSelect
     * selects and onItemClick reads.
     */
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeen;
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeenHot;
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeenNormal;
    /**
     * hasHot is set before the request, so the success path calls setLView as soon as the normal
     * list is filled.
     */
    private boolean hasHot;
    private boolean hasNormal;
    /**
     * Becomes true only when a merge produced at least one entry, so an empty result lets the next
     * init request again.
     */
    private boolean hasInit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_all, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
    }

    private void initData() {
        if (!hasInit) {
            hasHot = true;
            onNetWorkBegin(1);
            mHomeLocalManager.getMasterList(TAG, 7, 0, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The raw result is normalised by genJsonString before the isActiveReturn
                    // check; a body that fails the check goes to onNetWorkError instead of being
                    // parsed.
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("全部主办方的全部:" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        MasterBeanNew masterBeanNew = new Gson().fromJson(info, MasterBeanNew.class);
                        mResultInfoBeenNormal.addAll(masterBeanNew.getResult_info());
                        hasNormal = true;
                        if (hasHot) {
                            setLView();
                        }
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

    private void setLView() {
        // Clearing first means a repeat call from init rebuilds the same order instead of
        // appending duplicates.
        mResultInfoBeen.clear();
        mResultInfoBeen.addAll(mResultInfoBeenHot);
        mResultInfoBeen.addAll(mResultInfoBeenNormal);
        if (mResultInfoBeen.size() > 0) {
            hasInit = true;
        }
        List<String> list = new ArrayList<>();
        // The 热 label leads the index only when hot entries exist, matching the hot rows at the
        // top of the list.
        if (mResultInfoBeenHot.size() > 0) {
            list.add("热");
        }
        // Each distinct trimmed initial is added in list order, so initials "A", "A " and "B" give
        // labels A then B; null or empty initials are skipped.
        for (MasterBeanNew.ResultInfoBean r : mResultInfoBeen) {
            if (!TextUtils.isEmpty(r.getInitial())) {
                if (!list.contains(r.getInitial().trim())) {
                    list.add(r.getInitial().trim());
                }
            }
        }
        // The view fields can be null when the response arrives after onDestroyView has unbound
        // them, so both are checked.
        if (mSvAll != null) {
            mSvAll.setInfo(list);
        }
        int count = mResultInfoBeenHot.size();
        MasterListAdapter masterListAdapter = new MasterListAdapter(getActivity(), count, mResultInfoBeen);
        if (mPLstAll != null) {
            mPLstAll.setAdapter(masterListAdapter);
        }
    }

    private void init() {
        if (hasInit) {
            setLView();
        } else {
            hasHot = false;
            hasNormal = false;
            mHomeLocalManager = new HomeLocalManager();
            mResultInfoBeen = new ArrayList<>();
            mResultInfoBeenHot = new ArrayList<>();
            mResultInfoBeenNormal = new ArrayList<>();
            initData();
        }

    }

    private void initView() {
        mPLstAll.setHeaderLayout(null);
        mPLstAll.setPullLoadEnabled(false);
        mPLstAll.setScrollLoadEnabled(false);
        mPLstAll.setFooterLayout(null);
        mPLstAll.getRefreshableView().setOnItemClickListener(this);
        mSvAll.setTxtDialog(mTxtDialog);

        mSvAll.setOnTouchListener(new SlideView.OnTouchListener() {
            @Override
            public void OnTouch(String s) {
                changeSelect(s);
            }
        });
    }

    // Scrolls the list to the first entry whose initial matches the touched key
    private void changeSelect(String s) {
        if ("热".equals(s)) {
            mPLstAll.getRefreshableView().setSelection(0);
            return;
        }
        // Only entries with an empty ConcernAmount are candidates; the first whose trimmed initial
        // starts with s, ignoring case, is selected. Touching B over initials A, b, B (all with
        // empty ConcernAmount) selects index 1, and with no match the list stays where it is.
        for (int i = 0; i < mResultInfoBeen.size(); i++) {
            if (TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())) {
                // The trimmed-length check keeps substring(0, 1) from failing on an initial made
                // only of spaces.
                if (!TextUtils.isEmpty(mResultInfoBeen.get(i).getInitial())
                        && mResultInfoBeen.get(i).getInitial().trim().length() > 0) {
                    if (s.equalsIgnoreCase(mResultInfoBeen.get(i).getInitial().trim().substring(0, 1))) {
                        if (TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())) {
                            mPLstAll.getRefreshableView().setSelection(i);
                            break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields while the data lists and flags stay, which lets init
        // redraw later without a new request.
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HashMap<String, String> paras = new HashMap<>();
        // Position i indexes the merged list directly, so it must follow the adapter's order; if
        // the list is null the detail screen opens with an empty map.
        if (mResultInfoBeen != null) {
            paras.put("ciId", mResultInfoBeen.get(i).getCIid());
            paras.put("HXGroupID", mResultInfoBeen.get(i).getHX_GroupID());
        }
        UIHelper.toActivity(getActivity(), MasterDetailActivity.class, paras);
    }

    @Override
    public Object getNetTag() {
        return QiuMasterFragment.class.getSimpleName();
    }
}
