/*
 * Runs the main menu. On create it opens the settings store and writes the progress file as "0|0"
 * when none exists. It then wires Play to the level list and the two toggles to the sound and
 * timer flags. Each toggle writes its new value through EarnCoin as soon as it is flipped.
 */
package com.peltafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Main menu: Play opens the level list, and the toggles switch the sound and timer settings.
 */
public class MainActivity extends Activity {
	EarnCoin settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		settings = new EarnCoin(getApplicationContext());
		// ListLevel and contain_item read "level|coins" from this file, so a first start writes it.
		if (!getFileStreamPath("thewords.dat").exists()) {
			try (FileOutputStream out = openFileOutput("thewords.dat", MODE_PRIVATE)) {
				out.write("0|0".getBytes());
			} catch (IOException e) {
				// A failed first write aborts start-up rather than leaving later screens with no
				// progress file to read.
				throw new IllegalStateException(e);
			}
		}
		Button play = findViewById(R.id.btn_play);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ListLevel.class));
			}
		});
		ToggleButton sound = findViewById(R.id.toggle_sound);
		// Checked from the stored value before the listener is attached, so this first set does
		// not write the setting back.
		sound.setChecked(settings.isSoundEnabled());
		sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				settings.setSoundEnabled(isChecked);
			}
		});
		ToggleButton timer = findViewById(R.id.toggle_timer);
		timer.setChecked(settings.isAlarmEnabled());
		timer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				settings.setAlarmEnabled(isChecked);
			}
		});
	}
}
