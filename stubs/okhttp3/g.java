package okhttp3;

import java.util.HashMap;

/**
 * Stand-in for an obfuscated data-source listener that the app's build links in (it is not part
 * of OkHttp): a failure's message, and the records of the source by key.
 */
public interface g {

    void a(String message);

    void a(String key, HashMap<String, Object> record);

    void b(String key, HashMap<String, Object> record);
}
