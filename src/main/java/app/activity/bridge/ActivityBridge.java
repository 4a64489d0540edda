package app.activity.bridge;

/**
 * Opens the app's own pages for the Java views; the pages themselves are NativeSdk's.
 */
public class ActivityBridge {
    private static final ActivityBridge INSTANCE = new ActivityBridge();

    public static ActivityBridge getInstance() {
        return INSTANCE;
    }

    public void openUserAgreement() {
        NativeSdk.openUserAgreement();
    }

    public void openPrivacyPolicy() {
        NativeSdk.openPrivacyPolicy();
    }
}
