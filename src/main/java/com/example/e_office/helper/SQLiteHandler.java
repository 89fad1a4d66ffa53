/*
 * SQLiteOpenHelper for the "e_office" database, which has one user table keyed by id_user. addUser
 * clears the table before inserting, so it holds at most one row. getUserDetails reads that row
 * into a map keyed by column name. Each method opens and closes its own database handle.
 */
package com.example.e_office.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Keeps the signed-in user (one row) in a local SQLite table.
 */
public class SQLiteHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "e_office";
    private static final String TABLE_USER = "user";

    private static final String KEY_ID_USER = "id_user";
    private static final String KEY_NAMA = "nama";
    private static final String KEY_ROLE_ID = "role_id";

    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three columns are TEXT, so role_id is stored and returned as a string.
        db.execSQL("CREATE TABLE " + TABLE_USER + "(" + KEY_ID_USER + " TEXT PRIMARY KEY,"
                + KEY_NAMA + " TEXT," + KEY_ROLE_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it, so the stored user is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        onCreate(db);
    }

    /**
     * Replaces the stored user with the one who just signed in.
     */
    public void addUser(String idUser, String nama, String roleId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID_USER, idUser);
        values.put(KEY_NAMA, nama);
        values.put(KEY_ROLE_ID, roleId);
        // Deleting every row first keeps the one-user rule, so a second sign-in replaces the
        // first.
        db.delete(TABLE_USER, null, null);
        db.insert(TABLE_USER, null, values);
        db.close();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_USER, null, null, null, null, null, null);
        // With no stored user the map comes back empty rather than null, so get("role_id") yields
        // null.
        if (cursor.moveToFirst()) {
            user.put(KEY_ID_USER, cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID_USER)));
            user.put(KEY_NAMA, cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAMA)));
            user.put(KEY_ROLE_ID, cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROLE_ID)));
        }
        // The cursor and the database are closed before returning, once the values have been
        // copied into the map.
        cursor.close();
        db.close();
        return user;
    }
}
