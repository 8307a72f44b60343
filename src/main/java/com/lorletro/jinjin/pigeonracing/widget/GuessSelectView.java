/*
 * A panel for choosing one guess option from a grid and setting a multiplier from 1 to 99, using
 * an edit box with minus and plus buttons. setGuessList supplies the options and must run before
 * any clicks or adapter use. It also sums every option's amount so each cell can show its share as
 * a percentage. The parallel boolean array status marks the selected cell, and getGuessSelectStr
 * joins the selected entries' BGRID values with commas. Each change of selection or multiplier
 * calls OnSelectOkListener.onCostChange, the OK button calls onSelectOk, and both calls pass the
 * current v_status.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessRuleListBean;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.List;

public class GuessSelectView extends LinearLayout implements AdapterView.OnItemClickListener {

    private GridView mGridView;
    private TextView mTxtOk;
    private TextView mTxtMinus;
    private EditText mEdtTime;
    private TextView mTxtAdd;
    private GuessAdapter mGuessAdapter;
    private List<GuessRuleListBean.ResultInfoBean> mResultInfoBeen;
    /**
     * This is the sum of all parsed amounts. The adapter divides by it for the percentage and
     * shows 0.00% for every cell when it is zero.
     */
    private double total;
    private Context mContext;
    /**
     * ACTIVE gives the OK button a red background and the other two statuses give it a grey one.
     * The view does not block input in any status and only passes the value on to the listener.
     */
    public static final int STATUS_ACTIVE = 0;
    public static final int STATUS_ACTIVE_NOT = 1;
    public static final int STATUS_LOCK = 2;

    /**
     * This is the last multiplier parsed from the edit box. The watcher and the buttons keep it
     * between 1 and 99.
     */
    private int times = 1;
    private int v_status = STATUS_ACTIVE;


    public GuessSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public GuessSelectView(Context context) {
        this(context, null);
    }

    public GuessSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.item_guess_select, this, true);
        mGridView = (GridView) findViewById(R.id.grd_guess);
        mTxtOk = (TextView) findViewById(R.id.txt_ok);
        mTxtOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches make the same call, so OK reports even when nothing is selected,
                // and then it passes an empty string.
                if (TextUtils.isEmpty(getGuessSelectStr())) {
                    if (mOnSelectOkListener != null) {

                        // An empty box counts as a multiplier of 1.
                        times = Integer.parseInt(TextUtils.isEmpty(mEdtTime.getText()) ? "1" : mEdtTime.getText().toString());
                        mOnSelectOkListener.onSelectOk(getGuessSelectStr(), times, v_status);
                    }
                } else {
                    if (mOnSelectOkListener != null) {
                        times = Integer.parseInt(TextUtils.isEmpty(mEdtTime.getText()) ? "1" : mEdtTime.getText().toString());
                        mOnSelectOkListener.onSelectOk(getGuessSelectStr(), times, v_status);
                    }
                }
            }
        });
        // mEdtTime is looked up after the OK listener is attached, which is fine because the
        // listener reads it only when clicked.
        mEdtTime = (EditText) findViewById(R.id.edt_times);
        mEdtTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText re-enters this watcher. The inner call parses "1" and reports once, then
                // the outer call carries on and reports again.
                if (TextUtils.isEmpty(mEdtTime.getText())) {
                    ToastUtils.getInstance(mContext).showToast("最小下注倍数为1倍", false);
                    mEdtTime.setText("1");
                    times = 1;
                    // Setting the selection to the text length puts the cursor back at the end
                    // after the text is replaced programmatically.
                    mEdtTime.setSelection(mEdtTime.getText().toString().length());
                }
                times = Integer.parseInt(TextUtils.isEmpty(mEdtTime.getText()) ? "1" : mEdtTime.getText().toString());
                // Typing 150 is clamped to 99. The setText call here re-enters the watcher, which
                // sees 99 and reports as well.
                if (times > 99) {
                    times = 99;
                    mEdtTime.setText(times + "");
                    mEdtTime.setSelection(mEdtTime.getText().toString().length());

                }

                if (mOnSelectOkListener != null) {
                    mOnSelectOkListener.onCostChange(getGuessSelectStr(), times, v_status);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTxtMinus = (TextView) findViewById(R.id.txt_minus);
        mTxtMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                minus();

            }
        });
        mTxtAdd = (TextView) findViewById(R.id.txt_add);
        mTxtAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        mGridView.setOnItemClickListener(this);
        mEdtTime.setSelection(mEdtTime.getText().toString().length());

    }

    /**
     * From 5 this gives 6, and from 99 it stays at 99. setText fires the text watcher, which
     * already calls onCostChange, so the listener hears the new cost twice.
     */
    private void add() {
        times = Integer.parseInt(TextUtils.isEmpty(mEdtTime.getText()) ? "1" : mEdtTime.getText().toString());

        if (times >= 99) {
            times = 99;
        } else {
            times++;
        }
        mEdtTime.setText(times + "");
        mEdtTime.setSelection(mEdtTime.getText().toString().length());
        if (mOnSelectOkListener != null) {

            mOnSelectOkListener.onCostChange(getGuessSelectStr(), times, v_status);
        }
    }


    /**
     * From 1 the value stays at 1, and from 3 it gives 2. As in add, both the watcher and this
     * method report the cost.
     */
    private void minus() {
        times = Integer.parseInt(TextUtils.isEmpty(mEdtTime.getText()) ? "1" : mEdtTime.getText().toString());
        if (times > 1) {
            times--;
        } else {
            times = 1;
        }
        mEdtTime.setText(times + "");
        mEdtTime.setSelection(mEdtTime.getText().toString().length());

        if (mOnSelectOkListener != null) {

            mOnSelectOkListener.onCostChange(getGuessSelectStr(), times, v_status);
        }
    }


    public void setGuessList(List<GuessRuleListBean.ResultInfoBean> resultInfoBeen) {
        // The reset is needed because getTotal adds into the total field and returns it. Amounts
        // "30" and "70" give 100 rather than adding to the previous list's sum.
        total = 0;
        total = getTotal(resultInfoBeen);
        mGuessAdapter = new GuessAdapter();
        this.mResultInfoBeen = resultInfoBeen;
        mGridView.setAdapter(mGuessAdapter);
        // A new array starts all false, so replacing the list drops any earlier selection.
        status = new boolean[mResultInfoBeen.size()];
        for (boolean b : status) {
            b = false;
        }
    }

    /**
     * Entries with an empty amount are skipped, and the result is also left in the total field.
     */
    private double getTotal(List<GuessRuleListBean.ResultInfoBean> resultInfoBeen) {

        for (GuessRuleListBean.ResultInfoBean resultInfoBean : resultInfoBeen) {
            String amount = resultInfoBean.getAmount();
            if (!TextUtils.isEmpty(amount)) {

                total += Double.parseDouble(amount);
            }
        }

        return total;
    }

    /**
     * Holds one flag per option. It is empty until setGuessList runs, so the getters return "" or
     * 0 before then.
     */
    private boolean[] status = new boolean[0];

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This keeps a single selection: the clicked position becomes true and every other
        // position false.
        for (int i = 0; i < status.length; i++) {
            if (i == position) {
                status[i] = true;

            } else {
                status[i] = false;
            }
        }


        mGuessAdapter.notifyDataSetChanged();

        if (mOnSelectOkListener != null) {
            mOnSelectOkListener.onCostChange(getGuessSelectStr(), times, v_status);
        }
    }

    /**
     * With the option whose BGRID is 7 selected, the builder holds "7," and the trailing comma is
     * cut off, which returns "7". With nothing selected it returns "".
     */
    public String getGuessSelectStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < status.length; i++) {
            if (status[i]) {
                GuessRuleListBean.ResultInfoBean resultInfoBean = mResultInfoBeen.get(i);
                stringBuilder.append(resultInfoBean.getBGRID()).append(",");

            }
        }
        String str = stringBuilder.toString();
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Counts the true flags, which is 0 or 1 after click handling, and returns the count as a
     * double.
     */
    public double getTotalSelect() {
        double count = 0;

        for (int i = 0; i < status.length; i++) {
            if (status[i]) {
                count++;

            }
        }
        return count;
    }

    /**
     * Recomputes the sum from the current list without touching the total field. It needs
     * setGuessList to have run first.
     */
    public double getTotal() {
        double count = 0;
        for (GuessRuleListBean.ResultInfoBean resultInfoBean : mResultInfoBeen) {
            String amount = resultInfoBean.getAmount();
            if (!TextUtils.isEmpty(amount)) {
                count += Double.parseDouble(amount);
            }
        }
        return count;
    }

    /**
     * Clearing the selection does not call onCostChange. It needs the adapter that setGuessList
     * creates.
     */
    public void cleanSelect() {
        for (int i = 0; i < status.length; i++) {
            status[i] = false;
        }

        mGuessAdapter.notifyDataSetChanged();
    }

    /**
     * The status is stored even when it matches no case. In that case the button keeps its current
     * background.
     */
    public void setV_status(int v_status) {
        this.v_status = v_status;
        switch (this.v_status) {
            case STATUS_ACTIVE:
                mTxtOk.setBackgroundResource(R.drawable.back_red_corners);
                break;
            case STATUS_ACTIVE_NOT:
                mTxtOk.setBackgroundResource(R.drawable.back_gray_already_corners);
                break;
            case STATUS_LOCK:
                mTxtOk.setBackgroundResource(R.drawable.back_gray_already_corners);
                break;
        }
    }

    class GuessAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mResultInfoBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mResultInfoBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder through the tag, so the findViewById calls run
            // once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guess_select_item, null);
                holder.lytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
                holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
                holder.txtPercent = (TextView) convertView.findViewById(R.id.txt_percent);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.txtName.setText(mResultInfoBeen.get(position).getRuleName());
            String amount = mResultInfoBeen.get(position).getAmount();
            // With amount "25" and total 200, 25 * 100 / 200 = 12.5, which is formatted with the
            // pattern 0.00 as 12.50%.
            if (total == 0) {
                holder.txtPercent.setText("占比：0.00%");
            } else {
                // An empty amount shows 0.00%.
                if (!TextUtils.isEmpty(amount)) {
                    holder.txtPercent.setText("占比：" + DecimalFormatUtil.getInstance().format("0.00", Double.parseDouble(amount) * 100 / total) + "%");
                } else {
                    holder.txtPercent.setText("占比：0.00%");
                }
            }

            // Both branches set the background and both text colors, because a recycled row may
            // still show another row's selected state.
            if (status[position]) {
                holder.lytRoot.setBackgroundResource(R.drawable.back_guess_select);
                holder.txtName.setTextColor(Color.WHITE);
                holder.txtPercent.setTextColor(Color.WHITE);
            } else {
                holder.lytRoot.setBackgroundResource(R.drawable.back_guess_normal);
                holder.txtName.setTextColor(Color.parseColor("#01cff6"));
                holder.txtPercent.setTextColor(Color.parseColor("#f99013"));
            }


            return convertView;
        }

        class ViewHolder {

            LinearLayout lytRoot;
            TextView txtName;
            TextView txtPercent;

        }
    }


    /**
     * onSelectOk fires from the OK button, and onCostChange fires on every selection or multiplier
     * change. pId is the comma-joined BGRID string.
     */
    public static interface OnSelectOkListener {
        public void onSelectOk(String pId, int times, int vStatus);

        public void onCostChange(String pId, int times, int vStatus);
    }

    private OnSelectOkListener mOnSelectOkListener;

    public void setOnSelectOkListener(OnSelectOkListener onSelectOkListener) {
        mOnSelectOkListener = onSelectOkListener;
    }
}
