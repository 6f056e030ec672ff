// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;

public record DataResult<R>(R result, String error) {
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        Optional.ofNullable(error).ifPresent(onError);
        return Optional.ofNullable(result);
    }

    public R getOrThrow() {
        // Unlike DataFixerUpper, returns a partial result despite an error.
        return Optional.ofNullable(result).orElseThrow(() -> new IllegalStateException(error));
    }
}
