/*
 * Holds the app identity, version, rating and layout settings that a feedback screen needs, as an
 * immutable value that can pass between Android components in a Parcel. Creator builds instances
 * in three ways: from a Parcel, from a Context and ApplicationInfo by looking up the label and
 * package version, or by copying identity fields from RatingProperties. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. equals, hashCode and toString
 * cover all eleven fields.
 */
package com.sylevel.feedback.ui.feedback.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.pm.PackageInfoCompat;

import com.sylevel.feedback.ui.rating.data.RatingProperties;

import java.util.Objects;

public final class FeedbackProperties implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator();
    private final String appName;
    private final String appPackageName;
    /**
     * This rating value travels with the other fields; it has no getter and is read only by
     * equals, hashCode, toString and the Parcel methods.
     */
    private final float appRating;
    private final String appToken;
    private final String appVersionName;
    private final long appVersionCode;
    private final boolean headerVisible;
    private final int contentPaddingLeft;
    private final int contentPaddingTop;
    private final int contentPaddingRight;
    private final int contentPaddingBottom;

    public static final class Creator implements Parcelable.Creator<FeedbackProperties> {
        private Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public FeedbackProperties createFromParcel(Parcel parcel) {
            return new FeedbackProperties(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public FeedbackProperties[] newArray(int size) {
            return new FeedbackProperties[size];
        }

        /**
         * Reads the display name from the label resource and the version from PackageManager for
         * applicationInfo.packageName. getPackageInfo throws NameNotFoundException when that
         * package is not installed, and sneakyThrow rethrows it unchanged.
         */
        public final FeedbackProperties create(Context context, String appToken, ApplicationInfo applicationInfo, float appRating, boolean headerVisible, int contentPaddingLeft, int contentPaddingTop, int contentPaddingRight, int contentPaddingBottom) {
            try {
                String appName;
                int labelRes = applicationInfo.labelRes;
                // A label resource id of 0 means there is no label resource, so appName stays null
                // instead of getString being called with an invalid id.
                if (labelRes == 0) {
                    appName = null;
                } else {
                    appName = context.getString(labelRes);
                }
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(applicationInfo.packageName, 0);
                // PackageInfoCompat.getLongVersionCode combines the major and minor version parts
                // on newer platforms and falls back to versionCode on older ones.
                return new FeedbackProperties(appToken, applicationInfo.packageName, appName, packageInfo.versionName, PackageInfoCompat.getLongVersionCode(packageInfo), appRating, headerVisible, contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reuses the identity and version fields of a rating screen, with appRating set to 0.0f
         * because no rating value is passed in.
         */
        public final FeedbackProperties createFromRating(RatingProperties ratingProperties, boolean headerVisible, int contentPaddingLeft, int contentPaddingTop, int contentPaddingRight, int contentPaddingBottom) {
            return new FeedbackProperties(ratingProperties.getAppToken(), ratingProperties.getAppPackageName(), ratingProperties.getAppName(), ratingProperties.getAppVersionName(), ratingProperties.getAppVersionCode(), 0.0f, headerVisible, contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom);
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so callers need no throws
            // clause; the cast is erased, and the original throwable, checked or not, propagates
            // as it is.
            throw (T) thrown;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppPackageName() {
        return this.appPackageName;
    }

    public final String getAppToken() {
        return this.appToken;
    }

    public final long getAppVersionCode() {
        return this.appVersionCode;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final boolean getHeaderVisible() {
        return this.headerVisible;
    }

    public final int getContentPaddingLeft() {
        return this.contentPaddingLeft;
    }

    public final int getContentPaddingTop() {
        return this.contentPaddingTop;
    }

    public final int getContentPaddingRight() {
        return this.contentPaddingRight;
    }

    public final int getContentPaddingBottom() {
        return this.contentPaddingBottom;
    }

    public FeedbackProperties(String appToken, String appPackageName, String appName, String appVersionName, long appVersionCode, float appRating, boolean headerVisible, int contentPaddingLeft, int contentPaddingTop, int contentPaddingRight, int contentPaddingBottom) {
        this.appToken = appToken;
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.appRating = appRating;
        this.headerVisible = headerVisible;
        this.contentPaddingLeft = contentPaddingLeft;
        this.contentPaddingTop = contentPaddingTop;
        this.contentPaddingRight = contentPaddingRight;
        this.contentPaddingBottom = contentPaddingBottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackProperties)) {
            return false;
        }
        FeedbackProperties feedbackProperties = (FeedbackProperties) obj;
        // Objects.equals treats two null strings as equal; Float.compare makes NaN equal to NaN
        // and keeps 0.0f and -0.0f distinct.
        if (!Objects.equals(this.appToken, feedbackProperties.appToken) || !Objects.equals(this.appPackageName, feedbackProperties.appPackageName) || !Objects.equals(this.appName, feedbackProperties.appName) || !Objects.equals(this.appVersionName, feedbackProperties.appVersionName) || this.appVersionCode != feedbackProperties.appVersionCode || Float.compare(this.appRating, feedbackProperties.appRating) != 0 || this.headerVisible != feedbackProperties.headerVisible || this.contentPaddingLeft != feedbackProperties.contentPaddingLeft || this.contentPaddingTop != feedbackProperties.contentPaddingTop || this.contentPaddingRight != feedbackProperties.contentPaddingRight || this.contentPaddingBottom != feedbackProperties.contentPaddingBottom) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings hash as 0, and each step multiplies by 31 and adds the next field;
        // floatToIntBits follows the same rule as Float.compare in equals, so equal objects hash
        // alike.
        int result = this.appToken == null ? 0 : this.appToken.hashCode();
        result = result * 31 + (this.appPackageName == null ? 0 : this.appPackageName.hashCode());
        result = result * 31 + (this.appName == null ? 0 : this.appName.hashCode());
        result = result * 31 + (this.appVersionName == null ? 0 : this.appVersionName.hashCode());
        result = result * 31 + Long.hashCode(this.appVersionCode);
        result = result * 31 + Float.floatToIntBits(this.appRating);
        result = result * 31 + (this.headerVisible ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.contentPaddingLeft);
        result = result * 31 + Integer.hashCode(this.contentPaddingTop);
        result = result * 31 + Integer.hashCode(this.contentPaddingRight);
        return result * 31 + Integer.hashCode(this.contentPaddingBottom);
    }

    @Override
    public String toString() {
        return "FeedbackProperties(appToken=" + this.appToken + ", appPackageName=" + this.appPackageName + ", appName=" + this.appName + ", appVersionName=" + this.appVersionName + ", appVersionCode=" + this.appVersionCode + ", appRating=" + this.appRating + ", headerVisible=" + this.headerVisible + ", contentPaddingLeft=" + this.contentPaddingLeft + ", contentPaddingTop=" + this.contentPaddingTop + ", contentPaddingRight=" + this.contentPaddingRight + ", contentPaddingBottom=" + this.contentPaddingBottom + ")";
    }

    public FeedbackProperties(Parcel parcel) {
        // Java evaluates arguments left to right, which fixes the read order: four strings, a
        // long, a float, a byte for headerVisible, then four ints, matching writeToParcel.
        // Reordering either side shifts every later field.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readFloat(), parcel.readByte() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay in step with the Parcel constructor, because a Parcel keeps no
        // field names.
        parcel.writeString(this.appToken);
        parcel.writeString(this.appPackageName);
        parcel.writeString(this.appName);
        parcel.writeString(this.appVersionName);
        parcel.writeLong(this.appVersionCode);
        parcel.writeFloat(this.appRating);
        // The boolean is stored as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(this.headerVisible ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.contentPaddingLeft);
        parcel.writeInt(this.contentPaddingTop);
        parcel.writeInt(this.contentPaddingRight);
        parcel.writeInt(this.contentPaddingBottom);
    }
}
