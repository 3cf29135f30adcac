package com.torvatia.powerplay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
