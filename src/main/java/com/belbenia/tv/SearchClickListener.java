/*
 * Handles the submit button. It plays a click animation and, if either of two inputs is empty,
 * shows a toast. Otherwise it builds request headers, nests three input texts inside two maps,
 * converts that through Gson into the activity's options, and passes headers, options and password
 * to secondaryLoader. secondaryLoader then runs with secondaryCallback.
 */
package com.belbenia.tv;

import android.view.View;

import com.google.gson.Gson;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.HashMap;

class SearchClickListener
implements View.OnClickListener {
    final MainActivity activity;

    SearchClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity._clickAnimation(this.activity.submitButton);
        // Only the code and name inputs are required, so keyInput may be empty and is still sent.
        if (this.activity.codeInput.getText().toString().equals("") || this.activity.nameInput.getText().toString().equals("")) {
            ToastUtil.showToast(this.activity.getApplicationContext(), StringDecoder.decode(""));
        } else {
            this.activity.headers = new HashMap<>();
            // The header value is a decoded prefix followed by the activity's apiKey.
            this.activity.headers.put(StringDecoder.decode(""), StringDecoder.decode("").concat(this.activity.apiKey));
            this.activity.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.activity.password = StringDecoder.decode("");
            HashMap fields = new HashMap<>();
            fields.put(StringDecoder.decode(""), this.activity.codeInput.getText().toString());
            fields.put(StringDecoder.decode(""), this.activity.nameInput.getText().toString());
            fields.put(StringDecoder.decode(""), this.activity.keyInput.getText().toString());
            HashMap hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            hashMap.put(StringDecoder.decode(""), fields);
            HashMap root = new HashMap<>();
            root.put(StringDecoder.decode(""), hashMap);
            // Serialising and parsing back turns the raw nested maps into a HashMap<String,
            // Object> built by Gson, with the inner objects parsed as Gson's own map type.
            String json = new Gson().toJson(root);
            this.activity.options = new Gson().fromJson(json, new MapTypeToken(this).getType());
            this.activity.secondaryLoader.setHeaders(this.activity.headers);
            // Headers and params must be set on the loader before execute is called.
            this.activity.secondaryLoader.setParams(this.activity.options, 1);
            this.activity.secondaryLoader.execute(StringDecoder.decode(""), this.activity.password, "", this.activity.secondaryCallback);
        }
    }
}
