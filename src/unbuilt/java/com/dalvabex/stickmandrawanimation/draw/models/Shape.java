/*
 * Abstract base for serializable drawable shapes: draw ignores the bitmap and context and hands
 * only the canvas to drawShape, which each subclass implements. The companion's serializer comes
 * from a lazily filled delegate built by ShapeSerializerProvider. write$Self writes only
 * DrawObject's fields because Shape declares none.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Keep;

import hd.e_2;
import hd.f_2;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;

import me.d_2;

import ne.g1_2;

import td.g_2;

@Serializable
@Keep
public abstract class Shape extends DrawObject {

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Context context) {
        drawShape(canvas);
    }

    public abstract void drawShape(Canvas canvas);

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<Shape> serializer() {
            // The cast is needed because the delegate is typed with KSerializer<Object>.
            return (KSerializer) Shape.cachedSerializerDelegate.getValue();
        }
    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
        // The delegate is created with LazyThreadSafetyMode.PUBLICATION and
        // ShapeSerializerProvider as the source of its value.
        e_2 delegate = f_2.a(LazyThreadSafetyMode.PUBLICATION, ShapeSerializerProvider.INSTANCE);
        cachedSerializerDelegate = delegate;
    }

    private static final e_2<KSerializer<Object>> cachedSerializerDelegate;
    private Shape() {
        super(null);
    }
    public Shape(int seen, g1_2 marker) {
        super(seen, marker);
    }
    public Shape(g_2 marker) {
        this();
    }
    public static final void write$Self(Shape self, d_2 output, SerialDescriptor serialDesc) {
        DrawObject.write$Self(self, output, serialDesc);
    }
}
