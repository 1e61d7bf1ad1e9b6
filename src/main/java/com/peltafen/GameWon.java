package com.peltafen;

import android.app.Activity;

/**
 * The screen MainGameActivity.gameWon() opens.
 */
public class GameWon extends Activity {
}
