// Stand-in for DataFixerUpper (host): only what the mod calls.
package com.mojang.serialization;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    /**
     * This takes the message itself, while the real DataResult.error takes a Supplier<String>.
     */
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public boolean isError() { return message != null; }

    public R getOrThrow() {
        if (message != null) throw new IllegalStateException(message);
        return value;
    }
}
