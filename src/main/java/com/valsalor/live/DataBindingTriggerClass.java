/*
 * Declares an empty public class with no fields or methods.
 */
package com.valsalor.live;

public class DataBindingTriggerClass {
}
