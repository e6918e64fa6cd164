/*
 * Implements seven callback interfaces and stores nothing but an int id. Most methods forward
 * their argument to one fixed static helper, and only apply and invoke branch on the id. Static
 * helpers also build or fill a map from two key-value pairs and append a listener to a message
 * before logging it.
 */
package app.callbacks3;

import analytics.ActionListener;

import com.applovin.mediation.MaxAdListener;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import components.ComponentContainer;
import components.ComponentFactory;

import events.ListenerGroup;

import functions.ResultFunction;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.E_2;

import streams.StreamResult;

import java.util.HashMap;

public final class MultiFunctionAdapter
        implements CheckedFunction, ComponentFactory, FeatureManager.Callback, ListenerSet.Event, Consumer,
        ResultFunction, ListenerGroup.Event {

    /**
     * Id 0 makes apply parse with TrackingParser and id 5 makes invoke notify a player listener.
     * The float constructor always sets 9.
     */
    public final int getDeviceMemTotal;

    public MultiFunctionAdapter(int id) {
        this.getDeviceMemTotal = id;
    }

    /**
     * Builds a map from two pairs. If both keys are equal the second value overwrites the first,
     * leaving one entry.
     */
    public static HashMap getHistory(String str, String str2, String str3, String str4) {
        HashMap map = new HashMap<>();
        map.put(str, str2);
        map.put(str3, str4);
        return map;
    }

    /**
     * Stores i under str and i2 under str2, both boxed as Integers. If the keys are equal, i2 is
     * kept.
     */
    public static void getDeviceBatteryLevel(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, i);
        map.put(str2, i2);
    }

    /**
     * Appends the listener to the caller's builder, which changes it, then passes str and the
     * whole text to logger.a.
     */
    public static void removeWifiNetworks(StringBuilder sb, MaxAdListener maxAdListener,
            com.applovin.impl.sdk.n_2 logger, String str) {
        sb.append(maxAdListener);
        logger.a(str, sb.toString());
    }

    /**
     * Ignores both arguments. The instance acts as id 9: apply only casts its argument and invoke
     * only null-checks it.
     */
    public MultiFunctionAdapter(ActionListener.EventTime eventTime, float f2) {
        this.getDeviceMemTotal = 9;
    }

    @Override
    public void onCompleted(boolean z) {
        FacebookSdk.h(z);
    }

    @Override
    public void accept(Object obj) {
        io.bidmachine.media3.exoplayer.source.r_2.a(obj);
    }

    @Override
    public Object apply(Object obj) {
        int id = this.getDeviceMemTotal;
        if (id == 0) {
            return TrackingParser.a((String) obj);
        }
        // Any id except 0 returns the argument unchanged as a StreamResult, so an argument of
        // another type throws ClassCastException.
        return (StreamResult) obj;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseDynamicLinkRegistrar.a(componentContainer);
    }

    @Override
    public void invoke(Object obj) {
        // For ids other than 5 the listener is only null-checked through getClass and no event is
        // delivered.
        if (getDeviceMemTotal != 5) {
            ((ActionListener) obj).getClass();
            return;
        }
        E_2.x((Player.Listener) obj);
    }
}
