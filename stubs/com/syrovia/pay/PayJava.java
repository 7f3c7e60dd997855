package com.syrovia.pay;

import android.content.Context;

/**
 * Stand-in for the maker's billing service (not rebuilt here). It answers unpaid: showDialog
 * calls fail. Only a test's own call to answerPaid(true) makes it answer paid.
 */
public class PayJava {

	private static boolean paid = false;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void showDialog(Context context, int payId, BuyListener listener) {
		if (paid) {
			listener.sucees(payId);
		} else {
			listener.fail(payId);
		}
	}
}
