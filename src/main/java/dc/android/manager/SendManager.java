/*
 * Posts report text to the webhook address as a JSON object, using a new thread for each call and
 * passing failures to the callback.
 */
package dc.android.manager;

import android.content.Context;

import dc.android.common.StatContext;
import dc.android.common.net.WebUtils;
import dc.common.utils.StringUtils;

import org.json.JSONObject;

public class SendManager {

	public interface Callback{void onErr(String msg);}

	private Context ctx;
	private Callback cb;

	public SendManager(Context ctx, Callback cb){
		this.ctx = ctx;
		this.cb =cb;
	}

	public void send(String msg){
        // Empty text is dropped before any thread starts.
        if(StringUtils.isEmpty(msg)) return;
        new Thread(()->{
            try{
                JSONObject jo = new JSONObject();
                // For example, the text abc becomes {"text":"abc"} with the default field name.
                jo.put(StatContext.KEY_HOOKS, msg);

                WebUtils.doPostAsJson(StatContext.URI_HOOKS,jo.toString());
            }catch (Exception e){
                e.printStackTrace();
                // The callback runs on the worker thread, not on the caller's thread.
                cb.onErr(e.getMessage());
            }
        }).start();
	}
}
