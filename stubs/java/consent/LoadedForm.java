package consent;

/**
 * Stand-in for the consent SDK's loaded form (the SDK is not rebuilt here).
 */
public final class LoadedForm {
    private final ConsentForm form;

    public LoadedForm(ConsentForm form) {
        this.form = form;
    }

    public ConsentForm getForm() {
        return form;
    }
}
