/*
 * Defines four network messages, each a record with an id in the pokework namespace and a stream
 * codec that reads and writes its fields in declared order, a UUID first and then a job string or
 * a pos value. Start, Focus and State combine two field codecs with their accessors and the
 * constructor, while Stop maps the UUID codec alone. Each record's override returns its own static
 * TYPE.
 */
package com.quanetia.pokework.net;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class JobPayloads {
    private JobPayloads() {
    }

    /**
     * Generic, so each record gets an id typed to itself from a single name; the namespace is
     * fixed, so names must stay distinct across records.
     */
    private static <T extends class_8710> class_8710.class_9154<T> id(String name) {
        return new class_8710.class_9154<>(class_2960.method_60655("pokework", name));
    }

    public record Start(UUID pokemon, String job) implements class_8710 {
        public static final class_8710.class_9154<Start> TYPE = id("start_job");
        /**
         * Writes the UUID then the job string, and decoding reads them back in that order into the
         * constructor, so pairs here must follow the record's component order.
         */
        public static final class_9139<ByteBuf, Start> STREAM_CODEC = class_9139.method_56435(
                class_4844.field_48453, Start::pokemon,
                class_9135.field_48554, Start::job,
                Start::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record Stop(UUID pokemon) implements class_8710 {
        public static final class_8710.class_9154<Stop> TYPE = id("stop_job");
        /**
         * Mapping the UUID codec means decoding builds a Stop from the read UUID and encoding
         * takes it back out through the accessor.
         */
        public static final class_9139<ByteBuf, Stop> STREAM_CODEC = class_4844.field_48453.method_56432(
                Stop::new,
                Stop::pokemon
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record Focus(UUID pokemon, class_2338 pos) implements class_8710 {
        public static final class_8710.class_9154<Focus> TYPE = id("focus_job");
        public static final class_9139<ByteBuf, Focus> STREAM_CODEC = class_9139.method_56435(
                class_4844.field_48453, Focus::pokemon,
                class_2338.field_48404, Focus::pos,
                Focus::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    /**
     * Same fields and codec shape as Start, so a receiver tells the two apart only by TYPE.
     */
    public record State(UUID pokemon, String job) implements class_8710 {
        public static final class_8710.class_9154<State> TYPE = id("job_state");
        public static final class_9139<ByteBuf, State> STREAM_CODEC = class_9139.method_56435(
                class_4844.field_48453, State::pokemon,
                class_9135.field_48554, State::job,
                State::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }
}
