/*
 * A selectable area with a name and a code.
 */
package com.valsalor.live.data

import java.io.Serializable

/**
 * selected is nullable and defaults to false.
 */
data class Area(var name:String = "",var code:String = "",var selected:Boolean ? =false) : Serializable
