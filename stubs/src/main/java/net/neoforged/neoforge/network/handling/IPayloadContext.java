// Stand-in for NeoForge's IPayloadContext: who sent a payload, and the game thread to work on.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.class_1657;

public interface IPayloadContext {
    class_1657 player();

    /** Runs the work on the game thread, which in the stand-in is the caller's. */
    default CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
