/*
 * Holds one compile-time flag, DEBUG, fixed to false.
 */
package com.mirovia.calculator.main;

public class Config {
	
	public final static boolean DEBUG = false;
}
