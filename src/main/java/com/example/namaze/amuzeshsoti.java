/*
 * Plays a video bundled as a raw resource in a portrait screen, under a header and footer whose
 * backgrounds follow the saved skin preference. onCreate reads "skin" and "scr" from the default
 * shared preferences, picks the drawables, wires the header's home and settings buttons, and then
 * sets up the VideoView. The header's text size buttons are hidden. Playback is started at the end
 * of onCreate, and the controls are shown once the media is prepared.
 */
package com.example.namaze;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class amuzeshsoti extends Activity {
	/**
	 * Kept as a field so the prepared listener can show it; this is the controller left attached
	 * to the video after setup.
	 */
	MediaController mediaController ;
	VideoView video;
	
	public String fonts2="Yekan.ttf";
	SharedPreferences pref;
	/**
	 * Skin number read from "skin"; only 1, 2 and 3 change the backgrounds, and any other value
	 * keeps the layout's own.
	 */
	int mskin=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amuzeshsoti);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		
			Typeface header_face = Typeface.createFromAsset(getAssets(), "font/"+fonts2);
			
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			mskin=pref.getInt("skin", 1);
			
			// "scr" defaults to 1, so the screen stays on unless the preference holds another
			// value.
			int myscr=pref.getInt("scr",1);
			if(myscr==1){
				findViewById(R.id.linamuzeshsoti).setKeepScreenOn(true);
			}else{
				findViewById(R.id.linamuzeshsoti).setKeepScreenOn(false);
			}
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.amuzeshsoti_header);
			RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.amuzeshsoti_footer);
			
			if(mskin==1){
				headerLayout.setBackgroundResource(R.drawable.header1);
				footerLayout.setBackgroundResource(R.drawable.footer1);
			}else if(mskin==2){
				headerLayout.setBackgroundResource(R.drawable.header2);
				footerLayout.setBackgroundResource(R.drawable.footer2);
			}else if(mskin==3){
				headerLayout.setBackgroundResource(R.drawable.header3);
				footerLayout.setBackgroundResource(R.drawable.footer3);
			}
			
			ImageView home = (ImageView) headerLayout.findViewById(R.id.header_home);
			ImageView larger = (ImageView) headerLayout.findViewById(R.id.header_larger);
			ImageView smaller = (ImageView) headerLayout.findViewById(R.id.header_smaller);
			ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);
			TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
			txt_header.setTypeface(header_face);
			txt_header.setText(PersianReshape.reshape("آموزش قرائت نماز"));
			// Hidden because no size handlers are wired on this screen.
			larger.setVisibility(View.INVISIBLE);
			smaller.setVisibility(View.INVISIBLE);
			home.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), MainActivity.class);
						// CLEAR_TOP returns to an existing MainActivity by removing the activities
						// above it, and finish() also closes this one.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
				}
			});
			
			sett.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					Intent myint=new Intent(getApplicationContext(),tanzimat.class);
					startActivity(myint);
					// Finishing here means that Back from settings does not come back to the
					// video.
					finish();
				}
			});
			
			
			video = (VideoView) findViewById(R.id.video);

	          // The android.resource URI is built from the package name and the raw resource id,
	          // and it points to the bundled video.
	          video.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.namaz);

	          video.setMediaController(new MediaController(this));

	          video.requestFocus();

	          mediaController = new MediaController(this);

	          mediaController.findFocus();

	          mediaController.setEnabled(true);

	          // Anchoring places the controller's bar over the video view.
	          mediaController.setAnchorView(video);

	         
	         video.setMediaController(mediaController);

	          
	          video.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener()
	          
	          {			
	  		@Override
	  		public void onPrepared(MediaPlayer player) {
	  			// Shows the controls as soon as the media is ready, so the user does not have to
	  			// tap first.
	  			mediaController.show();
	  			
	  		}  	  
	  	});
	          // VideoView keeps this start request and begins playback once preparation finishes.
	          video.start();
		
	}

}
