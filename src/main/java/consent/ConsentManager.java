/*
 * Contract for consent handling. Callers read an int status, start a consent request for an
 * activity with a form and two callbacks, or reset. The nested types are the callback and status
 * shapes those calls use.
 */
package consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentManager
{
   public interface ConsentInfoUpdateListener
   {
      void onConsentInfoUpdated(@RecentlyNonNull ConsentInformation information);
   }

   public enum ConsentStatus
   {
      @RecentlyNonNull UNKNOWN,
      @RecentlyNonNull NOT_REQUIRED,
      @RecentlyNonNull REQUIRED
   }

   public interface FormDismissListener
   {
      void onDismiss();
   }

   int getStatus();

   void requestConsent(@RecentlyNonNull Activity activity, @RecentlyNonNull ConsentForm form, @RecentlyNonNull FormDismissListener dismissListener, @RecentlyNonNull ConsentInfoUpdateListener updateListener);

   void reset();
}
