// Stand-in for the SMS billing SDK, which is not rebuilt: it sends no SMS and never answers paid.
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int INIT_NO_APP_INFO = 101;
	public static final int ORDER_NOT_SENT = 1201;

	private static SMSPurchase instance;
	private String appId;
	private String appKey;

	public static synchronized SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		boolean hasAppInfo = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
		listener.onInitFinish(hasAppInfo ? INIT_OK : INIT_NO_APP_INFO);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		// The paycode is ignored here, whereas the real SDK orders the item that code names.
		listener.onBillingFinish(ORDER_NOT_SENT, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case INIT_NO_APP_INFO:
			return "初始化失败，缺少应用信息";
		case ORDER_NOT_SENT:
			return "订购失败，未发送短信";
		default:
			return "未知结果 " + code;
		}
	}
}
