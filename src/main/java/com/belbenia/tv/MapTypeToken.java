/*
 * A Gson type token for HashMap<String, Object>. Subclassing keeps the generic type past erasure,
 * so fromJson can produce that map type.
 */
package com.belbenia.tv;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken
extends TypeToken<HashMap<String, Object>> {
    final SearchClickListener listener;

    MapTypeToken(SearchClickListener searchClickListener) {
        this.listener = searchClickListener;
    }
}
