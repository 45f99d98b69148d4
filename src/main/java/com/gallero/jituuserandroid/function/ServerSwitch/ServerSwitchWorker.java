/*
 * Checks that an IP and a port were entered, then rebuilds the global base and service URLs and
 * reinitializes the HTTP client against them, reporting the result through the view callbacks. The
 * whole switch happens synchronously inside one call, and no request is made to test the new
 * address.
 */
package com.gallero.jituuserandroid.function.ServerSwitch;

import android.content.Context;

import com.gallero.jituuserandroid.configuration.JituConstant;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;

public class ServerSwitchWorker extends ServerSwitchV2P.Presenter {

    private Context context = null;

    public ServerSwitchWorker(Context context) {
        this.context = context;
    }

    @Override
    public void serverSwitch(String ip, String port) {
        // An empty IP stops here with code -1, so the URLs are never built from a blank host; an
        // empty port is handled the same way below.
        if (StringUtil.isEmpty(ip)) {
            if (v != null) {
                v.serverSwitchFailed(-1, "请输入服务器IP");
            }
            return;
        }
        if (StringUtil.isEmpty(port)) {
            if (v != null) {
                v.serverSwitchFailed(-1, "请输入服务器端口");
            }
            return;
        }
        JituConstant.HTTP_BASE_IMG_URL = String.format("http://%s:%s", ip, port);
        JituConstant.HTTP_SERVICE_URL = JituConstant.HTTP_BASE_IMG_URL + "/api/";
        // The client is reinitialized only after both constants are updated, so it takes the new
        // service URL; the platform header is then added to the rebuilt client.
        Http.initHttp(context, JituConstant.HTTP_SERVICE_URL);
        Http.addHeader("platform", "1");
        if(v != null){
            v.serverSwitchSuccess();
        }
    }
}
