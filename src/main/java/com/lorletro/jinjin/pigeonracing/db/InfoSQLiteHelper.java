/*
 * Defines the userInfo SQLite database at version 1 and creates its four tables the first time the
 * database is opened.
 */
package com.lorletro.jinjin.pigeonracing.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InfoSQLiteHelper extends SQLiteOpenHelper {

    public final static String DB_NAME = "userInfo";
    public final static int DB_VERSON = 1;// 数据库版本号

    public InfoSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSON);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table has an autoincrement integer id; flags such as isAvalable, isRead and
        // isDelete are INTEGER columns because SQLite has no boolean type.
        String sqlinfo = "CREATE TABLE users( id INTEGER PRIMARY KEY AUTOINCREMENT ,loginCode VARCHAR(30),MBID INTEGER,isAvalable INTEGER);";
        //添加用户头像昵称信息
        String sqlinfo1 = "CREATE TABLE userInfo1( id INTEGER PRIMARY KEY AUTOINCREMENT ,icon VARCHAR(300),nickname VARCHAR(100),userId VARCHAR(100));";
        String message = "CREATE TABLE message( id INTEGER PRIMARY KEY AUTOINCREMENT ,userId VARCHAR(30),time VARCHAR(30),title VARCHAR(100),content TEXT,isRead INTEGER,type INTEGER,url VARCHAR(300),isDelete INTEGER);";
        String notice = "CREATE TABLE notice( id INTEGER PRIMARY KEY AUTOINCREMENT,AID INTEGER,MySet INTEGER,MySort INTEGER,Title VARCHAR(150),PicturePath VARCHAR(500),URL VARCHAR(500),Content VARCHAR(300),Time VARCHAR(100),Picture VARCHAR(500));";
        // SQLiteOpenHelper runs onCreate inside a transaction, so if one statement fails, none of
        // the tables is kept.
        db.execSQL(sqlinfo);
        db.execSQL(sqlinfo1);
        db.execSQL(message);
        db.execSQL(notice);
    }

    /**
     * Runs when DB_VERSON rises above an installed database's version; with an empty body,
     * existing databases keep their old schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
