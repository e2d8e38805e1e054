// Stand-in for Cobblemon's Pokemon: identity, owner, types, level, stats, persistent data, name.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.types.ElementalType;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final List<ElementalType> types;
    private final int level, attack, specialAttack, speed;
    private final class_2487 persistentData = new class_2487();
    private UUID owner;
    public int changes;

    /**
     * Takes level, stats and types directly; in Cobblemon they come from the species, with stats
     * computed from level, IVs, EVs and nature.
     */
    public Pokemon(String name, int level, int attack, int specialAttack, int speed, String... types) {
        this.name = name;
        this.level = level;
        this.attack = attack;
        this.specialAttack = specialAttack;
        this.speed = speed;
        this.types = java.util.Arrays.stream(types).map(ElementalType::new).toList();
    }

    public UUID getUuid() { return uuid; }
    public UUID getOwnerUUID() { return owner; }
    public void setOwnerUUID(UUID owner) { this.owner = owner; }
    public class_3222 getOwnerPlayer() {
        MinecraftServer server = MinecraftServer.running();
        return owner == null || server == null ? null : server.player(owner);
    }
    public Iterable<ElementalType> getTypes() { return types; }
    public int getLevel() { return level; }
    public int getAttack() { return attack; }
    public int getSpecialAttack() { return specialAttack; }
    public int getSpeed() { return speed; }
    public class_2487 getPersistentData() { return persistentData; }
    public class_5250 getDisplayName(boolean showTitle) { return class_2561.method_43470(name); }

    /** Marks the Pokémon changed so it is saved and synced. */
    public void onChange(Object packet) { changes++; }
}
