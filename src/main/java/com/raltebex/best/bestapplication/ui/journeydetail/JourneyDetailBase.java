/*
 * Empty abstract class; it declares no fields or methods for subclasses.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

public abstract class JourneyDetailBase {
}
