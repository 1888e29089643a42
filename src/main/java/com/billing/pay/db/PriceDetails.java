package com.billing.pay.db;

/** One price of a plan: as shown (e.g. "$3.99") and in micro-units of its currency. */
public class PriceDetails {

    public final String price;
    public final long amountMicros;

    public PriceDetails(String price, long amountMicros) {
        this.price = price;
        this.amountMicros = amountMicros;
    }
}
