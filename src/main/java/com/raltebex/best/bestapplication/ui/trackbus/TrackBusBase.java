/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.raltebex.best.bestapplication.ui.trackbus;

public abstract class TrackBusBase {
}
