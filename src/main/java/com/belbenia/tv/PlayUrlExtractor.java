/*
 * Extracts a stream URL from a response body for the selected playlist entry. It takes the text
 * after a start marker through the end of an end marker and replaces a substring in it. It then
 * stores the result in itemMaps, redraws the list and calls playUrl. When a marker is missing, it
 * shows a toast.
 */
package com.belbenia.tv;

import android.net.Uri;

import java.util.HashMap;

import com.strings.codec.runtime.decoder.StringDecoder;

class PlayUrlExtractor implements HttpResponseListener {

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        
        // Take the text between the start and end markers of the response
        int startMarker = response.indexOf(StringDecoder.decode(""));
        // start points just past the start marker, and end includes the whole end marker, so the
        // extracted URL ends with it. For example, "<" at 4 and ">" at 10 give substring(5, 11).
        int start = startMarker + StringDecoder.decode("").length();
        int endMarker = response.indexOf(StringDecoder.decode(""), start);
        int end = endMarker + StringDecoder.decode("").length();
        
        // All three checks must hold before substring runs. A missing start marker would otherwise
        // leave start pointing into the wrong place.
        if (startMarker != -1 && endMarker != -1 && start < end) {
            String streamUrl = response.substring(start, end);
            streamUrl = streamUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            
            // When the current URL contains the marker, its query value is read before the entry
            // is rewritten and stored under a second key.
            if (activity.itemMaps.get((int)activity.selectedIndex).get(StringDecoder.decode("")).toString().contains(StringDecoder.decode(""))) {
                String queryValue = Uri.parse(activity.itemMaps.get((int)activity.selectedIndex).get(StringDecoder.decode("")).toString()).getQueryParameter(StringDecoder.decode(""));
                activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), streamUrl);
                activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), queryValue);
            } else {
                activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), streamUrl);
            }
            
            if (activity.recyclerView.getAdapter() != null) {
                activity.recyclerView.getAdapter().notifyDataSetChanged();
            }
            
            activity.playUrl(streamUrl);
        } else {
            // Markers not found
            ToastUtil.showToast(activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }

    @Override
    public void onError(String tag, String message) {
    }

    final PlayActivity activity;

    PlayUrlExtractor(PlayActivity activity) {
        this.activity = activity;
    }
}
