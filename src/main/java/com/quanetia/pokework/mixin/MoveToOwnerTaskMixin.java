package com.quanetia.pokework.mixin;

import com.bedrockk.molang.Expression;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.job.Jobs;

import net.minecraft.class_3218;
import net.minecraft.class_7898;
import net.minecraft.class_7906;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While the Pokemon is working, the condition of the walk-back-to-owner task does not hold,
 * so it stays at its work.
 */
@Mixin(targets = "com.cobblemon.mod.common.entity.pokemon.ai.tasks.MoveToOwnerTask", remap = false)
public abstract class MoveToOwnerTaskMixin {

    @Inject(
            method = "create$lambda$0$0$0",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void pokework$stayAtWork(
            Expression condition,
            Expression teleportDistance,
            Expression maxDistance,
            Expression speedMultiplier,
            Expression completionRange,
            class_7898.class_7900<?> instance,
            class_7906<?, ?> walkTarget,
            class_3218 level,
            PokemonEntity entity,
            long time,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (Jobs.isWorking(entity)) {
            // The condition fails, so the walk back to the owner does not start.
            cir.setReturnValue(false);
        }
    }
}
