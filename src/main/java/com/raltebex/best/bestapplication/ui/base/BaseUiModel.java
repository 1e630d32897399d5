/*
 * Empty abstract base type with no fields or methods.
 */
package com.raltebex.best.bestapplication.ui.base;

public abstract class BaseUiModel {
}
