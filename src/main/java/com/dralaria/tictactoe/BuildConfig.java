package com.dralaria.tictactoe;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
