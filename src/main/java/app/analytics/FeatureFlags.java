/*
 * Gathers twenty-two feature switches behind one interface, so callers can branch on a feature
 * without knowing where its value comes from. Nothing here fixes when a value is read or whether
 * it can change between calls. A flow that needs one consistent answer should read the flag once
 * and keep the result.
 */
package app.analytics;

/**
 * Every method is an argument-free boolean query, one per feature flag. The value of each one is decided by the
 * implementing class.
 */
public interface FeatureFlags {

    public abstract boolean isCheckCoverageEnabled();

    public abstract boolean isM3HubEnabled();

    public abstract boolean isHothMvpEnabled();

    public abstract boolean isOtcEnabled();

    public abstract boolean isPrideVanWebviewEnabled();

    public abstract boolean isValidationFieldsEnabled();

    public abstract boolean isPreferredIdentityUpdatesEnabled();

    public abstract boolean isBenefitOverviewEnabled();

    public abstract boolean isOrderNowInHomeDeliveryEnabled();

    public abstract boolean isDraveRioEnabled();

    public abstract boolean isSavingsAdvisorEnabled();

    /**
     * isPaypalInCartEnabled and isPaypalInPayBalanceEnabled are separate queries, so one can be on
     * while the other is off.
     */
    public abstract boolean isPaypalInCartEnabled();

    public abstract boolean isPaypalInPayBalanceEnabled();

    public abstract boolean isDualYearUseCaseEnabled();

    public abstract boolean isVaccinationListEnabled();

    public abstract boolean isOtcCartWebviewEnabled();

    public abstract boolean isOtcNewBadgeEnabled();

    public abstract boolean isThreeLevelOrdersEnabled();

    public abstract boolean isBranchioComplianceEnabled();

    public abstract boolean isAdditionalScreensEnabled();

    public abstract boolean isJpmcSdkEnabled();

    public abstract boolean isPharmacyNameEnabled();
}
