/*
 * Shows the lucky-prize winners of one race. onCreate reads race and prize parameters from the
 * intent, then requests the winner list through HomeManager; the reply is decrypted, checked and
 * parsed, and setLuckyInfo switches between the list and an empty-state text. For a non-empty
 * result a background thread fetches each winner's bet record in turn, adds the winner's bonus and
 * ranking to it, and collects it into mBeans. It then posts a message so mHandler builds the
 * adapter on the main thread, reading mBeans only after the worker's loop has ended.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.LuckyPrizeAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.LuckyPrizeBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoCommentBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.List;

public class RacingLuckyPrizeActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView      mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout   mLytBack;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.lst_lucky)
    ListView mLstLucky;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;

    private HomeManager mHomeManager;
    private String riId;
    private String Ranking;
    private String LPID;
    private String Bonus;
    private String DisplayID;
    private List<RacingInfoCommentBean.ResultInfoBean> mBeans;
    public static final String TAG = RacingLuckyPrizeActivity.class.getSimpleName();

    /**
     * Created without a looper argument, so it runs on the thread that builds the activity, the
     * main thread. The adapter is therefore set where view changes are allowed; only the message's
     * arrival matters, not its content.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            RacingInfoCommentBean commentBean = new RacingInfoCommentBean();
            commentBean.setResult_info(mBeans);
            LuckyPrizeAdapter adapter = new LuckyPrizeAdapter(RacingLuckyPrizeActivity.this,DisplayID,commentBean);
            mLstLucky.setAdapter(adapter);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_lucky_prize);
        // Binding has to follow setRootView so the IDs resolve against the inflated layout, and
        // precede initData, whose callbacks touch the bound views.
        ButterKnife.bind(this);
        // Extras must be read before initData, which passes riId, LPID, Bonus and Ranking to the
        // request.
        initDataFromIntent();
        initData();
    }

    private void initData(){

        mHomeManager = new HomeManager();
        // A new list each time initData runs; the worker thread appends to it and the handler
        // wraps it in a comment bean.
        mBeans = new ArrayList<>();

        // Paired in the callback below with onNetWorkSuccess, onNetWorkError or
        // onNetWorkException, depending on the outcome.
        onNetWorkBegin( 1 );
        mHomeManager.getLuckyPrizeByRiid(TAG, riId, LPID, Bonus, Ranking, new OkHttpHandler()
        {
            @Override
            public void onSucceed( String Str )
            {
                // The reply is decrypted before the JSON check, and when that check fails the
                // decrypted text is what reaches onNetWorkError.
                String result = MyDecrypt.DecryptData( Str, "12345678", "12345678" );
                Logger.e("幸运奖信息："+ result);

                if( JsonUtil.isActiveReturn(result) )
                {
                    onNetWorkSuccess();
                    LuckyPrizeBean bean = (new Gson()).fromJson( result, LuckyPrizeBean.class );
                    setLuckyInfo(bean);
                }
                else
                {
                    onNetWorkError( result );
                }
            }

            @Override
            public void onFailed( String info )
            {

                Logger.e("幸运奖错误信息："+ info );
                onNetWorkException(info);
            }

        });
    }

    private void setLuckyInfo(LuckyPrizeBean bean){
        final List<LuckyPrizeBean.ResultInfoBean> been = bean.getResult_info();
        // Exactly one of the two is visible: one or more winners shows the list, zero shows the
        // empty-state text.
        if(been.size()>0){
            mTxtInfo.setVisibility(View.GONE);
            mLstLucky.setVisibility(View.VISIBLE);
        }else{
            mTxtInfo.setVisibility(View.VISIBLE);
            mLstLucky.setVisibility(View.GONE);
        }
        // With no winners no records are fetched and the list never gets an adapter.
        if(been.size()!=0){
            // Load each winner's bet record synchronously, then fill the list on the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (LuckyPrizeBean.ResultInfoBean luckyInfo:been){
                        // A blocking call per winner, which is why this loop runs off the main
                        // thread; winners are handled in list order.
                        String info = mHomeManager.getRacingRecordCommentSyn(riId, luckyInfo.getRCIid(),this);
                        info = MyDecrypt.DecryptData( info, "12345678", "12345678" );
                        Logger.e("下注info："+ info);
                        // A winner whose record reply fails the check is skipped, so the list can
                        // hold fewer entries than there are winners.
                        if( !JsonUtil.isActiveReturn(info)){
                            continue;
                        }
                        RacingInfoCommentBean commentBean = (new Gson()).fromJson( info, RacingInfoCommentBean.class );
                        // Only the first record of each reply is used. Its money is replaced by
                        // the winner's bonus, parsed as a double and formatted by
                        // DecimalFormatUtil with the pattern "0".
                        commentBean.getResult_info().get(0).setMoney(DecimalFormatUtil.getInstance().format( "0", Double.parseDouble( luckyInfo.getBonus() ) )+"");
                        commentBean.getResult_info().get(0).setLPRanking(luckyInfo.getLPRanking());
                        mBeans.add(commentBean.getResult_info().get(0));
                    }
                    // Sent once, after the whole loop, so the adapter is built a single time with
                    // every collected record, even when all were skipped.
                    mHandler.sendEmptyMessage(1);
                }
            }).start();

        }
    }

    private void initDataFromIntent(){
        riId = getIntent().getStringExtra( "riId" );
        DisplayID = getIntent().getStringExtra( "DisplayID" );
        Ranking = getIntent().getStringExtra( "Ranking" );
        LPID = getIntent().getStringExtra( "LPID" );
        Bonus = getIntent().getStringExtra( "Bonus" );
    }

    /**
     * Uses the same class-name tag that is passed to getLuckyPrizeByRiid.
     */
    @Override public Object getNetTag(){ return TAG; }

    /**
     * The ViewBinder sends the debounced back-container click here, which closes the screen.
     */
    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }


}
