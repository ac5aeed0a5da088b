/*
 * Plays one of three recordings chosen with radio buttons, keeping the choice in the "IMarsi"
 * preferences under "radio" and showing a bundled HTML page above the controls. Each choice sets
 * three shared fields: fileName, the local path strAdres and fileURL. Pressing play checks for the
 * local file. If it is missing, the play button creates the folder and opens
 * DosyaIndirmeYoneticisi with the two-digit name. If it exists, LocalAudio replaces the
 * MediaPlayer and starts it. Pause, resume and stop share playbackPosition, while a Handler
 * refreshes the seek bar once a second until playback stops.
 */
package avm.androiddukkan.ism;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Fragment that owns a single MediaPlayer at a time; onCreateView must run first, since every
 * handler reads the fields it fills.
 */
@SuppressLint({ "SdCardPath", "ClickableViewAccessibility" })
public class MarsDinle extends Fragment implements OnClickListener, OnTouchListener, OnCompletionListener, OnBufferingUpdateListener, OnPreparedListener {
	// True after a press that found no local file and launched the download screen; false when
	// playback may proceed.
	private boolean blnDosyaVar;
	private String strPath = "/sdcard/androidavm/istkring";
	private Button buttonPlayPause;
	private SeekBar seekBarProgress;
	public EditText editTextSongURL;
	// Saved by pause, required to be above 0 by resume, and reset to 0 by stop.
	private int playbackPosition=0;
	// Read once after each play and used by both seek bar conversions; it stays 0 until the first
	// play.
	private int mediaFileLengthInMilliseconds;
	private MediaPlayer mediaPlayer = null;
	// Selected recording index 0, 1 or 2, kept equal to the stored "radio" preference.
	private long plngMars =0;
	public String fileName="";
	public String fileURL="";
	private String strAdres;
	private final Handler handler = new Handler();
	public static final String LOG_TAG = "Android Downloader by Sample Coder";

	
	// Not a Fragment callback; when called it ends the whole process through cikis rather than
	// popping the fragment.
	public void onBackPressed() {
		cikis();
	 }
	
	// The content argument is not stored; each call returns a fresh fragment with no arguments.
	public static MarsDinle newInstance(String content) {
		MarsDinle fragment=new MarsDinle();
		return fragment;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.main, container, false);
		
		RadioButton rb0= (RadioButton)view.findViewById(R.id.radio0);
		RadioButton rb1= (RadioButton)view.findViewById(R.id.radio1);
		RadioButton rb2= (RadioButton)view.findViewById(R.id.radio2);
		
		
		SharedPreferences mSharedPrefs = getActivity().getSharedPreferences("IMarsi", Context.MODE_PRIVATE);				
		
		// Defaults to 2 when nothing is saved, so the third button is checked on first run; a
		// stored value outside 0..2 checks no button and leaves fileName empty.
		plngMars = mSharedPrefs.getLong("radio",2);
		if (plngMars== 0){
			rb0.setChecked(true);
		}
		if (plngMars== 1){
			rb1.setChecked(true);
		}
		if (plngMars== 2){
			rb2.setChecked(true);
		}
		
		
		
		
		// Each radio handler saves its index with a synchronous commit, stops any playing track
		// and recomputes the paths; the three handlers differ only in the index and name.
		rb0.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
            	SharedPreferences mSharedPrefs = getActivity().getSharedPreferences("IMarsi", Context.MODE_PRIVATE);
            	SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
            	mPrefsEditor.putLong("radio", 0);
            	mPrefsEditor.commit();

    			if(mediaPlayer != null && mediaPlayer.isPlaying()){
    				mediaPlayer.stop();
    			}
            	plngMars = 0;
            	fileName="00.mp3";
            	strAdres="/sdcard/androidavm/istkring/"+ fileName;
            	fileURL="http://downloads.example/mp3/ring/istk/"+fileName;
            	
            }      	
		});
		
		rb1.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
            	SharedPreferences mSharedPrefs = getActivity().getSharedPreferences("IMarsi", Context.MODE_PRIVATE);
            	SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
            	mPrefsEditor.putLong("radio", 1);
            	mPrefsEditor.commit();  
            	
            	if(mediaPlayer != null && mediaPlayer.isPlaying()){
    				mediaPlayer.stop();
    			}
            	plngMars = 1;
            	fileName="01.mp3";
            	strAdres="/sdcard/androidavm/istkring/"+ fileName;
            	fileURL="http://downloads.example/mp3/ring/istk/"+fileName;
            	
            }      	
		});

		rb2.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
            	SharedPreferences mSharedPrefs = getActivity().getSharedPreferences("IMarsi", Context.MODE_PRIVATE);
            	SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
            	mPrefsEditor.putLong("radio", 2);
            	mPrefsEditor.commit(); 
            	
            	if(mediaPlayer != null && mediaPlayer.isPlaying()){
    				mediaPlayer.stop();
    			}
            	plngMars = 2;
            	fileName="02.mp3";
            	strAdres="/sdcard/androidavm/istkring/"+ fileName;
            	fileURL="http://downloads.example/mp3/ring/istk/"+fileName;
            
            }      	
		});
		

			// Derives the file from the restored choice, e.g. 1 gives "01.mp3" and strAdres
			// "/sdcard/androidavm/istkring/01.mp3".
			if (plngMars == 0){
				fileName="00.mp3";
    		}
			if (plngMars == 1){
				fileName="01.mp3";
    		}
			if (plngMars == 2){
				fileName="02.mp3";
    		}
			strAdres="/sdcard/androidavm/istkring/"+ fileName;
        	fileURL="http://downloads.example/mp3/ring/istk/"+fileName;
					
		// Loads a page bundled in the app assets, with built-in zoom and a default and minimum
		// font size of 13.
		String strHTML="file:///android_asset/imars1.html";
		((WebView)view.findViewById(R.id.web)).getSettings().setBuiltInZoomControls(true);		
		((WebView)view.findViewById(R.id.web)).getSettings().setMinimumFontSize(13);
		((WebView)view.findViewById(R.id.web)).getSettings().setDefaultFontSize(13);
		((WebView)view.findViewById(R.id.web)).loadUrl(strHTML);

		buttonPlayPause = (Button)view.findViewById(R.id.btnBaslat);
		Button btnbeklet = (Button)view.findViewById(R.id.btnBeklet);
		Button btndevam = (Button)view.findViewById(R.id.btnDevam);
		Button btndurdur = (Button)view.findViewById(R.id.btnDurdur);

		if (plngMars == 0){
			fileName="00.mp3";
		}
		if (plngMars == 1){
			fileName="01.mp3";
		}
		if (plngMars == 2){
			fileName="02.mp3";
		}
		strAdres="/sdcard/androidavm/istkring/"+ fileName;
		fileURL="http://downloads.example/mp3/ring/istk/"+fileName;

		seekBarProgress = (SeekBar)view.findViewById(R.id.SeekBarTestPlay);
		// The updater converts position to a percentage, so the bar works in percent steps rather
		// than milliseconds.
		seekBarProgress.setMax(99);

		seekBarProgress.setOnTouchListener(this);

		// This first player carries the listeners, but it is released and replaced on the first
		// successful play.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);

		buttonPlayPause.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Assumes the file is missing; it is cleared only when the file is found, so a
				// press that starts a download plays nothing and the user must press play again.
				blnDosyaVar=true;
				File file = new File(strAdres);
	    		if(!file.exists()){
	    			// Creates the folder before the download screen opens and passes the two-digit
	    			// name through the static field strGelen rather than an intent extra.
	    			new File(strPath).mkdirs();
	    			String strDosya="00";
	    			if (plngMars == 0){
	    				strDosya="00";	    			
	    			}
	    			if (plngMars == 1){
	    				strDosya="01";
	    			}
	    			if (plngMars == 2){
	    				strDosya="02";
	    			}
	    			DosyaIndirmeYoneticisi.strGelen=strDosya;
	    			Intent intent = new Intent(getActivity(),DosyaIndirmeYoneticisi.class);
	    			startActivity(intent);		
	    		}else{
	    			blnDosyaVar=false;	    					
	    		}
			
	    		
	    		if (blnDosyaVar==false){
				
					// An IOException or other Exception deletes the local file, so the next press
					// finds it missing and downloads it again.
					try {
						LocalAudio();
					} catch (IllegalStateException e) {
						Toast.makeText(getActivity(), e + " IllegalStateException", Toast.LENGTH_LONG).show();
					} catch (IllegalArgumentException e) {
						Toast.makeText(getActivity(), e + " IllegalArgumentException", Toast.LENGTH_LONG).show();
					} catch (URISyntaxException e) {
						Toast.makeText(getActivity(), e + " URISyntaxException", Toast.LENGTH_LONG).show();
					} catch (IOException e) {
						e.printStackTrace();
						if(!e.equals("")){
							new File(strAdres).delete();
							Toast.makeText(getActivity(),"Dosyanız bozulmuş olduğundan, işleminizi gerçekleştiremiyorum, bozuk dosya silindi işleminizi yeniden deneyiniz...",Toast.LENGTH_LONG).show();
						}
					}
					catch (Exception e) {
						e.printStackTrace();
						if(!e.equals("")){
							new File(strAdres).delete();
							Toast.makeText(getActivity(),"Dosyanız bozulmuş olduğundan, işleminizi gerçekleştiremiyorum, bozuk dosya silindi işleminizi yeniden deneyiniz...",Toast.LENGTH_LONG).show();
						}
					}
					// Read after LocalAudio so it reflects the newly prepared file.
					mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
					primarySeekBarProgressUpdater();
	    		}
			}
		});

		btnbeklet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(mediaPlayer != null){
					if (mediaPlayer.isPlaying()) {
						// Position is captured before pausing so resume can seek back to it.
						playbackPosition = mediaPlayer.getCurrentPosition();
						mediaPlayer.pause();
					}
				}
				primarySeekBarProgressUpdater();
			}
		});

		btndevam.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Resume does nothing until a pause has saved a position above 0; after stop it
				// stays inactive until the next pause.
				if(playbackPosition>0){
					if(mediaPlayer != null){
						if (!mediaPlayer.isPlaying()) {
							mediaPlayer.seekTo(playbackPosition);
							mediaPlayer.start();
						}
					}
					primarySeekBarProgressUpdater();
				}
			}
		});

		btndurdur.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(mediaPlayer != null){
					// A stopped player cannot restart without preparing again, which the play
					// button does by building a new player in LocalAudio.
					mediaPlayer.stop();
					playbackPosition=0;
				}
				seekBarProgress.setSecondaryProgress(0);
			}
		});
		return(view);
	}

	// Reschedules itself every 1000 ms while the player is playing; the chain ends at the first
	// check that finds it stopped, and onDestroy removes any pending run.
	private void primarySeekBarProgressUpdater() {
		// E.g. 30000 ms played of 120000 gives 0.25 times 100, i.e. 25.
		seekBarProgress.setProgress((int)(((float)mediaPlayer.getCurrentPosition()/mediaFileLengthInMilliseconds)*100)); // This math construction give a percentage of "was playing"/"song length"
		if (mediaPlayer.isPlaying()) {
			Runnable notification = new Runnable() {
				public void run() {
					primarySeekBarProgressUpdater();
				}
			};
			handler.postDelayed(notification,1000);
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		/** Seekbar onTouch event handler. Method which seeks MediaPlayer to seekBar progress position */
		if(v.getId() == R.id.SeekBarTestPlay){
			if(mediaPlayer.isPlaying()){
				SeekBar sb = (SeekBar)v;
				// Integer division comes first: for 180000 ms, 180000 / 100 = 1800, times progress
				// 40 gives 72000 ms.
				int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
				mediaPlayer.seekTo(playPositionInMillisecconds);
			}
		}
		// Returning false lets the SeekBar still handle the touch and move its thumb.
		return false;
	}

	public void onCompletion(MediaPlayer mp) {
		/** MediaPlayer onCompletion event handler. Method which calls then song playing is complete*/
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		/** Method which updates the SeekBar secondary progress by current song loading position*/
		seekBarProgress.setSecondaryProgress(percent);
	}

	public void onPrepared(MediaPlayer arg0) {
	}

	private void LocalAudio() throws Exception {
		// Releases and replaces the earlier player, so a playing track stops. The new one has none
		// of the listeners registered in onCreateView.
		mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
		// prepare runs synchronously; an unreadable file throws here and is handled by the play
		// button's catch blocks.
		mediaPlayer.setDataSource(strAdres);
		mediaPlayer.prepare();
		mediaPlayer.start();
	}

	public void onDestroy(){
		super.onDestroy();

		if(mediaPlayer != null){
			mediaPlayer.stop();
			// The seek bar updater reads the player, so it is cancelled before the release.
			handler.removeCallbacksAndMessages(null);
			mediaPlayer.release();
		}

	}

	// Required by OnClickListener; the buttons use their own anonymous listeners, so this stays
	// empty.
	public void onClick(View v) {
	}

	private void cikis() {
		// Terminates the process outright; no fragment or activity cleanup runs.
		System.exit(0);
	}
}
