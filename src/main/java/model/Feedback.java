/*
 * Holds one feedback message: the user's email, rating and text, the app's name and version, and
 * the device's model, OS, SDK, screen, locale and root flag, plus a send flag. toJson turns it
 * into the upload object with short snake_case keys, writes the id from Entity first and leaves
 * send out. Any JSONException becomes an IllegalStateException.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

import app.feedback.db.Entity;

/**
 * One feedback message with the app and device it came from; a row of the FEEDBACK table.
 */
public class Feedback extends Entity {
    private String feedbackEmail;
    /**
     * Stored as a float and sent as a number, so 4.5 stays 4.5 in the JSON.
     */
    private float feedbackRating;
    private String feedbackText;
    private String appName;
    private String appVersionName;
    private long appVersionCode;
    private String deviceModel;
    private String deviceOs;
    private String deviceOsVersion;
    /**
     * Kept as text, unlike the int screen fields.
     */
    private String deviceSdk;
    private int deviceDpi;
    private int deviceScreenWidth;
    private int deviceScreenHeight;
    private String deviceLocale;
    /**
     * An int, not a boolean, and sent as such under device_root.
     */
    private int deviceRoot;
    /**
     * Not written by toJson.
     */
    private boolean send;

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    public float getFeedbackRating() {
        return feedbackRating;
    }

    public void setFeedbackRating(float feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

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

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceSdk() {
        return deviceSdk;
    }

    public void setDeviceSdk(String deviceSdk) {
        this.deviceSdk = deviceSdk;
    }

    public int getDeviceDpi() {
        return deviceDpi;
    }

    public void setDeviceDpi(int deviceDpi) {
        this.deviceDpi = deviceDpi;
    }

    public int getDeviceScreenWidth() {
        return deviceScreenWidth;
    }

    public void setDeviceScreenWidth(int deviceScreenWidth) {
        this.deviceScreenWidth = deviceScreenWidth;
    }

    public int getDeviceScreenHeight() {
        return deviceScreenHeight;
    }

    public void setDeviceScreenHeight(int deviceScreenHeight) {
        this.deviceScreenHeight = deviceScreenHeight;
    }

    public String getDeviceLocale() {
        return deviceLocale;
    }

    public void setDeviceLocale(String deviceLocale) {
        this.deviceLocale = deviceLocale;
    }

    public int getDeviceRoot() {
        return deviceRoot;
    }

    public void setDeviceRoot(int deviceRoot) {
        this.deviceRoot = deviceRoot;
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
        JSONObject json = new JSONObject();
        try {
            // The id comes from the Entity base and goes first.
            json.put("id", getId());
            // A null email, text or other string field drops its key instead of writing null.
            json.put("email", feedbackEmail);
            // The float widens to put(String, double), which throws JSONException for NaN or
            // infinity; that case ends in the IllegalStateException below.
            json.put("rating", feedbackRating);
            json.put("text", feedbackText);
            json.put("app_name", appName);
            json.put("app_version_name", appVersionName);
            json.put("app_version_code", appVersionCode);
            json.put("device_model", deviceModel);
            json.put("device_os", deviceOs);
            json.put("device_os_version", deviceOsVersion);
            json.put("device_sdk", deviceSdk);
            json.put("device_dpi", deviceDpi);
            // Width and height are sent as plain ints with no unit.
            json.put("device_screen_width", deviceScreenWidth);
            json.put("device_screen_height", deviceScreenHeight);
            json.put("device_locale", deviceLocale);
            json.put("device_root", deviceRoot);
        } catch (JSONException e) {
            // Converted to an unchecked exception, so a bad rating makes toJson throw instead of
            // returning a partial object.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
