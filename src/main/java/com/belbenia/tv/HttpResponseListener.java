/*
 * Receives HttpClient results, each tagged with the caller's tag string; onSuccess also gets the
 * trimmed body and the response headers.
 */
package com.belbenia.tv;

import java.util.HashMap;

public interface HttpResponseListener {

    void onSuccess(String tag, String res, HashMap<String, Object> headers);

    void onError(String tag, String message);

}
