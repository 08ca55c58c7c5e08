/*
 * Builds a portrait-only screen of twelve text blocks and thirteen tappable images. Tapping an
 * image plays or stops one raw audio clip through a single shared MediaPlayer. onCreate reads
 * font, skin, keep-screen-on and a stored size offset from the default SharedPreferences and
 * applies them to the layout, then wires the header buttons for navigation and size changes. The
 * larger and smaller buttons rewrite the offset under "amuzeshtasviry_size", and drawSize reads it
 * back and adds it to a base size taken from a dimension resource. The fields mp and pos are
 * shared by every image listener; the player is stopped on Back and released in onDestroy.
 */
package com.example.namaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds all per-screen state in fields so the anonymous click listeners created in onCreate can
 * read and replace it, most of all the current player and the last tapped image.
 */
public class amuzeshtasviry extends Activity {
	/**
	 * Both come from the default preferences in onCreate and are used later by the size buttons
	 * and drawSize, so they must be set before any listener runs.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	/**
	 * Scratch copy of the stored size offset, reloaded from pref before each change rather than
	 * trusted between taps.
	 */
	int mysize;
	/**
	 * Base text size in sp, computed once near the end of onCreate; it stays 0 until then, so a
	 * drawSize call before that point would use the offset alone.
	 */
	float curElementSize = 0f;
    /**
     * Asset file names, loaded with a "font/" prefix inside the app's assets.
     */
    public String  fonts1 = "B Nazanin+ Bold.ttf";
    public String  fonts2 = "Yekan.ttf";
    public String  fonts3 = "BCompset.ttf";
	TextView matn1, matn2, matn3, matn4, matn5, matn6, matn7, matn8, matn9, matn10, matn11, matn12;
	ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13;
	MediaPlayer mp;
	/**
	 * Number of the image tapped last, 1 to 13; 0 means no image has been tapped yet, so no
	 * listener's "same image" test can match on the first tap.
	 */
	int pos=0;
	/**
	 * Font choice read from the "font" key; only 1, 2 and 3 change the typeface.
	 */
	int mfont=2;
	/**
	 * Skin choice read from the "skin" key; only 1, 2 and 3 set backgrounds, any other value
	 * leaves those the layout declares.
	 */
	int mskin=1;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amuzeshtasviry);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// face starts as fonts1, so a stored font value outside 1 to 3 falls back to it; the
		// header always uses fonts2 whatever the setting.
		Typeface face=Typeface.createFromAsset(getAssets(),"font/"+fonts1);
		Typeface header_face=Typeface.createFromAsset(getAssets(),"font/"+fonts2);
		pref= PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		mfont=pref.getInt("font",2);
		mskin=pref.getInt("skin",1);
		if (mfont==1){face=Typeface.createFromAsset(getAssets(),"font/"+fonts1);}
		else if (mfont==2){face=Typeface.createFromAsset(getAssets(),"font/"+fonts2);}
		else if (mfont==3){face=Typeface.createFromAsset(getAssets(),"font/"+fonts3);}
		
		// "scr" defaults to 1, so the screen stays awake unless the setting was stored as another
		// value.
		int scr=pref.getInt("scr",1);
		if(scr==1){findViewById(R.id.linamuzeshtasviry).setKeepScreenOn(true);}
		else {findViewById(R.id.linamuzeshtasviry).setKeepScreenOn(false);}
		RelativeLayout headerLayout=(RelativeLayout)findViewById(R.id.amuzeshtasviry_header);
		RelativeLayout footerLayout=(RelativeLayout)findViewById(R.id.amuzeshtasviry_footer);
		
		// Each skin number selects a matching set of three drawables for body, header and footer,
		// e.g. skin 2 gives bg2, header2 and footer2.
		if(mskin==1){findViewById(R.id.linamuzeshtasviry).setBackgroundResource(R.drawable.bg1);
		headerLayout.setBackgroundResource(R.drawable.header1);
		footerLayout.setBackgroundResource(R.drawable.footer1);}
		else if(mskin==2){findViewById(R.id.linamuzeshtasviry).setBackgroundResource(R.drawable.bg2);
		headerLayout.setBackgroundResource(R.drawable.header2);
		footerLayout.setBackgroundResource(R.drawable.footer2);}
		else if(mskin==3){findViewById(R.id.linamuzeshtasviry).setBackgroundResource(R.drawable.bg3);
		headerLayout.setBackgroundResource(R.drawable.header3);
		footerLayout.setBackgroundResource(R.drawable.footer3);}
		
		final ImageView home=(ImageView)headerLayout.findViewById(R.id.header_home);
		final ImageView larger=(ImageView)headerLayout.findViewById(R.id.header_larger);
		final ImageView smaller=(ImageView)headerLayout.findViewById(R.id.header_smaller);
		final ImageView sett=(ImageView)headerLayout.findViewById(R.id.header_setting);
		final TextView txt_header=(TextView)headerLayout.findViewById(R.id.header_text);
		txt_header.setTypeface(header_face);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {txt_header.setText("آموزش تصویری نماز");}
		else{txt_header.setText(PersianReshape.reshape("آموزش تصویری نماز"));}
		txt_header.setText(PersianReshape.reshape("آموزش تصویری نماز"));
		// Returns to MainActivity; with FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the
		// task has the activities above it cleared instead of a new copy being stacked, and this
		// screen is finished either way.
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		sett.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens tanzimat without flags and finishes this screen, so it is not left beneath
				// the settings screen in the back stack.
				Intent myint=new Intent(getApplicationContext(),tanzimat.class);
				amuzeshtasviry.this.startActivity(myint);
				amuzeshtasviry.this.finish();
			}				
		});
		larger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the persisted offset, not the field, so both buttons always start from the
				// stored number; no bound is applied, e.g. stored 2 becomes 3 here and drawSize
				// then shows base+3 sp.
				mysize=pref.getInt("amuzeshtasviry_size",0);
				mysize++;
				editor.putInt("amuzeshtasviry_size",mysize);
				// commit returns after the write, and drawSize then reads the same key from pref
				// to get the new value.
				editor.commit();
				drawSize();
			}
		});
		smaller.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as the larger button but subtracting one; repeated taps keep lowering the
				// offset with no floor, e.g. stored 0 becomes -1.
				mysize=pref.getInt("amuzeshtasviry_size",0);
				mysize--;
				editor.putInt("amuzeshtasviry_size",mysize);
				editor.commit();
				drawSize();
			}
		});
		// The text and image views must be looked up here, before the listeners below are attached
		// and before drawSize resizes them.
		matn1=(TextView)findViewById(R.id.amuzeshtasviry_matn1);
		matn2=(TextView)findViewById(R.id.amuzeshtasviry_matn2);
		matn3=(TextView)findViewById(R.id.amuzeshtasviry_matn3);
		matn4=(TextView)findViewById(R.id.amuzeshtasviry_matn4);
		matn5=(TextView)findViewById(R.id.amuzeshtasviry_matn5);
		matn6=(TextView)findViewById(R.id.amuzeshtasviry_matn6);
		matn7=(TextView)findViewById(R.id.amuzeshtasviry_matn7);
		matn8=(TextView)findViewById(R.id.amuzeshtasviry_matn8);
		matn9=(TextView)findViewById(R.id.amuzeshtasviry_matn9);
		matn10=(TextView)findViewById(R.id.amuzeshtasviry_matn10);
		matn11=(TextView)findViewById(R.id.amuzeshtasviry_matn11);
		matn12=(TextView)findViewById(R.id.amuzeshtasviry_matn12);
		img1=(ImageView)findViewById(R.id.amuzeshtasviry_img1);
		img2=(ImageView)findViewById(R.id.amuzeshtasviry_img2);
		img3=(ImageView)findViewById(R.id.amuzeshtasviry_img3);
		img4=(ImageView)findViewById(R.id.amuzeshtasviry_img4);
		img5=(ImageView)findViewById(R.id.amuzeshtasviry_img5);
		img6=(ImageView)findViewById(R.id.amuzeshtasviry_img6);
		img7=(ImageView)findViewById(R.id.amuzeshtasviry_img7);
		img8=(ImageView)findViewById(R.id.amuzeshtasviry_img8);
		img9=(ImageView)findViewById(R.id.amuzeshtasviry_img9);
		img10=(ImageView)findViewById(R.id.amuzeshtasviry_img10);
		img11=(ImageView)findViewById(R.id.amuzeshtasviry_img11);
		img12=(ImageView)findViewById(R.id.amuzeshtasviry_img12);
		img13=(ImageView)findViewById(R.id.amuzeshtasviry_img13);

		// On API 11 and above the strings are set as they stand; below it each passes through
		// PersianReshape.reshape first. Both branches give all twelve blocks the same chosen
		// typeface.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			matn1.setTypeface(face);
			matn1.setText("برای شروع نماز ابتدا وضو می گیریم با لباس و بدن پاکیزه به سوی قبله می ایستیم.نماز را با نیت و تکبیرة الاحرام شروع می کنیم.");
			matn2.setTypeface(face);
			matn2.setText("حمد و سوره می خوانیم  رکعت اول را اینگونه شروع می کنیم.");
			matn3.setTypeface(face);
			matn3.setText("به رکوع میرویم");
			matn4.setTypeface(face);
			matn4.setText("بعد از رکوع ، می نشینیم و به سجده می رویم و دو سجده بجا می آوریم.");
			matn5.setTypeface(face);
			matn5.setText("پس از سجده برمی خیزیم و رکعت دوم را به این صورت آغاز می کنیم بار دیگر حمد و سوره را می خوانیم  و بعد از آن قنوت را می خوانیم.");
			matn6.setTypeface(face);
			matn6.setText("پس از قنوت؛ به رکوع رفته (ذکر رکوع را می خوانیم ) و بعد می نشینیم و دو سجده ( ذکر سجده ) را بجا می آوریم ( نحوه رکوع و دو سجده در بالا توضیح داده شده) و بعد هم  تشهد را می خوانیم.");
			matn7.setTypeface(face);
			matn7.setText("اگـــر نماز دو رکعتــی باشد مثلآ :نماز صبح، با ذکر سلام نماز را به پایان می رسانیم.");
			matn8.setTypeface(face);
			matn8.setText("اما اگر نماز سه رکـــعتی باشد، بعد از خواندن تشهد برمی خیزیم و سه مـــرتبه تسبیحات اربعه می گوییم .");
			matn9.setTypeface(face);
			matn9.setText("بعد به رکوع رفته");
			matn10.setTypeface(face);
			matn10.setText("بعد می نشینیم و دوسجده را به جا می آوریم .");
			matn11.setTypeface(face);
			matn11.setText("و با تشهد و سلام نماز 3 رکعتی به پایان میرسد .");
			matn12.setTypeface(face);
			matn12.setText("اما اگر نماز چهار رکعتی باشد باید پس از تسبیحات اربعه و رکوع و دو سجده برخیزیم و دوباره تسبیحات اربعه + رکوع + سجده را تکرار کنیم و با خواندن تشهد و سلام نماز 4 رکعتی به پایان می رسد.");}
		
		else{
			matn1.setTypeface(face);
			matn1.setText(PersianReshape.reshape("برای شروع نماز ابتدا وضو می گیریم با لباس و بدن پاکیزه به سوی قبله می ایستیم.نماز را با نیت و تکبیرة الاحرام شروع می کنیم."));
			matn2.setTypeface(face);
			matn2.setText(PersianReshape.reshape("حمد و سوره می خوانیم  رکعت اول را اینگونه شروع می کنیم."));
			matn3.setTypeface(face);
			matn3.setText(PersianReshape.reshape("به رکوع میرویم"));
			matn4.setTypeface(face);
			matn4.setText(PersianReshape.reshape("بعد از رکوع ، می نشینیم و به سجده می رویم و دو سجده بجا می آوریم."));
			matn5.setTypeface(face);
			matn5.setText(PersianReshape.reshape("پس از سجده برمی خیزیم و رکعت دوم را به این صورت آغاز می کنیم بار دیگر حمد و سوره را می خوانیم  و بعد از آن قنوت را می خوانیم."));
			matn6.setTypeface(face);
			matn6.setText(PersianReshape.reshape("پس از قنوت؛ به رکوع رفته (ذکر رکوع را می خوانیم ) و بعد می نشینیم و دو سجده ( ذکر سجده ) را بجا می آوریم ( نحوه رکوع و دو سجده در بالا توضیح داده شده) و بعد هم  تشهد را می خوانیم."));
			matn7.setTypeface(face);
			matn7.setText(PersianReshape.reshape("اگـــر نماز دو رکعتــی باشد مثلآ :نماز صبح، با ذکر سلام نماز را به پایان می رسانیم."));
			matn8.setTypeface(face);
			matn8.setText(PersianReshape.reshape("اما اگر نماز سه رکـــعتی باشد، بعد از خواندن تشهد برمی خیزیم و سه مـــرتبه تسبیحات اربعه می گوییم ."));
			matn9.setTypeface(face);
			matn9.setText(PersianReshape.reshape("بعد به رکوع رفته"));
			matn10.setTypeface(face);
			matn10.setText(PersianReshape.reshape("بعد می نشینیم و دوسجده را به جا می آوریم ."));
			matn11.setTypeface(face);
			matn11.setText(PersianReshape.reshape("و با تشهد و سلام نماز 3 رکعتی به پایان میرسد ."));
			matn12.setTypeface(face);
			matn12.setText(PersianReshape.reshape("اما اگر نماز چهار رکعتی باشد باید پس از تسبیحات اربعه و رکوع و دو سجده برخیزیم و دوباره تسبیحات اربعه + رکوع + سجده را تکرار کنیم و با خواندن تشهد و سلام نماز 4 رکعتی به پایان می رسد."));
		}
		
		// آماده سازی مدیا پلیر 
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The first player is created for takbir but not started, so the first image tap finds it
		// not playing, releases it and creates the player it needs.
		mp=MediaPlayer.create(amuzeshtasviry.this, R.raw.takbir);
		// Full volume on both channels; this call is made only for this first player, not for the
		// players the listeners create.
		mp.setVolume(1, 1);
		
		// Three cases decide each tap, keyed on pos. If this image's clip is playing, it is only
		// stopped and the player kept. If another image's clip is playing, that player is stopped,
		// released and replaced by a new one that starts. If nothing is playing, the idle player
		// is released and a fresh one starts. Example: tap img1 (takbir starts, pos 1), tap img1
		// again (stopped), tap img1 a third time (not playing, so takbir is recreated and restarts
		// from the start).
		img1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==1) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=1){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.takbir);
		            mp.start();
		        }
	            else { mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.takbir);
	                mp.start();
	            }
				pos=1;
			}
		});
		// Same three-way pattern as img1, with hamd and pos 2; e.g. tapping here while takbir
		// plays from img1 takes the second branch because pos is 1.
		img2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==2) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=2){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.hamd);
		            mp.start();
		        }
	            else {
	                mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.hamd);
	                mp.start();
	            }
				pos=2;
			}
		});
		// Same pattern with soore and pos 3.
		img3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==3) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=3){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.soore);
		            mp.start();
		        }
	            else {
	                mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.soore);
	                mp.start();
	            }
				pos=3;
			}
		});
		// Same pattern with roku and pos 4.
		img4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==4) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=4){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.roku);
		            mp.start();
		        }
	            else {
	                mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.roku);
	                mp.start();
	            }
				pos=4;
			}
		});
		// Same pattern with sajde and pos 5.
		img5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==5) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=5){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.sajde);
		            mp.start();
		        }
	            else {
	                mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.sajde);
	                mp.start();
	            }
				pos=5;
			}
		});
		// Same pattern with qonoot and pos 6.
		img6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==6) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=6){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.qonoot);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.qonoot);
	                mp.start();
	            }
				pos=6;
			}
		});
		// Same pattern with tashahod and pos 7.
		img7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==7) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=7){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.tashahod);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.tashahod);
	                mp.start();
	            }
				pos=7;
			}
		});
		// Same pattern with salam and pos 8.
		img8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==8) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=8){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.salam);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.salam);
	                mp.start();
	            }
				pos=8;
			}
		});
		// Same pattern with tasbihat and pos 9.
		img9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==9) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=9){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.tasbihat);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.tasbihat);
	                mp.start();
	            }
				pos=9;
			}
		});
		// Plays roku like img4 but records pos 10, so tapping img10 while img4's roku plays
		// restarts the clip in a new player instead of stopping it.
		img10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==10) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=10){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.roku);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.roku);
	                mp.start();
	            }
				pos=10;
			}
		});
		// Plays sajde like img5 under pos 11; switching between the two while playing also
		// restarts rather than stops.
		img11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==11) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=11){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.sajde);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.sajde);
	                mp.start();
	            }
				pos=11;
			}
		});
		// Plays tashahod like img7 under pos 12.
		img12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==12) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=12){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.tashahod);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.tashahod);
	                mp.start();
	            }
				pos=12;
			}
		});
		// Plays salam like img8 under pos 13, the highest pos value any listener sets.
		img13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (mp.isPlaying() && pos==13) {
	                mp.stop();
	            } else if(mp.isPlaying() && pos!=13){mp.stop();
		            mp.release();
		            mp=MediaPlayer.create(getApplicationContext(), R.raw.salam);
		            mp.start();
		        }
	            else {mp.release();
	                mp=MediaPlayer.create(getApplicationContext(), R.raw.salam);
	                mp.start();
	            }
				pos=13;
			}
		});		

		 // getDimension yields pixels, truncated here by the int cast, and pixelsToSp turns them
		 // into sp because setTextSize(float) takes sp. Example: 24 px at scaledDensity 1.5 gives
		 // 16 sp, and a stored offset of 2 then shows 18 sp.
		 curElementSize = pixelsToSp(getApplicationContext(), (int)getResources().getDimension(R.dimen.amuzeshtasviry_textsize));
	     drawSize();

	}
	/**
	 * Back stops the current player and finishes the screen, consuming the key; every other key
	 * goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK )
        {  mp.stop();
        	finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	@Override
	protected void onDestroy() {
		// Releases whichever player is current when the screen is destroyed, whether the one from
		// onCreate or the last one a listener created.
		mp.release();
		super.onDestroy();
	}
	/**
	 * Divides by scaledDensity, which combines screen density with the user's font scale, so the
	 * result is the sp value that would render px pixels at the current settings.
	 */
	public static float pixelsToSp(Context context, float px) {
	    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
	    return px/scaledDensity;
	 }
	 /**
	  * Sets all twelve text blocks to the base size plus the stored offset; header text and images
	  * keep their own sizes. A negative offset larger than the base yields a size below zero,
	  * passed to setTextSize unchanged.
	  */
	 public void drawSize() {

		    int cursize = pref.getInt("amuzeshtasviry_size", 0);
			matn1.setTextSize(curElementSize+cursize);
			matn2.setTextSize(curElementSize+cursize);
			matn3.setTextSize(curElementSize+cursize);
			matn4.setTextSize(curElementSize+cursize);
			matn5.setTextSize(curElementSize+cursize);
			matn6.setTextSize(curElementSize+cursize);
			matn7.setTextSize(curElementSize+cursize);
			matn8.setTextSize(curElementSize+cursize);
			matn9.setTextSize(curElementSize+cursize);
			matn10.setTextSize(curElementSize+cursize);
			matn11.setTextSize(curElementSize+cursize);
			matn12.setTextSize(curElementSize+cursize);
	   	 
	    }

}
