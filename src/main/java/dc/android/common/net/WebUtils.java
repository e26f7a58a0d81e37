/*
 * Sends a JSON string as a UTF-8 POST body and throws an IOException for any response outside the
 * 2xx range.
 */
package dc.android.common.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebUtils {
	public static void doPostAsJson(String url, String json) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try{
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			try(OutputStream os = conn.getOutputStream()){
				os.write(json.getBytes("UTF-8"));
			}
			int code = conn.getResponseCode();
			// Integer division keeps only the status class, so 200 or 204 pass while 302 or 500
			// throw.
			if(code / 100 != 2) throw new IOException("HTTP " + code + " from " + url);
		}finally{
			// Runs on success and on any throw, so the connection is released either way.
			conn.disconnect();
		}
	}
}
