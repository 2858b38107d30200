/*
 * Plays a list of media sources in an ExoPlayer with custom overlay controls, a playlist panel, a
 * poster grid and interstitial ads. onCreate sets the layout, initViews finds the views and wires
 * the controller buttons and the HTTP helpers, MobileAds is initialised, and initLogic builds the
 * playlist from intent extras, creates the player, takes audio focus and picks how playback
 * starts. Playback either starts at once through loadVideo or first goes through the resolver with
 * infoCallback or urlExtractor, chosen by a mode extra. A main-thread Handler runs a
 * PlaybackStateChecker and a Timer runs a ProgressPollTask each second until onDestroy stops both
 * and releases the player.
 */
package com.belbenia.tv;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class PlayActivity extends AppCompatActivity {

	/**
	 * Timer tasks run on the Timer's own background thread, not the UI thread; onDestroy cancels
	 * it.
	 */
	private final Timer timer = new Timer();
	/**
	 * Bound to the main looper, so runnables posted here, such as the state checker, run on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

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
	/**
	 * Stored as double and cast to int when used; both indexes start at 0, so the first source is
	 * the one played or resolved first.
	 */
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

	ProgressBar progressBar;
	WebView webView;
	ImageView playlistIcon;
	PlayerStateListener playerListener;
	AudioManager audioManager;
	AudioFocusListener audioFocusListener;
	HttpRequest resolver;
	HttpResponseListener infoCallback;
	HttpResponseListener urlExtractor;
	okhttp3.a dataSource;
	private PlaybackStateChecker stateChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		initViews();
		MobileAds.initialize(this);
		initLogic();
	}

	private void initViews() {
		playerView = findViewById(R.id.playerView);
		progressBar = findViewById(R.id.loadingBar);
		controlsLayout = findViewById(R.id.controlsLayout);
		playingIcon = findViewById(R.id.playingIcon);
		titleText = findViewById(R.id.titleText);
		recyclerView = findViewById(R.id.playlistPanel);
		posterList = findViewById(R.id.posterList);
		webView = findViewById(R.id.webView);
		// The overlay buttons are descendants of playerView and are looked up through it rather
		// than through the activity layout.
		playlistIcon = playerView.findViewById(R.id.playlist_icon);
		ImageView backButton = playerView.findViewById(R.id.backButton);
		ImageView panelButton = playerView.findViewById(R.id.panelButton);
		ImageView castButton = playerView.findViewById(R.id.castButton);
		ImageView externalButton = playerView.findViewById(R.id.externalButton);
		ImageView settingsButton = playerView.findViewById(R.id.settingsButton);
		ImageView resizeButton = playerView.findViewById(R.id.resizeButton);
		ImageView rotateButton = playerView.findViewById(R.id.rotateButton);
		ImageView pipButton = playerView.findViewById(R.id.pipButton);

		backButton.setOnClickListener(new PlayBackClickListener(this));
		panelButton.setOnClickListener(new ControlsToggleListener(this));
		castButton.setOnClickListener(new OpenIntentClickListener(this));
		externalButton.setOnClickListener(new ExternalLinkClickListener(this));
		settingsButton.setOnClickListener(new ShowDialogClickListener(this));
		resizeButton.setOnClickListener(new ResizeModeClickListener(this));
		rotateButton.setOnClickListener(new OrientationClickListener(this, rotateButton));
		pipButton.setOnClickListener(new PipClickListener(this));
		playlistIcon.setOnClickListener(new ShowOverlayClickListener(this));
		// All eight controller buttons, but not the playlist icon, get a press-highlight touch
		// listener with the same settings.
		for (ImageView button : new ImageView[] {backButton, panelButton, castButton, externalButton, settingsButton, resizeButton, rotateButton, pipButton}) {
			button.setOnTouchListener(new PressHighlightTouchListener(this, button, 40, 3, "#FFFFEB3B", "#00000000", 0));
		}

		// The request helper and both response listeners exist before initLogic chooses which
		// listener to hand to the resolver.
		resolver = new HttpRequest(this);
		infoCallback = new PlayInfoCallback(this);
		urlExtractor = new PlayUrlExtractor(this);
	}

	private void initLogic() {
		setTitleText(titleText, getIntent().getStringExtra(StringDecoder.decode("")));
		firstForwardedExtra = getIntent().getStringExtra(StringDecoder.decode(""));
		secondForwardedExtra = getIntent().getStringExtra(StringDecoder.decode(""));
		// Each source string from the list extra is stored twice: in playlist for direct playback
		// and in itemMaps for the playlist panel and the resolver. Every start path below reads
		// index 0, so the extra needs at least one entry.
		for (String source : getIntent().getStringArrayListExtra(StringDecoder.decode(""))) {
			HashMap<String, Object> entry = new HashMap<>();
			entry.put(StringDecoder.decode("PjE/"), source);
			playlist.add(entry);
			HashMap<String, Object> item = new HashMap<>();
			item.put(StringDecoder.decode(""), source);
			itemMaps.add(item);
		}

		// 0x99000000 is ARGB black with alpha 0x99, about 60 percent opaque, drawn with a 20-pixel
		// corner radius.
		controlsLayout.setBackground(new RoundedControlsDrawable(this).configure(20, 0x99000000));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new PlayListAdapter(this, itemMaps));
		// The poster grid has three columns, with span sizes supplied by SingleSpanSizeLookup.
		GridLayoutManager posterLayout = new GridLayoutManager(this, 3);
		posterLayout.setSpanSizeLookup(new SingleSpanSizeLookup(this));
		posterList.setLayoutManager(posterLayout);
		posterList.setAdapter(new PosterAdapter(this, posters));

		player = new ExoPlayer.Builder(this).build();
		playerView.setPlayer(player);
		playerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));
		playerListener = new PlayerStateListener(this, progressBar);
		player.addListener(playerListener);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioFocusListener = new AudioFocusListener(this);
		// Requests lasting focus for the music stream; the same listener is passed to
		// abandonAudioFocus in onDestroy to give it back.
		audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PlayWebViewClient(this));
		webView.setWebChromeClient(new PlayWebChromeClient(this));
		webView.setDownloadListener(new PlayDownloadListener(this));
		webView.loadUrl(StringDecoder.decode(""));

		dataSource = new okhttp3.a(this, StringDecoder.decode(""));
		dataSource.a(new PlaylistCallback(this, playlistIcon));

		InterstitialAd.load(this, StringDecoder.decode(""), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

		// The mode extra selects the start path: one value sends the first itemMaps source to the
		// resolver with infoCallback, another uses urlExtractor, and any other value, including a
		// missing extra since equals(null) is false, plays the first playlist source directly.
		String mode = getIntent().getStringExtra(StringDecoder.decode(""));
		if (StringDecoder.decode("").equals(mode)) {
			resolver.execute(StringDecoder.decode(""), itemMaps.get((int)selectedIndex).get(StringDecoder.decode("")).toString(), "", infoCallback);
		} else if (StringDecoder.decode("").equals(mode)) {
			resolver.execute(StringDecoder.decode(""), itemMaps.get((int)selectedIndex).get(StringDecoder.decode("")).toString(), "", urlExtractor);
		} else {
			loadVideo(playlist.get((int)playlistIndex).get(StringDecoder.decode("PjE/")).toString());
		}

		// The checker reference is kept in a field so onDestroy can remove this same runnable from
		// the handler.
		stateChecker = new PlaybackStateChecker(this, playerView, handler);
		handler.post(stateChecker);
		// Delay 0 and period 1000 ms: the first poll runs at once, then one per second at a fixed
		// rate.
		timer.scheduleAtFixedRate(new ProgressPollTask(this), 0, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a loaded ad gets a content callback; while interstitialAd is still null nothing
		// happens.
		if (interstitialAd != null) {
			interstitialAd.setFullScreenContentCallback(new AdContentCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Stops further checker runs and timer ticks, then returns audio focus, and releases the
		// player last before super.onDestroy.
		handler.removeCallbacks(stateChecker);
		timer.cancel();
		audioManager.abandonAudioFocus(audioFocusListener);
		player.release();
		super.onDestroy();
	}

	/**
	 * Replaces the player's current item with the URL, then prepares and starts it; videoUrl keeps
	 * the last URL loaded.
	 */
	void loadVideo(String url) {
		videoUrl = url;
		player.setMediaItem(MediaItem.fromUri(url));
		player.prepare();
		player.play();
	}

	/**
	 * For a picked source: selectedUrl is recorded, the playlist adapter rebinds all rows, and a
	 * new interstitial is requested whose callback shows it once loaded.
	 */
	void playUrl(String url) {
		selectedUrl = url;
		loadVideo(url);
		recyclerView.getAdapter().notifyDataSetChanged();
		InterstitialAd.load(this, StringDecoder.decode(""), new AdRequest.Builder().build(), new PlayUrlInterstitialLoadCallback(this));
	}

	void resetPlayback() {
		// Calling prepare again on the current item makes ExoPlayer retry loading it, for example
		// after a playback error.
		player.prepare();
	}

	void showError() {
		showStatus(StringDecoder.decode(""));
	}

	void showStatus(String text) {
		ToastUtil.showToast(getApplicationContext(), text);
	}

	void setTitleText(TextView view, String text) {
		view.setText(text);
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package name that is not installed, which
	 * maps to false.
	 */
	boolean isPackageInstalled(String name) {
		try {
			getPackageManager().getPackageInfo(name, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	String buildSignedUrl(String response, String signature) {
		return response;
	}
}
