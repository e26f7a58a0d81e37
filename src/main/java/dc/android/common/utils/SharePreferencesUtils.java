/*
 * Reads and writes string values by key in the app's default SharedPreferences.
 */
package dc.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferencesUtils {
	private SharedPreferences sp;

	public SharePreferencesUtils(Context ctx) {
		sp = PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public String getSharedPreferencesValue(String key, String defValue){
		return sp.getString(key, defValue);
	}

	public void saveSharedPreferencesValue(String key, String value){
		// commit blocks until the write is stored, so a later read sees the new value.
		sp.edit().putString(key, value).commit();
	}
}
