// Stand-in for Fabric API's BlockApiLookup: finds an API object for the block at a position.
package net.fabricmc.fabric.api.lookup.v1.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface BlockApiLookup<A, C> {
    A find(class_1937 world, class_2338 pos, C context);
}
