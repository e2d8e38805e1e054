// Stand-in for Cobblemon's InteractWheelOption: one option of the interaction wheel.
package com.cobblemon.mod.common.client.gui.interact.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.minecraft.class_2960;

public record InteractWheelOption(class_2960 iconResource, class_2960 secondaryIconResource, boolean enabled,
        String tooltipText, Function0<?> colour, Function0<Unit> onPress) {
}
