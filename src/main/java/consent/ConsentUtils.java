/*
 * Static entry points that look up the ConsentServices for a context. They either return its
 * consent manager or start loading a consent form, reporting through the two listener interfaces
 * declared here.
 */
package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import consentsdk.ConsentServices;

public final class ConsentUtils
{
   public interface FormLoadListener
   {
      void onFormLoaded(@RecentlyNonNull LoadedForm form);
   }

   public interface InfoUpdateListener
   {
      void onInfoUpdated(@RecentlyNonNull ConsentInformation information);
   }

   @RecentlyNonNull
   public static ConsentManager getConsentManager(@RecentlyNonNull Context context)
   {
      return ConsentServices.get(context).getConsentManager();
   }

   public static void requestConsentInfo(@RecentlyNonNull Context context, @RecentlyNonNull FormLoadListener formLoadListener, @RecentlyNonNull InfoUpdateListener infoUpdateListener)
   {
      // Both listeners go to the form loader unchanged; the loader decides when, and whether, each
      // one is called.
      ConsentServices.get(context).getFormLoader().load(formLoadListener, infoUpdateListener);
   }
}
