/*
 * Model with no members of its own beyond what BaseModel provides.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;

public class MMyGiftImpl extends BaseModel {
}
