package com.peltafen;

/**
 * The quiz screen of the Quran stage (contain_item's first row, stage 0).
 */
public class TheGame extends MainGameActivity {
}
