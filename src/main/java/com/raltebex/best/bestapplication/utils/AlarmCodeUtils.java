/*
 * Declares an abstract utility class with no members; it cannot be instantiated.
 */
package com.raltebex.best.bestapplication.utils;

public abstract class AlarmCodeUtils {
}
