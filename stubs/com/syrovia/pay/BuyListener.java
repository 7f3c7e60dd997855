package com.syrovia.pay;

/**
 * Stand-in for the maker's billing service (not rebuilt here): the answer that PayJava gives.
 */
public interface BuyListener {

	public void sucees(int payId);

	public void fail(int payId);
}
