package a.plush.aplusconference;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
