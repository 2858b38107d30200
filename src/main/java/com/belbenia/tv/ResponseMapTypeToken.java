/*
 * Gson type token that captures HashMap<String, Object> in a subclass, so the generic type
 * survives erasure when ResponseHandler parses.
 */
package com.belbenia.tv;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ResponseMapTypeToken extends TypeToken<HashMap<String, Object>> {
    final ResponseHandler handler;

    ResponseMapTypeToken(ResponseHandler handler) {
        this.handler = handler;
    }
}
