/*
 * Mixin accessor that exposes a furnace's litTime for reading and writing, and its litDuration for
 * writing, through generated interface methods.
 */
package com.quanetia.pokework.mixin;

import net.minecraft.class_2609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** A furnace's burn time is not public. */
@Mixin(class_2609.class)
public interface FurnaceAccessor {

    @Accessor("litTime")
    int pokework$getLitTime();

    @Accessor("litTime")
    void pokework$setLitTime(int value);

    @Accessor("litDuration")
    void pokework$setLitDuration(int value);
}
