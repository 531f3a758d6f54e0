/*
 * Keeps app settings in one SQLite table of name/value rows, each with an autoincrement integer
 * pid and text configname and configvalue columns. Rows can be read whole, inserted, deleted by
 * pid or name, and updated by pid or name. makeConfigIfNotExist adds a row only when no row has
 * that name. The schema does not make names unique, so a plain insert can add duplicates, and
 * update or delete by name touches every matching row.
 */
package com.px.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SystemConfigDB extends SQLiteOpenHelper {
  private static final String TAG = SystemConfigDB.class.getSimpleName();
  public static final String FIELD_id = "pid";
  public static final String FIELD_name = "configname";
  public static final String FIELD_value = "configvalue";
  
  /**
   * These are positions in select()'s cursor, which has every column in table order: pid 0,
   * configname 1, configvalue 2.
   */
  public static final int NAME_FIELD_INDEX = 1;
  public static final int VALUE_FIELD_INDEX = 2;
  private static final String DATABASE_NAME = "px_db";
  private static final String TABLE_NAME = "config_table";
  /**
   * Passed to the superclass; opening with a higher number runs onUpgrade.
   */
  private static final int DATABASE_VERSION = 1;
  
  public SystemConfigDB(Context context) 
  {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
      String sql = "CREATE TABLE " + TABLE_NAME + " ("
      		+FIELD_id +" INTEGER primary key autoincrement,  "
      		+FIELD_name+" text,  "
      		+FIELD_value+" text"
              + ")";

      db.execSQL(sql);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
      // Drops the table and every setting stored in it.
      String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;

      db.execSQL(sql);
  }

  public Cursor select() 
  {
      SQLiteDatabase db = this.getReadableDatabase();
      // Null columns, selection and ordering return all columns of every row in the order the
      // database yields them; the caller owns the cursor.
      Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
      return cursor;  
  }
  
  public long insert(String name, String value) 
  {
      SQLiteDatabase db = this.getWritableDatabase();
      ContentValues cv = new ContentValues();
      cv.put(FIELD_name, name);
      cv.put(FIELD_value, value);
      // SQLiteDatabase.insert returns the new row id, or -1 on failure.
      long row = db.insert(TABLE_NAME, null, cv);
      return row;
  }

  public void delete(int id) 
  {
      SQLiteDatabase db = this.getWritableDatabase();
      String where = FIELD_id+" = ?";
      // The id is bound as text to the ? placeholder, not joined into the SQL.
      String[] whereValue ={ Integer.toString(id) };
      db.delete(TABLE_NAME, where, whereValue);
  }
  
  public void delete(String name) 
  {
      SQLiteDatabase db = this.getWritableDatabase();
      String where = FIELD_name+" = ?";
      String[] whereValue ={ name };
      db.delete(TABLE_NAME, where, whereValue);
  }
  
  public void update(int id,String value) {
      SQLiteDatabase db = this.getWritableDatabase();
      String where = FIELD_id+" = ?";
      String[] whereValue = { Integer.toString(id) };

      ContentValues cv = new ContentValues();
      cv.put(FIELD_value, value);
      db.update(TABLE_NAME, cv, where, whereValue);
  }
  
  /**
   * This updates every row whose configname equals name, and it does nothing if none match.
   */
  public void update(String name,String value) {
      SQLiteDatabase db = this.getWritableDatabase();
      String where = FIELD_name+" = ?";
      String[] whereValue = { name };

      ContentValues cv = new ContentValues();
      cv.put(FIELD_value, value);
      db.update(TABLE_NAME, cv, where, whereValue);
  }
  
  public boolean makeConfigIfNotExist(String strConfigName,String strConfigValue){
	  boolean bRet = false;
	  // The name is bound to the placeholder, and the query returns one pid per row with that
	  // name.
	  String strSql = "select pid from config_table where configname=?";
	  SQLiteDatabase db = this.getReadableDatabase();
	  Cursor cursor = db.rawQuery(strSql, new String[]{ strConfigName });
	    // A count of 0 means the name is absent, so the row is inserted and the method returns
	    // true. Otherwise nothing is written and it returns false.
	    if(cursor.getCount() == 0){
	    	insert(strConfigName,strConfigValue);
	    	bRet = true;
	    }else{
	    	bRet = false;
	    }
	return bRet;
  }
}
