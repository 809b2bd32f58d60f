/*
 * Abstract base for drawable items that render onto a canvas or bitmap and are stored through a
 * sealed serializer. The serializer is built on first request and covers the subclasses listed in
 * DrawObjectSerializerInit.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Keep
@Serializable
public abstract class DrawObject {
    protected DrawObject() {
    }

    public DrawObject(int seen1, SerializationConstructorMarker serializationConstructorMarker) {
    }

    /**
     * Java subclasses call super(null) through this constructor; Kotlin subclasses call the
     * no-argument one.
     */
    public DrawObject(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each subclass renders itself here; FloodFill, for one, changes the bitmap in place.
     */
    public abstract void draw(Canvas canvas, Bitmap bitmap, Context context);

    /**
     * Writes nothing because the base has no properties, so subclass element indexes start at 0.
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final void write$Self(DrawObject self, CompositeEncoder output, SerialDescriptor serialDesc) {}

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but every caller gets the
     * first published result.
     */
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DrawObjectSerializerInit.INSTANCE);

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<DrawObject> serializer() {
            return (KSerializer) cachedSerializerDelegate.getValue();
        }
    }

}
