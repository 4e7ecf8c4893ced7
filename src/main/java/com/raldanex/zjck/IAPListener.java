/*
 * Receives the SMS purchase SDK's callbacks. Initialization results are posted as a message to the
 * IAPHandler given at construction. Billing results become a summary string. On success with order
 * info, the pay code goes to the three native game functions; on failure they get "0".
 */
package com.raldanex.zjck;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * <pre>
 * 支付回调
 * </pre>
 */

public class IAPListener implements OnSMSPurchaseListener {
	private final String TAG = "IAPListener";
	private zjckAndroid context = null;
	private IAPHandler iapHandler = null;

	
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast requires a zjckAndroid activity; any other Context throws ClassCastException
		// here.
		this.context = (zjckAndroid) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// Obtaining the message from iapHandler targets that handler with what set to INIT_FINISH;
		// the readable reason text rides in obj.
		Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result = "初始化结果："+ SMSPurchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * @param code
	 *            ：status Code 支付返回码，1001表示支付成功 其它表示支付失败
	 * @param orderInfo
	 *            ：订单信息，支付成功时返回 关键信息
	 */
	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		
		iapHandler.obtainMessage(10001);
		if (code == 1001) {
			// 生成订单成功,外部可以把订单号保存
			if (orderInfo != null) {
				String paycode = (String) orderInfo.get("Paycode");
				if( paycode!=null && paycode.trim().length() != 0 ) {
					result = result + ",Paycode:" + paycode;
				}
				String tradeid = (String) orderInfo.get("TradeID");
				if( tradeid!=null && tradeid.trim().length() != 0 ) {
					result = result + ",tradeid:" + tradeid;
				}
			//根据支付回调，用相应的关键字调用相应的函数，编写.cpp,.run进行应用.
				changeTTFLabel(paycode);
			 shopresult(paycode);
			 zhengbanresult(paycode);
			}
		} else {
			// 生成订单失败
			result = "订购结果：" + SMSPurchase.getReason(code);
			//根据支付回调，用相应的关键字调用相应的函数，编写.cpp,.run进行应用.
			changeTTFLabel("0");
			 shopresult("0");
			 zhengbanresult("0");
			 System.out.print("-------------------------------------");
			 System.out.println(result);
			 System.out.print("-------------------------------------");
		}
		System.out.println(result);

	}
	public static native void changeTTFLabel(String str);
	public static native void shopresult(String str);
	public static native void zhengbanresult(String str);
}
