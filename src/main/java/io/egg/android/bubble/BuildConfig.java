package io.egg.android.bubble;

/**
 * The Android Gradle build generates BuildConfig; this Maven build does not, so it is a plain
 * source file here. Only DEBUG is read (InterceptorProvider logs bodies when set). It describes a
 * debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
