/*
 * Adapts one Function1 callback to two uses chosen by kind: kind 0 sends a string as a successful
 * Flutter method-channel reply, and any other kind passes the stored target and a JSONArray to
 * g4_2.a.
 */
package app.bridge2;

import com.ogury.ad.internal.g4_2;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class ResultCallback implements Function1 {

    public final int kind;
    public final Object target;


    public ResultCallback(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object prayersReqAtDeath) {
        Object unit;
        switch (this.kind) {
            case 0:
                String value = (String) prayersReqAtDeath;
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                result.success(value);
                // Unit is returned because a method-channel reply has no result of its own to hand
                // back.
                unit = Unit.INSTANCE;
                break;
            default:
                unit = g4_2.a((g4_2) this.target, (JSONArray) prayersReqAtDeath);
                break;
        }
        return unit;
    }
}
