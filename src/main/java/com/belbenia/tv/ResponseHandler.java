/*
 * Handles the JSON response of a MainActivity request. If the parsed map holds a fixed key, its
 * value becomes the API key and the submit button is enabled. Otherwise the button is disabled,
 * and a signed token is built, stored on the activity and passed with a follow-up request through
 * the primary loader. Error responses are ignored.
 */
package com.belbenia.tv;

import android.widget.Toast;

import com.google.gson.Gson;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;

class ResponseHandler implements HttpResponseListener {
    final MainActivity activity;

    ResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String res) {
    }

    @Override
    public void onSuccess(String tag, String res, HashMap<String, Object> headers) {

        // The type token subclass keeps the HashMap<String, Object> type for Gson, which returns
        // JSON numbers in such a map as Double.
        activity.params = new Gson().fromJson(res, new ResponseMapTypeToken(this).getType());
        if (activity.params.containsKey(StringDecoder.decode(""))) {
            activity.apiKey = activity.params.get(StringDecoder.decode("")).toString();
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setEnabled(false);

            try {
                // Build a signed token that is valid for one hour
                String privateKeyStr = activity.url;
                // The key given to signToken comes from the activity's url field, and the user id
                // comes from its tag field.
                String userId = activity.tag;
                String header = StringDecoder.decode("");
                // Times are whole seconds since the epoch; exp is now plus 3600, so a token issued
                // at 1000 expires at 4600.
                long now = System.currentTimeMillis() / 1000L;
                long exp = now + 3600;

                // The payload template receives the user id, expiry and issue time, in that order.
                String payload = String.format(StringDecoder.decode(""), userId, exp, now);

                // Each part is base64url-encoded without padding, as JSON Web Tokens require, and
                // the two are joined with a fixed separator to form the signing input.
                String encodedHeader = Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(header.getBytes(StandardCharsets.UTF_8));
                String encodedPayload = Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(payload.getBytes(StandardCharsets.UTF_8));
                String message = encodedHeader + StringDecoder.decode("") + encodedPayload;

                // The signature over header and payload is appended after another separator to
                // give the full token, which is stored in the activity's email field.
                String signature = activity.signToken(message, privateKeyStr);

                String jwt = message + StringDecoder.decode("") + signature;

                activity.email = jwt;

                String path = StringDecoder.decode("");
                // A fresh map holds two fixed-key entries, one of them the token; setParams
                // receives it with the value 1 before execute sends the request, whose reply goes
                // to primaryCallback.
                activity.extras = new HashMap<>();
                activity.extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.extras.put(StringDecoder.decode(""), jwt);
                activity.primaryLoader.setParams(activity.extras, 1);
                activity.primaryLoader.execute(StringDecoder.decode(""), path, "", activity.primaryCallback);

            } catch (Exception e) {
                // Any failure while building or sending is logged and shown in a long toast with
                // the exception message.
                e.printStackTrace();
                Toast.makeText(activity, StringDecoder.decode("") + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
