/*
 * Shows results from two requests, using the cid and year extras of the host activity's intent,
 * grouped by their getGuanShu value into four titled grids. onActivityCreated starts one request
 * through getRacingMultiSingleInfo and one through getRacingMultiMultiInfo. Each callback decrypts
 * the response, parses it with Gson into its own list and sets its hasSingle or hasMulti flag.
 * Whichever onSucceed runs second calls setSingleList, which merges both lists, splits the entries
 * into four per-count lists and attaches adapters and click handlers. Tapping an entry opens
 * MultiMultiActivity or MultiSingleActivity, depending on whether the entry has an SSID.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeAddManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingSingleMultiAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingSingleMultiBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.multiracing.MultiMultiActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.multiracing.MultiSingleActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.FillGridView;

import java.util.ArrayList;
import java.util.List;

public class MultiRacingFragment extends BaseFragment {

    /**
     * Returned from getNetTag, so every instance of this fragment reports the same tag.
     */
    public static final String TAG = MultiRacingFragment.class.getSimpleName();
    /**
     * These view fields are package-private and non-final because the generated
     * MultiRacingFragment$$ViewBinder assigns them directly. They are null before onCreateView
     * binds them and after unbind, which is why every method that touches the UI checks them for
     * null first.
     */
    @Bind(R.id.txt_shuang)
    TextView mTxtShuang;
    @Bind(R.id.gv_shuang)
    FillGridView mGvShuang;
    @Bind(R.id.txt_san)
    TextView mTxtSan;
    @Bind(R.id.gv_san)
    FillGridView mGvSan;
    @Bind(R.id.txt_si)
    TextView mTxtSi;
    @Bind(R.id.gv_si)
    FillGridView mGvSi;
    @Bind(R.id.txt_wu)
    TextView mTxtWu;
    @Bind(R.id.gv_wu)
    FillGridView mGvWu;
    @Bind(R.id.lyt_content)
    LinearLayout mLytContent;
    @Bind(R.id.txt_toast1)
    TextView mTxtToast;
    private HomeAddManager mHomeAddManager;
    /**
     * Holds the merged results, Single entries first and then Multi entries, and is cleared and
     * refilled on each setSingleList call. The Single and Multi lists each hold the result_info of
     * one request.
     */
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenZong;
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenSingle;
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenMulti;
    /**
     * Filled by sort() from the merged list by getGuanShu: "2" goes to Shuang, "3" to San, "4" to
     * Si and "5" to Wu. Each list backs one grid's adapter and the click handler that reads
     * entries by position.
     */
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenShuang;
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenSan;
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenSi;
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeenWu;
    /**
     * Read from the intent extras; when null, neither request is sent and the grids stay unset.
     */
    private String cid;
    private String year;
    /**
     * Each flag is set when its request's onSucceed runs, whether or not the response is active.
     * onFailed leaves it false, so the grids are built only after both requests have reached
     * onSucceed.
     */
    private boolean hasSingle, hasMulti;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the framework attaches the returned view to the
        // container. Binding must happen before any method reads the view fields.
        View view = inflater.inflate(R.layout.fragment_multi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order matters here. The flags are reset before the requests start so that both fresh
     * responses are awaited. The extras must be read before the requests use cid and year. init
     * must create the manager and the lists before either callback writes into them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hasSingle=false;
        hasMulti=false;
        initDataFromIntent();
        init();
        onNetWorkBegin(2);
        initSingleList();
        initMultiList();
    }

    /**
     * Requests results through getRacingMultiMultiInfo. When cid is null it only logs; no request
     * is made, hasMulti stays false, and the lists are never built from the other callback.
     */
    private void initMultiList() {
        if (this.cid == null) {
            Logger.e("cid为空,不可用");
        } else {
            this.mHomeAddManager.getRacingMultiMultiInfo(this.cid, this.year, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The response body is decrypted before it is logged or parsed, so
                    // JsonUtil.isActiveReturn and Gson both see the decrypted text.
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("多羽多关："+info);
                    // Set before the active check, so an inactive response still counts as
                    // answered and does not keep the other callback from building the lists.
                    hasMulti=true;
                    if (JsonUtil.isActiveReturn(info)) {
                        onNetWorkSuccess();
                        RacingSingleMultiBean bean = new Gson().fromJson(info, RacingSingleMultiBean.class);
                        // A null bean leaves the previous contents of mResultInfoBeenMulti in
                        // place; otherwise that list is replaced with the parsed result_info.
                        if (bean != null) {
                            mResultInfoBeenMulti.clear();
                            mResultInfoBeenMulti.addAll(bean.getResult_info());
                        }

                        // build the lists only once both requests have answered
                        if(hasSingle){
                            setSingleList();
                        }

                    } else {
                        // After an inactive response this list keeps what it had, which is empty
                        // on first load. The other request's data is still shown if that request
                        // has already answered.
                        onNetWorkError(info);
                        if(hasSingle){
                            setSingleList();
                        }
                    }
                }

                // Reports the error without setting hasMulti, so setSingleList is not reached from
                // either callback after this.
                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                }
            });
        }
    }

    /**
     * Called from onActivityCreated, where the host activity is available. A missing extra leaves
     * cid or year null.
     */
    private void initDataFromIntent() {
        this.cid = getActivity().getIntent().getStringExtra("cid");
        this.year = getActivity().getIntent().getStringExtra("year");
    }

    /**
     * Replaces every list with a new, empty one, so nothing from an earlier run is carried over
     * into the merge.
     */
    private void init() {
        this.mHomeAddManager = new HomeAddManager();
        this.mResultInfoBeenZong = new ArrayList<>();
        this.mResultInfoBeenSingle = new ArrayList<>();
        this.mResultInfoBeenMulti = new ArrayList<>();
        this.mResultInfoBeenShuang = new ArrayList<>();
        this.mResultInfoBeenSan = new ArrayList<>();
        this.mResultInfoBeenSi = new ArrayList<>();
        this.mResultInfoBeenWu = new ArrayList<>();
    }

    /**
     * Mirrors initMultiList for getRacingMultiSingleInfo. It fills mResultInfoBeenSingle and sets
     * hasSingle, and it builds the lists only if hasMulti is already true.
     */
    private void initSingleList() {
        if (this.cid == null) {
            Logger.e("cid为空,不可用");
        } else {
            this.mHomeAddManager.getRacingMultiSingleInfo(cid, year, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("单羽多关："+info);
                    hasSingle=true;
                    if (JsonUtil.isActiveReturn(info)) {
                        onNetWorkSuccess();
                        RacingSingleMultiBean bean = new Gson().fromJson(info, RacingSingleMultiBean.class);
                        if (bean != null) {
                            mResultInfoBeenSingle.clear();
                            mResultInfoBeenSingle.addAll(bean.getResult_info());
                        }

                        // build the lists only once both requests have answered
                        if(hasMulti){
                            setSingleList();
                        }

                    } else {
                        onNetWorkError(info);
                        if(hasMulti){
                            setSingleList();
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                }
            });
        }
    }

    /**
     * Runs once both callbacks have succeeded. The merged list is refilled Single first and then
     * Multi, so order within a grid follows that. For example, Single [A with "2"] and Multi [B
     * with "2", C with "3"] give Shuang [A, B] and San [C]. setToast runs even when the merged
     * list is empty so the empty-state text can appear; bucketing and grid setup run only when
     * there is data.
     */
    private void setSingleList() {
            mResultInfoBeenZong.clear();
            mResultInfoBeenZong.addAll(mResultInfoBeenSingle);
            mResultInfoBeenZong.addAll(mResultInfoBeenMulti);
            setToast();
            if (mResultInfoBeenZong.size() != 0) {
                sort();
                setList(2);
                setList(3);
                setList(4);
                setList(5);
                // Each grid gets a new adapter over its own bucket list. The listener reads the
                // same list by position, so the adapter and the list have to describe the same
                // entries.
                if (mGvShuang != null) {
                    RacingSingleMultiAdapter adapterShuang = new RacingSingleMultiAdapter(getActivity(), mResultInfoBeenShuang);
                    mGvShuang.setAdapter(adapterShuang);
                    mGvShuang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // An entry whose SSID is null or empty opens MultiMultiActivity, keyed
                            // by its MFSID. Any other entry opens MultiSingleActivity, keyed by
                            // its SSID. Both activities receive the entry's name.
                            if(TextUtils.isEmpty(mResultInfoBeenShuang.get(position).getSSID())){
                                Intent intent = new Intent(getActivity(),MultiMultiActivity.class);
                                intent.putExtra("mfsid", mResultInfoBeenShuang.get(position).getMFSID());
                                intent.putExtra("name", mResultInfoBeenShuang.get(position).getName());
                                getActivity().startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(),MultiSingleActivity.class);
                                intent.putExtra("ssid", mResultInfoBeenShuang.get(position).getSSID());
                                intent.putExtra("name", mResultInfoBeenShuang.get(position).getName());
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // Same adapter and click wiring as the first grid, reading from
                // mResultInfoBeenSan.
                if (mGvSan != null) {
                    RacingSingleMultiAdapter adapterSan = new RacingSingleMultiAdapter(getActivity(), mResultInfoBeenSan);
                    mGvSan.setAdapter(adapterSan);
                    mGvSan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(TextUtils.isEmpty(mResultInfoBeenSan.get(position).getSSID())){
                                Intent intent = new Intent(getActivity(),MultiMultiActivity.class);
                                intent.putExtra("mfsid", mResultInfoBeenSan.get(position).getMFSID());
                                intent.putExtra("name", mResultInfoBeenSan.get(position).getName());
                                getActivity().startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(),MultiSingleActivity.class);
                                intent.putExtra("ssid", mResultInfoBeenSan.get(position).getSSID());
                                intent.putExtra("name", mResultInfoBeenSan.get(position).getName());
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // Same adapter and click wiring as the first grid, reading from mResultInfoBeenSi.
                if (mGvSi != null) {
                    RacingSingleMultiAdapter adapterSi = new RacingSingleMultiAdapter(getActivity(), mResultInfoBeenSi);
                    mGvSi.setAdapter(adapterSi);
                    mGvSi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(TextUtils.isEmpty(mResultInfoBeenSi.get(position).getSSID())){
                                Intent intent = new Intent(getActivity(),MultiMultiActivity.class);
                                intent.putExtra("mfsid", mResultInfoBeenSi.get(position).getMFSID());
                                intent.putExtra("name", mResultInfoBeenSi.get(position).getName());
                                getActivity().startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(),MultiSingleActivity.class);
                                intent.putExtra("ssid", mResultInfoBeenSi.get(position).getSSID());
                                intent.putExtra("name", mResultInfoBeenSi.get(position).getName());
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // Same adapter and click wiring as the first grid, reading from mResultInfoBeenWu.
                if (mGvWu != null) {
                    RacingSingleMultiAdapter adapterWu = new RacingSingleMultiAdapter(getActivity(), mResultInfoBeenWu);
                    mGvWu.setAdapter(adapterWu);
                    mGvWu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(TextUtils.isEmpty(mResultInfoBeenWu.get(position).getSSID())){
                                Intent intent = new Intent(getActivity(),MultiMultiActivity.class);
                                intent.putExtra("mfsid", mResultInfoBeenWu.get(position).getMFSID());
                                intent.putExtra("name", mResultInfoBeenWu.get(position).getName());
                                getActivity().startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(),MultiSingleActivity.class);
                                intent.putExtra("ssid", mResultInfoBeenWu.get(position).getSSID());
                                intent.putExtra("name", mResultInfoBeenWu.get(position).getName());
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
            }
    }

    /**
     * Logs the merged size and then returns early if either view is unbound, as when a response
     * arrives after the view is destroyed. With data, the content is shown and the text is hidden;
     * with no data, the reverse.
     */
    private void setToast() {
        Logger.e("mResultInfoBeenZong.size()--->" + mResultInfoBeenZong.size());
        if (mLytContent == null || mTxtToast == null) {
            return;
        }
        if (mResultInfoBeenZong.size() > 0) {
            mLytContent.setVisibility(View.VISIBLE);
            mTxtToast.setVisibility(View.GONE);
        } else {
            mLytContent.setVisibility(View.GONE);
            mTxtToast.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the merged list in order and appends each entry to the bucket that matches its
     * getGuanShu string. Any other value, including null, matches no branch and that entry appears
     * in no grid. Comparing with "2".equals(...) keeps a null GuanShu from throwing.
     */
    private void sort() {
        if (this.mResultInfoBeenZong.size() != 0) {
            for (RacingSingleMultiBean.ResultInfoBean b : this.mResultInfoBeenZong) {
                if ("2".equals(b.getGuanShu())) {
                    this.mResultInfoBeenShuang.add(b);
                } else if ("3".equals(b.getGuanShu())) {
                    this.mResultInfoBeenSan.add(b);
                } else if ("4".equals(b.getGuanShu())) {
                    this.mResultInfoBeenSi.add(b);
                } else if ("5".equals(b.getGuanShu())) {
                    this.mResultInfoBeenWu.add(b);
                }
            }
        }
    }

    /**
     * type is the GuanShu count, 2 to 5. The title and grid for that count are shown together when
     * its bucket has entries and hidden together when it is empty. Any other type does nothing,
     * and nothing changes while either view is unbound.
     */
    private void setList(int type) {
        switch (type) {
            case 2:
                if (this.mTxtShuang != null && this.mGvShuang != null) {
                    if (this.mResultInfoBeenShuang.size() > 0) {
                        this.mTxtShuang.setVisibility(View.VISIBLE);
                        this.mGvShuang.setVisibility(View.VISIBLE);
                    } else {
                        this.mTxtShuang.setVisibility(View.GONE);
                        this.mGvShuang.setVisibility(View.GONE);
                    }
                }
                return;
            case 3:
                if (this.mTxtSan != null && this.mGvSan != null) {
                    if (this.mResultInfoBeenSan.size() > 0) {
                        this.mTxtSan.setVisibility(View.VISIBLE);
                        this.mGvSan.setVisibility(View.VISIBLE);
                    } else {
                        this.mTxtSan.setVisibility(View.GONE);
                        this.mGvSan.setVisibility(View.GONE);
                    }
                }
                return;
            case 4:
                if (this.mTxtSi != null && this.mGvSi != null) {
                    if (this.mResultInfoBeenSi.size() > 0) {
                        this.mTxtSi.setVisibility(View.VISIBLE);
                        this.mGvSi.setVisibility(View.VISIBLE);
                    } else {
                        this.mTxtSi.setVisibility(View.GONE);
                        this.mGvSi.setVisibility(View.GONE);
                    }
                }
                return;
            case 5:
                if (this.mTxtWu != null && this.mGvWu != null) {
                    if (this.mResultInfoBeenWu.size() > 0) {
                        this.mTxtWu.setVisibility(View.VISIBLE);
                        this.mGvWu.setVisibility(View.VISIBLE);
                    } else {
                        this.mTxtWu.setVisibility(View.GONE);
                        this.mGvWu.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Releases the view references when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Unbinds when the view goes away, so a response arriving later finds null view fields and the
     * null checks skip the UI updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns TAG as this fragment's network tag.
     */
    @Override
    public Object getNetTag() {
        return TAG;
    }


}
