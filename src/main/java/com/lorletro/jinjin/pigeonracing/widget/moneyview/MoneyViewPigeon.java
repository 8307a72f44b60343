/*
 * Presents five preset amount tiles and a free-entry box, inflated from item_money_pigeon, and
 * sends the chosen amount as a float to one OnMoneyChangeListener. Tapping a tile loads the
 * matching entry of mReChargeMoneys into money, notifies the listener and highlights only that
 * tile. Tapping the box clears the highlights, re-reads the box text into money (an empty box
 * gives 0) and notifies the listener. Every text edit parses the box into money, with -1 for empty
 * and a cap of 10000, and notifies the listener. setMoney fills the tile labels in 鸽币 and replaces
 * the built-in defaults.
 */
package com.lorletro.jinjin.pigeonracing.widget.moneyview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

import java.util.ArrayList;

public class MoneyViewPigeon extends LinearLayout implements View.OnClickListener {
    /**
     * The three view lists run parallel in tile order 1 to 5, and index i also picks the amount
     * from mReChargeMoneys.
     */
    private ArrayList<LinearLayout> mLinearLayouts;
    private ArrayList<ReChargeMoney> mReChargeMoneys;
    private ArrayList<TextView> mTxtMoneys;
    private ArrayList<TextView> mTxtStars;
    private EditText mEditText;
    /**
     * Last amount sent to the listener. An emptied box gives -1 through the TextWatcher but 0
     * through a tap on the box.
     */
    private float money;
    /**
     * Used only to fetch the input method service in hideSoftInput.
     */
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private OnMoneyChangeListener mOnMoneyChangeListener;

    /**
     * Fires for tile taps, box taps and every text edit, so callers may see the same value
     * repeated.
     */
    public interface OnMoneyChangeListener {
        void onMoneyChange(float money);
    }

    public MoneyViewPigeon(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public MoneyViewPigeon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public MoneyViewPigeon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * The defaults come first and the layout is inflated before any lookup, because findViewById
     * finds the children only after they are attached to this view.
     */
    private void init(Context context){
        //初始化默认数据
        mReChargeMoneys = new ArrayList<>();
        // Defaults for tiles 1 to 5; with them, tapping the fourth tile yields 1000.
        mReChargeMoneys.add(new ReChargeMoney(100,0));
        mReChargeMoneys.add(new ReChargeMoney(300,0));
        mReChargeMoneys.add(new ReChargeMoney(500,0));
        mReChargeMoneys.add(new ReChargeMoney(1000,0));
        mReChargeMoneys.add(new ReChargeMoney(2000,0));

        //加载整个自定义视图
        mLinearLayouts = new ArrayList<>();
        mTxtMoneys = new ArrayList<>();
        mTxtStars = new ArrayList<>();

        // Inflates with attachToRoot true, so the layout's views become direct children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.item_money_pigeon, this, true);
        //初始化各个控件
        mLinearLayouts.add((LinearLayout)findViewById(R.id.lyt_money1));
        mLinearLayouts.add((LinearLayout)findViewById(R.id.lyt_money2));
        mLinearLayouts.add((LinearLayout)findViewById(R.id.lyt_money3));
        mLinearLayouts.add((LinearLayout)findViewById(R.id.lyt_money4));
        mLinearLayouts.add((LinearLayout)findViewById(R.id.lyt_money5));

        mTxtMoneys.add((TextView) findViewById(R.id.txt_money1));
        mTxtMoneys.add((TextView) findViewById(R.id.txt_money2));
        mTxtMoneys.add((TextView) findViewById(R.id.txt_money3));
        mTxtMoneys.add((TextView) findViewById(R.id.txt_money4));
        mTxtMoneys.add((TextView) findViewById(R.id.txt_money5));

        mTxtStars.add((TextView) findViewById(R.id.txt_star1));
        mTxtStars.add((TextView) findViewById(R.id.txt_star2));
        mTxtStars.add((TextView) findViewById(R.id.txt_star3));
        mTxtStars.add((TextView) findViewById(R.id.txt_star4));
        mTxtStars.add((TextView) findViewById(R.id.txt_star5));

        mRelativeLayout = (RelativeLayout)findViewById(R.id.rlt_money);
        mEditText = (EditText)findViewById(R.id.edt_money);
        mEditText.setFocusable(true);
        mEditText.requestFocus();
        //设置监听
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only the Done action closes the keyboard.
               if (actionId == EditorInfo.IME_ACTION_DONE){
                    hideSoftInput();
                }

                // Returning false leaves the action unconsumed, so the default handling also runs.
                return false;
            }
        });



        // All five tiles route to onClick, which identifies them by view id.
        for (LinearLayout linearLayout : mLinearLayouts){
            linearLayout.setOnClickListener(this);
        }
        mRelativeLayout.setOnClickListener(this);
        // The listener set just below replaces this one, because a view holds only one click
        // listener. Taps on the box run the code below, which also passes them to onClick.
        mEditText.setOnClickListener(this);

        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("test", "输入框点击事件");
                // Runs the shared edt_money case first, so all tile highlights are cleared before
                // the box's value is taken.
                MoneyViewPigeon.this.onClick(v);

                // This path re-reads the box on every tap. A tap after choosing a tile therefore
                // replaces the tile's amount with whatever the box holds, and there is no 10000
                // cap here.
                if (mEditText.getText() != null) {
                    String s = mEditText.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        Log.d("test", "s--------->" + s);
                        money = Float.parseFloat(s.toString());
                    } else {
                        // An empty box gives 0 on a tap, whereas the TextWatcher gives -1 for the
                        // same empty text.
                        money = 0;
                    }
                    if (mOnMoneyChangeListener != null) {
                        mOnMoneyChangeListener.onMoneyChange(money);
                    }
                } else {
                    money = 0;
                    if (mOnMoneyChangeListener != null) {
                        mOnMoneyChangeListener.onMoneyChange(money);
                    }
                }
            }
        });


        // Each change parses the whole text, and unparseable text such as "-" alone makes
        // parseFloat throw NumberFormatException here.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("test","点击之前：");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s)){
                    Log.d("test","s--------->"+s);
                    money = Float.parseFloat(s.toString());
                }else {
                    // -1 marks an empty box on this path.
                    money = -1;
                }


                // Typing "15000" sets money to 15000; setText("10000") re-enters this method at
                // once and notifies with 10000. This call then notifies with 10000 again, so the
                // listener receives the capped value twice.
                if (money > 10000){
                    money = 10000;
                    mEditText.setText("10000");
                }
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 隐藏软键盘方法
     */
    private void hideSoftInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state; coming from the Done key, the keyboard is
        // open, so the flip hides it.
        if (imm.isActive()) {
            imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // The tile cases differ only in their index: each takes the amount, notifies the listener
        // and recolours all five tiles.
        switch (v.getId()){

            case R.id.lyt_money1 : {
                // The box text is left alone, so it can disagree with money until the box is
                // tapped or edited.
                money = mReChargeMoneys.get(0).getMoney();
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }

                // The selected tile gets back_money_select with white text and the rest get
                // back_money_bornal with #444444 text, leaving one highlight.
                for (int i=0 ; i<mLinearLayouts.size(); i++){
                    if (i == 0){
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_select);
                        mTxtMoneys.get(i).setTextColor(Color.WHITE);
                        mTxtStars.get(i).setTextColor(Color.WHITE);
                    }else {
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_bornal);
                        mTxtMoneys.get(i).setTextColor(Color.parseColor("#444444"));
                        mTxtStars.get(i).setTextColor(Color.parseColor("#444444"));
                    }
                }

                break;
            }
            case R.id.lyt_money2 : {
                money = mReChargeMoneys.get(1).getMoney();
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }

                for (int i=0 ; i<mLinearLayouts.size(); i++){
                    if (i == 1){
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_select);
                        mTxtMoneys.get(i).setTextColor(Color.WHITE);
                        mTxtStars.get(i).setTextColor(Color.WHITE);
                    }else {
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_bornal);
                        mTxtMoneys.get(i).setTextColor(Color.parseColor("#444444"));
                        mTxtStars.get(i).setTextColor(Color.parseColor("#444444"));
                    }
                }
                break;
            }
            case R.id.lyt_money3 : {
                money = mReChargeMoneys.get(2).getMoney();
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }

                for (int i=0 ; i<mLinearLayouts.size(); i++){
                    if (i == 2){
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_select);
                        mTxtMoneys.get(i).setTextColor(Color.WHITE);
                        mTxtStars.get(i).setTextColor(Color.WHITE);
                    }else {
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_bornal);
                        mTxtMoneys.get(i).setTextColor(Color.parseColor("#444444"));
                        mTxtStars.get(i).setTextColor(Color.parseColor("#444444"));
                    }
                }
                break;
            }
            case R.id.lyt_money4 : {
                money = mReChargeMoneys.get(3).getMoney();
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }

                for (int i=0 ; i<mLinearLayouts.size(); i++){
                    if (i == 3){
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_select);
                        mTxtMoneys.get(i).setTextColor(Color.WHITE);
                        mTxtStars.get(i).setTextColor(Color.WHITE);
                    }else {
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_bornal);
                        mTxtMoneys.get(i).setTextColor(Color.parseColor("#444444"));
                        mTxtStars.get(i).setTextColor(Color.parseColor("#444444"));
                    }
                }
                break;
            }
            case R.id.lyt_money5 : {
                money = mReChargeMoneys.get(4).getMoney();
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }

                for (int i=0 ; i<mLinearLayouts.size(); i++){
                    if (i == 4){
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_select);
                        mTxtMoneys.get(i).setTextColor(Color.WHITE);
                        mTxtStars.get(i).setTextColor(Color.WHITE);
                    }else {
                        mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_bornal);
                        mTxtMoneys.get(i).setTextColor(Color.parseColor("#444444"));
                        mTxtStars.get(i).setTextColor(Color.parseColor("#444444"));
                    }
                }
                break;
            }

            // rlt_money reaches this case directly, and the box through its own click listener
            // above. It clears all highlights without touching money.
            case R.id.rlt_money :
            case R.id.edt_money :{
                for (int i=0 ; i<mLinearLayouts.size(); i++){
                    mLinearLayouts.get(i).setBackgroundResource(R.drawable.back_money_bornal);
                    mTxtMoneys.get(i).setTextColor(Color.parseColor("#444444"));
                    mTxtStars.get(i).setTextColor(Color.parseColor("#444444"));
                }
                break;
            }

            default:break;
        }
    }


    /**
     * 设置鸽币
     * @param mReChargeMoneys
     */
    public void setMoney(ArrayList<ReChargeMoney> mReChargeMoneys){
        // The list is kept by reference and indexed by tile position in onClick. It must hold at
        // least five entries or get(i) throws IndexOutOfBoundsException. Amounts are labelled with
        // 鸽币, and each tile's second line shows its ticket count.
        this.mReChargeMoneys = mReChargeMoneys;
        for (int i=0; i< mTxtMoneys.size(); i++){
            mTxtMoneys.get(i).setText(mReChargeMoneys.get(i).getMoney() + "鸽币");
            mTxtStars.get(i).setText("送"+mReChargeMoneys.get(i).getTicket()+"抵用券");
        }
    }

    /**
     * 设置输入框内容
     * @param money
     */
    public void setEditMoney(String money){
        // Goes through the TextWatcher, so the new text is parsed, capped and reported like typed
        // input.
        mEditText.setText(money);
    }

    public void setOnMoneyChangeListener(OnMoneyChangeListener onMoneyChangeListener) {
        // Holds a single listener; a later call replaces it, and passing null silences all
        // reports.
        this.mOnMoneyChangeListener = onMoneyChangeListener;
    }
}
