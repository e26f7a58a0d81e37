/*
 * Runs under Robolectric, saving the "report" system property as the stored crash text, turning
 * reporting on and firing the hooks, then sleeping so background sending can proceed.
 */
package dc.android.libs.stat;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dc.android.common.StatContext;
import dc.android.common.utils.SharePreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		new SharePreferencesUtils(ctx).saveSharedPreferencesValue("isCrash", System.getProperty("report", ""));
		StatContext.isReport = true;
		HooksStatUtils.hooks(ctx);
		// Three seconds keeps the test alive for any send running off the test thread.
		Thread.sleep(3000);
	}
}
