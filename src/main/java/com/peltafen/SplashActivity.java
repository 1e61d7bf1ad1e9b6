/*
 * Shows a full-screen splash screen that plays an intro sound when EarnCoin reports sound as
 * enabled and starts a bundled video. A background thread waits about seven seconds, then opens
 * MainActivity and finishes. settings is assigned before playSound runs because playSound reads
 * it.
 */
package com.peltafen;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

public class SplashActivity extends Activity {
    ImageView img_logo ;
    MediaPlayer mediaPlayer ;
    EarnCoin settings ;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing otherwise.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        settings = new EarnCoin(getApplicationContext()) ;
        playSound(R.raw.introga);
        VideoView videoView = findViewById(R.id.videoView1);
        // The android.resource URI names the raw video by its resource id under the app's package,
        // so the package part must match the app's own package.
        videoView.setVideoURI(Uri.parse("android.resource://com.peltafen/" + R.raw.intro_video));
        videoView.requestFocus();
        videoView.start();
        Thread timer = new Thread(){
            public void run(){
                try{
                    int logoTimer = 0;
                    // Seventy sleeps of 100 ms make up the 7000 ms wait.
                    while(logoTimer < 7000){
                        sleep(100);
                        logoTimer = logoTimer +100;
                    };
                }catch (InterruptedException e){
                    // an interruption only ends the wait early
                } finally{
                // In finally, so an interrupted wait still moves on to MainActivity, unless back
                // has already closed the splash.
                if (!isFinishing()) startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        };
        timer.start();
    }
    /**
     * MediaPlayer.create can return null, so the player is started only after that check, and it
     * is released once playback completes.
     */
    private void playSound(int resSnd) {
    	if(settings.isSoundEnabled()){		
    	mediaPlayer = MediaPlayer.create(getApplicationContext(), resSnd);
    	 if (mediaPlayer != null) {
    		 mediaPlayer.start(); 
    		 mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			 @Override
    			 public void onCompletion(MediaPlayer mp) {
    				 mp.reset();
    				 mp.release();
    				 }
    			 });
    		 }
    }}
}
