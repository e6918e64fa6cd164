/*
 * No-argument Kotlin function whose target and argument types depend on kind. Kind 0 passes the
 * target as x2_2 and the argument as a View to x2_2.a. Other kinds return the serializer's
 * descriptor, or build an EnumTypeDescriptor named by the argument string when there is none.
 */
package wrappers;

import android.view.View;

import com.ogury.ad.internal.x2_2;

import kotlin.jvm.functions.Function0;

import serial.EnumTypeDescriptor;
import serial.EnumValueSerializer;
import serial.GeneratedDescriptor;

public final class EnumSchemaFactory
implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EnumSchemaFactory(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                EnumValueSerializer serializer = (EnumValueSerializer)this.target;
                String string = (String)this.argument;
                GeneratedDescriptor descriptor = serializer.descriptor;
                // A built descriptor is not assigned back to serializer.descriptor, so each call
                // that finds it null builds a fresh one.
                if (descriptor == null) {
                    Enum[] values = serializer.values;
                    // Example: a values array holding RED and GREEN gives a descriptor of size 2
                    // with elements "RED" and "GREEN" in array order, each added with false.
                    descriptor = new EnumTypeDescriptor(string, values.length);
                    for (Enum value : values) {
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            }
            case 0: 
        }
        return x2_2.a((x2_2)this.target, (View)this.argument);
    }
}
