/*
 * Shows the race result for one pigeon entry in Android AlertDialogs. Each public method inflates
 * a new layout and fills it through one of two setInfo overloads, which read only the first
 * element of the bean's result_info list, then shows the dialog. The layout is
 * item_racing_dialog_all for the four listener-driven variants and item_racing_dialog for the
 * showDialog overloads. The "All" variants send clicks on three text views to an
 * OnClickAllInfoListener and differ only in which links they force shown or hidden. The
 * JSON-taking overloads parse their string with Gson first, and no view or dialog is kept between
 * calls.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoCommentBean;

/**
 * Reached only through getInstance; every show method builds its own view and dialog, so no call
 * depends on an earlier one.
 */
public class RacingInfoDialog {
    /**
     * The only field: created on the first getInstance call and never reset or replaced
     * afterwards.
     */
    private static RacingInfoDialog ourInstance = null;

    /**
     * Check-then-create: the first call constructs the instance and every later call returns that
     * same object.
     */
    public static RacingInfoDialog getInstance() {
        if (ourInstance == null)
            ourInstance = new RacingInfoDialog();
        return ourInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private RacingInfoDialog() {
    }

    /**
     * Full-detail dialog with three clickable links and a close icon. The bean must hold at least
     * one result_info entry. The listener may be null, in which case the links do nothing.
     * Clicking a link does not close the dialog. Only the close icon or the back key
     * (setCancelable(true)) dismisses it.
     */
    public void showDialogAll(Context context, RacingInfoCommentBean bean, String isvideo, final OnClickAllInfoListener onClickAllInfoListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog_all, null);
        // setInfo runs before create, so a bean whose result_info is null or empty throws here and
        // no dialog is built or shown.
        setInfo(bean, view);
        builder.setView(view);
        // Kept final and created before the listeners are wired so the close icon's anonymous
        // listener can capture it and dismiss it later.
        final AlertDialog dialog = builder.create();
        TextView txt_all = view.findViewById(R.id.txt_all);
        TextView txt_pigeon_all = view.findViewById(R.id.txt_pigeon_all);
        ImageView img_icon_cancel = view.findViewById(R.id.img_icon_cancel);
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null check lets callers pass no listener. The callback gets no reference to the
                // dialog, so the dialog stays open after it returns.
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllInfo();
                }
            }
        });
        final TextView txt_video = view.findViewById(R.id.txt_video);
        txt_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickVideoListener();
                }
            }
        });
        txt_pigeon_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllPigeonListener();
                }
            }
        });
        // Empty or null isvideo hides the video link; the empty case must be caught here because
        // "1".endsWith("") is true.
        if (TextUtils.isEmpty(isvideo)) {
            txt_video.setVisibility(View.GONE);
        } else {
            // For a non-empty isvideo, "1".endsWith(isvideo) holds only when isvideo is exactly
            // "1". So "1" shows the link, while "0", "10", "11" or "true" all fall to GONE.
            if ("1".endsWith(isvideo)) {
                txt_video.setVisibility(View.VISIBLE);
            } else if ("0".endsWith(isvideo)) {
                txt_video.setVisibility(View.GONE);
            } else {
                txt_video.setVisibility(View.GONE);
            }
        }
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is the dialog's own dismiss control, since the layout has no
                // AlertDialog buttons.
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Same dialog as showDialogAll, except that the all-info link is explicitly set visible before
     * showing.
     */
    public void showDialogAllIsVisible(Context context, RacingInfoCommentBean bean, String isvideo, String ispigeon, final OnClickAllInfoListener onClickAllInfoListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog_all, null);
        setInfo(bean, view);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView txt_all = view.findViewById(R.id.txt_all);
        TextView txt_pigeon_all = view.findViewById(R.id.txt_pigeon_all);
        ImageView img_icon_cancel = view.findViewById(R.id.img_icon_cancel);
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllInfo();
                }
            }
        });
        final TextView txt_video = view.findViewById(R.id.txt_video);
        txt_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickVideoListener();
                }
            }
        });
        txt_pigeon_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllPigeonListener();
                }
            }
        });
        // Forces the all-info link on regardless of the visibility the layout declares for it.
        txt_all.setVisibility(View.VISIBLE);
        // Same video rule as showDialogAll: only an isvideo of exactly "1" shows the link.
        if (TextUtils.isEmpty(isvideo)) {
            txt_video.setVisibility(View.GONE);
        } else {
            if ("1".endsWith(isvideo)) {
                txt_video.setVisibility(View.VISIBLE);
            } else if ("0".endsWith(isvideo)) {
                txt_video.setVisibility(View.GONE);
            } else {
                txt_video.setVisibility(View.GONE);
            }
        }
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Same dialog as showDialogAll, but with the pigeon-list link hidden. onClickAllPigeonListener
     * therefore cannot fire from this dialog.
     */
    public void showDialogAllEnd(Context context, RacingInfoCommentBean bean, String isvideo, final OnClickAllInfoListener onClickAllInfoListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog_all, null);
        setInfo(bean, view);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView txt_all = view.findViewById(R.id.txt_all);
        TextView txt_pigeon_all = view.findViewById(R.id.txt_pigeon_all);
        ImageView img_icon_cancel = view.findViewById(R.id.img_icon_cancel);
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllInfo();
                }
            }
        });
        final TextView txt_video = view.findViewById(R.id.txt_video);
        txt_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickVideoListener();
                }
            }
        });
        // GONE both hides the link and removes its space from the layout.
        txt_pigeon_all.setVisibility(View.GONE);
        // The listener is still attached but unreachable while the view stays GONE.
        txt_pigeon_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllPigeonListener();
                }
            }
        });

        // Same video rule as the other variants: only an isvideo of exactly "1" makes the link
        // visible.
        if (TextUtils.isEmpty(isvideo)) {
            txt_video.setVisibility(View.GONE);
        } else {
            if ("1".endsWith(isvideo)) {
                txt_video.setVisibility(View.VISIBLE);
            } else if ("0".endsWith(isvideo)) {
                txt_video.setVisibility(View.GONE);
            } else {
                txt_video.setVisibility(View.GONE);
            }
        }
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Combines the two variations: the pigeon-list link is hidden and the all-info link is forced
     * visible.
     */
    public void showDialogAllEndIsVisible(Context context, RacingInfoCommentBean bean, String isvideo, String ispigeon, final OnClickAllInfoListener onClickAllInfoListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog_all, null);
        setInfo(bean, view);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView txt_all = view.findViewById(R.id.txt_all);
        TextView txt_pigeon_all = view.findViewById(R.id.txt_pigeon_all);
        ImageView img_icon_cancel = view.findViewById(R.id.img_icon_cancel);
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllInfo();
                }
            }
        });
        final TextView txt_video = view.findViewById(R.id.txt_video);
        txt_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickVideoListener();
                }
            }
        });
        // Hidden as in showDialogAllEnd, so only the all-info and video links can reach the
        // listener.
        txt_pigeon_all.setVisibility(View.GONE);
        txt_pigeon_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAllInfoListener != null) {
                    onClickAllInfoListener.onClickAllPigeonListener();
                }
            }
        });

        // Set after the pigeon link is hidden. This leaves all-info as the only link shown
        // unconditionally.
        txt_all.setVisibility(View.VISIBLE);


        if (TextUtils.isEmpty(isvideo)) {
            txt_video.setVisibility(View.GONE);
        } else {
            if ("1".endsWith(isvideo)) {
                txt_video.setVisibility(View.VISIBLE);
            } else if ("0".endsWith(isvideo)) {
                txt_video.setVisibility(View.GONE);
            } else {
                txt_video.setVisibility(View.GONE);
            }
        }
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Simpler result dialog with no listener. It uses the item_racing_dialog layout and a single
     * positive button labelled "取消" (Cancel) that dismisses it.
     */
    public void showDialog(Context context, RacingInfoCommentBean bean, String isvideo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog, null);
        setInfo(bean, view);
        // The positive button's handler dismisses the dialog through the DialogInterface it
        // receives, so no dialog reference is captured.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setView(view);
        // Created and shown inline because nothing afterwards needs the dialog reference.
        builder.create().show();

    }

    /**
     * Fills the shared result fields from result_info.get(0); a null or empty list throws before
     * any text is set. Every text field except ranking shows its bare label when the value is
     * empty, null or the literal string "null". For example, an address of "null" gives "地址：".
     */
    private void setInfo(RacingInfoCommentBean bean, View view) {
        TextView txt_record_xiazhu = view.findViewById(R.id.txt_record_xiazhu);
        TextView txt_record = view.findViewById(R.id.txt_record);
        TextView txt_pigeon_master = view.findViewById(R.id.txt_pigeon_master);
        TextView txt_feather_color = view.findViewById(R.id.txt_feather_color);
        TextView txt_speed = view.findViewById(R.id.txt_speed);
        TextView txt_loop_no = view.findViewById(R.id.txt_loop_no);
        TextView txt_back_time = view.findViewById(R.id.txt_back_time);
        TextView txt_address = view.findViewById(R.id.txt_address);
        TextView txt_prize = view.findViewById(R.id.txt_prize);
        TextView txt_prize_golden = view.findViewById(R.id.txt_prize_golden);
        // Ranking is only checked for empty or null, which shows "关赛名次：未归" (not returned). A
        // literal "null" string passes through as "关赛名次：null".
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getRanking())) {
            txt_record.setText("关赛名次：未归");
        } else {
            txt_record.setText("关赛名次：" + bean.getResult_info().get(0).getRanking());
        }

        // This view stays hidden here; only the three-argument setInfo shows it.
        txt_record_xiazhu.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getPigeonMaster()) || "null".equals(bean.getResult_info().get(0).getPigeonMaster())) {
            txt_pigeon_master.setText("鸽主：");
        } else {
            txt_pigeon_master.setText("鸽主：" + bean.getResult_info().get(0).getPigeonMaster());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getFeatherColor()) || "null".equals(bean.getResult_info().get(0).getFeatherColor())) {
            txt_feather_color.setText("羽色：");
        } else {
            txt_feather_color.setText("羽色：" + bean.getResult_info().get(0).getFeatherColor());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getRCILoopNo()) || "null".equals(bean.getResult_info().get(0).getRCILoopNo())) {
            txt_loop_no.setText("足环号：");
        } else {
            txt_loop_no.setText("足环号：" + bean.getResult_info().get(0).getRCILoopNo());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(bean.getResult_info().get(0).getMinuteSpeed())) {
            txt_speed.setText("速度：");
        } else {
            txt_speed.setText("速度：" + bean.getResult_info().get(0).getMinuteSpeed());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getHomingTime()) || "null".equals(bean.getResult_info().get(0).getHomingTime())) {
            txt_back_time.setText("归巢时间：");
        } else {
            txt_back_time.setText("归巢时间：" + bean.getResult_info().get(0).getHomingTime());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getAddress()) || "null".equals(bean.getResult_info().get(0).getAddress())) {
            txt_address.setText("地址：");
        } else {
            txt_address.setText("地址：" + bean.getResult_info().get(0).getAddress());
        }
        // First pass sets the prize from Money, but the block below always overwrites it.
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getMoney()) || "null".equals(bean.getResult_info().get(0).getMoney())) {
            txt_prize.setText("奖励：");
        } else {
            txt_prize.setText("奖励：" + bean.getResult_info().get(0).getMoney());
        }

        // Final prize text: a non-null PrizeName wins even when it is empty or "null", giving
        // "奖励：" or "奖励：null". When PrizeName is null, the Money rule repeats. Traced: PrizeName
        // null and Money "200" gives "奖励：200"; PrizeName "A" with any Money gives "奖励：A".
        if (bean.getResult_info().get(0).getPrizeName() == null) {
            if ("null".equals(bean.getResult_info().get(0).getMoney()) || TextUtils.isEmpty(bean.getResult_info().get(0).getMoney())) {
                txt_prize.setText("奖励：");
            } else {
                txt_prize.setText("奖励：" + bean.getResult_info().get(0).getMoney());
            }
        } else {
            txt_prize.setText("奖励：" + bean.getResult_info().get(0).getPrizeName());
        }


        // Shows the bare ranking with no label, or "未归" when it is empty. For example, ranking "5"
        // shows "5".
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getRanking())) {
            txt_prize_golden.setText("未归");
        } else {
            txt_prize_golden.setText(bean.getResult_info().get(0).getRanking());
        }
    }

    /**
     * Parses data as JSON into a RacingInfoCommentBean before filling the view. Gson returns null
     * for null input and throws JsonSyntaxException for malformed text. A null bean then throws
     * inside setInfo, so in both cases no dialog appears.
     */
    public void showDialog(Context context, String data, String isvideo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog, null);
        Gson gson = new Gson();
        RacingInfoCommentBean bean = gson.fromJson(data, RacingInfoCommentBean.class);
        setInfo(bean, view);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setView(view);
        builder.create().show();

    }

    /**
     * Like the JSON overload, but takes a caller-formatted ranking string and fills the view
     * through the three-argument setInfo.
     */
    public void showDialog(Context context, String data, String ranking, String isvideo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog, null);
        Gson gson = new Gson();
        RacingInfoCommentBean bean = gson.fromJson(data, RacingInfoCommentBean.class);
        // The three-argument setInfo splits ranking on the full-width colon. A ranking without "："
        // and text after it throws here, before the dialog is shown.
        setInfo(bean, view, ranking);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setView(view);
        builder.create().show();

    }

    /**
     * Builds exactly the same dialog as the four-argument overload, from the same data and ranking
     * strings.
     */
    public void showDialog(Context context, String data, String ranking, String isvideo, boolean isseasononcontinue) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_dialog, null);
        Gson gson = new Gson();
        RacingInfoCommentBean bean = gson.fromJson(data, RacingInfoCommentBean.class);
        setInfo(bean, view, ranking);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setView(view);
        builder.create().show();

    }

    /**
     * Variant of setInfo for a caller-supplied ranking. It shows the bean's own ranking in
     * txt_record_xiazhu and the caller's ranking in txt_record, and puts the part after the first
     * "：" into txt_prize_golden. For example, "X：12" gives "12", and "a：b：c" gives "b". split
     * drops trailing empty strings, so a null ranking, "X：" or text without "：" throws on the [1]
     * index.
     */
    private void setInfo(RacingInfoCommentBean bean, View view, String ranking) {
        TextView txt_record_xiazhu = view.findViewById(R.id.txt_record_xiazhu);
        TextView txt_record = view.findViewById(R.id.txt_record);
        TextView txt_pigeon_master = view.findViewById(R.id.txt_pigeon_master);
        TextView txt_feather_color = view.findViewById(R.id.txt_feather_color);
        TextView txt_speed = view.findViewById(R.id.txt_speed);
        TextView txt_loop_no = view.findViewById(R.id.txt_loop_no);
        TextView txt_back_time = view.findViewById(R.id.txt_back_time);
        TextView txt_address = view.findViewById(R.id.txt_address);
        TextView txt_prize = view.findViewById(R.id.txt_prize);
        TextView txt_prize_golden = view.findViewById(R.id.txt_prize_golden);
        // Like the other fields, ranking gets the empty or "null" check, so a missing ranking
        // shows the bare label.
        txt_record_xiazhu.setText("关赛名次：" + (TextUtils.isEmpty(bean.getResult_info().get(0).getRanking()) || "null".equals(bean.getResult_info().get(0).getRanking()) ? "" : bean.getResult_info().get(0).getRanking()));
        // Shown here, unlike the two-argument setInfo, which hides this view.
        txt_record_xiazhu.setVisibility(View.VISIBLE);
        // The caller's string goes in verbatim, label and all, while the bean's ranking appears in
        // txt_record_xiazhu above.
        txt_record.setText(ranking);

        // The remaining fields follow the same rule as the two-argument setInfo: an empty, null or
        // "null" value leaves only the label.
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getPigeonMaster()) || "null".equals(bean.getResult_info().get(0).getPigeonMaster())) {
            txt_pigeon_master.setText("鸽主：");
        } else {
            txt_pigeon_master.setText("鸽主：" + bean.getResult_info().get(0).getPigeonMaster());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getFeatherColor()) || "null".equals(bean.getResult_info().get(0).getFeatherColor())) {
            txt_feather_color.setText("羽色：");
        } else {
            txt_feather_color.setText("羽色：" + bean.getResult_info().get(0).getFeatherColor());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getRCILoopNo()) || "null".equals(bean.getResult_info().get(0).getRCILoopNo())) {
            txt_loop_no.setText("足环号：");
        } else {
            txt_loop_no.setText("足环号：" + bean.getResult_info().get(0).getRCILoopNo());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(bean.getResult_info().get(0).getMinuteSpeed())) {
            txt_speed.setText("速度：");
        } else {
            txt_speed.setText("速度：" + bean.getResult_info().get(0).getMinuteSpeed());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getHomingTime()) || "null".equals(bean.getResult_info().get(0).getHomingTime())) {
            txt_back_time.setText("归巢时间：");
        } else {
            txt_back_time.setText("归巢时间：" + bean.getResult_info().get(0).getHomingTime());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getAddress()) || "null".equals(bean.getResult_info().get(0).getAddress())) {
            txt_address.setText("地址：");
        } else {
            txt_address.setText("地址：" + bean.getResult_info().get(0).getAddress());
        }
        if (TextUtils.isEmpty(bean.getResult_info().get(0).getMoney()) || "null".equals(bean.getResult_info().get(0).getMoney())) {
            txt_prize.setText("奖励：");
        } else {
            txt_prize.setText("奖励：" + bean.getResult_info().get(0).getMoney());
        }

        // Same prize precedence as the two-argument setInfo: a non-null PrizeName overrides Money,
        // including when it is empty.
        if (bean.getResult_info().get(0).getPrizeName() == null) {
            if ("null".equals(bean.getResult_info().get(0).getMoney()) || TextUtils.isEmpty(bean.getResult_info().get(0).getMoney())) {
                txt_prize.setText("奖励：");
            } else {
                txt_prize.setText("奖励：" + bean.getResult_info().get(0).getMoney());
            }
        } else {
            txt_prize.setText("奖励：" + bean.getResult_info().get(0).getPrizeName());
        }

        // ranking has the form "label：value"; show only the value part
        txt_prize_golden.setText(ranking.split("\\：")[1]);
    }

    /**
     * 赛事信息弹窗接口
     */
    public interface OnClickAllInfoListener {
        /**
         * Fired by the txt_all link in all four "All" dialogs; the dialog stays open after it.
         */
        void onClickAllInfo();

        /**
         * Fired by the txt_pigeon_all link, which is visible only in showDialogAll and
         * showDialogAllIsVisible.
         */
        void onClickAllPigeonListener();

        /**
         * Fired by the txt_video link, which is visible only when isvideo is exactly "1".
         */
        void onClickVideoListener();
    }
}
