package com.valsalor.live.common.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor (com.github.bumptech.glide:compiler, run by
 * javac before the Kotlin compile, see pom.xml) generates GlideApp and GlideRequest in this package
 * from it; it is Java because that pass reads Java sources.
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {

    // The manifest holds no Glide modules to parse.
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
