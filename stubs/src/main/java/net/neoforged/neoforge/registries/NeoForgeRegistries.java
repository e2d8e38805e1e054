// Stand-in for NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.neoforged.neoforge.attachment.AttachmentType;

public final class NeoForgeRegistries {
    public static final class_5321<class_2378<AttachmentType<?>>> ATTACHMENT_TYPES = new class_5321<>(
            class_2960.method_60655("minecraft", "root"), class_2960.method_60655("neoforge", "attachment_types"));

    private NeoForgeRegistries() {}
}
