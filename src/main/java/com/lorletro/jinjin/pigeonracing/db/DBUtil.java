/*
 * Lazily creates one shared DBUtil holding the first caller's Context and an InfoSQLiteHelper
 * built from it; later calls ignore their context argument.
 */
package com.lorletro.jinjin.pigeonracing.db;

import android.content.Context;

/**
 * 数据库帮助类
 */

public class DBUtil {
    private Context context;
    private InfoSQLiteHelper helper;
    private static DBUtil util;
    public static DBUtil getInstance(Context context){
        if(util == null){
            util = new DBUtil(context);
        }
        return util;
    }

    private DBUtil(Context context){
        this.context = context;
        helper = new InfoSQLiteHelper(context);
    }
}
