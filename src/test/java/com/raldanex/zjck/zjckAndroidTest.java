/*
 * Robolectric tests that start zjckAndroid with a chosen SIM operator, then check its billing
 * start-up, buying by index, the operator filter and how IAPListener reports a finished order.
 * They read results through captured System.out and the latest toast, redirecting standard output
 * before each test and restoring it after.
 */
package com.raldanex.zjck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class zjckAndroidTest {
	/**
	 * JUnit makes a new instance per test, so text printed by one test never reaches another's
	 * assertions.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@Before
	public void captureOutput() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	private zjckAndroid start(String simOperator) {
		ActivityController<zjckAndroid> controller = Robolectric.buildActivity(zjckAndroid.class);
		TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		// The operator is set before setup(), which runs the activity's creation, so anything read
		// during start-up already sees it.
		shadowOf(telephony).setSimOperator(simOperator);
		return controller.setup().get();
	}

	private String printed() {
		// Runs the work queued on the main looper, such as handler messages, so its output is in
		// the buffer before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void startsTheGame() {
		zjckAndroid activity = start("46000");
		assertSame(activity, zjckAndroid.instance);
		assertSame(SMSPurchase.getInstance(), activity.purchase);
		assertTrue(activity.mlistener != null && activity.mHandler != null);
	}

	@Test
	public void showsBillingStartUpResult() {
		start("46000");
		printed();
		assertEquals("初始化结果：" + SMSPurchase.getReason(SMSPurchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buysAnItemByIndexOnlyFromOneToNine() {
		zjckAndroid activity = start("46000");
		// Index 0 is outside one to nine, so no order result may be printed.
		activity.sendSms(0);
		assertFalse(printed().contains("订购结果"));
		activity.sendSms(9);
		String text = printed();
		assertTrue(text.contains("购买内力") && text.contains("订购结果：" + SMSPurchase.getReason(SMSPurchase.ORDER_NOT_SENT)));
		assertEquals("hear me?", activity.getTitle().toString());
	}

	@Test
	public void buysOnlyWithAKnownOperator() {
		start("46011").getProvidersName(1);
		assertFalse(printed().contains("订购结果"));
		for (String operator : new String[] { "46000", "46001", "46003" }) {
			start(operator).getProvidersName(1);
		}
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// every match: three matches give four pieces, which gives 3.
		assertEquals(3, printed().split("购买正版", -1).length - 1);
	}

	@Test
	public void handsThePaidResultBackToTheGame() {
		HashMap<String, String> order = new HashMap<>();
		order.put("Paycode", "30000824868701");
		order.put("TradeID", "T42");
		IAPListener listener = start("46000").mlistener;
		listener.onBillingFinish(1001, order);
		// A null order map must still print the result line, only without paycode and trade id.
		listener.onBillingFinish(1001, null);
		assertEquals("订购结果：订购成功,Paycode:30000824868701,tradeid:T42\n订购结果：订购成功\n", printed());
	}
}
