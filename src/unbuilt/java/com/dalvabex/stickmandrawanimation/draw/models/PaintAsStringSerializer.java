/*
 * Stores a SerializedPaint as one string holding JSON of PaintSettings (color, stroke width and
 * eraser flag), and rebuilds a paint from it. Only those three values travel. On reading, style is
 * always STROKE, join and cap are always ROUND, and anti-alias keeps the Paint default.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.graphics.Paint;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;

@Keep
public final class PaintAsStringSerializer implements KSerializer<SerializedPaint> {
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final PaintAsStringSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public SerializedPaint deserialize(Decoder decoder) {
        String str = decoder.decodeString();
        StringFormat json = Json.Default;
        // Json.Default parses the inner text, so the outer format only ever sees a string.
        PaintSettings settings = (PaintSettings) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(PaintSettings.class)),  str);

        // The constructor only stores the flag; setEraser below is what applies the blend mode.
        SerializedPaint paint = new SerializedPaint(settings.isEraser());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(settings.getColor());
        paint.setStrokeWidth(settings.getWidth());
        // Runs after setColor so that, for an eraser, alpha 255 overrides the alpha carried in the
        // color.
        paint.setEraser(settings.isEraser());
        return paint;
    }

    @Override
    public void serialize(Encoder encoder, SerializedPaint value) {
        PaintSettings settings = new PaintSettings(value.getColor(), value.getStrokeWidth(), value.isEraser());
        StringFormat json = Json.Default;
        encoder.encodeString(json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(PaintSettings.class)), settings));
    }

    static {
        INSTANCE = new PaintAsStringSerializer();
        // A primitive string named "p" makes the outer format encode the whole paint as one string
        // value.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("p", PrimitiveKind.STRING.INSTANCE);
    }

    private PaintAsStringSerializer() {
        // Intentionally empty
    }
}
