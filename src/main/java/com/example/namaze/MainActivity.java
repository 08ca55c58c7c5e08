/*
 * Builds the main menu screen: it reads font, skin, keep-screen and text-size settings from the
 * default SharedPreferences and applies them to the header, the footer and nine menu buttons. It
 * then wires each button to start another activity, several of them with an "index" extra. The
 * header icons either open darbarema or tanzimat, or move the stored "mainactivity_size" offset up
 * or down and redraw. drawSize adds that offset to curElementSize, the base size computed once at
 * the end of onCreate. Settings open with request code 5, and coming back from them restarts this
 * activity so onCreate reads every preference again.
 */
package com.example.namaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivity extends Activity {
		
	TextView namazyomiye_txt , namazdigar_txt , estefta_txt , etesal_txt ,
			shakiyat_txt, zekrshomar_txt, namazqaza_txt, darbarema_txt , tanzimat_txt;
		
	/**
	 * Assigned one by one in onCreate and read by drawSize, so all nine must be non-null before
	 * drawSize runs.
	 */
	Button namazyomiye_btn , namazdigar_btn , estefta_btn , etesal_btn ,
			shakiyat_btn, zekrshomar_btn, namazqaza_btn, darbarema_btn , tanzimat_btn;

	
	/**
	 * File names inside the assets "font/" folder; a stored font value of 1, 2 or 3 selects
	 * fonts1, fonts2 or fonts3.
	 */
	public String fonts1 = "B Nazanin+ Bold.ttf";
	public String fonts2 = "Yekan.ttf";
	public String fonts3 = "BCompset.ttf";
	
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	/**
	 * Overwritten in onCreate from the "font" and "skin" keys, using these same values, 2 and 1,
	 * as defaults when nothing is stored.
	 */
	int mfont = 2;
	int mskin = 1;
	/**
	 * mysize briefly holds the stored offset inside the size handlers; curElementSize is the base
	 * text size in sp and stays 0 until the end of onCreate.
	 */
	int mysize ;
	float curElementSize = 0;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// face starts as fonts1 and keeps it when the stored font is not 1, 2 or 3; header_face
		// always uses fonts2, whatever the preference.
		Typeface face = Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		Typeface header_face = Typeface.createFromAsset(getAssets(), "font/"+fonts2);
				
		//initialize Preferences
        pref =  PreferenceManager.getDefaultSharedPreferences(this);
        // One editor serves both size handlers; commit updates the in-memory values before it
        // returns, so the getInt in drawSize sees the new offset.
        editor = pref.edit();
        mfont = pref.getInt("font", 2);
        mskin = pref.getInt("skin", 1);
        
        // Only the values 1, 2 and 3 are handled; any other stored value falls through and leaves
        // the fonts1 face from above.
        if(mfont == 1){
        	face = Typeface.createFromAsset(getAssets(), "font/"+ fonts1);  
        	}
        else if(mfont == 2){
        	face = Typeface.createFromAsset(getAssets(), "font/"+ fonts2);		
        	}
        else if(mfont == 3){
        	face = Typeface.createFromAsset(getAssets(), "font/"+ fonts3);
        	}
        
        //keep screen
        if(pref.getInt("scr", 1) == 1)
    		findViewById(R.id.linmainmenu).setKeepScreenOn(true);
    	else
    		findViewById(R.id.linmainmenu).setKeepScreenOn(false);
		
        //skin selection
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.mainmenu_header);
        // The header layout is also the parent used below to look up the title and the four header
        // icons.
        RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.mainmenu_footer);
        
		// Each skin sets matching background, header and footer drawables; a skin outside 1 to 3
		// leaves whatever backgrounds the layout defines.
		if (mskin == 1){
    		findViewById(R.id.linmainmenu).setBackgroundResource(R.drawable.bg1);
    		headerLayout.setBackgroundResource(R.drawable.header1); 
    		footerLayout.setBackgroundResource(R.drawable.footer1);
    		}
    	else if (mskin == 2){
    		findViewById(R.id.linmainmenu).setBackgroundResource(R.drawable.bg2);
    		headerLayout.setBackgroundResource(R.drawable.header2); 
    		footerLayout.setBackgroundResource(R.drawable.footer2);
    		}
    	else if (mskin == 3){
    		 findViewById(R.id.linmainmenu).setBackgroundResource(R.drawable.bg3);
    		 headerLayout.setBackgroundResource(R.drawable.header3); 
    		 footerLayout.setBackgroundResource(R.drawable.footer3);
    		}
        
        //bar-header aslie
        ImageView home = (ImageView) headerLayout.findViewById(R.id.header_home);
        // The home icon and its label are replaced in code, so the layout's own image and text for
        // them are not shown.
        home.setImageResource(R.drawable.gift);
        ((TextView) headerLayout.findViewById(R.id.header_home_txt)).setText("حمایت");
        ImageView larger = (ImageView) headerLayout.findViewById(R.id.header_larger);
        ImageView smaller = (ImageView) headerLayout.findViewById(R.id.header_smaller);
        ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);
        TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
        // The title always uses the fonts2 face, so the font preference changes only the menu
        // buttons.
        txt_header.setTypeface(header_face);
        
        // Below API level 11 (HONEYCOMB), every label in this method goes through
        // PersianReshape.reshape first; from level 11 on, the string is set unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			 txt_header.setText("آموزش جامع نماز");
		} else {
			 txt_header.setText(PersianReshape.reshape("آموزش جامع نماز"));
		}      
        home.setOnClickListener(new OnClickListener() {
        	
    		@Override
    		public void onClick(View view) {
    			// From the header, darbarema receives index 2; the darbarema menu button below
    			// sends index 1.
    			Intent myint = new Intent(getApplicationContext(), darbarema.class);
    			myint.putExtra("index", 2);
    			startActivity(myint);
    		}
    	});
  
        sett.setOnClickListener(new OnClickListener() {
        	
    		@Override
    		public void onClick(View view) {
    			Intent myint = new Intent(getApplicationContext(), tanzimat.class);
    			// Request code 5 is the one onActivityResult reacts to by restarting this screen.
    			startActivityForResult(myint,5);
    		}
    	});
        
        larger.setOnClickListener(new OnClickListener() {
        	
    		@Override
    		public void onClick(View view) {
    			 // The offset is read from preferences rather than from the field. It has no limit
    			 // in this code: three taps on smaller starting from 0 store -3, and drawSize then
    			 // uses the base size minus 3 sp.
    			 mysize = pref.getInt("mainactivity_size" ,0);
    			 mysize++;
    			 editor.putInt("mainactivity_size", mysize);
    			 // The offset must be committed before drawSize, because drawSize reads it back
    			 // from pref and not from mysize.
    			 editor.commit();
    		     drawSize();
    		}
    	});
        
        smaller.setOnClickListener(new OnClickListener() {
        	
    		@Override
    		public void onClick(View view) {
    			 // Mirrors the larger handler, with a step of -1.
    			 mysize = pref.getInt("mainactivity_size", 0);
    		     mysize--;
    		     editor.putInt("mainactivity_size", mysize);
    		     editor.commit();
    	         drawSize();
    		}
    	});
        
        // Each button follows the same steps: look it up, set the chosen face, set its label, then
        // attach a click handler.
        namazyomiye_btn = (Button) findViewById(R.id.mainmenu_btn_namazyomiye);
        namazyomiye_btn.setTypeface(face);
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	namazyomiye_btn.setText("نماز یومیه");
		} else {
			namazyomiye_btn.setText(PersianReshape.reshape("نماز یومیه"));
		}
		namazyomiye_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// btn_template is started by four buttons that differ only in their index extra: 1
				// here, then 2, 3 and 4 for namazdigar, zekrshomar and namazqaza.
				Intent myint = new Intent(getApplicationContext(),btn_template.class);
				myint.putExtra("index", 1);
				startActivity(myint);

			}
		});

        
        namazdigar_btn = (Button) findViewById(R.id.mainmenu_btn_namazhayedigar);
        namazdigar_btn.setTypeface(face);
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	namazdigar_btn.setText("نمازهای دیگر");
		} else {
			namazdigar_btn.setText(PersianReshape.reshape("نمازهای دیگر"));
		}
        
		namazdigar_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent myint = new Intent(getApplicationContext(),btn_template.class);
				myint.putExtra("index", 2);
				startActivity(myint);

			}
		});
                
        estefta_btn = (Button) findViewById(R.id.mainmenu_btn_estefta);
        estefta_btn.setTypeface(face);
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	estefta_btn.setText("استفتائات رهبری");
		} else {
			estefta_btn.setText(PersianReshape.reshape("استفتائات رهبری"));
		}
        
		estefta_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// listtemplate receives index 2.
				Intent myint = new Intent(getApplicationContext(),listtemplate.class);
				myint.putExtra("index", 2);
				startActivity(myint);

			}
		});
        
        etesal_btn = (Button) findViewById(R.id.mainmenu_btn_etesal);
        etesal_btn.setTypeface(face);
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	etesal_btn.setText("اتصال به نماز جماعت");
		} else {
			etesal_btn.setText(PersianReshape.reshape("اتصال به نماز جماعت"));
		}
        
		etesal_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// etesal and shakiyat are started without any extras.
				Intent myint = new Intent(getApplicationContext(),etesal.class);
				startActivity(myint);

			}
		});
        		        
        shakiyat_btn = (Button) findViewById(R.id.mainmenu_btn_shakiyat);
        shakiyat_btn.setTypeface(face);
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	shakiyat_btn.setText("شکیات");
		} else {
			shakiyat_btn.setText(PersianReshape.reshape("شکیات"));
		}
        
		shakiyat_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent myint = new Intent(getApplicationContext(),shakiyat.class);
				startActivity(myint);

			}
		});
        
        zekrshomar_btn = (Button) findViewById(R.id.mainmenu_btn_zekrshomar);
        zekrshomar_btn.setTypeface(face);
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	zekrshomar_btn.setText("ذکرشمار");
		} else {
			zekrshomar_btn.setText(PersianReshape.reshape("ذکرشمار"));
		}
        
		zekrshomar_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent myint = new Intent(getApplicationContext(),btn_template.class);
				myint.putExtra("index", 3);
				startActivity(myint);

			}
		});
		
		 namazqaza_btn = (Button) findViewById(R.id.mainmenu_btn_namazqaza);
	     namazqaza_btn.setTypeface(face);
	        
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	        	namazqaza_btn.setText("مدیریت نمازهای قضا");
			} else {
				namazqaza_btn.setText(PersianReshape.reshape("مدیریت نمازهای قضا"));
			}
		    
			namazqaza_btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent myint = new Intent(getApplicationContext(),btn_template.class);
					myint.putExtra("index", 4);
					startActivity(myint);

				}
			});
       
		darbarema_btn = (Button) findViewById(R.id.mainmenu_btn_darbarema);
		  darbarema_btn.setTypeface(face);
	        
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		        	darbarema_btn.setText("منابع و درباره ما");
				} else {
					darbarema_btn.setText(PersianReshape.reshape("منابع و درباره ما"));
				}
			    
				darbarema_btn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent myint = new Intent(getApplicationContext(),darbarema.class);
						myint.putExtra("index", 1);
						startActivity(myint);

					}
				});
	        

			// tanzimat_btn is bound to the view id mainmenu_btn_khoruj; like the header settings
			// icon, it opens tanzimat with request code 5.
			tanzimat_btn = (Button) findViewById(R.id.mainmenu_btn_khoruj);
			 tanzimat_btn.setTypeface(face);
		        
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					tanzimat_btn.setText("تنظیمات");
					} else {
						tanzimat_btn.setText(PersianReshape.reshape("تنظیمات"));
					}
				    
					tanzimat_btn.setOnClickListener(new OnClickListener() {
			
						@Override
						public void onClick(View view) {
							Intent myint = new Intent(getApplicationContext(),tanzimat.class);
							startActivityForResult(myint,5);
			
						}
					});
			
			// Skins 1 and 2 differ only in the button drawable and share the text color #cc3333;
			// skin 3 uses #000099. Any other skin leaves the buttons as the layout defines them.
			if (mskin == 1){
					namazyomiye_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					namazyomiye_btn.setTextColor(Color.parseColor("#cc3333"));
					namazdigar_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					namazdigar_btn.setTextColor(Color.parseColor("#cc3333"));
					estefta_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					estefta_btn.setTextColor(Color.parseColor("#cc3333"));
					etesal_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					etesal_btn.setTextColor(Color.parseColor("#cc3333"));
					shakiyat_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					shakiyat_btn.setTextColor(Color.parseColor("#cc3333"));
					zekrshomar_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					zekrshomar_btn.setTextColor(Color.parseColor("#cc3333"));
					namazqaza_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					namazqaza_btn.setTextColor(Color.parseColor("#cc3333"));
					darbarema_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					darbarema_btn.setTextColor(Color.parseColor("#cc3333"));
					tanzimat_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
					tanzimat_btn.setTextColor(Color.parseColor("#cc3333"));
				}
			else if (mskin == 2){
					namazyomiye_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					namazyomiye_btn.setTextColor(Color.parseColor("#cc3333"));
					namazdigar_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					namazdigar_btn.setTextColor(Color.parseColor("#cc3333"));
					estefta_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					estefta_btn.setTextColor(Color.parseColor("#cc3333"));
					etesal_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					etesal_btn.setTextColor(Color.parseColor("#cc3333"));
					shakiyat_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					shakiyat_btn.setTextColor(Color.parseColor("#cc3333"));
					zekrshomar_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					zekrshomar_btn.setTextColor(Color.parseColor("#cc3333"));
					namazqaza_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					namazqaza_btn.setTextColor(Color.parseColor("#cc3333"));
					darbarema_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					darbarema_btn.setTextColor(Color.parseColor("#cc3333"));
					tanzimat_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
					tanzimat_btn.setTextColor(Color.parseColor("#cc3333"));
				}
			else if (mskin == 3){
						namazyomiye_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						namazyomiye_btn.setTextColor(Color.parseColor("#000099"));
						namazdigar_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						namazdigar_btn.setTextColor(Color.parseColor("#000099"));
						estefta_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						estefta_btn.setTextColor(Color.parseColor("#000099"));
						etesal_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						etesal_btn.setTextColor(Color.parseColor("#000099"));
						shakiyat_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						shakiyat_btn.setTextColor(Color.parseColor("#000099"));
						zekrshomar_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						zekrshomar_btn.setTextColor(Color.parseColor("#000099"));
						namazqaza_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						namazqaza_btn.setTextColor(Color.parseColor("#000099"));
						darbarema_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						darbarema_btn.setTextColor(Color.parseColor("#000099"));
						tanzimat_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
						tanzimat_btn.setTextColor(Color.parseColor("#000099"));
					}
			// getDimension returns pixels as a float, and the cast drops the fraction. For
			// example, 36.75 px becomes 36, and with a scaledDensity of 2.0 the base becomes 18
			// sp.
			curElementSize = pixelsToSp(getApplicationContext() ,(int)getResources().getDimension(R.dimen.mainmenu_textsize) );
			// Must come after curElementSize is set; otherwise each button would get only the
			// stored offset as its size.
			drawSize();
		}
	
	
	@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back is consumed here: the activity finishes and System.exit(0) ends the process.
	        // Returning true means the default back handling never runs.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	finish();
	            System.exit(0);
	            return true;
	        } 
	        return super.onKeyDown(keyCode, event);
	    }
	 
	 /**
	  * Divides by scaledDensity, which includes the user's font scale, so the result is in the sp
	  * units that setTextSize(float) expects. For example, 30 px at scaledDensity 1.5 gives 20 sp.
	  */
	 public static float pixelsToSp(Context context, float px) {
		    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		    return px/scaledDensity;
		}
	  
	 /**
	  * Every button gets the same size, base plus stored offset. With a base of 18 and an offset
	  * of 2, each label is set to 20 sp. The offset is read fresh each time, so the last committed
	  * value wins.
	  */
	 public void drawSize(){
		 int cursize = pref.getInt("mainactivity_size" ,0);
		 namazyomiye_btn.setTextSize(curElementSize + cursize);
		 namazdigar_btn.setTextSize(curElementSize + cursize);
		 estefta_btn.setTextSize(curElementSize + cursize);
		 etesal_btn.setTextSize(curElementSize + cursize);
		 shakiyat_btn.setTextSize(curElementSize + cursize);
		 zekrshomar_btn.setTextSize(curElementSize + cursize);
		 namazqaza_btn.setTextSize(curElementSize + cursize);
		 darbarema_btn.setTextSize(curElementSize + cursize);
		 tanzimat_btn.setTextSize(curElementSize + cursize);
	 }
	 
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			
			// Any result for request code 5 triggers a restart, whatever its resultCode. finish
			// followed by starting the same intent creates a new instance whose onCreate applies
			// the new font, skin, keep-screen and size settings.
			if(requestCode == 5){
				finish();
				startActivity(getIntent());
			}
		}
}
