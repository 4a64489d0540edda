// Stand-in for androidx.core's NotificationCompat (an AAR that Maven Central doesn't serve): only
// the Builder type, which the app's notification helper names.
package androidx.core.app;

public class NotificationCompat {

    public static class Builder {
    }
}
