package com.peltafen;

import static com.peltafen.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	List<String[]> q;

	@Before
	public void setUp() throws Exception {
		words();
		q = questions();
	}

	@Test
	public void rightAnswerCountsMarksAndMovesOn() {
		MainGameActivity game = cell(grid(2), 0);
		assertEquals(q.get(114)[0], text(game, R.id.triviaQuestion));
		answer(game, q.get(114)[5], true);
		Dialog correct = ShadowDialog.getLatestDialog();
		assertTrue(correct.isShowing());
		assertEquals("الإجابة هي : " + q.get(114)[5], text(correct, R.id.txt_answer));
		assertEquals(1, index().getInt("count_answer2", 0));
		assertEquals(0, index().getInt("index0_2", -1));
		assertEquals("10", text(game, R.id.coins_text));
		correct.findViewById(R.id.dialogNext).performClick();
		assertEquals(q.get(115)[0], text(game, R.id.triviaQuestion));
	}

	@Test
	public void wrongAnswersCountErrorTiersAndReplayTheQuestion() {
		MainGameActivity game = cell(grid(3), 0);
		answer(game, q.get(181)[5], false);
		assertEquals(1, index().getInt("error_answer", 0));
		PlayAgain again = follow(game, PlayAgain.class);
		again.findViewById(R.id.playAgainButton).performClick();
		MainGameActivity replay = follow(again, MainGameActivity.class);
		assertEquals(3, replay.getIntent().getIntExtra("stage", -1));
		assertEquals(q.get(181)[0], text(replay, R.id.triviaQuestion));
		answer(replay, q.get(181)[5], false);
		assertEquals(1, index().getInt("error_answer1", 0));
		PlayAgain second = follow(replay, PlayAgain.class);
		second.onBackPressed();
		Intent grid = shadowOf(second).getNextStartedActivity();
		assertEquals(contain_item.class.getName(), grid.getComponent().getClassName());
		assertEquals(4, grid.getIntExtra("stage", 0));
	}

	@Test
	public void firstMissOnTheFirstQuestionIsAFirstTierError() {
		answer(cell(grid(1), 0), q.get(0)[5], false);
		assertEquals(1, index().getInt("error_answer", 0));
	}

	@Test
	public void lastAnswerOfStageShowsFinishRatedByMisses() {
		int[] ratings = {R.drawable.txt_exellent, R.drawable.txt_verygood, R.drawable.txt_good};
		for (int misses = 1; misses <= 3; misses++) {
			// With 29 solved, cell 29 is the last of stage 5's 30 cells. One, two and three misses
			// must choose the excellent, very good and good images and, after 5 seconds, show 3, 2
			// and 1 stars.
			index().edit().putInt("count_answer5", 29).putInt("wrong_answer5", misses).commit();
			MainGameActivity game = cell(grid(5), 29);
			answer(game, q.get(365 + 29)[5], true);
			Dialog finish = ShadowDialog.getLatestDialog();
			assertEquals(ratings[misses - 1], shadowOf(((ImageView) finish.findViewById(R.id.dialog_grid)).getDrawable()).getCreatedFromResId());
			idle(5000);
			int stars = 0;
			for (int id : new int[] {R.id.star3, R.id.star4, R.id.star5}) {
				if (finish.findViewById(id).getVisibility() == View.VISIBLE) stars++;
			}
			assertEquals(4 - misses, stars);
			finish.findViewById(R.id.ok).performClick();
			assertEquals(ListLevel.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void finishingAllQuestionsReturnsToMainMenu() {
		int[] sizes = {57, 114, 67, 114, 70, 29, 31, 49, 27, 28, 96};
		// Every stage is seeded full except stage 5, at 29 of its 30 cells, so the one right
		// answer below completes the game and OK leads to the main menu.
		for (int s = 0; s < 11; s++) index().edit().putInt("count_answer" + s, sizes[s]).commit();
		MainGameActivity game = cell(grid(5), 29);
		answer(game, q.get(365 + 29)[5], true);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		follow(game, MainActivity.class);
	}

	@Test
	public void deleteTwoHidesTwoWrongOptionsUntilUsedUp() {
		MainGameActivity game = cell(grid(1), 0);
		// The counter starts at 15 and shows 14 after one use; neither hidden button may hold the
		// right answer.
		assertEquals("15", text(game, R.id.bu_auid));
		game.findViewById(R.id.bu_del).performClick();
		idle(1000);
		int hidden = 0;
		for (int id : OPTIONS) {
			Button b = game.findViewById(id);
			if (b.getVisibility() != View.VISIBLE) {
				hidden++;
				assertTrue(!b.getText().toString().equals(q.get(0)[5]));
			}
		}
		assertEquals(2, hidden);
		assertEquals("14", text(game, R.id.bu_auid));
		// A count_del2 of 16 is past the 15 shown at start, so this use only raises a toast and
		// hides nothing.
		index().edit().putInt("count_del2", 16).commit();
		MainGameActivity spent = cell(grid(1), 0);
		spent.findViewById(R.id.bu_del).performClick();
		idle(1000);
		assertNotNull(ShadowToast.getLatestToast());
		for (int id : OPTIONS) assertEquals(View.VISIBLE, spent.findViewById(id).getVisibility());
	}

	@Test
	public void stopTimerHidesItselfAndStopsTheCountdown() {
		MainGameActivity game = cell(grid(1), 0);
		// The countdown starts on open; bu_ask hides itself and stops it, and with the alarm
		// setting off a new question never starts it.
		assertTrue(shadowOf(game.countDownTimer).hasStarted());
		game.findViewById(R.id.bu_ask).performClick();
		assertEquals(View.INVISIBLE, game.findViewById(R.id.bu_ask).getVisibility());
		assertFalse(shadowOf(game.countDownTimer).hasStarted());
		new EarnCoin(RuntimeEnvironment.getApplication()).setAlarmEnabled(false);
		assertFalse(shadowOf(cell(grid(1), 0).countDownTimer).hasStarted());
	}

	@Test
	public void changedQuestionIsTheOneJudged() {
		MainGameActivity game = cell(grid(1), 0);
		game.findViewById(R.id.bu_change).performClick();
		assertEquals(View.INVISIBLE, game.findViewById(R.id.bu_change).getVisibility());
		assertEquals(q.get(1)[0], text(game, R.id.triviaQuestion));
		answer(game, q.get(1)[5], true);
		assertEquals("الإجابة هي : " + q.get(1)[5], text(ShadowDialog.getLatestDialog(), R.id.txt_answer));
		assertEquals(1, index().getInt("count_answer1", 0));

		index().edit().putInt("count_answer0", 56).commit();
		game = cell(grid(0), 56);
		game.findViewById(R.id.bu_change).performClick();
		assertEquals(q.get(0)[0], text(game, R.id.triviaQuestion));
		for (int id : OPTIONS) assertTrue(game.findViewById(id).isEnabled());
	}

	@Test
	public void solvedQuestionOpensReadOnlyWithItsAnswerMarked() {
		// One solved answer stored under index0_1 makes cell 0 reopen read-only, with the right
		// option drawn with the selected background.
		index().edit().putInt("count_answer1", 1).putInt("index0_1", 0).commit();
		MainGameActivity game = cell(grid(1), 0);
		for (int id : OPTIONS) assertFalse(game.findViewById(id).isEnabled());
		Button right = option(game, q.get(0)[5], true);
		assertEquals(R.drawable.selected, shadowOf(right.getBackground()).getCreatedFromResId());
	}

	@Test
	public void quranStagePlaysTheLastQuestionsAndCountsThem() {
		MainGameActivity game = cell(grid(0), 0);
		// The Quran stage reads the file's last 57 lines, 626 to 682, in order.
		assertEquals(q.get(626)[0], text(game, R.id.triviaQuestion));
		answer(game, q.get(626)[5], true);
		assertEquals(1, index().getInt("count_answer0", 0));
		contain_item grid = grid(0);
		assertEquals(View.VISIBLE, item(grid.questionGrid, 0).findViewById(R.id.logo_check_view).getVisibility());
		assertEquals(q.get(627)[0], text(cell(grid, 1), R.id.triviaQuestion));
		// Quran cell 12 and stage 10 cell 2 keep their own solved marks.
		index().edit().putInt("count_answer0", 11).putInt("count_answer10", 1).commit();
		answer(cell(grid(0), 11), q.get(637)[5], true);
		answer(cell(grid(10), 1), q.get(531)[5], true);
		assertEquals(View.VISIBLE, item(grid(0).questionGrid, 11).findViewById(R.id.logo_check_view).getVisibility());
	}

	@Test
	public void fiftySeventhQuranAnswerEndsTheStage() {
		index().edit().putInt("count_answer0", 56).commit();
		MainGameActivity game = cell(grid(0), 56);
		answer(game, q.get(682)[5], true);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
	}

	@Test
	public void bothBanksAreFilledOnceInFileOrder() {
		MainGameActivity first = cell(grid(1), 0);
		// A second launch with the same intent must not fill the banks again: both must still hold
		// exactly 683 rows.
		Robolectric.buildActivity(MainGameActivity.class, first.getIntent()).setup();
		for (TriviaQuizHelper bank : new TriviaQuizHelper[] {new TriviaQuizHelper(RuntimeEnvironment.getApplication()),
				new TriviaQuizHelperFe(RuntimeEnvironment.getApplication())}) {
			List<TriviaQuestion> rows = bank.getAllOfTheQuestions();
			assertEquals(683, rows.size());
			for (int i = 0; i < 683; i++) {
				assertEquals(q.get(i)[0], rows.get(i).getQuestion());
				assertEquals(q.get(i)[5], rows.get(i).getAnswer());
			}
		}
	}
}
