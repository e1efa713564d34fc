package com.jaldaren.stopwatch.simple;

public final class BuildConfig {
}
