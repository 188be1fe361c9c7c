package consent;

/**
 * Stand-in for the consent SDK's consent information (the SDK is not rebuilt here): the consent
 * status (a ConsentManager.ConsentStatus ordinal) and whether a form is available.
 */
public final class ConsentInformation {
    private final int consentStatus;
    private final boolean formAvailable;

    public ConsentInformation(int consentStatus, boolean formAvailable) {
        this.consentStatus = consentStatus;
        this.formAvailable = formAvailable;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }
}
