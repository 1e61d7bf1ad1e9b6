/*
 * Shows a list of eleven stage buttons with a score, and opens the stage screen for whichever
 * button is tapped. onCreate first loads the "index" preferences, the sound setting and the click
 * sound. It then fills the list model and reads level and coin fields from a private file through
 * readData. It computes the displayed score from per-question counters in the preferences.
 * MyAppAdapter builds each row with its own background and a click handler that finishes this
 * activity and opens contain_item with the 1-based stage number. The SoundPool created in
 * initSounds is shared by the click handlers through playSound and released in onDestroy.
 */
package com.peltafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ListLevel extends Activity
{
	public ListView listlvl;
	ArrayList<ProfileModel> profileModelArrayList;
	Typeface fontTypeface;
	
	SharedPreferences sharedpreferences;
	EarnCoin settings;
	 TextView coins_txt;
	 Typeface coinsTypeface;
	 int rightanswer = 0;
	 /**
	  * Holds the second field of the data file, raised to "0" when negative; _lvl holds the first
	  * field.
	  */
	 private  String coins = "0";
		private String _lvl = "0";
	String message_dialog = "";
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);
		sharedpreferences = getSharedPreferences("index" , MODE_PRIVATE);
		settings = new EarnCoin(getApplicationContext());
        // Must run before any click listener is set, since playSound relies on the pool and the
        // clickSound ID filled here.
        initSounds();
        this.listlvl = findViewById( R.id.logo_stage_grid );
        this.profileModelArrayList = new ArrayList<ProfileModel>( );
        
        // The loop runs i = 1 to 11, giving eleven rows, and getView's switch has a background for
        // each of positions 0 to 10.
        for(int i = 1; i < 12; i++ ){
        	
        	profileModelArrayList.add( new ProfileModel( String.valueOf(i) ,"المجموعة " , "" ) );
        }
        

		Button back = findViewById(R.id.btn_back);
        
        back.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		
        		playSound(clickSound);
        		back();
        	}
        });
        
        
        
        // readData joins the file's lines without separators, and the split needs at least two
        // "|"-separated fields, level first and coins second; for example "3|120" gives _lvl "3"
        // and coins "120".
        String lvl = readData();
       String[] token = lvl.split("\\|");
       
        _lvl = token[0];
        coins  = token[1];
        // parseInt throws NumberFormatException if the field is not an integer, and a value such
        // as "-5" is replaced with "0".
        if(Integer.parseInt( coins )  < 0)
                		coins = "0";
       
		
        // Sums fifteen counters stored under the keys count_answer0 through count_answer14, with a
        // missing key counting as 0.
        int count=0;

		
		for (int i = 0; i < 15; i++) {
			String q_num = "count_answer".concat(String.valueOf(i));
			count += sharedpreferences.getInt( q_num , 0);
		}
		
		int error_answer = sharedpreferences.getInt("error_answer", 0);
		int error_answer1 = sharedpreferences.getInt("error_answer1", 0);
		int error_answer2 = sharedpreferences.getInt("error_answer2", 0);
		
		 // With count 20, error_answer 2, error_answer1 1 and error_answer2 4, the score shown is
		 // 200 - 10 - 3 - 4 = 183. The score is not clamped, so it can go below zero.
		 coinsTypeface = Typeface.createFromAsset(getAssets(), "font10.ttf");
		 coins_txt = findViewById(R.id.coins_text);
		 // Score: 10 per counted answer, minus a weighted penalty for each error kind
		 coins_txt.setText(String.valueOf( (count * 10) - (error_answer * 5)-(error_answer1 * 3)-(error_answer2 * 1) ));
		
		 coins_txt.setTypeface(coinsTypeface);
		MyAppAdapter myAppAdaptor = new MyAppAdapter( this.profileModelArrayList , this );
        this.listlvl.setAdapter( myAppAdaptor );

        this.listlvl.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick( AdapterView<?> parent , View view , int position , long id ) {
                }
        } );
	}

	public void back()
	{
		// Uses the normal back handling, so the activity that opened this one is shown again.
		onBackPressed();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		
    
        // Re-reads the file each time the screen returns so that coins reflects changes made
        // elsewhere; the score text set in onCreate is not recomputed here.
        String lvl = readData();
       String[] token = lvl.split("\\|");
 
        coins  = token[1];
        if(Integer.parseInt( coins )  < 0)
                		coins = "0";
		 coins_txt = findViewById(R.id.coins_text);
		 coins_txt.setTypeface(coinsTypeface);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Frees the pool loaded in initSounds, so playSound must not be called after this.
		sounds.release();
	}
	
	private String readData() {
		String res = "";  
		   try {  
		     // openFileInput throws FileNotFoundException, an IOException, when the file is
		     // absent, and the catch then leaves res as "".
		     InputStream inputStream = openFileInput("thewords.dat");  

		     if ( inputStream != null ) {  
		       InputStreamReader inputStreamReader = new InputStreamReader(inputStream);  
		       BufferedReader bufferedReader = new BufferedReader(inputStreamReader);  
		       String receiveString = "";  
		       StringBuilder stringBuilder = new StringBuilder();  

		       // readLine strips line ends, so a file of several lines is glued into one string.
		       while ( (receiveString = bufferedReader.readLine()) != null ) {  
		         stringBuilder.append(receiveString);  
		       }  


		       inputStream.close();  
		       res = stringBuilder.toString();  
		     }  
		   }  
		   catch (IOException e) {  
		       
		   } 
		return res;
	}

    
    public class MyAppAdapter extends BaseAdapter {
        public class ViewHolder {

            TextView stage;
            TextView level;
            TextView count;
            LinearLayout cover;
            ImageView star1, star2, star3;
        }


        public ArrayList<ProfileModel> profileList;

        public Context context;


        /**
         * Keeps a reference to the caller's list rather than a copy.
         */
        private MyAppAdapter( ArrayList<ProfileModel> apparray , Context context ) {

            this.profileList = apparray;
            this.context = context;
        }

        public int getCount( ) {
            return this.profileList.size( );
        }

        /**
         * Returns the position itself rather than the ProfileModel at that position.
         */
        public Object getItem( int position ) {
            return position;
        }

        public long getItemId( int position ) {
            return position;
        }

       
        public View getView( final int position , View convertView , ViewGroup parent )
        {
			
        	LayoutInflater inflater =getLayoutInflater();

        	// A fresh row is inflated on every call, so the convertView passed in is never reused.
        	convertView = inflater.inflate(R.layout.stage_level, parent, false);
              final ViewHolder viewHolder = new ViewHolder();

              RelativeLayout stage_layout = convertView.findViewById(R.id.stage_layout);
              
              ProgressBar level_progress_bar = convertView.findViewById(R.id.level_progress_bar);
      		stage_layout.setOnClickListener( new View.OnClickListener( )
              {
                  public void onClick( View view ){
                	  // Positions are 0-based and stages are 1-based, so tapping the third row
                	  // sends stage 3.
                	  int stage = position + 1;
                
	                  	Intent intent = new Intent( ListLevel.this,contain_item.class);
	                  	intent.putExtra("stage",stage);
	              		 playSound(clickSound);
	              		// Finishing first means this list is not left on the back stack behind the
	              		// stage screen.
	              		finish( );
	              		startActivity( intent );
	              		
                  }
              });
      		
      		// Sets the bar range to 0 to 15; no progress value is set here.
      		level_progress_bar.setMax(15);

              
              TextView stage_txt = convertView.findViewById(R.id.tv_stage);
              ImageView iv_stage_lock = convertView.findViewById(R.id.stage_lock_icon);
              
          		// Only the first row gets the unlocked icon, and its unlock background is then
          		// replaced by btn_s0 in the switch below.
          		if(position==0)
          		{
          			 stage_layout.setBackgroundResource(R.drawable.unlock_stage_bkground);
          			 iv_stage_lock.setImageResource(R.drawable.icon_level_unlock);
          			
          		}	
			
              TextView	text_stage_items_count=  convertView.findViewById(R.id.tv_icon_counts);
              TextView text_unlock_info= convertView.findViewById(R.id.text_unlock_info);
              
              // Each position from 0 to 10 picks the matching btn_s0 to btn_s10 background;
              // default applies only if the list has more than eleven rows.
              switch(position)
              {
              case 0:
      			stage_layout.setBackgroundResource(R.drawable.btn_s0);
              	  break;
              
              	case 1:
      			stage_layout.setBackgroundResource(R.drawable.btn_s1);
                break;
              
              	case 2:
          		stage_layout.setBackgroundResource(R.drawable.btn_s2);
              	  break;
              
              	case 3:
      			stage_layout.setBackgroundResource(R.drawable.btn_s3);
              	 break;

              	case 4:
      			stage_layout.setBackgroundResource(R.drawable.btn_s4);
                  break;

              	case 5:
      			stage_layout.setBackgroundResource(R.drawable.btn_s5);
                  break;

              	case 6:
      			stage_layout.setBackgroundResource(R.drawable.btn_s6);
                   break;
              	case 7:
      			stage_layout.setBackgroundResource(R.drawable.btn_s7);
                   break;
              	case 8:
      			stage_layout.setBackgroundResource(R.drawable.btn_s8);
                   break;
              	case 9:
      			stage_layout.setBackgroundResource(R.drawable.btn_s9);
                   break;
              	case 10:
      			stage_layout.setBackgroundResource(R.drawable.btn_s10);
                   break;
              	default :
              		break;
              }

              return convertView;
        }
}
    
    
    private void initSounds() {
		// Routes the hardware volume keys to the music stream that the pool plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// At most four sounds play at once, and the last argument is the sample-rate quality.
		sounds = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		clickSound = this.sounds.load(this, R.raw.key_click2, 1);
		alert = this.sounds.load(this, R.raw.alert, 2);
	}
    
 	// Plays the given sound unless sound is disabled in settings.
 	private void playSound(int sound) {
 		if (settings.isSoundEnabled()) {
 			float volume = 1;
 			// Plays on both channels at full volume with priority 0, no looping (0) and normal
 			// rate (1).
 			sounds.play(sound, volume, volume, 0, 0, 1);
 		}
 	}

    private SoundPool sounds;
    // keeps track of the 'click' sound ID
    private int clickSound;
    private int alert;
}
