package com.quanetia.pokework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A Pokémon's item pack, sized in 9-slot rows. The contents live in the Pokémon's persistent data.
 */
public final class Pack {
    // Older data used quanetia_pack; load moves it over to pokework_pack.
    private static final String KEY = "pokework_pack";
    private static final String OLD_KEY = "quanetia_pack";
    private static final net.minecraft.class_3917<?>[] MENUS = {
        net.minecraft.class_3917.field_18664, net.minecraft.class_3917.field_18665,
        net.minecraft.class_3917.field_17326, net.minecraft.class_3917.field_18666,
        net.minecraft.class_3917.field_18667, net.minecraft.class_3917.field_17327
    };

    private Pack() {}

    /** The pack's contents: a container of 9-slot rows, plus whatever didn't fit. */
    public static class Contents extends net.minecraft.class_1277 {
        // Stacks that didn't fit; they are handed to the player when the pack is opened.
        final List<net.minecraft.class_1799> overflow = new ArrayList<>();

        Contents(int size) { super(size); }

        // True when every slot holds something.
        public boolean isFull() {
            for (int i = 0; i < this.method_5439(); i++) if (this.method_5438(i).method_7960()) return false;
            return true;
        }

        // True when no slot and no overflow holds anything.
        public boolean isEmptyPack() {
            for (int i = 0; i < this.method_5439(); i++) if (!this.method_5438(i).method_7960()) return false;
            return this.overflow.isEmpty();
        }
    }

    /** Slot count of this Pokémon's pack: its pack rows times nine. */
    public static int size(com.cobblemon.mod.common.pokemon.Pokemon pokemon) {
        return Stats.packRows(pokemon) * 9;
    }

    /** Whether this Pokémon's pack is open right now. */
    public static boolean isOpen(com.cobblemon.mod.common.pokemon.Pokemon pokemon) {
        return OPEN.containsKey(pokemon.getUuid());
    }

    /** The pack as it stands: the open container if open, otherwise rebuilt from persistent data. */
    public static Contents load(com.cobblemon.mod.common.pokemon.Pokemon pokemon, net.minecraft.class_7225.class_7874 registries) {
        Contents open = OPEN.get(pokemon.getUuid());
        if (open != null) return open;
        Contents contents = new Contents(size(pokemon));
        net.minecraft.class_2487 data = pokemon.getPersistentData();
        if (data.method_10545(OLD_KEY) && !data.method_10545(KEY)) {
            data.method_10566(KEY, data.method_10580(OLD_KEY));
        }
        data.method_10551(OLD_KEY);
        net.minecraft.class_2499 list = data.method_10554(KEY, 10);
        for (int i = 0; i < list.size(); i++) {
            net.minecraft.class_2487 entry = list.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            net.minecraft.class_1799 stack = net.minecraft.class_1799.method_57359(registries, entry);
            if (stack.method_7960()) continue;
            if (slot < contents.method_5439() && contents.method_5438(slot).method_7960()) contents.method_5447(slot, stack);
            else contents.overflow.add(stack);
        }
        // Move overflow into any free room; keep only what still doesn't fit.
        contents.overflow.replaceAll(contents::method_5491);
        contents.overflow.removeIf(net.minecraft.class_1799::method_7960);
        return contents;
    }

    /** Writes the pack back into persistent data, overflow numbered after the regular slots. */
    public static void save(com.cobblemon.mod.common.pokemon.Pokemon pokemon, Contents contents, net.minecraft.class_7225.class_7874 registries) {
        net.minecraft.class_2499 list = new net.minecraft.class_2499();
        int slot = 0;
        for (; slot < contents.method_5439(); slot++) {
            net.minecraft.class_1799 stack = contents.method_5438(slot);
            if (!stack.method_7960()) list.add(entry(stack, slot, registries));
        }
        for (net.minecraft.class_1799 stack : contents.overflow) {
            if (!stack.method_7960()) list.add(entry(stack, Math.min(255, slot++), registries));
        }
        if (list.isEmpty()) pokemon.getPersistentData().method_10551(KEY);
        else pokemon.getPersistentData().method_10566(KEY, list);
        pokemon.onChange(null);
    }

    private static net.minecraft.class_2487 entry(net.minecraft.class_1799 stack, int slot, net.minecraft.class_7225.class_7874 registries) {
        net.minecraft.class_2487 entry = (net.minecraft.class_2487) stack.method_57376(registries, new net.minecraft.class_2487());
        entry.method_10567("Slot", (byte) slot);
        return entry;
    }

    /** Adds a stack to the pack and returns what didn't fit; a closed pack is saved if anything went in. */
    public static net.minecraft.class_1799 insert(com.cobblemon.mod.common.pokemon.Pokemon pokemon, net.minecraft.class_1799 stack, net.minecraft.class_7225.class_7874 registries) {
        Contents contents = load(pokemon, registries);
        net.minecraft.class_1799 rest = contents.method_5491(stack);
        if (rest.method_7947() != stack.method_7947() && !isOpen(pokemon)) save(pokemon, contents, registries);
        return rest;
    }

    // The live container of each open pack, keyed by Pokémon UUID; a second open while one is open is refused.
    private static final java.util.Map<java.util.UUID, Contents> OPEN = new java.util.HashMap<>();

    /** Finds the player's owned Pokémon by UUID and opens its pack's menu. */
    public static void openFor(net.minecraft.class_1657 player, UUID id) {
        if (!(player instanceof net.minecraft.class_3222 sp)) return;
        com.cobblemon.mod.common.entity.pokemon.PokemonEntity entity = com.quanetia.pokework.job.Jobs.findOwned(sp, id);
        if (entity == null) return;
        Pack.open(sp, entity.getPokemon());
    }

    static void open(net.minecraft.class_3222 player, com.cobblemon.mod.common.pokemon.Pokemon pokemon) {
        net.minecraft.class_7225.class_7874 registries = player.method_56673();
        UUID id = pokemon.getUuid();
        if (OPEN.containsKey(id)) {
            player.method_7353(net.minecraft.class_2561.method_43471("pokework.pack.busy"), true);
            return;
        }
        Contents stored = load(pokemon, registries);
        for (net.minecraft.class_1799 stack : stored.overflow) {
            if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
        }
        stored.overflow.clear();

        int rows = stored.method_5439() / 9;
        Contents container = new Contents(stored.method_5439()) {
            @Override public boolean method_5443(net.minecraft.class_1657 p) {
                return p == player && player.method_5805()
                    && pokemon.getOwnerUUID() != null && pokemon.getOwnerUUID().equals(player.method_5667());
            }
            @Override public void method_5432(net.minecraft.class_1657 p) {
                super.method_5432(p);
                OPEN.remove(id, this);
                save(pokemon, this, registries);
            }
        };
        for (int i = 0; i < stored.method_5439(); i++) container.method_5447(i, stored.method_5438(i));
        container.method_5489(c -> save(pokemon, (Contents) c, registries));
        save(pokemon, container, registries);
        OPEN.put(id, container);

        net.minecraft.class_2561 title = net.minecraft.class_2561.method_43469("pokework.pack.title", pokemon.getDisplayName(false));
        player.method_17355(new net.minecraft.class_747((syncId, inv, p) -> new net.minecraft.class_1707(
            MENUS[rows - 1], syncId, inv, container, rows), title));
    }

    // Contents ride in persistent data, so release must explicitly return them to the player.
    public static void onRelease(com.cobblemon.mod.common.api.events.storage.ReleasePokemonEvent.Pre event) {
        net.minecraft.class_3222 player = event.getPlayer();
        com.cobblemon.mod.common.pokemon.Pokemon pokemon = event.getPokemon();
        if (player == null || (!pokemon.getPersistentData().method_10545(KEY) && !pokemon.getPersistentData().method_10545(OLD_KEY))) return;
        Contents contents = OPEN.remove(pokemon.getUuid());
        if (contents == null) contents = load(pokemon, player.method_56673());
        List<net.minecraft.class_1799> all = new ArrayList<>(contents.overflow);
        for (int i = 0; i < contents.method_5439(); i++) all.add(contents.method_5441(i));
        for (net.minecraft.class_1799 stack : all) {
            if (!stack.method_7960() && !player.method_31548().method_7394(stack)) player.method_7328(stack, false);
        }
        pokemon.getPersistentData().method_10551(KEY);
    }
}
