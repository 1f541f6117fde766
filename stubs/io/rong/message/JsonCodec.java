// Part of the stand-in for the RongCloud IMLib 2.x message types (io.rong.message): shared helpers that
// turn the UTF-8 JSON bytes of an encoded message into a JSONObject and back.
package io.rong.message;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

final class JsonCodec {
    private JsonCodec() { }

    static JSONObject parse(byte[] data) {
        if (data == null) return null;
        try {
            return new JSONObject(new String(data, Charset.forName("UTF-8")));
        } catch (JSONException e) {
            Log.e("JsonCodec", "not a JSON message body: " + e.getMessage());
            return null;
        }
    }

    static byte[] bytes(JSONObject o) {
        return o.toString().getBytes(Charset.forName("UTF-8"));
    }
}
