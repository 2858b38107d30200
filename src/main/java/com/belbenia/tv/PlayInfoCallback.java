/*
 * Handles a successful info response for the selected playlist entry of a PlayActivity. The body
 * goes through buildSignedUrl with a timestamp and is parsed as JSON. The first element of one
 * array supplies the link, the title, and two optional nested objects whose strings fill the
 * activity's info and meta fields. The selected entry in itemMaps then receives the play URL, the
 * list is redrawn and playUrl is called. Any exception, including a missing key or an empty array,
 * shows a toast with the exception text and the activity's error view.
 */
package com.belbenia.tv;

import android.net.Uri;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.strings.codec.runtime.decoder.StringDecoder;

class PlayInfoCallback implements HttpResponseListener {

    @Override
    public void onError(String tag, String message) {
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // Defaults to the device clock in whole seconds, for example 12345678 ms gives "12345". A
        // response header, when present, replaces it.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            if (headers.containsKey(StringDecoder.decode(""))) {
                timestamp = headers.get(StringDecoder.decode("")).toString();
            }
            
            // The transformed text is stored in rawResponse and is what gets parsed, so the body
            // itself is not parsed directly.
            activity.rawResponse = activity.buildSignedUrl(response, StringDecoder.decode("") + timestamp);
            
            JSONObject json = new JSONObject(activity.rawResponse);
            JSONArray items = json.getJSONArray(StringDecoder.decode(""));
            // getJSONObject(0) throws on an empty array, which sends control to the catch block.
            JSONObject firstItem = items.getJSONObject(0);
            
            // noLinkFlag records whether the link key was absent. In that case videoUrl keeps its
            // previous value.
            if (firstItem.has(StringDecoder.decode(""))) {
                activity.videoUrl = firstItem.getString(StringDecoder.decode(""));
                activity.noLinkFlag = false;
            } else {
                activity.noLinkFlag = true;
            }
            
            // An empty title string leaves the current title unchanged.
            if (firstItem.has(StringDecoder.decode("")) && !firstItem.getString(StringDecoder.decode("")).equals("")) {
                activity.setTitleText(activity.titleText, firstItem.getString(StringDecoder.decode("")));
            }
            
            // Each nested string is copied only when present, so absent ones keep whatever the
            // activity held before.
            if (firstItem.has(StringDecoder.decode(""))) {
                JSONObject infoObject = firstItem.getJSONObject(StringDecoder.decode(""));
                if (infoObject.has(StringDecoder.decode(""))) {
                    activity.infoA = infoObject.getString(StringDecoder.decode(""));
                }
                if (infoObject.has(StringDecoder.decode(""))) {
                    activity.infoB = infoObject.getString(StringDecoder.decode(""));
                }
            }
            
            // A JSON null value also counts as missing here
            if (firstItem.has(StringDecoder.decode("")) && !firstItem.get(StringDecoder.decode("")).equals(null)) {
                JSONObject metaObject = firstItem.getJSONObject(StringDecoder.decode(""));
                if (metaObject.has(StringDecoder.decode(""))) {
                    activity.metaA = metaObject.getString(StringDecoder.decode(""));
                }
                if (metaObject.has(StringDecoder.decode(""))) {
                    activity.metaB = metaObject.getString(StringDecoder.decode(""));
                }
                if (metaObject.has(StringDecoder.decode(""))) {
                    activity.metaC = metaObject.getString(StringDecoder.decode(""));
                }
            }
            
            String playUrl;
            // When the selected entry's URL contains the decoded marker, its query value is read
            // from the current URL and stored under a second key next to the new play URL.
            if (activity.itemMaps.get((int)activity.selectedIndex).get(StringDecoder.decode("")).toString().contains(StringDecoder.decode(""))) {
                String queryValue = Uri.parse(activity.itemMaps.get((int)activity.selectedIndex).get(StringDecoder.decode("")).toString()).getQueryParameter(StringDecoder.decode(""));
                // Both branches take playUrl from the first item, so a missing key throws into the
                // catch block before itemMaps is changed.
                playUrl = firstItem.getString(StringDecoder.decode(""));
                activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), playUrl);
                activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), queryValue);
            } else {
                playUrl = firstItem.getString(StringDecoder.decode(""));
                activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), playUrl);
            }
            
            activity.itemMaps.get((int)activity.selectedIndex).put(StringDecoder.decode(""), playUrl);
            
            // Re-binding the rows makes their labels and highlight reflect the updated map.
            if (activity.recyclerView.getAdapter() != null) {
                activity.recyclerView.getAdapter().notifyDataSetChanged();
            }
            
            activity.playUrl(playUrl);
        } catch (Exception e) {
            // e.toString() gives the exception class name followed by its message.
            ToastUtil.showToast(activity.getApplicationContext(), e.toString());
            activity.showError();
        }
    }

    final PlayActivity activity;

    PlayInfoCallback(PlayActivity activity) {
        this.activity = activity;
    }
}
