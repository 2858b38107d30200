/*
 * Routes an incoming intent to another screen and then closes itself. onCreate inflates the
 * layout, binds views and listeners through bindViews, initializes the ads SDK, then hands off to
 * handleIncomingIntent, which reads the intent's action, data URI, MIME type and extras. Deep-link
 * text may be Base64-decoded and decrypted with a symmetric key, turned into a playlist, and
 * forwarded to AppActivity, TestActivity, PlayActivity or WebviewActivity. The launchIntent and
 * playlist fields are shared by every branch, so extras and entries added by an earlier branch are
 * still present when a later branch runs. signToken is a separate helper that signs a message with
 * a PKCS#8 private key.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.strings.codec.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MainActivity extends AppCompatActivity {
	
	private LinearLayout layoutContainer;
	private CircleImageView avatar;
	private ImageView logo;
	private TextView titleText;
	EditText codeInput;
	EditText nameInput;
	EditText keyInput;
	Button submitButton;
	TextView statusText;
	
	HttpRequest primaryLoader;
	HttpResponseListener primaryCallback;
	HttpRequest secondaryLoader;
	HttpResponseListener secondaryCallback;
	private OnCompleteListener completeListener;
	HashMap<String, Object> extras = new HashMap<>();
	private String token = "";
	String email = "";
	String password = "";
	String apiKey = "";
	HashMap<String, Object> params = new HashMap<>();
	HashMap<String, Object> headers = new HashMap<>();
	String url = "";
	String tag = "";
	private HashMap<String, Object> cache = new HashMap<>();
	HashMap<String, Object> options = new HashMap<>();
	/**
	 * Filled either by splitting a text on a decoded separator, which replaces the list, or by
	 * appending the whole text as one entry; it is then passed on as an extra.
	 */
	private ArrayList<String> playlist = new ArrayList<>();
	/**
	 * One Intent reused by all routing branches, so its target class and extras carry over between
	 * them.
	 */
	private Intent launchIntent = new Intent();
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		bindViews(savedInstanceState);
		
		MobileAds.initialize(this);
		// handleIncomingIntent ends with finish(), so this activity only dispatches.
		handleIncomingIntent();
	}
	
	private void handleIncomingIntent() {
					Intent intent = getIntent();
					String action = intent.getAction();
					Uri data = intent.getData();
					// Deep-link branch: runs only when the action equals a decoded constant and a
					// data URI is present; toString() gives the full URI text.
					if (StringDecoder.decode("").equals(action) && data != null) {
					String otherActivityDeeplink = data.toString();
					// An exact match on a decoded URI opens AppActivity with no playlist or other
					// extras.
					if (otherActivityDeeplink.equals(StringDecoder.decode(""))) {
					launchIntent.setClass(getApplicationContext(), AppActivity.class);
					startActivity(launchIntent);
					} else {
					if (otherActivityDeeplink.startsWith(StringDecoder.decode(""))) {
					// The scheme-specific part is everything after the scheme's colon; split takes
					// a regex, and [0] keeps the text before the first match, or the whole part if
					// nothing matches.
					otherActivityDeeplink = data.getSchemeSpecificPart().split(StringDecoder.decode(""))[0];
					
					
					try {
					// An invalid Base64 string throws IllegalArgumentException, caught below, so
					// the link keeps its undecoded value.
					final byte[] encrypted = Base64.getDecoder().decode(otherActivityDeeplink);
			   final String keys = StringDecoder.decode(""); 
				
			   // The key bytes come from a decoded constant, and the key algorithm and cipher
			   // transformation are also decoded constants; a key length the cipher rejects makes
			   // init throw into the outer catch.
			   final SecretKeySpec secretKey = new SecretKeySpec(keys.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
			   
			   Cipher aesCipher = Cipher.getInstance(StringDecoder.decode(""));
			   aesCipher.init(Cipher.DECRYPT_MODE, secretKey); // Use DECRYPT_MODE for decryption
			
			   try {
			     // If decryption fails, the inner catch falls back to reading the Base64-decoded
			     // bytes as text, so links that are only Base64-encoded still resolve.
			     byte[] decrypted = aesCipher.doFinal(encrypted); // Decrypt the data
			
			     otherActivityDeeplink = new String(decrypted, StringDecoder.decode("")); // Convert byte array to a string
			    
			   } catch (Exception e) {
			     otherActivityDeeplink = new String(encrypted, StringDecoder.decode(""));
			   }
			} catch (IllegalArgumentException e) {
			   // Every outer catch only logs, leaving the link as it was before the try.
			   e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
			   e.printStackTrace();
			} catch (Exception e) {
			   e.printStackTrace();
			   
			}
			}
			
			if (otherActivityDeeplink.startsWith(StringDecoder.decode(""))) {
					// replaceFirst treats its first argument as a regex, not literal text.
					otherActivityDeeplink = otherActivityDeeplink.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));}
			if (otherActivityDeeplink.startsWith(StringDecoder.decode(""))) {
						otherActivityDeeplink = otherActivityDeeplink.replaceFirst(StringDecoder.decode(""), "");
					
					try {
					// The basic Base64 decoder rejects spaces, so they are replaced before
					// decoding.
					String secretKey = otherActivityDeeplink.replace(" ", StringDecoder.decode(""));
			
			final byte[] encrypted = Base64.getDecoder().decode(secretKey);
			   final String keyString = StringDecoder.decode(""); 
				
			   final SecretKeySpec secretKeyInst = new SecretKeySpec(keyString.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
			   
			   Cipher aesCipher = Cipher.getInstance(StringDecoder.decode(""));
			   aesCipher.init(Cipher.DECRYPT_MODE, secretKeyInst); // Use DECRYPT_MODE for decryption
			
			   try {
			     byte[] decrypted = aesCipher.doFinal(encrypted); // Decrypt the data
			
			     otherActivityDeeplink = new String(decrypted, StringDecoder.decode("")); // Convert byte array to a string
			   } catch (Exception e) {
			     otherActivityDeeplink = new String(encrypted, StringDecoder.decode(""));
			   }
			} catch (IllegalArgumentException e) {
			   e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
			   e.printStackTrace();
			} catch (Exception e) {
			   e.printStackTrace();
			  
			}
			  }
						// A text containing the separator becomes the whole playlist; otherwise it
						// is appended as a single entry.
						if (otherActivityDeeplink.contains(StringDecoder.decode(""))) {
					
					playlist = new ArrayList<>(Arrays.asList((otherActivityDeeplink.split(StringDecoder.decode("")))));
				}
				else {
					playlist.add(otherActivityDeeplink);
				}
				
				// TestActivity route: the extra holds the text starting five characters after
				// indexOf's result, e.g. a match at index 10 gives the substring from 15.
				if (otherActivityDeeplink.contains(StringDecoder.decode(""))) {
					playlist.add(otherActivityDeeplink);
					launchIntent.setClass(getApplicationContext(), TestActivity.class);
					launchIntent.putExtra(StringDecoder.decode(""), otherActivityDeeplink.substring(otherActivityDeeplink.indexOf(StringDecoder.decode("")) + 5));
				}
				else {
					// PlayActivity route with fixed extras: a three-space string, an empty string
					// and three decoded constants.
					launchIntent.setClass(getApplicationContext(), PlayActivity.class);
					launchIntent.putExtra(StringDecoder.decode(""), "   ");
					launchIntent.putExtra(StringDecoder.decode(""), "");
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
				}
				// Attached to whichever target was chosen above, just before launch.
				launchIntent.putExtra(StringDecoder.decode(""), playlist);
					startActivity(launchIntent);
					}
				}
				// Share branch: the MIME type must match a decoded constant, and a null text extra
				// skips all routing.
				if (StringDecoder.decode("").equals(action)) {
					String type = intent.getType();
					if (StringDecoder.decode("").equals(type)) {
					String shareText = intent.getStringExtra(StringDecoder.decode(""));
					if (shareText != null) {
						// Text matching either of two markers opens WebviewActivity with the full
						// shared text; these launches use a fresh Intent, not launchIntent.
						if (shareText.contains(StringDecoder.decode(""))) { if (StringDecoder.decode("").equals(type) && shareText != null && (shareText.contains(StringDecoder.decode("")) || shareText.contains(StringDecoder.decode("")))) {Intent shareIntent = new Intent();
				  shareIntent.setClass(getApplicationContext(), WebviewActivity.class);
				  shareIntent.putExtra(StringDecoder.decode(""), shareText);
				   startActivity(shareIntent);}}else if(shareText.contains(StringDecoder.decode(""))){
							
							 if (StringDecoder.decode("").equals(type) && shareText != null && (shareText.contains(StringDecoder.decode("")) || shareText.contains(StringDecoder.decode("")))) {Intent shareIntent = new Intent();
				  shareIntent.setClass(getApplicationContext(), WebviewActivity.class);
				  shareIntent.putExtra(StringDecoder.decode(""), shareText);
				   startActivity(shareIntent);}}
										else {
					// Any other shared text becomes a playlist, split or appended as in the
					// deep-link branch, and goes to PlayActivity with the same fixed extras.
					if (shareText.contains(StringDecoder.decode(""))) {
					
					playlist = new ArrayList<>(Arrays.asList((shareText.split(StringDecoder.decode("")))));
				}
				else {
					playlist.add(shareText);
				}
					launchIntent.setClass(getApplicationContext(), PlayActivity.class);
					launchIntent.putExtra(StringDecoder.decode(""), "   ");
					launchIntent.putExtra(StringDecoder.decode(""), "");
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
					launchIntent.putExtra(StringDecoder.decode(""),StringDecoder.decode(""));
					launchIntent.putExtra(StringDecoder.decode(""), playlist);
					startActivity(launchIntent);
					}
					}
					}}
					// Extra-driven branch; startActivity at the end of it runs for every
					// sub-route.
					if (intent.hasExtra(StringDecoder.decode(""))) {
					// The WebviewActivity route gets only the text extra; the playlist is added
					// only in the else path.
					if (getIntent().getStringExtra(StringDecoder.decode("")).contains(StringDecoder.decode(""))) { { launchIntent.setClass(getApplicationContext(), WebviewActivity.class);
								launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));} }
					else {
						// TestActivity route: the extra is appended to the playlist and passed
						// along with a decoded flag.
						if (getIntent().getStringExtra(StringDecoder.decode("")).contains(StringDecoder.decode(""))) {
						playlist.add(getIntent().getStringExtra(StringDecoder.decode("")));
						launchIntent.setClass(getApplicationContext(), TestActivity.class);
				    launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
					}
					else {
					
					if (getIntent().getStringExtra(StringDecoder.decode("")).contains(StringDecoder.decode(""))) {
					playlist = new ArrayList<>(Arrays.asList((getIntent().getStringExtra(StringDecoder.decode(""))).split(StringDecoder.decode("")))); }
				else {
					playlist.add(getIntent().getStringExtra(StringDecoder.decode("")));
				}
					launchIntent.setClass(getApplicationContext(), PlayActivity.class);
				    // Incoming string extras are copied to the PlayActivity intent one by one.
				    launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
					launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
					launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
					launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
					launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
						// A non-empty extra adds a decoded flag and two more copied values; an
						// empty one adds only a decoded constant.
						if(!getIntent().getStringExtra(StringDecoder.decode("")).equals("")) { launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
						launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
						launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));}
						else {
							launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
						}
						// Optional extras are forwarded only when present.
						if (getIntent().hasExtra(StringDecoder.decode(""))) {
							launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
						}
						if (getIntent().hasExtra(StringDecoder.decode(""))) { launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
						}
						if (getIntent().hasExtra(StringDecoder.decode(""))) {
							launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
						}if ((getIntent().hasExtra(StringDecoder.decode("")) || getIntent().hasExtra(StringDecoder.decode("")))) {
							launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
							launchIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
					}
					}
					launchIntent.putExtra(StringDecoder.decode(""), playlist);
					}
					startActivity(launchIntent);
					}
					// Runs whether or not any branch launched a screen, so this activity never
					// stays open after routing.
					finish();
	}

	/**
	 * Removes three decoded patterns from the key text (the last through replaceAll, a regex),
	 * then Base64-decodes the rest as a PKCS#8 private key. Any characters left that are not
	 * Base64 throw IllegalArgumentException; the other failures surface as the declared checked
	 * exceptions.
	 */
	final String signToken(String messageStr, String key) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
						key = key.replace(StringDecoder.decode(""), "");
						key = key.replace(StringDecoder.decode(""), "");
						key = key.replaceAll(StringDecoder.decode(""), "");
						java.security.spec.EncodedKeySpec keySpec = new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(key));
						java.security.PrivateKey privateKey = java.security.KeyFactory.getInstance(StringDecoder.decode("")).generatePrivate(keySpec);
						// The signature algorithm is a decoded constant; the message is signed as
						// UTF-8 bytes.
						java.security.Signature sg = java.security.Signature.getInstance(StringDecoder.decode(""));
						sg.initSign(privateKey);
						sg.update(messageStr.getBytes(java.nio.charset.StandardCharsets.UTF_8));
						byte[] signature = sg.sign();
						  // Base64url without '=' padding, so the signature can be placed in a URL
						  // without escaping.
						  return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
			}

	
	private void bindViews(Bundle savedInstanceState) {
		layoutContainer = findViewById(R.id.linearMain);
		avatar = findViewById(R.id.circleAvatar);
		logo = findViewById(R.id.imageLogo);
		titleText = findViewById(R.id.textTitle);
		codeInput = findViewById(R.id.editCode);
		nameInput = findViewById(R.id.editName);
		keyInput = findViewById(R.id.editKey);
		submitButton = findViewById(R.id.buttonSubmit);
		statusText = findViewById(R.id.textStatus);
		// Both loaders and all three listeners receive this activity as their only argument.
		primaryLoader = new HttpRequest(this) ;
		secondaryLoader = new HttpRequest(this) ;

		submitButton.setOnClickListener(new SearchClickListener(this));

			primaryCallback = new ResponseHandler(this);
			secondaryCallback = new StatusTextUpdater(this);
		completeListener = new TaskCompleteListener(this);
	}
	
	
	
	public void _clickAnimation(final View _view) {
		// Scales from 90% to full size around a pivot at the horizontal centre and 70% of the
		// height.
		ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f,
				0.9f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.7f);
		animation.setDuration(300);
		// Keeps the final scale after the 300 ms animation ends.
		animation.setFillAfter(true);
		_view.startAnimation(animation);
	}
	
	
}
