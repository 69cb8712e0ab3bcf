package io.egg.android.bubble;

/**
 * Stands in for the BuildConfig that the Android Gradle build generates; this Maven build generates
 * none, so it is a plain source file. Only DEBUG is read (InterceptorProvider logs bodies when set).
 * It describes a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
