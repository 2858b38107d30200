/*
 * Turns a WebView download into a system DownloadManager job. The request sends the WebView's
 * cookies and the user agent as headers. It saves into the public Downloads directory under a file
 * name guessed from the URL, content disposition and MIME type, and keeps a notification after
 * completion. After enqueueing, the activity shows a status message and registers a
 * PlayDownloadCompleteReceiver for a decoded intent action.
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

class PlayDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        
        // Cookies are read for the download URL because DownloadManager runs outside the WebView
        // and would otherwise send no session.
        String cookies = CookieManager.getInstance().getCookie(downloadUrl);
        request.addRequestHeader(StringDecoder.decode(""), cookies);
        request.addRequestHeader(StringDecoder.decode(""), userAgent);
        request.setDescription(StringDecoder.decode(""));
        // The same guessed name is used for the title and the saved file, so the notification
        // matches the file on disk.
        request.setTitle(URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType));
        
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType));
        
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(StringDecoder.decode(""));
        downloadManager.enqueue(request);
        activity.showStatus(StringDecoder.decode(""));
        
        // A new receiver is created and registered on each download start.
        PlayDownloadCompleteReceiver receiver = new PlayDownloadCompleteReceiver(this);
        activity.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
    }

    final PlayActivity activity;

    PlayDownloadListener(PlayActivity activity) {
        this.activity = activity;
    }
}
