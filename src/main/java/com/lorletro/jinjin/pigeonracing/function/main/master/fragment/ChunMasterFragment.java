/*
 * Shows the full host list as one pull-refresh list with a letter index strip beside it. Two list
 * requests are issued one after the other, one filling a hot list and one a normal list. Each
 * callback raises its own flag, and only the second to succeed merges both into mResultInfoBeen
 * and builds the adapter and index, so the order in which they complete does not matter. Once a
 * merge yields entries, hasInit keeps the data in the fragment instance, and a recreated view is
 * rebuilt from it without another request. Touching a letter scrolls the list to a matching entry,
 * and tapping an entry opens the detail screen for it.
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

public class ChunMasterFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {

    public static final String TAG = ChunMasterFragment.class.getSimpleName();
    @Bind(R.id.pLst_all)
    PullRefreshListView mPLstAll;
    @Bind(R.id.sv_all)
    SlideView mSvAll;
    @Bind(R.id.txt_dialog)
    TextView mTxtDialog;

    private HomeLocalManager mHomeLocalManager;
    /**
     * Combined list shown in the view, with hot entries first and then normal ones; both letter
     * selection and item clicks use positions in this list.
     */
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeen;
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeenHot;
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeenNormal;
    /**
     * hasInit becomes true only when a merge yields at least one entry; until then, each init
     * discards the partial lists and fetches again.
     */
    private boolean hasInit;
    /**
     * hasHot and hasNormal record which of the two responses has arrived, and init resets them
     * together.
     */
    private boolean hasHot;
    private boolean hasNormal;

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
            onNetWorkBegin(2);
            mHomeLocalManager.getMasterList(TAG, 2, 1, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("全部主办方的热门:" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        MasterBeanNew masterBean = new Gson().fromJson(info, MasterBeanNew.class);
                        // Entries are appended, so this relies on init having just replaced the
                        // lists with empty ones before the request went out.
                        mResultInfoBeenHot.addAll(masterBean.getResult_info());
                        hasHot=true;
                        // Merge only once the other response is in, so whichever callback arrives
                        // second triggers setLView; if either side fails, hasInit stays false and
                        // the next init fetches both again.
                        if (hasNormal){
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
            mHomeLocalManager.getMasterList(TAG, 2, 0, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("全部主办方的全部:" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        MasterBeanNew masterBean = new Gson().fromJson(info, MasterBeanNew.class);
                        mResultInfoBeenNormal.addAll(masterBean.getResult_info());
                        hasNormal=true;
                        if (hasHot){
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
        // Cleared first so that a repeat call from init rebuilds the same order instead of
        // appending duplicates.
        mResultInfoBeen.clear();
        mResultInfoBeen.addAll(mResultInfoBeenHot);
        mResultInfoBeen.addAll(mResultInfoBeenNormal);
        // If both responses were empty, hasInit stays false and the next init requests again.
        if (mResultInfoBeen.size() > 0) {
            hasInit = true;
        }
        // The index labels are the hot marker first when there are hot entries, then each distinct
        // trimmed initial in list order; e.g. hot initials A, B and normal initials A, C give 热,
        // A, B, C.
        List<String> strInitial = new ArrayList<String>();
        if (mResultInfoBeenHot.size() > 0) {
            strInitial.add("热");
        }

        for (MasterBeanNew.ResultInfoBean resultInfoBean : mResultInfoBeen) {
            if (!TextUtils.isEmpty(resultInfoBean.getInitial())) {
                if (!strInitial.contains(resultInfoBean.getInitial().trim())) {
                    strInitial.add(resultInfoBean.getInitial().trim());
                }
            }
        }
        // A view can be null when a response lands after onDestroyView has unbound it; the merged
        // data is still kept for the next view.
        if (mSvAll != null) {
            mSvAll.setInfo(strInitial);
        }
        // The adapter gets the hot count, which is the index where normal entries start in the
        // combined list.
        int size = mResultInfoBeenHot.size();
        MasterListAdapter masterListAdapter = new MasterListAdapter(getActivity(), size, mResultInfoBeen);
        if (mPLstAll != null) {
            mPLstAll.setAdapter(masterListAdapter);
        }
    }

    private void init() {
        // A kept fragment instance redraws from its stored lists; otherwise the lists and flags
        // are recreated, so an earlier partial fetch leaves nothing behind.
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
            public void OnTouch(String txt) {
                changeSelect(txt);
            }
        });
    }

    private void changeSelect(String txt) {
        // Any other label searches from the top for the first entry with an empty concern amount
        // whose trimmed initial starts with that letter, ignoring case. E.g. for "b", an entry
        // with initial "B" and concern amount "12" is passed over, and a later "b " entry with no
        // amount is selected. If nothing matches, the scroll position is left unchanged.
        if (!"热".equals(txt)) {
            for (int i = 0; i < mResultInfoBeen.size(); i++) {
                if (TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())) {
                    // An entry with a null initial is skipped here, as in setLView, which
                    // checks for empty.
                    if (mResultInfoBeen.get(i).getInitial() != null && mResultInfoBeen.get(i).getInitial().trim().length() > 0) {
                        String strI = mResultInfoBeen.get(i).getInitial().trim().substring(0, 1);
                        if (txt.equalsIgnoreCase(strI) && TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())) {
                            mPLstAll.getRefreshableView().setSelection(i);
                            return;
                        }
                    }
                }
            }
        } else {
            // The hot marker jumps to the top, where the hot entries are placed.
            mPLstAll.getRefreshableView().setSelection(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        if (mResultInfoBeen != null) {
            // position is used directly as an index into the combined list; if the list is still
            // null, the detail screen is opened with an empty map.
            paras.put("ciId", mResultInfoBeen.get(position).getCIid());
            paras.put("HXGroupID", mResultInfoBeen.get(position).getHX_GroupID());
        }
        UIHelper.toActivity(getActivity(), MasterDetailActivity.class, paras);
    }

    @Override
    public Object getNetTag() {
        return ChunMasterFragment.class.getSimpleName();
    }
}
