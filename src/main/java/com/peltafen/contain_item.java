/*
 * Lists the questions of one category as a numbered grid. The category index is the "stage" extra
 * minus one, and it sets both the number of empty ProfileModel cells and the title. The score is
 * rebuilt from the "index" preferences in onCreate and again in onResume. Tapping a cell opens
 * that question only when its position does not exceed the stored answered count for the category:
 * stage extra 1 goes to TheGame and other stages go to MainGameActivity. Back returns to
 * ListLevel.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class contain_item extends Activity {
	EarnCoin settings ;
	private int clickSound;
	private int questionSound;
	SoundPool sounds;
	private String coins = "0" ;
	private  String _lvl = "0";
	String[] index_answer = new String[0];
	/**
	 * Twelve slots, indexed by category index; the branches below use indexes 0 to 10.
	 */
	int[] rightanswer = new int[12];
	public int type ;
	public int listPosition;
	public GridView questionGrid;
	static boolean[] tickMarkVisibileListPosition = new boolean[20];	
	SharedPreferences sharedpreferences ;
	TextView coins_txt ;
	Typeface sb;
	Typeface tb;
	ArrayList<ProfileModel> profileModelArrayList;

	/**
	 * Lines are joined without separators, so the lines "3|" and "40" give "3|40". If the file
	 * cannot be opened or read, the IOException is swallowed and the result is an empty string.
	 */
	private String readData(){
		String result = "";
		try {
			InputStream inputStream = openFileInput("thewords.dat");

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				StringBuilder stringBuilder = new StringBuilder();

				String str = "";

				while ((str = bufferedReader.readLine()) != null) {
					stringBuilder.append(str);
				}

				inputStream.close();

				result = stringBuilder.toString();
			}
		} catch (IOException e) {}

		return result;
	}

	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contain_item);

		Bundle extras = getIntent().getExtras();
		// This one preferences file holds "type", the "count_answer" counts per category, the
		// error counts and the per-cell "index" tick keys.
		sharedpreferences = getSharedPreferences("index", Context.MODE_PRIVATE);
		questionGrid = findViewById(R.id.logo_list_grid) ;
		RelativeLayout adview = findViewById(R.id.adlayout);
		TextView coin_text = findViewById(R.id.coins_text) ;
		tb = Typeface.createFromAsset(getAssets(), "font10.ttf");
		sb = Typeface.createFromAsset(getAssets(), "fonts/font1.TTF");
		
			// With no stored value the type is 1, so the 46-key sum below applies.
			type = sharedpreferences.getInt("type", 1); 
		coin_text.setTypeface(tb);
		profileModelArrayList =new ArrayList<ProfileModel>() ;
		
		settings = new EarnCoin(getApplicationContext()) ;
		initSounds();
		String stage = String.valueOf(extras.getInt("stage") ) ; 
		Button  back = findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playSound(clickSound);
				onBackPressed();
			}
		});		
		// The file must hold a '|' with an integer after it. For example, "5|120" gives _lvl "5"
		// and coins "120".
		_lvl = readData().split("\\|")[0] ;
		coins = readData().split("\\|")[1] ;
		// A negative coin value is clamped to "0".
		if (Integer.parseInt(coins) < 0 )
		{
			coins ="0" ;
		}
		int ans = 0 ;
		
		// When type is 2 the sum covers count_answer0 to count_answer48; otherwise it covers
		// count_answer0 to count_answer45.
		if (type == 2){
			for ( int i =0 ; i <49 ; i++){
				ans += sharedpreferences.getInt("count_answer"+i, 0) ;			
			}
		}else{
			for ( int i =0 ; i <46 ; i++){
				ans += sharedpreferences.getInt("count_answer"+i, 0) ;			
			}
		}
		int error_answer = sharedpreferences.getInt("error_answer" , 0) ;
		int error_answer1 = sharedpreferences.getInt("error_answer1" , 0) ;
		int error_answer2 = sharedpreferences.getInt("error_answer2" , 0) ;
		coins_txt = findViewById(R.id.coins_text) ;
		// Ten points per answer, less 5, 3 and 1 per error of each kind. For example, 12 answers
		// with error counts 2, 1 and 4 give 120-10-3-4 = 103. The result can go negative.
		coins_txt.setText(String.valueOf(ans*10-error_answer*5-(error_answer1*3)-(error_answer2*1)));

		TextView lvl_no = findViewById(R.id.text_level_no) ;
		lvl_no.setText("");
		TextView lvl = findViewById(R.id.text_level);
		
		// For example, stage extra 2 gives index 1, which has 114 cells. An index outside 0 to 10
		// leaves the grid empty and the title showing the raw stage number.
		if (extras.getInt("stage")-1 == 0) {			
			for (int i = 0; i < 57; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}			
			stage = "من القرآن" ;
		}
		
		if (extras.getInt("stage")-1 == 1) {			
			for (int i = 0; i < 114; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "الحديث والسيرة" ;
		}
		if (extras.getInt("stage")-1 == 2) {			
			for (int i = 0; i < 67; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "أصول الدين" ;
		}
		if (extras.getInt("stage")-1 == 3) {		
			for (int i = 0; i < 114; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "مسائل فقهية" ;
		}
		if (extras.getInt("stage")-1 == 4) {			
			for (int i = 0; i < 70; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "تأريخ إسلامي" ;
		}

		if (extras.getInt("stage")-1 == 5) {			
			for (int i = 0; i < 30; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "خاصة بالنساء" ;
		}
		if (extras.getInt("stage")-1 == 6) {		 
			for (int i = 0; i < 31; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "كتب ومؤلفون" ;
		}
		if (extras.getInt("stage")-1 == 7) {	 
			for (int i = 0; i < 49; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "أسئلة الفيديوهات" ;
		}
		if (extras.getInt("stage")-1 == 8) {	 
			for (int i = 0; i < 27; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "فقه رمضان" ;
		}
		if (extras.getInt("stage")-1 == 9) {	 
			for (int i = 0; i < 28; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "أخلاقنا" ;
		}
		if (extras.getInt("stage")-1 == 10) {	
			for (int i = 0; i < 96; i++) {
				profileModelArrayList.add(new ProfileModel());   				
			}
			stage = "منوعات" ;
		}	
		lvl.setText(stage);

		MyAppAdapter adapterMultiCheck = new MyAppAdapter(profileModelArrayList, this);
		questionGrid.setAdapter(adapterMultiCheck);
		// This handler does nothing; taps are caught by the image listener set in getView.
		questionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  		 
		@Override
		   public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {		  		
		   }
		});
	}
	
	/**
	 * Recomputes the score from preferences so it is current when this screen comes back to the
	 * front, as well as right after onCreate.
	 */
	@Override
	protected void onResume(){
		super.onResume() ;		
		coins = readData().split("\\|")[1] ;
		if (Integer.parseInt(coins) < 0 )
		{
			coins ="0" ;
		}
		int ans = 0 ;
		
		if (type == 2){
			for ( int i =0 ; i <49 ; i++){
				ans += sharedpreferences.getInt("count_answer"+i, 0) ;			
			}
		}else{
			for ( int i =0 ; i <46 ; i++){
				ans += sharedpreferences.getInt("count_answer"+i, 0) ;			
			}
		}
		int error_answer = sharedpreferences.getInt("error_answer" , 0) ;
		int error_answer1 = sharedpreferences.getInt("error_answer1" , 0) ;
		int error_answer2 = sharedpreferences.getInt("error_answer2" , 0) ;
		coins_txt = findViewById(R.id.coins_text) ;
		coins_txt.setText(String.valueOf(ans*10-error_answer*5-(error_answer1*3)-(error_answer2*1)));
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy() ;		
		// Releases the pool built in initSounds during onCreate.
		sounds.release();
	}

	private void initSounds() {
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The pool plays up to 4 streams at once. load returns a sample id immediately while
		// decoding continues in the background.
		sounds = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		clickSound = sounds.load(this, R.raw.key_click2, 1);
		questionSound = sounds.load(this, R.raw.show_q_img, 1);
	}
	private void playSound(int key) {
		// Plays at full left and right volume, priority 0, with no loop and at normal rate.
		if(settings.isSoundEnabled())
		sounds.play(key, 1.0f, 1.0f, 0, 0, 1.0f);
	}	
	/**
	 * Cells carry no data of their own; every value a cell shows comes from its position, and
	 * getItem returns that position.
	 */
	public class MyAppAdapter extends BaseAdapter {
		public class ViewHolder {
			TextView username, country;
			ImageView check;
		}
		public ArrayList<ProfileModel> profileList;
		public Context context;

		private MyAppAdapter(ArrayList<ProfileModel> profileList, Context context) {
			this.profileList = profileList;
			this.context = context;
		}
		@Override
		public int getCount() {			
			return profileList.size();
		}

		@Override
		public Object getItem(int position) {			
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			Bundle extras = getIntent().getExtras();
			// Each call inflates a new cell rather than reusing convertView.
			convertView = inflater.inflate(R.layout.item, parent, false);
			ImageView logo_r = convertView.findViewById(R.id.logo_check_view);
			ImageView logo = convertView.findViewById(R.id.logo_image_view); 				
			logo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Bundle extras = getIntent().getExtras();
					Intent playAt = new Intent(contain_item.this, MainGameActivity.class);
					Intent game = new Intent(contain_item.this, TheGame.class);
					
					int stage = extras.getInt("stage")-1;
					// For example, with count_answer2 = 5, positions 0 to 5 (cells 1 to 6) open
					// and position 6 shows the toast.
					rightanswer[stage] = sharedpreferences.getInt("count_answer"+stage, 0) ;						
					// a question opens only once every question before it is answered
					if (position <= rightanswer[stage]){     	      
						playAt.putExtra("stage", extras.getInt("stage")-1);
						game.putExtra("stage", extras.getInt("stage")-1);
						game.putExtra("lvl", position);
						playAt.putExtra("lvl", position);
						// finish() only marks this activity to close, so the startActivity calls
						// below still run.
						finish() ;				
						// Both targets receive the category index as "stage" and the cell position
						// as "lvl"; only stage extra 1 also plays the question sound.
						if (extras.getInt("stage") == 1) {
							startActivity(game);
							playSound(questionSound);
						}else{
							startActivity(playAt);
						}

					} else {						
						Toast.makeText(getBaseContext(), "ينبغي حل الاسئلة بالترتيب", Toast.LENGTH_LONG)
						.show();
					}
				}
			});
			
			// Tick mark shows when the key "index"+position+"_"+stage stores this position; the "_"
			// keeps position 11 stage 0 and position 1 stage 10 apart.
			int m = sharedpreferences.getInt("index"+position+"_"+(extras.getInt("stage")-1),-1) ;
			
			// The default of -1 never equals a position, which starts at 0, so with no stored key
			// no tick is shown.
			if (position == m){
				logo_r.setVisibility(View.VISIBLE);
			}
			TextView user = convertView.findViewById(R.id.logo_text_view);
			// Positions start at 0, but labels start at 1.
			user.setText(String.valueOf(position+1));
			user.setTypeface(tb);				
			return convertView;
		}
	}
	@Override
	public void onBackPressed() {
		// Back leaves this screen and opens ListLevel.
		Intent i = new Intent(contain_item.this, ListLevel.class);
		finish();
		startActivity(i);
	}
}
