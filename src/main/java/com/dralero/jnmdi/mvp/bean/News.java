/*
 * An empty class with no fields or methods, so instances carry only their type.
 */
package com.dralero.jnmdi.mvp.bean;

public class News {
}
