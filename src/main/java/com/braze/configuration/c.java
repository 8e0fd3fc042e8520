/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.braze.configuration;

public abstract class c {
}
