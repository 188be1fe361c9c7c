package consentsdk;

import android.app.Activity;
import android.content.Context;

import consent.ConsentForm;
import consent.ConsentInformation;
import consent.ConsentManager;
import consent.ConsentState;
import consent.ConsentUtils;
import consent.LoadedForm;

/**
 * Stand-in for the consent SDK's services (the SDK is not rebuilt here). Its form has no screen:
 * a requested form is dismissed at once and consent counts as obtained. Whether consent is
 * required comes from ConsentState on this device.
 */
public final class ConsentServices {
    private static ConsentServices instance;

    private final Context context;
    private final StandInConsentManager manager = new StandInConsentManager();

    private ConsentServices(Context context) {
        this.context = context;
    }

    public static synchronized ConsentServices get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ConsentServices(appContext);
        }
        return instance;
    }

    public ConsentManager getConsentManager() {
        return manager;
    }

    public FormLoader getFormLoader() {
        return new FormLoader();
    }

    private ConsentInformation information() {
        return new ConsentInformation(manager.getStatus(), true);
    }

    public final class FormLoader {
        public void load(ConsentUtils.FormLoadListener formLoadListener, ConsentUtils.InfoUpdateListener infoUpdateListener) {
            infoUpdateListener.onInfoUpdated(information());
            formLoadListener.onFormLoaded(new LoadedForm(new ConsentForm()));
        }
    }

    private final class StandInConsentManager implements ConsentManager {
        private int status = ConsentStatus.UNKNOWN.ordinal();

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public void requestConsent(Activity activity, ConsentForm form, FormDismissListener dismissListener,
                                   ConsentInfoUpdateListener updateListener) {
            boolean required = new ConsentState.Builder(activity).build().isConsentRequired();
            status = (required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).ordinal();
            updateListener.onConsentInfoUpdated(information());
            if (required) {
                dismissListener.onDismiss();
            }
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN.ordinal();
        }
    }
}
