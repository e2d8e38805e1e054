// Stand-in for DataFixerUpper's Codec: turns a value into plain saved data (numbers, lists) and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Long> LONG = of(value -> value, saved -> ((Number) saved).longValue());

    /**
     * Encodes to plain Java values; DataFixerUpper's codecs go through DynamicOps and return a
     * DataResult.
     */
    Object encode(A value);

    A decode(Object saved);

    static <A> Codec<A> of(Function<A, Object> encode, Function<Object, A> decode) {
        return new Codec<>() {
            @Override public Object encode(A value) { return encode.apply(value); }
            @Override public A decode(Object saved) { return decode.apply(saved); }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), saved -> ((List<?>) saved).stream().map(this::decode).toList());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), saved -> to.apply(decode(saved)));
    }
}
