/*
 * Shows a full-screen dialog of ten tappable text options and reports the tapped option's number
 * to the caller. Options 1–3 form one group and options 4–10 form another. The current choice in
 * each group gets the highlight style and the rest of that group get the plain white style.
 * showSettingDialog inflates the layout, applies both highlights, makes each option close the
 * dialog and call back with its own number, then sizes the window. The caller passes in the two
 * current choices on every call, because nothing here remembers a previous pick.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.util.ScreenUtil;

/**
 * Has no fields except the shared instance, so each call to showSettingDialog builds its own
 * dialog and views, and calls share nothing.
 */
public class SettingLiveDialog {
    private static SettingLiveDialog ourInstance = new SettingLiveDialog();

    public static SettingLiveDialog getInstance() {
        return ourInstance;
    }

    private SettingLiveDialog() {

    }

    /**
     * Receives the option number, 1 to 10, after the dialog has already been dismissed.
     */
    public interface OnClickListener {
        public void onClick(int i);
    }

    /**
     * ctx must be an Activity, because the window sizing at the end casts it. Any other Context
     * throws ClassCastException after the dialog is already on screen. starStateWidth selects the
     * highlight among options 1–3 and starState among 4–10. listener may be null, and then a tap
     * only closes the dialog.
     */
    public void showSettingDialog(Context ctx,int starStateWidth,
                                  int starState, final OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.dialog);
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_live_setting, null);
        final AlertDialog dialog = builder.create();
        // This blocks only outside touches. The dialog stays cancelable, so the back key can still
        // close it, and then the listener is never called.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content is set, so the content view and size below are
        // applied to a window that is already visible.
        dialog.show();

        // The layout must contain txt_1 to txt_10. A missing id gives null, and the click wiring
        // below would then throw on it.
        final TextView txt_1=(TextView)view.findViewById(R.id.txt_1);
        final TextView txt_2=(TextView)view.findViewById(R.id.txt_2);
        final TextView txt_3=(TextView)view.findViewById(R.id.txt_3);
        final TextView txt_4=(TextView)view.findViewById(R.id.txt_4);
        final TextView txt_5=(TextView)view.findViewById(R.id.txt_5);
        final TextView txt_6=(TextView)view.findViewById(R.id.txt_6);
        final TextView txt_7=(TextView)view.findViewById(R.id.txt_7);
        final TextView txt_8=(TextView)view.findViewById(R.id.txt_8);
        final TextView txt_9=(TextView)view.findViewById(R.id.txt_9);
        final TextView txt_10=(TextView)view.findViewById(R.id.txt_10);

            // Styles only the first group. The matching case gives the chosen option the #f78f14
            // text color and the yellow border, and resets the other two to white text with the
            // white border. For example, starStateWidth 2 highlights txt_2 and whitens txt_1 and
            // txt_3. A value outside 1–3 matches no case, so these three keep the styling from the
            // layout.
            switch (starStateWidth) {
            case 1:
                txt_1.setTextColor(Color.parseColor("#f78f14"));
                txt_1.setBackgroundResource(R.drawable.back_border_yellow);
                txt_2.setTextColor(Color.WHITE);
                txt_2.setBackgroundResource(R.drawable.back_border_white);
                txt_3.setTextColor(Color.WHITE);
                txt_3.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 2:
                txt_2.setTextColor(Color.parseColor("#f78f14"));
                txt_2.setBackgroundResource(R.drawable.back_border_yellow);
                txt_1.setTextColor(Color.WHITE);
                txt_1.setBackgroundResource(R.drawable.back_border_white);
                txt_3.setTextColor(Color.WHITE);
                txt_3.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 3:
                txt_3.setTextColor(Color.parseColor("#f78f14"));
                txt_3.setBackgroundResource(R.drawable.back_border_yellow);
                txt_1.setTextColor(Color.WHITE);
                txt_1.setBackgroundResource(R.drawable.back_border_white);
                txt_2.setTextColor(Color.WHITE);
                txt_2.setBackgroundResource(R.drawable.back_border_white);
                break;
        }

        // Same scheme for options 4–10: the matching option is highlighted and the other six are
        // set to white. The two switches are independent, so each group ends with its own
        // highlight. For example, starStateWidth 2 with starState 7 leaves txt_2 and txt_7
        // highlighted. A value outside 4–10 styles nothing in this group.
        switch (starState) {
            // Each case resets every other option of the group by name. An option added to this
            // group must be reset in every case, or it keeps the layout's styling next to a
            // highlighted one.
            case 4:
                txt_4.setTextColor(Color.parseColor("#f78f14"));
                txt_4.setBackgroundResource(R.drawable.back_border_yellow);
                txt_5.setTextColor(Color.WHITE);
                txt_5.setBackgroundResource(R.drawable.back_border_white);
                txt_6.setTextColor(Color.WHITE);
                txt_6.setBackgroundResource(R.drawable.back_border_white);
                txt_7.setTextColor(Color.WHITE);
                txt_7.setBackgroundResource(R.drawable.back_border_white);
                txt_8.setTextColor(Color.WHITE);
                txt_8.setBackgroundResource(R.drawable.back_border_white);
                txt_9.setTextColor(Color.WHITE);
                txt_9.setBackgroundResource(R.drawable.back_border_white);
                txt_10.setTextColor(Color.WHITE);
                txt_10.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 5:
                txt_5.setTextColor(Color.parseColor("#f78f14"));
                txt_5.setBackgroundResource(R.drawable.back_border_yellow);
                txt_4.setTextColor(Color.WHITE);
                txt_4.setBackgroundResource(R.drawable.back_border_white);
                txt_6.setTextColor(Color.WHITE);
                txt_6.setBackgroundResource(R.drawable.back_border_white);
                txt_7.setTextColor(Color.WHITE);
                txt_7.setBackgroundResource(R.drawable.back_border_white);
                txt_8.setTextColor(Color.WHITE);
                txt_8.setBackgroundResource(R.drawable.back_border_white);
                txt_9.setTextColor(Color.WHITE);
                txt_9.setBackgroundResource(R.drawable.back_border_white);
                txt_10.setTextColor(Color.WHITE);
                txt_10.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 6:
                txt_6.setTextColor(Color.parseColor("#f78f14"));
                txt_6.setBackgroundResource(R.drawable.back_border_yellow);
                txt_5.setTextColor(Color.WHITE);
                txt_5.setBackgroundResource(R.drawable.back_border_white);
                txt_4.setTextColor(Color.WHITE);
                txt_4.setBackgroundResource(R.drawable.back_border_white);
                txt_7.setTextColor(Color.WHITE);
                txt_7.setBackgroundResource(R.drawable.back_border_white);
                txt_8.setTextColor(Color.WHITE);
                txt_8.setBackgroundResource(R.drawable.back_border_white);
                txt_9.setTextColor(Color.WHITE);
                txt_9.setBackgroundResource(R.drawable.back_border_white);
                txt_10.setTextColor(Color.WHITE);
                txt_10.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 7:
                txt_7.setTextColor(Color.parseColor("#f78f14"));
                txt_7.setBackgroundResource(R.drawable.back_border_yellow);
                txt_5.setTextColor(Color.WHITE);
                txt_5.setBackgroundResource(R.drawable.back_border_white);
                txt_6.setTextColor(Color.WHITE);
                txt_6.setBackgroundResource(R.drawable.back_border_white);
                txt_4.setTextColor(Color.WHITE);
                txt_4.setBackgroundResource(R.drawable.back_border_white);
                txt_8.setTextColor(Color.WHITE);
                txt_8.setBackgroundResource(R.drawable.back_border_white);
                txt_9.setTextColor(Color.WHITE);
                txt_9.setBackgroundResource(R.drawable.back_border_white);
                txt_10.setTextColor(Color.WHITE);
                txt_10.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 8:
                txt_8.setTextColor(Color.parseColor("#f78f14"));
                txt_8.setBackgroundResource(R.drawable.back_border_yellow);
                txt_5.setTextColor(Color.WHITE);
                txt_5.setBackgroundResource(R.drawable.back_border_white);
                txt_6.setTextColor(Color.WHITE);
                txt_6.setBackgroundResource(R.drawable.back_border_white);
                txt_7.setTextColor(Color.WHITE);
                txt_7.setBackgroundResource(R.drawable.back_border_white);
                txt_4.setTextColor(Color.WHITE);
                txt_4.setBackgroundResource(R.drawable.back_border_white);
                txt_9.setTextColor(Color.WHITE);
                txt_9.setBackgroundResource(R.drawable.back_border_white);
                txt_10.setTextColor(Color.WHITE);
                txt_10.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 9:
                txt_9.setTextColor(Color.parseColor("#f78f14"));
                txt_9.setBackgroundResource(R.drawable.back_border_yellow);
                txt_5.setTextColor(Color.WHITE);
                txt_5.setBackgroundResource(R.drawable.back_border_white);
                txt_6.setTextColor(Color.WHITE);
                txt_6.setBackgroundResource(R.drawable.back_border_white);
                txt_7.setTextColor(Color.WHITE);
                txt_7.setBackgroundResource(R.drawable.back_border_white);
                txt_8.setTextColor(Color.WHITE);
                txt_8.setBackgroundResource(R.drawable.back_border_white);
                txt_4.setTextColor(Color.WHITE);
                txt_4.setBackgroundResource(R.drawable.back_border_white);
                txt_10.setTextColor(Color.WHITE);
                txt_10.setBackgroundResource(R.drawable.back_border_white);
                break;
            case 10:
                txt_10.setTextColor(Color.parseColor("#f78f14"));
                txt_10.setBackgroundResource(R.drawable.back_border_yellow);
                txt_5.setTextColor(Color.WHITE);
                txt_5.setBackgroundResource(R.drawable.back_border_white);
                txt_6.setTextColor(Color.WHITE);
                txt_6.setBackgroundResource(R.drawable.back_border_white);
                txt_7.setTextColor(Color.WHITE);
                txt_7.setBackgroundResource(R.drawable.back_border_white);
                txt_8.setTextColor(Color.WHITE);
                txt_8.setBackgroundResource(R.drawable.back_border_white);
                txt_9.setTextColor(Color.WHITE);
                txt_9.setBackgroundResource(R.drawable.back_border_white);
                txt_4.setTextColor(Color.WHITE);
                txt_4.setBackgroundResource(R.drawable.back_border_white);
                break;
        }
        // Each handler dismisses first and then checks for a null listener. The highlight is never
        // updated on a tap, because the dialog closes at once.
        txt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(1);
                }
            }
        });
        txt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(2);
                }
            }
        });
        txt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(3);
                }
            }
        });
        txt_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(4);
                }
            }
        });
        txt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(5);
                }
            }
        });
        txt_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(6);
                }
            }
        });
        txt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(7);
                }
            }
        });
        txt_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(8);
                }
            }
        });
        txt_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(9);
                }
            }
        });
        // The numbers passed to onClick are written out per view. They must stay in step with the
        // case values above, which use the same 1–10 numbering.
        txt_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(10);
                }
            }
        });
        // AlertDialog builds its own layout when it is first shown, so setting the content through
        // the window after show() puts the inflated view in its place.
        dialog.getWindow().setContentView(view);

        // Width and height are taken from ScreenUtil's screen measurements, so the dialog window
        // covers the whole screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getWidth((Activity) ctx);
        params.height = ScreenUtil.getHeight((Activity) ctx);
        dialog.getWindow().setAttributes(params);

    }
}
