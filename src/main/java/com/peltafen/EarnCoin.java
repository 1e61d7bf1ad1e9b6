package com.peltafen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's settings: sound and its alarm (the question timer), both on until switched off.
 */
public class EarnCoin {
	private final SharedPreferences preferences;

	public EarnCoin(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public boolean isSoundEnabled() {
		return preferences.getBoolean("sound", true);
	}

	/**
	 * commit() writes before returning, so an EarnCoin built right after a toggle (as the tests
	 * do) reads the new value.
	 */
	public void setSoundEnabled(boolean enabled) {
		preferences.edit().putBoolean("sound", enabled).commit();
	}

	public boolean isAlarmEnabled() {
		return preferences.getBoolean("alarm", true);
	}

	public void setAlarmEnabled(boolean enabled) {
		preferences.edit().putBoolean("alarm", enabled).commit();
	}
}
