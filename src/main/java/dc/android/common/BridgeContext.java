/*
 * Shared constants for line breaks, tabs and the env key, plus two global flags that start out
 * false.
 */
package dc.android.common;

public class BridgeContext {
    public static final String LINE = "\n";
    public static final String TAB = "\t";
    public static final String KEY_ENV = "env";
    public static boolean isDebug;
    public static boolean isReport;
}
