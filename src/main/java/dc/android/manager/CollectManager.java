/*
 * Builds the outgoing report and manages the pending one kept in shared preferences under isCrash.
 * The report puts device details, the debug and report flags, the stored environment value, more
 * device data and the su lookup result on separate lines, followed by the stored message.
 */
package dc.android.manager;

import android.content.Context;

import dc.android.common.BridgeContext;
import dc.android.common.StatContext;
import dc.android.common.utils.GetDeviceInfoUtils;
import dc.android.common.utils.SharePreferencesUtils;
import dc.android.common.utils.ShellUtils;

public class CollectManager {
	SharePreferencesUtils sp;
	GetDeviceInfoUtils deviceUtils;
	public CollectManager(Context ctx) {
		sp = new SharePreferencesUtils(ctx);
		deviceUtils = new GetDeviceInfoUtils(ctx);
	}

	public String getMessage(){
		// Returns an empty string when nothing is stored.
		return sp.getSharedPreferencesValue("isCrash", "");
	}

	public void removeMessage(){
		// Leaves the stored report empty, so getMessage finds none.
		sp.saveSharedPreferencesValue("isCrash", "");
	}

	public String collect(String msg){
		StringBuffer sb = new StringBuffer();
		try{
			sb.append(deviceUtils.getInfo()).append(BridgeContext.LINE);
			sb.append(StatContext.isDebug).append(BridgeContext.TAB).append(BridgeContext.isReport).append(BridgeContext.LINE);
			sb.append(sp.getSharedPreferencesValue(StatContext.KEY_ENV, "")).append(BridgeContext.LINE);
			sb.append(deviceUtils.getDeviceInfo()).append(BridgeContext.LINE);
			sb.append(ShellUtils.which("su")).append(BridgeContext.LINE);
		}catch(Exception e){
			sb.append(e.getMessage());
		}
		// After an exception the message follows the error text directly, with no line break.
		sb.append(msg);
		return sb.toString();
	}
}
