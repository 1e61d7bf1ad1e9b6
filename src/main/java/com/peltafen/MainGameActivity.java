/*
 * Runs one quiz question of a stage and records the outcome in the "index" preferences file.
 * onCreate reads the stage and lvl extras, fills both question databases when empty, turns stage
 * and lvl into an index into the question list, starts a countdown and shows the question. An
 * answer button waits two seconds, then calls either correctDialog, which saves the stage's right
 * count and a solved marker and offers the next question, or gameLostPlayAgain, which saves miss
 * counters and opens PlayAgain. Three lifelines hide two options, stop the timer or skip ahead,
 * and the shown score is recomputed from the stored counters.
 */
package com.peltafen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Random;

/**
 * Fields are shared between onCreate, the handlers and the delayed Runnables, which read
 * currentQuestion, qid and q_no when they run, not when they are posted.
 */
public class MainGameActivity extends Activity{
Button buttonA,buttonB,buttonC,buttonD,bu_del2,bu_can_timer,bu_change,bu_del2_count;
TextView questionText,triviaQuizText,resultText,coinText,timeText;
/**
 * qid is the index of the judged question in list, q_no the position inside the stage taken from
 * the lvl extra, and stage_q the stage's first index; timeValue counts seconds down, and
 * click_del2 counts delete-two presses for the current question only.
 */
int qid=0,q_no=0,timeValue=60 ,coinValue=0,coin =0,click_del2=0,type=0,typePlay=0,stage_q=0;
boolean randomnum = false;
 List<TriviaQuestion> list;
 TriviaQuestion currentQuestion;
 Typeface mainFont,secondaryFont;
 CountDownTimer countDownTimer;
 TriviaQuizHelper triviaQuizHelper;
 TriviaQuizHelperFe triviaQuizHelperFe;
 MediaPlayer mediaPlayer;
/**
 * count_answer totals right answers over all stages; error_answer, error_answer1 and error_answer2
 * count misses after which the stage's stored miss count reads 1, 2 or 3, and they cost 5, 3 and 1
 * points in the score; question_number is the qid of the last miss.
 */
int count_answer = 0,error_answer=0,error_answer1=0,error_answer2=0,question_number,total_wrong=0;
/**
 * Slot j holds the right-answer count of stage j (see correctDialog). Twelve slots fit stages 0
 * to 11 only.
 */
int[]  rightanswer=new int[12];
/**
 * Per-stage miss counts, indexed like rightanswer and loaded from the keys wrong_answer followed
 * by the stage number.
 */
int []wronganswer=new int[12];
EarnCoin settings;
ImageView master,star,star2,star3;
 /**
  * Uses of the delete-two lifeline so far, kept across questions and launches under the key
  * count_del2.
  */
 int count_del2=0;
 SharedPreferences sharedpreferences;
 /**
  * Name of the preferences file that holds every progress key this class reads and writes.
  */
 public static final String MyPREFERENCES = "index" ;

 @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_main);
        // The intent must carry extras (stage, lvl, typePlay, and coin when typePlay is 2); with
        // no extras getExtras returns null and the getInt calls below throw.
        Bundle bundle = getIntent().getExtras();
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // settings answers whether sound and the countdown are turned on; both checks below go
        // through it.
        settings = new EarnCoin(this.getApplicationContext());
        // Getting type from shared preferences
        type=sharedpreferences.getInt("type", 0);
        // Getting play mode from the intent
        typePlay=bundle.getInt("typePlay",0);
        // Getting coins passed in the intent
        if(typePlay==2){ coin = bundle.getInt("coin", 0); }
        // BUTTON BACK
        Button btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        questionText = findViewById(R.id.triviaQuestion);
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);
        bu_del2=findViewById(R.id.bu_del);
        bu_can_timer=findViewById(R.id.bu_ask);
        bu_change=findViewById(R.id.bu_change);
        bu_del2_count=findViewById(R.id.bu_auid);
        triviaQuizText = findViewById(R.id.triviaQuizText);
        resultText = findViewById(R.id.resultText);
        coinText = findViewById(R.id.coins_text);
        master=findViewById(R.id.imageView3);
        master.setVisibility(View.INVISIBLE);
        mainFont = Typeface.createFromAsset(getAssets(), "fonts/font1.TTF");
        secondaryFont = Typeface.createFromAsset(getAssets(), "font6.otf");
        triviaQuizText.setTypeface(mainFont);
        questionText.setTypeface(mainFont);
        buttonA.setTypeface(mainFont);
        buttonB.setTypeface(mainFont);
        buttonC.setTypeface(mainFont);
        buttonD.setTypeface(mainFont);
        resultText.setTypeface(mainFont);
        coinText.setTypeface(mainFont);
        // remaining "delete two answers" tries
        count_del2 = sharedpreferences.getInt("count_del2", 0);
        bu_del2_count.setText(String.valueOf(15 - count_del2));// 15 is the maximum number of tries
        // Clamps the shown count at zero: a stored 16 would otherwise display -1.
        if ((15 - count_del2)<0){bu_del2_count.setText(String.valueOf(0));}
        bu_del2_count.setTypeface(mainFont);

        master.setVisibility(View.INVISIBLE);
        // Sums the thirteen keys count_answer0 to count_answer12, each stage's right count, into
        // count_answer.
        int i = 0;
        //get right answer count
        if (type==2){for ( i =0;i<13;i++) {count_answer += sharedpreferences.getInt("count_answer" + i, 0);}
        }else {for ( i =0;i<13;i++) {count_answer += sharedpreferences.getInt("count_answer" +i, 0);}
}
        // The stage extra indexes wronganswer directly, so it must lie in 0 to 11 or this throws
        // ArrayIndexOutOfBoundsException.
        wronganswer[bundle.getInt("stage")] = sharedpreferences.getInt("wrong_answer" + bundle.getInt("stage"), 0); //shared preference value of wrong answers
        error_answer=  sharedpreferences.getInt("error_answer", 0);//shared preference value of wrong
        error_answer1=  sharedpreferences.getInt("error_answer1", 0);//shared preference value of wrong
        error_answer2=  sharedpreferences.getInt("error_answer2", 0);//shared preference value of wrong
        question_number = sharedpreferences.getInt("question_number", 0); //question number stored in shared pref.
        // Score is 10 per right answer minus the penalties; for example 20 right, error_answer 2,
        // error_answer1 1 and error_answer2 0 give 200 - 10 - 3 = 187.
        coinText.setText(String.valueOf(count_answer * 10 - error_answer * 5 - error_answer1 * 3 - error_answer2 * 1));

        // Entry animation: the question bounces and the master image slides in.
        allAnimation(); //slide updates

        //random method: generate a random num for say which method should be used
        int minRan = 1, maxRan = 2;
        int ranNum = 0;
        // The flag is stored as true after the first draw, so on every later launch ranNum stays
        // 0.
        randomnum = sharedpreferences.getBoolean("randomnum", false);
        Random r = new Random();
        // nextInt(2) gives 0 or 1, so ranNum becomes 1 or 2.
        if (!randomnum) {ranNum = (r.nextInt(maxRan)) + minRan; //generation
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("randomnum", true);
            editor.commit();
        }

            // Both helpers stay open for the life of the screen and are closed in onDestroy;
            // triviaQuizHelperFe is opened, closed and opened again before use.
            triviaQuizHelperFe = new TriviaQuizHelperFe(MainGameActivity.this);
            triviaQuizHelperFe.getWritableDatabase();
            triviaQuizHelper = new TriviaQuizHelper(MainGameActivity.this);
            triviaQuizHelper.getWritableDatabase();
            triviaQuizHelperFe.close();
            triviaQuizHelperFe = new TriviaQuizHelperFe(MainGameActivity.this);
            triviaQuizHelperFe.getWritableDatabase();
            // An empty table is filled by allQuestion, so the first launch seeds both question
            // sets before any index is read.
            if (triviaQuizHelper.getAllOfTheQuestions().size() == 0) {
                triviaQuizHelper.allQuestion();
            }
            if (triviaQuizHelperFe.getAllOfTheQuestions().size() == 0) {
                triviaQuizHelperFe.allQuestion();
            }

        // read type again
        type=sharedpreferences.getInt("type",1);
        // read play mode again
        typePlay=bundle.getInt("typePlay");

        //get questions from the database helpers
         if (ranNum == 2) {list = triviaQuizHelperFe.getAllOfTheQuestions();}
            else {list = triviaQuizHelper.getAllOfTheQuestions();}

         // The list indexed by every lookup below comes from triviaQuizHelperFe.
         list = triviaQuizHelperFe.getAllOfTheQuestions();
        // current question number and offset of the stage's first question
            q_no = bundle.getInt("lvl");
            // The counter shows q_no one-based: lvl 0 shows 1.
            triviaQuizText.setText(String.valueOf(q_no + 1));
            // stage_q is the list index of the stage's first question, and lvl is the position
            // inside that stage. Example: stage 3, lvl 4 gives list index 181 + 4 = 185. Stage 0
            // (the Quran stage) holds the last 57 questions, from 626.
            if (bundle.getInt("stage") > 0) {
                if (bundle.getInt("stage") == 1) {stage_q = 0;}
                if (bundle.getInt("stage") == 2) { stage_q = 114; }
                if (bundle.getInt("stage") == 3) { stage_q = 181; }
                if (bundle.getInt("stage") == 4) { stage_q = 295; }
                if (bundle.getInt("stage") == 5) { stage_q = 365; }
                if (bundle.getInt("stage") == 6) {stage_q = 395;}
                if (bundle.getInt("stage") == 7) {stage_q = 426;}
                if (bundle.getInt("stage") == 8) {stage_q = 475;}
                if (bundle.getInt("stage") == 9) {stage_q = 502;}
                if (bundle.getInt("stage") == 10) {stage_q = 530;}
                // Stage 11 has the same offset as stage 0, so both use the 57 questions from 626,
                // and correctDialog ends both after 57 right answers.
                if (bundle.getInt("stage") == 11) {stage_q = 626;}
                // Throws IndexOutOfBoundsException unless stage_q + q_no is below list.size().
                currentQuestion = list.get(stage_q + q_no);
                qid = stage_q + q_no;
            }
            else {qid = 626 + q_no;
            currentQuestion = list.get(qid);
            }
//obtain data about the user stats and level by calling SharedPreferences
        int s =getIntent().getIntExtra("stage",0);


        // Both loops fill every slot with stage s's stored count, so afterwards only slot s holds
        // a stage's own value; correctDialog raises just that slot.
        for (int j=0;j<rightanswer.length;j++){rightanswer[j] = sharedpreferences.getInt("count_answer"+s,0);}
        for (int j=0;j<wronganswer.length;j++){wronganswer[j] = sharedpreferences.getInt("wrong_answer"+s,0);}
        // total milliseconds for a played question
        int delta = 62000;  // 62 seconds in the default mode
        if(typePlay==2){
            delta = 182000;                          // 182 seconds when typePlay is 2
            timeValue = 180;
        }

        // Ticks once a second; each tick takes one from timeValue and the timer cancels itself
        // when timeValue reaches -1. onFinish is empty, so running out of time changes nothing in
        // this class.
        countDownTimer = new CountDownTimer(delta, 1000) { //timers structure

          public void onTick(long millisUntilFinished) {
              timeValue--;
              if (timeValue == -1) {
              countDownTimer.cancel();
              }
          }

            public void onFinish() {
            }
        };
         // Started here, then cancelled and restarted by updateQueAndOptions, which also resets
         // timeValue.
         countDownTimer.start();
         updateQueAndOptions();
        // With the alarm setting off the countdown stops before the question is played.
        if(!settings.isAlarmEnabled()){countDownTimer.cancel();
        }
        // correctDialog stores q_no under index plus q_no plus underscore plus stage once the
        // question is answered; when the stored value equals q_no the question is already solved
        // and the timer is stopped.
        int sharedlvl=sharedpreferences.getInt("index" + q_no + "_" + bundle.getInt("stage"), 120);

        for (i=0;i<=list.size();i++){if (sharedlvl==q_no){countDownTimer.cancel();}
        }
        }
    //update trivia question (questionText) and options (A,B,C,D)
    public void updateQueAndOptions() {
        // Called from onCreate, bu_change and the Next button of correctDialog; it redraws the
        // question and options and restarts the countdown.
        Bundle bundle = getIntent().getExtras();
        // Resetting click_del2 gives the delete-two lifeline one use per question.
        click_del2 = 0;
        questionText.setText(currentQuestion.getQuestion());
        //already answered question: show the right answer
        int checked = sharedpreferences.getInt("index"+q_no+"_"+bundle.getInt("stage"),-1);
        // A solved question is shown read-only: options disabled, all reset to normal, then the
        // right one marked selected.
        if (checked==q_no){
                        countDownTimer.cancel();
                        disableButton();
                        resetColor();
                        if (currentQuestion.getOptB().equals(currentQuestion.getAnswer())){
                            buttonB.setBackgroundResource(R.drawable.selected);
                        }
                        if (currentQuestion.getOptA().equals(currentQuestion.getAnswer())){
                            buttonA.setBackgroundResource(R.drawable.selected);
                        }
                        if (currentQuestion.getOptC().equals(currentQuestion.getAnswer())){
                            buttonC.setBackgroundResource(R.drawable.selected);
                        }
                        if (currentQuestion.getOptD().equals(currentQuestion.getAnswer())){
                            buttonD.setBackgroundResource(R.drawable.selected);
                        }

                    }else {
                        // Once 683 right answers are counted, the options are neither reset nor
                        // re-enabled.
                        if (count_answer<683){
            resetColor();
            enableButton();
                     }
                    }
            triviaQuizText.setText(String.valueOf(q_no + 1));
            buttonA.setText(currentQuestion.getOptA());
            buttonB.setText(currentQuestion.getOptB());
            buttonC.setText(currentQuestion.getOptC());
            buttonD.setText(currentQuestion.getOptD());
            // Brings back any options that bu_del2 hid on the previous question.
            buttonA.setVisibility(View.VISIBLE);
            buttonB.setVisibility(View.VISIBLE);
            buttonC.setVisibility(View.VISIBLE);
            buttonD.setVisibility(View.VISIBLE);
            // typePlay 1 gives 60 seconds, any other mode 180.
            if(typePlay==1) {
                timeValue=60;
            }else{
                timeValue=180;
            }
            // Restarts the countdown from its full length.
            countDownTimer.cancel();
            countDownTimer.start();
        int i;
        int total = 0;
        // Recounts from the stored keys, so a right answer that correctDialog just saved is
        // included.
        if (type==2){for ( i =0;i<13;i++) {total += sharedpreferences.getInt("count_answer" + i, 0);}
        }else {for ( i =0;i<13;i++) {total += sharedpreferences.getInt("count_answer" +i, 0);}
        }
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Saves the session's coin count under coin each time a question is shown.
        editor.putInt("coin",coin);
        editor.commit();
        // Same score formula as in onCreate, using the fresh total.
        coinText.setText(String.valueOf(total * 10 - error_answer * 5 - error_answer1 * 3 - error_answer2 * 1));
        coinValue++;
        playSound(R.raw.show_q_img);//question shown sound
    }
    public void bu_del2 (View view){
        // A press works only while click_del2 is still 1 after the increment, so a second press on
        // the same question does nothing. The stored count decides the rest: at 15 the last-use
        // toast shows and this press still runs, taking it to 16; at 16 or more only the other
        // toast shows.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        click_del2++;
        count_del2 = sharedpreferences.getInt("count_del2",0);
        if (count_del2==15){Toast.makeText(getBaseContext(), "\u0647\u0630\u0647 \u0622\u062e\u0631 \u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u062d\u0630\u0641 \u0625\u062c\u0627\u0628\u062a\u064a\u0646", Toast.LENGTH_LONG).show();}
        if (count_del2<16&&click_del2<2){
        playSound(R.raw.del2ans); //event start
        // Saved at once, so the limit holds across questions and later launches.
        count_del2++;
        editor.putInt("count_del2",count_del2);
        editor.commit();
        count_del2 = sharedpreferences.getInt("count_del2",0);
        bu_del2_count.setText(String.valueOf(15-count_del2));
        if ((15-count_del2)<0){bu_del2_count.setText(String.valueOf(0));}
        Handler handler1 = new Handler();
        // After one second hides two options that do not hold the answer: answer A hides B and C,
        // answer B hides A and C, answer C or D hides A and B. If no option equals getAnswer
        // nothing is hidden.
        handler1.postDelayed(new Runnable() {
          @Override
            public void run() {
                if (currentQuestion.getOptA().equals(currentQuestion.getAnswer())){
                    buttonB.setVisibility(View.INVISIBLE);
                    buttonC.setVisibility(View.INVISIBLE);
                }else if (currentQuestion.getOptB().equals(currentQuestion.getAnswer())){
                    buttonA.setVisibility(View.INVISIBLE);
                    buttonC.setVisibility(View.INVISIBLE);
                }else if (currentQuestion.getOptC().equals(currentQuestion.getAnswer())){
                    buttonA.setVisibility(View.INVISIBLE);
                    buttonB.setVisibility(View.INVISIBLE);
                }else if (currentQuestion.getOptD().equals(currentQuestion.getAnswer())){
                    buttonA.setVisibility(View.INVISIBLE);
                    buttonB.setVisibility(View.INVISIBLE);
                }
            }
        }, 1000);

} else if (count_del2>15){
            Toast.makeText(getBaseContext(), "\u0644\u0642\u062f \u0627\u062c\u062a\u0632\u062a \u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u0633\u0648\u062d \u0644\u0643 \u0628\u0647\u0627 ", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Stops the current countdown until the next updateQueAndOptions restarts it; the button is
     * hidden and nothing in this class shows it again, so it works once per screen.
     */
    public void bu_can_timer (View view){
                playSound(R.raw.click); //click sound
                bu_can_timer.setVisibility(View.INVISIBLE);
                countDownTimer.cancel();
    }
    /**
     * Replaces the question on screen with the next list entry and hides its own button, so it
     * works once per screen.
     */
    public void bu_change(View view) {
        playSound(R.raw.show_q_img);
        bu_change.setVisibility(View.INVISIBLE);
        // Wraps at the end: qid 682 in a list of 683 becomes 0.
        qid = (qid + 1) % list.size();
        currentQuestion = list.get(qid);
        updateQueAndOptions();
        master.setVisibility(View.INVISIBLE);
        allAnimation();
        resetColor();
        enableButton();

      }
    /**
     * Answer handler shared in form by A to D. It recomputes qid from the intent, disables the
     * buttons, then judges the question on screen after a 2 second wait shown by the "wait"
     * background.
     */
    public void buttonA(View view){
        // Disabling first stops a second answer from being given during the two-second wait.
        disableButton();
        Bundle bundle = getIntent().getExtras();
        // qid goes back to the cell's question; currentQuestion stays the one shown, which the
        // change lifeline may have replaced.
        if (bundle.getInt("stage") > 0) {
            if (bundle.getInt("stage") == 1) {    stage_q = 0;  }
            if (bundle.getInt("stage") == 2) { stage_q = 114; }
            if (bundle.getInt("stage") == 3) { stage_q = 181; }
            if (bundle.getInt("stage") == 4) { stage_q = 295; }
            if (bundle.getInt("stage") == 5) { stage_q = 365; }
            if (bundle.getInt("stage") == 6) {stage_q = 395;}
            if (bundle.getInt("stage") == 7) {stage_q = 426;}
            if (bundle.getInt("stage") == 8) {stage_q = 475;}
            if (bundle.getInt("stage") == 9) {stage_q = 502;}
            if (bundle.getInt("stage") == 10) {stage_q = 530;}
            if (bundle.getInt("stage") == 11) {stage_q = 626;}
            qid = stage_q + q_no;
        } else { qid = 626 + q_no;   }
        playSound(R.raw.answer);
        buttonA.setBackgroundResource(R.drawable.wait);
        Handler handler =new Handler();
        // Judged two seconds later; the wait background stays on A until then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back may have closed this screen during the wait; a dialog on it would crash.
                if (isFinishing()) return;
                if (currentQuestion.getOptA().equals(currentQuestion.getAnswer())){
                    buttonA.setBackgroundResource(R.drawable.selected);
                    // Both branches show correctDialog; when qid is at or past the last list index
                    // the handler also sums the key count_answer and count_answer0 to
                    // count_answer12, and at 683 shows the completion toast and plays the million
                    // sound.
                    if(qid<list.size()-1){
                        correctDialog(currentQuestion.getAnswer());
                    }else {
                        correctDialog(currentQuestion.getAnswer());
                       int j;int count_ans=sharedpreferences.getInt("count_answer",0);
                        for (j =0;j<13;j++) {count_ans += sharedpreferences.getInt("count_answer" + j, 0);}
                        if (count_ans==683){Toast.makeText(getBaseContext(), "\u0623\u0644\u0641 \u0645\u0628\u0631\u0648\u0643 \u0644\u0642\u062f \u0623\u062a\u0645\u0645\u062a \u062d\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0633\u0626\u0644\u0629 ", Toast.LENGTH_LONG).show();
                            playSound(R.raw.million);disableButton();

                        }
                    }
                } else{gameLostPlayAgain();} //lose
            }
        },2000);

      }
    /**
     * Same steps as buttonA, judging option B.
     */
    public void buttonB(View view) {
        disableButton();
        Bundle bundle = getIntent().getExtras();
        if (bundle.getInt("stage") > 0) {
            if (bundle.getInt("stage") == 1) {    stage_q = 0;  }
            if (bundle.getInt("stage") == 2) { stage_q = 114; }
            if (bundle.getInt("stage") == 3) { stage_q = 181; }
            if (bundle.getInt("stage") == 4) { stage_q = 295; }
            if (bundle.getInt("stage") == 5) { stage_q = 365; }
            if (bundle.getInt("stage") == 6) {stage_q = 395;}
            if (bundle.getInt("stage") == 7) {stage_q = 426;}
            if (bundle.getInt("stage") == 8) {stage_q = 475;}
            if (bundle.getInt("stage") == 9) {stage_q = 502;}
            if (bundle.getInt("stage") == 10) {stage_q = 530;}
            if (bundle.getInt("stage") == 11) {stage_q = 626;}
            qid = stage_q + q_no;
        } else { qid = 626 + q_no;   }
        playSound(R.raw.answer);
        buttonB.setBackgroundResource(R.drawable.wait);
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (currentQuestion.getOptB().equals(currentQuestion.getAnswer())){
                    buttonB.setBackgroundResource(R.drawable.selected);
                    if(qid<list.size()-1){
                        correctDialog(currentQuestion.getAnswer());
                    }else {
                        correctDialog(currentQuestion.getAnswer());
                        int j;int count_ans=sharedpreferences.getInt("count_answer",0);
                        for (j =0;j<13;j++) {count_ans += sharedpreferences.getInt("count_answer" + j, 0);}
                        if (count_ans==683){Toast.makeText(getBaseContext(), "\u0623\u0644\u0641 \u0645\u0628\u0631\u0648\u0643 \u0644\u0642\u062f \u0623\u062a\u0645\u0645\u062a \u062d\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0633\u0626\u0644\u0629 ", Toast.LENGTH_LONG).show();
                            playSound(R.raw.million);

                        }
                    }
                } else{gameLostPlayAgain();} //lose
            }
        },2000);
    }
    /**
     * Same steps as buttonA, judging option C.
     */
    public void buttonC(View view) {
        disableButton();
        Bundle bundle = getIntent().getExtras();
        if (bundle.getInt("stage") > 0) {
            if (bundle.getInt("stage") == 1) {    stage_q = 0;  }
            if (bundle.getInt("stage") == 2) { stage_q = 114; }
            if (bundle.getInt("stage") == 3) { stage_q = 181; }
            if (bundle.getInt("stage") == 4) { stage_q = 295; }
            if (bundle.getInt("stage") == 5) { stage_q = 365; }
            if (bundle.getInt("stage") == 6) {stage_q = 395;}
            if (bundle.getInt("stage") == 7) {stage_q = 426;}
            if (bundle.getInt("stage") == 8) {stage_q = 475;}
            if (bundle.getInt("stage") == 9) {stage_q = 502;}
            if (bundle.getInt("stage") == 10) {stage_q = 530;}
            if (bundle.getInt("stage") == 11) {stage_q = 626;}
            qid = stage_q + q_no;
        } else { qid = 626 + q_no;   }
        playSound(R.raw.answer);
        buttonC.setBackgroundResource(R.drawable.wait);
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (currentQuestion.getOptC().equals(currentQuestion.getAnswer())){
                    buttonC.setBackgroundResource(R.drawable.selected);
                    if(qid<list.size()-1){
                        correctDialog(currentQuestion.getAnswer());
                    }else {
                        correctDialog(currentQuestion.getAnswer());
                        int j;int count_ans=sharedpreferences.getInt("count_answer",0);
                        for (j =0;j<13;j++) {count_ans += sharedpreferences.getInt("count_answer" + j, 0);}
                        if (count_ans==683){Toast.makeText(getBaseContext(), "\u0623\u0644\u0641 \u0645\u0628\u0631\u0648\u0643 \u0644\u0642\u062f \u0623\u062a\u0645\u0645\u062a \u062d\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0633\u0626\u0644\u0629 ", Toast.LENGTH_LONG).show();
                            playSound(R.raw.million);

                        }
                    }
                } else{gameLostPlayAgain();} //lose
            }
        },2000);

    }
    /**
     * Same steps as buttonA, judging option D.
     */
    public void buttonD(View view) {
        disableButton();
        Bundle bundle = getIntent().getExtras();
        if (bundle.getInt("stage") > 0) {
            if (bundle.getInt("stage") == 1) {    stage_q = 0;  }
            if (bundle.getInt("stage") == 2) { stage_q = 114; }
            if (bundle.getInt("stage") == 3) { stage_q = 181; }
            if (bundle.getInt("stage") == 4) { stage_q = 295; }
            if (bundle.getInt("stage") == 5) { stage_q = 365; }
            if (bundle.getInt("stage") == 6) {stage_q = 395;}
            if (bundle.getInt("stage") == 7) {stage_q = 426;}
            if (bundle.getInt("stage") == 8) {stage_q = 475;}
            if (bundle.getInt("stage") == 9) {stage_q = 502;}
            if (bundle.getInt("stage") == 10) {stage_q = 530;}
            if (bundle.getInt("stage") == 11) {stage_q = 626;}
            qid = stage_q + q_no;
        } else { qid = 626 + q_no;   }
        playSound(R.raw.answer);
        buttonD.setBackgroundResource(R.drawable.wait);
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (currentQuestion.getOptD().equals(currentQuestion.getAnswer())){
                    buttonD.setBackgroundResource(R.drawable.selected);
                    if(qid<list.size()-1){
                        correctDialog(currentQuestion.getAnswer());
                    }else {
                        correctDialog(currentQuestion.getAnswer());
                        int j;int count_ans=sharedpreferences.getInt("count_answer",0);
                        for (j =0;j<13;j++) {count_ans += sharedpreferences.getInt("count_answer" + j, 0);}
                        if (count_ans==683){Toast.makeText(getBaseContext(), "\u0623\u0644\u0641 \u0645\u0628\u0631\u0648\u0643 \u0644\u0642\u062f \u0623\u062a\u0645\u0645\u062a \u062d\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0633\u0626\u0644\u0629 ", Toast.LENGTH_LONG).show();
                            playSound(R.raw.million);

                        }
                    }
                } else{gameLostPlayAgain();} //lose
            }
        },2000);

    }
    /**
     * Opens GameWon and finishes this screen so Back does not return to it.
     */
    public void gameWon() {
        Intent gameWonIntent = new Intent(MainGameActivity.this, GameWon.class);
        startActivity(gameWonIntent);
        MainGameActivity.this.finish();
    }
    //lose after failing to answer correctly
    public void gameLostPlayAgain(){
        // Records a miss for this stage, applies its point penalty, then opens PlayAgain and
        // closes this screen.
        Bundle bundle = getIntent().getExtras();
        Intent playAgainIntent = new Intent(MainGameActivity.this, PlayAgain.class);
        playAgainIntent.putExtra("type",type);
        playAgainIntent.putExtra("typePlay", typePlay);
        // start writing data in shared pref.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        wronganswer[bundle.getInt("stage")] = sharedpreferences.getInt("wrong_answer" + bundle.getInt("stage"), 0);//read value
        // A stage with no misses yet counts its first miss as 1 whichever branch runs below.
        if (wronganswer[bundle.getInt("stage")]==0){wronganswer[bundle.getInt("stage")]+=1;}
        question_number = sharedpreferences.getInt("question_number", -1);
        // question_number holds the qid of the last question answered wrong (-1 before any miss),
        // so repeat misses on it are told apart from a miss on a new question.
        if (question_number==qid){
            // A repeat miss on the same qid raises the stage count by one; a miss on another
            // question only stores its qid, so the count stays put apart from the 0 to 1 step
            // above. Example: misses on 185, 185, 186 leave stored counts 1, 2, 2.
            wronganswer[bundle.getInt("stage")]+=1;
            editor.putInt("wrong_answer"+bundle.getInt("stage"), wronganswer[bundle.getInt("stage")]);//store the value of wrong answers
            editor.commit();
        }else { //when stored question number not equal question id
                total_wrong = 1;
                editor.putInt("total_wrong", total_wrong);
                editor.putInt("question_number", qid);
                editor.putInt("wrong_answer" + bundle.getInt("stage"), wronganswer[bundle.getInt("stage")]);
        }
        editor.commit();
        wronganswer[bundle.getInt("stage")] = sharedpreferences.getInt("wrong_answer" + bundle.getInt("stage"), 0); //again read
        // The count after this miss picks the penalty counter: 1 adds to error_answer, 2 to
        // error_answer1, 3 to error_answer2, and from 4 on none changes. In the example above the
        // three misses add to error_answer, error_answer1 and error_answer1.
        if (wronganswer[bundle.getInt("stage")]==1) { //first memory for false answer
            error_answer=  sharedpreferences.getInt("error_answer", 0);
            error_answer+=1;
            editor.putInt("error_answer", error_answer);
        }else if (wronganswer[bundle.getInt("stage")]==2){ //second memory for false answer
            error_answer1=  sharedpreferences.getInt("error_answer1",0 );
            error_answer1+=1;
            editor.putInt("error_answer1", error_answer1);
        }else if (wronganswer[bundle.getInt("stage")]==3){ //third memory for false answer
            error_answer2=  sharedpreferences.getInt("error_answer2",0 );
            error_answer2+=1;
            editor.putInt("error_answer2", error_answer2);
        }
        editor.commit();
        // end writing data
        playAgainIntent.putExtra("coin", coin);
        // PlayAgain receives the stage plus one, as contain_item does in onBackPressed.
        playAgainIntent.putExtra("stage", (bundle.getInt("stage")) + 1);
        playAgainIntent.putExtra("lvl", q_no);
        startActivity(playAgainIntent);
        playSound(R.raw.failure);
        MainGameActivity.this.finish();
    }
    /**
     * Restarts the countdown when the screen comes back from stopped, unless time ran out; start
     * begins again at the full length while timeValue keeps its old value.
     */
    @Override protected void onRestart() {
        super.onRestart();
        if(timeValue>0) {
            countDownTimer.start(); }
}
    /**
     * Stopping and pausing both cancel the countdown, so it does not tick while the screen is
     * hidden.
     */
    @Override protected void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }
    /**
     * Closes both helpers opened in onCreate.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        triviaQuizHelper.close();
        triviaQuizHelperFe.close();
    }
    @Override protected void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }
    @Override
    public void onBackPressed() {//on click back button
        // Finishes first, then opens contain_item with the stage plus one.
        Bundle bundle = getIntent().getExtras();
        Intent containItemIntent = new Intent(MainGameActivity.this, contain_item.class);
        containItemIntent.putExtra("stage", (bundle.getInt("stage")) + 1);
        finish();
        startActivity(containItemIntent);
              }
    public void back(){
        onBackPressed();
        }
    /**
     * Handles a right answer: raises the in-memory counters, shows a non-cancelable dialog with
     * the answer, stores progress, updates the score, ends the stage when its count is complete,
     * and wires Next to load the following question.
     */
    public void correctDialog(String answer){  //shows the stored answer after a right choice
        coin++;
        count_answer++;

        Bundle bundle = getIntent().getExtras();
        final Dialog dialogCorrect = new Dialog(MainGameActivity.this);
        dialogCorrect.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialogCorrect.getWindow() != null){
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialogCorrect.getWindow().setBackgroundDrawable(colorDrawable);}
        dialogCorrect.setContentView(R.layout.dialog_correct);
        dialogCorrect.setCancelable(false);
        dialogCorrect.show();
        // Calls this class's onPause to cancel the countdown while the dialog is up.
        MainGameActivity.this.onPause();

        SharedPreferences.Editor editor = sharedpreferences.edit();
        for (int j=0;j<rightanswer.length;j++){
            // Only the slot of this stage is raised.
            if (bundle.getInt("stage")==j) {
                rightanswer[j]+=1;
                editor.putInt("count_answer"+bundle.getInt("stage"),rightanswer[j]);
            }
        }
        // Marks both the opening lvl and the current q_no as solved; they differ after Next.
        // Example: opened at lvl 4 in stage 3, one Next later q_no is 5, so index4_3 gets 4 and
        // index5_3 gets 5.
        editor.putInt("index"+bundle.getInt("lvl") + "_" + bundle.getInt("stage"), bundle.getInt("lvl"));
        editor.putInt("index"+q_no + "_" + bundle.getInt("stage"), q_no);
        // Records that this stage has been played, under stage_no plus the stage number.
        editor.putInt("stage_no" + bundle.getInt("stage"), bundle.getInt("stage"));
        editor.commit();
        TextView txt_answer = dialogCorrect.findViewById(R.id.txt_answer);
        // The answer follows a fixed label.
        txt_answer.setText("\u0627\u0644\u0625\u062c\u0627\u0628\u0629 \u0647\u064a : "+answer);

        TextView correctText = dialogCorrect.findViewById(R.id.correctText);
        Button dialogNext = dialogCorrect.findViewById(R.id.dialogNext);
        try{
            int x;
            int total = 0;
            if (type==2) {
                for (x = 0; x < 13; x++) {
                    total += sharedpreferences.getInt("count_answer" + x, 0);
                }
            } else {
                for (x = 0; x < 13; x++) {
                    total += sharedpreferences.getInt("count_answer" + x, 0);
                }

            }
            // Score shown after this answer, from the freshly saved counts.
            coinText.setText(String.valueOf(total * 10 - error_answer * 5-error_answer1*3- error_answer2*1 ));

        } catch (Exception e){
        }
        int stageno = bundle.getInt("stage");
        // Each threshold is the stage's size, the gap between its offset and the next: stage 1 has
        // 114 (indexes 0 to 113), stage 2 has 181 - 114 = 67, stage 10 has 626 - 530 = 96. When
        // the saved count reaches it exactly, the answer dialog closes and finishDialog shows the
        // rating instead.
        rightanswer[stageno] = sharedpreferences.getInt("count_answer" + stageno,0 );
        if (stageno == 1 && rightanswer [stageno]==114) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 2 && rightanswer [stageno]==67) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 3 && rightanswer [stageno]==114) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 4 && rightanswer [stageno]==70) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 5 && rightanswer [stageno]==30) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 6 && rightanswer [stageno]==31) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 7 && rightanswer [stageno]==49) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 8 && rightanswer [stageno]==27) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 9 && rightanswer [stageno]==28) {dialogCorrect.dismiss(); finishDialog();
        }else if (stageno == 10 && rightanswer [stageno]==96) {dialogCorrect.dismiss(); finishDialog();}
        // Stages 0 and 11 share the last 57 questions, 683 - 626.
        if ((stageno == 0 || stageno == 11) && rightanswer [stageno]==57) {dialogCorrect.dismiss(); finishDialog();}

        playSound(R.raw.change);
        Animation animation= AnimationUtils.loadAnimation(MainGameActivity.this,R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1,70);
        animation.setInterpolator(interpolator);
        correctText.startAnimation(animation);
        correctText.setTypeface(mainFont);
        dialogNext.setTypeface(mainFont);
        // Next moves one question on inside the stage: q_no rises and the index is rebuilt from
        // the stage offset, for example stage 3 with q_no 5 gives 186; stage 0 uses 626 + q_no.
        dialogNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCorrect.dismiss();
                q_no++;
                stage_q++;
                if (bundle.getInt("stage") > 0) {
                    if (bundle.getInt("stage") > 0) {
                        if (bundle.getInt("stage") == 1) { stage_q = 0; }
                        if (bundle.getInt("stage") == 2) { stage_q = 114; }
                        if (bundle.getInt("stage") == 3) { stage_q = 181; }
                        if (bundle.getInt("stage") == 4) { stage_q = 295; }
                        if (bundle.getInt("stage") == 5) { stage_q = 365; }
                        if (bundle.getInt("stage") == 6) {stage_q = 395;}
                        if (bundle.getInt("stage") == 7) {stage_q = 426;}
                        if (bundle.getInt("stage") == 8) {stage_q = 475;}
                        if (bundle.getInt("stage") == 9) {stage_q = 502;}
                        if (bundle.getInt("stage") == 10) {stage_q = 530;}
                        if (bundle.getInt("stage") == 11) {stage_q = 626;}
                        currentQuestion = list.get(stage_q + q_no);
                        qid = stage_q + q_no; }
                } else { qid = 626 + q_no; currentQuestion = list.get(qid); }

                updateQueAndOptions();
                master.setVisibility(View.INVISIBLE);
                allAnimation();
            }
        });

    }
//type dialog
    public void typeDialog(){
    // Both buttons only play the click sound and close the dialog; the choice is not stored here.
    final Dialog dialogCorrect = new Dialog(MainGameActivity.this);
    dialogCorrect.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    dialogCorrect.setTitle("\u0646\u0648\u0639 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645");
    if (dialogCorrect.getWindow() != null){
        ColorDrawable colorDrawable = new ColorDrawable(Color.CYAN);
        dialogCorrect.getWindow().setBackgroundDrawable(colorDrawable);
    }
    dialogCorrect.setContentView(R.layout.dialog);
    dialogCorrect.setCancelable(false);
    dialogCorrect.show();
    Button male = dialogCorrect.findViewById(R.id.male);
    Button female = dialogCorrect.findViewById(R.id.female);
    male.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            playSound(R.raw.click);
            dialogCorrect.dismiss();
        }
    });
    female.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogCorrect.dismiss();
            playSound(R.raw.click);
        }
    });
}
//level finishing
public void finishlvlDialog(){
    // Shows the stage number and brings in three stars one after another: star3 at once, star1
    // after one second, star2 after two. All three share one Animation object.
    final Dialog dialog = new Dialog(MainGameActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);}
    Bundle bundle = getIntent().getExtras();
    dialog.setContentView(R.layout.dialog_finish_lvl);
    dialog.setCancelable(true);
    dialog.show();
    final TextView level_text = dialog.findViewById(R.id.txt_lvl);
    level_text.setText(String.valueOf(bundle.getInt("stage") + 1));
    level_text.setTypeface(mainFont);
    ImageView star1 = dialog.findViewById(R.id.star1);
    ImageView star2 = dialog.findViewById(R.id.star2);
    ImageView star3 = dialog.findViewById(R.id.star3);
    final Animation myAnim1 = AnimationUtils.loadAnimation(this,R.anim.bounce);
    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.11,10);
    myAnim1.setInterpolator(interpolator);
    Handler handler = new Handler();
    star3.startAnimation(myAnim1);
    star3.setVisibility(View.VISIBLE);
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            star1.startAnimation(myAnim1);
            star1.setVisibility(View.VISIBLE);
        }
    },1000);
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            star2.startAnimation(myAnim1);
            star2.setVisibility(View.VISIBLE);
        }
    },2000);



}
    public void finishDialog(){//final dialog rated by the stage's wrong answers
        // Rates the stage by its stored miss count: 0 or 1 miss gives three stars and the
        // excellent image, 2 gives two stars and very good, 3 or more one star and good.
        final Dialog dialog = new Dialog(MainGameActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);}

        Bundle bundle = getIntent().getExtras();
        dialog.setContentView(R.layout.dialog_finish);
        dialog.setCancelable(true); //back button closes the dialog
        dialog.show();

        ImageView title = dialog.findViewById(R.id.title);

        final ImageView txt_rate = dialog.findViewById(R.id.dialog_grid);
        ImageView ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The screen is finished before the next one starts; with all 683 answered it goes
                // to MainActivity, otherwise to ListLevel.
                MainGameActivity.this.finish();

                // count_answer was summed in onCreate and counts each right answer since.
                if(count_answer==683){
                    Intent mainActivityIntent = new Intent(MainGameActivity.this, MainActivity.class);
                    startActivity(mainActivityIntent);

                }else {
                    Intent listLvlIntent = new Intent(MainGameActivity.this, ListLevel.class);
                    startActivity(listLvlIntent);
                }
            }
        });///ok event handling
        wronganswer[bundle.getInt("stage")] = sharedpreferences.getInt("wrong_answer" + bundle.getInt("stage"), 0);
        if (wronganswer[bundle.getInt("stage")]==0) {
        txt_rate.setImageResource(R.drawable.txt_exellent);
    }else if (wronganswer[bundle.getInt("stage")]==1) {
        txt_rate.setImageResource(R.drawable.txt_exellent);
    }else if (wronganswer[bundle.getInt("stage")]==2) {
        txt_rate.setImageResource(R.drawable.txt_verygood);
    }else if (wronganswer[bundle.getInt("stage")]>=3) {
        txt_rate.setImageResource(R.drawable.txt_good);
    }

        final ImageView star3,star4,star5;
        star3 = dialog.findViewById(R.id.star3);
        star4 = dialog.findViewById(R.id.star4);
        star5 = dialog.findViewById(R.id.star5);
        final Animation myAnim1 = AnimationUtils.loadAnimation(this,R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.11,10);
        myAnim1.setInterpolator(interpolator);
        Handler handler = new Handler();
        if (wronganswer[bundle.getInt("stage")] <= 2) {//two stars show
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    star4.startAnimation(myAnim1);
                    star4.setVisibility(View.VISIBLE);
                    star5.startAnimation(myAnim1);
                    star5.setVisibility(View.VISIBLE);
                }
            }, 1500);
        }
        if (wronganswer[bundle.getInt("stage")] >= 3) { //one star show
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    star4.startAnimation(myAnim1);
                    star4.setVisibility(View.VISIBLE);
                }
            }, 1500);
        }
        // The third star appears 4.5 s in, three seconds after the first ones.
        if (wronganswer[bundle.getInt("stage")] <= 1) {
            handler.postDelayed(new Runnable() {//at most one wrong answer: third star shows
                @Override
                public void run() {
                    star3.startAnimation(myAnim1);
                    star3.setVisibility(View.VISIBLE);
                }
            },4500);
        }

    }
    public void resetColor() { //set default colors after rating
        buttonA.setBackgroundResource(R.drawable.normal);
        buttonB.setBackgroundResource(R.drawable.normal);
        buttonC.setBackgroundResource(R.drawable.normal);
        buttonD.setBackgroundResource(R.drawable.normal);
    }
    public void disableButton() { //disable on click
        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);
        buttonD.setEnabled(false);
    }
    /**
     * Called by updateQueAndOptions for an unsolved question and by bu_change.
     */
    public void enableButton() { //able after proceeding
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }
//Animation
private Animation hopAnimation(){
        // Moves up 150 px in 200 ms, then addReturnMove adds the 200 ms return, so the
        // whole hop takes 400 ms.
        AnimationSet animationSet = new AnimationSet(true);
    Animation animation = new TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,-150f);
    animation.setDuration(200);
    animationSet.addAnimation(animation);
    addReturnMove(animationSet);
return animationSet;
}

    // second half of hopAnimation: moves back from 150 to 0 after the first move
    private void addReturnMove (AnimationSet animationSet) {

        Animation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,Animation.ABSOLUTE, 150f, Animation.ABSOLUTE,0f);
        animation.setDuration(200);
        animation.setStartOffset(200);
        animationSet.addAnimation(animation);

    }

//animation
    private Animation inFromRightAnimation() { //slides in from the right
        // RELATIVE_TO_PARENT 1.0 starts one parent width to the right and ends at the view's own
        // place, over one second, speeding up.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
    private Animation inFromLeftAnimation() {//slides in from the left
        // Mirror of inFromRightAnimation, starting one parent width to the left; allAnimation uses
        // it for master.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
    private void allAnimation() { //bounces the question and slides the master image in
        // The question bounces now; master slides in 150 ms later.
        Animation animhandle = AnimationUtils.loadAnimation(MainGameActivity.this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.11, 20);
        animhandle.setInterpolator(interpolator);
        questionText.startAnimation(animhandle);

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                master.startAnimation(inFromLeftAnimation());
                // master is hidden in onCreate and after Next; here it is shown as its slide
                // starts.
                master.setVisibility(View.VISIBLE);
            }
        }, 150);


    }

    /**
     * Same steps as playSound, for the failure sound only.
     */
    public void sound(){ //plays the failure sound
        if(settings.isSoundEnabled()){
            mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.failure);
            if(mediaPlayer!= null) {mediaPlayer.start();
             mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {mediaPlayer.reset();mediaPlayer.release();}
        });
    }
}
}
/**
 * Each call creates a new MediaPlayer when sound is on and stores it in mediaPlayer; the player
 * resets and releases itself when playback completes. MediaPlayer.create returns null when it
 * cannot build the player, and then nothing plays.
 */
private void playSound(int id) {if(settings.isSoundEnabled()){mediaPlayer = MediaPlayer.create(this.getApplicationContext(), id);
            if(mediaPlayer!= null){
    mediaPlayer.start();
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });
    } }
}
public void sound_time(){    }

}
