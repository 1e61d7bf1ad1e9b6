/*
 * Checks the screens that come before the quiz: the level list and the stage grid. Tests seed
 * counters in the "index" preferences, open screens through Flow, and assert on shown text, row
 * and cell counts, background images, toasts and the intent each tap starts.
 */
package com.peltafen;

import static com.peltafen.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void setUp() throws Exception {
		words();
	}

	@Test
	public void levelListShowsScoreAndRowsAndOpensStage() {
		// Twelve right answers over stages 0 and 1, plus misses in three error tiers, must show as
		// 106 coins.
		index().edit().putInt("count_answer0", 7).putInt("count_answer1", 5).putInt("error_answer", 1)
				.putInt("error_answer1", 2).putInt("error_answer2", 3).commit();
		ListLevel list = Robolectric.buildActivity(ListLevel.class).setup().get();
		assertEquals("106", text(list, R.id.coins_text));
		assertEquals(11, list.listlvl.getAdapter().getCount());
		View row = item(list.listlvl, 10).findViewById(R.id.stage_layout);
		// Row 10 is drawn with btn_s10 and opens the grid with stage 11, one past its row.
		assertEquals(R.drawable.btn_s10, shadowOf(row.getBackground()).getCreatedFromResId());
		row.performClick();
		Intent grid = shadowOf(list).getNextStartedActivity();
		assertEquals(contain_item.class.getName(), grid.getComponent().getClassName());
		assertEquals(11, grid.getIntExtra("stage", 0));
		ListLevel other = Robolectric.buildActivity(ListLevel.class).setup().get();
		other.findViewById(R.id.btn_back).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void everyRowOpensItsStageGrid() {
		String[] titles = {"من القرآن", "الحديث والسيرة", "أصول الدين", "مسائل فقهية", "تأريخ إسلامي",
				"خاصة بالنساء", "كتب ومؤلفون", "أسئلة الفيديوهات", "فقه رمضان", "أخلاقنا", "منوعات"};
		// These cell counts add up to 683, the number of lines the question bank holds.
		int[] cells = {57, 114, 67, 114, 70, 30, 31, 49, 27, 28, 96};
		for (int row = 0; row < 11; row++) {
			contain_item grid = grid(row);
			assertEquals(titles[row], text(grid, R.id.text_level));
			assertEquals(cells[row], grid.questionGrid.getAdapter().getCount());
		}
	}

	@Test
	public void gridTicksSolvedCellsAndOpensCellsInOrder() {
		// One solved cell in stage 2 gives 10 coins and ticks cell 0 only.
		index().edit().putInt("count_answer2", 1).putInt("index0_2", 0).commit();
		contain_item grid = grid(2);
		assertEquals("10", text(grid, R.id.coins_text));
		assertEquals(View.VISIBLE, item(grid.questionGrid, 0).findViewById(R.id.logo_check_view).getVisibility());
		assertEquals(View.INVISIBLE, item(grid.questionGrid, 1).findViewById(R.id.logo_check_view).getVisibility());
		item(grid.questionGrid, 2).findViewById(R.id.logo_image_view).performClick();
		// Cell 2 lies past the next unsolved cell, cell 1, so tapping it only shows a toast and
		// starts nothing.
		assertEquals("ينبغي حل الاسئلة بالترتيب", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(grid).getNextStartedActivity());
		MainGameActivity game = cell(grid, 1);
		assertEquals(2, game.getIntent().getIntExtra("stage", -1));
		// The game intent carries the row as stage and the cell as lvl.
		assertEquals(1, game.getIntent().getIntExtra("lvl", -1));
		assertTrue(cell(grid(0), 0) instanceof TheGame);
		contain_item back = grid(4);
		back.findViewById(R.id.btn_back).performClick();
		follow(back, ListLevel.class);
	}
}
