/*
 * Supplies the app's package name on demand: each get takes a Context from the wrapped provider
 * and reads its name through the static method, which callers already holding a Context can use
 * directly.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class PackageNameProvider implements ValueProvider {
    private final TypedProvider<Context> contextProvider;

    private PackageNameProvider(TypedProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageNameProvider create(TypedProvider<Context> contextProvider) {
        return new PackageNameProvider(contextProvider);
    }

    public static String providePackageName(Context context) {
        String packageName = context.getPackageName();
        // Enforces the non-null contract named in the message before the name is returned.
        NullChecks.checkNotNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    @Override // com.google.android.gms.internal.ads.ValueProvider
    public final Object get() {
        return providePackageName(this.contextProvider.get());
    }
}
