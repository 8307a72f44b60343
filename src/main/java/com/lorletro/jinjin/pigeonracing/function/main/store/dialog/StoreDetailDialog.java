/*
 * Singleton helper that shows an information dialog built from the store detail layout. One method
 * shows the layout as it stands, and the other first fills its title and content text. Both are
 * cancelable and close when the close image is tapped.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

public class StoreDetailDialog {
    /**
     * Created eagerly and stateless, so repeated calls share one instance and each builds its own
     * view.
     */
    private static StoreDetailDialog ourInstance = new StoreDetailDialog();

    public static StoreDetailDialog getInstance() {
        return ourInstance;
    }

    private StoreDetailDialog() {
    }


    /**
     * Sets no text, so the dialog shows whatever title and content the layout itself defines.
     */
    public void showScoreDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_detail, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txt_cancel);
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Same layout and closing behaviour as showScoreDialog, with title and info written into the
     * view before it is attached to the builder.
     */
    public void showRuleDialog(Context context, String title, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_detail, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView txtContent = (TextView) view.findViewById(R.id.txt_content);
        txtTitle.setText(title);
        txtContent.setText(info);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txt_cancel);
        // Built after the text is set, so the first frame already shows the given title and info.
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

}
