/*
 * Shows the detail of one pigeon collection route: its name, picture, receiving unit and phone, a
 * status worked out from its time window, and a list of collection points. onCreate sets the
 * layout, binds the views, creates the manager and reads the route from the Intent extras to fill
 * the header. It then asks MasterLocalManager for the point list keyed by gparid. On success the
 * reply is reshaped, parsed with Gson and given to the ListView adapter, and the back row finishes
 * the activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.PigeonLocationDetailAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonCollectionRoutePointBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.List;

//赛鸽定位详情界面
public class PigeonLocationDetailActivity extends BaseActivity {

    private String routeName;
    private String routePicUrl;
    private String timeStart;
    private String timeEnd;
    private String unit;        //收鸽单位
    private String phone;        //收鸽电话
    private String gparid;
    /**
     * Only the success callback in initData fills this list, so it stays null until a server reply
     * has been parsed.
     */
    private List<PigeonCollectionRoutePointBean.ResultInfoBean> mResultInfoBeen;

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_pic)
    ImageView mImgPic;
    @Bind(R.id.txt_state1)
    TextView mTxtState1;
    @Bind(R.id.txt_state)
    TextView mTxtState;
    @Bind(R.id.txt_club)
    TextView mTxtClub;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.txt_location1)
    TextView mTxtLocation1;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.lst_pigeon_location)
    ListView mLstPigeonLocation;
    private MasterLocalManager mMasterLocalManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_location_detail);
        // Binding must come before initDataFromIntent, because setView writes straight into the
        // bound views. init must run before initData so the manager exists, and initDataFromIntent
        // must run before initData so gparid is set.
        ButterKnife.bind(this);
        init();
        initDataFromIntent();
        initView();
        initData();

    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
    }

    private void initData() {
        mMasterLocalManager.getPigeonCollectionLocationList(this, gparid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // JsonPraserUtil reshapes the raw reply before Gson sees it, and Gson then maps
                // the result_info array onto ResultInfoBean items.
                String rightJson=JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("站点信息列表："+rightJson);
                //转化为JavaBean
                Gson gson=new Gson();
                PigeonCollectionRoutePointBean pigeonCollectionRoutePointBean=gson.fromJson(rightJson,PigeonCollectionRoutePointBean.class);
                mResultInfoBeen=pigeonCollectionRoutePointBean.getResult_info();
                //填写数据
                setPointList();
            }

            @Override
            public void onFailed(String error) {
                Logger.e("站点信息列表加载失败："+error);
                Toast.makeText(PigeonLocationDetailActivity.this,"站点信息加载失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setPointList() {
        // A new adapter is built on every successful load instead of updating the old one, so the
        // ListView always shows the latest list.
        PigeonLocationDetailAdapter adapter=new PigeonLocationDetailAdapter(this,mResultInfoBeen);
        mLstPigeonLocation.setAdapter(adapter);
    }


    /**
     * Every value is read as a String extra, and timeStart and timeEnd must be in the
     * "/Date(millis)/" form that genStateString parses.
     */
    private void initDataFromIntent() {
        routeName=getIntent().getStringExtra("routeName");
        routePicUrl=getIntent().getStringExtra("routePicUrl");
        timeStart=getIntent().getStringExtra("timeStart");
        timeEnd=getIntent().getStringExtra("timeEnd");
        unit=getIntent().getStringExtra("unit");
        phone=getIntent().getStringExtra("phone");
        gparid=getIntent().getStringExtra("gparid");
        //填写数据
        setView();
    }

    private void setView() {
        //填写路线图片
        Glide.with(this)
                .load(routePicUrl)
                .apply(new RequestOptions().transform(new GlideRoundTransform(this,3))
                        .error(R.mipmap.pigeon_car1))
                .into(mImgPic);
        //收鸽单位
        mTxtClub.setText("收鸽单位："+unit);
        //收鸽电话
        mTxtPhone.setText("收鸽电话："+phone);
        //路线名称
        mTxtLocation.setText(routeName);
        //当前状态
        if("收鸽中".equals(genStateString(timeStart,timeEnd))){
            mTxtState.setText("收鸽中");
        }else if("已结束".equals(genStateString(timeStart,timeEnd))){
            mTxtState.setText("已结束");
        }else{
            mTxtState.setText("未开始");
        }
    }

    private void initView() {

    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    /**
     * Strips the "/Date(" and ")/" wrappers to get epoch milliseconds, then compares them with the
     * current clock. For example, with start 1000, end 5000 and now 3000, start is not after now
     * but end is, so it returns the in-progress label; with now 6000 it returns the ended label.
     * Long.parseLong throws NumberFormatException if anything other than digits is left.
     */
    private String genStateString(String dateStart,String dateEnd){
        String  longTimeStart1=dateStart.replace("/Date(","").replace(")/","");
        String  longTimeEnd1=dateEnd.replace("/Date(","").replace(")/","");
        if(Long.parseLong(longTimeStart1)>(System.currentTimeMillis())){
            //未开始
           return "未开始";
        }else if(Long.parseLong(longTimeEnd1)>(System.currentTimeMillis())){
            //正在进行中
            return "收鸽中";
        }else{
            //已结束
            return "已结束";
        }
    }
}
