/*
 * Prints a warning to standard error as "W/tag: message".
 */
package dc.common;

public class Logger {
    public static void w(String tag, String msg){
        System.err.println("W/" + tag + ": " + msg);
    }
}
