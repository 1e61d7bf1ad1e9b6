/*
 * Shows the wrong-answer screen: it reads its launch extras, bounces the wrong-answer text and
 * makes it visible after a delay, and sets one typeface on the text and the button. The button
 * opens MainGameActivity with "stage" reduced by one and "lvl" passed on unchanged. Back opens
 * contain_item with "stage" unchanged. sound() plays a one-shot clip and frees its player when the
 * clip ends.
 */
package com.peltafen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class PlayAgain extends Activity {
	MediaPlayer	mediaPlayer;
	int type = 0;
	Button  playAgain;
	TextView wrongAnsText;
	int typePlay ;
	int coin ;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_again);

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, since getInt is called on them directly; a
		// missing key reads as 0.
		type = extras.getInt("type");
		typePlay = extras.getInt("typePlay") ;
		coin = extras.getInt("coin") ;
		playAgain = findViewById(R.id.playAgainButton);
		wrongAnsText = findViewById(R.id.wrongAns) ;
		incorrectAnimation();
		
		playAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle extras = getIntent().getExtras();
				Intent i = new Intent(PlayAgain.this, MainGameActivity.class);
				// For example, an incoming stage of 3 reaches MainGameActivity as 2.
				i.putExtra("stage", extras.getInt("stage")-1);
				i.putExtra("lvl", extras.getInt("lvl"));
				finish() ;
				startActivity(i);
				finish();
			}
		});
		
		Typeface tb = Typeface.createFromAsset(getAssets(), "font6.ttf");
		playAgain.setTypeface(tb);
		wrongAnsText.setTypeface(tb);
	}

	@Override
	public void onBackPressed(){
		Bundle extras = getIntent().getExtras();
		Intent i = new Intent(PlayAgain.this,contain_item.class);
		// contain_item subtracts one itself to choose a category, so stage 3 here lists category
		// index 2.
		i.putExtra("stage", extras.getInt("stage"));
		finish();
		startActivity(i);
	}

	public void incorrectAnimation() {
		Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
		MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 60);
		myAnim.setInterpolator(interpolator);
		wrongAnsText.startAnimation(myAnim);

		// The bounce starts at once, but visibility is set only after 1500 ms.
		new Handler().postDelayed(new Runnable() {		
	         public void run() {
	        	wrongAnsText.setVisibility(View.VISIBLE);
	         }
		}, 1500);
	}

	public void sound(){
		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failure);
		if (mediaPlayer != null) {
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Reset and release free the native player once the clip has finished.
					mp.reset();
					mp.release();
				}
			});
		}
	}
}
