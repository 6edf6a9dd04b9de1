/*
 * Keeps favourite SMS texts in one SQLite table of auto-numbered rows with a NAME text column, and
 * offers insert, delete-by-text and read-all. Each operation asks the helper for the writable
 * database. onCreate builds the table, and onUpgrade drops and rebuilds it, so stored rows are
 * lost when the version changes.
 */
package com.smart.sms.collection.nav;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SmsDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Sms.db";
    public static final String TABLE_NAME = "sms_table";
    public static final String COL_2 = "NAME";
    public SmsDatabase(Context context){
        super(context,DATABASE_NAME,null,1);
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table " + TABLE_NAME +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "NAME TEXT)");
    }
    public boolean deleteFavourite(String sms)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete returns how many rows it removed, and every row whose NAME equals sms goes, so a
        // text stored twice is cleared in one call; any count above zero gives true.
        int isDeleted = db.delete(TABLE_NAME,"NAME = ?",new String[]{sms});
        if(isDeleted==0)
            return false;
        return true;
    }
    public Cursor getAllSms(){
        SQLiteDatabase db = this.getWritableDatabase();
        // The cursor stays open over every column of every row, so the caller must close it, as
        // readNames does.
        Cursor res = db.rawQuery("select * from "+TABLE_NAME,null);
        return res;
    }
    public boolean addFavourite(String sms)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put(COL_2,sms);
        // The insert returns the new row ID, or -1 when no row was written, and -1 is the only
        // value mapped to false.
        long result = db.insertWithOnConflict(TABLE_NAME,null,values,SQLiteDatabase.CONFLICT_IGNORE);
        if(result==-1)
            return false;
        else
            return true;

    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Dropping before onCreate lets the same create statement run again on an upgraded
        // database.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);
    }
}
