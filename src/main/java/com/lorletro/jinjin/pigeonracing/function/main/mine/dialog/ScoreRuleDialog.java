/*
 * Shows one custom-styled layout in two ways. showScoreDialog shows the layout's own text.
 * showRuleDialog fills in the caller's title and body and empties the second text view. Each call
 * builds a new dialog, which the cancel image, back press or an outside tap can close.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

public class ScoreRuleDialog {

    private static ScoreRuleDialog ourInstance = new ScoreRuleDialog();

    public static ScoreRuleDialog getInstance() {
        return ourInstance;
    }

    private ScoreRuleDialog() {
    }

    public void showScoreDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = view.findViewById(R.id.txt_cancel);
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than a plain dismiss, so closing through the image counts as
                // a cancel, the same as back press.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public void showRuleDialog(Context context, String title, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_dialog, null);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtContent = view.findViewById(R.id.txt_content);
        TextView txtContent1 = view.findViewById(R.id.txt_content1);
        txtTitle.setText(title);
        txtContent.setText(info);
        // Cleared so that any text the layout puts in this view does not appear alongside the
        // rule.
        txtContent1.setText("");
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = view.findViewById(R.id.txt_cancel);
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Nothing here reports back to the caller. The dialog only displays the given text.
        dialog.show();
    }
}
