/*
 * Covers WebviewActivity and PrivacyActivity through Robolectric's shadow WebView, which records
 * the last loaded URL and the clients the activity set. Tests fetch those clients and call their
 * callbacks directly to imitate page loads, link taps and full-screen video.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String PAGE = "http://127.0.0.1:8080/page";

    /**
     * The page address goes in under the decoded key the activity reads.
     */
    private WebviewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(StringDecoder.decode(""), PAGE);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /**
     * A minimal request for the request-based shouldOverrideUrlLoading overload: a main-frame GET
     * with a gesture and no headers.
     */
    private static WebResourceRequest requestFor(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void loadsTheGivenAddressAndHidesTheLoadingLayerWhenThePageFinishes() {
        WebviewActivity activity = open();
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
        // The loading layer stays visible until onPageFinished hides it.
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());

        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, PAGE);

        assertEquals(View.GONE, activity.contentLayout.getVisibility());
    }

    @Test
    public void aNonNetworkLinkIsHandedToAnotherApp() {
        WebviewActivity activity = open();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // A mailto link returns true, meaning the activity handled it, and starts another app with
        // the link as the intent's data.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, requestFor("mailto:team@example.com")));
        assertEquals("mailto:team@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        // A network link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, requestFor(PAGE + "/next")));
    }

    @Test
    public void aFullScreenVideoViewShowsInTheContainerAndHidesAgain() {
        WebviewActivity activity = open();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        View video = new View(activity);
        boolean[] hidden = {false};

        // The callback sets a flag, so the test can see that hiding the view invoked it.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(video, activity.webViewContainer.getChildAt(0));
        assertEquals(View.VISIBLE, activity.webViewContainer.getVisibility());
        // While the custom view shows, the WebView itself is hidden.
        assertEquals(View.GONE, activity.webView.getVisibility());

        chrome.onHideCustomView();
        assertEquals(0, activity.webViewContainer.getChildCount());
        assertEquals(View.GONE, activity.webViewContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertTrue(hidden[0]);
    }

    @Test
    public void privacyOpensAsADialogLoadsItsPageAndCloses() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView webView = privacy.findViewById(R.id.webView);

        // A floating window shows that the activity uses a dialog theme.
        assertTrue(privacy.getWindow().isFloating());
        assertEquals(StringDecoder.decode(""), shadowOf(webView).getLastLoadedUrl());

        // Tapping the logo closes the screen.
        privacy.findViewById(R.id.imageLogo).performClick();
        assertTrue(privacy.isFinishing());
    }
}
