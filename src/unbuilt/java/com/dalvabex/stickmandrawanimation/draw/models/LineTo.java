/*
 * One straight-segment step of a path: it holds an end point and, when replayed through make,
 * appends a line from the path's current point to it. It is stored under serial name "l" with
 * required int elements "x" and "y". Writing goes serialize → write$Self, and reading goes
 * deserialize, which hands a seen-bit mask to the checking constructor.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.graphics.Path;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Keep
@Serializable
public final class LineTo extends PathAction {
    @SuppressWarnings({"MemberVisibilityCanBePrivate", "UnusedAssignment", "RedundantSuppression"})
    public static final void write$Self(LineTo self, CompositeEncoder output, SerialDescriptor serialDesc){
        // The base writes nothing, so x and y take indexes 0 and 1.
        PathAction.write$Self(self, output, serialDesc);
        output.encodeIntElement(serialDesc, 0, self.x);
        output.encodeIntElement(serialDesc, 1, self.y);
    }

    private final int x;
    private final int y;

    @Override
    public void make(Path path) {
        // lineTo draws from wherever the path currently ends, so an earlier MoveTo or segment
        // decides where this line starts; on a contour with no moveTo, Android starts it at (0,
        // 0).
        path.lineTo(x, y);
    }

    public LineTo(int x, int y) {
        // super(null) selects PathAction's marker constructor.
        super(null);
        this.x = x;
        this.y = y;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<LineTo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LineTo> {
        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Same order as the element indexes: x, then y.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, LineTo value) {
            SerialDescriptor serialDesc = getDescriptor();
            // Both coordinates are written inside one structure so the format frames them as a
            // single object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LineTo.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final LineTo deserialize(Decoder decoder) {
            int position;
            int bitMask = 0;
            int x = 0;
            int y = 0;
            boolean decoding;

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);

            // When the format promises index order, x and y are read directly without asking for
            // indexes.
            if (input.decodeSequentially()) {
                x = input.decodeIntElement(descriptor, 0);
                bitMask |= 1;
                y = input.decodeIntElement(descriptor, 1);
                bitMask |= 2;
            } else {
                decoding = true;

                while(decoding) {
                    // Index -1 ends the loop. Bit 1 records x and bit 2 records y, and a key seen
                    // twice keeps its last value.
                    position = input.decodeElementIndex(descriptor);
                    switch(position) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        x = input.decodeIntElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        y = input.decodeIntElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 is rejected.
                        throw new UnknownFieldException(position);
                    }
                }
            }

            input.endStructure(descriptor);
            return new LineTo(bitMask, x, y, null);
        }

        public static final SerialDescriptor descriptor;

        /**
         * INSTANCE is declared first, so it is set before the static block passes it to the
         * descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        static {
            // "l" also serves as this kind's tag inside the PathAction sealed serializer; false
            // marks both coordinates as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("l", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("x", false);
            pluginGeneratedSerialDescriptor.addElement("y", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public LineTo(int seen1, int x, int y, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Both coordinates are required
        if (((seen1 & 3) != 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; throw null only lets Java see that the final fields
            // are never left unset here.
            throw null;
        } else {
            this.x = x;
            this.y = y;
        }
    }
}
