/*
 * Holds an empty nested listener interface; the outer class declares nothing else.
 */
package com.jaldaren.stopwatch.simple;

public class UpdateChecker {

	public interface UpdateCheckerListener {
	}
}
