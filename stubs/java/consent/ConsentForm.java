package consent;

/**
 * Stand-in for the consent SDK's consent form (the SDK is not rebuilt here); it has no screen.
 */
public final class ConsentForm {
}
