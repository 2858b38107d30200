package com.belbenia.tv;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayActivity extends AppCompatActivity {

	ExoPlayer player;
	PlayerView playerView;
	LinearLayout controlsLayout;
	boolean controlsLocked = false;
	int resizeMode = 0;
	boolean landscape = false;
	boolean dialogOpen = false;
	boolean hasStarted = false;
	ImageView playingIcon;
	RecyclerView recyclerView;
	RecyclerView posterList;
	ArrayList<HashMap<String, Object>> posters = new ArrayList<>();
	ArrayList<HashMap<String, Object>> itemMaps = new ArrayList<>();
	double selectedIndex = 0;
	String selectedUrl = "";
	ArrayList<HashMap<String, Object>> playlist = new ArrayList<>();
	double playlistIndex = 0;
	String videoUrl = "";
	String rawResponse = "";
	boolean noLinkFlag = false;
	TextView titleText;
	String infoA = "";
	String infoB = "";
	String metaA = "";
	String metaB = "";
	String metaC = "";
	InterstitialAd interstitialAd;
	Intent intent = new Intent();
	Intent appIntent = new Intent();
	Intent externalIntent = new Intent();
	Intent launchIntent = new Intent();
	String firstForwardedExtra = "";
	String secondForwardedExtra = "";

	void loadVideo(String url) {
	}

	void playUrl(String url) {
	}

	void resetPlayback() {
	}

	void showError() {
	}

	void showStatus(String text) {
	}

	void setTitleText(TextView view, String text) {
	}

	boolean isPackageInstalled(String name) {
		return false;
	}

	String buildSignedUrl(String response, String signature) {
		return response;
	}
}
