/*
 * Bundles a title, an icon and a description string as one immutable value.
 */
package com.valsalor.live.data

data class VIPDescriptionData(val title: String, val icon: String, val desc: String)
