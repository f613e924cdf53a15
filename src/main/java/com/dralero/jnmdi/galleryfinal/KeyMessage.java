/*
 * Holds a single public, non-final static string that any class can read or reassign.
 */
package com.dralero.jnmdi.galleryfinal;

public class KeyMessage {
    public static String HX_PWD = "YOUR_HX_PASSWORD";
}
