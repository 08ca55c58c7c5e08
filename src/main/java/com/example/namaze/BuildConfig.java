package com.example.namaze;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
