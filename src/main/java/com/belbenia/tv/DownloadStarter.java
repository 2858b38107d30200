/*
 * Download listener for a WebView that passes each file the page asks for to the system
 * DownloadManager. When a download starts, it builds a request that carries the page's cookies and
 * user agent. It names the file from the URL, content disposition and MIME type, and saves it in
 * the public Downloads folder. It then enqueues the request, shows a toast and registers a
 * PrivacyDownloadCompleteReceiver on the owning activity.
 */
package com.belbenia.tv;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.strings.codec.runtime.decoder.StringDecoder;

class DownloadStarter implements DownloadListener {

    final PrivacyActivity activity;

    DownloadStarter(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The cookie value for this URL and the page's user agent are attached as request headers
        // under decoded names, so the download carries the same session as the page.
        String cookie = CookieManager.getInstance().getCookie(url);

        request.addRequestHeader(StringDecoder.decode(""), cookie);
        request.addRequestHeader(StringDecoder.decode(""), userAgent);
        request.setDescription(StringDecoder.decode(""));
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The same guessed name serves as both the notification title and the file name under
        // Downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        DownloadManager dm = (DownloadManager) activity.getSystemService(StringDecoder.decode(""));
        dm.enqueue(request);

        activity.showToast(StringDecoder.decode(""));

        PrivacyDownloadCompleteReceiver receiver = new PrivacyDownloadCompleteReceiver(this);
        activity.registerReceiver(receiver,
                new IntentFilter(StringDecoder.decode("")));
    }
}
