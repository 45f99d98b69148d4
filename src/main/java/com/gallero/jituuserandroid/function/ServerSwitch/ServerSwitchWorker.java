package com.gallero.jituuserandroid.function.ServerSwitch;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;

public class ServerSwitchWorker extends ServerSwitchV2P.Presenter {

    private Context context = null;

    public ServerSwitchWorker(Context context) {
        this.context = context;
    }

    @Override
    public void serverSwitch(String ip, String port) {
        // An empty ip or port stops here with code -1, and the client is left untouched.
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
        Http.initHttp(context, String.format("http://%s:%s/api/", ip, port));
        Http.addHeader("platform", "1");
        if(v != null){
            v.serverSwitchSuccess();
        }
    }
}
