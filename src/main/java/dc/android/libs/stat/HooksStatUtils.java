/*
 * Sends any stored crash report with device details added in front, then clears it so the same
 * report is not sent twice.
 */
package dc.android.libs.stat;

import android.content.Context;

import dc.android.common.StatContext;
import dc.android.manager.CollectManager;
import dc.common.utils.StringUtils;

public class HooksStatUtils {
    public static void hooks(Context ctx){
        try {
            CollectManager collectManager = new CollectManager(ctx);
            String msg = collectManager.getMessage();
            // With nothing stored there is nothing to report, so the sender is never set up.
            if(StringUtils.isEmpty(msg)) return;
            SlackInstance.getInstance().setEnable(StatContext.isReport);
            SlackInstance.getInstance().init(ctx);
            SlackInstance.getInstance().send(collectManager.collect(msg));
            // Runs once the post is handed to a worker thread, and also when reporting is off and
            // nothing was sent.
            collectManager.removeMessage();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
