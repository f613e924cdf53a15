/*
 * An activity with no layout or behaviour beyond AppCompatActivity's own.
 */
package com.dralero.jnmdi.test;

import android.support.v7.app.AppCompatActivity;

public class Test4Activity extends AppCompatActivity{}
