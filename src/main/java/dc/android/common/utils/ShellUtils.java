/*
 * Looks a command up through PATH like a shell, returning the first regular-file match or an empty
 * string.
 */
package dc.android.common.utils;

import java.io.File;

public class ShellUtils {
	public static String which(String cmd){
		String path = System.getenv("PATH");
		if(null == path) return "";
		for(String dir : path.split(File.pathSeparator)){
			File f = new File(dir, cmd);
			if(f.isFile()) return f.getPath();
		}
		return "";
	}
}
