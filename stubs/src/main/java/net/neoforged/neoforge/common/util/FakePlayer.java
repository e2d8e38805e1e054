// Stand-in for NeoForge's FakePlayer: a server player with no client.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FakePlayer extends class_3222 {
    public FakePlayer(class_3218 world, GameProfile profile) { super(world, profile.getId()); }
}
