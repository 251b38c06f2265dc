/* Stand-in for EasyHttp's ILogStrategy (com.hjq.http.config): a sink for the request log, and the JSON
   pretty-printer that such sinks use. */
package com.hjq.http.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ILogStrategy {

    void print(String string);

    void print(String key, String value);

    void print(Throwable throwable);

    void print(StackTraceElement[] elements);

    void json(String json);

    /** Indents a JSON object or array; other text comes back trimmed, null as "". */
    static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Not valid JSON: it is logged as it is.
        }
        return text;
    }
}
