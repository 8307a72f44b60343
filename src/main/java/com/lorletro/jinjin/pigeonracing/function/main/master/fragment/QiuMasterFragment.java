/*
 * Loads two lists through HomeLocalManager.getMasterList, one with argument 1 into
 * mResultInfoBeenHot and one with argument 0 into mResultInfoBeenNormal. It shows them merged, hot
 * rows first, beside a SlideView index that jumps to the first row with a chosen initial. The two
 * callbacks can finish in either order. The flags hasHot and hasNormal make setLView run only when
 * the second of them succeeds. When hasInit is already set, init rebuilds the view from the kept
 * lists instead of requesting again. Tapping a row opens MasterDetailActivity with that row's ciId
 * and HXGroupID.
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

/**
 * 全部主办方
 **/
public class QiuMasterFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    public static final String TAG = QiuMasterFragment.class.getSimpleName();
    /**
     * Becomes true only when setLView finds at least one row. An instance that keeps its fields
     * across view recreation then skips the requests in init.
     */
    private boolean hasInit = false;

    @Bind(R.id.pLst_all)
    PullRefreshListView mPLstAll;
    @Bind(R.id.sv_all)
    SlideView mSvAll;
    @Bind(R.id.txt_dialog)
    TextView mTxtDialog;

    /**
     * The merged list the adapter shows, rebuilt by setLView from the two source lists below.
     */
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeen;
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeenHot;
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeenNormal;

    private HomeLocalManager mHomeLocalManager;

    /**
     * Each flag records that its request has succeeded, so the later callback knows both lists are
     * ready.
     */
    private boolean hasHot;
    private boolean hasNormal;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_master_all, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        init();
        // init may call setLView right away when hasInit is set. The views are already bound by
        // onCreateView at this point.
        initView();
    }

    private void initData()
    {
        if (!hasInit)
        {
            onNetWorkBegin(2);
            mHomeLocalManager.getMasterList(TAG, 3, 1, new OkHttpHandler() {
                @Override
                public void onSucceed(String result)
                {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("全部主办方的热门:" + info);
                    if (JsonUtil.isActiveReturn(info))
                    {
                        MasterBeanNew masterBeanNew = new Gson().fromJson(info, MasterBeanNew.class);
                        // addAll appends, and the source lists are emptied only when init creates
                        // new ones.
                        mResultInfoBeenHot.addAll(masterBeanNew.getResult_info());
                        hasHot = true;
                        // If the other list has already arrived, this callback is the second one
                        // and builds the view.
                        if (hasNormal)
                        {
                            setLView();
                        }

                        onNetWorkSuccess();
                    } else
                    {
                        onNetWorkError(info);
                    }
                }

                @Override
                public void onFailed(String error)
                {
                    onNetWorkException(error);
                }
            });

            mHomeLocalManager.getMasterList(TAG, 3, 0, new OkHttpHandler() {
                @Override
                public void onSucceed(String result)
                {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("全部主办方的全部:" + info);
                    if (JsonUtil.isActiveReturn(info))
                    {
                        onNetWorkSuccess();
                        MasterBeanNew masterBeanNew = new Gson().fromJson(info, MasterBeanNew.class);
                        mResultInfoBeenNormal.addAll(masterBeanNew.getResult_info());
                        hasNormal = true;
                        if (hasHot)
                        {
                            setLView();
                        }
                    } else
                    {
                        onNetWorkError(info);
                    }
                }

                @Override
                public void onFailed(String error)
                {
                    onNetWorkException(error);
                }
            });
        }
    }

    private void setLView()
    {
        // Cleared first so that repeated calls do not duplicate rows.
        mResultInfoBeen.clear();
        mResultInfoBeen.addAll(mResultInfoBeenHot);
        mResultInfoBeen.addAll(mResultInfoBeenNormal);

        // With no rows at all, hasInit stays false, so the next init requests again.
        if (mResultInfoBeen.size() > 0)
        {
            hasInit = true;
        }

        // The hot rows occupy positions 0 to hotCount-1 of the merged list, and that count is
        // passed to the adapter.
        int hotCount = mResultInfoBeenHot.size();
        List<String> list = new ArrayList<>();
        // The index holds "热" first when there are hot rows, then each distinct trimmed initial in
        // order of first appearance, unsorted. For example, hot initials A and B with normal
        // initials A and C give [热, A, B, C].
        if (mResultInfoBeenHot.size() > 0)
            list.add("热");
        for (MasterBeanNew.ResultInfoBean mResultInfoBean : mResultInfoBeen)
        {
            if (!TextUtils.isEmpty(mResultInfoBean.getInitial()) && !list.contains(mResultInfoBean.getInitial().trim()))
                list.add(mResultInfoBean.getInitial().trim());
        }
        // Both views are checked because a callback can arrive after unbind has set them to null.
        if (mSvAll != null)
            mSvAll.setInfo(list);

        MasterListAdapter adapter = new MasterListAdapter(getActivity(), hotCount, mResultInfoBeen);
        if (mPLstAll != null)
            mPLstAll.setAdapter(adapter);
    }

    private void init()
    {
        if (hasInit)
        {
            setLView();
        } else
        {
            hasHot = false;
            hasNormal = false;
            mHomeLocalManager = new HomeLocalManager();
            mResultInfoBeen = new ArrayList<>();
            mResultInfoBeenHot = new ArrayList<>();
            mResultInfoBeenNormal = new ArrayList<>();

            initData();
        }
    }

    private void initView()
    {
        // No header, no footer and no pull loading: the list is filled once and never paged.
        mPLstAll.setHeaderLayout(null);
        mPLstAll.setPullLoadEnabled(false);
        mPLstAll.setScrollLoadEnabled(false);
        mPLstAll.setFooterLayout(null);
        mPLstAll.getRefreshableView().setOnItemClickListener(QiuMasterFragment.this);

        // mTxtDialog is handed to the side bar, and each key touched on the bar is routed to
        // changeSelect.
        mSvAll.setTxtDialog(mTxtDialog);
        mSvAll.setOnTouchListener(new SlideView.OnTouchListener() {
            @Override
            public void OnTouch(String sortKey)
            {
                changeSelect(sortKey);
            }
        });
    }

    private void changeSelect(String sortKey)
    {
        // Jumps to the top, where the hot rows are placed.
        if ("热".equals(sortKey))
        {
            mPLstAll.getRefreshableView().setSelection(0);
        } else
        {
            // Scans for the first row whose ConcernAmount is empty and whose initial starts with
            // sortKey, ignoring case. For example, "b" matches the initial "Bei". If no row
            // matches, the list does not move.
            for (int i = 0; i < mResultInfoBeen.size(); i++)
            {
                if (TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount()))
                {
                    // getInitial() is checked for null here, as in setLView, so a row with a
                    // null initial is skipped.
                    if (!TextUtils.isEmpty(mResultInfoBeen.get(i).getInitial()) && mResultInfoBeen.get(i).getInitial().trim().length() > 0 && sortKey.equalsIgnoreCase(mResultInfoBeen.get(i).getInitial().trim().substring(0, 1)))
                    {
                        if (TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount()))
                        {
                            mPLstAll.getRefreshableView().setSelection(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        HashMap<String, String> paras = new HashMap<>();
        // If the list is null, MasterDetailActivity still opens, but with no parameters.
        if (mResultInfoBeen != null)
        {
            // position is used as an index into the merged list that the adapter displays.
            paras.put("ciId", mResultInfoBeen.get(position).getCIid());
            paras.put("HXGroupID", mResultInfoBeen.get(position).getHX_GroupID());
        }
        UIHelper.toActivity(getActivity(), MasterDetailActivity.class, paras);
    }

    @Override
    public Object getNetTag()
    {
        // Returns the same string as TAG, the tag sent with both getMasterList requests.
        return QiuMasterFragment.class.getSimpleName();
    }
}
