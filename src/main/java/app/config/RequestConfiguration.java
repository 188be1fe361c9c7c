/*
 * Holds three request settings as an immutable value: the constructor takes one constant from each
 * nested enum, and the getters return them unchanged.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class RequestConfiguration {
    private final ChildDirectedTreatment childDirectedTreatment;
    private final UnderAgeConsent underAgeConsent;
    private final MaxAdContentRating maxAdContentRating;

    public enum ChildDirectedTreatment {TRUE, FALSE, UNSPECIFIED};
    public enum UnderAgeConsent {TRUE, FALSE, UNSPECIFIED};
    /**
     * Unlike the other two enums, this one has four rating levels instead of TRUE and FALSE.
     */
    public enum MaxAdContentRating {RATING_G, RATING_MA, RATING_PG, RATING_T, UNSPECIFIED};

    public RequestConfiguration(ChildDirectedTreatment childDirectedTreatment,
                                UnderAgeConsent underAgeConsent,
                                MaxAdContentRating maxAdContentRating) {
        // The null checks run before any field is assigned, so a null argument throws and no
        // partly built object exists; callers pass UNSPECIFIED to leave a setting open.
        Intrinsics.checkNotNull(childDirectedTreatment, "childDirectedTreatment");
        Intrinsics.checkNotNull(underAgeConsent, "underAgeConsent");
        Intrinsics.checkNotNull(maxAdContentRating, "maxAdContentRating");
        this.childDirectedTreatment = childDirectedTreatment;
        this.underAgeConsent = underAgeConsent;
        this.maxAdContentRating = maxAdContentRating;
    }

    public final ChildDirectedTreatment getChildDirectedTreatment() { return childDirectedTreatment; }

    public final MaxAdContentRating getMaxAdContentRating() { return maxAdContentRating; }

    public final UnderAgeConsent getUnderAgeConsent() { return underAgeConsent; }
}
