/*
 * Treats null and zero-length strings alike as empty.
 */
package dc.common.utils;

public class StringUtils {
    public static boolean isEmpty(String s){
        return null == s || s.length() == 0;
    }
}
