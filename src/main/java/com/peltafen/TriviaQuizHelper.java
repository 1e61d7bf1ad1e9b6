/*
 * Keeps the question bank in an SQLite table. onCreate makes the table, allQuestion copies the
 * asset lines into it, and getAllOfTheQuestions returns every row ordered by id, so list position
 * i is line i of the file. allQuestion appends without clearing, so each call adds the whole file
 * again. The subclass reuses all of this under another file name through the protected
 * constructor.
 */
package com.peltafen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The question bank: one table filled from the assets file questions.txt, one question a line as
 * question|optA|optB|optC|optD|answer, and read back in file order.
 */
public class TriviaQuizHelper extends SQLiteOpenHelper {
	private static final String TABLE = "quiz";
	private final Context context;

	public TriviaQuizHelper(Context context) {
		this(context, "TQuiz.db");
	}

	protected TriviaQuizHelper(Context context, String name) {
		// Version 1 with no cursor factory; onCreate runs when the named database is first
		// created.
		super(context, name, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT,"
				+ " optA TEXT, optB TEXT, optC TEXT, optD TEXT, answer TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// only version 1 exists
	}

	/** Adds every line of the data file as a row. */
	public void allQuestion() {
		SQLiteDatabase db = getWritableDatabase();
		// All inserts share one transaction. Any exception skips setTransactionSuccessful, so
		// endTransaction in finally rolls back and no partial file is kept.
		db.beginTransaction();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open("questions.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The bar is escaped because split takes a regex. Trailing empty fields are
				// dropped, so a line with an empty answer or fewer than six fields makes an index
				// throw, rolling back every insert.
				String[] f = line.split("\\|");
				ContentValues values = new ContentValues();
				values.put("question", f[0]);
				values.put("optA", f[1]);
				values.put("optB", f[2]);
				values.put("optC", f[3]);
				values.put("optD", f[4]);
				values.put("answer", f[5]);
				db.insert(TABLE, null, values);
			}
			db.setTransactionSuccessful();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			db.endTransaction();
		}
	}

	public List<TriviaQuestion> getAllOfTheQuestions() {
		List<TriviaQuestion> list = new ArrayList<TriviaQuestion>();
		Cursor c = getReadableDatabase().query(TABLE, new String[] {"question", "optA", "optB", "optC", "optD", "answer"},
				null, null, null, null, "id");
		while (c.moveToNext()) {
			list.add(new TriviaQuestion(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getString(5)));
		}
		c.close();
		return list;
	}
}
