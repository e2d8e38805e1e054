// Stand-in for NeoForge's BlockCapability: finds an object for the block at a position.
package net.neoforged.neoforge.capabilities;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface BlockCapability<T, C> {
    T find(class_1937 level, class_2338 pos, C context);
}
