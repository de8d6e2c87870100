package com.ralteza.calendariopuertorico;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps one note per month key. Column 0 is the key and column 1 the note, which is the column
 * the fragments read.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Notas.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "notas";
    private static final String COLUMN_ID = "id_mes";
    private static final String COLUMN_NOTA = "nota";

    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_NOTA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor readData(int idMes) {
        return getReadableDatabase().rawQuery("SELECT " + COLUMN_ID + ", " + COLUMN_NOTA + " FROM "
                + TABLE_NAME + " WHERE " + COLUMN_ID + " = ?", new String[]{String.valueOf(idMes)});
    }

    // The key is the primary key, so a second save for the same month replaces the first.
    public void addDate(int idMes, String nota) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ID, idMes);
        cv.put(COLUMN_NOTA, nota);
        SQLiteDatabase db = getWritableDatabase();
        db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }
}
