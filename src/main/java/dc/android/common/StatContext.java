/*
 * Holds the webhook address and the JSON field name for reports; the address comes from the
 * stat.hooks system property when it is set.
 */
package dc.android.common;

public class StatContext extends BridgeContext{

    private static class Provider
    {
        /**
         * Read once when this class initializes, so later changes to the property are not seen.
         */
        static String URI_HOOKS = System.getProperty("stat.hooks", "https://hooks.slack.com/services/YOUR_TEAM_ID/YOUR_CHANNEL_ID/YOUR_WEBHOOK_TOKEN");
        static String KEY_HOOKS = "text";
    }

    public static final String URI_HOOKS = Provider.URI_HOOKS;
    public static final String KEY_HOOKS = Provider.KEY_HOOKS;
}
