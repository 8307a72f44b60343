/*
 * Shows five preset amount tiles plus a free-entry box, all inflated from item_money, and reports
 * the chosen amount as a float to one OnMoneyChangeListener. Tapping a tile copies the matching
 * entry of mReChargeMoneys into money, notifies the listener, highlights that tile and resets the
 * other four. Tapping the box or its container only clears the highlights. Typing in the box
 * parses the text into money, caps it at 10000 and notifies the listener on every change. Until
 * setMoney is called, taps use the built-in defaults and the tile labels keep the layout's own
 * text.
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

public class MoneyView extends LinearLayout implements View.OnClickListener {
    /**
     * mLinearLayouts, mTxtMoneys and mTxtStars are parallel lists filled in tile order 1 to 5, so
     * index i in each refers to the same tile. Index i also selects the amount from
     * mReChargeMoneys.
     */
    private ArrayList<LinearLayout> mLinearLayouts;
    private ArrayList<ReChargeMoney> mReChargeMoneys;
    private ArrayList<TextView> mTxtMoneys;
    private ArrayList<TextView> mTxtStars;
    private EditText mEditText;
    /**
     * Holds the last amount sent to the listener. It comes from a tile, from the parsed box text,
     * or is -1 when the box is emptied.
     */
    private float money;
    /**
     * Kept only so hideSoftInput can reach the input method service.
     */
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private OnMoneyChangeListener mOnMoneyChangeListener;

    /**
     * Receives every amount change, whether from a tile tap or from a text edit. It can therefore
     * fire many times while the user types.
     */
    public interface OnMoneyChangeListener {
        void onMoneyChange(float money);
    }

    public MoneyView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * The defaults are built before inflation. The inflate call must come before every
     * findViewById lookup, because the child views exist only once the layout is attached to this
     * view.
     */
    private void init(Context context){
        //初始化默认数据
        mReChargeMoneys = new ArrayList<>();
        // These five defaults line up with tiles 1 to 5; for example, tapping the third tile
        // yields 500 until setMoney replaces the list.
        mReChargeMoneys.add(new ReChargeMoney(100,0));
        mReChargeMoneys.add(new ReChargeMoney(300,0));
        mReChargeMoneys.add(new ReChargeMoney(500,0));
        mReChargeMoneys.add(new ReChargeMoney(1000,0));
        mReChargeMoneys.add(new ReChargeMoney(2000,0));

        //加载整个自定义视图
        mLinearLayouts = new ArrayList<>();
        mTxtMoneys = new ArrayList<>();
        mTxtStars = new ArrayList<>();

        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.item_money, this, true);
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
                // Only the Done key hides the keyboard; every other editor action is left
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    hideSoftInput();
                }

                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });

        // All five tiles share this view as their click listener, and onClick tells them apart by
        // view id.
        for (LinearLayout linearLayout : mLinearLayouts){
            linearLayout.setOnClickListener(this);
        }
        mRelativeLayout.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit parses the whole current text, not only the changed part. Text that
                // parseFloat cannot read, such as a lone ".", raises NumberFormatException from
                // this callback.
                if (!TextUtils.isEmpty(s)){
                    Log.d("test","s--------->"+s);
                    money = Float.parseFloat(s.toString());
                }else {
                    // -1 marks an empty box, which lets the listener tell it apart from a typed 0.
                    money = -1;
                }


                // Worked case: typing "12000" sets money to 12000, which is over the cap.
                // setText("10000") then re-enters this method at once with money 10000, which
                // passes without change and notifies the listener. Control then returns here and
                // notifies the listener with 10000 a second time.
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
        // toggleSoftInput flips the keyboard's visibility rather than hiding it outright. Because
        // Done comes from the open keyboard, the flip closes it.
        if (imm.isActive()) {
            imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tile case repeats the same steps with its own index: read the amount, notify the
        // listener, then recolour all five tiles.
        switch (v.getId()){

            case R.id.lyt_money1 : {
                // The box text is not changed here, so it may still show a typed value while money
                // holds the tile's amount.
                money = mReChargeMoneys.get(0).getMoney();
                if (mOnMoneyChangeListener != null){
                    mOnMoneyChangeListener.onMoneyChange(money);
                }

                // The tapped tile gets the selected background with white text; the other four get
                // the normal background with #444444 text. Exactly one tile is highlighted
                // afterwards.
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

            case R.id.rlt_money :
            case R.id.edt_money :{
                // Clears all highlights without changing money or notifying the listener.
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
     * 设置金额
     * @param mReChargeMoneys
     */
    public void setMoney(ArrayList<ReChargeMoney> mReChargeMoneys){
        // The list is stored as given and later read by index in onClick. It needs at least five
        // entries, one per tile, or get(i) throws IndexOutOfBoundsException. Each tile shows its
        // amount followed by 元, and its second line shows the ticket count.
        this.mReChargeMoneys = mReChargeMoneys;
        for (int i=0; i< mTxtMoneys.size(); i++){
            mTxtMoneys.get(i).setText(mReChargeMoneys.get(i).getMoney() + "元");
            mTxtStars.get(i).setText("送"+mReChargeMoneys.get(i).getTicket()+"抵用券");
        }

    }

    /**
     * 设置输入框内容
     * @param money
     */
    public void setEditMoney(String money){
        // Setting the text runs the TextWatcher, so the value is parsed, capped at 10000 and sent
        // to the listener just as if it had been typed.
        mEditText.setText(money);
    }

    public void setOnMoneyChangeListener(OnMoneyChangeListener onMoneyChangeListener) {
        // Only one listener is kept; a new call replaces it, and null stops notifications.
        this.mOnMoneyChangeListener = onMoneyChangeListener;
    }
}
