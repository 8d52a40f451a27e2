/*
 * Stores an int at construction and passes it to the ResultSink given to accept; any other
 * argument type fails the cast.
 */
package com.google.android.gms.internal.ads;

final class IntValueConsumer implements ValueConsumer {
    private final int intValue;

    IntValueConsumer(int i) {
        this.intValue = i;
    }

    @Override // com.google.android.gms.internal.ads.ValueConsumer
    public final void accept(Object resultSink) {
        ((ResultSink) resultSink).setResult(this.intValue);
    }
}
