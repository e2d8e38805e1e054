package com.quanetia.pokework.mixin;

import com.quanetia.pokework.PlacedBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Remembers where a block item placed its block, so break jobs can leave placed blocks alone. */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {

    @Inject(method = "method_7712", at = @At("RETURN"))
    private void pokework$rememberPlaced(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        if (cir.getReturnValue().method_23665()) {
            PlacedBlocks.placed(context.method_8045(), context.method_8037());
        }
    }
}
