/*
 * Dialog that takes a server IP and port, hands the trimmed strings to ServerSwitchWorker and
 * serves as that worker's view. The worker answers through the two callbacks: success shows a
 * toast and closes the dialog, failure shows the worker's message and leaves the dialog open for
 * another try. The worker is created and attached in the constructor, before the dialog can be
 * shown and clicked.
 */
package com.gallero.jituuserandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.ServerSwitch.ServerSwitchV2P;
import com.gallero.jituuserandroid.function.ServerSwitch.ServerSwitchWorker;
import com.library.base.util.ToastUtil;

/**
 * 服务器切换对话框：输入服务器 IP 和端口，交给 ServerSwitchWorker 切换。
 * 为空时提示 Worker 给出的信息，成功后关闭。
 */
public class ServerSwitchDialog extends Dialog implements ServerSwitchV2P.SView {

    private EditText ipEt;
    private EditText portEt;

    private ServerSwitchWorker worker;

    public ServerSwitchDialog(Context context) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.widget_server_switch_dialog);

        ipEt = (EditText) findViewById(R.id.et_server_switch_ip);
        portEt = (EditText) findViewById(R.id.et_server_switch_port);

        findViewById(R.id.tv_server_switch_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_server_switch_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No checks happen here; empty or malformed input is left to the worker, whose
                // result arrives through serverSwitchSuccess or serverSwitchFailed.
                worker.serverSwitch(ipEt.getText().toString().trim(), portEt.getText().toString().trim());
            }
        });

        worker = new ServerSwitchWorker(context);
        worker.attachView(this);
    }

    @Override
    public void serverSwitchSuccess() {
        ToastUtil.show(R.string.server_switch_success);
        dismiss();
    }

    @Override
    public void serverSwitchFailed(int code, String message) {
        // Only the message is shown; the code is not used, and the dialog stays open.
        ToastUtil.show(message);
    }
}
