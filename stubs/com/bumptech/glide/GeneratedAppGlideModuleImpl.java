// Stands in for the class Glide's annotation processor generates from the @GlideModule classes (no processor runs in this build).
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvera.app.all.WestcoastGlideModule;
import com.velvera.base.glide.ComicGlideModule;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final WestcoastGlideModule appModule = new WestcoastGlideModule();
    private final ComicGlideModule comicModule = new ComicGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        comicModule.registerComponents(context, glide, registry);
        appModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
