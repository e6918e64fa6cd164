/*
 * Keeps two objects for two interfaces: onBillingResult treats them as ca_2 and X9_2 and forwards
 * the billing result and purchases to ca_2.b, while accept treats both as lists and hands them
 * with a ParseResult to InLineParser.m.
 */
package app.callbacks3;

import billing.BillingListener;

import com.inmobi.media.X9_2;
import com.inmobi.media.ca_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class InLineResultConsumer implements NonNullConsumer, BillingListener {
    public final Object first;
    public final Object second;
    public InLineResultConsumer(Object first, Object second) { this.first = first; this.second = second; }
    public void onBillingResult (com.android.billingclient.api.c_2 billingResult, List purchaseList) { ca_2.b((ca_2)first, (X9_2)second, billingResult, purchaseList); }
    public void accept(Object o) { InLineParser.m((java.util.List)first, (java.util.List)second, (ParseResult)o); }
}
