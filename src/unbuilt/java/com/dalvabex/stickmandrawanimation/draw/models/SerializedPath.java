/*
 * Records every moveTo and lineTo call as a PathAction alongside the normal android.graphics.Path
 * geometry, so the drawn path can be replayed or turned into text by PathAsStringSerializer.
 * Coordinates are truncated to int when recorded, while the underlying Path keeps the float
 * values; reset clears both.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.graphics.Path;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import td.g_2;

@Serializable(with = PathAsStringSerializer.class)
@Keep
public final class SerializedPath extends Path {

    public static final Companion Companion = new Companion(null);

    private final List<PathAction> actions = new ArrayList<>();

    public SerializedPath() {}

    /**
     * Copies by passing this instance to each of the original's recorded actions in their stored
     * order.
     */
    public SerializedPath(SerializedPath original) {
        for (PathAction action : original.actions) {
            action.make(this);
        }
    }

    @Override
    public void lineTo(float x, float y) {
        // Record first, then draw; the cast drops the fraction, so lineTo(10.7f, 3.2f) is stored
        // as (10, 3).
        actions.add(new LineTo((int) x, (int) y));
        super.lineTo(x, y);
    }

    @Override
    public void moveTo(float x, float y) {
        actions.add(new MoveTo((int) x, (int) y));
        super.moveTo(x, y);
    }

    @Override
    public void reset() {
        actions.clear();
        super.reset();
    }

    public final List<PathAction> getActions() {
        return actions;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<SerializedPath> serializer() {
            return PathAsStringSerializer.INSTANCE;
        }
    }
}
