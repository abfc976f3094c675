package uz.sherkulov.center;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
