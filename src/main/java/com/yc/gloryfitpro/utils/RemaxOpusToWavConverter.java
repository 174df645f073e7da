/*
 * Declares an empty class with no fields or methods.
 */
package com.yc.gloryfitpro.utils;

public class RemaxOpusToWavConverter {

}
