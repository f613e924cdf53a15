/*
 * Empty class with no fields and no methods of its own.
 */
package com.dralero.jnmdi.mvp.bean;

public class BookBean {
}
