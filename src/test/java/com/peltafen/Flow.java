package com.peltafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Walks the app as a player does: level list, stage grid, quiz screen. */
final class Flow {
	static final int[] OPTIONS = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD};

	/**
	 * Progress store the game screens use; tests seed and read keys such as count_answer2 here.
	 */
	static SharedPreferences index() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("index", Context.MODE_PRIVATE);
	}

	/**
	 * Writes the same "0|0" MainActivity writes on first start, since tests open later screens
	 * without the main menu.
	 */
	static void words() throws IOException {
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("thewords.dat", Context.MODE_PRIVATE)) {
			out.write("0|0".getBytes());
		}
	}

	/**
	 * Splits exactly as TriviaQuizHelper does, so entry i matches row i of the bank.
	 */
	static List<String[]> questions() throws IOException {
		List<String[]> lines = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open("questions.txt"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null; ) lines.add(line.split("\\|"));
		}
		return lines;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static <T extends Activity> T follow(Activity from, Class<?> expected) {
		// Fails unless the next started intent targets the expected class, then starts that class
		// with the same intent so its extras carry over.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity((Class) expected, intent).setup().get();
	}

	static View item(AdapterView<?> list, int position) {
		// Builds the row straight from the adapter with no recycled view, so clicks work without
		// laying out the list.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps row n of the level list and returns the stage grid it opens. */
	static contain_item grid(int row) {
		ListLevel list = Robolectric.buildActivity(ListLevel.class).setup().get();
		item(list.listlvl, row).findViewById(R.id.stage_layout).performClick();
		return follow(list, contain_item.class);
	}

	/** Taps a cell of the grid and returns the quiz screen it opens. */
	static MainGameActivity cell(contain_item grid, int position) {
		item(grid.questionGrid, position).findViewById(R.id.logo_image_view).performClick();
		// Grids carry stage = row + 1 (row 10 gives 11), so stage 1 is the Quran row, whose cells
		// open TheGame.
		return follow(grid, grid.getIntent().getIntExtra("stage", 0) == 1 ? TheGame.class : MainGameActivity.class);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** The option button showing the given text, or with right false the first one that does not. */
	static Button option(Activity game, String answer, boolean right) {
		for (int id : OPTIONS) {
			Button b = game.findViewById(id);
			// With right false this returns the first option whose text differs from answer, so
			// some wrong option.
			if (b.getText().toString().equals(answer) == right) return b;
		}
		throw new AssertionError("no such option");
	}

	/** Taps an option and waits out the two seconds before it is judged. */
	static void answer(Activity game, String answer, boolean right) {
		option(game, answer, right).performClick();
		idle(2000);
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock, running every posted or delayed task that falls
		// due in the span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
