/*
 * Pairs a value with an Executor in one holder whose fields are public and reassignable;
 * withExecutor is a generic factory equivalent to the constructor.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ValueWithExecutor<T> {
    public T value;
    public Executor executor;

    public ValueWithExecutor(T value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }

    public static <T> ValueWithExecutor<T> withExecutor(T value, Executor executor) {
        return new ValueWithExecutor<>(value, executor);
    }
}
