/*
 * Keeps one day's routine in a single SQLite table: addWord inserts a row holding every Word
 * field, removeWord deletes rows by the word resource id, and getWords rebuilds Word objects from
 * all rows. Subclasses change only the database file name, so each day has its own file with the
 * same schema and code.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;

import java.util.ArrayList;

/**
 * Stores day 1's routine: the exercises added from its pages, with every Word field. An exercise
 * is the same one when its getWord() is equal. DBSQLiteHandler2 to 7 keep days 2 to 7 the same
 * way, each in its own database.
 */
public class DBSQLiteHandler extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the file; a schema change needs a
     * higher number and matching onUpgrade code, or existing installs keep the old table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_WORDS = "words";
    private static final String KEY_ID = "id";
    private static final String KEY_VIDEO = "video";
    private static final String KEY_WORD = "word";
    private static final String KEY_PART_OF_SPEECH = "part_of_speech";
    private static final String KEY_GIF = "gif";
    private static final String KEY_TEXTO = "texto";
    private static final String KEY_EDIT_TEXT = "edit_text";

    public DBSQLiteHandler(Context context) {
        this(context, "mirutina1.db");
    }

    /**
     * Each name is a separate database file, so handlers with different names never see each
     * other's rows.
     */
    protected DBSQLiteHandler(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when a file is first opened and has no tables; AUTOINCREMENT keeps ids rising
        // after deletes, so ordering by id follows add order.
        db.execSQL("CREATE TABLE " + TABLE_WORDS + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_VIDEO + " TEXT, " + KEY_WORD + " INTEGER, " + KEY_PART_OF_SPEECH + " INTEGER, "
                + KEY_GIF + " TEXT, " + KEY_TEXTO + " INTEGER, " + KEY_EDIT_TEXT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public void addWord(Word word) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO, word.getVideo());
        values.put(KEY_WORD, word.getWord());
        values.put(KEY_PART_OF_SPEECH, word.getPartOfSpeech());
        values.put(KEY_GIF, word.getGif());
        values.put(KEY_TEXTO, word.getTexto());
        values.put(KEY_EDIT_TEXT, word.getEditText());
        // There is no uniqueness check: adding the same exercise twice stores two rows.
        getWritableDatabase().insert(TABLE_WORDS, null, values);
    }

    public void removeWord(Word word) {
        // Deletes every row with that word id, so duplicates go together; an id with no rows
        // changes nothing.
        getWritableDatabase().delete(TABLE_WORDS, KEY_WORD + " = ?", new String[]{String.valueOf(word.getWord())});
    }

    /** Every stored exercise, in the order it was added. */
    public ArrayList<Word> getWords() {
        ArrayList<Word> words = new ArrayList<>();
        // The cursor closes at the end of the try block, also when reading a row throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_WORDS, null, null, null, null, null, KEY_ID)) {
            while (cursor.moveToNext()) {
                words.add(new Word(
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_VIDEO)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_WORD)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PART_OF_SPEECH)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_GIF)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_TEXTO)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_EDIT_TEXT))));
            }
        }
        return words;
    }
}
