/*
 * Hosts the cocos2d-x game activity and bridges purchase requests to the SMS purchase SDK.
 * onCreate stores the activity in the static instance, reads the SIM operator, initializes the SDK
 * with an IAPListener, and builds mHandler. sendSms records an index and posts message 110, so
 * gamePayCallback orders the matching pay code on the handler's thread. getProvidersName runs that
 * call only for recognized operators. The other methods reach state through instance, so onCreate
 * must run first.
 */
package com.raldanex.zjck;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class zjckAndroid extends Cocos2dxActivity {
	public Handler mHandler;
	public int smsIndex;

	public SMSPurchase purchase;
	public IAPListener mlistener;
	static zjckAndroid instance;

	private TelephonyManager telephonyManager;
	String simOperator;
	int card1 = 2;

	static {
		// Loads the native library that IAPListener's native methods are bound to.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
      
      // instance must be set before the SDK setup below, which passes it as the context.
      instance =this;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    	simOperator = telephonyManager.getSimOperator();

		 // An exception here is only printed and onCreate continues, so mHandler is still created.
		 try {
				IAPHandler iapHandler = new IAPHandler(instance);
				mlistener = new IAPListener(instance,
					iapHandler);
				
				purchase = SMSPurchase.getInstance();
				purchase.setAppInfo("YOUR_APP_ID",
						"YOUR_APP_KEY");
				purchase.smsInit(instance, mlistener);
			}

		 catch (Exception e) {
			e.printStackTrace();
			System.out.println("出错");
		}

		// The no-argument Handler binds to the looper of the thread running onCreate, so orders
		// are placed there even when sendSms comes from another thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("msg.what = " + msg.what);

				switch (msg.what) {
				case 110:

					setTitle("hear me?");
					gamePayCallback(smsIndex);
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	public void sendSms(int index) {

		// The index travels in smsIndex rather than the message, so the handler uses whatever
		// value is current when it runs.
		instance.smsIndex = index;
		Message msg = new Message();
		msg.what = 110;
		instance.mHandler.sendMessage(msg);
		
	}

	public void gamePayCallback(int payId) {
		// Indexes 1 to 9 each order their own pay code with the same listener; any other index
		// does nothing.
		switch (payId) {
		case 1:
			System.out.print("购买正版");
			instance.purchase.smsOrder(instance, "30000824868701",
					instance.mlistener);
			break;

		case 2:
			System.out.print("购买满级");
			instance.purchase.smsOrder(instance, "30000824868702",
					instance.mlistener);
			break;

		case 3:
			System.out.print("购买大礼包");
			instance.purchase.smsOrder(instance, "30000824868703",
					instance.mlistener);
			break;

		case 4:
			System.out.print("购买加速");
			instance.purchase.smsOrder(instance, "30000824868704",
					instance.mlistener);
			break;

		case 5:
			System.out.print("购买护盾");
			instance.purchase.smsOrder(instance, "30000824868705",
					instance.mlistener);
			break;

		case 6:
			System.out.print("\n购买隐身");
			instance.purchase.smsOrder(instance, "30000824868706",
					instance.mlistener);
			break;

		case 7:
			System.out.print("\n购买转生忍术\n");
			instance.purchase.smsOrder(instance, "30000824868707",
					instance.mlistener);
			break;

		case 8:
			System.out.print("\n购买雷劫\n");
			instance.purchase.smsOrder(instance, "30000824868708",
					instance.mlistener);
			break;
		case 9:
			System.out.print("\n购买内力\n");
			instance.purchase.smsOrder(instance, "30000824868709",
					instance.mlistener);
			break;

		}
	}
	/**
     * 用于获取运营商的信息
     */
    public void getProvidersName(int payId){
           //IMSI是国际移动用户识别码的简称(International Mobile Subscriber Identity)
           //IMSI共有15位，其结构如下：
           //MCC+MNC+MIN
           //MCC：Mobile Country Code，移动国家码，共3位，中国为460;
           //MNC:Mobile NetworkCode，移动网络码，共2位
           //在中国，移动的代码为00和02，联通的代码为01，电信的代码为03
           //合起来就是46000或46002,46001,46003电信
           
           if("46000".equals(instance.simOperator)||"46002".equals(instance.simOperator)){
               // All recognized operators take the same path; an unrecognized or null operator
               // skips ordering and sends "0" to the native label instead.
               gamePayCallback(payId);
           }else if("46001".equals(instance.simOperator)){
               gamePayCallback(payId);
           }else if("46003".equals(instance.simOperator)){
               gamePayCallback(payId);
           }else{
        	 // 非法运营商
        	 IAPListener.changeTTFLabel("0");
           }
    }

}
