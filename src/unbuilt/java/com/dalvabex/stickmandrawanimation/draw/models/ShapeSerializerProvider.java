/*
 * Supplies, on invoke, the value held by Shape's lazy serializer delegate: an i_2 built from the
 * serial name "sh", the Shape class, its three subclasses and their generated serializers.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import java.lang.annotation.Annotation;

import ke.i_2;

import kotlinx.serialization.KSerializer;

import sd.a_2;

import td.a0_2;
import td.n_2;

import zd.c_2;

// Provides serializer for shape objects
public final class ShapeSerializerProvider extends n_2 implements a_2 {

    public static final ShapeSerializerProvider INSTANCE = new ShapeSerializerProvider();

    @Override
    public Object invoke() {
        // Subclass classes and serializers are listed in the same order, Rectangle, Oval, Line, so
        // a new shape needs an entry at the same position in both arrays.
        return new i_2<>("sh",
                a0_2.a(Shape.class),
                new c_2[]{
                        a0_2.a(Rectangle.class),
                        a0_2.a(Oval.class),
                        a0_2.a(Line.class)
                },
                new KSerializer[]{
                        Rectangle.$serializer.INSTANCE,
                        Oval.$serializer.INSTANCE,
                        Line.$serializer.INSTANCE
                },
                new Annotation[0]
        );
    }

    public ShapeSerializerProvider() {
        super(0);
    }
}
