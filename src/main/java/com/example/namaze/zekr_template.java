/*
 * Shows a tap counter for repeated phrases in one of three modes, chosen by the "index" intent
 * extra: 1 is a weekday phrase with a target of 100, picked by "pos"; 2 is a staged sequence of
 * 34, 33 and 33 taps; 3 is a free counter whose target comes from the "num_zekr" extra or from
 * saved preferences. onCreate reads the font, skin, keep-screen-on and text-size preferences,
 * wires the header and footer buttons, and fills the labels for the chosen mode. The running count
 * is kept only as the text of tedad_shemorde, and the target only as the text of tedadzekr_value;
 * each tap parses these and writes them back. mp plays a sound when a target is reached and is
 * released in onDestroy.
 */
package com.example.namaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class zekr_template extends Activity {
	
	/**
	 * Asset file names, loaded from the "font/" folder; fonts4 is always used for the numbers,
	 * fonts2 for the header and footer labels, and fonts1 to fonts3 can be chosen through the
	 * "font" preference.
	 */
	public String fonts1= "B Nazanin+ Bold.ttf";
	public String fonts2= "Yekan.ttf";
	public String fonts3= "BCompset.ttf";
	public String fonts4= "BKoodakBold.ttf";
	
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	/**
	 * index selects the mode (1, 2 or 3), pos is the weekday position 0 to 6 used by mode 1, and
	 * ind is the stage of the mode 2 sequence, running from 1 to 4.
	 */
	int index=0,pos=-1,ind=1;
	int num_zekr=0;
	/**
	 * Initial values match the getInt defaults used in onCreate.
	 */
	int mfont=2,mskin=1;
	
	int mysize;
	/**
	 * Base text sizes in sp, computed at the end of onCreate; drawSize adds the stored size offset
	 * to them.
	 */
	float curElementSize1=0;
	float curElementSize2=0;
	
	MediaPlayer mp;
	
	ImageView zekr_btn;
	TextView namezekr,tedadzekr_txt,tedadzekr_value,tedad_shemorde;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zekr_template);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// face starts as fonts1 and is replaced only when the "font" preference is 1, 2 or 3, so
		// any other stored value keeps fonts1.
		Typeface face4 = Typeface.createFromAsset(getAssets(), "font/"+fonts4);
		Typeface face =Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		Typeface header_face =Typeface.createFromAsset(getAssets(),"font/" + fonts2);
		
		// editor is kept as a field so the size buttons and the save button can all write through
		// the same editor.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		
		mfont=pref.getInt("font", 2);
		mskin=pref.getInt("skin", 1);
		
		if(mfont==1)
		{
		 face =Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		}
		else if(mfont==2)
		{
		 face =Typeface.createFromAsset(getAssets(), "font/"+fonts2);
		}
		else if(mfont==3)
		{
		 face =Typeface.createFromAsset(getAssets(), "font/"+fonts3);
		}
		
		//On-Off keep Screen
		if(pref.getInt("scr", 1) == 1)
			findViewById(R.id.linzekr_template).setKeepScreenOn(true);
		else
			findViewById(R.id.linzekr_template).setKeepScreenOn(false);
		
		RelativeLayout headerLayout=(RelativeLayout) findViewById(R.id.zekr_template_header);
		RelativeLayout footerLayout=(RelativeLayout) findViewById(R.id.zekr_template_footer);
		
		
		// A skin value other than 1, 2 or 3 leaves the backgrounds defined in the layout.
		if(mskin==1)
		{
			findViewById(R.id.linzekr_template).setBackgroundResource(R.drawable.bg1);
			headerLayout.setBackgroundResource(R.drawable.header1);
			footerLayout.setBackgroundResource(R.drawable.footer1);
		}
		else if(mskin==2)
		{
			findViewById(R.id.linzekr_template).setBackgroundResource(R.drawable.bg2);
			headerLayout.setBackgroundResource(R.drawable.header2);
			footerLayout.setBackgroundResource(R.drawable.footer2);
		}
		else if(mskin==3)
		{
			findViewById(R.id.linzekr_template).setBackgroundResource(R.drawable.bg3);
			headerLayout.setBackgroundResource(R.drawable.header3);
			footerLayout.setBackgroundResource(R.drawable.footer3);
		}
		
		ImageView home=(ImageView) headerLayout.findViewById(R.id.header_home);
		ImageView larger =(ImageView) headerLayout.findViewById(R.id.header_larger);	
		ImageView smaller =(ImageView) headerLayout.findViewById(R.id.header_smaller);	
		ImageView sett =(ImageView) headerLayout.findViewById(R.id.header_setting);
		TextView txt_header=(TextView) headerLayout.findViewById(R.id.header_text);
		
		txt_header.setTypeface(header_face);
		
		
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and removes the
		// activities above it, and finish closes this screen as well.
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				
			}
		});
		
		// Finishing here discards the current count, because it lives only in the views and is not
		// saved.
		sett.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {

				Intent myint=new Intent(getApplicationContext(), tanzimat.class);
				startActivity(myint);
				finish();
			
			}
		});
		
		// The offset is read back from preferences before each change, so it persists across
		// screens and launches. TextView.setTextSize(float) works in sp, so with a base of 20 and
		// an offset of 3 the text becomes 23 sp.
		larger.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				mysize=pref.getInt("zekrtemplate_size", 0);
				mysize++;
				
				editor.putInt("zekrtemplate_size", mysize);
				editor.commit();
				
				drawSize();
			
			}
		});
		// This mirrors the larger button, lowering the shared offset by 1 per tap.
		smaller.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				mysize=pref.getInt("zekrtemplate_size", 0);
				mysize--;
				
				editor.putInt("zekrtemplate_size", mysize);
				editor.commit();
				
				drawSize();
			}
		});
		
		Intent par_int= getIntent();
		index=par_int.getIntExtra("index" ,0);
		pos=par_int.getIntExtra("pos" ,-1);
		// num_zekr only matters in mode 3, where the value -5 means that the saved numbers should
		// be restored.
		num_zekr=par_int.getIntExtra("num_zekr" ,-1);
		
		// One short sound is created per screen and replayed with start each time a target is
		// reached.
		mp = MediaPlayer.create(this, R.raw.sfx_takeitem);
		
		zekr_btn=(ImageView) findViewById(R.id.zekr_template_btn);
		namezekr=(TextView) findViewById(R.id.zekr_template_namezekr);
		tedadzekr_txt=(TextView) findViewById(R.id.zekr_template_tedad_txt);
		tedadzekr_value=(TextView) findViewById(R.id.zekr_template_tedad_value);
		tedad_shemorde=(TextView) findViewById(R.id.zekr_template_tedadkol);
		
		RelativeLayout save=(RelativeLayout) footerLayout.findViewById(R.id.footer_zekr_save);
		RelativeLayout sefr=(RelativeLayout) footerLayout.findViewById(R.id.footer_zekr_sefr);
		TextView save_txt=(TextView) footerLayout.findViewById(R.id.footer_zekr_save_txt);
		TextView sefr_txt=(TextView) footerLayout.findViewById(R.id.footer_zekr_sefr_txt);
      
        // Saves the current target and count as integers under "zekr_kol" and "zekr_shemorde",
        // which mode 3 reads back when num_zekr is -5. Modes 1 and 2 hide this button.
        save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				editor.putInt("zekr_kol", Integer.parseInt(tedadzekr_value.getText().toString()));
				editor.putInt("zekr_shemorde", Integer.parseInt(tedad_shemorde.getText().toString()));
				editor.commit();
				
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
					Toast.makeText(getApplicationContext(), "تعداد با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show();
				else
				    Toast.makeText(getApplicationContext(), PersianReshape.reshape("تعداد با موفقیت ذخیره شد"), Toast.LENGTH_SHORT).show();
			}
		});
        
        // Resets the count to 0 in every mode. Mode 2 also returns to stage 1, restoring the first
        // phrase and the target of 34, so the sequence can start over.
        sefr.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if(index==1)
					tedad_shemorde.setText("0");
					
				if(index==2)
				{
					tedad_shemorde.setText("0");
				    ind=1;
				    
				    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				    {
				      namezekr.setText("الله اکبر");
				      tedadzekr_txt.setText("تعداد ذکر :");
				      tedadzekr_value.setText("34");
				    }
				    else
				    {
				      namezekr.setText(PersianReshape.reshape("الله اکبر"));
				      tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
				      tedadzekr_value.setText(PersianReshape.reshape("34"));
				    }
				}	
				if(index==3)
					tedad_shemorde.setText("0");
			}
		});
        
		
		// Each tap is sent to the counting method for the current mode; an index outside 1 to 3
		// leaves taps with no effect.
		zekr_btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					if(index==1)
						zekrshomar_hafte();
						
					if(index==2)
						zekrshomar_tasbihat();
					
					if(index==3)
						zekrshomar_zekrshomar();
				}
			});
			
			
		
		// On versions before Honeycomb, each label is passed through PersianReshape.reshape before
		// it is shown, while newer versions set the text directly. This pattern repeats for every
		// label in the file.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			
			save_txt.setTypeface(header_face);
			save_txt.setText("ذخیره");
			
			sefr_txt.setTypeface(header_face);
			sefr_txt.setText("صفر");
			
			namezekr.setTypeface(face);
			namezekr.setText("نام ذکر");
			
			tedadzekr_txt.setTypeface(face);
			tedadzekr_txt.setText("تعداد ذکر :");
			
			tedadzekr_value.setTypeface(face4);
			tedadzekr_value.setText("0");
			
			tedad_shemorde.setTypeface(face4);
			tedad_shemorde.setText("0");
		}
		else
		{	
			
			save_txt.setTypeface(header_face);
			save_txt.setText(PersianReshape.reshape("ذخیره"));
			
			sefr_txt.setTypeface(header_face);
			sefr_txt.setText(PersianReshape.reshape("صفر"));
			
			namezekr.setTypeface(face);
			namezekr.setText(PersianReshape.reshape("نام ذکر"));
			
			tedadzekr_txt.setTypeface(face);
			tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			
			tedadzekr_value.setTypeface(face4);
			tedadzekr_value.setText(PersianReshape.reshape("0"));
			
			tedad_shemorde.setTypeface(face4);
			tedad_shemorde.setText(PersianReshape.reshape("0"));

		}
			
		
		
		// In mode 1 the target is 100 for every weekday, and pos only changes the phrase and the
		// header; a pos outside 0 to 6 leaves the placeholder texts and a target of "0".
		if(index==1)
		{
			save.setVisibility(View.INVISIBLE);//Button Save
			
			if(pos==0)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				  namezekr.setText("\u06cc\u0627 \u0631\u064e\u0628\u0651\u064e \u0627\u0644\u0639\u0627\u0644\u0645\u06cc\u0646");
				  txt_header.setText("ذکر روز شنبه");
			      tedadzekr_txt.setText("تعداد ذکر :");
			      tedadzekr_value.setText("100");
				}
				else
				{
					namezekr.setText(PersianReshape.reshape("\u06cc\u0627 \u0631\u064e\u0628\u0651\u064e \u0627\u0644\u0639\u0627\u0644\u0645\u06cc\u0646"));
				    txt_header.setText(PersianReshape.reshape("ذکر روز شنبه"));
				    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
				    tedadzekr_value.setText(PersianReshape.reshape("100"));	
				}
			}
			else if(pos==1)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("یا ذَالجَلال و الاِکرام");
				txt_header.setText("ذکر روز یکشنبه");
			    tedadzekr_txt.setText("تعداد ذکر :");
			    tedadzekr_value.setText("100");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("یا ذَالجَلال و الاِکرام"));
				txt_header.setText(PersianReshape.reshape("ذکر روز یکشنبه"));
			    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			    tedadzekr_value.setText(PersianReshape.reshape("100"));	
				}
				
			}
			else if(pos==2)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("یا قاضیَ الحاجات");
				txt_header.setText("ذکر روز دوشنبه");
			    tedadzekr_txt.setText("تعداد ذکر :");
			    tedadzekr_value.setText("100");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("یا قاضیَ الحاجات"));
				txt_header.setText(PersianReshape.reshape("ذکر روز دوشنبه"));
			    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			    tedadzekr_value.setText(PersianReshape.reshape("100"));	
				}
			}
			else if(pos==3)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("یا اَرحَمَ الرّاحِمین");
				txt_header.setText("ذکر روز سه شنبه");
			    tedadzekr_txt.setText("تعداد ذکر :");
			    tedadzekr_value.setText("100");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("یا اَرحَمَ الرّاحِمین"));
				txt_header.setText(PersianReshape.reshape("ذکر روز سه شنبه"));
			    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			    tedadzekr_value.setText(PersianReshape.reshape("100"));	
				}
			}
			else if(pos==4)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("\u06cc\u0627 \u062d\u06cc\u0651 \u06cc\u0627 \u0642\u064e\u06cc\u0651\u0648\u0645");
				txt_header.setText("ذکر روز چهارشنبه");
			    tedadzekr_txt.setText("تعداد ذکر :");
			    tedadzekr_value.setText("100");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("\u06cc\u0627 \u062d\u06cc\u0651 \u06cc\u0627 \u0642\u064e\u06cc\u0651\u0648\u0645"));
				txt_header.setText(PersianReshape.reshape("ذکر روز چهارشنبه"));
			    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			    tedadzekr_value.setText(PersianReshape.reshape("100"));	
				}
			}
			else if(pos==5)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("\u0644\u0627 \u0627\u0650\u0644\u0647 \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0647 \u0627\u0644\u0645\u064e\u0644\u06a9 \u0627\u0644\u062d\u0642\u0651\u064e \u0627\u0644\u0645\u0628\u06cc\u0646");
				txt_header.setText("ذکر روز پنجشنبه");
			    tedadzekr_txt.setText("تعداد ذکر :");
			    tedadzekr_value.setText("100");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("\u0644\u0627 \u0627\u0650\u0644\u0647 \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0647 \u0627\u0644\u0645\u064e\u0644\u06a9 \u0627\u0644\u062d\u0642\u0651\u064e \u0627\u0644\u0645\u0628\u06cc\u0646"));
				txt_header.setText(PersianReshape.reshape("ذکر روز پنجشنبه"));
			    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			    tedadzekr_value.setText(PersianReshape.reshape("100"));
				}
			}
			else if(pos==6)
			{
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("\u0627\u0644\u0644\u0647\u0645 \u0635\u0644\u06cc \u0639\u0644\u06cc \u0645\u062d\u0645\u062f \u0648\u0622\u0644 \u0645\u062d\u0645\u062f");
				txt_header.setText("ذکر روز جمعه");
			    tedadzekr_txt.setText("تعداد ذکر :");
			    tedadzekr_value.setText("100");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("\u0627\u0644\u0644\u0647\u0645 \u0635\u0644\u06cc \u0639\u0644\u06cc \u0645\u062d\u0645\u062f \u0648\u0622\u0644 \u0645\u062d\u0645\u062f"));
				txt_header.setText(PersianReshape.reshape("ذکر روز جمعه"));
			    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			    tedadzekr_value.setText(PersianReshape.reshape("100"));	
				}
			}	
		}
		
		// Mode 2 starts at stage 1, with the phrase set here and a target of 34, which matches the
		// initial value of ind.
		if(index==2)
		{
			
			save.setVisibility(View.INVISIBLE);//Button Save
			
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
			namezekr.setText("الله اکبر");
			txt_header.setText("تسبیحات حضرت زهرا(س)");
		    tedadzekr_txt.setText("تعداد ذکر :");
		    tedadzekr_value.setText("34");
			}
			else
			{
			namezekr.setText(PersianReshape.reshape("الله اکبر"));
			txt_header.setText(PersianReshape.reshape("تسبیحات حضرت زهرا(س)"));
		    tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
		    tedadzekr_value.setText(PersianReshape.reshape("34"));	
			}
		}
		
		
		
		// In mode 3 the phrase label is hidden, and the target is either restored from the values
		// the save button stored, or taken directly from num_zekr.
		if(index==3)
		{
			namezekr.setVisibility(View.INVISIBLE);
			
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				txt_header.setText("ذکرشمار");
				tedadzekr_txt.setText("تعداد ذکر :");
			}
			else
			{
				txt_header.setText(PersianReshape.reshape("ذکرشمار"));
				tedadzekr_txt.setText(PersianReshape.reshape("تعداد ذکر :"));
			}
			
			
			if(num_zekr==-5)
			{
				int num_kol= pref.getInt("zekr_kol", 0);
				int num_shemorde= pref.getInt("zekr_shemorde", 0);
				
				tedadzekr_value.setText(num_kol+"");
				tedad_shemorde.setText(num_shemorde+"");
			}
			else 
		      tedadzekr_value.setText(num_zekr+"");
		}
        
        //-----------------------SetText Size---------------------------------
  		
        curElementSize1 =  (pixelsToSp(getApplicationContext(),(int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize)));
		// getDimension returns pixels, and pixelsToSp converts them to sp; for example, 36 px at a
		// scaledDensity of 2 gives 18 sp. This has to run before drawSize, which adds the offset
		// to these bases.
		curElementSize2 =  (pixelsToSp(getApplicationContext(),(int) getResources().getDimension(R.dimen.zekrtemplate_txt)));
		drawSize();
	
	}
	
	@Override
	protected void onDestroy() {
		// The MediaPlayer holds native resources, so it is released before the activity is
		// destroyed.
		mp.release();
		super.onDestroy();
	}
	
	/**
	 * Adds one to the count and caps it at 100. Once the count is at 100, every further tap is
	 * clamped back to 100 and plays the sound again; for example, 99 becomes 100 with a sound, and
	 * 100 becomes 101, which is clamped to 100 with another sound.
	 */
	private void zekrshomar_hafte() {
		int num=Integer.parseInt(tedad_shemorde.getText().toString());
		
		num++;
		
		if(num>100)
			num=100;
		
		if(num==100)
			mp.start();
		
		tedad_shemorde.setText(num+"");
	}
	
	/**
	 * Runs the three-stage sequence. In stage 1, going from 33 to 34 plays the sound, shows the
	 * second phrase, sets the target to 33 and resets the count to 0. In stage 2, reaching 33 does
	 * the same with the third phrase. In stage 3, reaching 33 sets ind to 4. After that, each tap
	 * only plays the sound and the count stays at 33.
	 */
	private void zekrshomar_tasbihat() {
		
		if (ind == 4) {
			mp.start();
		} else {
			int num = Integer.parseInt(tedad_shemorde.getText().toString());
			
			num++;

			// num is reset to 0 inside each stage block, so the later checks in this method cannot
			// also fire on the same tap; this keeps one tap to one stage change.
			if (num == 34 && ind == 1) {
				
				mp.start();

				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("الحمدلله");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("الحمدلله"));
				}
				
				tedadzekr_value.setText(PersianReshape.reshape("33"));
				tedad_shemorde.setText(PersianReshape.reshape("0"));
				num = 0;
				ind = 2;
			}

			// The checks run in stage order, so a block can only be reached after the block before
			// it has already set ind.
			if (num == 33 && ind == 2) {
				
				mp.start();
				
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
				namezekr.setText("سبحان الله");
				}
				else
				{
				namezekr.setText(PersianReshape.reshape("سبحان الله"));
				}
				
				tedadzekr_value.setText(PersianReshape.reshape("33"));
				tedad_shemorde.setText(PersianReshape.reshape("0"));
				num = 0;
				ind = 3;
			}

			if (num == 33 && ind == 3) {
				
				mp.start();
					ind = 4;
					// num is set back to 33 so that the final count stays visible when it is
					// written below.
					num = 33;
			}

			tedad_shemorde.setText(num + "");
		}
	}
	
	/**
	 * Reads the target from tedadzekr_value on every tap, so a restored or passed target applies
	 * at once. The count is capped at the target, and the sound plays on each tap once the count
	 * equals it; with a target of 0, the first tap gives 1, which is clamped to 0 and plays the
	 * sound.
	 */
	private void zekrshomar_zekrshomar() {
		
		int num=Integer.parseInt(tedad_shemorde.getText().toString());
		int num_kol=Integer.parseInt(tedadzekr_value.getText().toString());

		num++;
		
		if(num>num_kol)
			num=num_kol;
		
		if(num==num_kol)
			mp.start();
		
		tedad_shemorde.setText(num+"");
	}

	/**
	 * scaledDensity includes the user's font scale, so the result is in the same sp units that
	 * TextView.setTextSize(float) expects.
	 */
	public static float pixelsToSp(Context context, float px) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return px / scaledDensity;
		}
		
		//for Set Text Size
		public void drawSize() {

			// The label and the target share the first base size, while the count uses the second;
			// all three get the same stored offset, which defaults to 0.
			int cursize = pref.getInt("zekrtemplate_size" , 0); //hard code defaultSize
			tedadzekr_txt.setTextSize(curElementSize1 + cursize);	
			tedadzekr_value.setTextSize(curElementSize1 + cursize);
			tedad_shemorde.setTextSize(curElementSize2 + cursize);
		}

}
