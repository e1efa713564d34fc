/*
 * Declares an empty class with no fields or methods.
 */
package com.jaldaren.stopwatch.simple;

public class ScreenLockManager {

}
