/*
 * Single shared object that passes report text to a sender; init builds the sender only when
 * reporting is enabled, and until then send does nothing.
 */
package dc.android.libs.stat;

import android.content.Context;

import dc.android.manager.SendManager;
import dc.common.Logger;

public class SlackInstance {
    private SlackInstance() {
    }

    private static class Holder {
        /**
         * Created on the first getInstance call; class initialization makes this thread-safe
         * without locking.
         */
        private static final SlackInstance INSTANCE = new SlackInstance();
    }

    public static SlackInstance getInstance() {
        return Holder.INSTANCE;
    }

    private boolean isReport;public void setEnable(boolean isEnable){isReport = isEnable;}

    /**
     * Each enabled call replaces the sender with a new one, and failed posts are logged as
     * warnings.
     */
    private SendManager manager;public void init(Context ctx){
        if(!isReport) return;
        manager = new SendManager(ctx, new SendManager.Callback() {
            @Override
            public void onErr(String msg) {
                Logger.w(SlackInstance.this.getClass().getName(),msg);
            }
        });
    }

    public void send(String msg){
        // No sender means reporting was off or init never ran, so the text is dropped.
        if(null == manager) return;
        manager.send(msg);
    }

}
