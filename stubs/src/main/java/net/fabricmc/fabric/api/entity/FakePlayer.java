// Stand-in for Fabric API's FakePlayer: a server player with no client, one per world and profile.
package net.fabricmc.fabric.api.entity;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FakePlayer extends class_3222 {
    private static final Map<class_3218, Map<GameProfile, FakePlayer>> PLAYERS = new HashMap<>();

    protected FakePlayer(class_3218 world, GameProfile profile) { super(world, profile.getId()); }

    public static FakePlayer get(class_3218 world, GameProfile profile) {
        return PLAYERS.computeIfAbsent(world, w -> new HashMap<>()).computeIfAbsent(profile, p -> new FakePlayer(world, p));
    }
}
