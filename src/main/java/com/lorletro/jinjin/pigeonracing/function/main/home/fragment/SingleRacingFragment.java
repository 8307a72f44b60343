/*
 * Shows, for the one race named by the hosting activity's riId extra, three groups of prize
 * categories: lucky prizes, top-N prizes and pick-1-of-top-N prizes. onActivityCreated reads the
 * extras, creates three empty lists and issues three HomeManager requests, each with its own
 * OkHttpHandler. Each active response is decrypted, parsed into RecordTypeBean and appended to its
 * list. The handler then sets that group's flag and fills that group's grid. setLView does nothing
 * until all three flags are set, then shows either the empty-message text or the content layout.
 * Tapping a grid item opens the matching detail activity, passing the race ids and that item's
 * fields as extras.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RecordTypeAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RecordTypeBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingLuckyPrizeActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingNCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingNGet1Activity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.FillGridView;

import java.util.ArrayList;
import java.util.List;

public class SingleRacingFragment extends BaseFragment {

    /**
     * Passed as the request tag to all three HomeManager calls and returned by getNetTag, so the
     * requests and the fragment share one tag.
     */
    public static final String TAG = SingleRacingFragment.class.getSimpleName();

    @Bind(R.id.txt_toast)
    TextView mTxtToast;
    @Bind(R.id.txt_lucky)
    TextView mTxtLucky;
    @Bind(R.id.gv_lucky)
    FillGridView mGvLucky;
    @Bind(R.id.txt_prize1)
    TextView mTxtPrize1;
    @Bind(R.id.gv_prize1)
    FillGridView mGvPrize1;
    @Bind(R.id.txt_prize2)
    TextView mTxtPrize2;
    @Bind(R.id.gv_prize2)
    FillGridView mGvPrize2;
    @Bind(R.id.lyt_content)
    LinearLayout mLytContent;

    private HomeManager mHomeManager;

    /**
     * Holds one result list per request. These same list objects are handed to the adapters and
     * read by the click listeners by position.
     */
    private List<RecordTypeBean.ResultInfoBean> mResultInfoBeenN;
    private List<RecordTypeBean.ResultInfoBean> mResultInfoBeenN1;
    private List<RecordTypeBean.ResultInfoBean> mResultInfoBeenLucky;

    private String riId;    //赛事Id
    /**
     * Read from the hosting activity's intent and only forwarded as an extra to the detail
     * activities.
     */
    private String DisplayID;

    /**
     * Each flag becomes true only after its request returns an active response. setLView needs all
     * three to be true.
     */
    private boolean hasLucky;
    private boolean hasN;
    private boolean hasN1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single, container, false);
        // The @Bind fields stay null until this call, so every method that touches views must run
        // after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. The requests below use riId, and the success callbacks call addAll
        // on lists that init creates, so both must run before initData.
        initDataFromIntent();
        init();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void init() {

        mResultInfoBeenLucky = new ArrayList<>();
        mResultInfoBeenN = new ArrayList<>();
        mResultInfoBeenN1 = new ArrayList<>();


    }

    private void initData() {
        // All flags are reset before the requests start, so the empty-or-content decision waits
        // for this round's three responses.
        hasN = false;
        hasN1 = false;
        hasLucky = false;
        mHomeManager = new HomeManager();
        // The 3 matches the three requests issued below. Each successful callback reports one
        // onNetWorkSuccess.
        onNetWorkBegin(3);
        // 获取幸运奖排名类型
        mHomeManager.getLuckyPrizeInfoByRiid(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The body is decrypted before it is checked or parsed. All three handlers decrypt
                // with the same key pair.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("幸运奖排名类型:" + info);
                // When isActiveReturn fails, the error path runs and hasLucky stays false.
                // setLView then never changes the toast or the content visibility.
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    RecordTypeBean bean = new Gson().fromJson(info, RecordTypeBean.class);
                    mResultInfoBeenLucky.addAll(bean.getResult_info());
                    hasLucky = true;
                    // setLView runs before setLuckyList. The rule-name relabelling below therefore
                    // has no effect on the empty-or-content decision, which only looks at list
                    // sizes.
                    setLView();
                    setLuckyList();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });

        // 获取排名类型
        mHomeManager.getRacingRecordType(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Same sequence as the lucky-prize handler: decrypt, check, parse, append, set
                // hasN, then refresh the top-N grid.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("排名类型:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    RecordTypeBean bean = new Gson().fromJson(info, RecordTypeBean.class);
                    mResultInfoBeenN.addAll(bean.getResult_info());
                    hasN = true;
                    setLView();
                    setNList();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });

        // 获取前N中取1排名类型
        mHomeManager.getRacingRecordType1(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Same sequence again, for the pick-1-of-top-N list and hasN1.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("排名类型1111:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    RecordTypeBean bean = new Gson().fromJson(info, RecordTypeBean.class);
                    mResultInfoBeenN1.addAll(bean.getResult_info());
                    hasN1 = true;
                    setLView();
                    setN1List();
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


    /**
     * 前N中取1
     */
    private void setN1List() {
        // The heading and grid appear only when the list has items. The adapter and listener are
        // still attached even when the list is empty.
        if (mResultInfoBeenN1.size() > 0) {
            mTxtPrize2.setVisibility(View.VISIBLE);
            mGvPrize2.setVisibility(View.VISIBLE);
        } else {
            mTxtPrize2.setVisibility(View.GONE);
            mGvPrize2.setVisibility(View.GONE);
        }
        RecordTypeAdapter adapter1 = new RecordTypeAdapter(getActivity(), mResultInfoBeenN1);
        mGvPrize2.setAdapter(adapter1);
        // The listener indexes mResultInfoBeenN1 by the clicked position. This matches the grid
        // only because the adapter was built on that same list.
        mGvPrize2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("gid", mResultInfoBeenN1.get(position).getGID());
                intent.putExtra("ngoid", mResultInfoBeenN1.get(position).getNGOID());
                // The name extra is the rule name followed, in parentheses, by the entry fee. The
                // fee string is parsed as a double and formatted by DecimalFormatUtil with the
                // pattern "0".
                intent.putExtra("name", mResultInfoBeenN1.get(position).getRuleName()
                        + "(" + DecimalFormatUtil.getInstance().format("0", Double.parseDouble(mResultInfoBeenN1.get(position).getEntryFee())) + ")");
                intent.putExtra("riId", riId);
                intent.putExtra("DisplayID", DisplayID);
                // Items in this group carry gid and ngoid and open RacingNGet1Activity.
                intent.setClass(getActivity(), RacingNGet1Activity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 取前N奖
     */
    private void setNList() {
        if (mResultInfoBeenN.size() > 0) {
            mTxtPrize1.setVisibility(View.VISIBLE);
            mGvPrize1.setVisibility(View.VISIBLE);
        } else {
            mTxtPrize1.setVisibility(View.GONE);
            mGvPrize1.setVisibility(View.GONE);
        }
        RecordTypeAdapter adapter1 = new RecordTypeAdapter(getActivity(), mResultInfoBeenN);
        mGvPrize1.setAdapter(adapter1);
        mGvPrize1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("gid", mResultInfoBeenN.get(position).getGID());
                intent.putExtra("ngoid", mResultInfoBeenN.get(position).getNGOID());
                // Builds the same name extra as the pick-1 grid, from this group's item.
                intent.putExtra("name", mResultInfoBeenN.get(position).getRuleName()
                        + "(" + DecimalFormatUtil.getInstance().format("0", Double.parseDouble(mResultInfoBeenN.get(position).getEntryFee())) + ")");
                intent.putExtra("riId", riId);
                intent.putExtra("DisplayID", DisplayID);
                // Items in this group open RacingNCenterActivity, with the same extras as the
                // pick-1 group.
                intent.setClass(getActivity(), RacingNCenterActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 幸运奖
     */
    private void setLuckyList() {
        // Every lucky item's rule name is overwritten with the fixed lucky-prize label. The
        // adapter and the name extra both read this field, so both show the label. The beans
        // themselves are changed.
        for (RecordTypeBean.ResultInfoBean bean : mResultInfoBeenLucky) {
            bean.setRuleName("幸运奖");
        }

        if (mResultInfoBeenLucky.size() > 0) {
            mTxtLucky.setVisibility(View.VISIBLE);
            mGvLucky.setVisibility(View.VISIBLE);
        } else {
            mTxtLucky.setVisibility(View.GONE);
            mGvLucky.setVisibility(View.GONE);
        }
        RecordTypeAdapter adapter1 = new RecordTypeAdapter(getActivity(), mResultInfoBeenLucky);
        mGvLucky.setAdapter(adapter1);
        mGvLucky.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Lucky items send LPID, Bonus and Ranking instead of gid and ngoid. They use the
                // same name format as the other groups.
                intent.putExtra("riId", riId);
                intent.putExtra("name", mResultInfoBeenLucky.get(position).getRuleName()
                        + "(" + DecimalFormatUtil.getInstance().format("0", Double.parseDouble(mResultInfoBeenLucky.get(position).getEntryFee())) + ")");
                intent.putExtra("LPID", mResultInfoBeenLucky.get(position).getLPID());
                intent.putExtra("Bonus", mResultInfoBeenLucky.get(position).getBonus());
                intent.putExtra("Ranking", mResultInfoBeenLucky.get(position).getRanking());
                intent.putExtra("DisplayID", DisplayID);
                intent.setClass(getActivity(), RacingLuckyPrizeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setLView() {
        // Each success handler calls this. Because of the guard, only the handler whose response
        // completes the set of three changes the visibility.
        if (hasLucky && hasN && hasN1) {
            // The toast shows only when all three groups came back empty. If any one group has
            // items, the content layout shows.
            if (mResultInfoBeenLucky.size() == 0 && mResultInfoBeenN.size() == 0 && mResultInfoBeenN1.size() == 0) {
                mTxtToast.setVisibility(View.VISIBLE);
                mLytContent.setVisibility(View.GONE);
            } else {
                mTxtToast.setVisibility(View.GONE);
                mLytContent.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initDataFromIntent() {
        // Either extra is null if the activity's intent lacks it. riId is passed straight into the
        // three requests.
        riId = getActivity().getIntent().getStringExtra("riId");
        DisplayID = getActivity().getIntent().getStringExtra("DisplayID");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind once the fragment's view is
        // torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public Object getNetTag() {
        // Returns TAG, the same tag given to the three HomeManager requests.
        return TAG;
    }
}
