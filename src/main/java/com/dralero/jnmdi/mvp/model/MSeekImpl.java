/*
 * Declares a model that adds nothing to BaseModel and issues no requests.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;

public class MSeekImpl extends BaseModel {
}
