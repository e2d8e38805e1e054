// Stand-in for NeoForge's FakePlayerFactory: one fake player per world and profile.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3218;

public final class FakePlayerFactory {
    /**
     * Never emptied here, while NeoForge drops a world's fake players when that world unloads.
     */
    private static final Map<class_3218, Map<GameProfile, FakePlayer>> PLAYERS = new HashMap<>();

    private FakePlayerFactory() {}

    public static FakePlayer get(class_3218 world, GameProfile profile) {
        return PLAYERS.computeIfAbsent(world, w -> new HashMap<>()).computeIfAbsent(profile, p -> new FakePlayer(world, p));
    }
}
