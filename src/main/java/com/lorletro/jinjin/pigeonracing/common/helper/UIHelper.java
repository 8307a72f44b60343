/*
 * Static helpers for common screen tasks: starting an activity, optionally with string extras;
 * filling a Toolbar's custom title view; showing a short Snackbar; and opening or closing a
 * progress dialog. Nothing is kept between calls, and each method acts only on its arguments.
 */
package com.lorletro.jinjin.pigeonracing.common.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

import java.util.HashMap;
import java.util.Set;

/**
 * 界面助手类
 */

public class UIHelper {
    public static void toActivity(Context context,Class<?> targetClass){
        Intent intent = new Intent(context, targetClass);
        context.startActivity(intent);
    }
    public static void toActivity(Context context,Class<?> targetClass, HashMap<String,String> paras){
        Intent intent = new Intent(context, targetClass);
        // A null or empty map starts the activity with no extras; otherwise each entry becomes one
        // String extra under its own key.
        if(paras != null){
            Set<String> ks = paras.keySet();
            if(ks != null && ks.size() > 0){
                for(String key:ks){
                    intent.putExtra(key, paras.get(key));
                }
            }
        }
        context.startActivity(intent);
    }

    public static void setToolBar(Toolbar toolBar, String title){
        toolBar.setVisibility(View.VISIBLE);
        // Blanks the built-in title so only the R.id.title TextView shows text; if the toolbar's
        // layout lacks that view, tv is null and the next line throws.
        toolBar.setTitle("");
        TextView tv = (TextView) toolBar.findViewById(R.id.title);
        tv.setText(title);
        tv.setVisibility(View.VISIBLE);
    }
    public static void setToolBar(Toolbar toolBar, String title, int resBack){
        toolBar.setVisibility(View.VISIBLE);
        toolBar.setTitle("");
        TextView tv = (TextView) toolBar.findViewById(R.id.title);
        tv.setText(title);
        tv.setVisibility(View.VISIBLE);
        toolBar.setNavigationIcon(resBack);//设置返回箭头
        toolBar.setLogoDescription("logo");
        // Right padding as wide as the back icon offsets the space the icon takes on the left. It
        // must follow setNavigationIcon so that getNavigationIcon returns the icon just set.
        tv.setPadding(0, 0, toolBar.getNavigationIcon().getIntrinsicWidth(), 0);//这句话很重要
    }

    /**
     * 不能用showSnack来显示加载信息
     * @param snackRoot
     * @param info
     */
    public static void showSnack(CoordinatorLayout snackRoot, String info){
        snackRoot.setVisibility(View.VISIBLE);
        Snackbar snackbar = Snackbar.make(snackRoot,info,Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public static ProgressDialog showProgressDialog(Context context, String info){
        // Opens the dialog with an empty title and returns it, so the caller can later pass it to
        // cancelProgressDialog.
        return ProgressDialog.show(context,"",info);
    }

    public static void cancelProgressDialog(ProgressDialog progressDialog){
        // A null dialog, or one already dismissed, is left alone.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }



}
