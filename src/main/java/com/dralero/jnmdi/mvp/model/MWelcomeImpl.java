/*
 * Model with no requests of its own; it declares nothing beyond extending BaseModel.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;

public class MWelcomeImpl extends BaseModel {
}
