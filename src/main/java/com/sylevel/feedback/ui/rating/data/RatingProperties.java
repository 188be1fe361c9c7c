/*
 * Immutable settings passed to the rating pages through a Parcel. Creator.create gathers the app
 * name, version and icon from an ApplicationInfo and the package manager. writeToParcel and
 * createFromParcel then carry the nine values in one fixed order, and the two must stay in step.
 */
package com.sylevel.feedback.ui.rating.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Settings of the rating flow, passed to its pages as a Parcelable: the app's identity and icon,
 * the threshold at or below which a rating asks for feedback, and whether only Cancel is offered.
 */
public final class RatingProperties implements Parcelable {
    /**
     * Android finds the Parcelable creator through this static field; it also offers create for
     * building from installed app data.
     */
    public static final Creator CREATOR = new Creator();
    private final String appToken;
    private final String appPackageName;
    private final String appName;
    private final String appVersionName;
    private final long appVersionCode;
    private final int iconResource;
    private final float initialRating;
    private final float threshold;
    private final boolean cancelVisible;

    public static final class Creator implements Parcelable.Creator<RatingProperties> {
        private Creator() {
        }

        @Override
        public RatingProperties createFromParcel(Parcel parcel) {
            // Reads in the exact order writeToParcel writes: four strings, the version code, the
            // icon, the two floats, then a byte where any non-zero value means cancel is visible.
            return new RatingProperties(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readByte() != 0);
        }

        @Override
        public RatingProperties[] newArray(int size) {
            return new RatingProperties[size];
        }

        /**
         * Reads the app's name, version and icon from the package manager.
         */
        public final RatingProperties create(Context context, String appToken, ApplicationInfo applicationInfo,
                                             float initialRating, float threshold, boolean cancelVisible) {
            // A labelRes of 0 names no string resource, so appName is left null instead of being
            // looked up.
            String appName = applicationInfo.labelRes == 0 ? null : context.getString(applicationInfo.labelRes);
            String versionName = null;
            long versionCode = 0;
            try {
                // Flags 0 ask only for basic package info. getLongVersionCode gives one long from
                // the old int code and the newer major part alike.
                PackageInfo info = context.getPackageManager().getPackageInfo(applicationInfo.packageName, 0);
                versionName = info.versionName;
                versionCode = PackageInfoCompat.getLongVersionCode(info);
            } catch (PackageManager.NameNotFoundException e) {
                // An app that is not installed keeps no version.
            }
            // For a missing package the version name is null and the code 0, while the name and
            // icon still come from applicationInfo.
            return new RatingProperties(appToken, applicationInfo.packageName, appName, versionName, versionCode,
                    applicationInfo.icon, initialRating, threshold, cancelVisible);
        }
    }

    public RatingProperties(String appToken, String appPackageName, String appName, String appVersionName,
                            long appVersionCode, int iconResource, float initialRating, float threshold,
                            boolean cancelVisible) {
        this.appToken = appToken;
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.iconResource = iconResource;
        this.initialRating = initialRating;
        this.threshold = threshold;
        this.cancelVisible = cancelVisible;
    }

    public final String getAppToken() {
        return appToken;
    }

    public final String getAppPackageName() {
        return appPackageName;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppVersionName() {
        return appVersionName;
    }

    public final long getAppVersionCode() {
        return appVersionCode;
    }

    public final int getIconResource() {
        return iconResource;
    }

    public final float getThreshold() {
        return threshold;
    }

    public final boolean isCancelVisible() {
        return cancelVisible;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match createFromParcel; a new field has to go at the same position on
        // both sides.
        parcel.writeString(appToken);
        parcel.writeString(appPackageName);
        parcel.writeString(appName);
        parcel.writeString(appVersionName);
        parcel.writeLong(appVersionCode);
        parcel.writeInt(iconResource);
        parcel.writeFloat(initialRating);
        parcel.writeFloat(threshold);
        // The boolean goes out as the byte 1 or 0 because it is read back with readByte.
        parcel.writeByte(cancelVisible ? (byte) 1 : (byte) 0);
    }
}
