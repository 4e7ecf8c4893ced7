/*
 * Shows a billing start-up result as a long toast; bound to the main looper, it runs on the UI
 * thread, and only INIT_FINISH messages, whose obj must be a String, are shown.
 */
package com.raldanex.zjck;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * <pre>
 * 把计费初始化结果显示给玩家
 * </pre>
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private Context context;

	public IAPHandler(Context context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
