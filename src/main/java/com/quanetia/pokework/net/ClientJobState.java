/*
 * Holds one static, thread-safe map from UUID to job name, shared by every caller until clear
 * empties it.
 */
package com.quanetia.pokework.net;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientJobState {
    private static final Map<UUID, String> JOBS = new ConcurrentHashMap<>();

    private ClientJobState() {
    }

    public static void set(UUID p, String job) {
        // An empty job removes the entry, so get then returns null for that UUID.
        if (job.isEmpty()) JOBS.remove(p); else JOBS.put(p, job);
    }

    public static String get(UUID p) {
        return JOBS.get(p);
    }

    public static void clear() {
        JOBS.clear();
    }
}
