/*
 * Keeps rows of phone, amount and the time each was added in one SQLite table, and returns them as
 * a cursor. SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored version is
 * below 2.
 */
package tk.welmetra.myservices;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DateFormat;
import java.util.Calendar;

public class DatabaseHelper extends SQLiteOpenHelper {


    private static final String TAG = "DatabaseHelper";
    private static final String TABLE_NAME = "trans_table";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "PHONE";
    private static final String COL_3 = "AMOUNT";
    private static final String COL_4 = "DATE_";


    public DatabaseHelper(Context context) {
        // The table name also serves as the database file name; raising the version number runs
        // onUpgrade on existing databases.
        super(context, TABLE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is assigned automatically. PHONE, AMOUNT and DATE_ are all TEXT, so amounts compare
        // and sort as strings.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + COL_1 +
                " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_2 + " TEXT, " +
                COL_3 + " TEXT, "+ COL_4 + " TEXT)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row, because the table is dropped and recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }


    public void drop(){
        SQLiteDatabase db = this.getWritableDatabase() ;
        // A null where clause deletes all rows but keeps the table.
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * phone is stored as PHONE and amount as AMOUNT. Returns false only when the insert reports
     * failure.
     */
    public boolean addData(String phone, String amount) {
        // Formatted with the device's default locale and time zone at insert time.
        String date = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, phone);
        contentValues.put(COL_3, amount);
        contentValues.put(COL_4, date);

        Log.d(TAG, "addData: Adding " + phone + ", " + amount + ", " + "fff" + " to " + TABLE_NAME);
        long result = db.insert(TABLE_NAME, null, contentValues);


        return result != -1;
    }

    /**
     * Returns all the data from database
     */
    public Cursor getData(){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME;
        // The caller owns the returned cursor and must close it; an empty table gives an empty
        // cursor.
        Cursor data = db.rawQuery(query, null);
        return data;
    }


}
