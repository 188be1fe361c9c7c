/*
 * Holds one log row with its app version, device, time and message, plus a send flag, and builds
 * the JSON sent for upload. toJson writes the id from Entity and every field except send under
 * snake_case keys. A JSONException becomes an IllegalStateException, so callers face only an
 * unchecked error.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

import app.feedback.db.Entity;

/**
 * One app log message with the app version and device; a row of the APP_LOG table.
 */
public class AppLog extends Entity {
    private String appVersionName;
    private long appVersionCode;
    private String deviceModel;
    /**
     * A text form of the time, kept next to the raw systemTimeMillis; toJson sends both.
     */
    private String dateTime;
    private long systemTimeMillis;
    /**
     * An int code, sent unchanged as message_type.
     */
    private int messageType;
    private String message;
    private String appData;
    /**
     * Not written by toJson.
     */
    private boolean send;

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getSystemTimeMillis() {
        return systemTimeMillis;
    }

    public void setSystemTimeMillis(long systemTimeMillis) {
        this.systemTimeMillis = systemTimeMillis;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    /**
     * The upload form of this row.
     */
    public JSONObject toJson() {
        // Keys follow the snake_case column style, so message_type carries messageType.
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null string field is absent
            // from the output rather than written as null.
            json.put("id", getId());
            json.put("app_version_name", appVersionName);
            json.put("app_version_code", appVersionCode);
            json.put("device_model", deviceModel);
            json.put("date_time", dateTime);
            json.put("system_time_millis", systemTimeMillis);
            json.put("message_type", messageType);
            json.put("message", message);
            json.put("app_data", appData);
        } catch (JSONException e) {
            // Rethrown unchecked, so toJson needs no throws clause and never returns a half-filled
            // object.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
