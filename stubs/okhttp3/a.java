package okhttp3;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an obfuscated data-source client that the app's build links in (it is not part of
 * OkHttp): it fetches, with OkHttp, the JSON object at the server address in the system property
 * datasource.url joined with its source path, and hands each member whose value is an object to
 * the listener, on the activity's UI thread; a failure's message goes to a(message). With the
 * property unset the address is empty and the fetch fails at once.
 */
public class a {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Type RECORD = new TypeToken<HashMap<String, Object>>() {}.getType();

    private final Activity activity;
    private final String source;

    public a(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void a(final g listener) {
        Request request;
        try {
            request = new Request.Builder().url(System.getProperty("datasource.url", "") + source).build();
        } catch (IllegalArgumentException e) {
            fail(listener, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, HashMap<String, Object>> records = new LinkedHashMap<>();
                try {
                    for (Map.Entry<String, JsonElement> member : JsonParser.parseString(response.body().string()).getAsJsonObject().entrySet()) {
                        if (member.getValue().isJsonObject()) {
                            records.put(member.getKey(), new Gson().fromJson(member.getValue(), RECORD));
                        }
                    }
                } catch (RuntimeException e) {
                    fail(listener, e);
                    return;
                }
                activity.runOnUiThread(() -> {
                    for (Map.Entry<String, HashMap<String, Object>> record : records.entrySet()) {
                        listener.a(record.getKey(), record.getValue());
                    }
                });
            }
        });
    }

    private void fail(g listener, Exception e) {
        activity.runOnUiThread(() -> listener.a(e.getMessage()));
    }
}
