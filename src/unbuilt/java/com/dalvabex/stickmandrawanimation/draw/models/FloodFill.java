/*
 * Flood-fill step of a drawing that stores a start point and a color and paints by filling the
 * given bitmap from that point. It is stored under serial name "ff" with elements "p" and "c".
 * Writing goes serialize → write$Self, which emits the point as a pair of ints and then the color.
 * Reading goes deserialize → the seen1 constructor, which rejects input that lacks either element.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Keep;

import floodfill.FloodFiller;

import kotlin.Pair;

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
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import lombok.Getter;

@Keep
@Serializable
public final class FloodFill extends DrawObject {
    @SuppressWarnings({"MemberVisibilityCanBePrivate", "UnusedAssignment", "RedundantSuppression"})
    public static final void write$Self(FloodFill self, CompositeEncoder output, SerialDescriptor serialDesc){
        DrawObject.write$Self(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, new PairSerializer<>(IntSerializer.INSTANCE, IntSerializer.INSTANCE), self.point);
        output.encodeIntElement(serialDesc, 1, self.color);
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Context context) {
        FloodFiller fill = new FloodFiller();
        fill.fill(bitmap, point.getFirst(), point.getSecond(), color);
    }

    @Getter
    private final int color;
    private final Pair<Integer, Integer> point;

    /**
     * super(null) picks DrawObject's marker constructor, the only one-argument one.
     */
    public FloodFill(Pair<Integer, Integer> point, int color) {
        super(null);
        this.point = point;
        this.color = color;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<FloodFill> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FloodFill> {
        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Listed in element-index order: a pair for "p", then an int for "c".
            return new KSerializer[]{new PairSerializer<>(IntSerializer.INSTANCE, IntSerializer.INSTANCE), IntSerializer.INSTANCE};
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
        public final void serialize(Encoder encoder, FloodFill value) {
            SerialDescriptor serialDesc = getDescriptor();
            // Elements are written between beginStructure and endStructure so the format can frame
            // them as one object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            FloodFill.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final FloodFill deserialize(Decoder decoder) {
            int position;
            int bitMask = 0;
            int color = 0;
            Object point0 = null;
            boolean decoding;

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);

            // Formats that report sequential decoding give elements in index order, so both are
            // read without asking for indexes.
            if (input.decodeSequentially()) {
                point0 = input.decodeSerializableElement(descriptor, 0, new PairSerializer<>(IntSerializer.INSTANCE, IntSerializer.INSTANCE), null);
                bitMask |= 1;
                color = input.decodeIntElement(descriptor, 1);
                bitMask |= 2;
            } else {
                decoding = true;

                while(decoding) {
                    // An index of -1 ends the object. Each decoded element sets its bit, 1 for
                    // point and 2 for color. A repeated key overwrites, and the earlier point is
                    // passed in as the previous value.
                    position = input.decodeElementIndex(descriptor);
                    switch(position) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        point0 = input.decodeSerializableElement(descriptor, 0, new PairSerializer<>(IntSerializer.INSTANCE, IntSerializer.INSTANCE), point0);
                        bitMask |= 1;
                        break;
                    case 1:
                        color = input.decodeIntElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 is rejected.
                        throw new UnknownFieldException(position);
                    }
                }
            }

            input.endStructure(descriptor);
            // The bit mask goes into the seen1 constructor, which checks that both elements
            // arrived.
            return new FloodFill(bitMask, (Pair)point0, color, null);
        }

        public static final SerialDescriptor descriptor;

        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it.
         */
        public static final $serializer INSTANCE = new $serializer();
        static {
            // The sealed DrawObject serializer also uses "ff" to pick this class; false marks each
            // element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ff", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("p", false);
            pluginGeneratedSerialDescriptor.addElement("c", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public FloodFill(int seen1, Pair point, int color, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Both properties are required
        if (((seen1 & 3) != 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; throw null only lets Java see that the final fields
            // are never left unset on this path.
            throw null;
        } else {
            this.point = (Pair)point;
            this.color = color;
        }
    }
}
