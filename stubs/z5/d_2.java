// Stand-in for the consent SDK's PrivacyOptionsRequirementStatus.
package z5;

public enum d_2 {
    NOT_REQUIRED,
    REQUIRED
}
