/*
 * Builds two tab-separated strings: one from the stored Context's package name, version name and
 * version code, and one from the device maker, model, release name and SDK level.
 */
package dc.android.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import dc.android.common.BridgeContext;

public class GetDeviceInfoUtils {
	private Context ctx;

	public GetDeviceInfoUtils(Context ctx) {
		this.ctx = ctx;
	}

	public String getInfo() throws Exception {
		// Flag 0 asks for no extra package details; the call throws if the package cannot be
		// found.
		PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
		return pi.packageName + BridgeContext.TAB + pi.versionName + BridgeContext.TAB + pi.versionCode;
	}

	public String getDeviceInfo(){
		return Build.MANUFACTURER + BridgeContext.TAB + Build.MODEL + BridgeContext.TAB + Build.VERSION.RELEASE + BridgeContext.TAB + Build.VERSION.SDK_INT;
	}
}
