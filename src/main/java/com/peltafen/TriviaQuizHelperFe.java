package com.peltafen;

import android.content.Context;

/**
 * The same question bank as TriviaQuizHelper, kept in a database of its own.
 */
public class TriviaQuizHelperFe extends TriviaQuizHelper {
	public TriviaQuizHelperFe(Context context) {
		// Its own file name gives this bank a separate table, filled and read independently.
		super(context, "TQuizFe.db");
	}
}
