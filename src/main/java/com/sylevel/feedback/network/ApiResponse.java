/*
 * Turns a server reply into a status code and a data object, so each upload worker can parse the
 * reply and then test it with isSuccess.
 */
package com.sylevel.feedback.network;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponse {
    public static final Companion Companion = new Companion();
    private JSONObject data;
    private Integer status;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both keys are required: a missing "status", or a "data" value that is absent or not an
         * object, throws JSONException instead of returning a response.
         */
        public final ApiResponse parse(String jsonString) throws JSONException {
            JSONObject json = new JSONObject(jsonString);
            int status = json.getInt("status");
            JSONObject data = json.getJSONObject("data");
            return new ApiResponse(status, data);
        }
    }

    public ApiResponse(int status, JSONObject data) {
        this.status = Integer.valueOf(status);
        this.data = data;
    }

    // The server reports success with status 200.
    public final boolean isSuccess() {
        Integer status = this.status;
        return status != null && status.intValue() == 200;
    }
}
