/*
 * Immutable snapshot of whether consent applies, plus an int status, produced by
 * ConsentState.Builder.build(). The builder derives the flag from device checks in DeviceUtils and
 * passes its own status through.
 */
package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import consentsdk.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsentState
{
   private final boolean consentRequired;
   private final int consentStatus;

   ConsentState(boolean consentRequired, Builder builder, ConsentMarker marker)
   {
      this.consentRequired = consentRequired;
      this.consentStatus = Builder.getStatus(builder);
   }

   public int getConsentStatus()
   {
      return this.consentStatus;
   }

   public boolean isConsentRequired()
   {
      return this.consentRequired;
   }

   public static class Builder
   {
      private final Context appContext;
      private boolean debugEnabled;
      private final List<String> testDeviceIds;
      private int consentStatus;

      public Builder(@RecentlyNonNull Context context)
      {
         this.testDeviceIds = new ArrayList<>();
         this.consentStatus = 0;
         // Keeps the application context rather than the one passed in, so the builder never holds
         // an activity directly.
         this.appContext = context.getApplicationContext();
      }

      static int getStatus(Builder builder)
      {
         return builder.consentStatus;
      }

      @RecentlyNonNull
      public ConsentState build()
      {
         // The flag is true when any one of three checks passes: DeviceUtils reports an emulator,
         // the device id is in testDeviceIds, or debugEnabled is set. Evaluation short-circuits,
         // so the device id is looked up only when the emulator check is false.
         return new ConsentState(DeviceUtils.isEmulator() || this.testDeviceIds.contains(DeviceUtils.getDeviceId(this.appContext)) || this.debugEnabled, this, null);
      }
   }

}
