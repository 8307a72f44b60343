// Stand-in for the customised NetEase IM UI kit's input panel (com.netease.nim.uikit.session.module.input.InputPanel):
// a text box with a send button, and, once gifts are given, a gift button that opens the gift row
// with the balance; tapping gift i calls onSendGift(i).
package com.netease.nim.uikit.session.module.input;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.gift.Gift;

import java.util.List;

public class InputPanel {

    public interface OnSendGiftListener {
        void onSendGift(int position);
    }

    public final LinearLayout view;
    public final EditText editText;
    public final Button sendButton;
    private final Button giftButton;
    private final LinearLayout giftPanel;
    private final LinearLayout giftRow;
    private final TextView balanceText;
    public OnSendGiftListener giftListener;

    public InputPanel(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);

        giftPanel = new LinearLayout(context);
        giftPanel.setOrientation(LinearLayout.VERTICAL);
        giftPanel.setVisibility(View.GONE);
        balanceText = new TextView(context);
        giftPanel.addView(balanceText);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        giftRow = new LinearLayout(context);
        scroll.addView(giftRow);
        giftPanel.addView(scroll);
        view.addView(giftPanel);

        LinearLayout inputRow = new LinearLayout(context);
        editText = new EditText(context);
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        giftButton = new Button(context);
        giftButton.setText("礼物");
        giftButton.setVisibility(View.GONE);
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftPanel.setVisibility(giftPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        inputRow.addView(giftButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(sendButton);
        view.addView(inputRow);
    }

    public void setBalance(String balance) {
        balanceText.setText("余额：" + balance);
    }

    public void initGifts(List<Gift> gifts) {
        giftRow.removeAllViews();
        int size = ScreenUtil.dip2px(48);
        for (int i = 0; i < gifts.size(); i++) {
            final int position = i;
            LinearLayout item = new LinearLayout(view.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(view.getContext());
            Glide.with(view.getContext()).load(gifts.get(i).getImg()).into(image);
            item.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(view.getContext());
            text.setText(gifts.get(i).getName() + "\n" + gifts.get(i).getPrice());
            item.addView(text);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (giftListener != null) {
                        giftListener.onSendGift(position);
                    }
                }
            });
            giftRow.addView(item);
        }
        giftButton.setVisibility(View.VISIBLE);
    }

    /** Closes the gift row; false when it was not open. */
    public boolean collapse() {
        // The kit's collapse takes whether to close at once, and also hides the keyboard and the
        // emoji and action panels; this stub only hides the gift row.
        boolean open = giftPanel.getVisibility() == View.VISIBLE;
        giftPanel.setVisibility(View.GONE);
        return open;
    }
}
