// Stand-in for io.rong.imlib.cs.CustomServiceManager of the RongCloud IMLib 2.x SDK (customer-service
// chats). Only the human-evaluation listener type is used; no customer-service server exists here, so
// it is never called.
package io.rong.imlib.cs;

import org.json.JSONObject;

public class CustomServiceManager {
    public interface OnHumanEvaluateListener {
        void onHumanEvaluate(JSONObject evaluateContent);
    }
}
